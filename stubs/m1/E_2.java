package m1;

import android.content.Context;
import android.content.Intent;

/** Stand-in for the ads SDK's activity starter: p starts the intent. */
public final class E_2 {
    public static void p(Context context, Intent intent) {
        context.startActivity(intent);
    }
}
