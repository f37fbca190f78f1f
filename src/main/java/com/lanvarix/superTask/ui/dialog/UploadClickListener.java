package com.lanvarix.superTask.ui.dialog;

import android.view.View;

final class UploadClickListener implements android.view.View.OnClickListener{

	private final WeiboUploadDialog dialog;
	UploadClickListener(WeiboUploadDialog owner) {
		this.dialog = owner;
	}

	@Override
	public void onClick(View view) {
		// Uploads the edited text and the file with empty strings for the other two arguments,
		// then cancels the dialog.
		String value = dialog.editText.getText().toString();
		dialog.statusesApi.upload(value,
				dialog.filePath, ""
				, "",
				dialog.listener);
		dialog.cancel();
	}

}
