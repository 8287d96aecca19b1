/*
 * Four states reported through StatusListener: PROGRESS, SUCCEED, ERROR and STOPED.
 */
package app.meltania.tts;

public enum TaskStatus {
    PROGRESS,
    SUCCEED,
    ERROR,
    STOPED;

    private TaskStatus() {
    }
}
