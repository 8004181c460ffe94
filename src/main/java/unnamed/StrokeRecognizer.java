/*
 * Recognizes a press followed by a release from two input streams: pointer frames through onFrame
 * and press events through onUpdate. On the Main pass, a first down is consumed and kept as the
 * candidate. A later batch in which everything is released consumes the first entry and, when
 * enabled, reports the release and ends the interaction. Entries consumed elsewhere, or moved out
 * of bounds or past the touch slop, cancel through reset. On the Final pass, the "recognized"
 * state returns to "idle".
 */
package unnamed;

import java.util.ArrayList;
import java.util.List;

public class StrokeRecognizer extends GestureNode {
    /**
     * Down change from onFrame awaiting release; null when no pointer press is in progress.
     */
    public PointerChange pendingCandidate;
    /**
     * Press event from onUpdate awaiting release; null when no event press is in progress.
     */
    public PressEvent currentCandidate;

    @Override
    public final void onStart() {
        // Starting clears only the press-event candidate, as reset(true) does.
        this.reset(true);
    }

    @Override
    public final void onFrame(PointerFrame frame, EventPass pass, long size) {
        super.onFrame(frame, pass, size);
        if (pass == EventPass.Main) {
            if (this.pendingCandidate != null) {
                List changes = frame.changes;
                int count = changes.size();
                // Every change must have gone up. The first one still down leads to the cancel
                // checks and a return, which keeps the candidate unless it is cancelled.
                for (int i = 0; i < count; i++) {
                    if (!SharedUtils.changedToUp((PointerChange) changes.get(i))) {
                        // not released yet: cancel if consumed elsewhere or moved out of bounds
                        long padding = extendedTouchPadding(size);
                        int total = changes.size();
                        for (int j = 0; j < total; j++) {
                            PointerChange change = (PointerChange) changes.get(j);
                            // A single consumed change, or one outside the size padded by
                            // extendedTouchPadding, cancels the whole press.
                            if (change.isConsumed() || SharedUtils.isOutOfBounds(change, size, padding)) {
                                this.reset(false);
                                return;
                            }
                        }
                        return;
                    }
                }

                ((PointerChange) changes.get(0)).consume();
                if (enabled) {
                    state = "recognized";
                    PointerChange change = this.pendingCandidate;
                    // The release is reported at the original down position, with false here and
                    // true on the press-event path.
                    onRelease(change.position, false);
                    endInteraction();
                }

                this.pendingCandidate = null;
                return;
            }

            // A first down is consumed and stored even when disabled; only the waiting state and
            // press callback depend on enabled.
            if (GestureChecks.isFirstDown(frame, true)) {
                PointerChange change = (PointerChange) frame.changes.get(0);
                change.consume();
                this.pendingCandidate = change;
                if (enabled) {
                    state = "waiting";
                    onPointerPressed(change);
                    return;
                }
            }
        } else if (pass == EventPass.Final) {
            if (this.pendingCandidate != null) {
                List changes = frame.changes;
                int count = changes.size();
                for (int i = 0; i < count; i++) {
                    PointerChange change = (PointerChange) changes.get(i);
                    // A change consumed by another handler cancels, except the candidate itself,
                    // which this node consumed.
                    if (change.isConsumed() && change != this.pendingCandidate) {
                        this.reset(false);
                        break;
                    }
                }
            }

            // "recognized" lasts only until the Final pass of the same frame.
            if (CoreChecks.areEqual(state, "recognized")) {
                state = "idle";
            }
        }
    }

    /**
     * true clears only the press-event candidate and false only the pointer candidate; either way
     * cancelPress receives the flag and state returns to idle.
     */
    public final void reset(boolean keepPointer) {
        if (keepPointer) {
            this.currentCandidate = null;
        } else {
            this.pendingCandidate = null;
        }

        cancelPress(keepPointer);
        state = "idle";
    }

    @Override
    public final void onUpdate(PressEventBatch batch, EventPass pass) {
        ArrayList events = (ArrayList) batch.events;
        // Handlers are prepared, and when enabled a PressHandler is created once and delegated to
        // before any events are examined.
        prepareHandlers();
        if (enabled && pressHandler == null) {
            PressHandler handler = new PressHandler(this);
            delegateTo(handler);
            pressHandler = handler;
        }

        EventPass main = EventPass.Main;
        int index = 0;
        if (pass == main) {
            if (this.currentCandidate == null) {
                int count = events.size();
                for (int i = 0; i < count; i++) {
                    PressEvent event = (PressEvent) events.get(i);
                    // Once any event in the batch has gone from up to down, the batch's first
                    // event is consumed and stored as the candidate.
                    if (!event.previouslyDown && event.down) {
                        PressEvent first = (PressEvent) events.get(0);
                        first.consumed = true;
                        this.currentCandidate = first;
                        if (enabled) {
                            state = "waiting";
                            onEventPressed(first);
                            return;
                        }
                        return;
                    }
                }
                return;
            }

            int count = events.size();
            int i = 0;
            while (i < count) {
                PressEvent event = (PressEvent) events.get(i);
                // Cleanly released events are skipped; if every event is, the loop ends and the
                // release is handled below.
                if (!event.consumed && event.previouslyDown && !event.down) {
                    i++;
                    continue;
                }

                // not a clean release: cancel if an event was consumed or moved past the touch slop
                float touchSlop = ((InputConfiguration) NodeLocals.currentValueOf(this, LocalKeys.INPUT_CONFIGURATION)).touchSlop();
                int total = events.size();
                for (int j = 0; j < total; j++) {
                    PressEvent other = (PressEvent) events.get(j);
                    long position = other.position;
                    PressEvent candidate = this.currentCandidate;
                    // Only horizontal distance is measured: an x offset of 12 from the candidate
                    // against a slop of 8 cancels.
                    boolean movedTooFar = Math.abs(OffsetMath.getX(OffsetMath.subtract(position, candidate.position))) > touchSlop;
                    if (other.consumed || movedTooFar) {
                        this.reset(true);
                        return;
                    }
                }
                return;
            }

            ((PressEvent) events.get(0)).consumed = true;
            if (enabled) {
                state = "recognized";
                PressEvent candidate = this.currentCandidate;
                onRelease(candidate.position, true);
                endInteraction();
            }

            this.currentCandidate = null;
            return;
        }

        if (pass == EventPass.Final) {
            if (this.currentCandidate != null) {
                int count = events.size();
                for (; index < count; index++) {
                    PressEvent event = (PressEvent) events.get(index);
                    if (event.consumed && event != this.currentCandidate) {
                        this.reset(true);
                        break;
                    }
                }
            }

            if (CoreChecks.areEqual(state, "recognized")) {
                state = "idle";
            }
        }
    }

    @Override
    public final void onStop() {
        // An active hover gets a HoverEnd when a sink exists; the hover is cleared regardless and
        // the pointer candidate dropped.
        InteractionSink sink = this.interactionSink;
        if (sink != null) {
            HoverStart hover = hoverStart;
            if (hover != null) {
                sink.emit(new HoverEnd(hover));
            }
        }

        hoverStart = null;
        this.reset(false);
    }

    public StrokeRecognizer(InteractionSink interactionSink, IndicationSource indication, boolean enabled, boolean secondaryEnabled, String label, RoleSpec role, ValueProvider onAction) {
        super(interactionSink, indication, enabled, secondaryEnabled, label, role, onAction);
    }
}
