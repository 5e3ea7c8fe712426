package app.anim.parser;

import android.util.JsonReader;

import java.io.IOException;

/**
 * Reads one animation value from JSON, scaling it by the given factor.
 */
public interface JsonValueParser {
    Object parse(JsonReader jsonReader, float scale) throws IOException;
}
