/*
 * Uploads one or more image files to the upload endpoint as a single multipart POST on an
 * AsyncTask. It then reports the parsed UpImage, or an error, through the HttpCallback on the main
 * thread. The string and single-file entry points all wrap their input into a File array for the
 * array overload. The request URL is signed from the current MyID via SignUtils, and UserToken and
 * MyID are also sent as headers, so both must be set before uploading.
 */
package com.obsalin.app.stadiumslease.login;

import android.os.AsyncTask;

import com.obsalin.app.net.Constant;
import com.obsalin.app.net.HttpCallback;
import com.obsalin.app.net.JSON;
import com.obsalin.app.net.utils.SignUtils;

import java.io.ByteArrayOutputStream;
import java.io.DataOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.MalformedURLException;
import java.net.URL;
import java.util.HashMap;
import java.util.Map;
import java.util.UUID;

public class UploadImage {

    public static void uplodimg(String imgurl, HttpCallback<UpImage> httpCallback) {
        uplodimg(new File(imgurl), httpCallback);
    }

    public static void uplodimgs(String path, HttpCallback<UpImage> httpCallback) {
        // Splits a comma-separated path list; for example, "a.jpg,b.jpg" gives two files sent in
        // one request.
        String[] s = path.split("\\,");
        File[] files = new File[s.length];
        for (int i = 0; i < s.length; i++) {
            files[i] = new File(s[i]);
        }
        uplodimg(files, httpCallback);
    }

    public static void uplodimg(File imgfile, HttpCallback<UpImage> httpCallback) {
        uplodimg(new File[]{imgfile}, httpCallback);
    }

    public static void uplodimg(final File[] imgfile, final HttpCallback<UpImage> httpCallback) {
        AsyncTask<String, String, String> asyncTask = new AsyncTask<String, String, String>() {
            @Override
            protected String doInBackground(String... strings) {
                // A random UUID serves as the multipart boundary, so it is practically never found
                // inside the file bytes.
                String BOUNDARY = UUID.randomUUID().toString();
                String result = null;
                try {
                    Map<String, String> params = new HashMap<>();
                    params.put("myid", Constant.MyID);
                    URL url = new URL(SignUtils.md5sing("https://server.example/api/upload", params));
                    HttpURLConnection uc = (HttpURLConnection) url.openConnection();
                    // The connection waits up to 10 s to connect and up to 5 s for each read.
                    uc.setConnectTimeout(10000);
                    uc.setReadTimeout(5000);
                    uc.setRequestMethod("POST");
                    uc.setDoInput(true);
                    uc.setDoOutput(true);
                    uc.setUseCaches(false);
                    uc.setRequestProperty("Charset", "utf-8");
                    uc.setRequestProperty("connection", "keep-alive");
                    uc.setRequestProperty("Content-Type", "multipart/form-data;boundary=" + BOUNDARY);

                    uc.setRequestProperty("usertoken", Constant.UserToken);
                    uc.setRequestProperty("tokenmyid", Constant.MyID);

                    uc.connect();

                    DataOutputStream ops = new DataOutputStream(uc.getOutputStream());
                    // Each file becomes its own part under the same field name apifile, carrying
                    // its file name, and its bytes are followed by CRLF before the next boundary.
                    for (int i = 0; i < imgfile.length; i++) {
                        StringBuffer sb = new StringBuffer();
                        sb.append("--").append(BOUNDARY).append("\r\n");
                        sb.append("Content-Disposition: form-data; name=\"apifile\"; filename=\"" + imgfile[i].getName() + "\"" + "\r\n");
                        sb.append("Content-Type: application/octet-stream; charset=" + "utf-8" + "\r\n").append("\r\n");
                        ops.write(sb.toString().getBytes());
                        // Copies the file into the request body in 1024-byte chunks.
                        InputStream fis = new FileInputStream(imgfile[i]);
                        int bytes = 0;
                        byte[] bufferOut = new byte[1024];
                        while ((bytes = fis.read(bufferOut)) != -1) {
                            ops.write(bufferOut, 0, bytes);
                        }
                        fis.close();
                        ops.write("\r\n".getBytes());
                    }
                    // The boundary followed by two dashes closes the multipart body after the last
                    // part.
                    ops.write(("--" + BOUNDARY + "--" + "\r\n").getBytes());
                    ops.flush();

                    // Any status other than 200, and any IO failure caught below, leaves result
                    // null, which onPostExecute reports as an upload error.
                    if (uc.getResponseCode() == 200) {
                        InputStream in = uc.getInputStream();
                        ByteArrayOutputStream response = new ByteArrayOutputStream();
                        int ss;
                        while ((ss = in.read()) != -1) {
                            response.write(ss);
                        }
                        result = response.toString("UTF-8");
                        System.out.println(result);
                    } else {
                        result = null;
                    }
                } catch (MalformedURLException e) {
                    e.printStackTrace();
                } catch (IOException e) {
                    e.printStackTrace();
                }
                return result;
            }

            @Override
            protected void onPostExecute(String s) {
                super.onPostExecute(s);
                // Null or empty text means failure. Otherwise the body is parsed and accepted when
                // rsscode is null, "100" or "0"; any other code is reported as an error.
                if (s == null || s.equals("")) {
                    httpCallback.onError("上传失败");
                } else {
                    UpImage upImage = JSON.tofrom(s, UpImage.class);
                    if (upImage.getRsscode() == null || upImage.getRsscode().equals("100") || upImage.getRsscode().equals("0")) {
                        httpCallback.onSuccess(upImage);
                    } else {
                        httpCallback.onError("上传失败");
                    }
                }
            }
        };
        asyncTask.execute();
    }

}
