/*
 * Turns the log event held by a LogWriterContext into bytes, either as UTF-8 JSON text or through
 * a binary c87 encoder context. Each encodeToBytes call adjusts the shared m18 options and
 * installs a new ConfigBinding built from them on the sink. It then wraps the sink in a
 * LogEventRecord and encodes that record with the encoders EncoderConfigurer registers.
 */
package unnamed;

import com.google.firebase.encoders.EncodingException;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.StringWriter;
import java.io.UnsupportedEncodingException;
import java.util.HashMap;

public final class LogBytesEncoder implements LogSource {

    /**
     * True for any nonzero constructor argument.
     */
    public final boolean compact;

    public final LogWriterContext sink;

    /**
     * One options object per instance; every encodeToBytes call overwrites its i and g fields
     * before binding it.
     */
    public m18 options = new m18();

    public LogBytesEncoder(LogWriterContext logWriterContext, int z) {
        this.sink = logWriterContext;
        // LoggingEnvironment.ensureReady runs here on construction and again before every encode.
        LoggingEnvironment.ensureReady();
        this.compact = z != 0;
    }

    // z == 0 selects the JSON output, any other value the binary encoding
    public final byte[] encodeToBytes(int z) {
        byte[] bytes;
        EncoderConfigurer configurer = EncoderConfigurer.INSTANCE;
        // i ends up true exactly when JSON output is chosen.
        this.options.i = z == 0;
        m18 encoderConfig = this.options;
        encoderConfig.g = Boolean.FALSE;
        ConfigBinding configBinding = new ConfigBinding(encoderConfig);
        LogWriterContext logWriterContext = this.sink;
        // This binding replaces any earlier one and is in place before the LogEventRecord below
        // wraps this same sink.
        logWriterContext.binding = configBinding;
        try {
            LoggingEnvironment.ensureReady();
            if (z == 0) {
                LogEventRecord logEventRecord = new LogEventRecord(logWriterContext);
                FormatterOptions formatterOptions = new FormatterOptions();
                configurer.configure(formatterOptions);
                // Null values are left out of the JSON instead of being written as null.
                formatterOptions.ignoreNulls = true;
                StringWriter stringWriter = new StringWriter();
                try {
                    FormatterOptions formatterOptions2 = formatterOptions;
                    JsonValueEncoderContext jsonValueEncoderContext = new JsonValueEncoderContext(stringWriter, formatterOptions2.objectEncoders, formatterOptions2.valueEncoders, formatterOptions2.fallbackEncoder, formatterOptions2.ignoreNulls);
                    jsonValueEncoderContext.encodeValue(logEventRecord);
                    jsonValueEncoderContext.ensureValid();
                    // Flushing before toString puts all written text into the StringWriter.
                    jsonValueEncoderContext.writer.flush();
                } catch (IOException unused) {
                }
                // Converting to UTF-8 is what can throw UnsupportedEncodingException, which is
                // rethrown unchecked below.
                bytes = stringWriter.toString().getBytes("utf-8");
            } else {
                LogEventRecord logEventRecord2 = new LogEventRecord(logWriterContext);
                EncoderRegistry encoderRegistry = new EncoderRegistry();
                configurer.configure(encoderRegistry);
                // The encoder context gets its own copies of the registry's object and value
                // encoder maps.
                HashMap map = new HashMap(encoderRegistry.objectEncoders);
                HashMap map2 = new HashMap(encoderRegistry.valueEncoders);
                ByteArrayOutputStream byteArrayOutputStream = new ByteArrayOutputStream();
                try {
                    c87 valueEncoderContext = new c87(byteArrayOutputStream, map, map2);
                    // The top-level encoder is looked up by the LogEventRecord class; when none is
                    // registered an EncodingException is raised.
                    Registrar encoder = (Registrar) map.get(LogEventRecord.class);
                    if (encoder == null) {
                        throw new EncodingException("No encoder for " + LogEventRecord.class);
                    }
                    encoder.encode(logEventRecord2, valueEncoderContext);
                } catch (IOException unused2) {
                }
                // Holds whatever the encoder wrote, which can be empty if it stopped with an
                // IOException.
                bytes = byteArrayOutputStream.toByteArray();
            }
            return bytes;
        } catch (UnsupportedEncodingException e) {
            throw new UnsupportedOperationException("Failed to covert logging to UTF-8 byte array", e);
        }
    }
}
