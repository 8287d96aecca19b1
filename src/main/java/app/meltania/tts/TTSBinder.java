/*
 * Binder that carries a reference to the TTS service, so whoever receives it can call the service
 * directly.
 */
package app.meltania.tts;

import android.os.Binder;

import com.alvemex.androidapp.naroutts.TTSService;

public final class TTSBinder extends Binder {
    public final TTSService service;

    public TTSBinder(TTSService tTSService) {
        this.service = tTSService;
    }
}
