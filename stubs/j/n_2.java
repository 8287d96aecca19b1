package j;

/** Stand-in for the menu item invoker an action menu view keeps. */
public interface n_2 {
}
