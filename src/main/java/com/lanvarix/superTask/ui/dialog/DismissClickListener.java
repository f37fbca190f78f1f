/*
 * Button listener that dismisses the dialog whose button was clicked, which in turn triggers that
 * dialog's own dismiss listener.
 */
package com.lanvarix.superTask.ui.dialog;

import android.content.DialogInterface;

/**
 * 用于Dialog中按钮监听，处理Dialog取消
 * 
 */
final class DismissClickListener implements DialogInterface.OnClickListener {
  final LicenseDialog dialog;

  DismissClickListener(LicenseDialog dialog) {
    this.dialog = dialog;
  }

  @Override
  public void onClick(DialogInterface dialog, int which) {
    dialog.dismiss();
  }
}
