package de.zalriza.efa.core.soap.converter;

import unnamed.Converter2;
import unnamed.HttpResponseBody;

/**
 * Returns the response body as an unparsed string. The body must be an HttpResponseBody, otherwise
 * the cast throws ClassCastException.
 */
class RawJsonConverter implements Converter2 {
    public RawJsonConverter() {}

    @Override
    public final Object convert(final Object body) {
        return ((HttpResponseBody) body).string();
    }
}
