package kt.web

import android.Manifest
import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.view.View
import android.webkit.GeolocationPermissions
import android.webkit.ValueCallback
import androidx.fragment.app.FragmentActivity
import app.web.ProgressWebChromeClient
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class WebFragment2Test {

    @Test
    fun shopPageShowsProgressAndTitleAndHandsPickedFilesAndLocationAskBack() {
        val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        val fragment = WebFragment2.newInstance("https://shop.example/page", true, false)
        activity.supportFragmentManager.beginTransaction().add(android.R.id.content, fragment).commitNow()
        val client = fragment.chromeClient
        assertTrue(client is ProgressWebChromeClient)

        client.onProgressChanged(fragment.webView, 40)
        assertEquals(View.VISIBLE, fragment.progressBar.visibility)
        assertEquals(40, fragment.progressBar.progress)
        client.onProgressChanged(fragment.webView, 100)
        assertEquals(View.GONE, fragment.progressBar.visibility)
        client.onReceivedTitle(fragment.webView, "Shop")
        assertEquals("Shop", fragment.titleView.text.toString())

        var picked: Array<Uri>? = null
        client.onShowFileChooser(fragment.webView, ValueCallback { picked = it }, null)
        assertEquals(Intent.ACTION_CHOOSER, shadowOf(activity).nextStartedActivityForResult.intent.action)
        val uri = Uri.parse("content://media/1")
        fragment.onActivityResult(1, Activity.RESULT_OK, Intent().setData(uri))
        assertArrayEquals(arrayOf(uri), picked)

        var allowed = false
        shadowOf(activity).grantPermissions(Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.ACCESS_FINE_LOCATION)
        client.onGeolocationPermissionsShowPrompt("https://shop.example", GeolocationPermissions.Callback { _, allow, _ -> allowed = allow })
        assertTrue(allowed)
    }
}
