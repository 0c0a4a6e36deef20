/*
 * Downloads one image off the main thread and hands the decoded Bitmap, or null, to a callback
 * together with the view it was started for. The URL is read from the view's tag at construction,
 * so the tag must be set first; with no tag, getTag() returns null and the constructor throws
 * NullPointerException. doInBackground delegates to the static downloader, and onPostExecute
 * reports back on the main thread.
 */
package com.obsalin.app.net.utils;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.AsyncTask;
import android.view.View;

import java.io.BufferedInputStream;
import java.io.IOException;
import java.net.HttpURLConnection;
import java.net.MalformedURLException;
import java.net.URL;

/**
 * 说明：加载图片
 */
public class LoadBitmapTask extends AsyncTask<Void, Bitmap, Bitmap> {
    private View imageView;
    private String url;
    private LoadBitmapCallBack callBack;

    public LoadBitmapTask(LoadBitmapCallBack callBack, View view) {
        this.imageView = view;
        this.url = view.getTag().toString();
        this.callBack = callBack;

    }

    /**
     * 根据url直接从网络上获取图片，但是不能在主线程中调用，所以要新开一个子线程“AsyncTask”。
     */
    public static Bitmap downloadBitmapFromUrl(String urlString) {
        HttpURLConnection urlConnection = null;
        BufferedInputStream in = null;
        Bitmap bitmap = null;
        try {
            URL url = new URL(urlString);
            urlConnection = (HttpURLConnection) url.openConnection();
            in = new BufferedInputStream(urlConnection.getInputStream(), 8 * 1024);
            // decodeStream gives null for data it cannot decode, and every exception above is
            // swallowed, so all failures end as a null result.
            bitmap = BitmapFactory.decodeStream(in);
        } catch (MalformedURLException e) {
        } catch (IOException e) {
        } finally {
            try {
                if (in != null) {
                    in.close();
                }
                if (urlConnection != null) {
                    urlConnection.disconnect();
                }
            } catch (IOException e) {
                // a failed close discards the result
                return null;
            }
        }
        return bitmap;
    }

    @Override
    protected Bitmap doInBackground(Void... arg0) {
        return downloadBitmapFromUrl(url);
    }

    /** A failed load still calls back, with a null bitmap, so the caller is never left waiting. */
    @Override
    protected void onPostExecute(Bitmap bitmap) {
        if (bitmap == null) {
            // The toast shows for any null, whatever the cause, not only for oversized images.
            ToastUtil.toastText("图片过大加载失败");
        }
        callBack.callBitmap(imageView, bitmap);
    }

    public interface LoadBitmapCallBack {
        public void callBitmap(View view, Bitmap bitmap);
    }
}
