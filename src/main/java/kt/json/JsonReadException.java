package kt.json;

/**
 * JSON that could not be read into the requested type.
 */
public class JsonReadException extends RuntimeException {
    public JsonReadException(Throwable cause) {
        super(cause);
    }
}
