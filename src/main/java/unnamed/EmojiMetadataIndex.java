/*
 * Builds in-memory emoji lookup tables from metadata records held in a ByteBuffer-backed table.
 * The constructor stores each record's code point from field 4 as two chars, sorts record indices
 * by code point, and groups records that share a first code point. Each group is written as nodes
 * into one long array. The group's start position then goes into one of three lookups, chosen by
 * its code point. getEmojiEntry creates EmojiEntry objects lazily per index under the shared lock.
 */
package unnamed;

import android.graphics.Typeface;

import java.nio.ByteBuffer;
import java.util.Arrays;

public final class EmojiMetadataIndex {

    public final Object lock = new Object();
    public final Typeface typeface;
    public final char[] emojiChars;
    public final ByteBufferTable metadataTable;
    public long[] emojiIds;
    public EmojiEntry[] emojiEntries;
    public int[] basicIndices;
    public int[] surrogateIndices;
    public int[] otherCodes;
    public int[] otherIndices;
    public int emojiCount;

    /**
     * Below 128 the answer comes from a fixed bit mask, and only values under 64 can match. From
     * 128 up, a value is true only when it lies outside 176 to 8191, 13056 to 65535 and 65536 to
     * 126975 and is not above 131071. Example: 150 gives true, 200 gives false, and 131072 gives
     * false.
     */
    public static boolean isEmoji(int i) {
        boolean z = false;
        if (i < 128) {
            if (i < 64 && ((1L << i) & 0x3ff040800000000L) != 0L) {
                z = true;
            }

        } else {
            if (i < 176 || i > 8191) {
                if (i < 13056 || i > 65535) {
                    if (i < 65536 || i > 126975) {
                        if (i <= 131071) {
                            z = true;
                        }
                    }
                }
            }
        }
        return z;
    }

    /**
     * The first read takes no lock. On a miss the slot is read again under the lock, so callers
     * that reach the lock store one EmojiEntry per index. The index must be below the record count
     * or the array access throws.
     */
    public final EmojiEntry getEmojiEntry(int index) {
        EmojiEntry entry = emojiEntries[index];
        if (entry != null) {
            return entry;
        }
        synchronized (lock) {
            entry = emojiEntries[index];
            if (entry == null) {
                entry = new EmojiEntry(this, index);
                emojiEntries[index] = entry;
            }
        }
        return entry;
    }

    public EmojiMetadataIndex(Typeface typeface, ByteBufferTable metadataTable) {
        this.typeface = typeface;
        this.metadataTable = metadataTable;

        // Field 6 locates the record vector: its offset is followed to the vector, and the first
        // int there is the record count. An offset of 0 means no vector and a count of 0.
        int offset = metadataTable.fieldOffset(6);
        int length = 0;
        if (offset != 0) {
            int pos = metadataTable.position + offset;
            pos += ((ByteBuffer) metadataTable.buffer).getInt(pos);
            length = ((ByteBuffer) metadataTable.buffer).getInt(pos);
        }
        // Two chars per record, because a code point may need a surrogate pair. A code point below
        // 65536 fills only the first char and leaves the second at zero.
        this.emojiChars = new char[length << 1];

        // These empty defaults stay in place when there are no records.
        this.emojiIds = new long[0];
        this.emojiEntries = new EmojiEntry[0];
        this.emojiCount = 0;
        this.basicIndices = new int[0];
        this.surrogateIndices = new int[0];
        this.otherCodes = new int[0];
        this.otherIndices = new int[0];

        // The count is read a second time, in the same way, to size the entry array.
        int offset2 = metadataTable.fieldOffset(6);
        int emojiCountValue = 0;
        if (offset2 != 0) {
            int pos2 = metadataTable.position + offset2;
            pos2 += ((ByteBuffer) metadataTable.buffer).getInt(pos2);
            emojiCountValue = ((ByteBuffer) metadataTable.buffer).getInt(pos2);
        }
        EmojiEntry[] entryArray = new EmojiEntry[emojiCountValue];
        this.emojiEntries = entryArray;
        this.emojiCount = emojiCountValue;

        MetadataEntry vectorEntry = new MetadataEntry();
        for (int i = 0; i < emojiCountValue; i++) {
            metadataTable.getVectorEntry(vectorEntry, i);
            int emojiId = vectorEntry.fieldOffset(4);
            // A record without field 4 yields code point 0.
            int cp = (emojiId != 0)
                    ? ((ByteBuffer) vectorEntry.buffer).getInt(emojiId + vectorEntry.position)
                    : 0;
            Character.toChars(cp, this.emojiChars, i << 1);
        }

        if (emojiCountValue > 0) {
            int emojiCount = this.emojiCount;
            EmojiTrieBuilder sorter = new EmojiTrieBuilder();
            sorter.table = this.metadataTable;
            sorter.entries = this.emojiEntries;
            sorter.count = emojiCount;
            int[] indices = new int[emojiCount];
            for (int i = 0; i < emojiCount; i++) indices[i] = i;

            MetadataEntry temp2 = new MetadataEntry();
            // Sorts the identity permutation over the inclusive range 0 to count minus 1, so
            // indices lists record numbers in code point order.
            SortUtils.sortByCodePoint(indices, (ByteBufferTable)sorter.table, (EmojiEntry[])sorter.entries, new MetadataEntry(), new MetadataEntry(), 0, emojiCount-1);

            int groupCount = 0;
            int grandTotalResult = 0;

            // Walk runs of entries sharing the same first code point
            int lastIdx;
            // Example: sorted first code points 9728, 9728, 127744 give two groups, [0,2) and
            // [2,3). lastIdx ends just past each run and becomes the next start.
            for (int idx = 0; idx < emojiCount; idx = lastIdx) {
                int i = indices[idx];
                int firstEmojiCode = sorter.codePointAt(i, 0, temp2);
                groupCount++;
                lastIdx = idx;
                while (lastIdx < emojiCount) {
                    int otherIndex = indices[lastIdx];
                    int otherEmojiCode = sorter.codePointAt(otherIndex, 0, temp2);
                    if (otherEmojiCode != firstEmojiCode) break;
                    lastIdx++;
                }

                // Node counts start at depth 1 and are summed, so the node array is sized once
                // before any writing.
                int groupResult = sorter.countNodes(indices, idx, lastIdx, 1, temp2);
                grandTotalResult += groupResult;
            }
            sorter.nodes = new long[grandTotalResult];
            sorter.nodeIndex = 0;

            EmojiLookupTables tables;

            if (emojiCount == 0) {
                long[] array6 = new long[0];
                int[] array7 = new int[0];
                int[] array8 = new int[0];
                int[] array9 = new int[0];
                int[] array10 = new int[0];
                tables = new EmojiLookupTables(array6, array7, array8, array9, array10);
            } else {
                int[] array2 = new int[groupCount];
                int[] array3 = new int[groupCount];
                IntArrayHolder nodeBuffer = new IntArrayHolder((byte) 14, false);
                nodeBuffer.values = new int[1024];
                int k = 0;

                for (int l = 0; l < emojiCount;) {
                    int num2 = sorter.codePointAt(indices[l], 0, temp2);
                    array2[k] = num2;

                    int m = l;
                    while (m < emojiCount) {
                        if (sorter.codePointAt(indices[m], 0, temp2) != num2) break;

                        m++;
                    }

                    // writeNodes fills the node array for this group and returns the group's start
                    // position. array3 keeps that position at the same slot where array2 holds the
                    // group's code point.
                    array3[k] = sorter.writeNodes(indices, l, m, 1, 0, temp2, nodeBuffer);
                    k++;
                    l = m;
                }

                int num3 = 0;

                // The first lookup is sized by the largest group code point from 127744 to 131071.
                // Its length is that maximum minus 127744 plus one, or 0 if no group falls there.
                for (int num4 = 0; num4 < groupCount; num4++) {
                    int i2 = array2[num4];
                    if (i2 >= 127744 && i2 <= 131071) {
                        num3 = Math.max(i2, num3);
                    }
                }

                int[] array4 = new int[(num3 >= 127744) ? ((num3 - 127744) + 1) : 0];
                Arrays.fill(array4, -1);
                // The second lookup covers the fixed 448 code points from 9728 to 10175; -1 in
                // either array means no group.
                int[] array5 = new int[448];
                Arrays.fill(array5, -1);
                int num5 = 0;

                // This first pass only counts groups outside both ranges, so the overflow arrays
                // can be sized exactly.
                for (int j = 0; j < groupCount; j++) {
                    int otherEmojiCode = array2[j];
                    int centry = otherEmojiCode - 127744;
                    int dentry = otherEmojiCode - 9728;
                    boolean inSurrogate = centry >= 0 && centry < array4.length;
                    boolean inOther = dentry >= 0 && dentry < array5.length;
                    if (!inSurrogate && !inOther) {
                        num5++;
                    }
                }

                int[] array9 = new int[num5];
                int[] array10 = new int[num5];
                int num7 = 0;

                for (int j = 0; j < groupCount; j++) {
                    int emoji = array2[j];
                    int index = array3[j];

                    int centry = emoji - 127744;
                    int dentry = emoji - 9728;
                    boolean inSurrogate = centry >= 0 && centry < array4.length;
                    boolean inOther = dentry >= 0 && dentry < array5.length;

                    // Example: a group at 127746 lands in array4[2], one at 9733 lands in
                    // array5[5], and one at 65 goes to the overflow pair.
                    if (inSurrogate) {
                        array4[centry] = index;
                    } else if (inOther) {
                        array5[dentry] = index;
                    } else {
                        array9[num7] = emoji;
                        array10[num7] = index;
                        num7++;
                    }
                }
                long[] array6 = (long[]) sorter.nodes;
                tables = new EmojiLookupTables(array6, array4, array5, array9, array10);
            }
            // The 127744-based array becomes basicIndices and the 9728-based one becomes
            // surrogateIndices. The overflow code points and start positions become otherCodes and
            // otherIndices.
            this.emojiIds = (long[]) tables.ids;
            this.basicIndices = (int[]) tables.supplementaryIndices;
            this.surrogateIndices = (int[]) tables.symbolIndices;
            this.otherCodes = (int[]) tables.extraCodes;
            this.otherIndices = (int[]) tables.extraIndices;
        }
    }

}
