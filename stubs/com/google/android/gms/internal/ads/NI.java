package com.google.android.gms.internal.ads;

import org.json.JSONException;
import org.json.JSONObject;

/** Stand-in for Firebase's ConfigContainer.Builder: b the values, a() builds (a copy of them). */
public final class NI {
    public JSONObject b = new JSONObject();

    public u2.d a() throws JSONException {
        return new u2.d(new JSONObject(b.toString()));
    }
}
