/*
 * Tests the share screen's targets: WeChat, Weibo, QQ, the store page, the system share sheet and
 * the done button. The WeChat test wraps the activity's private SDK handle in a dynamic proxy that
 * records the request it sends and still passes every call through to the real SDK. The Weibo and
 * QQ tests first tap with no stored token to get the sign-in error toast, then store a token and
 * tap again to reach the upload dialog and its failure toast. tap() and idle() drain the main
 * looper after each click so toasts and dialogs are in place.
 */
package com.lanvarix.superTask.settings;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.net.Uri;
import android.os.Looper;

import com.lanvarix.superTask.R;
import com.lanvarix.superTask.activity.ShareActivity;
import com.lanvarix.superTask.ui.dialog.WeiboUploadDialog;
import com.lanvarix.superTask.util.AccessTokenStore;
import com.lanvarix.superTask.util.QqTokenStore;
import com.tencent.mm.opensdk.modelmsg.SendMessageToWX;
import com.tencent.mm.opensdk.modelmsg.WXWebpageObject;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.weibo.sdk.android.Oauth2AccessToken;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.lang.reflect.Field;
import java.lang.reflect.Proxy;
import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class ShareTest {
	private ShareActivity share;

	@Before
	public void openShare() {
		share = Robolectric.buildActivity(ShareActivity.class).setup().get();
		idle();
	}

	private static void idle() {
		shadowOf(Looper.getMainLooper()).idle();
	}

	private void tap(int id) {
		share.findViewById(id).performClick();
		idle();
	}

	@Test
	public void weChatSendsTheWebPageToTheTimelineThroughTheSdk() throws Exception {
		// Reflection reaches the private "wxApi" field, so renaming that field breaks this test.
		Field field = ShareActivity.class.getDeclaredField("wxApi");
		field.setAccessible(true);
		final IWXAPI sdk = (IWXAPI) field.get(share);
		final List<Object> sent = new ArrayList<Object>();
		// The proxy records the first argument of every sendReq call and forwards all calls to the
		// original SDK object unchanged.
		field.set(share, Proxy.newProxyInstance(IWXAPI.class.getClassLoader(), new Class<?>[] { IWXAPI.class },
				(proxy, method, args) -> {
					if (method.getName().equals("sendReq")) {
						sent.add(args[0]);
					}
					return method.invoke(sdk, args);
				}));
		tap(R.id.rl_wechat);
		// Takes the first recorded request; if the tap sent nothing, this throws
		// IndexOutOfBoundsException.
		SendMessageToWX.Req req = (SendMessageToWX.Req) sent.get(0);
		assertTrue(req.checkArgs());
		assertEquals(SendMessageToWX.Req.WXSceneTimeline, req.scene);
		assertEquals(share.getString(R.string.app_name), req.message.title);
		assertEquals(share.getString(R.string.help_url_wx), ((WXWebpageObject) req.message.mediaObject).webpageUrl);
		// The thumbnail must be at most 32 × 1024 = 32,768 bytes.
		assertTrue(req.message.thumbData.length <= 32 * 1024);
	}

	@Test
	public void weiboSignInAndUploadReportTheirFailures() {
		tap(R.id.rl_weibo);
		// With no token stored, the toast is the error string followed by " : " and then the
		// failure detail.
		assertTrue(ShadowToast.getTextOfLatestToast().startsWith(share.getString(R.string.ShareToSinaWeibo_error) + " : "));

		// Storing a token with expiry "3600" lets the next tap open the upload dialog instead of
		// signing in.
		AccessTokenStore.keepAccessToken(share, new Oauth2AccessToken("token", "3600"));
		tap(R.id.rl_weibo);
		Dialog upload = ShadowDialog.getLatestDialog();
		// The send is expected to fail in the test environment: the dialog must close and a
		// send_failed toast must appear.
		upload.findViewById(R.id.btn_share).performClick();
		idle();
		assertFalse(upload.isShowing());
		assertTrue(ShadowToast.getTextOfLatestToast().startsWith(share.getString(R.string.send_failed) + " : "));
	}

	@Test
	public void weiboUploadWithoutSignInSendsNothing() {
		// The dialog is built directly with no token stored; pressing share only has to close it.
		WeiboUploadDialog upload = new WeiboUploadDialog(share);
		upload.show();
		upload.findViewById(R.id.btn_share).performClick();
		assertFalse(upload.isShowing());
	}

	@Test
	public void qqSignInAndShareReportTheirFailures() throws InterruptedException {
		tap(R.id.rl_qq);
		assertTrue(ShadowToast.getTextOfLatestToast().startsWith(share.getString(R.string.auth_error) + "code:"));

		// Stores a token, an openid and an expiry so that the next tap opens the share dialog.
		QqTokenStore.keepAccessToken(share, "token", "openid", "3600");
		tap(R.id.rl_qq);
		ShadowDialog.getLatestDialog().findViewById(R.id.btn_share).performClick();
		String failed = share.getString(R.string.send_failed) + " code:";
		// the share runs on a worker thread and reports back on the main thread
		for (int i = 0; i < 500 && !ShadowToast.getTextOfLatestToast().startsWith(failed); i++) {
			Thread.sleep(10);
			idle();
		}
		assertTrue(ShadowToast.getTextOfLatestToast().startsWith(failed));
	}

	@Test
	public void marketSystemShareAndDoneButton() {
		tap(R.id.rl_market);
		Intent market = shadowOf(share).getNextStartedActivity();
		assertEquals(Intent.ACTION_VIEW, market.getAction());
		// The store intent must name this app's own package.
		assertEquals("market://details?id=" + share.getPackageName(), market.getDataString());

		tap(R.id.rl_share);
		Intent chooser = shadowOf(share).getNextStartedActivity();
		assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
		assertEquals(share.getString(R.string.share_header), chooser.getStringExtra(Intent.EXTRA_TITLE));
		Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
		assertEquals("image/*", send.getType());
		assertEquals(share.getString(R.string.share_content), send.getStringExtra(Intent.EXTRA_TEXT));
		// The shared image is expected at a path ending in "/superTask/tmp/weiboShare.jpg".
		assertTrue(((Uri) send.getParcelableExtra(Intent.EXTRA_STREAM)).getPath().endsWith("/superTask/tmp/weiboShare.jpg"));

		// The done button lives in the action bar's custom view, and pressing it finishes the
		// screen.
		share.getSupportActionBar().getCustomView().findViewById(R.id.bt_done).performClick();
		assertTrue(share.isFinishing());
	}
}
