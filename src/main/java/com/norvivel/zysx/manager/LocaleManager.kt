/*
 * Keeps a Chinese-or-English choice in preferences and turns it into a Configuration that contexts
 * can be wrapped with. applyLanguage stores the language code, then finishes every activity that
 * LanguageActivityTracker has recorded and starts MainActivity. The tracker must be registered
 * before activities are created, otherwise the list stays empty and nothing is finished.
 * wrapContext calls resolveConfiguration, which builds a copied Configuration only when the saved
 * language differs from the context's current one.
 */
package com.norvivel.zysx.manager

import android.app.Activity
import android.app.Application
import android.content.Context
import android.content.Intent
import android.content.res.Configuration
import android.os.Build
import android.os.Bundle
import android.os.LocaleList
import com.norvivel.app.utils.SpUtils
import com.norvivel.zysx.App
import com.norvivel.zysx.ui.main.MainActivity
import java.util.Locale

/**
 * 多语言管理类（支持中英文切换）
 */
object LocaleManager {

    var currentLocale: Locale? = null
    /**
     * Filled and emptied by LanguageActivityTracker: holds each activity created and not yet
     * destroyed since registration.
     */
    private val activities = mutableListOf<Activity>()

    /**
     * 切换并保存语言，必要时重启应用
     */
    fun applyLanguage(context: Context, locale: Locale?, restart: Boolean = true) {
        // 检查是否需要切换语言
        if (locale == null) return
        val savedLocale = getSavedLocale(context)
        // Only language codes are compared. With nothing saved, choosing Chinese returns here
        // without writing, because an empty value already reads as Chinese.
        if (locale.language == savedLocale.language) return
        // 保存语言设置
        val language = locale.language
        SpUtils.putString2(context, "language", language)
        // App's Resources cached for the old language must not answer for the new one.
        App.instance.clearCachedResources()
        // 只有在需要重启时才重启应用
        if (restart) {
            // Entries leave the list only when onActivityDestroyed runs later, so this loop does
            // not change the list it iterates.
            activities.forEach { it.finish() }

            val intent = Intent(context, MainActivity::class.java)
            // Needed because the context may not be an Activity, and starting an activity from
            // such a context requires a new task.
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            context.startActivity(intent)
        }
    }

    /**
     * 根据保存的语言生成配置，并返回配置是否发生变化
     */
    fun resolveConfiguration(context: Context): Pair<Configuration, Boolean> {
        val originalConfiguration = context.resources.configuration
        val savedLocale = getSavedLocale(context)
        val systemLocal = getSystemLocale(context)

        // Example: nothing is saved, so "zh" is used, and the system locale is en-US; the
        // languages differ, so a zh configuration is returned with true. A context already wrapped
        // to zh yields false.
        if (systemLocal != null && savedLocale.language != systemLocal.language) {
            val configuration = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                LocaleList(savedLocale).let {
                    // Changes the process-wide default list on every call that reaches here.
                    LocaleList.setDefault(it)
                    Configuration(originalConfiguration).apply {
                        setLocale(savedLocale)
                        setLocales(it)
                    }
                }
            } else {
                Configuration(originalConfiguration).apply { setLocale(savedLocale) }
            }
            return configuration to true
        }
        return originalConfiguration to false
    }

    fun getSystemLocale(context: Context): Locale? {
        val configuration = context.resources.configuration
        return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            configuration.locales.takeIf { !it.isEmpty }?.get(0) ?: Locale.getDefault()
        } else {
            configuration.locale
        }
    }

    /**
     * 获取保存的语言环境
     */
    fun getSavedLocale(context: Context): Locale {
        val savedLanguage = SpUtils.getString2(context, "language", "")
        // Any stored value other than "zh", including unknown codes, reads back as English.
        return if (savedLanguage.isEmpty() || savedLanguage == Locale.CHINESE.language) {
            Locale.CHINESE
        } else {
            Locale.ENGLISH
        }
    }

    /**
     * 注册Activity生命周期回调
     */
    fun registerActivityTracker(app: Application) {
        // Each call adds another tracker, so calling this twice records every activity twice.
        app.registerActivityLifecycleCallbacks(LanguageActivityTracker())
    }

    class LanguageActivityTracker : Application.ActivityLifecycleCallbacks {
        override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) {
            activities.add(activity)
        }

        override fun onActivityDestroyed(activity: Activity) {
            activities.remove(activity)
        }

        override fun onActivityStarted(activity: Activity) {}
        override fun onActivityResumed(activity: Activity) {}
        override fun onActivityPaused(activity: Activity) {}
        override fun onActivityStopped(activity: Activity) {}
        override fun onActivitySaveInstanceState(
            activity: Activity,
            outState: Bundle
        ) {
        }
    }

    fun isChineseLanguage(): Boolean {
        // Also true when no language has been saved yet.
        return if (getSavedLocale(App.instance).language == Locale.CHINESE.language) {
            true
        } else {
            false
        }
    }

    fun wrapContext(context: Context): Context {
        val (configuration, changed) = resolveConfiguration(context)
        // Returns the same context when nothing differs, so wrapping twice does no further work.
        return if (changed) context.createConfigurationContext(configuration) else context
    }
}
