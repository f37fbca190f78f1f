/*
 * Confirms deleting one picture from a picture task. It drops the database row if there is one,
 * removes the picture's view from the image container and deletes the file.
 */
package com.lanvarix.superTask.activity;

import android.content.DialogInterface;
import android.content.DialogInterface.OnClickListener;
import android.view.View;

import com.lanvarix.superTask.resource.contentProvider.ImageItemColumns;
import com.lanvarix.superTask.resource.model.ImageItem;

final class DeleteImageListener implements OnClickListener {
	final PicTaskNewActivity owner;
	final ImageItem item;
	final View itemView;
	
	DeleteImageListener(final PicTaskNewActivity activity,final ImageItem item,final View itemView){
		owner = activity;
		this.item = item;
		this.itemView = itemView;
	}

	@Override
	public final void onClick(DialogInterface dialog, int which) {
		// An id of 0 marks an image that was never stored, so only stored images reach the
		// provider.
		if(item.getId()!=0){
			owner.resolver.delete(ImageItemColumns.uri, "_id = "+item.getId(), null);
		}
		owner.imageContainer.removeView(itemView);
		PicTaskNewActivity.deleteImageFile(item);
		// The path is cleared only after deleteImageFile has received the item.
		item.setImagePath(null);
	}

}
