/*
 * Walks from the shop tab's search bar to a goods detail and checks its share tab, buy tab, copied
 * share text, saved poster and picture preview. goods() puts goods records into the test shop, and
 * search() opens the search and waits for the tab whose tabId matches the records' type. detail()
 * then taps the first result and waits until the share tab has its title. Each test starts the app
 * through these helpers, and the app is stopped after every test.
 */
package com.shop.kt.ui.detail

import android.content.ClipboardManager
import android.content.Context
import android.graphics.BitmapFactory
import android.graphics.Color
import android.net.Uri
import android.provider.MediaStore
import android.widget.TextView
import com.google.zxing.BinaryBitmap
import com.google.zxing.RGBLuminanceSource
import com.google.zxing.common.HybridBinarizer
import com.google.zxing.qrcode.QRCodeReader
import com.google.gson.JsonArray
import com.google.gson.JsonObject
import com.shop.kt.R
import com.shop.kt.bean.GoodsDetailBean
import com.shop.kt.ui.preview.PicturePreviewActivity
import com.shop.kt.ui.search.SearchActivity
import kt.goodsdetail.GoodsDetailChannelsFragment
import kt.goodsdetail.GoodsDetailFragment
import kt.sdk.ShopTestSupport
import kt.sdk.ShopTestSupport.app
import kt.sdk.ShopTestSupport.next
import kt.sdk.ShopTestSupport.shop
import kt.sdk.ShopTestSupport.waitFor
import kt.search.GoodsListFragment
import kt.web.WebFragment2
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowToast

/** Goods search, goods detail, its share tab and the picture preview, from the shop tab's search bar. */
@RunWith(RobolectricTestRunner::class)
class GoodsDetailTest {

    /**
     * Stops the app after every test, passing or failing.
     */
    @After
    fun stop() = ShopTestSupport.stopApp()

    /**
     * Builds a goods record as a JSON object keyed by its id: string fields first, then integer
     * prices, then a gallery. The prices are in cents, so finalPrice 990 is shown as 9.90.
     */
    private fun goods(id: String, name: String) {
        val item = JsonObject()
        listOf("goodsId" to id, "type" to "pdd", "goodsName" to name, "status" to "online", "conversionLinkId" to "link-$id",
            "goodsThumbnailUrl" to "", "shopPlatformImage" to ShopTestSupport.picture("pdd.png", 60, Color.RED), "shopPlatformName" to "PDD").forEach { item.addProperty(it.first, it.second) }
        listOf("price" to 1990, "finalPrice" to 990, "backMoney" to 200, "backRate" to 100).forEach { item.addProperty(it.first, it.second) }
        // Three generated gallery pictures, so the gallery adapter holds three items and the last
        // has index 2.
        item.add("goodsGalleryUrls", JsonArray().apply { listOf("a", "b", "c").forEach { add(ShopTestSupport.picture("$it.png", 60, Color.GRAY)) } })
        shop().goods[id] = item
    }

    /** The app's start, the shop tab's search bar, a search for keyword: the platform tab with its results. */
    private fun search(keyword: String): GoodsListFragment {
        val home = ShopTestSupport.home(ShopTestSupport.startApp())
        // The goods are added after the app starts but before the search runs, so the search can
        // return them.
        goods("1", "Red shoes")
        goods("2", "Red hat")
        home.searchLayout.performClick()
        val activity = next(SearchActivity::class.java)
        // The tab view and its pager are awaited before the keyword is typed.
        waitFor { activity.searchTabView != null && activity.searchTabView.viewPager != null }
        activity.searchInput.setText(keyword)
        activity.searchButton.performClick()
        // Results are split into tabs; the one whose tabId equals the type given in goods() is
        // taken.
        val tab = activity.searchTabView.childFragmentManager.fragments.filterIsInstance<GoodsListFragment>().first { it.tabId == "pdd" }
        waitFor { tab.adapter.data.isNotEmpty() }
        return tab
    }

    /** A search result tapped: the goods detail's share tab, loaded. */
    private fun detail(): GoodsDetailFragment {
        // Tapping row 0 opens the detail for the first result.
        ShopTestSupport.tapRow(search("shoes").view!!, 0)
        val activity = next(GoodsDetailActivity::class.java)
        // The share page is nested: the channels fragment hosts the tabs, and GoodsDetailFragment
        // sits in its child fragment manager.
        val share = activity.supportFragmentManager.fragments.first { it is GoodsDetailChannelsFragment }
            .childFragmentManager.fragments.filterIsInstance<GoodsDetailFragment>().first()
        // The title is awaited because the detail fills in after the screen opens.
        waitFor { share.tvTitle != null && share.tvTitle.text.isNotEmpty() }
        return share
    }

    /** J14: a search result opens the goods detail: share tab with the goods, buy tab on the product page of the stand-in. */
    @Test
    fun searchResultOpensGoodsDetail() {
        val share = detail()
        assertEquals("Red shoes", share.tvTitle.text.toString())
        // 9.90 is finalPrice 990 divided by 100, formatted into the kt_rmb string.
        assertEquals(app().getString(R.string.kt_rmb, "9.90"), share.tvMoney.text.toString())
        val tabs = share.parentFragment as GoodsDetailChannelsFragment
        assertEquals(listOf("分享", "购买"), tabs.tabs.map { it.channelName })
        val buy = tabs.tabs[1].fragment as WebFragment2
        // The buy tab loads the product page on the server whose base URL comes from the
        // jkyd.server system property, with the goods' id in the path and its type in the query.
        assertEquals(System.getProperty("jkyd.server") + "/product/mall/1?type=pdd", buy.url)
    }

    /** J15: the share tab copies the share text with the promotion command that the stand-in gives for the goods' conversion link. */
    @Test
    fun shareTabCopiesTextWithCommand() {
        val gallery = detail().galleryFragment
        assertEquals(3, gallery.imageAdapter.data.size)
        // Copying first fetches the command, so the test waits for it before reading the
        // clipboard.
        gallery.copyTxtText.performClick()
        waitFor { gallery.command != null }
        val clip = (app().getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager).primaryClip!!.getItemAt(0).text.toString()
        // The clip must name the goods and end with the command; the clip text doubles as the
        // failure message.
        assertTrue(clip, clip.contains("Red shoes") && clip.endsWith(gallery.command))
        assertTrue(gallery.command.startsWith("#1-"))
    }

    /** J15: Save with the poster ticked (as it starts) fetches the goods' command first; the saved poster's QR code holds it. */
    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    fun savedPosterCarriesTheFetchedCommand() {
        val gallery = detail().galleryFragment
        val resolver = gallery.requireActivity().contentResolver
        val out = java.io.ByteArrayOutputStream()
        // The saved image is expected at this URI in the external images table, so writes to it
        // are captured in memory and reads of it replay those bytes.
        val uri = Uri.parse(MediaStore.Images.Media.EXTERNAL_CONTENT_URI.toString() + "/1")
        shadowOf(resolver).registerOutputStream(uri, out)
        shadowOf(resolver).registerInputStreamSupplier(uri) { out.toByteArray().inputStream() }
        // Earlier toasts are cleared, so the wait below ends only on the save's own toast.
        ShadowToast.reset()
        gallery.savePicText.performClick()
        waitFor { ShadowToast.getLatestToast() != null }
        assertEquals(app().getString(R.string.kt_save_image_success), (ShadowToast.getLatestToast().view as TextView).text)
        // The poster's bytes are decoded and its pixels passed to the QR reader; decode throws if
        // no QR code is found, which fails the test.
        val poster = BitmapFactory.decodeByteArray(out.toByteArray(), 0, out.size())
        val pixels = IntArray(poster.width * poster.height).also { poster.getPixels(it, 0, poster.width, 0, 0, poster.width, poster.height) }
        val qr = QRCodeReader().decode(BinaryBitmap(HybridBinarizer(RGBLuminanceSource(poster.width, poster.height, pixels))))
        // The QR code must hold the same command the gallery fetched.
        assertEquals(gallery.command, qr.text)
        assertTrue(gallery.command.startsWith("#1-"))
    }

    /** J16: a gallery picture tapped opens the preview at that picture. */
    @Test
    fun galleryPictureOpensPreviewAtIt() {
        // Index 2 is the third of three pictures, so the preview shows 3/3 and its pager sits at
        // item 2.
        ShopTestSupport.tapRow(detail().galleryFragment.recyclerView, 2)
        val preview = next(PicturePreviewActivity::class.java)
        assertEquals("3/3", preview.findViewById<TextView>(R.id.tv_index).text.toString())
        assertEquals(2, preview.viewPager.currentItem)
    }
}
