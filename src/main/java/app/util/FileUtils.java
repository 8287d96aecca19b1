/*
 * Static file helpers that report failure through their result or not at all, never by exception.
 * Reads give null; writes print the error and return.
 */
package app.util;

import java.io.File;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;

/**
 * File helpers for the content folders. Text is written as UTF-8, which is how the stories and
 * dictionaries are read back.
 */
public final class FileUtils {
    /** Creates the directory and its parents; an existing directory is fine. */
    public static void makeDirs(String path) {
        // The result of mkdirs is ignored, so a failed creation goes unnoticed here.
        new File(path).mkdirs();
    }

    /** Deletes the file or empty directory if it exists. */
    public static void deleteFile(File file) {
        if (file.exists()) {
            // delete fails on a non-empty directory, and its false result is ignored.
            file.delete();
        }
    }

    /** The whole file, or null when it can't be read. */
    public static byte[] readBytes(String path) {
        try {
            return Files.readAllBytes(new File(path).toPath());
        } catch (IOException e) {
            return null;
        }
    }

    /** Creates or replaces a text file, creating its folder first. */
    public static void writeText(String path, String text) {
        File file = new File(path);
        File dir = file.getParentFile();
        // A bare file name has no parent, so no folder is made for it.
        if (dir != null) {
            dir.mkdirs();
        }
        try {
            // Files.write with no options creates the file, or truncates an existing one.
            Files.write(file.toPath(), text.getBytes(StandardCharsets.UTF_8));
        } catch (IOException e) {
            e.printStackTrace();
        }
    }
}
