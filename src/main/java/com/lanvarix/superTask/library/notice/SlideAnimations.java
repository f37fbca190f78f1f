/*
 * Provides 400 ms vertical slide animations for a view. One in-animation and one out-animation are
 * cached statically and reused.
 */
package com.lanvarix.superTask.library.notice;

import android.view.View;
import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;

final class SlideAnimations {
    private static Animation inAnimationCache = null;
    private static Animation outAnimationCache = null;
    private static int cachedInHeight = 0;
    private static int cachedOutHeight = 0;

    static Animation createInAnimation(View view) {
        // The cache is rebuilt when it is empty or when the view's measured height differs. A 120
        // px view slides in from y = -120.
        if(!isHeightEqual(cachedInHeight, view) || inAnimationCache == null){
            inAnimationCache = new TranslateAnimation(0, 0, -view.getMeasuredHeight(), 0);
            inAnimationCache.setDuration(400);
            cachedInHeight = view.getMeasuredHeight();
        }
        return inAnimationCache;
    }

    static Animation createOutAnimation(View view) {
        if(!isHeightEqual(cachedOutHeight, view) || outAnimationCache == null){
            // Slides from the view's rest position up by its full measured height.
            outAnimationCache = new TranslateAnimation(0, 0, 0, -view.getMeasuredHeight());
            outAnimationCache.setDuration(400);
            cachedOutHeight = view.getMeasuredHeight();
        }
        return outAnimationCache;
    }

    private static boolean isHeightEqual(int cachedHeight, View view){
        return cachedHeight == view.getMeasuredHeight();
    }
}
