/*
 * The app's result of Transliteration.alignAndScore: the state and accuracy of every column, the
 * overall status, and the first column the status points at (null when none).
 */
package unnamed;

import java.util.ArrayList;

public final class AlignmentResult {
    public final ArrayList states;
    public final ArrayList colAccuracies;
    public final AlignmentStatus status;
    public final Integer column;

    public AlignmentResult(ArrayList states, ArrayList colAccuracies, AlignmentStatus status, Integer column) {
        this.states = states;
        this.colAccuracies = colAccuracies;
        this.status = status;
        this.column = column;
    }
}
