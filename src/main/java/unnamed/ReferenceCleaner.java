/*
 * Keeps a ReferenceTable guarded by one lock object. Its cleaning method walks the table's
 * metadata words, each packing eight one-byte slot controls. For occupied slots it checks the
 * stored reference and removes the entry when that reference reads null.
 */
package unnamed;

import java.lang.ref.Reference;

public final class ReferenceCleaner {
    public final Object lock = new Object();
    public final ReferenceTable cache = new ReferenceTable();

    /**
     * Removes every entry whose reference has been cleared by the garbage collector.
     */
    public final void clearCollectedEntries() {
        synchronized (this.lock) {
            ReferenceTable table = this.cache;
            long[] metadata = table.metadata;
            // lastGroup is the length minus 2, so a metadata array with fewer than two words is
            // not scanned at all.
            int lastGroup = metadata.length - 2;
            if (lastGroup >= 0) {
                int group = 0;

                while (true) {
                    long word = metadata[group];
                    // skip groups in which no slot is occupied
                    if ((~word << 7 & word & 0x8080808080808080L) != -9187201950435737472L) {
                        // Every group but the last reads all 8 slots; when group equals lastGroup,
                        // ~0 >>> 31 is 1, so 7 are read and the loop then stops.
                        int slots = 8 - (~(group - lastGroup) >>> 31);

                        for (int slot = 0; slot < slots; ++slot) {
                            // a control byte below 0x80 marks an occupied slot
                            if ((0xffL & word) < 128L) {
                                // Slot index is group times 8 plus slot position, e.g. group 2,
                                // slot 3 gives 19.
                                int index = (group << 3) + slot;
                                Reference reference = (TrackedReference) table.values[index];
                                if (reference.get() == null) {
                                    table.removeAt(index);
                                }
                            }

                            // Moves the next slot's control byte into the low eight bits of the
                            // local copy.
                            word >>= 8;
                        }

                        if (slots != 8) {
                            break;
                        }
                    }

                    if (group == lastGroup) {
                        break;
                    }

                    ++group;
                }
            }
        }
    }
}
