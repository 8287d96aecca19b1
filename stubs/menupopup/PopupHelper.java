package menupopup;

import android.content.Context;
import android.view.View;

import androidx.appcompat.view.menu.MenuBuilder;
import androidx.appcompat.view.menu.MenuPopupHelper;

/** Stand-in for appcompat's MenuPopupHelper, with its anchor and showPopup as the code reaches them. */
public class PopupHelper extends MenuPopupHelper {
    public View anchor;

    public PopupHelper(Context context, MenuBuilder menu, View anchor) {
        super(context, menu, anchor);
        this.anchor = anchor;
    }

    public void showPopup(int xOffset, int yOffset, boolean useOffsets, boolean showTitle) {
        // The arguments are ignored; appcompat's showPopup places the popup by them.
        show();
    }
}
