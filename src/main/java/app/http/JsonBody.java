package app.http;

import FTJ.LMH_2;
import FTJ.VLN_2;
import FTJ.WVK_2;

import NXX.KEM_2;

import java.io.ByteArrayOutputStream;
import java.io.OutputStreamWriter;

/**
 * Write-only JSON request body.
 */
public class JsonBody<T extends KEM_2> implements KPN.NZV<T> {

    public static final String CONTENT_TYPE = "application/json";

    /**
     * Filled by whichever of length() or write() runs first, then reused. Later changes to value
     * are not reflected.
     */
    public byte[] cachedBytes;

    public T value;

    public NXX.YCE_2 gson;

    public JsonBody(NXX.YCE_2 gson, T value) {
        this.value = value;
        this.gson = gson;
    }

    @Override
    public int length() {
        if (cachedBytes == null) {
            cachedBytes = value.toString().getBytes();
        }
        return cachedBytes.length;
    }

    @Override
    public void parse(LMH_2 buffer, WEX.NZV options) {
        // Parsing is never supported, so this always throws.
        throw new AssertionError("not implemented");
    }

    @Override
    public void write(BWT.HUI_2 headers, VLN_2 target, WEX.NZV options) {
        if (cachedBytes == null) {
            ByteArrayOutputStream buffer = new ByteArrayOutputStream();

            OutputStreamWriter writer = new OutputStreamWriter(buffer);
            // Gson serializes value here. length() instead fills the cache from value.toString().
            gson.toJson(value, writer);

            cachedBytes = buffer.toByteArray();
        }
        WVK_2.writeAll(target, cachedBytes, options);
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
