/*
 * Network failure kinds, each pairing a numeric string code with a Chinese message describing the
 * failure.
 */
package com.alimm.tanx.core.net.constant;

public enum NetWorkError {
    NETWORK_ERROR("-999", "网络异常清查看对应日志"),
    NETWORK_PARAM_ERROR("-1", "传入参数有误，清检请求传入参数（本地参数有误）"),
    DATA_PARSE_ERROR("-2", "数据解析异常");

    NetWorkError(String code, String msg) {
        this.code = code;
        this.msg = msg;
    }

    private String code;
    private String msg;

    public String getCode() {
        return this.code;
    }

    /**
     * Parses the stored code, so NETWORK_ERROR yields -999; every constant holds a valid integer
     * string.
     */
    public int getIntCode() {
        return Integer.parseInt(code);
    }

    public String getMsg() {
        return this.msg;
    }
}
