package com.norvivel.zysx.core

import apiserver.ApiServer

/**
 * One API server stand-in per test sandbox; each use points the app at it again, since tests with
 * servers of their own point the setting elsewhere.
 */
object TestServer {
    private val started: ApiServer by lazy { ApiServer().start() }
    val server: ApiServer get() = started.also { System.setProperty("jkyd.server", it.url) }

    /** The shop and news stand-ins behind the same address, as the start command runs them. */
    val shop: shopserver.ShopServer by lazy {
        shopserver.ShopServer().also { shop -> listOf("/kt-sdk-mall", "/dr-rev", "/help", "/product").forEach { started.mounts[it] = shop::handle } }
    }
    val news: newsserver.NewsHostStandIn by lazy { newsserver.NewsHostStandIn().also { started.mounts["/news"] = it::handle } }
    /** The ad mediation's hosts (strategy, rule set, event reports), behind the API stand-in the setting names (AdsTestSupport). */
    val adHost = adhost.AdHostStandIn()
}

/**
 * The app inits ARouter once per process, but each test makes a new App in the same class
 * loader: ARouter keeps starting screens from the first one, so it is pointed at this test's App.
 */
fun routerOn(app: android.app.Application) {
    val field = Class.forName("com.alibaba.android.arouter.launcher._ARouter").getDeclaredField("mContext")
    field.isAccessible = true
    field.set(null, app)
}

/**
 * FileProvider keeps each authority's folders from its first use in the process, but each test's
 * App has folders of its own: they are dropped, so that the next use reads this test's.
 */
fun freshFileProviderRoots() {
    val field = androidx.core.content.FileProvider::class.java.getDeclaredField("sCache")
    field.isAccessible = true
    (field.get(null) as HashMap<*, *>).clear()
}
