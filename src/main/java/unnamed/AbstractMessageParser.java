/*
 * Reads one length-prefixed protobuf message from a byte stream. parseDelimitedFrom decodes a
 * varint byte count and wraps the stream together with that count. It then lets the
 * parsePartialFrom implementation build the message through a CodedReader. Finally it requires
 * that the last tag read was 0 and that the message reports itself initialized. checkInitialized
 * is the shared final gate, and every failure in either public method is rethrown unchanged
 * through sneakyThrow.
 */
package unnamed;

import java.io.ByteArrayInputStream;
import java.io.IOException;

import kotlin.reflect.jvm.internal.impl.protobuf.InvalidProtocolBufferException;
import kotlin.reflect.jvm.internal.impl.protobuf.UninitializedMessageException;

public abstract class AbstractMessageParser<MessageType extends ProtoMessage> implements MessageParser<MessageType> {
    static {
        int initToken = ExtensionLookup.initToken;
    }

    /**
     * A null message passes silently, as does any message whose isInitialized is true. Otherwise
     * an InvalidProtocolBufferException is thrown that carries the uninitialized-message text and
     * the message itself as the unfinished message.
     */
    public static void checkInitialized(ProtoMessage message) {
        try {
            if (message != null && !message.isInitialized()) {
                Throwable uninitializedMessageException = message instanceof BaseMessage ? new UninitializedMessageException() : new UninitializedMessageException();
                InvalidProtocolBufferException invalidProtocolBufferException = new InvalidProtocolBufferException(uninitializedMessageException.getMessage());
                invalidProtocolBufferException.setUnfinishedMessage(message);
                throw invalidProtocolBufferException;
            }
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    /**
     * Returns null, rather than failing, when the stream is already exhausted before the first
     * length byte; any later early end is an error.
     */
    public final ProtoMessage parseDelimitedFrom(ByteArrayInputStream stream, ExtensionLookup extensions) {
        try {
            ProtoMessage message;
            parse:
            {
                int size;
                try {
                    size = stream.read();
                    // End of stream on the very first byte leaves the labelled block with a null
                    // message, which checkInitialized then lets through.
                    if (size == -1) {
                        message = null;
                        break parse;
                    }
                    // the message length is encoded as a base-128 varint
                    if ((size & 128) != 0) {
                        // Worked example: bytes 0xAC 0x02 give 0x2C (44) from the first byte, then
                        // (0x02 & 127) << 7 = 256 from the second, so size = 300.
                        size &= 127;
                        int shift = 7;
                        varint:
                        while (true) {
                            // An int holds only 32 bits, so once the shift reaches 35 after five
                            // bytes, further bytes are read and discarded until one lacks the
                            // continuation bit. This allows up to ten bytes in all, and a longer
                            // varint is rejected as malformed.
                            if (shift >= 32) {
                                // skip the remaining bytes of an over-long varint
                                for (; shift < 64; shift += 7) {
                                    int next = stream.read();
                                    if (next == -1) {
                                        throw InvalidProtocolBufferException.c();
                                    }
                                    if ((next & 128) == 0) {
                                        break varint;
                                    }
                                }
                                throw new InvalidProtocolBufferException("CodedInputStream encountered a malformed varint.");
                            }
                            int next = stream.read();
                            if (next == -1) {
                                throw InvalidProtocolBufferException.c();
                            }
                            size |= (next & 127) << shift;
                            if ((next & 128) == 0) {
                                break;
                            }
                            shift += 7;
                        }
                    }
                } catch (IOException e) {
                    throw new InvalidProtocolBufferException(e.getMessage());
                }
                BaseMessage.Builder.SizeLimitedStream limitedStream = new BaseMessage.Builder.SizeLimitedStream(stream, size);
                CodedReader reader = new CodedReader(limitedStream);
                message = (ProtoMessage) parsePartialFrom(reader, extensions);
                try {
                    // If this check throws an InvalidProtocolBufferException, the partially built
                    // message is attached before the exception is rethrown; any other exception
                    // passes on unchanged.
                    reader.checkLastTag(0);
                } catch (Exception e) {
                    if (e instanceof InvalidProtocolBufferException) {
                        ((InvalidProtocolBufferException) e).setUnfinishedMessage(message);
                    }
                    throw e;
                }
            }
            // Runs even when message is null after an empty stream, which checkInitialized
            // accepts.
            checkInitialized(message);
            return message;
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    // rethrows checked exceptions without declaring them
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
