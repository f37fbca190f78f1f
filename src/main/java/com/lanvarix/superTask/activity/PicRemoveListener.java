/*
 * Remove button handler for one image in PicTaskNewActivity, where the button's tag gives the
 * image's index in activity.images.
 */
package com.lanvarix.superTask.activity;

import android.view.View;
import android.view.View.OnClickListener;
import android.widget.ImageButton;

import com.lanvarix.superTask.resource.model.ImageItem;

final class PicRemoveListener implements OnClickListener {

    final PicTaskNewActivity activity;
    final ImageButton button;
    final View itemView;

    PicRemoveListener(PicTaskNewActivity activity, ImageButton button, View itemView) {
        this.activity = activity;
        this.button = button;
        this.itemView = itemView;
    }

    @Override
    public void onClick(View v) {
        int index = Integer.parseInt(button.getTag().toString());
        ImageItem imageItem = activity.images.get(index);
        if (!activity.editing) {
            // For a task not yet saved, the file is deleted at once with no confirmation.
            PicTaskNewActivity.deleteImageFile(imageItem);
            // The item is blanked rather than taken out of images, so the indexes held in the
            // other views' tags still point at their items.
            imageItem.setImagePath(null);
            activity.imageContainer.removeView(itemView);
        } else if (activity.taskState == 0) {
            activity.confirmRemoveImage(imageItem, itemView);
        }
    }
}
