/*
 * Turns a SOAP response body into an object of the configured class. It takes the text between the
 * first <s:Body> and the first </s:Body>, if the opening tag is present. It then deserializes that
 * text non-strictly with the shared Persister. Failures surface as RuntimeException. Number parse
 * errors are reported to the logger first, together with the XML.
 */
package de.zalriza.efa.core.soap.converter;

import org.simpleframework.xml.Serializer;
import org.simpleframework.xml.core.Persister;

import java.io.IOException;
import java.util.function.Consumer;

import okhttp3.ResponseBody;
import retrofit2.Converter;

public class SoapResponseConverter<T> implements Converter<ResponseBody, T> {
    public final Serializer serializer;
    public final Class<T> responseType;
    public final Consumer<String> logger;

    public SoapResponseConverter(Class<T> responseType, Persister persister, Consumer<String> logger) {
        serializer = persister;
        this.responseType = responseType;
        this.logger = logger;
    }

    @Override
    public final T convert(final ResponseBody raw) throws IOException {

        final Class<T> type = responseType;
        // string() reads the whole body into memory.
        String responseXmlAsString = raw.string();

        //remove the content outside of the s:Body tag (namespace "http://schemas.xmlsoap.org/soap/envelope/")
        final String s_Body1 = "<s:Body>";
        final String s_Body2 = "</s:Body>";
        // Only the literal prefix "s:" is recognized. For example,
        // "<s:Envelope><s:Body><R/></s:Body></s:Envelope>" becomes "<R/>". A body with another
        // prefix is passed on whole. With the opening tag but no closing tag, end is -1 and
        // substring throws outside the try.
        if (responseXmlAsString.contains(s_Body1)) {
            int pos = responseXmlAsString.indexOf(s_Body1) + s_Body1.length();

            int end = responseXmlAsString.indexOf(s_Body2);
            responseXmlAsString = responseXmlAsString.substring(pos, end);
        }

        T result;

        try {
            // The false argument makes the read non-strict, so elements that the class does not
            // map are ignored.
            result = serializer.read(type, responseXmlAsString, false);
            if (result == null) {
                throw new IllegalStateException(String.format("Could not deserialize response body as %s", type));
            }

            return result;
        } catch (final java.lang.NumberFormatException e) {
            // The whole stripped XML is logged so the bad number can be found.
            logger.accept("NumberFormatException in responseXmlAsString = \"" + responseXmlAsString + "\"");
            throw new RuntimeException(e);
        } catch (final Exception e) {
            throw new RuntimeException(e);
        }
    }
}
