// Stand-in for the Alimama Tanx ad SDK (not served by any registry): only the members the app calls.
package com.alimm.tanx.core.net.bean;

public class RequestBean {
    public String url;
    public boolean overrideError;

    public RequestBean setUrl(String url) {
        this.url = url;
        return this;
    }

    public RequestBean build() {
        return this;
    }

    public void setOverrideError(boolean overrideError) {
        this.overrideError = overrideError;
    }
}
