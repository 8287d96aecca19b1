package n1;

import android.util.JsonWriter;

import java.io.IOException;

/** Stand-in for an ads SDK part that writes itself as JSON. */
public interface f_2 {
    void e(JsonWriter writer) throws IOException;
}
