/*
 * Declares a buffered byte sink that is also an NIO writable channel; every write method returns a
 * BufferedSink, so calls can be chained.
 */
package buffer;

import java.nio.channels.WritableByteChannel;

public interface BufferedSink extends Sink, WritableByteChannel {
    Buffer buffer();

    BufferedSink writeUtf8(String string);

    @Override
    void flush();

    BufferedSink write(byte[] source);

    long writeAll(Source source);

    BufferedSink writeByte(int value);

    BufferedSink writeByteString(ByteString byteString);

    /**
     * The count comes before the source array here.
     */
    BufferedSink writeBytesRange(int count, byte[] source);

    BufferedSink writeDecimalLong(long value);

    BufferedSink writeHexadecimalLong(long value);

    BufferedSink writeInt(int value);

    BufferedSink writeShort(int value);

    /**
     * Arguments run begin index, string, then end index, unlike the usual substring order.
     */
    BufferedSink writeUtf8Range(int beginIndex, String string, int endIndex);
}
