/*
 * One two-argument function whose behavior is picked by the kind byte given at construction, so
 * each instance acts as one fixed policy. Kinds 0 to 5 are property merge policies: reject, keep
 * the parent, report and drop, or take the first non-null value. Kind 6 orders two semantics
 * entries, kinds 7 to 10 query intrinsic sizes, and kind 11 reads an oriented value. Kinds 12 to
 * 14 fold over coroutine context elements, and any other kind stores the first argument into a
 * shared thread state slot.
 */
package unnamed;

import android.os.Trace;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class SemanticsPropertyMerger implements Function2<Object, Object, Object> {
    public final byte kind;

    public SemanticsPropertyMerger(byte kind) {
        this.kind = kind;
    }

    @Override
    public final Object merge(Object parentValue, Object childValue) {
        Unit unit = Unit.INSTANCE;
        switch (this.kind) {

                case 0:
                    throw new IllegalStateException("merge function called on unmergeable property PaneTitle.");

                case 1:
                    return parentValue;

                case 2:
                    return parentValue;

                case 3: return parentValue;

                case 4:
                    if (parentValue != null || childValue != null) {
                        // Any non-null input is reported, yet the result is always null.
                        ErrorReporter.report();
                    }
                    return null;

                case 5:
                    return parentValue == null ? childValue : parentValue;
                case 6:
                    SemanticsEntry firstEntry = (SemanticsEntry) parentValue;
                    SemanticsEntry secondEntry = (SemanticsEntry) childValue;
                    SemanticsConfig config = firstEntry.config;
                    SemanticsKey sortKey = SemanticsKeys.sortIndex;
                    Object obj = config.properties.get(sortKey);
                    if (obj == null) {
                        // A missing sort index counts as 0.0. So an entry with index 1.5 against
                        // one without gives 1, and two entries without an index give 0.
                        obj = Float.valueOf(0.0f);
                    }
                    float floatValue = ((Number) obj).floatValue();
                    Object obj2 = secondEntry.config.properties.get(sortKey);
                    if (obj2 == null) {
                        obj2 = Float.valueOf(0.0f);
                    }
                    int order = Float.compare(floatValue, ((Number) obj2).floatValue());
                    return order;

                // For kinds 7 to 10 the first argument is the measurable and the second is the
                // boxed Integer passed to the measurement call.
                case 7: return ((IntrinsicSized) parentValue).minIntrinsicWidth((Integer) childValue);

                case 8: return ((IntrinsicSized) parentValue).maxIntrinsicWidth((Integer) childValue);

                case 9: return ((IntrinsicSized) parentValue).minIntrinsicHeight((Integer) childValue);
                case 10: return ((IntrinsicSized) parentValue).maxIntrinsicHeight((Integer) childValue);

                case 11:
                    OrientedState orientedState = (OrientedState) childValue;
                    // The vertical flag is true only when the orientation state holds
                    // LayoutOrientation.Vertical.
                    boolean vertical = ((LayoutOrientation) orientedState.orientation.getValue()) == LayoutOrientation.Vertical;
                    return KotlinHelpers.withVertical(orientedState.valueSource.read(), vertical);

                case 12:
                    CoroutineContextEntry countedElement = (CoroutineContextEntry) childValue;
                    if (countedElement instanceof ThreadBoundElement) {
                        Integer num = parentValue instanceof Integer ? (Integer) parentValue : null;
                        // A non-Integer accumulator counts as 1. Example: with a
                        // ThreadBoundElement, an accumulator of 3 gives 4 and a non-Integer gives
                        // 2; elements of other types leave the accumulator unchanged.
                        int count = num == null ? 1 : num.intValue();
                        // A zero count yields the element itself instead of a new count
                        if (count == 0) {
                            parentValue = countedElement;
                        } else {
                            parentValue = Integer.valueOf(count + 1);
                        }
                    }
                    return parentValue;

                case 13:
                    CoroutineContextEntry foundElement = (CoroutineContextEntry) childValue;
                    // Returns the element only if it is a ThreadBoundElement, otherwise null.
                    return foundElement instanceof ThreadBoundElement ? (ThreadBoundElement) foundElement : null;

                case 14:
                    ThreadStateRecord record = (ThreadStateRecord) parentValue;
                    CoroutineContextEntry appendedElement = (CoroutineContextEntry) childValue;
                    if (appendedElement instanceof ThreadBoundElement) {
                        ThreadBoundElement threadElement = (ThreadBoundElement) appendedElement;
                        CoroutineContextData context = record.context;
                        Trace.beginSection(null);
                        Object[] values = record.values;
                        // The element goes into the slot at record.index, and unit goes into the
                        // matching values slot. The arrays need room for every ThreadBoundElement
                        // folded in, or the store throws an index exception.
                        int i = record.index;
                        values[i] = unit;
                        ThreadBoundElement[] elements = record.elements;
                        record.index = i + 1;
                        elements[i] = threadElement;
                    }

                    return record;
                default:
                    // Any kind above 14, or a negative kind, lands here and ignores the second
                    // argument.
                    StateSlot slot = SharedState.threadState;

                    slot.update(parentValue);

                    return unit;

        }
    }

}
