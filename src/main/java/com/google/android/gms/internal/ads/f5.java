package com.google.android.gms.internal.ads;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.alvemex.androidapp.naroutts.TTSService;

import app.meltania.tts.PlaybackState;

/**
 * The reading service's receiver for "audio becoming noisy" (kind 8): when the headphones are
 * unplugged while reading, reading stops.
 */
public final class f5 extends BroadcastReceiver {
    public final TTSService service;
    public final int kind;

    public f5(TTSService service, int kind) {
        this.service = service;
        this.kind = kind;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        if (service.playbackState == PlaybackState.Playing) {
            service.stopPlayback();
            TTSService.refreshPlayback(service);
        }
    }
}
