/*
 * An immutable response: status code, message and parsed body.
 */
package http;

public class HttpResponse<T> {
    private final int code;
    private final String message;
    private final T body;

    public HttpResponse(int code, String message, T body) {
        this.code = code;
        this.message = message;
        this.body = body;
    }

    public boolean isSuccessful() {
        // Needs both a 2xx code and a body, so a 200 with a null body counts as unsuccessful.
        return code >= 200 && code < 300 && body != null;
    }

    public String getMessage() {
        return message;
    }

    public T getBody() {
        return body;
    }
}
