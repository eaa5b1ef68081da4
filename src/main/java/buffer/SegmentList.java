/*
 * A read-only, random-access list over a caller-supplied array of ByteString segments, kept
 * together with an int index table. Size and get read the segments array directly, and the lookups
 * answer false or -1 for any argument that is not a ByteString.
 */
package buffer;

import java.util.RandomAccess;

public final class SegmentList extends kotlin.collections.AbstractList implements RandomAccess {
    public static final int DEFAULT_VALUE;
    public final int[] indexTable;
    public final ByteString[] segments;

    static {
        DEFAULT_VALUE = 0;
    }

    public SegmentList(ByteString[] byteStrings, int[] indexTable) {
        super();
        this.segments = byteStrings;
        this.indexTable = indexTable;
    }

    /**
     * The type check lets any non-ByteString argument return false before the generic search runs.
     */
    @Override
    public final boolean contains(Object obj) {
        return obj instanceof ByteString ? super.contains((ByteString) obj) : false;
    }

    @Override
    public final int indexOf(Object obj) {
        if (obj instanceof ByteString) {
            return super.indexOf((ByteString) obj);
        }
        return -1;
    }

    @Override
    public final int lastIndexOf(Object obj) {
        if (obj instanceof ByteString) {
            return super.lastIndexOf((ByteString) obj);
        }
        return -1;
    }

    @Override
    public final Object get(int index) {
        // Indexes the array directly, so an index out of range throws
        // ArrayIndexOutOfBoundsException.
        return this.segments[index];
    }

    @Override
    public final int getSize() {
        return this.segments.length;
    }
}
