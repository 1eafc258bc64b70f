/*
 * Opens the invite screen from the Mine tab for a user seeded with a nickname. It checks that the
 * screen shows the server's invitation code, the nickname and a drawn QR image. Copying must put
 * the code on the system clipboard with a toast, and saving the poster must end with the save
 * toast.
 */
package com.norvivel.zysx.ui.share

import android.content.ClipboardManager
import android.content.Context
import com.norvivel.zysx.ui.login.Account.app
import com.norvivel.zysx.ui.login.Account.login
import com.norvivel.zysx.ui.login.Account.openMine
import com.norvivel.zysx.ui.login.Account.openNext
import com.norvivel.zysx.ui.login.Account.server
import com.norvivel.zysx.ui.login.Account.toast
import com.norvivel.zysx.ui.login.Account.waitFor
import com.point.jkyd.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class ShareTest {

    @Test
    fun inviteScreenShowsTheCodeCopiesItAndSavesThePoster() {
        // The nickname is set on the server's record before login, so the screen can only show it
        // if it reads it from the server.
        server.addUser("13900000091", "password1").nickname = "Sharer"
        login("13900000091")
        openMine().binding.ivShare.performClick()
        val share = openNext(ShareActivity::class.java)
        val code = server.user("13900000091")!!.invitationCode
        assertNotNull(share.binding.ivCode.drawable)
        assertEquals(code, share.binding.tvShareInviteCode.text.toString())
        assertEquals("Sharer", share.binding.tvShareNickname.text.toString())
        assertEquals(share.getString(R.string.invite_code_stub, code), share.binding.tvInviteCode.text.toString())
        share.binding.btnCopyInviteCode.performClick()
        val clipboard = app.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
        // The code must be the first item of the clip placed on the clipboard.
        assertEquals(code, clipboard.primaryClip!!.getItemAt(0).text.toString())
        assertEquals(share.getString(R.string.copy_success), toast())
        // The poster view, which holds the nickname, code and QR code, is saved as one picture.
        share.binding.btnSavePoster.performClick()
        // Unlike the copy toast, the save toast is polled for rather than read at once.
        waitFor { toast() == share.getString(R.string.save_success) }
    }
}
