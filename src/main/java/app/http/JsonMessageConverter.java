/*
 * Parses JSON bodies into a JsonObject by fixing Ion's GsonParser to that class; the second
 * constructor also fixes the charset used.
 */
package app.http;

import com.google.gson.JsonObject;

import java.nio.charset.Charset;

/**
 * Binds the shared element converter to JsonObject.
 */
public class JsonMessageConverter extends com.koushikdutta.ion.gson.GsonParser<JsonObject> {

    public JsonMessageConverter() {
        super(JsonObject.class);
    }

    public JsonMessageConverter(Charset charset) {
        super(JsonObject.class, charset);
    }
}
