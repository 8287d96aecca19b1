package menuinflater;

import android.content.Context;

import androidx.appcompat.view.SupportMenuInflater;

/** Stand-in for appcompat's SupportMenuInflater under the name the code uses. */
public class MenuXmlInflater extends SupportMenuInflater {
    public MenuXmlInflater(Context context) {
        super(context);
    }
}
