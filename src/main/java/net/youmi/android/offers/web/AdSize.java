/*
 * Holds the ad size constants and a factory that scales the screen's shorter side by a requested
 * ratio and caps both sides at 360. Width and height can be changed through setters, which lets
 * layouts swap them.
 */
package net.youmi.android.offers.web;

import android.content.Context;

import net.youmi.android.util.device.DisplayUtil;
import net.youmi.android.offers.AdSizeBase;

/**
 * 代码配置的展现尺寸
 */
public final class AdSize extends AdSizeBase {

    /**
     * AdWebLayout treats -3 as the full screen size in dip. -1 is passed on unchanged to layout
     * params, where it equals MATCH_PARENT.
     */
    public static final AdSizeBase AUTO = new AdSize(-3, -3);

    public static final AdSizeBase FILL = new AdSize(-1, -1);

    public static final AdSizeBase DEFAULT_SIZE = new AdSize(296, 240);

    private AdSize(int width, int height) {
        super(width, height);
    }

    /**
     * 动态修正广告尺寸
     * 
     * @param context
     *            当前的上下文
     * @param d
     *            面积比例，取值范围 (0,1]
     * @return 尺寸
     */
    public final static AdSizeBase createAdSize(Context context, double d) {
        // Returned unchanged if any step below throws.
        AdSizeBase result = DEFAULT_SIZE;
        try {
            DisplayUtil du = DisplayUtil.getInstance(context);

            // 显示区域的宽和高
            int tempWidth = du.getScreenWidthPx();
            int tempHeight = du.getScreenHeightPx();

            // A ratio outside (0,1] falls back to 1, the whole short side.
            if (d > 1 || d <= 0) {
                d = 1;
            }

            // 取短边
            int shortSide = tempWidth < tempHeight ? tempWidth : tempHeight;
            shortSide = du.pxToDip(shortSide);

            // Example: if pxToDip turns a 1080 px short side into 360 dip, then d = 0.8 gives
            // width 288 and height 360. Only the width is scaled by d.
            tempWidth = (int) (shortSide * d);
            // Both sides are capped at 360 dip, so a tablet with a 600 dip short side gets 360 by
            // 360 at d = 1.
            tempHeight = shortSide > 360 ? 360 : shortSide;
            tempWidth = tempWidth > 360 ? 360 : tempWidth;
            result = new AdSize(tempWidth, tempHeight);
        } catch (Throwable t) {
        }

        return result;
    }

    /**
     * 更改宽度
     * 
     * @param w
     *            使用的宽度
     */
    public final void setWidth(int w) {
        width = w;
    }

    /**
     * 更改高度
     * 
     * @param h
     *            使用的高度
     */
    public final void setHeight(int h) {
        height = h;
    }
}
