/*
 * Shows a coloured text banner over the activity's content and takes it away again. show() adds
 * the view, plays the in animation and posts a Remover for configuration.durationMs. That Remover
 * starts the out animation and posts a second Remover for the out animation's length, which
 * detaches the view. The configuration can be swapped before show(), and the first Remover reads
 * it again when the out animation starts. A resource id of 0 in the configuration selects the
 * slide animations built from the view's measured height.
 */
package com.lanvarix.superTask.library.notice;

import android.app.Activity;
import android.graphics.Color;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.TextView;

/**
 * A notice shown at the top of the activity's content, coloured by its type, that slides in and
 * is removed after the configured duration.
 */
public final class CustomToast {
    private final Activity activity;
    private final String text;
    private final ToastType type;
    private NoticeConfiguration configuration = NoticeConfiguration.DEFAULT;

    private CustomToast(Activity activity, String text, ToastType type) {
        this.activity = activity;
        this.text = text;
        this.type = type;
    }

    public static CustomToast makeText(Activity activity, String text, ToastType type) {
        return new CustomToast(activity, text, type);
    }

    public CustomToast setConfiguration(NoticeConfiguration configuration) {
        this.configuration = configuration;
        return this;
    }

    public void show() {
        TextView view = new TextView(activity);
        view.setText(text);
        view.setTextColor(Color.WHITE);
        view.setGravity(Gravity.CENTER);
        // 10 dp in pixels: at density 2.0 the padding is 20 px on each side.
        int padding = (int) (10 * activity.getResources().getDisplayMetrics().density);
        view.setPadding(padding, padding, padding, padding);
        view.setBackgroundColor(backgroundColor(type));
        // addContentView lays the banner on top of the existing content rather than replacing it,
        // at full width and at the height of its text.
        activity.addContentView(view, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT));
        // The slide animations move by the measured height, so measure before building them.
        view.measure(View.MeasureSpec.makeMeasureSpec(activity.getResources().getDisplayMetrics().widthPixels,
                View.MeasureSpec.AT_MOST), View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));
        view.startAnimation(configuration.inAnimationResId == 0 ? SlideAnimations.createInAnimation(view)
                : AnimationUtils.loadAnimation(activity, configuration.inAnimationResId));
        // The delay starts together with the in animation, so with durationMs 3000 and a 300 ms
        // out animation the banner is gone about 3300 ms after show().
        view.postDelayed(new Remover(this, view, false), configuration.durationMs);
    }

    private static int backgroundColor(ToastType type) {
        switch (type) {
        case SUCCESS:
            return 0xff27ae60;
        case INFO:
            return 0xff2980b9;
        case ERROR:
            return 0xffc0392b;
        case WARNING:
            return 0xfff39c12;
        default:
            // NORMAL, and any type not listed above, gets this colour.
            return 0xff7f8c8d;
        }
    }

    /**
     * First run starts the out animation, the second (after that animation) removes the view.
     */
    private static final class Remover implements Runnable {
        final CustomToast toast;
        final View view;
        final boolean animated;

        Remover(CustomToast toast, View view, boolean animated) {
            this.toast = toast;
            this.view = view;
            this.animated = animated;
        }

        @Override
        public void run() {
            // The first run has animated false and posts its successor with true, so the view is
            // removed only after the out animation has had its full duration.
            if (!animated) {
                Animation out = toast.configuration.outAnimationResId == 0 ? SlideAnimations.createOutAnimation(view)
                        : AnimationUtils.loadAnimation(toast.activity, toast.configuration.outAnimationResId);
                view.startAnimation(out);
                view.postDelayed(new Remover(toast, view, true), out.getDuration());
                return;
            }
            ((ViewGroup) view.getParent()).removeView(view);
        }
    }
}
