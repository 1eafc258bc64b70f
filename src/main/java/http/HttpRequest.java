package http;

/** One request of the news SDK (RequestDispatcher). */
public class HttpRequest {
    public final String url;
    private boolean canceled;

    public HttpRequest(String url) {
        this.url = url;
    }

    public void cancel() {
        canceled = true;
    }

    public boolean isCanceled() {
        return canceled;
    }
}
