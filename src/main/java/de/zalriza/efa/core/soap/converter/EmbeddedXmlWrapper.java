/*
 * Serializes a value with its own Persister into an XML string and writes that string as the text
 * value of the node, so the value's XML appears nested as text inside the outer document. It only
 * writes; reading is unsupported.
 */
package de.zalriza.efa.core.soap.converter;

import java.io.OutputStream;

import org.simpleframework.xml.convert.Converter;
import org.simpleframework.xml.core.Persister;
import org.simpleframework.xml.stream.InputNode;
import org.simpleframework.xml.stream.OutputNode;

import okio.Buffer;

public class EmbeddedXmlWrapper<T> implements Converter<T> {
    public final Persister persister = new Persister();

    @Override
    public final T read(InputNode node) {
        // Any attempt to read a field that uses this converter fails.
        throw new UnsupportedOperationException();
    }

    @Override
    public final void write(OutputNode node, T value) throws Exception {
        final Buffer xmlBuffer = new Buffer();
        final OutputStream outputStream = xmlBuffer.outputStream();
        persister.write(value, outputStream);

        // Everything the persister wrote is still in the buffer, so readUtf8 drains all of it as
        // one string.
        node.setValue(xmlBuffer.readUtf8());
    }
}
