/*
 * Reacts to banner ad events through the holder passed in: when an ad finishes it runs the
 * holder's stored Runnable, and when an ad loads it prints which ad network served it.
 */
package app.meltania.tts;

import ads.AdResponse;
import ads.BannerAdListener;
import ads.BannerView;
import com.google.android.gms.internal.ads.Bp;
import kotlin.text.StringsKt;


public final class AdEventHandler extends BannerAdListener {
    public final Bp bannerHolder;

    public AdEventHandler(Bp bp) {
        this.bannerHolder = bp;
    }

    @Override
    public final void onFinished() {
        // The l field is cast to Runnable; a null value means nothing is waiting, so the call is
        // skipped.
        Runnable runnable = (Runnable) this.bannerHolder.l;
        if (runnable != null) {
            runnable.run();
        }
    }

    @Override
    public final void onLoaded() {
        AdResponse responseInfo = ((BannerView) this.bannerHolder.i).getResponseInfo();
        String adapterName = responseInfo != null ? responseInfo.getAdapterName() : null;
        if (adapterName != null) {
            // The match ignores case. Any adapter name without "applovin" is reported as AdMob,
            // and a missing response or adapter name prints nothing.
            if (StringsKt.contains(adapterName, "applovin", true)) {
                System.out.println((Object) "#### バナー広告はAppLovinから提供されています (" + adapterName + ")");
                return;
            }
            System.out.println((Object) "#### バナー広告はAdMobネットワークから提供されています(" + adapterName + ")");
        }
    }
}
