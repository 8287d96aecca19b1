/*
 * Two mutable flags recording whether something failed or has loaded; both start false.
 */
package app.meltania.tts;

public final class StatusFlags {
    public boolean failed;
    public boolean loaded;
}
