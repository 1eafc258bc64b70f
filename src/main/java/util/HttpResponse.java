/*
 * Pairs an HTTP status code with a parsed body; isSuccessful accepts only codes 200 through 299,
 * so 204 passes and 304 does not.
 */
package util;

/** HTTP status and the parsed body. */
public class HttpResponse<T> {
    private final int code;
    private final T body;

    public HttpResponse(int code, T body) {
        this.code = code;
        this.body = body;
    }

    public boolean isSuccessful() {
        return code >= 200 && code < 300;
    }

    public int getCode() {
        return code;
    }

    public T getBody() {
        return body;
    }
}
