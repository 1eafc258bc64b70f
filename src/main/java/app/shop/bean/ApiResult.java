/*
 * Read-only generic reply with an error code, a message and a typed payload. It has no constructor
 * or setters, so values arrive only by reflection.
 */
package app.shop.bean;

public class ApiResult<T> {
    private int errCode;
    private String errMsg;
    private T data;

    public T getData() {
        return data;
    }

    public int getErrCode() {
        return errCode;
    }

    public String getErrMsg() {
        return errMsg;
    }
}
