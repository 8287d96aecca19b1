/*
 * Tied to one reading service instance. On any broadcast it receives, it stops playback only when
 * the service is in the Playing state, and then calls refreshPlayback for that same service.
 */
package app.meltania.tts;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.alvemex.androidapp.naroutts.TTSService;

/**
 * The reading service's receiver for "audio becoming noisy": when the headphones are
 * unplugged while reading, reading stops.
 */
public final class NoisyAudioReceiver extends BroadcastReceiver {
    public final TTSService service;

    public NoisyAudioReceiver(TTSService service) {
        this.service = service;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        // Paused or stopped states are left as they are, so a repeated broadcast does nothing.
        if (service.playbackState == PlaybackState.Playing) {
            service.stopPlayback();
            TTSService.refreshPlayback(service);
        }
    }
}
