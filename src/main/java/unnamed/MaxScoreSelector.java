/*
 * Finds the item with the largest score in the source's item list and returns that score boxed as
 * a Float. Kind 0 ranks items by state.primaryScore(), and any other kind ranks them by
 * state.secondary.value().
 */
package unnamed;

import java.util.ArrayList;

/**
 * Returns the highest score among the source's items, or 0 when there are none.
 */
public final class MaxScoreSelector implements ValueProvider {
    /**
     * 0 selects primaryScore; every other value selects secondary.value().
     */
    public final byte kind;
    public final ItemHost source;

    @Override
    public final Object getMaxScore() {
        float result = 0.0F;
        Object best = null;
        int index = 1;
        switch (this.kind) {
            case 0: {
                ArrayList items = (ArrayList) this.source.items;
                if (!items.isEmpty()) {
                    // Starts from the first item and scans indices 1 through size-1; with a single
                    // item the loop is skipped and that item wins.
                    best = items.get(0);
                    float bestScore = ((ScoredItem) best).state.primaryScore();
                    int last = items.size() - 1;
                    if (1 <= last) {
                        while (true) {
                            Object candidate = items.get(index);
                            float score = ((ScoredItem) candidate).state.primaryScore();
                            // The best is replaced only by a strictly larger score, so ties keep
                            // the earliest item: scores 3, 7, 7 pick index 1. Float.compare orders
                            // NaN above every number, so a NaN score wins.
                            if (Float.compare(bestScore, score) < 0) {
                                best = candidate;
                                bestScore = score;
                            }
                            if (index == last) {
                                break;
                            }
                            index++;
                        }
                    }
                }

                ScoredItem top = (ScoredItem) best;
                if (top != null) {
                    result = top.state.primaryScore();
                }
                break;
            }
            default: {
                ArrayList items = (ArrayList) this.source.items;
                if (!items.isEmpty()) {
                    best = items.get(0);
                    // Same scan as kind 0, comparing state.secondary.value() instead.
                    float bestValue = ((ScoredItem) best).state.secondary.value();
                    int last = items.size() - 1;
                    if (1 <= last) {
                        while (true) {
                            Object candidate = items.get(index);
                            float value = ((ScoredItem) candidate).state.secondary.value();
                            if (Float.compare(bestValue, value) < 0) {
                                best = candidate;
                                bestValue = value;
                            }
                            if (index == last) {
                                break;
                            }
                            index++;
                        }
                    }
                }

                ScoredItem top = (ScoredItem) best;
                if (top != null) {
                    result = top.state.secondary.value();
                }
                break;
            }
        }

        // The float result is boxed, since the method returns Object.
        return result;
    }

    public MaxScoreSelector(ItemHost source, byte code) {
        this.kind = code;
        this.source = source;
    }
}
