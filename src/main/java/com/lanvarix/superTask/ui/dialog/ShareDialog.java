/*
 * Title-less dialog that gathers a share title and summary and hands them to a CompleteListener as
 * a Bundle of share parameters. onCreate inflates the layout, finds both text views and wires the
 * share button to onClick. onClick reads the two views, adds a fixed image URL, the app link as
 * target and site, and the app name. It then calls the listener if one was given and dismisses the
 * dialog.
 */
package com.lanvarix.superTask.ui.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.widget.TextView;

import com.lanvarix.superTask.R;

/**
 * @Description: 互联网分享弹出对话窗口
 * 
 */
public final class ShareDialog extends Dialog implements View.OnClickListener {
    CompleteListener callback;
    public ShareDialog(Context context, CompleteListener callback) {
        super(context);
        this.callback = callback;
    }

    public void onClick(View view) {
        if (view.getId() == R.id.btn_share) {
            // share to qzone
            Bundle params = new Bundle();
            // Concatenating with "" turns the view's CharSequence into a String for the Bundle.
            params.putString("title", "" + this.titleView.getText());
            params.putString("imageUrl", "http://images.example/share/logo.png");
            // 点击移动QQ模块分享按钮跳转此url
            params.putString("targetUrl", this.getContext().getString(R.string.app_share_link));
            params.putString("summary", "" + this.summaryView.getText());
            params.putString("site", this.getContext().getString(R.string.app_share_link));
            // QQ空间应用名称
            params.putString("appName", this.getContext().getString(R.string.app_name));

            // With no callback the parameters are simply dropped, but the dialog still closes.
            if(callback!=null)
            	callback.onComplete(params);
            this.dismiss();
        }
    }

    TextView titleView;
    TextView summaryView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Must come before setContentView, since window features cannot be requested once content
        // has been set.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.toolbar_share);
        titleView = (TextView) findViewById(R.id.title);
        summaryView = (TextView) findViewById(R.id.summary);
        findViewById(R.id.btn_share).setOnClickListener(this);
    }
}
