/*
 * Keeps reading going from TextToSpeech utterance callbacks. When an utterance finishes while the
 * service is Playing, it moves to the next sentence, falls back to the next story, and when
 * neither exists it plays a chime, speaks a closing message and stops playback. It stops the
 * service too when playbackBridge is null. After an error it waits one second and skips ahead one
 * sentence. Its sleeps block the callback thread.
 */
package app.meltania.tts;

import android.media.SoundPool;
import android.speech.tts.TextToSpeech;
import android.speech.tts.UtteranceProgressListener;
import android.util.Log;

import com.alvemex.androidapp.naroutts.TTSService;

import java.util.HashMap;

public final class SpeechProgressListener extends UtteranceProgressListener {
    public final boolean waitBeforeDone;
    public final TTSService service;
    public final HashMap params;

    public SpeechProgressListener(boolean waitBeforeDone, TTSService service, HashMap params) {
        super();
        this.waitBeforeDone = waitBeforeDone;
        this.service = service;
        this.params = params;
    }

    @Override
    public final void onDone(String utteranceId) {
        try {
            if (this.waitBeforeDone) {
                Thread.sleep(1000L);
            }

            // nothing left to read: play the chime, announce the end and stop
            if (this.service.playbackState == PlaybackState.Playing && !this.service.navigate(NavigationAction.NEXT_SENTENCE, -1)
                && !this.service.navigate(NavigationAction.NEXT_STORY, -1)
                ) {
                SoundPool soundPool = this.service.soundPool;
                soundPool.play(this.service.startSoundId, 1.0F, 1.0F, 0, 0, 1.0F);
                TextToSpeech tts = this.service.tts;
                // Queue mode 0 is QUEUE_FLUSH, which drops any queued utterances. stopPlayback
                // runs only after a further two-second pause.
                tts.speak("最後まで朗読しました。", 0, this.params);
                Thread.sleep(2000L);
                this.service.stopPlayback();
                TTSService.refreshPlayback(this.service);
                if (this.service.playbackBridge == null) {
                    this.service.stopSelf();
                }
            }
        } catch (InterruptedException e) {
            throw sneakyThrow(e);
        }
    }

    @Override
    public final void onError(String utteranceId) {
        try {
            Log.d("MyMeltaniaTTS:", "Error");
            Thread.sleep(1000L);
            if (this.service.playbackState == PlaybackState.Playing) {
                // The result of navigate is ignored, so an error on the last sentence never starts
                // the end-of-reading sequence.
                this.service.navigate(NavigationAction.NEXT_SENTENCE, -1);
            }
        } catch (InterruptedException e) {
            throw sneakyThrow(e);
        }
    }

    @Override
    public final void onStart(String utteranceId) {
        Log.d("MyMeltaniaTTS:", "Start");
    }

    // rethrows a checked exception without declaring it
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
