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
		// then cancels the dialog. Without a valid sign-in there is no API, so nothing is sent.
		String value = dialog.editText.getText().toString();
		if (dialog.statusesApi != null) {
			dialog.statusesApi.upload(value,
					dialog.filePath, ""
					, "",
					dialog.listener);
		}
		dialog.cancel();
	}

}
