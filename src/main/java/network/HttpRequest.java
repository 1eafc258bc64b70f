package network;

import okhttp3.Call;

/**
 * One request in flight; cancel stops it and its callback.
 */
public class HttpRequest {
    public final String url;
    public Call call;
    public volatile boolean canceled;

    public HttpRequest(String url) {
        this.url = url;
    }

    public String getUrl() {
        return url;
    }

    public boolean isCanceled() {
        return canceled;
    }

    public void cancel() {
        canceled = true;
        if (call != null) call.cancel();
    }
}
