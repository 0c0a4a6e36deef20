/*
 * Downsamples images so their longer side fits MAX_SIDE. Each entry point first reads only the
 * dimensions, picks a power-of-two sample size, and then decodes. getBitmapFormUri returns the
 * bitmap, while compressImageUpload writes it as a JPEG into the app cache and returns that file's
 * path.
 */
package com.obsalin.app.stadiumslease.utils;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;

import com.obsalin.app.stadiumslease.MYApplication;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;

public class BitmapUtils {

    private static final int MAX_SIDE = 1280;

    /**
     * 按Uri读取图片，大图按比例缩小
     */
    public static Bitmap getBitmapFormUri(Activity activity, Uri uri) throws IOException {
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inJustDecodeBounds = true;
        // This first pass reads only the bounds. Decoding consumes the stream, so it is closed and
        // opened again below.
        InputStream input = activity.getContentResolver().openInputStream(uri);
        BitmapFactory.decodeStream(input, null, options);
        input.close();
        options.inSampleSize = sampleSize(options);
        options.inJustDecodeBounds = false;
        input = activity.getContentResolver().openInputStream(uri);
        Bitmap bitmap = BitmapFactory.decodeStream(input, null, options);
        input.close();
        return bitmap;
    }

    /**
     * 压缩要上传的图片到缓存目录，返回压缩后文件的路径（图片读不出时返回原路径）
     */
    public static String compressImageUpload(String path) {
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(path, options);
        options.inSampleSize = sampleSize(options);
        options.inJustDecodeBounds = false;
        Bitmap bitmap = BitmapFactory.decodeFile(path, options);
        // If the image cannot be read, the input path is returned unchanged.
        if (bitmap == null) {
            return path;
        }
        // The name comes from the path's hash, so compressing the same path again overwrites the
        // same cache file.
        File file = new File(MYApplication.getMcontext().getCacheDir(), "upload_" + Integer.toHexString(path.hashCode()) + ".jpg");
        try {
            FileOutputStream out = new FileOutputStream(file);
            // Written as JPEG at quality 80; if writing fails, the original path is returned.
            bitmap.compress(Bitmap.CompressFormat.JPEG, 80, out);
            out.close();
            return file.getPath();
        } catch (IOException e) {
            e.printStackTrace();
            return path;
        } finally {
            // The bitmap is recycled in every case; only the path string is returned.
            bitmap.recycle();
        }
    }

    private static int sampleSize(BitmapFactory.Options options) {
        int sample = 1;
        // The sample size doubles until the longer side fits. For example, 4000 wide gives 4000,
        // 2000, then 1000, so the result is 4. If the size is unknown, outWidth stays at -1, the
        // loop never runs, and the result is 1.
        while (Math.max(options.outWidth, options.outHeight) / sample > MAX_SIDE) {
            sample *= 2;
        }
        return sample;
    }
}
