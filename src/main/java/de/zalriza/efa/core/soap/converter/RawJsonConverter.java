package de.zalriza.efa.core.soap.converter;

import java.io.IOException;

import okhttp3.ResponseBody;
import retrofit2.Converter;

/**
 * Returns the response body as an unparsed string.
 */
class RawJsonConverter implements Converter<ResponseBody, String> {
    public RawJsonConverter() {}

    @Override
    public final String convert(final ResponseBody body) throws IOException {
        return body.string();
    }
}
