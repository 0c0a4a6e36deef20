/*
 * Turns a picked image Uri into a file path: file Uris give their path directly, content Uris are
 * asked for the media DATA column, and anything still unresolved is copied into the app cache
 * directory. saveFile writes a bitmap as JPEG and returns its path, or null on failure.
 */
package com.obsalin.app.stadiumslease.utils;

import android.content.Context;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.net.Uri;
import android.provider.MediaStore;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

public class GetPathFromUri {

    /**
     * Uri转文件路径；查不到路径的内容（文档选择器等）复制到缓存目录后返回其路径
     */
    public static String getPath(Context context, Uri uri) {
        // A file Uri carries the path itself, so no resolver query is needed.
        if ("file".equalsIgnoreCase(uri.getScheme())) {
            return uri.getPath();
        }
        Cursor cursor = null;
        try {
            cursor = context.getContentResolver().query(uri, new String[]{MediaStore.Images.Media.DATA}, null, null, null);
            // A missing row, a null column or a thrown query all fall through to the copy step
            // below.
            if (cursor != null && cursor.moveToFirst() && cursor.getString(0) != null) {
                return cursor.getString(0);
            }
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            if (cursor != null) {
                cursor.close();
            }
        }
        // The timestamp gives each copy its own file name; copies are not removed here.
        File file = new File(context.getCacheDir(), "select_" + System.currentTimeMillis() + ".jpg");
        try {
            InputStream in = context.getContentResolver().openInputStream(uri);
            OutputStream out = new FileOutputStream(file);
            byte[] buffer = new byte[8192];
            int len;
            while ((len = in.read(buffer)) != -1) {
                out.write(buffer, 0, len);
            }
            in.close();
            out.close();
            return file.getPath();
        } catch (Exception e) {
            e.printStackTrace();
            // null means neither the lookup nor the copy produced a file.
            return null;
        }
    }

    /**
     * 保存图片到dir/fileName，返回保存的路径
     */
    public static String saveFile(Bitmap bitmap, String dir, String fileName) {
        File file = new File(dir, fileName);
        try {
            // Creates missing parent folders so the output stream can open.
            file.getParentFile().mkdirs();
            FileOutputStream out = new FileOutputStream(file);
            // Always JPEG at quality 100, whatever extension fileName has.
            bitmap.compress(Bitmap.CompressFormat.JPEG, 100, out);
            out.close();
            return file.getPath();
        } catch (IOException e) {
            e.printStackTrace();
            return null;
        }
    }
}
