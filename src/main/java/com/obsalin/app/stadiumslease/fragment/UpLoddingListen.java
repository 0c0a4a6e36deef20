/*
 * Callback run when an upload finishes.
 */
package com.obsalin.app.stadiumslease.fragment;

/**上传成功回调监听
 */
public interface UpLoddingListen {
   void upladdingfinish();//上传完成回调
}
