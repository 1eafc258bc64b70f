// Stand-in for the Duoyou task SDK's list fragment (com.duoyou.task.sdk.WebViewFragment): a
// fragment that keeps its WebView in the field "c", as the game centre reads it. Duoyou's list
// page is not rebuilt, so the WebView stays on an empty page.
package com.duoyou.task.sdk;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;

import androidx.fragment.app.Fragment;

public class WebViewFragment extends Fragment {
    public WebView c;

    public static WebViewFragment newInstance(String userId, String extra) {
        WebViewFragment fragment = new WebViewFragment();
        Bundle args = new Bundle();
        args.putString("userId", userId);
        args.putString("extra", extra);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        c = new WebView(inflater.getContext());
        c.getSettings().setJavaScriptEnabled(true);
        c.loadUrl("about:blank");
        return c;
    }
}
