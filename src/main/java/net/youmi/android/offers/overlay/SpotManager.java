/*
 * Shows a spot ad view as a floating window through WindowManager, using one shared instance per
 * process. showWithGravity picks the placement and an enter/exit animation pair, then asks a
 * lazily created SpotLoader to load, unless an ad is already on screen. The loader calls back
 * onSpotReady, which puts the ad view into one reused container and adds that container as a
 * window. onSpotClosed plays the exit animation, and the end of that animation removes the
 * container. The showing flag records whether the container is attached to the window and guards
 * its removal.
 */
package net.youmi.android.offers.overlay;

import android.content.Context;
import android.graphics.PixelFormat;
import android.view.Gravity;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.widget.LinearLayout;

import net.youmi.android.util.anim.AnimationFactory;
import net.youmi.android.util.log.Logger;
import net.youmi.android.util.device.DeviceChecker;
import net.youmi.android.offers.SpotCallback;
import net.youmi.android.offers.SpotLoader;

/**
 * 插屏广告管理，动画管理
 */
public final class SpotManager implements net.youmi.android.offers.SpotCallback, Animation.AnimationListener {

    /**
     * Created by the first getInstance call, so contexts passed to later calls are ignored.
     */
    private static SpotManager instance = null;

    private Context context;

    private WindowManager windowManager;

    private WindowManager.LayoutParams layoutParams;

    /** 当前的加载器 **/
    private SpotLoader loader;

    /** 当前是否正在展示 **/
    private boolean showing = false;

    /** 当前的默认动画 */
    private Animation showAnimation;

    private Animation hideAnimation;

    LinearLayout container;

    LinearLayout.LayoutParams containerParams;

    private Animation centerEnterAnimation;

    private Animation centerExitAnimation;

    private Animation topEnterAnimation;

    private Animation topExitAnimation;

    private int mode;

    private SpotManager(Context context) {
        // Holds the application context, since the singleton outlives any single caller.
        this.context = context.getApplicationContext();
        windowManager = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
        layoutParams = new WindowManager.LayoutParams();
        container = new LinearLayout(context);
        containerParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        // Not focusable and not touch modal, so key input stays with other windows and touches
        // outside the ad reach the windows beneath it.
        layoutParams.flags = WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE | WindowManager.LayoutParams.FLAG_NOT_TOUCH_MODAL;
        layoutParams.x = 0;
        layoutParams.y = 0;
        layoutParams.format = PixelFormat.TRANSPARENT;
        try {
            // Picks the window type from whether the device check allows a system alert; if the
            // check throws, type keeps the LayoutParams default.
            boolean systemAlert = DeviceChecker.canShowSystemAlert(this.context);
            if (systemAlert) {
                layoutParams.type = WindowManager.LayoutParams.TYPE_SYSTEM_ALERT;
            } else {
                layoutParams.type = WindowManager.LayoutParams.TYPE_TOAST;
            }
        } catch (Throwable t) {
        }
        layoutParams.height = WindowManager.LayoutParams.WRAP_CONTENT;
        layoutParams.width = WindowManager.LayoutParams.WRAP_CONTENT;

        // Durations are in milliseconds. Only the two exit animations get this class as listener,
        // so onAnimationEnd runs after hiding, never after showing.
        centerEnterAnimation = AnimationFactory.createCenterEnterAnimation(this.context, 420);
        centerExitAnimation = AnimationFactory.createCenterExitAnimation(this.context, 330);
        centerExitAnimation.setAnimationListener(this);

        topEnterAnimation = AnimationFactory.createTopEnterAnimation(this.context, 800);
        topExitAnimation = AnimationFactory.createTopExitAnimation(this.context, 950);
        topExitAnimation.setAnimationListener(this);
    }

    /**
     * Synchronized on the class, so concurrent first calls still build only one instance.
     */
    public final static synchronized SpotManager getInstance(Context context) {
        if (instance == null) {
            instance = new SpotManager(context);
        }
        return instance;
    }

    /** 隐藏广告页面 **/
    private synchronized void removeContainer() {
        // Child views are always cleared, but removeView runs only while showing is true, so a
        // repeated call or a call before any show does not remove a window that was never added.
        try {
            container.removeAllViews();
            if (showing) {
                windowManager.removeView(container);
                showing = false;
            }

        } catch (Throwable t) {
        }
    }

    /**
     * 在屏幕中间展示
     */
    public final synchronized void show() {
        // 0 takes the default branch of showWithGravity, which centres the ad.
        showWithGravity(0);
    }

    /**
     * 展示广告屏幕的放置方式. <br>
     * <b>目前可选的是屏幕的中心 和 屏幕的顶部</b> <br>
     * 1 为屏幕顶部，其他值为屏幕中心
     */
    public final synchronized void showWithGravity(int type) {
        // Example: type 1 gives top-centre gravity and the 800/950 ms animations; 0, 2 or -1 all
        // give centre gravity and the 420/330 ms animations.
        mode = type;
        switch (mode) {
        case 1:
            layoutParams.gravity = Gravity.TOP | Gravity.CENTER_HORIZONTAL;
            showAnimation = topEnterAnimation;
            hideAnimation = topExitAnimation;
            break;

        default:
            layoutParams.gravity = Gravity.CENTER;
            showAnimation = centerEnterAnimation;
            hideAnimation = centerExitAnimation;
            break;
        }

        // Made once and reused for every later show.
        if (loader == null) {
            loader = new SpotLoader(context, this);
        }

        // While an ad is on screen no load is started, so a second ad is not requested on top of
        // the first.
        if (showing) {
            // 正在展示广告页面
            // 无需触发加载广告
            Logger.d("Spot has Showed on Screen");
        } else {
            // 未展示广告页面
            // 尝试异步请求加载广告
            loader.load();
        }
    }

    /**
     * Runs when the loader has an ad. It clears any previous container so that only one ad view is
     * attached, adds the window, and only then sets showing; if addView throws, showing stays
     * false.
     */
    @Override
    public final synchronized void onSpotReady(Context context, SpotLoader spot) {
        try {
            // 有可能，上一个广告没有加载完成，马上有点击新的广告的操作，此处需要清理
            // 保证，同一时间没有多个广告在加载
            removeContainer();

            container.addView(spot, containerParams);

            // Uses the gravity chosen by the most recent showWithGravity call.
            windowManager.addView(container, layoutParams);
            showing = true;

            if (showAnimation != null)
                spot.startAnimation(showAnimation);

        } catch (Throwable e) {
        }

    }

    /**
     * Not synchronized. When an exit animation is set, removal waits for onAnimationEnd. Before
     * the first showWithGravity call hideAnimation is null, and the container is removed at once.
     */
    @Override
    public final void onSpotClosed(Context context, SpotLoader spot) {
        try {
            if (hideAnimation != null)
                spot.startAnimation(hideAnimation);
            else
                removeContainer();
        } catch (Throwable e) {
        }
    }

    /**
     * Reached only for the exit animations, the only ones with this listener, and it completes the
     * hide that onSpotClosed started.
     */
    @Override
    public final void onAnimationEnd(Animation animation) {
        try {
            removeContainer();
        } catch (Throwable t) {

        }
    }

    @Override
    public final void onAnimationRepeat(Animation animation) {
    }

    @Override
    public final void onAnimationStart(Animation animation) {
    }

}
