/*
 * Covers the personal centre and the Mine tab: showing the user and inviter, copying the invite
 * code, changing the nickname, opening the composite statistics, setting the registered address
 * once, and uploading an avatar picked in the picture selector. Each test logs in with its own
 * number on the shared server from Account, walks there with openMine and openNext, and checks
 * both the screen and the server's stored user. The address test sets the global
 * LocationHolder.location and clears it in finally. wheels finds the address picker's
 * NumberPickers by walking the dialog's view tree.
 */
package com.norvivel.zysx.ui.person

import android.Manifest
import android.app.AlertDialog
import android.content.ClipboardManager
import android.content.DialogInterface
import android.view.View
import android.view.ViewGroup
import android.widget.NumberPicker
import com.luck.picture.lib.PictureSelectorWeChatStyleActivity
import com.luck.picture.lib.config.PictureSelectionConfig
import com.luck.picture.lib.entity.LocalMedia
import com.norvivel.app.utils.LocationHolder
import com.norvivel.zysx.bean.LocationBean
import com.norvivel.zysx.dialog.TipDialog
import com.norvivel.zysx.ui.login.Account.nextIntent
import com.point.jkyd.R
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowAlertDialog
import java.io.File
import android.content.Context
import com.norvivel.zysx.ui.login.Account.app
import com.norvivel.zysx.ui.login.Account.login
import com.norvivel.zysx.ui.login.Account.openMine
import com.norvivel.zysx.ui.login.Account.openNext
import com.norvivel.zysx.ui.login.Account.server
import com.norvivel.zysx.ui.login.Account.waitFor
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import session.UserSession

@RunWith(RobolectricTestRunner::class)
class PersonTest {

    @Test
    fun personalCentreShowsTheUserAndCopiesTheInviteCode() {
        // The inviter is added first, with a nickname, so the new user's sharer fields have
        // something to show.
        server.addUser("13900000051", "password1").nickname = "Inviter"
        val user = server.addUser("13900000052", "password1", inviter = "13900000051")
        user.nickname = "Me"
        login("13900000052")
        openMine().binding.ivHeader.performClick()
        val person = openNext(PersonCenterActivity::class.java)
        with(person.binding) {
            assertEquals("Me", tvNickname.text.toString())
            assertEquals("13900000052", tvPhone.text.toString())
            assertEquals(user.invitationCode, tvInviteCode.text.toString())
            assertEquals("Inviter", tvSharerNickname.text.toString())
            assertEquals("13900000051", tvSharerPhone.text.toString())
            // Tapping the invite code row copies the code to the system clipboard, which is read
            // back below through ClipboardManager.
            layoutInviteCode.performClick()
        }
        val clipboard = app.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
        assertEquals(user.invitationCode, clipboard.primaryClip!!.getItemAt(0).text.toString())
    }

    @Test
    fun changeTheNicknameFromTheMineTab() {
        login("13900000053")
        val mine = openMine()
        mine.binding.tvNickname.performClick()
        val screen = openNext(ModifyNicknameActivity::class.java)
        // The padding checks trimming: the server and the session both hold New name without the
        // spaces.
        screen.binding.etNickname.setText("  New name ")
        screen.binding.btnSave.performClick()
        waitFor { screen.isFinishing }
        assertEquals("New name", server.user("13900000053")!!.nickname)
        assertEquals("New name", UserSession.getUserInfo().user!!.profile!!.nickname)
        // onResume is called by hand so the Mine fragment rereads the session and shows the new
        // name.
        mine.onResume()
        assertEquals("New name", mine.binding.tvNickname.text.toString())
    }

    @Test
    fun compositeStatisticsFromThePersonalCentre() {
        login("13900000054")
        openMine().binding.ivHeader.performClick()
        openNext(PersonCenterActivity::class.java).binding.tvComposite.performClick()
        val composite = openNext(com.norvivel.zysx.ui.person.composite.CompositeActivity::class.java)
        waitFor { composite.binding.tvExchange.text.isNotEmpty() && composite.binding.tvDestroy.text.isNotEmpty() }
        // Both fees are compared with the server's values as plain strings, and destroy need only
        // be a number with exactly two decimals, such as 12.50.
        assertEquals("${server.exchangeFee}", composite.binding.tvExchange.text.toString())
        assertEquals("${server.withdrawFee}", composite.binding.tvWithdraw.text.toString())
        assertTrue(Regex("\\d+\\.\\d{2}").matches(composite.binding.tvDestroy.text))
    }

    /**
     * Collects every NumberPicker under a view depth-first, in child order; a view that is neither
     * a picker nor a group yields an empty list.
     */
    private fun wheels(view: View): List<NumberPicker> = when (view) {
        is NumberPicker -> listOf(view)
        is ViewGroup -> (0 until view.childCount).flatMap { wheels(view.getChildAt(it)) }
        else -> emptyList()
    }

    @Test
    fun registeredAddressIsSetOnceFromThePersonalCentre() {
        login("13900000055")
        // A location found earlier in this run (the locating itself is AMap's, not on this machine).
        LocationHolder.location = LocationBean(province = "广东省", city = "深圳市")
        try {
            openMine().binding.ivHeader.performClick()
            val person = openNext(PersonCenterActivity::class.java)
            // A visible ivAddress means no address has been set yet and the row still opens the
            // picker.
            assertEquals(View.VISIBLE, person.binding.ivAddress.visibility)
            person.binding.layoutAddress.performClick()
            waitFor {
                val picker = ShadowAlertDialog.getLatestAlertDialog() as AlertDialog?
                picker != null && !wheels(picker.window!!.decorView).first().displayedValues.isNullOrEmpty()
            }
            val picker = ShadowAlertDialog.getLatestAlertDialog() as AlertDialog
            // The positive button accepts whatever the wheels show at start, so the exact region
            // is not fixed by the test.
            picker.getButton(DialogInterface.BUTTON_POSITIVE).performClick()
            // The confirm TipDialog must be resumed before its button is tapped.
            waitFor { person.supportFragmentManager.fragments.any { it is TipDialog && it.isResumed } }
            (person.supportFragmentManager.fragments.first { it is TipDialog } as TipDialog).binding.tvSure.performClick()
            waitFor { person.binding.ivAddress.visibility == View.GONE }
            val user = server.user("13900000055")!!
            // Only the presence of an area code is checked, since the region comes from the
            // wheels' defaults; the label is then rebuilt from the three stored place parts.
            assertTrue(user.areaCode.isNotEmpty())
            assertEquals(person.getString(R.string.register_address_stub, user.place[0], user.place[1], user.place[2]),
                person.binding.tvAddress.text.toString())
            // Once set, the row no longer opens the picker.
            person.binding.layoutAddress.performClick()
            shadowOf(android.os.Looper.getMainLooper()).idle()
            // The latest dialog is still the same instance, so the second tap opened no new
            // picker.
            assertTrue(picker === ShadowAlertDialog.getLatestAlertDialog())
        } finally {
            // The location is global, so it is cleared even when an assert fails.
            LocationHolder.location = null
        }
    }

    @Test
    fun avatarPickedInThePictureSelectorIsUploadedAndSet() {
        login("13900000056")
        // Both permissions are granted so the picture selector opens without prompts.
        shadowOf(app).grantPermissions(Manifest.permission.CAMERA, Manifest.permission.READ_EXTERNAL_STORAGE)
        openMine().binding.ivHeader.performClick()
        openNext(PersonCenterActivity::class.java).binding.layoutHeader.performClick()
        val screen = openNext(ModifyHeaderActivity::class.java)
        screen.binding.ivHeader.performClick()
        assertEquals(PictureSelectorWeChatStyleActivity::class.java.name, nextIntent().component!!.className)
        // The user picks a picture there; the selector hands back its compressed copy.
        val picked = File.createTempFile("avatar", ".jpg").apply { writeBytes(ByteArray(64) { it.toByte() }) }
        // The selector's static result listener is called directly with a LocalMedia whose
        // compressPath is the temp file, which leads the app to upload it.
        PictureSelectionConfig.listener.onResult(mutableListOf(LocalMedia().apply { compressPath = picked.path }))
        // A non-empty avatar on the server marks the finished upload, and the session must then
        // carry the same value.
        waitFor { server.user("13900000056")!!.avatar.isNotEmpty() }
        waitFor { UserSession.getUserInfo().user!!.profile!!.avatar == server.user("13900000056")!!.avatar }
    }
}
