package util;

/** One request as the HTTP client sent it. */
public class HttpRequest {
    private final String url;
    private final Object body;

    public HttpRequest(String url, Object body) {
        this.url = url;
        this.body = body;
    }

    public String getUrl() {
        return url;
    }

    public Object getBody() {
        return body;
    }
}
