/*
 * Three playback states: playing, paused or stopped.
 */
package app.meltania.tts;

public enum PlaybackState {
    Playing,
    Paused,
    Stopped
}
