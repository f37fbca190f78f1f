/*
 * Hosts an ObservableWebView in a horizontally centred container, sizes it from an AdSizeBase
 * converted to pixels, and keeps it hidden until the page asks to show it. startLoad starts a
 * LoadThreadController whose poll thread keeps posting retryLoad to the UI thread. retryLoad
 * reloads the URL until loaded is set, either by proxySetVisibility from the page or by running
 * out of retries, which calls onLoadReady. The attached flag follows window attach and focus, so
 * callers can ask whether the ad can be seen now. The proxy methods let the page load or post
 * URLs, clear history, close the layout and set visibility.
 */
package net.youmi.android.offers.web;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.RelativeLayout;

import net.youmi.android.platform.browser.BrowserEventListener;
import net.youmi.android.browser.bridge.JsCallResult;
import net.youmi.android.browser.bridge.JsHandler;
import net.youmi.android.platform.browser.RequestParams;
import net.youmi.android.browser.widget.web.BrowserCallback;
import net.youmi.android.browser.widget.web.ObservableWebView;
import net.youmi.android.browser.widget.web.WebClientListener;
import net.youmi.android.browser.widget.web.WebViewConfig;
import net.youmi.android.sdk.js.JsBridge;
import net.youmi.android.util.thread.ThreadDispatcher;
import net.youmi.android.util.device.DisplayUtil;
import net.youmi.android.offers.AdSizeBase;
import net.youmi.android.offers.points.balance.OffersAlarm;
import net.youmi.android.offers.reward.task.TaskFactory;

/**
 * 广告的基础容器，可以循环加载，直到加载成功，设置为显示状态<br>
 * 会按屏幕密度处理广告尺寸
 * 
 */
public class AdWebLayout extends RelativeLayout implements JsHandler, BrowserEventListener, BrowserCallback, WebClientListener, Runnable {

    /** 是否已经加载完成 **/
    protected volatile boolean loaded = false;

    /**
     * 反复加载线程轮训控制器
     */
    private LoadThreadController loaderController;

    /**
     * 当前已经重试加载的次数
     */
    protected int retryCount = 0;

    /**
     * Used to schedule OffersAlarm; stays null if getApplicationContext throws.
     */
    private Context appContext;

    protected ObservableWebView webView;

    private RelativeLayout webContainer;

    /**
     * 广告请求类
     */
    private RequestParams request;

    /**
     * Builds the request, the JS bridge and the WebView, then adds the WebView, hidden, at its
     * pixel size.
     */
    protected AdWebLayout(Context context, AdSizeBase size, String url) {
        super(context);

        try {
            appContext = context.getApplicationContext();
        } catch (Throwable t) {
        }

        // The field initializer for adSize runs right after super(), so this assignment replaces
        // AdSizeBase.DEFAULT.
        adSize = size;

        RequestParams params = new RequestParams(3, 405);
        params.setRequestType(1);
        // 获取的html地址
        params.setUrl(url);
        request = params;

        // The bridge gets this layout as its handler and the same request the WebView will load.
        JsBridge jsBridge = new JsBridge(context, this, request);

        // 初始化用于显示的WebView
        WebViewConfig webViewConfig = new WebViewConfig();
        webViewConfig.setType(1);
        // 设置WebView的Js接口
        webViewConfig.setJsBridge(jsBridge);
        // 设置WebView的相关监听回调Listener
        webViewConfig.setBrowserEventListener(this);
        webViewConfig.setWebClientListener(this);

        TaskFactory taskFactory = new TaskFactory();
        // Passing this as the browser callback routes the page's proxy calls back to this layout.
        webView = new ObservableWebView(context, webViewConfig, taskFactory, this);

        try {
            webView.setHorizontalScrollBarEnabled(false);
            webView.setVerticalScrollBarEnabled(false);
            webView.setBackgroundColor(Color.TRANSPARENT);
            setBackgroundColor(Color.TRANSPARENT);
        } catch (Throwable t) {
        }

        webContainer = new RelativeLayout(context);
        RelativeLayout.LayoutParams containerParams = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        containerParams.addRule(CENTER_HORIZONTAL);
        addView(webContainer, containerParams);
        DisplayUtil d = DisplayUtil.getInstance(context);
        // 自己的WebView，需要配合矫正一下自定义尺寸的效果
        RelativeLayout.LayoutParams lw;

        // Positive sizes are in dip and are converted to px, -3 means the full screen size, and
        // other values such as -1 pass through as layout constants. Example: width 296 at a
        // density of 2 becomes 592 px.
        int w = adSize.getWidth();
        if (w > 0) {
            w = d.dipToPx(adSize.getWidth());
        } else if (w == -3) {
            w = d.dipToPx(d.getScreenWidthDip());
        }
        int h = adSize.getHeight();
        if (h > 0) {
            h = d.dipToPx(adSize.getHeight());
        } else if (h == -3) {
            h = d.dipToPx(d.getScreenHeightDip());
        }
        lw = new LayoutParams(w, h);
        lw.addRule(CENTER_HORIZONTAL);
        webContainer.addView(webView, lw);
        // Stays hidden until proxySetVisibility makes run() apply a visibility on the UI thread.
        webView.setVisibility(GONE);
    }

    /**
     * 广告尺寸
     */
    protected AdSizeBase adSize = AdSizeBase.DEFAULT;

    /**
     * 标志当前已经完成加载，应该结束由于调用 startLoad() 产生的后台线程了
     */
    final boolean isLoaded() {
        // Polled by LoadPollThread on its own thread, which is why loaded is volatile.
        return loaded;
    }

    /**
     * 重试次数用完时回调
     */
    protected void onLoadReady() {
    }

    /**
     * 重新加载广告，如果广告的html加载没有完成 否则如果完成了，不做任何处理
     */
    final void retryLoad() {
        // Called on the UI thread through LoadTask once per poll cycle.
        try {
            if (loaded)
                return;
            // Example: starting from 0, loads run at counts 0 through 15, sixteen loads in all,
            // and the next call sets loaded and calls onLoadReady.
            if (retryCount > 15) {
                // 标志位置为 true,让该线程结束
                loaded = true;

                // loaded is set first, so the poll thread leaves its loop at its next check.
                onLoadReady();
            } else {
                webView.loadUrl(request.getUrl());
                retryCount++;
            }
        } catch (Throwable e) {
        }
    }

    /**
     * True while attached and focused; read by canShowAdNow.
     */
    private boolean attached = false;

    /**
     * 是否已经准备要展示了 <br>
     * 由于管理WebView的线程会在界面跳转时销毁挂起线程 <br>
     * 所以需要把状态放置与界面关联生命周期一致
     * 
     * @return 当前已经附加到了当前页面了
     */
    public boolean canShowAdNow() {
        return attached;
    }

    /**
     * 广告尺寸更新
     */
    protected final void updateSize() {
        // Same dip to px rules as the constructor. It changes the WebView's current layout params
        // in place, and these exist because the constructor added the WebView to webContainer.
        try {
            DisplayUtil d = DisplayUtil.getInstance(getContext());

            int w = adSize.getWidth();
            if (w > 0) {
                w = d.dipToPx(adSize.getWidth());
            } else if (w == -3) {
                w = d.dipToPx(d.getScreenWidthDip());
            }

            int h = adSize.getHeight();
            if (h > 0) {
                h = d.dipToPx(adSize.getHeight());
            } else if (h == -3) {
                h = d.dipToPx(d.getScreenHeightDip());
            }
            ViewGroup.LayoutParams lw = webView.getLayoutParams();
            lw.width = w;
            lw.height = h;
        } catch (Throwable t) {
        }
    }

    /**
     * Browser history clearing through this JS call is reported as unsupported.
     */
    @Override
    public JsCallResult js_SDK_Handler_ClearCurrentBrowserHistory() {
        return JsCallResult.UnSupport;
    }

    @Override
    public boolean js_SDK_Handler_RunOnUIThread(Runnable task) {

        try {

            // Returns whether the dispatcher accepted the task, or false if it throws.
            return ThreadDispatcher.getInstance().runOnUiThread(task);
        } catch (Throwable t) {

        }
        return false;
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        try {
            attached = true;
        } catch (Throwable t) {

        }
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        // loaderController is null if startLoad was never called. Stopping here ends polling once
        // the view leaves the window.
        if (loaderController != null)
            loaderController.stop();
        try {
            attached = false;
        } catch (Throwable t) {

        }
    }

    @Override
    public void onWebPageFinished(WebView view, String url) {
    }

    @Override
    public void onWebPageStarted(WebView view, String url, Bitmap favicon) {
    }

    @Override
    public void onWebReceivedError(WebView view, int errorCode, String description, String failingUrl) {
    }

    @Override
    public void onWindowFocusChanged(boolean hasWindowFocus) {
        super.onWindowFocusChanged(hasWindowFocus);
        // The size is recomputed on every focus change. attached then follows focus, so losing
        // focus makes canShowAdNow return false while the view is still attached.
        updateSize();
        // 这个回调，提供判断窗口/页面是否可见的依据
        // 不是完美的可见/不可见判断
        // 但大部分情况下还是能确保用户有可以看到你的widget
        try {
            attached = hasWindowFocus;
        } catch (Throwable t) {

        }
    }

    @Override
    public boolean proxyClearWebViewHistory() {
        try {
            if (webView != null) {
                webView.clearHistory();
                return true;
            }
        } catch (Throwable t) {

        }
        return false;
    }

    @Override
    public boolean proxyCloseCurrentWindow() {
        // Stops polling and clears loaded, so a later startLoad begins a fresh load cycle.
        loaderController.stop();
        loaded = false;
        return true;
    }

    @Override
    public boolean proxyLoadUrl(String url) {
        try {
            // Schedules the default offers alarm before each navigation the page asks for; if
            // scheduling fails, the load still goes ahead.
            OffersAlarm.scheduleDefault(appContext);
        } catch (Throwable t) {

        }
        try {

            // Returns false, without loading, for a null url.
            if (webView != null && url != null) {
                webView.loadUrl(url);
                return true;
            }
        } catch (Throwable t) {

        }
        return false;
    }

    @Override
    public boolean proxyPostUrl(String url, byte[] postData) {
        try {
            OffersAlarm.scheduleDefault(appContext);
        } catch (Throwable t) {

        }
        try {
            if (webView != null && url != null) {
                webView.postUrl(url, postData);
                return true;
            }
        } catch (Throwable t) {

        }
        return false;
    }

    /**
     * Written by proxySetVisibility just before run is posted, then applied by run.
     */
    private int visibility = VISIBLE;

    @Override
    public boolean proxySetVisibility(int visibility) {
        try {
            // Any visibility request from the page counts as a finished load, and this ends the
            // poll loop whatever value is passed.
            loaded = true;
            this.visibility = visibility;
            // Posts this layout's own run(), which applies the stored visibility on the UI thread.
            return ThreadDispatcher.getInstance().runOnUiThread(this);
        } catch (Throwable t) {

        }
        return false;
    }

    @Override
    public void run() {
        try {
            webView.setVisibility(visibility);
        } catch (Throwable t) {

        }
    }

    @Override
    public boolean shouldOverrideUrlLoading(WebView view, String url) {
        // Returning false lets the WebView load every URL itself.
        return false;
    }

    /**
     * 启动用于加载广告的loader
     */
    public synchronized void startLoad() {
        // 只在第一次进行加载的时候，创建监控线程的控制器
        // 用于检测是否需要进行一次 html 数据请求的加载
        try {
            // The controller is made once; each start replaces its poll thread with a new one.
            if (loaderController == null)
                loaderController = new LoadThreadController(this);
            // 首次加载或者已经撤下广告后在重新加载
            loaded = false;
            loaderController.start();
        } catch (Throwable t) {
        }

    }
}
