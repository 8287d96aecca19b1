package j;

import java.util.concurrent.CopyOnWriteArrayList;

/** Stand-in for a toolbar's menu item invoker: b.I.c holds its menu host's listeners. */
public class i1_2 implements n_2 {
    public Host b = new Host();

    public static class Host {
        public Listeners I = new Listeners();
    }

    public static class Listeners {
        public Object c = new CopyOnWriteArrayList<Object>();
    }
}
