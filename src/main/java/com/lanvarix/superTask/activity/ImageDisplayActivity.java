/*
 * Shows the image whose file path arrives in the image_path extra, without a title bar, in a view
 * that supports zoom and pan gestures. The bitmap is loaded synchronously in onCreate, an error is
 * shown if it ends up null, and it is recycled in onDestroy.
 */
package com.lanvarix.superTask.activity;

import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.view.View;
import android.view.Window;
import android.widget.LinearLayout;

import com.polites.android.GestureImageView;
import com.lanvarix.superTask.R;
import com.lanvarix.superTask.util.AppUtils;
import com.lanvarix.superTask.util.ImageUtils;
import com.lanvarix.superTask.util.PreferenceHelper;

import java.io.IOException;

import roboguice.inject.ContentView;
import roboguice.inject.InjectView;

@ContentView(R.layout.image_display)
public class ImageDisplayActivity extends BaseActivity {

    @InjectView(R.id.task_image)
    GestureImageView imageView;

    @InjectView(R.id.footer_ad)
    LinearLayout adContainer;

    @InjectView(R.id.progress_view)
    private View progressView;

    private String imagePath;

    /**
     * Kept so onDestroy can recycle it; stays null when loading fails.
     */
    private Bitmap bitmap;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Window features must be requested before any content view is set, so this call comes
        // before super.onCreate.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        super.onCreate(savedInstanceState);

        Bundle extras = getIntent().getExtras();
        if (extras != null) {
            imagePath = extras.getString("image_path");
        }

        // The progress view is hidden once a load has been tried.
        progressView.setVisibility(View.VISIBLE);
        if (imagePath != null) {
            try {
                // Decoding runs on the main thread, so a large file delays the first frame.
                bitmap = ImageUtils.getOriginBitMap(imagePath);
                imageView.setImageBitmap(bitmap);
            } catch (IOException e) {
                // Only IOException is caught, and the failure is then reported by the null check
                // below.
                e.printStackTrace();
            }
            progressView.setVisibility(View.GONE);
        }
        // No path, an unreadable file or one too large for memory leaves bitmap null.
        if (bitmap == null) {
            AppUtils.showError(this, getString(R.string.image_load_failed));
        }

        // show ad!!
        SharedPreferences sharedPref = PreferenceManager.getDefaultSharedPreferences(this);
        boolean showAd = PreferenceHelper.pref_key_show_ad(sharedPref);
        if (showAd) {
            net.youmi.android.banner.AdView adView = new net.youmi.android.banner.AdView(this, net.youmi.android.banner.AdSize.FLUID);
            adContainer.addView(adView);
        }

    }

    @Override
    protected void onDestroy() {
        // Recycling frees the bitmap's pixel memory, and the activity is being destroyed so its
        // view will not draw the bitmap again.
        super.onDestroy();
        if (bitmap != null) {
            bitmap.recycle();
        }
    }
}
