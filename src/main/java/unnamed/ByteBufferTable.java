/*
 * Resolves one element of an offset vector stored in the inherited buffer m into another table
 * view, setting its buffer, position, vtable position and l.
 */
package unnamed;

import java.nio.ByteBuffer;

public final class ByteBufferTable extends jh1 {
    // Points the given table at the element of the vector in field slot 6, or clears it without a buffer.
    public final void getVectorEntry(ls1 table, int index) {
        int fieldOffset = a(6);
        // A zero offset means field 6 is absent, and the target table is left untouched.
        if (fieldOffset != 0) {
            int vectorField = fieldOffset + this.j;
            // The field holds an offset to the vector relative to the field itself; elements start
            // 4 bytes past the vector start and are 4 bytes each, so index 3 is read 12 bytes in.
            int elementPosition = ((ByteBuffer) this.m).getInt(vectorField) + vectorField + 4 + (index << 2);
            // Each element holds an offset relative to its own position.
            int tablePosition = ((ByteBuffer) this.m).getInt(elementPosition) + elementPosition;
            ByteBuffer buffer = (ByteBuffer) this.m;
            table.m = buffer;
            if (buffer != null) {
                table.j = tablePosition;
                // The vtable position is the table position minus the int stored there, and l
                // takes the short found at that vtable position.
                int vtablePosition = table.k = tablePosition - buffer.getInt(tablePosition);
                table.l = ((ByteBuffer) table.m).getShort(vtablePosition);
                return;
            }
            table.j = 0;
            table.k = 0;
            table.l = 0;
        }
    }
}
