/*
 * Pairs an integer code with an untyped payload.
 */
package app.shop.bean;

public class CodeDataResult {
    private int  code;
    private Object data;

    /**
     * data stays null with this constructor.
     */
    public CodeDataResult(int code) {
        this.code = code;
    }

    public CodeDataResult(int code, Object data) {
        this.code = code;
        this.data = data;
    }

    public int getCode() {
        return code;
    }

    /**
     * Returns Object, so callers must cast to the type they expect for a given code.
     */
    public Object getData() {
        return data;
    }
}
