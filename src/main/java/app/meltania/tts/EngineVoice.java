/*
 * A mutable pair of engine package and voice name. The no-argument form keeps both as empty
 * strings rather than null.
 */
package app.meltania.tts;

/**
 * The speech engine (its package) and voice (its name) in use. Both start empty.
 */
public final class EngineVoice {
    public String engine = "";
    public String voice = "";

    public EngineVoice() {
    }

    public EngineVoice(String engine, String voice) {
        this.engine = engine;
        this.voice = voice;
    }
}
