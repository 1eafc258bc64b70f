/*
 * Worker thread that uploads image files and form fields to ApiUrls.uploadIdCardUrl. run() first
 * compresses the files, then sends every non-empty param both in the query string and as a request
 * header. It streams the files as multipart/form-data and reads a JSON reply. The callback must be
 * a RealnameUploadCallback and is called on this worker thread: with an IdCardVerification when
 * errCode is 0, otherwise with errMsg.
 */
package app.image;

import android.content.Context;
import android.text.TextUtils;

import java.io.BufferedReader;
import java.io.DataOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.Iterator;
import java.util.Map;

import api.ApiUrls;
import app.shop.bean.IdCardVerification;
import json.JsonConverter;
import org.json.JSONObject;
import bindaccount.RealnameUploadCallback;

public class UploadTask extends Thread {
    public final Map files;
    public final Context context;
    public final Map params;
    public final ImageCompressor.ResultCallback callback;

    public UploadTask(Map files, Context context, Map params, ImageCompressor.ResultCallback callback) {
        this.files = files;
        this.context = context;
        this.params = params;
        this.callback = callback;
    }

    @Override
    public void run() {
        super.run();
        // 压缩图片文件
        for (Object key : new java.util.ArrayList<Object>(files.keySet())) {
            if (files.get(key) == null) {
                files.remove(key);
            } else {
                files.put(key, ImageCompressor.compressImage(context, (File) files.get(key)));
            }
        }

        String BOUNDARY = "******";
        String PREFIX = "--", LINEND = "\r\n";
        String MULTIPART_FROM_DATA = "multipart/form-data";

        try {
            // 构建url地址
            StringBuilder url = new StringBuilder(ApiUrls.uploadIdCardUrl);
            url.append("?");
            Iterator iterator = params.keySet().iterator();
            int count = 0;
            // Empty values are removed from params itself, so the header loop below sees only
            // non-empty ones; for example, {a:"1", b:""} gives "?a=1". Every value must be a
            // String, or the cast fails and the catch reports failure.
            while (iterator.hasNext()) {
                Object key = iterator.next();
                String value = (String) params.get(key);
                if (TextUtils.isEmpty(value)) {
                    iterator.remove();
                } else {
                    if (count != 0) {
                        url.append("&");
                    }
                    url.append(key);
                    url.append("=");
                    url.append(value);
                    count++;
                }
            }

            // 获取连接
            URL uri = new URL(url.toString());
            HttpURLConnection conn = (HttpURLConnection) uri.openConnection();
            // Chunked streaming sends the body in 128 KB pieces instead of buffering all of it to
            // learn its length.
            conn.setChunkedStreamingMode(128 * 1024); // 128K
            conn.setDoInput(true);
            conn.setDoOutput(true);
            conn.setUseCaches(false);
            conn.setRequestMethod("POST");
            conn.setRequestProperty("Connection", "Keep-Alive");
            conn.setRequestProperty("Charset", "UTF-8");
            // The same BOUNDARY must open each part, and with a trailing "--" it closes the body.
            conn.setRequestProperty("Content-Type", MULTIPART_FROM_DATA + ";boundary=" + BOUNDARY);
            // 设置请求头
            if (this.params != null) {
                for (Object key : this.params.keySet()) {
                    if (this.params.get(key) != null) {
                        conn.setRequestProperty((String) key, (String) this.params.get(key));
                    }
                }
            }

            DataOutputStream dos = new DataOutputStream(conn.getOutputStream());
            // 发送图片文件数据
            for (Object key : files.keySet()) {
                File file = (File) files.get(key);
                if (file != null && file.exists()) {
                    // Each part is the delimiter, a Content-Disposition naming the field and the
                    // file, a blank line, the raw bytes and a CRLF.
                    dos.writeBytes(PREFIX + BOUNDARY + LINEND);
                    dos.writeBytes("Content-Disposition: form-data; name=\"" + key + "\"; filename=\"" + file.getName()
                            + "\"" + LINEND);
                    dos.writeBytes(LINEND);

                    FileInputStream fis = new FileInputStream(file);
                    byte[] buff = new byte[8192];
                    int len = 0;
                    while ((len = fis.read(buff)) != -1) {
                        dos.write(buff, 0, len);
                    }
                    fis.close();
                    dos.writeBytes(LINEND);
                }
            }

            dos.writeBytes(PREFIX + BOUNDARY + PREFIX + LINEND);
            dos.flush();

            // 读取返回数据
            InputStream is = conn.getInputStream(); // 获得返回的输入流
            InputStreamReader isr = new InputStreamReader(is, "utf-8");
            BufferedReader br = new BufferedReader(isr);
            StringBuilder result = new StringBuilder();
            String line = null;
            // readLine drops line breaks, so a reply over several lines is joined into one string
            // before JSON parsing.
            while ((line = br.readLine()) != null) {
                result.append(line);
            }
            br.close();
            is.close();

            JSONObject jb = new JSONObject(result.toString());

            // A missing errCode or data throws JSONException and goes to the catch.
            if (0 == jb.getInt("errCode")) {
                JSONObject json = jb.getJSONObject("data");
                // Json结果解析
                JsonConverter jsonConverter = new JsonConverter();
                IdCardVerification idCard = jsonConverter.fromJson(json.toString(), IdCardVerification.class);
                ((RealnameUploadCallback) callback).onResult(true, idCard, null);
            } else {
                ((RealnameUploadCallback) callback).onResult(false, null, jb.getString("errMsg"));
            }
        } catch (Exception e) {
            ((RealnameUploadCallback) callback).onResult(false, null, null);
            // Bad URLs, I/O errors, HTTP error statuses, JSON errors and cast failures all end up
            // here, after the callback has been given false with a null message.
            e.printStackTrace();
        }
    }
}
