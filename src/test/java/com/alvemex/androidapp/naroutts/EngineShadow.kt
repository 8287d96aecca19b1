/*
 * Replaces Robolectric's TextToSpeech shadow so that speech keeps running until a test calls
 * finishUtterance, which fires the app's onDone and drains the main looper. speak records each
 * text in spoken and holds the utterance id. isSpeaking is true while an id is held, and stop
 * drops the id without any callback.
 */
package com.alvemex.androidapp.naroutts

import android.os.Bundle
import android.speech.tts.TextToSpeech
import android.speech.tts.Voice
import org.robolectric.annotation.Implementation
import org.robolectric.annotation.Implements
import org.robolectric.shadow.api.Shadow
import org.robolectric.shadows.ShadowTextToSpeech

/**
 * The device's speech engine: it names itself the default engine and its first voice the default
 * voice, and an utterance lasts until the test lets it finish (Robolectric's shadow ends each at
 * once).
 */
@Implements(TextToSpeech::class)
class EngineShadow : ShadowTextToSpeech() {
    val spoken = mutableListOf<String>()
    private var utterance: String? = null

    @Implementation
    protected fun getDefaultEngine(): String = Host.ENGINE

    @Implementation
    protected fun getDefaultVoice(): Voice? = voices.minByOrNull { it.name }

    @Implementation
    override fun speak(text: CharSequence, queueMode: Int, params: Bundle?, utteranceId: String?): Int {
        spoken.add(text.toString())
        utterance = utteranceId
        return TextToSpeech.SUCCESS
    }

    @Implementation
    protected fun isSpeaking(): Boolean = utterance != null

    @Implementation
    override fun stop(): Int {
        utterance = null
        return TextToSpeech.SUCCESS
    }

    /** The engine has spoken the current utterance to its end. */
    fun finishUtterance() {
        // Returns quietly when nothing is held, so after a stop the app never gets onDone for the
        // dropped utterance.
        val id = utterance ?: return
        utterance = null
        utteranceProgressListener.onDone(id)
        Host.idle()
    }

    companion object {
        fun current(): EngineShadow = Shadow.extract(getLastTextToSpeechInstance())
    }
}
