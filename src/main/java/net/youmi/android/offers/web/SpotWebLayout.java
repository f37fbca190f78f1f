/*
 * Spot ad version of AdWebLayout that reports to a SpotLayoutListener: shown when the page sets
 * visibility, closed when the page closes, and retries exhausted when polling gives up. It
 * registers its WebView with SpotTracker when built and, on attach, swaps the ad's width and
 * height to match the screen orientation before resizing.
 */
package net.youmi.android.offers.web;

import android.content.Context;

import net.youmi.android.platform.browser.js.spot.SpotTracker;
import net.youmi.android.util.thread.ThreadDispatcher;
import net.youmi.android.util.device.DisplayUtil;
import net.youmi.android.offers.AdSizeBase;

/**
 * 专用于加载（插屏广告）的容器 WebView<br>
 * 主要是添加了插屏加载并且显示后向提供回调方法的类接口
 */
public final class SpotWebLayout extends AdWebLayout {
    /**
     * 广告加载监听器
     */
    SpotLayoutListener listener;

    public SpotWebLayout(Context context, AdSizeBase size, String url, SpotLayoutListener listener) {
        super(context, size, url);
        this.listener = listener;

        // Runs after super, so the WebView it registers already exists.
        trackAdView();
    }

    @Override
    protected final void onLoadReady() {
        super.onLoadReady();
        try {
            listener.onRetriesExhausted(getContext(), this);
        } catch (Throwable t) {

        }
    }

    public final void trackAdView() {
        // 将 WebView 注册到插屏跟踪器
        SpotTracker.getInstance().track(webView);
    }

    /**
     * 根据屏幕方向调整广告尺寸的方向
     */
    @Override
    protected final void onAttachedToWindow() {
        try {
            DisplayUtil d = DisplayUtil.getInstance(getContext());

            int w = adSize.getWidth();
            int h = adSize.getHeight();
            int dw = d.getScreenWidthDip();
            int dh = d.getScreenHeightDip();

            // Swaps when the ad's shape does not match the screen, with equal sides counting as
            // either shape. Example: on a 360x640 dip portrait screen a 296x240 ad becomes
            // 240x296; on a landscape screen it stays as it is.
            if ((dw <= dh || w <= h) && (dw >= dh || w >= h)) {
                // 交换宽高，使广告方向与屏幕方向一致
                ((AdSize) adSize).setWidth(h);
                ((AdSize) adSize).setHeight(w);
            }
        } catch (Throwable t) {

        }

        try {

            // Resizes before super.onAttachedToWindow sets attached, so the ad is already sized
            // when canShowAdNow turns true.
            updateSize();
        } catch (Throwable t) {
        }
        super.onAttachedToWindow();
    }

    boolean shown = false;

    @Override
    public final boolean proxyCloseCurrentWindow() {
        shown = false;
        boolean close = super.proxyCloseCurrentWindow();
        // The listener is told on the UI thread, after polling has stopped.
        ThreadDispatcher.getInstance().runOnUiThread(new CloseTask(this));
        return close;
    }

    /**
     * 在UI线程显示 WebView 并通知监听器
     */
    @Override
    public final void run() {
        // Applies the stored visibility and then reports the layout as shown, whatever visibility
        // value the page asked for.
        try {
            super.run();
            listener.onLayoutShown(getContext(), this);
        } catch (Throwable t) {

        }

    }

    @Override
    final public synchronized void startLoad() {
        // Starting at 14 allows two reloads, at counts 14 and 15. The third poll, about 40 seconds
        // after start, calls onLoadReady if the page has not set visibility by then.
        retryCount = 14;

        // 首次加载或者已经撤下广告后在重新加载
        super.startLoad();
    }

}
