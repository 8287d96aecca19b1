package f1;

import android.content.Context;

/** Stand-in for the ads SDK's request task run on its executor. */
public final class a_2 implements Runnable {
    private final Context context;
    private final d1.e_2 request;
    private final v1.a_2 callback;

    public a_2(Context context, d1.e_2 request, v1.a_2 callback) {
        this.context = context;
        this.request = request;
        this.callback = callback;
    }

    @Override
    public void run() {
        new com.google.android.gms.internal.ads.fc(context, 1, request == null ? null : request.a, null).g(callback);
    }
}
