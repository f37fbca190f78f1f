/*
 * Shows task items rendered as HTML in a WebView inside an AlertDialog with one confirm button.
 * The HTML is built once in the constructor, with full text and the app's notice style. Each
 * create call wraps a fresh WebView and dialog around that same HTML. The dismiss listener is read
 * only when the dialog closes, so it may be set before or after create.
 */
package com.lanvarix.superTask.ui.dialog;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.webkit.WebView;

import com.lanvarix.superTask.R;
import com.lanvarix.superTask.resource.model.TaskItem;
import com.lanvarix.superTask.util.HtmlNoticeBuilder;

import java.util.List;

/**
 * Dialog与WebView组合展示。
 * 
 */
public final class LicenseDialog {

  private final Context context;
  private final String title;
  private final String noticeHtml;
  /**
   * Package-visible so DismissForwarder can read it at dismiss time; null means nobody is told.
   */
  DialogInterface.OnDismissListener dismissListener;

  public LicenseDialog(Context context, String title, List<TaskItem> notices) {
    this.context = context;
    this.title = title;
    String style = context.getString(R.string.html_notice_style);
    this.noticeHtml = HtmlNoticeBuilder.create(context)
        .setShowFullLicenseText(true).setNotice(notices).setStyle(style)
        .build();
  }

  /**
   * 设置取消事件监听器
   */
  public LicenseDialog setOnDismissListener(DialogInterface.OnDismissListener dismissListener) {
    this.dismissListener = dismissListener;
    return this;
  }

  /**
   * 构造Dialog对象
   */
  public Dialog create() {
    // 创建一个WebView对象
    WebView contentView = new WebView(context);
    // 加载展示内容
    contentView.loadDataWithBaseURL(null, noticeHtml, "text/html", "utf-8",
        null);
    // 构造Dialog
    AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(context);
    alertDialogBuilder.setTitle(title).setView(contentView)
        .setPositiveButton(context.getString(R.string.button_confirm),
            new DismissClickListener(this));
    AlertDialog dialog = alertDialogBuilder.create();
    // Confirm dismisses through DismissClickListener, and this forwarder then handles that
    // dismissal and every other one alike.
    dialog.setOnDismissListener(new DismissForwarder(this));
    return dialog;
  }

  /**
   * 构造对象并展示Dialog
   */
  public void show() {
    create().show();
  }
}
