/*
 * Parses JSON bodies into a JsonArray by fixing Ion's GsonParser to that class; the second
 * constructor also fixes the charset used.
 */
package app.http;

import com.google.gson.JsonArray;

import java.nio.charset.Charset;

/**
 * Binds the shared element converter to JsonArray.
 */
public class JsonPayloadConverter extends com.koushikdutta.ion.gson.GsonParser<JsonArray> {

    public JsonPayloadConverter() {
        super(JsonArray.class);
    }

    public JsonPayloadConverter(Charset charset) {
        super(JsonArray.class, charset);
    }
}
