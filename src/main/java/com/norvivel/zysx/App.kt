package com.norvivel.zysx

import android.annotation.SuppressLint
import android.app.Application
import android.content.Context
import android.content.res.Resources
import android.os.Build
import android.os.Handler
import android.os.Looper
import android.webkit.WebView
import app.bootstrap.AnalyticsInitializer
import app.bootstrap.PrivacyInitializer
import app.bootstrap.SdkManager
import app.bootstrap.SplashRedirectTracker
import app.bootstrap.TtsHelper
import app.bootstrap.WebEngineInitializer
import coil.Coil
import coil.ComponentRegistry
import coil.ImageLoader
import coil.decode.GifDecoder
import coil.decode.ImageDecoderDecoder
import com.norvivel.zysx.manager.LocaleManager
import com.norvivel.zysx.sdk.OaidSdk
import com.norvivel.zysx.sdk.push.PushSdk
import com.norvivel.app.utils.ByteArrayFetcher
import com.norvivel.app.utils.DeviceUtils
import com.norvivel.app.utils.WebViewUtils
import com.mob.adsdk.a_2
import com.point.jkyd.R
import com.scwang.smart.refresh.layout.SmartRefreshLayout
import footer.FooterView
import header.HeaderView
import tracker.ActivityTracker
import util.ColorUtils
import util.ToastUtils

/**
 * Holds the Application, which lives as long as the process, so the static field cannot outlive
 * it.
 */
@SuppressLint("StaticFieldLeak")
class App : Application() {

    companion object {
        /**
         * Both are assigned at the start of onCreate; reading them earlier throws
         * UninitializedPropertyAccessException.
         */
        lateinit var instance: App
        lateinit var mainHandler: Handler

        @JvmName("instanceOf")
        fun getInstance(): App = instance

        fun getContext(): App = instance

        val application: App get() = instance
    }

    override fun attachBaseContext(base: Context) {
        // The locale is fixed before super so the base context is already wrapped with it.
        val systemLocale = LocaleManager.getSystemLocale(base)
        LocaleManager.currentLocale = systemLocale
        super.attachBaseContext(LocaleManager.wrapContext(base))
    }

    /**
     * If getOaid throws, the exception is swallowed and no device id is cached.
     */
    fun initOaid() {
        OaidSdk { oaid ->
            DeviceUtils.setCachedDeviceId(OaidSdk.sanitizeOaid(oaid))
            ToastUtils.show("oaid: $oaid")
            a_2.g0().u0(this, DeviceUtils.getCachedDeviceId())
        }.run {
            try {
                getOaid(this@App)
            } catch (e: Throwable) {
            }
        }
    }

    fun initAdSdk() {
        ActivityTracker.register(this)
    }

    fun initImageLoader() {
        val imageLoader = ImageLoader.Builder(this)
        val componentsBuilder = ComponentRegistry.Builder()
        // ImageDecoder exists only from API 28; older devices fall back to GifDecoder for animated
        // images.
        if (Build.VERSION.SDK_INT >= 28) {
            componentsBuilder.add(ImageDecoderDecoder(this))
        } else {
            componentsBuilder.add(GifDecoder())
        }
        // Lets Coil load raw ByteArray data through ByteArrayFetcher.
        componentsBuilder.add(ByteArrayFetcher(), ByteArray::class.java)
        val components = componentsBuilder.build()
        imageLoader.componentRegistry(components)
        val imageLoaderInit = imageLoader.build()
        Coil.setImageLoader(imageLoaderInit)
    }


    @SuppressLint("RestrictedApi")
    fun initSmartRefresh() {
        SmartRefreshLayout.setDefaultRefreshHeaderCreator { context: Context, layout ->
            layout.setEnableHeaderTranslationContent(true)
            HeaderView(context).apply {
                setBackgroundColor(ColorUtils.getColor(this@App, R.color.bg_color))
            }
        }
        SmartRefreshLayout.setDefaultRefreshFooterCreator { context: Context, _ ->
            FooterView(context).apply {
                setBackgroundColor(ColorUtils.getColor(context, R.color.bg_color))
            }
        }
    }

    private var cachedResources: Resources? = null

    // Resources for an overridden configuration are created once and cached
    override fun getResources(): Resources {
        // Runs on every getResources call, so the override context is built only once.
        val (resolvedConfig, needOverride) = LocaleManager.resolveConfiguration(baseContext)
        if (needOverride) {
            // The cached Resources are reused even if resolvedConfig later changes, until
            // clearCachedResources runs.
            return cachedResources ?: createConfigurationContext(resolvedConfig).resources.also {
                cachedResources = it
            }
        }
        return baseContext.resources
    }

    fun clearCachedResources() {
        cachedResources = null
    }

    override fun onCreate() {
        super.onCreate()
        instance = this
        mainHandler = Handler(Looper.getMainLooper())
        WebViewUtils.applyDataDirectorySuffix()
        WebView.setWebContentsDebuggingEnabled(false)
        initAdSdk()
        initImageLoader()
        SdkManager.initSdks()
        initOaid()
        LocaleManager.registerActivityTracker(this)
        initSmartRefresh()
        TtsHelper.init()
        PushSdk.initJPush()
        PrivacyInitializer.updatePrivacy()
        AnalyticsInitializer.initAnalytics()
        registerActivityLifecycleCallbacks(SplashRedirectTracker())
        WebEngineInitializer.initWebEngine()
    }

}
