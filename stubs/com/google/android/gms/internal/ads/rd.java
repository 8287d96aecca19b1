package com.google.android.gms.internal.ads;

import android.content.Context;
import android.view.View;

import app.config.RemoteConfigHandler;
import menupopup.PopupHelper;
import menupopup.PopupMenuModel;

/**
 * Stand-in for appcompat's PopupMenu under its shrunk name, with its private fields as the code
 * writes them: c the menu, f the popup helper, g the item listener (a j.M0_2). Item clicks reach
 * the listener through RemoteConfigHandler's menu-callback role. The second constructor is the
 * engine picker's holder (c activity, d_3 engine names, f label view, g voice spinner).
 */
public class rd {
    public Object c;
    public Object d_3;
    public Object f;
    public Object g;

    public rd(Context context, View anchor) {
        PopupMenuModel menu = new PopupMenuModel(context);
        menu.setCallback(new RemoteConfigHandler(this, 0));
        c = menu;
        f = new PopupHelper(context, menu, anchor);
    }

    public rd(Object activity, Object engineNames, Object labelView, Object spinner, int kind, boolean unused) {
        c = activity;
        d_3 = engineNames;
        f = labelView;
        g = spinner;
    }
}
