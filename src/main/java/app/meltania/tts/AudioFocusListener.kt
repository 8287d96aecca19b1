/*
 * Maps audio focus changes to playback calls on a TTSService: a transient loss pauses, a gain
 * resumes, and a permanent loss either pauses and schedules a PlaybackTask or stops playback,
 * depending on whether MyApplication reports itself initialized. Other focus codes, such as a
 * duckable transient loss, are ignored.
 */
package app.meltania.tts

import android.media.AudioManager
import android.util.Log
import com.alvemex.androidapp.naroutts.MyApplication
import com.alvemex.androidapp.naroutts.TTSService

class AudioFocusListener(val service: TTSService) :
    AudioManager.OnAudioFocusChangeListener {

    override fun onAudioFocusChange(focusChange: Int) {
        val svc = service
        when (focusChange) {
            AudioManager.AUDIOFOCUS_LOSS_TRANSIENT ->
                // Pause playback
            {
                Log.d("AudioManager:", "#### AUDIOFOCUS_LOSS_TRANSIENT")
                svc.pause()
            }
            AudioManager.AUDIOFOCUS_GAIN ->
                // Resume playback
            {
                Log.d("AudioManager:", "#### AUDIOFOCUS_GAIN")
                svc.resume()
            }
            AudioManager.AUDIOFOCUS_LOSS -> {
                Log.d("AudioManager:", "#### AUDIOFOCUS_LOSS")
                if ((svc.applicationContext as MyApplication).initialized) {
                    svc.pause()
                    // PlaybackTask with 2 runs on the service's handler one second after the
                    // pause.
                    svc.handler.postDelayed(PlaybackTask(svc, 2), 1000)
                } else {
                    // 初期化前は再生を停止する
                    svc.stopPlayback()
                }
            }
        }
    }
}
