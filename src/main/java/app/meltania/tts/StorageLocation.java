/*
 * Three storage locations: content, user or internal.
 */
package app.meltania.tts;

public enum StorageLocation {
    Content,
    User,
    Internal
}
