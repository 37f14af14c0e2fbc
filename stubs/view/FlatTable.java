// Stand-in for a FlatBuffers table (renamed view.FlatTable); written from its callers here.
package view;

import java.nio.ByteBuffer;

public class FlatTable {
    public ByteBuffer buffer;
    public int position;

    // Offset of the field in vtable slot `slot`, relative to the table, or 0 if the field is absent.
    public int offset(int slot) {
        int vtable = position - buffer.getInt(position);
        return slot < buffer.getShort(vtable) ? buffer.getShort(vtable + slot) : 0;
    }
}
