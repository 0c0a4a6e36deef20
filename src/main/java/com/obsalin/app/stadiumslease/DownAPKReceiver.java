/*
 * A broadcast receiver with a private helper that starts the system package installer for an APK
 * file named by a URI string.
 */
package com.obsalin.app.stadiumslease;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.support.v4.content.FileProvider;

import java.io.File;

public class DownAPKReceiver extends BroadcastReceiver {


    @Override
    public void onReceive(Context context, Intent intent) {
    }

    private void openAPK(String uriString, Context context) {
        Uri uri = Uri.parse(uriString);
        // The file is built from the URI's path part only, so the scheme and authority of the
        // string are dropped.
        File file = new File(uri.getPath());
        String path = file.getAbsolutePath();
        uri = null;
        Intent install = new Intent(Intent.ACTION_VIEW);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            uri = FileProvider.getUriForFile(context,
                    "com.obsalin.app.stadiumslease",
                    new File(path));
            //添加这一句表示对目标应用临时授权该Uri所代表的文件
            install.setFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        } else {
            uri = Uri.fromFile(file);
        }
        // This MIME type is what routes the intent to the package installer.
        install.setDataAndType(uri, "application/vnd.android.package-archive");
        context.startActivity(install);

    }


}
