/*
 * Downloads an image URL into the activity's image folder off the UI thread, then attaches it to
 * PicTaskNewActivity on the UI thread. downloadImage copies the stream to a new .jpg named by
 * timestamp and returns either the file's path or one of two error tokens. onPostExecute turns a
 * token into an error message, or adds the thumbnail and an ImageItem for the path. As a side
 * effect the activity's pendingImageUri is set, and it is read back to produce the returned path.
 */
package com.lanvarix.superTask.activity;

import android.net.Uri;
import android.os.AsyncTask;

import com.lanvarix.superTask.R;
import com.lanvarix.superTask.resource.model.ImageItem;
import com.lanvarix.superTask.util.AppUtils;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.MalformedURLException;
import java.net.URL;
import java.net.URLConnection;

final class RemoteImageDownloadTask extends AsyncTask {

    final PicTaskNewActivity activity;
    final String url;

    RemoteImageDownloadTask(PicTaskNewActivity activity, String url) {
        this.activity = activity;
        this.url = url;
    }

    @Override
    protected Object doInBackground(Object params[]) {
        return downloadImage();
    }

    @Override
    protected void onPostExecute(Object res) {
        // downloadImage always returns a String, so the cast holds; both error tokens are checked
        // before the result is treated as a path.
        String result = (String) res;
        if (result.equals("image_url_error"))
            AppUtils.showError(activity, activity.getString(R.string.error_wrong_url));
        else if (result.equals("remote_image_error"))
            AppUtils.showError(activity, activity.getString(R.string.error_download_image));
        else {
            activity.addImageView(result);
            activity.images.add(new ImageItem(result, 2));
        }
    }

    private String downloadImage() {
        try {
            URL imageUrl = new URL(url);
            URLConnection connection = imageUrl.openConnection();
            connection.setUseCaches(true);
            connection.connect();
            InputStream input = connection.getInputStream();
            // The name is the current time in milliseconds plus ".jpg", so a download at time 1234
            // writes 1234.jpg.
            File tmpFile = new File(activity.imageDir, System.currentTimeMillis() + ".jpg");
            activity.pendingImageUri = Uri.fromFile(tmpFile);
            OutputStream output = new FileOutputStream(tmpFile);
            try {
                byte data[] = new byte[2048];
                int count;
                // read returns -1 at the end of the stream, which ends the loop; each chunk is
                // written with its exact count, so a short final buffer is copied correctly.
                while ((count = input.read(data, 0, data.length)) >= 0) {
                    output.write(data, 0, count);
                }
            } finally {
                // The file and the download stream are closed even when the copy throws, and the
                // IOException still reaches the catch below.
                output.close();
                input.close();
            }
        } catch (MalformedURLException e) {
            e.printStackTrace();
            return "image_url_error";
        } catch (IOException e) {
            e.printStackTrace();
            return "remote_image_error";
        }
        // Reached only after a complete copy; the local path held in pendingImageUri becomes the
        // result.
        return activity.pendingImageUri.getPath();
    }
}
