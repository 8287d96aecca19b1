/*
 * Binder that hands a bound client the DownloadService instance it was created with.
 */
package app.meltania.tts;

import android.os.Binder;

import com.alvemex.androidapp.naroutts.DownloadService;

public final class DownloadBinder extends Binder {
    public final DownloadService service;

    public DownloadBinder(DownloadService downloadService) {
        super();
        this.service = downloadService;
    }
}
