/*
 * Generic envelope for a network reply. It holds an integer error code, an error message and a
 * typed payload.
 */
package app.shop.bean;

/**
 * 网络请求返回数据的数据结构
 */

public class ApiResponse<T> {
    /**
     * errCode is fixed once the object is built. Only errMsg can be replaced afterwards, through
     * setErrMsg.
     */
    private int errCode;
    private String errMsg;
    private T data;

    public ApiResponse() {
    }

    /**
     * Leaves errMsg and data null, for replies that carry only a code.
     */
    public ApiResponse(int errCode) {
        this.errCode = errCode;
    }

    public ApiResponse(int errCode, String errMsg, T data) {
        this.errCode = errCode;
        this.errMsg = errMsg;
        this.data = data;
    }

    public int getErrCode() {
        return errCode;
    }

    public void setErrMsg(String errMsg) {
        this.errMsg = errMsg;
    }

    public String getErrMsg() {
        return errMsg;
    }

    public T getData() {
        return data;
    }

}
