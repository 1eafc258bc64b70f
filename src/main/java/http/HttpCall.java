package http;

/** One request of the HttpEngine. */
public class HttpCall {
    public final String url;

    public HttpCall(String url) {
        this.url = url;
    }
}
