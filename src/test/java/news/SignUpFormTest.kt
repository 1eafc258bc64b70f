package news

import android.widget.EditText
import com.mob.newssdk.R
import com.mob.newssdk.adapter.NewsListAdapter
import news.data.NewsData
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowToast

/** J4: the in-feed sign-up form ad. */
@RunWith(RobolectricTestRunner::class)
class SignUpFormTest {

    @Test
    fun invalidPhoneShowsAnErrorAndValidInputIsSubmitted() {
        val env = NewsTestSupport()
        val card = NewsData().apply { id = "f1"; title = "form"; type = "sign_up"; buttonText = "立即报名" }
        val adapter = NewsListAdapter("推荐").apply { setItems(listOf(card)) }
        val row = env.row(adapter, 0)
        val name = row.findViewById<EditText>(R.id.inputName)
        val phone = row.findViewById<EditText>(R.id.inputPhone)
        val button = row.findViewById<android.widget.Button>(R.id.signUp)
        assertEquals("立即报名", button.text.toString())

        name.setText("张三")
        phone.setText("12345")
        button.performClick()
        assertNotNull(phone.error)
        assertTrue(phone.isSelected)

        phone.setText("13800000000")
        button.performClick()
        val form = env.posted("/news/form").single()
        assertEquals("f1", form.getString("id"))
        assertEquals("张三", form.getString("name"))
        assertEquals("13800000000", form.getString("phone"))
        assertEquals("提交成功", ShadowToast.getTextOfLatestToast())
    }
}
