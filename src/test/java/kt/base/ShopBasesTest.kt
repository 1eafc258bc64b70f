/*
 * Checks the shop activity base through a small subclass: TitledActivity takes its title from
 * getTitleBarConfig, records each CodeDataResult code the event bus hands it, and carries
 * @EventSubscriber so the base registers it. One controller runs the activity from setup to
 * destroy, and the test checks the title bar, the back button, and that bus posts reach the
 * activity only while it is alive.
 */
package kt.base

import android.os.Bundle
import android.os.Looper
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.TextView
import androidx.fragment.app.FragmentActivity
import app.shop.bean.CodeDataResult
import app.shop.bean.TitleBarStyle
import com.shop.kt.R
import event.EventBus
import kt.annotation.EventSubscriber
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@EventSubscriber
class TitledActivity : BaseActivity2() {
    /**
     * Codes of the handled events, in arrival order.
     */
    val events = mutableListOf<Int>()
    override fun getTitleBarConfig() = TitleBarStyle(R.string.kt_save_image_success)
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The content is a bare FrameLayout, so the title bar's tv_title and iv_back can only come
        // from the base.
        setContentView(FrameLayout(this))
    }
    override fun handleEvent(event: CodeDataResult) { events.add(event.code) }
}

@RunWith(RobolectricTestRunner::class)
class ShopBasesTest {

    /** J10: title bar from the config, back finishes, the annotated activity hears the bus while alive. */
    @Test
    fun shopActivityHasTitleBarAndListensWhileAlive() {
        val controller = Robolectric.buildActivity(TitledActivity::class.java).setup()
        val activity = controller.get()
        val title = activity.findViewById<TextView>(R.id.tv_title)
        assertEquals(activity.getString(R.string.kt_save_image_success), title.text)
        // Setting the title later updates the same bar view.
        activity.title = "Other"
        assertEquals("Other", title.text)

        EventBus.getInstance().post(CodeDataResult(2, "0"))
        // The post is delivered before it returns, since the list holds 2 straight after it.
        assertEquals(listOf(2), activity.events)

        activity.findViewById<View>(R.id.iv_back).performClick()
        assertTrue(activity.isFinishing)
        controller.destroy()
        // After destroy, code 6 does not reach the list, so the base has unregistered the
        // activity.
        EventBus.getInstance().post(CodeDataResult(6))
        assertEquals(listOf(2), activity.events)
    }
}
