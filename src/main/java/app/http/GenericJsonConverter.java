/*
 * Converts between a JSON HTTP body and a Java value of one fixed type through Gson, for use as an
 * AsyncParser. The constructors store the Gson instance and the target Type. parse buffers the
 * whole incoming stream before decoding it, and write encodes a value into memory before sending
 * it to the sink.
 */
package app.http;

import com.koushikdutta.async.ByteBufferList;
import com.koushikdutta.async.DataEmitter;
import com.koushikdutta.async.DataSink;
import com.koushikdutta.async.Util;

import com.koushikdutta.async.future.TransformFuture;

import java.io.ByteArrayOutputStream;
import java.io.InputStreamReader;
import java.io.OutputStreamWriter;
import java.lang.reflect.Type;

public class GenericJsonConverter<T> implements com.koushikdutta.async.parser.AsyncParser<T> {

    public com.google.gson.Gson gson;
    public Type type;

    public GenericJsonConverter(com.google.gson.Gson gson, Class<T> type) {
        this.gson = gson;
        this.type = type;
    }

    /**
     * Takes a TypeToken so that generic targets, such as a parameterized list, keep their full
     * type, which a Class alone cannot carry.
     */
    public GenericJsonConverter(com.google.gson.Gson gson, com.google.gson.reflect.TypeToken<T> type) {
        this.gson = gson;
        this.type = type.getType();
    }

    @Override
    public Type getType() {
        return type;
    }

    @Override
    public com.koushikdutta.async.future.Future<T> parse(DataEmitter rx) {
        // Runs once the full body has arrived, decodes it with the stored Gson and Type, and
        // completes the returned future with the result.
        TransformFuture<T, ByteBufferList> result = new TransformFuture<T, ByteBufferList>() {
                    @Override
                    public void transform(ByteBufferList value) throws Exception {
                        com.koushikdutta.async.stream.ByteBufferListInputStream tx = new com.koushikdutta.async.stream.ByteBufferListInputStream(value);
                        T parsed = gson.fromJson(new com.google.gson.stream.JsonReader(new InputStreamReader(tx)), type);
                        setComplete(parsed);
                    }
                };
        // Collects every chunk into one ByteBufferList first, so the JSON is never read from a
        // partial body.
        new com.koushikdutta.async.parser.ByteBufferListParser().parse(rx).setCallback(result);
        return result;
    }

    @Override
    public String getMime() {
        return "application/json";
    }

    @Override
    public void write(DataSink tx, T value, com.koushikdutta.async.callback.CompletedCallback options) {
        ByteArrayOutputStream buffer = new ByteArrayOutputStream();

        OutputStreamWriter writer = new OutputStreamWriter(buffer);
        gson.toJson(value, type, writer);
        try {
            // Pushes out the bytes the writer still holds; without it the buffer could be short or
            // empty. A failure here surfaces as an AssertionError.
            writer.flush();
        } catch (Exception ex) {
            throw new AssertionError(ex);
        }

        Util.writeAll(tx, buffer.toByteArray(), options);
    }
}
