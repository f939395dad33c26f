package app.http;

import NXX.UFF_2;

import java.nio.charset.Charset;

/**
 * Binds the shared element converter to UFF_2.
 */
public class JsonPayloadConverter extends JsonElementConverter<UFF_2> {

    public JsonPayloadConverter() {
        super(UFF_2.class);
    }

    /**
     * Passes the given charset to the parent.
     */
    public JsonPayloadConverter(Charset charset) {
        super(UFF_2.class, charset);
    }
}
