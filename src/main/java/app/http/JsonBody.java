/*
 * Supplies a Gson JSON tree as an HTTP request body with content type application/json. The
 * encoded bytes are cached on the first call to length or write and reused afterward, so whichever
 * of the two runs first decides which bytes are sent.
 */
package app.http;

import com.koushikdutta.async.DataEmitter;
import com.koushikdutta.async.DataSink;
import com.koushikdutta.async.Util;

import com.google.gson.JsonElement;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.OutputStreamWriter;

public class JsonBody<T extends JsonElement> implements com.koushikdutta.async.http.body.AsyncHttpRequestBody<T> {

    public static final String CONTENT_TYPE = "application/json";

    public byte[] cachedBytes;

    public T value;

    public com.google.gson.Gson gson;

    public JsonBody(com.google.gson.Gson gson, T value) {
        this.value = value;
        this.gson = gson;
    }

    @Override
    public int length() {
        if (cachedBytes == null) {
            // Fills the cache from the element's toString form when length runs before write.
            cachedBytes = value.toString().getBytes();
        }
        return cachedBytes.length;
    }

    @Override
    public void parse(DataEmitter buffer, com.koushikdutta.async.callback.CompletedCallback options) {
        throw new AssertionError("not implemented");
    }

    @Override
    public void write(com.koushikdutta.async.http.AsyncHttpRequest headers, DataSink target, com.koushikdutta.async.callback.CompletedCallback options) {
        if (cachedBytes == null) {
            // Encodes the element through Gson into memory only when no cached bytes exist yet.
            ByteArrayOutputStream buffer = new ByteArrayOutputStream();

            OutputStreamWriter writer = new OutputStreamWriter(buffer);
            gson.toJson(value, writer);
            try {
                writer.flush();
            } catch (IOException e) {
                // Rethrows a flush failure as Gson's unchecked I/O exception, since write declares
                // no checked exceptions.
                throw new com.google.gson.JsonIOException(e);
            }

            cachedBytes = buffer.toByteArray();
        }
        Util.writeAll(target, cachedBytes, options);
    }

    @Override
    public T get() {
        return value;
    }

    @Override
    public String getContentType() {
        return CONTENT_TYPE;
    }

    @Override
    public boolean readFullyOnRequest() {
        return true;
    }
}
