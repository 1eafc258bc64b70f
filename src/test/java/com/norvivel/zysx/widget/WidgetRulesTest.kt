/*
 * Tests widgets as they sit inside screens reached through the app: the store-registration label
 * list, a store row's star bar, the login button while a request runs, and the donut progress
 * clamp. A test server is started and logged into in the initializer, so each test begins signed
 * in. The login test logs out first to reach the login screen. The server is stopped after each
 * test.
 */
package com.norvivel.zysx.widget

import android.graphics.BitmapFactory
import android.view.View
import android.view.ViewGroup
import androidx.core.view.isVisible
import androidx.test.core.app.ApplicationProvider
import com.norvivel.zysx.dialog.LabelDialog
import com.norvivel.zysx.ui.login.LoginActivity
import com.norvivel.zysx.ui.store.search.StoreSearchActivity
import com.norvivel.zysx.base.feeds.FeedsFragment
import android.view.inputmethod.EditorInfo
import com.norvivel.zysx.ui.store.register.StoreRegisterActivity
import com.norvivel.zysx.ui.task.TaskTestSupport
import com.norvivel.zysx.ui.task.TaskTestSupport.app
import com.norvivel.zysx.ui.task.TaskTestSupport.login
import com.norvivel.zysx.ui.task.TaskTestSupport.row
import com.norvivel.zysx.ui.task.TaskTestSupport.started
import com.norvivel.zysx.ui.task.TaskTestSupport.toast
import com.norvivel.zysx.ui.task.TaskTestSupport.waitFor
import com.point.jkyd.R
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import session.UserSession

/** Widgets inside the app's layouts that hold them. */
@RunWith(RobolectricTestRunner::class)
class WidgetRulesTest {
    /**
     * JUnit creates a new instance of the class for each test method, so each test gets its own
     * server and login.
     */
    private val server = TaskTestSupport.server()
    private val mobile = "13800000039"
    init { login(server, mobile) }

    @After
    fun stop() = TaskTestSupport.stop(server)

    private fun stores() = TaskTestSupport.openStores()

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    @Config(qualifiers = "w360dp-h640dp")
    fun storeRegistrationTakesThreeLabelsFromTheDialogAndRefusesAnEmptyOne() {
        val stores = stores()
        stores.binding.tvMoveInNow.performClick()
        val register = started(StoreRegisterActivity::class.java)
        val labels = register.binding.layoutLabel
        val add = labels.findViewById<View>(R.id.iv_add_label)
        // Opens the label dialog, fills it and confirms; the newest LabelDialog is taken because
        // earlier dialogs can still be listed by the fragment manager.
        fun type(text: String) {
            add.performClick(); waitFor { true }
            val dialog = register.supportFragmentManager.fragments.filterIsInstance<LabelDialog>().last()
            dialog.binding.etLabel.setText(text)
            dialog.binding.btnSure.performClick(); waitFor { true }
        }
        // An empty label is refused with a toast, and the dialog left behind is dismissed by hand
        // before the real labels are typed.
        type("")
        assertEquals(app.getString(R.string.please_input_label), toast())
        register.supportFragmentManager.fragments.filterIsInstance<LabelDialog>().forEach { it.dismissAllowingStateLoss() }
        // After the third label the add button is hidden, so this layout takes at most three
        // labels.
        type("Canto"); type("烧腊老字号"); type("tea")
        assertEquals(listOf("Canto", "烧腊老字号", "tea"), labels.data)
        assertFalse(add.isVisible)
        val content = labels.findViewById<ViewGroup>(R.id.layout_content)
        // Each label's remove mark shows whole, clipped by neither its label nor the screen.
        val closes = (0..2).map { content.getChildAt(it).findViewById<View>(R.id.iv_close) }
        // 28dp converted to pixels with rounding: 28 at density 1, 84 at density 3; the qualifier
        // fixes a 360 by 640 dp screen.
        val mark = (28 * app.resources.displayMetrics.density + 0.5f).toInt()
        closes.forEach { close ->
            val shown = android.graphics.Rect()
            // getGlobalVisibleRect returns false for a fully hidden view, and a clipped mark shows
            // narrower than its full width; the rect is used as the failure message.
            assertTrue("$shown", close.getGlobalVisibleRect(shown) && shown.width() == mark)
        }
        // Removing the third label brings the add button back.
        closes[2].performClick()
        assertEquals(listOf("Canto", "烧腊老字号"), labels.data)
        assertTrue(add.isVisible)
    }

    @Test
    fun storeRowShowsOneStarPerRatingPoint() {
        server.addStore("Tea House", 113.3, 23.1, "1 Road")
        stores().binding.tvSearch.performClick()
        val search = started(StoreSearchActivity::class.java)
        search.binding.etName.setText("tea")
        search.binding.etName.onEditorAction(EditorInfo.IME_ACTION_SEARCH)
        val list = search.supportFragmentManager.fragments.filterIsInstance<FeedsFragment<*, *>>().first()
        // The search runs over the network, so the list is awaited before its first row is read.
        waitFor { list.adapter.data.isNotEmpty() }
        val stars = row(list.recyclerView, 0).findViewById<StarView>(R.id.view_star)
        val star = BitmapFactory.decodeResource(app.resources, R.mipmap.ic_star).width
        val spacing = (5 * app.resources.displayMetrics.density + 0.5f).toInt()
        // The bar is expected to measure five star bitmaps plus four 5dp gaps: with a 20 px star
        // and 2 px gaps, 5·20 + 4·2 = 108.
        assertEquals(5 * star + 4 * spacing, stars.measuredWidth)
    }

    @Test
    fun loginButtonHidesItsTextAndBlocksTapsUntilTheAnswer() {
        UserSession.logout()
        TaskTestSupport.mine().binding.layoutLogin.performClick()
        val login = started(LoginActivity::class.java)
        val text = login.binding.btnLogin.text.toString()
        login.binding.etPhoneNum.setText(mobile)
        login.binding.etPassword.setText("wrong")
        login.binding.btnLogin.performClick()
        // While the wrong-password request is pending, the button shows no text and is disabled;
        // once the answer arrives it is enabled with its text back, and the screen stays open.
        assertEquals("", login.binding.btnLogin.text.toString())
        assertFalse(login.binding.btnLogin.isEnabled)
        waitFor { login.binding.btnLogin.isEnabled }
        assertEquals(text, login.binding.btnLogin.text.toString())
        assertFalse(login.isFinishing)
    }

    @Test
    fun donutProgressStaysBetweenZeroAndMax() {
        val donut = DonutProgress(ApplicationProvider.getApplicationContext())
        // 150 is above max and reads back as max; -3 reads back as 0. The delta of 0 demands exact
        // values.
        donut.setProgress(150f)
        assertEquals(donut.max, donut.getProgress(), 0f)
        donut.setProgress(-3f)
        assertEquals(0f, donut.getProgress(), 0f)
    }
}
