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
    val events = mutableListOf<Int>()
    override fun getTitleBarConfig() = TitleBarStyle(R.string.kt_save_image_success)
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(FrameLayout(this))
    }
    override fun handleEvent(event: CodeDataResult) { events.add(event.code) }
}

@EventSubscriber
class CountingLazyFragment : LazyLoadFragment() {
    var inits = 0
    var loads = 0
    val events = mutableListOf<Int>()
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, state: Bundle?): View = View(inflater.context)
    override fun initData() { inits++ }
    override fun lazyLoad() { loads++ }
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
        activity.title = "Other"
        assertEquals("Other", title.text)

        EventBus.getInstance().post(CodeDataResult(2, "0"))
        assertEquals(listOf(2), activity.events)

        activity.findViewById<View>(R.id.iv_back).performClick()
        assertTrue(activity.isFinishing)
        controller.destroy()
        EventBus.getInstance().post(CodeDataResult(6))
        assertEquals(listOf(2), activity.events)
    }

    /** J12: initData on each view, lazyLoad once while visible, bus only while the view exists. */
    @Test
    fun lazyFragmentLoadsOncePerVisibleView() {
        val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        val fragment = CountingLazyFragment()
        fragment.setUserVisibleHint(false)
        activity.supportFragmentManager.beginTransaction().add(android.R.id.content, fragment).commitNow()
        assertEquals(1, fragment.inits)
        assertEquals(0, fragment.loads)

        fragment.setUserVisibleHint(true)
        fragment.setUserVisibleHint(true)
        assertEquals(1, fragment.loads)
        EventBus.getInstance().post(CodeDataResult(1))
        assertEquals(listOf(1), fragment.events)

        activity.supportFragmentManager.beginTransaction().detach(fragment).commitNow()
        EventBus.getInstance().post(CodeDataResult(1))
        assertEquals(listOf(1), fragment.events)
        activity.supportFragmentManager.beginTransaction().attach(fragment).commitNow()
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(2, fragment.inits)
        assertEquals(2, fragment.loads)
        assertFalse(fragment.isDetached)
    }
}
