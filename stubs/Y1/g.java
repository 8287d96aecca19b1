package Y1;

import android.app.Application;
import android.content.Context;

/**
 * Stand-in for FirebaseApp under its shrunk name: b() the default app, a() the deleted check, d
 * its component container. The default app belongs to the process's Application, as Firebase's
 * own start-up provider would hand it; a new Application gets a new default app.
 */
public final class g {
    private static g instance;
    public final Components d;
    public final Context context;

    private g(Context context) {
        this.context = context;
        this.d = new Components(context);
    }

    /**
     * Makes a default app on demand, and a new one when the Application differs;
     * FirebaseApp.getInstance() throws IllegalStateException when no default app was initialized.
     */
    public static synchronized g b() {
        Context application = currentApplication();
        if (instance == null || instance.context != application) {
            instance = new g(application);
        }
        return instance;
    }

    private static Context currentApplication() {
        try {
            return (Application) Class.forName("android.app.ActivityThread").getMethod("currentApplication").invoke(null);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException("Default FirebaseApp is not initialized in this process", e);
        }
    }

    public void a() {
    }

    /** The component container: a(type) gives the component of that type. */
    public static final class Components {
        private final t2.j_2 remoteConfig;

        Components(Context context) {
            this.remoteConfig = new t2.j_2(context);
        }

        public Object a(Class<?> type) {
            return type == t2.j_2.class ? remoteConfig : null;
        }
    }
}
