// Stand-in for DSBridge's DWebView (wendux/DSBridge-Android, served only by JitPack), as the news
// SDK repackages it, written from the project's callers. addJavascriptObject(obj, namespace) exposes
// obj's @JavascriptInterface methods to the page through one entry, window.dsBridge.call(method,
// argJson): method is "namespace.name" (no namespace: the object added under null or ""), argJson is
// {"data": value, "id": n}. m(Object) answers at once with {"data": result}; m(Object, DualCallback)
// answers later, each onSuccess/onFailure calling the page's window.dsBridgeAnswer(id, ok, {"data": value}).
// k(String) hands the page the height of an in-article ad slot; the stand-in page has no handler for it.
package com.mob.newssdk.libraries.dsbridge;

import android.content.Context;
import android.util.AttributeSet;
import android.webkit.JavascriptInterface;
import android.webkit.WebView;

import callback.DualCallback;

import java.lang.reflect.Method;
import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONObject;

public class DWebView extends WebView {
    private final Map<String, Object> objects = new HashMap<>();

    public DWebView(Context context, AttributeSet attrs) {
        super(context, attrs);
        addJavascriptInterface(this, "dsBridge");
    }

    public void addJavascriptObject(Object object, String namespace) {
        objects.put(namespace == null ? "" : namespace, object);
    }

    @JavascriptInterface
    public String call(String method, String argJson) throws Exception {
        int dot = method.lastIndexOf('.');
        Object target = objects.get(dot < 0 ? "" : method.substring(0, dot));
        JSONObject args = new JSONObject(argJson);
        Object data = args.opt("data") == JSONObject.NULL ? null : args.opt("data");
        for (Method m : target == null ? new Method[0] : target.getClass().getMethods()) {
            if (!m.getName().equals(method.substring(dot + 1)) || !m.isAnnotationPresent(JavascriptInterface.class)) continue;
            if (m.getParameterTypes().length == 1) return wrap(m.invoke(target, data));
            final int id = args.getInt("id");
            m.invoke(target, data, new DualCallback<Object>() {
                public void onSuccess(Object value) { answer(id, true, value); }
                public void onFailure(Object value) { answer(id, false, value); }
            });
            return wrap(null);
        }
        throw new NoSuchMethodException(method);
    }

    private void answer(int id, boolean ok, Object value) {
        final String script = "window.dsBridgeAnswer(" + id + "," + ok + "," + wrap(value) + ")";
        post(new Runnable() {
            public void run() { evaluateJavascript(script, null); }
        });
    }

    private static String wrap(Object value) {
        return new JSONObject(Collections.singletonMap("data", value)).toString();
    }

    public void k(String slotHeight) {
    }
}
