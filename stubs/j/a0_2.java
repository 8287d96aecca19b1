package j;

/** Stand-in for an appcompat callback role the remote-config handler declares; it adds no members. */
public interface a0_2 {
}
