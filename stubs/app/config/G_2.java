package app.config;

import android.content.Context;

/** Stand-in for appcompat's SubMenuBuilder under its shrunk name: z is the parent menu. */
public class G_2 extends m_2 {
    public m_2 z;

    public G_2(Context context, m_2 parent) {
        super(context);
        this.z = parent;
    }
}
