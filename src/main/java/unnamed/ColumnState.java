/* The app's grade of one word column of a line: judged right, slipped, or not checked. */
package unnamed;

public enum ColumnState {
    RIGHT,
    SLIPPED,
    NOT_CHECKED
}
