/*
 * Passes the file's path to BitmapUtils.compressImageUpload and wraps the returned path in a File.
 */
package com.obsalin.app.thirdpartyservice;

import com.obsalin.app.stadiumslease.utils.BitmapUtils;

import java.io.File;

public class GraphicHelper {

    /**
     * 压缩图片，返回压缩后的文件
     */
    public static File compress(File file) {
        return new File(BitmapUtils.compressImageUpload(file.getPath()));
    }
}
