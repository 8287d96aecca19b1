package q1;

/** Stand-in for androidx.core's font style extractor role (no members are called through it). */
public interface d {
}
