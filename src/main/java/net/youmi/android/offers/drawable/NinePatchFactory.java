/*
 * Builds a nine-patch drawable from two embedded text constants, an encoded image and its chunk
 * data, by passing both to EncodedDrawableDecoder and decoding against the given context. Every
 * failure is swallowed, so callers get either a drawable or null and must handle null.
 */
package net.youmi.android.offers.drawable;

import android.content.Context;
import android.graphics.drawable.NinePatchDrawable;

import net.youmi.android.util.image.EncodedDrawableDecoder;

/**
 * png 的 9 patch 对象工厂类<br>
 */
public final class NinePatchFactory {
    /**
     * 创建 9 patch 图片，context 为空时返回 null
     */
    public final NinePatchDrawable createDrawable(Context context) {

        // Stays null unless decoding finishes, so a null context, an exception from the decoder or
        // a null decode result all return null.
        NinePatchDrawable result = null;
        try {
            if (context == null)
                return null;

            String imageString = "iVBORw0KGgoAAAANSUhEUgAAAC4AAABICAYAAACJFMdwAAAABHNCSVQICAgIfAhkiAAAA6lJREFUaIHtmk9LJEcYh39v1WCPmY4TM7jjOG30sArLjgyEIAT0mI/gXTx68xvMN/DoTTx58ZpTAktChJ3DZoPgzhLIYWXEEXHiznY5/bfqzSGOLMlmZw3SY0M/59BV94y+PzxUFwUAsLKywkgPfHh4KMSoLf4vqRXPAQBzmkr5G9rc3LSPjo7cUYvcAa7X6xMiCILpkdtcleCIJjOCSHstKUihLBTuzkz8aRJ7e8wtSueWvEslaTJxJMmazxpUiuepZI0mXjSZI0nTSaeNFnjSZNa8SyVpMnEkyZrPGky8aTJGk+a1IpnqSRNJp40WeNJk4knTdZ40qRWPEslaQQAaK1H7fHJDFwFAERRNFKZuzBwzQGA53mwLGukQp+K53kAblaciN6lIRetNYjoHQAIZjYTExNt1334N/hc10WxWGwzs8kJIULHcX69vLx86vs+g00mCAJEUYRqtfpSCBEKY4yam5trWpbVV0ohjuNRO/6LOI6hlIJlWf35+fnnxhgljDE9Zn5Tq9WeMTN6vd6Dko/jGL1eD8yMWq32zBhzYozpCdd1+0KIE8dxmuVy+XQgP9i9o8TzvFvpcrl86jhOUwhx4rpuX7ZaLV5aWoqEENbU1JR1fn7+OAxDK4oiRFEEIQREwre1oyiCUgq+7wMACoWCu7y8/L2U8qcwDF/t7+97EgAWFhYi27ajXC6Xr1ar3Ol0voqiaMwYc7spBucZIQSI6F5FmRlxHCMMQ/T7fXieB2PMQFqtrq7+MD4+/ouUstnr9S5arRbfGmxtbY1fX18/IaLvgiD49vj4+Ot2uz17r4Z3ZHZ2tl2r1V5alvWcmX8sFAqvt7e3PQCQg0HNZlPX63UlhLiWUspKpRIUi8VAKfVZEAT5JIWLxeLber1+vLi4+JuU8gWAn+M4/n1nZ6c/GPPPb04bGxv22NjYY631N0RUZ2an2+1WOp3Oo263+4VSytZa5+5TVEoZ27atSqXS20qlclEqlTpEdMrMR1LKF2EY/rG7u6sA3J6/PxQrra+vW/l8foAAAAASUVORK5CYII=";
            String chunkData = "AQICCQAAAAAAAAAADgAAAA4AAAACAAAAFAAAAAAAAAATAAAAGgAAAAEAAAA2AAAAAQAAADw8PP8BAAAAAQAAAAEAAAABAAAAAQAAAAEAAAABAAAA";
            // The image string and chunk string are used as a pair, so changing one without the
            // other would give the decoder data that do not belong together.
            EncodedDrawableDecoder decoder = new EncodedDrawableDecoder(imageString, chunkData);
            result = decoder.decode(context);
        } catch (Throwable t) {
        }
        return result;
    }

}
