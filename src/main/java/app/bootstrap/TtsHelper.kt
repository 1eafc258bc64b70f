/*
 * Speaks notices through the platform TextToSpeech engine, which init must bind before speak says
 * anything.
 */
package app.bootstrap

import android.speech.tts.TextToSpeech
import com.norvivel.zysx.App
import java.util.Locale

/**
 * Text to speech for the spoken payment notices.
 */
object TtsHelper {

    private var tts: TextToSpeech? = null
    private var ready = false

    fun init() {
        tts = TextToSpeech(App.instance) { status ->
            ready = status == TextToSpeech.SUCCESS
            if (ready) tts?.language = Locale.CHINESE
        }
    }

    fun speak(text: String) {
        // QUEUE_ADD plays after any queued speech; the text also serves as the utterance id.
        if (ready) tts?.speak(text, TextToSpeech.QUEUE_ADD, null, text)
    }
}
