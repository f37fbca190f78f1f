/*
 * Shares the app from one screen to several targets: a Weibo image post, QQ, a WeChat timeline
 * webpage, the system share chooser, and the app's market page. Weibo and QQ first check a stored
 * access token and start the SDK login when it is empty or expired; results return through
 * onActivityResult and listener objects that receive this activity. The Weibo and chooser paths
 * write the app icon as a PNG into one temporary file and share that file. The WeChat and QQ
 * clients are built in onCreate from app meta-data keys.
 */
package com.lanvarix.superTask.activity;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.actionbarsherlock.app.ActionBar;
import com.actionbarsherlock.view.Menu;
import com.tencent.mm.opensdk.modelmsg.WXMediaMessage;
import com.tencent.mm.opensdk.modelmsg.WXWebpageObject;
import com.lanvarix.superTask.R;
import com.lanvarix.superTask.ui.dialog.ShareDialog;
import com.lanvarix.superTask.ui.dialog.WeiboUploadDialog;
import com.lanvarix.superTask.util.AccessTokenStore;
import com.lanvarix.superTask.util.AppUtils;
import com.lanvarix.superTask.util.DefaultMarket;
import com.lanvarix.superTask.util.QqTokenStore;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

import roboguice.inject.InjectView;

public class ShareActivity extends BaseActivity implements View.OnClickListener {

	@InjectView(R.id.rl_wechat)
	RelativeLayout wechatButton;
	@InjectView(R.id.rl_weibo)
	RelativeLayout weiboButton;
	@InjectView(R.id.rl_qq)
	RelativeLayout qqButton;
	@InjectView(R.id.rl_market)
	RelativeLayout marketButton;
	@InjectView(R.id.rl_share)
	RelativeLayout shareButton;
	/**
	 * The Weibo client and auth handler are created only when a Weibo click finds no valid token.
	 */
	private com.weibo.sdk.android.Weibo weiboClient;
	private com.weibo.sdk.android.b.AuthHandler weiboAuth;
	private com.tencent.mm.opensdk.openapi.IWXAPI wxApi;
	com.tencent.tauth.Tencent qqApi;
	/**
	 * Must be set before saveShareImage or showShareImageDialog runs; only the Weibo and
	 * system-share clicks assign it.
	 */
	private File shareImageFile = null;
	Bundle shareParams = null;
	Handler handler = new MessageLogHandler(this);
	Runnable sharePostTask = new SendMessageRunnable(this);

	final void shareToQQ(Bundle params) {
		// Results of the QQ share are reported through a toast listener.
		qqApi.shareToQQ(this, params, new ShareToastListener(this));
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.fragment_share_view);
		weiboButton.setOnClickListener(this);
		qqButton.setOnClickListener(this);
		wechatButton.setOnClickListener(this);
		marketButton.setOnClickListener(this);
		shareButton.setOnClickListener(this);
		String wxKey = AppUtils.getMetaValue(this, "wx_api_key");
		// The same meta-data key both creates the WeChat API object and registers the app with it.
		wxApi = com.tencent.mm.opensdk.openapi.WXAPIFactory.createWXAPI(this,
				wxKey, true);
		wxApi.registerApp(wxKey);
		qqApi = com.tencent.tauth.Tencent.createInstance(AppUtils.getMetaValue(this, "qq_api_key"),
				getApplicationContext());
	}

	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		ActionBar actionBar = getSupportActionBar();
		actionBar.setDisplayOptions(ActionBar.DISPLAY_SHOW_CUSTOM,
				ActionBar.DISPLAY_SHOW_CUSTOM | ActionBar.DISPLAY_SHOW_TITLE
						| ActionBar.DISPLAY_SHOW_HOME);
		// A custom bar with a title and a done button that finishes the activity.
		actionBar.setCustomView(R.layout.actionbar_done);

		TextView titlebar = (TextView) actionBar.getCustomView()
				.findViewById(R.id.tv_title);
		titlebar.setText(getString(R.string.menu_share));

		actionBar.getCustomView().findViewById(R.id.bt_done)
				.setOnClickListener(new FinishActivityClickListener(this));
		return super.onCreateOptionsMenu(menu);
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.rl_weibo: {

			// saveShareImage writes PNG data into this fixed path; the tmp directory is not
			// created here.
			shareImageFile = new File(Environment.getExternalStorageDirectory()
					+ "/superTask/tmp/" + "weiboShare.jpg");
			com.weibo.sdk.android.Oauth2AccessToken token = AccessTokenStore.readAccessToken(this);
			// Authorization is started when the stored token is empty or its session is no longer
			// valid; otherwise the upload dialog opens directly.
			if (token.getToken().equals("") || !token.isSessionValid()) {
				weiboClient = com.weibo.sdk.android.Weibo.getInstance("YOUR_WEIBO_APP_KEY",
						"http://app.example");
				weiboAuth = new com.weibo.sdk.android.b.AuthHandler(this, weiboClient);
				weiboAuth.authorize(new WeiboAuthListener(this));
			} else {
				showShareImageDialog();
			}
		}

			break;
		case R.id.rl_qq: {
			com.lanvarix.superTask.util.AccessToken qqToken = QqTokenStore
					.readAccessToken(this);
			// Expiry is compared with the current milliseconds, so the stored value is used as an
			// absolute time; a difference of zero or less means expired and triggers login with
			// the listed permission scopes.
			if (qqToken.getToken().equals("")
					|| (qqToken.getExpiresIn() - System
							.currentTimeMillis()) <= 0) {
				QqLoginListener qqLoginListener = new QqLoginListener(this);
				qqApi.login(
						this,
						"get_user_info,get_simple_userinfo,get_user_profile,get_app_friends,"
								+ "add_share,add_topic,list_album,upload_pic,add_album,set_user_face,get_vip_info,get_vip_rich_info,"
								+ "get_intimate_friends_weibo,match_nick_tips_weibo", qqLoginListener);
			} else {
				showShareChooser();
			}

		}
			break;
		case R.id.rl_wechat:
			shareToWeChat();
			break;
		case R.id.rl_share: {
			shareImageFile = new File(Environment.getExternalStorageDirectory()
					+ "/superTask/tmp/" + "weiboShare.jpg");
			Intent intent = new Intent(android.content.Intent.ACTION_SEND);
			intent.setType("image/*");
			// The image is written before its file URI is attached, so the receiving app finds the
			// file present.
			saveShareImage();
			intent.putExtra(Intent.EXTRA_STREAM, Uri.fromFile(shareImageFile));

			intent.putExtra(Intent.EXTRA_TEXT,

			String.format(getString(R.string.share_content)));
			startActivity(Intent.createChooser(intent,
					getString(R.string.share_header)));
		}

			break;
		case R.id.rl_market: {
			DefaultMarket market = new DefaultMarket();
			Intent intent = new Intent(Intent.ACTION_VIEW, market.getMarketURI(this));
			startActivity(intent);
		}
			break;
		default:
			break;
		}
	}

	private void shareToWeChat() {
		Bitmap bmp = BitmapFactory.decodeResource(getResources(),
				R.drawable.icon_app);
		byte[] thumb = AppUtils.bmpToByteArray(bmp, false, 100);
		// Holds the first encoded size and is never updated; the loop compares each new result
		// against it.
		int length = thumb.length;
		int quality = 60;
		boolean withAlpha = false;
		// shrink the thumbnail until it fits the 32 KB limit
		while (thumb.length > 32 * 1024) {
			if (!withAlpha) {
				quality -= 10;
				thumb = AppUtils.bmpToByteArray(bmp, false, quality);
			} else {
				thumb = AppUtils.bmpToByteArray(bmp, false, quality,
						Bitmap.CompressFormat.PNG);
				quality -= 10;
			}
			if (length == thumb.length) {
				withAlpha = true;
				quality = 60;
			}
		}
		WXWebpageObject webpage = new WXWebpageObject();
		webpage.webpageUrl = getString(R.string.help_url_wx);
		WXMediaMessage msg = new WXMediaMessage(webpage);
		msg.title = getString(R.string.app_name);
		msg.description = getString(R.string.share_content);
		msg.thumbData = thumb;
		com.tencent.mm.opensdk.modelmsg.SendMessageToWX.Req req = new com.tencent.mm.opensdk.modelmsg.SendMessageToWX.Req();
		// The millisecond suffix gives each request its own transaction id.
		req.transaction = "webpage" + System.currentTimeMillis();
		req.message = msg;
		// The timeline scene posts to the user's shared feed rather than to a single chat.
		req.scene = com.tencent.mm.opensdk.modelmsg.SendMessageToWX.Req.WXSceneTimeline;
		wxApi.sendReq(req);
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// Once a Weibo auth handler exists, every result goes to it and QQ no longer receives
		// results in this activity.
		if (weiboAuth != null) {
			weiboAuth.authorizeCallBack(requestCode, resultCode, data);
		} else if (qqApi != null) {
			qqApi.onActivityResult(requestCode, resultCode, data);
		}
	}

	final void showShareChooser() {
		ShareDialog dialog = new ShareDialog(this,
				new ShareTypeDialogListener(this));
		dialog.show();
	}

	final void showShareImageDialog() {
		WeiboUploadDialog dialog = new WeiboUploadDialog(this);
		dialog.setListener(new WeiboRequestListener(this));
		// The icon is saved before the path is handed to the dialog, so the upload reads an
		// existing file; the preview image is set after show.
		saveShareImage();
		dialog.setFilePath(shareImageFile.getPath());
		dialog.show();
		dialog.setShareImage(getResources().getDrawable(R.drawable.icon_app));
	}

	private void saveShareImage() {
		FileOutputStream out = null;
		try {
			out = new FileOutputStream(shareImageFile);
			Drawable d = getResources().getDrawable(R.drawable.icon_app);
			// The icon drawable is cast to BitmapDrawable and encoded losslessly as PNG, so the
			// quality argument has no effect.
			Bitmap bitmap = ((BitmapDrawable) d).getBitmap();
			bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
			out.flush();
		} catch (IOException e) {
			e.printStackTrace();
		} finally {
			if (out != null) {
				try {
					out.close();
				} catch (IOException e) {
					e.printStackTrace();
				}
			}
		}
	}

}
