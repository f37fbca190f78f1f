/*
 * Title-less dialog for posting text with an image file through the StatusesAPI of the Weibo SDK.
 * onCreate reads the stored access token and creates the API only when its session is valid. It
 * then gives the share button an UploadClickListener, which on click reads editText, filePath,
 * listener and statusesApi from this dialog.
 */
package com.lanvarix.superTask.ui.dialog;

import android.app.Dialog;
import android.content.Context;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.Window;
import android.widget.EditText;
import android.widget.ImageView;

import com.weibo.sdk.android.Oauth2AccessToken;
import com.weibo.sdk.android.api.StatusesAPI;
import com.weibo.sdk.android.net.RequestListener;
import com.lanvarix.superTask.R;
import com.lanvarix.superTask.util.AccessTokenStore;
import com.lanvarix.superTask.util.AppUtils;

/**
 * @Description: 互联网分享弹出对话窗口
 * 
 */
public final class WeiboUploadDialog extends Dialog  {
	
	/**
	 * Stays null without a valid session, and the click listener then skips the upload.
	 */
	StatusesAPI statusesApi;
    RequestListener listener;
    public WeiboUploadDialog(Context context) {
        super(context);
        this.context = context;
    }
    
    String filePath;
    
    private Context context ;
    
    
    private ImageView imageView ;
    
    
    EditText editText;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.toolbar_weibo_upload);
        imageView = (ImageView) findViewById(R.id.shareimage);
        editText = (EditText) findViewById(R.id.upload_text);
        editText.setEnabled(true);
        Oauth2AccessToken accessToken = AccessTokenStore.readAccessToken(context);
        if(accessToken.isSessionValid()){
            statusesApi = new StatusesAPI(accessToken);
        }
        findViewById(R.id.btn_share).setOnClickListener(new UploadClickListener(this));
    }

	/**
	 * imageView and editText are assigned in onCreate, so these setters need the dialog created
	 * first, for example by show().
	 */
	public void setShareImage(Drawable drawable) {
		AppUtils.setBackgroudDraw(imageView, drawable);
	}
	
	public void setEditText(String contents) {
    	editText.setText(contents);
    }
	
	/**
	 * The listener and the file path are only stored here; they are used at the next share click.
	 */
	public void setListener(RequestListener listener){
		this.listener = listener;
	}
	
	public void setFilePath(String filePath){
		this.filePath = filePath;
	}
  
   
}
