/*
 * Click handler that asks for confirmation before all finished task lists are removed. It builds
 * an AlertDialog on the history fragment's activity. The positive button runs
 * ConfirmDeleteListener and the negative button runs CancelDialogListener, and both get this
 * object so they can reach the fragment.
 */
package com.lanvarix.superTask.fragment;

import android.app.AlertDialog;
import android.view.View;

import com.lanvarix.superTask.R;

final class ConfirmClearListener implements View.OnClickListener {
	final  HistoryFragment historyFragment;
	ConfirmClearListener(HistoryFragment historyFragment) {
		this.historyFragment = historyFragment;
	}

	@Override
	public final void onClick(final View view) {
		AlertDialog.Builder  builder = new AlertDialog.Builder(this.historyFragment.getSherlockActivity());
		// With setCancelable(false), back and outside taps do nothing, so the dialog closes only
		// through one of its two buttons.
		builder.setMessage(this.historyFragment.getSherlockActivity().getString(R.string.message_confirm_remove_all)).setCancelable(false)
			.setPositiveButton(this.historyFragment.getSherlockActivity().getString(R.string.button_confirm_yes), new ConfirmDeleteListener(this))
			.setNegativeButton(this.historyFragment.getSherlockActivity().getString(R.string.button_cancel), new CancelDialogListener(this));
		AlertDialog alert = builder.create();
		alert.show();
	}
}
