// Stand-in for the Alimama Tanx ad SDK (not served by any registry): only the members the app calls.
package com.alimm.tanx.core.net.callback;

public interface NetWorkCallBack<T> {
    void succ(T result);

    void error(String errCode, String msg);
}
