/*
 * Passes an AlertDialog's dismissal on to whatever listener its LicenseDialog holds at that
 * moment, and does nothing when none is set.
 */
package com.lanvarix.superTask.ui.dialog;

import android.content.DialogInterface;

/**
 * 用于Dialog被取消时转发至外部监听器进行处理
 * 
 */
final class DismissForwarder implements DialogInterface.OnDismissListener {
  final LicenseDialog licenseDialog;

  DismissForwarder(LicenseDialog dialog) {
    this.licenseDialog = dialog;
  }

  @Override
  public void onDismiss(DialogInterface dialog) {
    if (licenseDialog.dismissListener != null) {
      licenseDialog.dismissListener.onDismiss(dialog);
    }
  }
}
