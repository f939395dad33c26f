package app.http;

import FTJ.HXH_2;
import FTJ.LMH_2;
import FTJ.VLN_2;
import FTJ.WVK_2;

import NHJ.KEM_2;

import java.io.ByteArrayOutputStream;
import java.io.InputStreamReader;
import java.io.OutputStreamWriter;
import java.lang.reflect.Type;

public class GenericJsonConverter<T> implements UUT.NZV<T> {

    public NXX.YCE_2 gson;
    public Type type;

    public GenericJsonConverter(NXX.YCE_2 gson, Class<T> type) {
        this.gson = gson;
        this.type = type;
    }

    /**
     * Keeps the full Type from the token, so generic arguments beyond a raw Class reach Gson.
     */
    public GenericJsonConverter(NXX.YCE_2 gson, ATY.NZV<T> type) {
        this.gson = gson;
        this.type = type.getType();
    }

    @Override
    public Type getType() {
        return type;
    }

    @Override
    public NHJ.YCE_2<T> parse(LMH_2 rx) {
        // Reads the whole body first, then decodes it with Gson against the stored type.
        return new UUT.MRR().parse(rx)
                .then(new KEM_2<T, HXH_2>() {
                    @Override
                    public void transform(HXH_2 value) throws Exception {
                        OMY.NZV tx = new OMY.NZV(value);
                        setComplete(gson.fromJson(new AZI.NZV(new InputStreamReader(tx)), type));
                    }
                });
    }

    @Override
    public void write(VLN_2 tx, T value, WEX.NZV options) {
        ByteArrayOutputStream buffer = new ByteArrayOutputStream();

        OutputStreamWriter writer = new OutputStreamWriter(buffer);
        gson.toJson(value, type, writer);
        try {
            // OutputStreamWriter buffers characters. Without this flush, toByteArray can miss the
            // end of the JSON.
            writer.flush();
        } catch (Exception ex) {
            // Flushing into an in-memory stream is not expected to fail, so any exception is
            // treated as impossible.
            throw new AssertionError(ex);
        }

        WVK_2.writeAll(tx, buffer.toByteArray(), options);
    }
}
