/*
 * Generic server reply: error code (NovelSdk treats 0 as success), message and typed payload.
 */
package app.model;

public class ApiResult2<T> {

    public int errCode;
    public String errMsg;
    public T data;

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
