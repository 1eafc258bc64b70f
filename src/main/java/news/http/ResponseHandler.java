/*
 * Base callback for HttpClient requests that moves every result onto one Looper's thread, the main
 * thread unless another Looper is given. The send methods only post messages to an internal
 * Handler. Its handleMessage calls dispatchMessage, which unpacks the payload and calls onStart,
 * onProgress, onSuccess, onFailure or onFinish on that thread. Because all messages share one
 * queue, callbacks arrive in the order they were sent. Subclasses must implement onSuccess and
 * onFailure; the other callbacks default to doing nothing.
 */
package news.http;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;

/**
 * 连接的回调基类,回调默认在主线程中产生
 */
public abstract class ResponseHandler {

    public static class MessageHandler extends Handler {

        /**
         * Every message this handler receives is passed back to the owning ResponseHandler.
         */
        private final ResponseHandler owner;

        /**
         * 构造
         */
        public MessageHandler(ResponseHandler owner, Looper looper) {
            super(looper);
            this.owner = owner;
        }

        @Override
        public void handleMessage(Message msg) {
            owner.dispatchMessage(msg);
        }
    }

    /** 连接成功消息标识 */
    protected static final int MSG_ONSUCCESS = 0;
    /** 连接失败消息标识 */
    protected static final int MSG_ONFAILURE = 1;
    /** 连接结束消息标识 */
    protected static final int MSG_ONFINISH = 2;
    /** 连接开始消息标识 */
    protected static final int MSG_ONSTART = 3;
    /** 进度消息标识 */
    protected static final int MSG_ONPROGRESS = 4;

    /** 处理消息的Handler */
    private Handler handler;

    /** 处理消息的loop */
    private Looper looper = null;

    /**
     * 创建一个handler
     */
    public ResponseHandler() {
        this(null);
    }

    /**
     * 构造
     */
    public ResponseHandler(Looper looper) {
        // A null Looper falls back to the main Looper, so callbacks run on the UI thread by
        // default.
        this.looper = looper == null ? Looper.getMainLooper() : looper;
        handler = new MessageHandler(this, this.looper);
    }

    /**
     * 处理消息分发
     */
    public void dispatchMessage(Message msg) {
        // Each message's obj must match its what code: byte[] for success, Throwable for failure;
        // unknown codes do nothing.
        switch (msg.what) {
            case MSG_ONSUCCESS:
                byte[] data = (byte[]) msg.obj;
                onSuccess(data);
                break;
            case MSG_ONFAILURE:
                Throwable cause = (Throwable) msg.obj;
                onFailure(cause);
                break;
            case MSG_ONFINISH:
                onFinish();
                break;
            case MSG_ONSTART:
                onStart();
                break;
            case MSG_ONPROGRESS:
                // Progress expects an Object[] of two Longs, progress then total; a null or
                // shorter array is ignored.
                Object[] arr = (Object[]) msg.obj;
                if (arr != null && arr.length >= 2) {
                    onProgress((Long) arr[0], (Long) arr[1]);
                }
                break;
        }
    }

    /**
     * 获取回调结果
     */
    public void handleResponse(HttpURLConnection conn) throws IOException {
        int responseCode = conn.getResponseCode();
        long contentLength = conn.getContentLength();
        // Any 2xx status counts as success; e.g. a 404 reads the error stream and reports a
        // Throwable with message "responseCode is 404".
        if (responseCode >= 200 && responseCode < 300) {
            // 连接成功
            byte[] resultData = readStream(conn.getInputStream(), contentLength);
            sendSuccess(resultData);
        } else {
            // 连接失败
            byte[] error = readStream(conn.getErrorStream(), contentLength);
            sendFailure(new Throwable("responseCode is " + responseCode));
        }
    }

    public void onStart() {
    }

    /**
     * @param progress 下载进度
     * @param total    返回数据的总长度
     */
    public void onProgress(long progress, long total) {
    }

    public abstract void onSuccess(byte[] result);

    public abstract void onFailure(Throwable error);

    public void onFinish() {
    }

    /**
     * 读取返回数据
     */
    public byte[] readStream(InputStream is, long contentLength) throws IOException {
        // getErrorStream returns null when the server sent no error body, so null gives an empty
        // array instead of an exception.
        if (is == null) { // 防止处理没有数据的情况
            return new byte[]{};
        }
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        byte buffer[] = new byte[4096];
        int count;
        // Reads in 4096-byte chunks until end of stream, so the result's size is set by the data
        // actually read.
        while ((count = is.read(buffer, 0, buffer.length)) != -1) {
            bytes.write(buffer, 0, count);
        }
        bytes.flush();
        bytes.close();
        return bytes.toByteArray();
    }

    /**
     * 发送成功消息
     */
    public final void sendSuccess(byte[] result) {
        handler.sendMessage(obtainMessage(MSG_ONSUCCESS, result));
    }

    /**
     * 发送失败消息
     */
    public final void sendFailure(Throwable error) {
        handler.sendMessage(obtainMessage(MSG_ONFAILURE, error));
    }

    /**
     * 发送结束消息
     */
    public final void sendFinish() {
        handler.sendMessage(obtainMessage(MSG_ONFINISH, null));
    }

    /**
     * 发送开始消息
     */
    public final void sendStart() {
        handler.sendMessage(obtainMessage(MSG_ONSTART, null));
    }

    /**
     * 获取一个消息实例
     *
     * @param id     消息的ID
     * @param object 消息的参数
     */
    public Message obtainMessage(int id, Object object) {
        // Message.obtain reuses a pooled Message and sets this handler as its target.
        return Message.obtain(handler, id, object);
    }

}
