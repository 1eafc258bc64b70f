/*
 * Runs one blocking GET or POST over HttpURLConnection on the calling thread and reports the
 * outcome through a ResponseHandler. execute opens a configured connection, signals start, writes
 * a UTF-8 JSON body for POST, and lets the handler read the response. Any exception becomes a
 * failure, and in every case the connection is disconnected and finish is signalled. Headers added
 * through addHeaders go on every later request from the same client.
 */
package news.http;

import java.io.IOException;
import java.io.OutputStream;
import java.io.UnsupportedEncodingException;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.Map;

/**
 * 对HttpURLConnection的一个简单封装,用来处理简单的get post 请求
 */
public class HttpClient {

    /** 连接超时的毫秒数据 */
    private int connectTimeout = 10000;

    /** 读取超时的毫秒数 */
    private int readTimeout = 10000;

    /** 是否支持跳转 */
    private boolean followRedirects = true;

    /** 请求头信息 */
    private Map<String, String> headers;

    /**
     * 创建一个HttpURLConnection
     *
     * @param url    连接地址
     * @param method 连接方式
     */
    private HttpURLConnection openConnection2(String url, HttpMethod method) throws IOException {
        URL url2 = new URL(url);
        HttpURLConnection conn = (HttpURLConnection) url2.openConnection();
        conn.setConnectTimeout(connectTimeout); // 设置连接超时
        conn.setReadTimeout(readTimeout); // 设置读取数据超时
        conn.setUseCaches(false); // 不使用缓存
        conn.setInstanceFollowRedirects(followRedirects);
        conn.setRequestMethod(method.toString());
        conn.setDoInput(true);
        // Iterating a Collections.synchronizedMap needs a manual lock on the map, or a concurrent
        // addHeaders could break the loop.
        synchronized (headers) {
            for (Map.Entry<String, String> header : headers.entrySet()) {
                conn.setRequestProperty(header.getKey(), header.getValue());
            }
        }
        return conn;
    }

    /**
     * @param s 要转换的字符串
     * @return 指定字符串UTF8编码的字节数组
     */
    private byte[] toUtf8Bytes(String s) {
        byte[] result;
        // A null body is sent as zero bytes, giving Content-Length 0.
        if (s == null) {
            s = "";
        }
        try {
            // Length is counted in bytes, not characters: "héllo" encodes to 6 bytes.
            result = s.getBytes("utf-8");
        } catch (UnsupportedEncodingException e) {
            throw new RuntimeException("Encoding not supported: " + "utf-8", e);
        }
        return result;
    }

    /**
     * @param url     连接的地址
     * @param method  连接的方式
     * @param body    发送的数据
     * @param handler 结果的封装
     */
    public void execute(String url, HttpMethod method, String body, ResponseHandler handler) {
        HttpURLConnection conn = null;
        try {
            conn = openConnection2(url, method);
            // Start is signalled only after the connection opens, so a malformed URL yields
            // failure and finish with no start.
            handler.sendStart();
            if (method == HttpMethod.POST) {
                byte[] data = toUtf8Bytes(body);
                conn.setDoOutput(true);
                conn.setRequestProperty("Content-Type", "application/json;charset=utf-8");
                conn.setRequestProperty("Content-Length", Long.toString(data.length));
                // Fixed-length mode streams the body without buffering it and requires exactly
                // data.length bytes to be written.
                conn.setFixedLengthStreamingMode(data.length);
                OutputStream out = conn.getOutputStream();
                out.write(data);
                out.flush();
                out.close();
            }
            handler.handleResponse(conn);
        } catch (Exception e) {
            handler.sendFailure(e);
        } finally {
            // conn stays null when opening fails, hence the check; finish is still sent.
            if (conn != null) {
                conn.disconnect();
            }
            handler.sendFinish();
        }
    }

    /**
     * @param headers 需要设置的请求头信息
     */
    public void addHeaders(Map<String, String> headers) {
        if (headers != null && headers.size() > 0) {
            // putAll replaces values for keys already present and keeps insertion order for new
            // ones.
            this.headers.putAll(headers);
        }
    }

    public HttpClient() {
        headers = Collections.synchronizedMap(new LinkedHashMap<String, String>());
    }

}
