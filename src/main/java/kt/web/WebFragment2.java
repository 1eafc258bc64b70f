/*
 * Hosts a web page in a DSBridge web view. newInstance packs url, showTitle and hideProgress into
 * the arguments, and onViewCreated reads them back. onViewCreated then registers the two
 * JavaScript objects, sets the title bar's and progress bar's visibility, enables JavaScript and
 * DOM storage, installs the chrome client and loads the url. The chrome client is kept in
 * chromeClient so onActivityResult can hand the picked file Uris back to it. Every field is filled
 * in onViewCreated, so before it runs they are all null or false.
 */
package kt.web;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.mob.newssdk.libraries.dsbridge.DWebView;
import com.shop.kt.R;

import java.util.ArrayList;
import java.util.List;

import app.web.BackClickListener;
import app.web.JsActionBridge;
import app.web.JsAppInfoBridge;
import app.web.ProgressWebChromeClient;
import app.web.WebChromeHandler;

/**
 * The shop's web page: a title bar whose back walks out of the page, a progress bar and the
 * DSBridge web view that loads url, with the shop's bridges (actions unnamed, app info as "appInfo").
 */
public class WebFragment2 extends Fragment {
    /**
     * Assigned from R.id.container, which must be a DWebView because onViewCreated casts it to
     * one.
     */
    public WebView webView;
    public View titleLayout;
    public TextView titleView;
    public ProgressBar progressBar;
    public String url;
    public boolean showTitle;
    public boolean hideProgress;
    public WebChromeHandler chromeClient;

    /**
     * The values travel in the argument Bundle, so they survive the system recreating the
     * fragment; onViewCreated is where they are read back.
     */
    public static WebFragment2 newInstance(String url, boolean showTitle, boolean hideProgress) {
        WebFragment2 fragment = new WebFragment2();
        Bundle args = new Bundle();
        args.putString("url", url);
        args.putBoolean("showTitle", showTitle);
        args.putBoolean("hideProgress", hideProgress);
        fragment.setArguments(args);
        return fragment;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.kt_fragment_web, container, false);
    }

    @SuppressLint("SetJavaScriptEnabled")
    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        Bundle args = requireArguments();
        url = args.getString("url");
        showTitle = args.getBoolean("showTitle");
        hideProgress = args.getBoolean("hideProgress");
        // The casts below throw ClassCastException if the container is not a DWebView. Both
        // bridges are added before loadUrl, so the page's scripts can reach them from the first
        // load.
        webView = view.findViewById(R.id.container);
        ((DWebView) webView).addJavascriptObject(new JsActionBridge(this), null);
        ((DWebView) webView).addJavascriptObject(new JsAppInfoBridge(getContext()), "appInfo");
        titleLayout = view.findViewById(R.id.layout_title);
        titleView = view.findViewById(R.id.tv_title);
        progressBar = view.findViewById(R.id.progress_bar);
        titleLayout.setVisibility(showTitle ? View.VISIBLE : View.GONE);
        progressBar.setVisibility(hideProgress ? View.GONE : View.VISIBLE);
        // BackClickListener takes this fragment and sends its back press to the host activity.
        view.findViewById(R.id.iv_back).setOnClickListener(new BackClickListener(this));
        webView.getSettings().setJavaScriptEnabled(true);
        webView.getSettings().setDomStorageEnabled(true);
        // A plain WebViewClient makes link taps load inside this WebView instead of being handed
        // to another app.
        webView.setWebViewClient(new WebViewClient());
        // Kept in the chromeClient field because onActivityResult must pass the file chooser's
        // answer back to this same instance.
        chromeClient = new ProgressWebChromeClient(this, requireActivity(), this, webView,
                (ViewGroup) view.findViewById(R.id.video_container), titleLayout);
        webView.setWebChromeClient(chromeClient);
        webView.loadUrl(url);
    }

    /**
     * The pictures picked for the page's file chooser (request 1 of WebChromeHandler) go back to
     * the page; a cancelled pick answers null.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Other request codes are ignored. A null chromeClient means onViewCreated never ran, so
        // there is nothing to deliver to.
        if (requestCode != 1 || chromeClient == null) return;
        List<Uri> uris = null;
        // An OK result with neither ClipData nor data yields an empty list rather than null.
        if (resultCode == Activity.RESULT_OK && data != null) {
            uris = new ArrayList<>();
            // A multiple selection arrives as ClipData and is checked first; a single pick comes
            // only through getData.
            if (data.getClipData() != null) {
                for (int i = 0; i < data.getClipData().getItemCount(); i++) {
                    uris.add(data.getClipData().getItemAt(i).getUri());
                }
            } else if (data.getData() != null) {
                uris.add(data.getData());
            }
        }
        chromeClient.setFileChooserResult(uris);
    }
}
