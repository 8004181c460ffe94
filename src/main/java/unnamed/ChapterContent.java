/*
 * Holds a chapter number and a ke value, and h renders one of three bodies chosen by kind: a
 * "Chapter N" text, a no-commentary message or a commentary label, with every branch returning
 * me3.a.
 */
package unnamed;

public final class ChapterContent implements nr0 {
    public final int chapter;
    public final ke scope;
    // Selects which body h() renders
    public final byte kind;

    public ChapterContent(int chapter, ke scope) {
        this.kind = 0;
        this.chapter = chapter;
        this.scope = scope;
    }

    /**
     * Any kind other than 0 or 1 falls through to the commentary-label branch in h.
     */
    public ChapterContent(ke scope, int chapter, byte kind) {
        this.kind = kind;
        this.scope = scope;
        this.chapter = chapter;
    }

    @Override
    public final Object h(Object arg0, Object arg1) {
        switch (kind) {
            case 0:
                hs0 composer = (hs0) arg0;
                int n = (Integer) arg1;
                // When composer.O returns false, nothing is emitted and R() is called instead.
                if (composer.O(n & 1, (n & 3) != 2)) {
                    w73.b(cm0.h("Chapter ", chapter), null, this.scope.d, 0L, null, null, null, 0L, null, 0L, 0, false, 0, 0, null, composer, 0, 0, 0x3FFFA);
                } else {
                    composer.R();
                }
                me3 object = me3.a;
                return object;
            case 1:
                hs0 composer1 = (hs0) arg0;
                ((Integer) arg1).intValue();
                // chapter | 1 sets the lowest bit, so chapter 4 passes 5 while chapter 3 stays 3;
                // the default branch does the same.
                ScriptureUiUtils.NoCommentaryMessage(this.scope, composer1, qw0.U(chapter | 1));
                me3 object2 = me3.a;
                return object2;
            default:
                composer = (hs0) arg0;
                ((Integer) arg1).intValue();
                ScriptureUiUtils.CommentaryLabel(this.scope, composer, qw0.U(chapter | 1));
                object2 = me3.a;
                return object2;
        }
    }
}
