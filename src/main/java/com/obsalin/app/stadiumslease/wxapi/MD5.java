/*
 * Returns the lowercase hex MD5 of the bytes, or null when MD5 isn't available.
 */
package com.obsalin.app.stadiumslease.wxapi;

import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

public class MD5 {

    public static String getMessageDigest(byte[] buffer) {
        try {
            StringBuilder builder = new StringBuilder();
            for (byte b : MessageDigest.getInstance("MD5").digest(buffer)) {
                // The mask gives 0..255 and %02x pads: byte -1 becomes "ff", 10 becomes "0a", so
                // 16 bytes give 32 characters.
                builder.append(String.format("%02x", b & 0xff));
            }
            return builder.toString();
        } catch (NoSuchAlgorithmException e) {
            return null;
        }
    }
}
