/*
 * Download status of one story. save writes the constant's name and load reads it back with
 * valueOf, so renaming a constant makes existing info files fail to load.
 */
package app.meltania.tts;

public enum DownloadState {
    None,
    Downloaded
}
