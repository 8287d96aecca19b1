package menupopup;

import android.content.Context;

/** Stand-in for appcompat's MenuBuilder as the popup menu's model. */
public class PopupMenuModel extends app.config.m_2 {
    public PopupMenuModel(Context context) {
        super(context);
    }
}
