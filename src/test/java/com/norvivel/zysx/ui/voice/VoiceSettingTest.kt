/*
 * Drives the voice-notice setting screen through the app's own navigation. It checks how the
 * one-key switch changes the server's user flags, the music stream volume and the screen's two
 * state labels. Each test logs in its own number, so one test's flags on the shared server don't
 * carry into the other. The failure test mounts two handlers that answer 500, and the @After step
 * removes them so neither handler outlives its test.
 */
package com.norvivel.zysx.ui.voice

import android.content.Context
import android.content.Intent
import android.media.AudioManager
import android.os.Looper
import android.speech.tts.TextToSpeech
import com.norvivel.zysx.ui.login.Account.app
import com.norvivel.zysx.ui.login.Account.login
import com.norvivel.zysx.ui.login.Account.openMine
import com.norvivel.zysx.ui.login.Account.openNext
import com.norvivel.zysx.ui.login.Account.server
import com.norvivel.zysx.ui.login.Account.waitFor
import com.norvivel.zysx.ui.setting.NoticeSettingActivity
import com.norvivel.zysx.ui.setting.SettingActivity
import com.point.jkyd.R
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowTextToSpeech

@RunWith(RobolectricTestRunner::class)
class VoiceSettingTest {

    /**
     * Runs after every test, passing or failing, so the handlers mounted by the failure test never
     * reach a later test.
     */
    @After
    fun unmount() {
        server.mounts.remove("/api/user/allow-notice")
        server.mounts.remove("/api/user/allow-voice-notice")
    }

    /** Mine -> settings -> notices -> transfer reminder, the voice check. */
    private fun openVoiceSetting(): VoiceSettingActivity {
        // Each openNext is handed the class that the previous click is expected to start, so the
        // three clicks have to run in this order.
        openMine().binding.ivSetting.performClick()
        openNext(SettingActivity::class.java).binding.tvNotice.performClick()
        openNext(NoticeSettingActivity::class.java).binding.tvTransferReminder.performClick()
        return openNext(VoiceSettingActivity::class.java)
    }

    @Test
    fun voiceCheckOpensWhatIsMissingAndAPaymentIsThenSpoken() {
        login("13900000081")
        val audio = app.getSystemService(Context.AUDIO_SERVICE) as AudioManager
        // The music stream is set to 0 before the screen opens, so the mute row starts as not
        // open.
        audio.setStreamVolume(AudioManager.STREAM_MUSIC, 0, 0)
        val voice = openVoiceSetting()
        // Voice notices are off and the phone is muted.
        assertEquals(voice.getString(R.string.not_open), voice.binding.tvStateVoiceRemind.text.toString())
        assertEquals(voice.getString(R.string.not_open), voice.binding.tvStateMute.text.toString())
        assertEquals(voice.getString(R.string.one_key_open), voice.binding.tvSwitch.text.toString())

        // One click is expected to do everything the screen lists: turn on notices and voice
        // notices on the server, and raise the music stream.
        voice.binding.tvSwitch.performClick()
        // The update goes over the network, so this polls until both the server flag and the label
        // agree instead of asserting at once.
        waitFor { server.user("13900000081")!!.voiceNotice && voice.binding.tvStateVoiceRemind.text == voice.getString(R.string.has_open) }
        assertTrue(server.user("13900000081")!!.allowNotice)
        // The volume lands at half the stream's maximum by integer division, so a maximum of 15
        // would give 7.
        assertEquals(audio.getStreamMaxVolume(AudioManager.STREAM_MUSIC) / 2, audio.getStreamVolume(AudioManager.STREAM_MUSIC))
        assertEquals(voice.getString(R.string.has_open), voice.binding.tvStateMute.text.toString())

        // A payment notice arriving now is read out by the platform's speech engine.
        shadowOf(ShadowTextToSpeech.getLastTextToSpeechInstance()).onInitListener.onInit(TextToSpeech.SUCCESS)
        // The broadcast carries the alert text, which should be spoken, and a JSON extra with
        // allowVoiceNotice true and type collection.
        app.sendBroadcast(Intent("cn.jpush.android.intent.NOTIFICATION_RECEIVED")
            .putExtra("cn.jpush.android.ALERT", "Received 5.00")
            .putExtra("cn.jpush.android.EXTRA", "{\"allowVoiceNotice\":true,\"type\":\"collection\"}"))
        // Broadcast delivery is queued on the main looper, so the looper is idled before the last
        // spoken text is read.
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals("Received 5.00", shadowOf(ShadowTextToSpeech.getLastTextToSpeechInstance()).lastSpokenText)
    }

    @Test
    fun aFailedSettingUpdateStillRechecksTheScreen() {
        login("13900000082")
        (app.getSystemService(Context.AUDIO_SERVICE) as AudioManager).setStreamVolume(AudioManager.STREAM_MUSIC, 0, 0)
        // Both settings endpoints answer 500 with no body (length -1), so both update calls fail.
        server.mounts["/api/user/allow-notice"] = { it.sendResponseHeaders(500, -1); it.close() }
        server.mounts["/api/user/allow-voice-notice"] = { it.sendResponseHeaders(500, -1); it.close() }
        val voice = openVoiceSetting()
        voice.binding.tvSwitch.performClick()
        // The volume is turned up; the screen shows it once the failed calls have come back.
        waitFor { voice.binding.tvStateMute.text == voice.getString(R.string.has_open) }
        // With both calls failed, the voice-notice row stays not open and the server flag stays
        // false, while the device-side volume change still shows.
        assertEquals(voice.getString(R.string.not_open), voice.binding.tvStateVoiceRemind.text.toString())
        assertFalse(server.user("13900000082")!!.voiceNotice)
    }
}
