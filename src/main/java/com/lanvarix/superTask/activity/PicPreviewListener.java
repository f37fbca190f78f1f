/*
 * Click handler for one image thumbnail in PicTaskNewActivity that opens ImageDisplayActivity for
 * the matching image's path.
 */
package com.lanvarix.superTask.activity;

import android.content.Intent;
import android.view.View;
import android.view.View.OnClickListener;
import android.widget.ImageView;

import com.lanvarix.superTask.resource.model.ImageItem;

final class PicPreviewListener implements OnClickListener {

    final PicTaskNewActivity activity;
    final ImageView imageView;

    PicPreviewListener(PicTaskNewActivity activity, ImageView imageView) {
        this.activity = activity;
        this.imageView = imageView;
    }

    @Override
    public void onClick(View v) {
        // The thumbnail's tag holds its position in activity.images as text, so tag "3" selects
        // images.get(3); a non-numeric tag throws NumberFormatException.
        int index = Integer.parseInt(imageView.getTag().toString());
        ImageItem imageItem = activity.images.get(index);
        Intent intent = new Intent(activity, ImageDisplayActivity.class);
        // ImageDisplayActivity receives the file path under the "image_path" extra key.
        intent.putExtra("image_path", imageItem.getImagePath());
        activity.startActivity(intent);
    }
}
