package s2;

import android.util.Log;

import f2.a_2;

/** Stand-in for Firebase's tracing factory: creates the component through its own factory, logging the component's name. */
public final class d implements a_2.Factory {
    private final String name;
    private final a_2 component;

    public d(String name, int kind, a_2 component) {
        this.name = name;
        this.component = component;
    }

    @Override
    public Object create(Object container) {
        Log.d("ComponentMonitor", "create " + name);
        return component.f.create(container);
    }
}
