// Stand-in for the Alimama Tanx ad SDK (not served by any registry): only the members the app calls.
// GET requests go out with OkHttp; the answer's text comes back on the main thread.
package com.alimm.tanx.core.net;

import android.os.Handler;
import android.os.Looper;

import com.alimm.tanx.core.net.bean.RequestBean;
import com.alimm.tanx.core.net.callback.NetWorkCallBack;

import java.io.IOException;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.HttpUrl;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

public class NetWorkManager {
    private static final NetWorkManager INSTANCE = new NetWorkManager();
    private final OkHttpClient client = new OkHttpClient();
    private final Handler main = new Handler(Looper.getMainLooper());

    public static NetWorkManager getInstance() {
        return INSTANCE;
    }

    @SuppressWarnings("unchecked")
    public <T> void sendHttpGet(RequestBean bean, Class<T> type, boolean encrypt, boolean retry, final NetWorkCallBack callback) {
        HttpUrl url = bean.url == null ? null : HttpUrl.parse(bean.url);
        if (url == null) {
            main.post(() -> callback.error("-1", "bad url " + bean.url));
            return;
        }
        client.newCall(new Request.Builder().url(url).build()).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                main.post(() -> callback.error("-1", String.valueOf(e.getMessage())));
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                final String text = response.body() == null ? "" : response.body().string();
                final int code = response.code();
                response.close();
                main.post(() -> {
                    if (code >= 200 && code < 300) {
                        // The body goes back as raw text whatever class is passed as type, whereas
                        // the SDK hands the callback an answer of that type.
                        callback.succ(text);
                    } else {
                        callback.error(String.valueOf(code), text);
                    }
                });
            }
        });
    }
}
