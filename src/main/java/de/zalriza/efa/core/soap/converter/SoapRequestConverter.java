/*
 * Builds a SOAP request body. The value is serialized with the shared Persister between a fixed
 * envelope and Body opening and closing tags. All of it is written as UTF-8 into an in-memory
 * buffer, which becomes a text/xml request body. The config argument is accepted but not kept.
 */
package de.zalriza.efa.core.soap.converter;

import java.io.OutputStream;
import java.io.OutputStreamWriter;
import java.io.Writer;

import org.simpleframework.xml.Serializer;
import org.simpleframework.xml.core.Persister;

import okhttp3.MediaType;
import okhttp3.RequestBody;
import okio.Buffer;
import retrofit2.Converter;
import unnamed.ConnectionManager;

class SoapRequestConverter<T> implements Converter<T, RequestBody> {
    public final Serializer serializer;

    public SoapRequestConverter(final ConnectionManager.Config config, final Persister persister) {
        this.serializer = persister;
    }

    @Override
    public final RequestBody convert(T body) {
        final Buffer xmlBuffer = new Buffer();
        final OutputStream outStream = xmlBuffer.outputStream();
        // The writer encodes characters into the buffer's stream. Flushing and then closing it
        // pushes all pending characters into xmlBuffer before the buffer is read below.
        try (Writer xmlWriter = new OutputStreamWriter(outStream, "UTF-8")) {
            xmlWriter.write("<?xml version=\"1.0\"?>");
            xmlWriter.write("<s:Envelope xmlns:s=\"http://schemas.xmlsoap.org/soap/envelope/\" s:encodingStyle=\"http://schemas.xmlsoap.org/soap/encoding/\">");
            xmlWriter.write("<s:Body>");
            serializer.write(body, xmlWriter);
            xmlWriter.write("</s:Body>");
            xmlWriter.write("</s:Envelope>");
            xmlWriter.flush();
        } catch (Exception e) {
            // Serialization and encoding failures are rethrown unchecked, because this convert
            // declares no checked exceptions.
            throw new RuntimeException(e);
        }
        // The charset in the content type matches the UTF-8 writer above.
        return RequestBody.create(MediaType.get("text/xml; charset=utf-8"), xmlBuffer.readByteString());

    }
}
