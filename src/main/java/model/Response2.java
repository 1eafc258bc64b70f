/*
 * Generic response envelope carrying a payload of type T, an error code and an error message, all
 * read-only.
 */
package model;

public class Response2<T> {
    private T data;
    private int errCode;
    private String errMsg;

    public T getData() {
        return this.data;
    }

    public int getErrCode() {
        return this.errCode;
    }

    public String getErrMsg() {
        return this.errMsg;
    }
}
