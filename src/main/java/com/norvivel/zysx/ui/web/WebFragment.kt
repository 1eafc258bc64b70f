/*
 * Hosts a CachedWebView whose start URL and options come from arguments built by newInstance. The
 * view is created in onViewCreated, loaded in lazyLoad and destroyed in onDestroyView. A client
 * subclass records the current page URL at each page start, and isOwnPage compares it with the
 * start URL to gate the session token, both for the JavaScript bridge and for setMallToken. For
 * mall pages the token is pushed into the page after each load, and again when an event with code
 * 1 arrives while logged in.
 */
package com.norvivel.zysx.ui.web

import android.content.Intent
import android.graphics.Bitmap
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.webkit.WebResourceError
import android.webkit.WebResourceRequest
import android.webkit.WebView
import android.widget.FrameLayout
import android.widget.LinearLayout
import android.widget.RelativeLayout
import androidx.core.os.bundleOf
import androidx.fragment.app.FragmentActivity
import com.norvivel.zysx.annotation.BindEventBus
import com.norvivel.zysx.base.BaseFragment
import com.norvivel.zysx.bean.EventBean
import com.norvivel.zysx.databinding.FragmentWebBinding
import com.norvivel.app.utils.WebViewUtils
import com.norvivel.zysx.widget.CachedWebView
import com.norvivel.zysx.widget.RefreshLayout
import session.UserSession

@BindEventBus
class WebFragment : BaseFragment() {

    /**
     * A missing argument becomes an empty string, which is then passed to loadUrl unchanged.
     */
    private val url by lazy { arguments?.getString("url").orEmpty() }
    /**
     * Each flag reads false when no arguments were set.
     */
    private val isHideTitle by lazy { arguments?.getBoolean("isHideTitle") ?: false }
    private val isMall by lazy { arguments?.getBoolean("isMall") ?: false }
    private val isEnableRefresh by lazy { arguments?.getBoolean("isEnableRefresh") ?: false }

    private lateinit var binding: FragmentWebBinding
    private lateinit var webView: CachedWebView
    private lateinit var customWebChromeClient: CustomWebChromeClient

    // The page in view: set on the main thread, read by the page's calls on the bridge's thread
    @Volatile
    private var pageUrl: String? = null

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): LinearLayout {
        binding = FragmentWebBinding.inflate(inflater)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initView()
        initListener()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        WebViewUtils.destroyWebView(webView)
    }

    override fun lazyLoad() {
        super.lazyLoad()
        // The page loads here rather than in initView, so the web view exists but stays empty
        // until the base class calls lazyLoad.
        webView.loadUrl(url)
    }

    override fun handleEvent(eventBean: EventBean) {
        super.handleEvent(eventBean)
        // Code 1 re-sends the token only if the user is now logged in; other codes get only the
        // base handling.
        if (eventBean.code == 1) {
            if (UserSession.isLoggedIn()) {
                setMallToken()
            }
        }
    }

    fun canGoBack(): Boolean {
        // Guards against back presses that come before the view is created, while webView is still
        // uninitialised.
        if (::webView.isInitialized) {
            return webView.canGoBack()
        }
        return false
    }

    fun goBack() {
        if (::webView.isInitialized) {
            webView.goBack()
        }
    }

    private fun initView() {
        binding.layoutTitle.visibility = if (isHideTitle) View.GONE else View.VISIBLE
        binding.refreshLayout.setEnableLoadMore(false)
        binding.refreshLayout.setEnableRefresh(isEnableRefresh)
        // Pull to refresh reloads the page; finishRefresh in onPageFinished or onReceivedError
        // stops the spinner.
        binding.refreshLayout.setOnRefreshListener { webView.reload() }
        addWebView()
    }

    private fun initListener() {
        binding.ivBack.setOnClickListener { requireActivity().onBackPressed() }
    }

    private fun addWebView() {
        webView = CachedWebView(requireContext())
        // The bridge holds this fragment so it can call isOwnPage and reach the activity.
        webView.addJavascriptObject(JsBridge(this), "app")
        webView.addJavascriptObject(app.config.JsBridge(webView), "ad")
        customWebChromeClient = TitleChromeClient(
            requireActivity(),
            webView,
            binding.videoContainer,
            binding.layoutTitle,
            binding.refreshLayout,
            isEnableRefresh
        )

        webView.webChromeClient = customWebChromeClient
        webView.webViewClient = object : AppWebViewClient() {
            override fun onPageStarted(view: WebView?, url: String?, favicon: Bitmap?) {
                super.onPageStarted(view, url, favicon)
                // Updated at every page start, before onPageFinished sends the token, so the host
                // check sees the page that just loaded.
                pageUrl = url
            }

            override fun onPageFinished(view: WebView?, url: String?) {
                super.onPageFinished(view, url)
                // Runs after every finished load, so each new page on the start host gets the
                // token again.
                setMallToken()
                binding.refreshLayout.finishRefresh()
            }

            override fun onReceivedError(
                view: WebView?,
                request: WebResourceRequest?,
                error: WebResourceError?
            ) {
                super.onReceivedError(view, request, error)
                binding.refreshLayout.finishRefresh()
            }
        }
        val layoutParams: ViewGroup.LayoutParams = FrameLayout.LayoutParams(
            ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT
        )
        // Index 0 places the web view beneath the container's other children.
        binding.container.addView(webView, 0, layoutParams)
        // Downloads are handed to the browser
        webView.setDownloadListener { url, _, _, _, _ ->
            if (url.isNullOrEmpty()) {
                return@setDownloadListener
            }
            val intent = Intent(Intent.ACTION_VIEW)
            intent.addCategory(Intent.CATEGORY_BROWSABLE)
            intent.data = Uri.parse(url)
            startActivity(intent)
        }
    }

    /** Whether the page in view has the scheme and host that this screen was opened with. */
    fun isOwnPage(): Boolean {
        // Before the first page start there is no page URL, so no token is given out.
        val page = Uri.parse(pageUrl ?: return false)
        val start = Uri.parse(url)
        return page.host != null && page.host == start.host && page.scheme == start.scheme
    }

    private fun setMallToken() {
        if (isMall && isOwnPage()) {
            val token: String = UserSession.getToken()
            // The page must define a global getToken function, and the value the call returns is
            // ignored.
            webView.evaluateJavascript("window.getToken(\"$token\")", null)
        }
    }

    /**
     * Declared inner so it can write the title into this fragment's binding.
     */
    inner class TitleChromeClient(
        activity: FragmentActivity,
        webView: CachedWebView,
        customViewContainer: FrameLayout,
        layoutTitle: RelativeLayout,
        refreshLayout: RefreshLayout,
        isEnableRefresh: Boolean
    ) : CustomWebChromeClient(
        activity,
        webView,
        customViewContainer,
        layoutTitle,
        refreshLayout,
        isEnableRefresh
    ) {

        override fun onReceivedTitle(view: WebView?, title: String?) {
            super.onReceivedTitle(view, title)
            binding.tvTitle.text = title
        }
    }

    companion object {
        /**
         * Only url is required; the flags default to false and are read back lazily by the
         * properties above.
         */
        fun newInstance(
            url: String,
            isHideTitle: Boolean = false,
            isMall: Boolean = false,
            isEnableRefresh: Boolean = false
        ): WebFragment {
            return WebFragment().apply {
                arguments = bundleOf(
                    "url" to url,
                    "isHideTitle" to isHideTitle,
                    "isMall" to isMall,
                    "isEnableRefresh" to isEnableRefresh
                )
            }
        }
    }

}
