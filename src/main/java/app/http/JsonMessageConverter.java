package app.http;

import NXX.VMB_2;

import java.nio.charset.Charset;

/**
 * Binds the shared element converter to VMB_2.
 */
public class JsonMessageConverter extends JsonElementConverter<VMB_2> {

    public JsonMessageConverter() {
        super(VMB_2.class);
    }

    /**
     * Passes the given charset to the parent.
     */
    public JsonMessageConverter(Charset charset) {
        super(VMB_2.class, charset);
    }
}
