/*
 * Callback interface taking a TaskStatus value and a message string.
 */
package app.meltania.tts;

public interface StatusListener {
    void onStatusChanged(TaskStatus status, String message);
}
