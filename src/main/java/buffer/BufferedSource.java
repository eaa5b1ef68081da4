/*
 * Declares a buffered byte source that is also an NIO readable channel, offering typed reads for
 * integers, bytes, byte strings and UTF-8 text, plus searching, prefix checks and skipping. The
 * fixed-size reads declare EOFException for when too few bytes remain.
 */
package buffer;

import java.io.EOFException;
import java.nio.channels.ReadableByteChannel;
import java.nio.charset.Charset;

public interface BufferedSource extends Source, ReadableByteChannel {
    Buffer buffer();

    /**
     * Reports a shortage through its boolean result, where require below throws EOFException
     * instead.
     */
    boolean request(long byteCount);

    String readUtf8(long byteCount) throws EOFException;

    String readUtf8Line() throws EOFException;

    int readInt() throws EOFException;

    short readShort() throws EOFException;

    byte readByte() throws EOFException;

    ByteString readByteString(long byteCount) throws EOFException;

    byte[] readByteArray();

    long readAll(Sink sink);

    String readString(Charset charset);

    long readLong() throws EOFException;

    long indexOfBytes(ByteString byteString);

    boolean startsWith(ByteString byteString);

    int select(SegmentList segmentList);

    void skip(long byteCount);

    long indexOfByteString(ByteString byteString);

    void require(long byteCount) throws EOFException;
}
