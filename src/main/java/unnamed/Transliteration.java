/*
 * Converts Devanagari text to a Latin romanization and scores a romanized answer against the
 * expected text of a word grid. transliterate walks a string using the three character tables.
 * alignAndScore first reduces the input to plain a-z with the diacritic list, Unicode
 * decomposition and the spelling rules. It then aligns the result to gridLogic.expectedText with a
 * three-table weighted edit distance and backtracks to charge error cost to each expected
 * character. Finally it sums those costs over each column's range from gridLogic.segments to grade
 * columns and choose one overall status. findUnmatched wraps alignAndScore and keeps only the
 * column indices that did not come out right.
 */
package unnamed;

import java.text.Normalizer;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;

import kotlin.Pair;
import kotlin.collections.CollectionsKt;
import kotlin.collections.MapsKt;
import kotlin.collections.SetsKt;
import kotlin.ranges.RangesKt;
import kotlin.text.StringsKt;

/// Contains functions for transliterating Devanagari to Latin script
/// and aligning user responses to the expected text of a word grid.
public abstract class Transliteration {
    /// Map of Devanagari independent vowel characters to romanized Hindi equivalents
    public static final Map independentVowels = MapsKt.mapOf(
            new Pair('\u0905', "a"),
            new Pair('\u0906', "\u0101"),
            new Pair('\u0907', "i"),
            new Pair('\u0908', "\u012b"),
            new Pair('\u0909', "u"),
            new Pair('\u090A', "\u016b"),
            new Pair('\u090B', "\u1e5b"),
            new Pair('\u0960', "\u1e5d"),
            new Pair('\u090C', "\u1e37"),
            new Pair('\u090F', "e"),
            new Pair('\u0910', "ai"),
            new Pair('\u0913', "o"),
            new Pair('\u0914', "au"),
            new Pair('\u0911', "o"),
            new Pair('\u090D', "e")
    );

    /**
     * Dependent vowel signs map to the same romanized vowels as the independent letters;
     * transliterate looks them up only in the position right after a consonant or after that
     * consonant's nukta.
     */
    public static final Map vowelSigns = MapsKt.mapOf(
            new Pair('\u093E', "\u0101"),
            new Pair('\u093F', "i"),
            new Pair('\u0940', "\u012b"),
            new Pair('\u0941', "u"),
            new Pair('\u0942', "\u016b"),
            new Pair('\u0943', "\u1e5b"),
            new Pair('\u0944', "\u1e5d"),
            new Pair('\u0962', "\u1e37"),
            new Pair('\u0947', "e"),
            new Pair('\u0948', "ai"),
            new Pair('\u094B', "o"),
            new Pair('\u094C', "au"),
            new Pair('\u0949', "o"),
            new Pair('\u0945', "e")
    );

    /**
     * Values are romanizations without the inherent vowel; transliterate appends 'a' itself
     * whenever no vowel sign or virama follows the consonant.
     */
    public static final Map consonants = MapsKt.mapOf(
            new Pair('\u0915', "k"),
            new Pair('\u0916', "kh"),
            new Pair('\u0917', "g"),
            new Pair('\u0918', "gh"),
            new Pair('\u0919', "\u1e45"),
            new Pair('\u091A', "c"),
            new Pair('\u091B', "ch"),
            new Pair('\u091C', "j"),
            new Pair('\u091D', "jh"),
            new Pair('\u091E', "\u00f1"),
            new Pair('\u091F', "\u1e6d"),
            new Pair('\u0920', "\u1e6dh"),
            new Pair('\u0921', "\u1e0d"),
            new Pair('\u0922', "\u1e0dh"),
            new Pair('\u0923', "\u1e47"),
            new Pair('\u0924', "t"),
            new Pair('\u0925', "th"),
            new Pair('\u0926', "d"),
            new Pair('\u0927', "dh"),
            new Pair('\u0928', "n"),
            new Pair('\u092A', "p"),
            new Pair('\u092B', "ph"),
            new Pair('\u092C', "b"),
            new Pair('\u092D', "bh"),
            new Pair('\u092E', "m"),
            new Pair('\u092F', "y"),
            new Pair('\u0930', "r"),
            new Pair('\u0932', "l"),
            new Pair('\u0935', "v"),
            new Pair('\u0936', "\u015b"),
            new Pair('\u0937', "\u1e63"),
            new Pair('\u0938', "s"),
            new Pair('\u0939', "h"),
            new Pair('\u0933', "\u1e37")
    );

    /// A mapping of accented, macronized, and otherwise unusual characters to ASCII approximations.
    public static final List diacriticsToAscii = CollectionsKt.listOf(
            new Pair("\u1e5b","ri"),
            new Pair("\u1e5d","ri"),
            new Pair("\u1e37","li"),
            new Pair("\u1e43","m"),
            new Pair("\u1e25","h"),
            new Pair("\u1e45","n"),
            new Pair("\u00f1","n"),
            new Pair("\u1e47","n"),
            new Pair("\u1e6d","t"),
            new Pair("\u1e0d","d"),
            new Pair("\u015b","sh"),
            new Pair("\u1e63","sh"),
            new Pair("\u0101","a"),
            new Pair("\u012b","i"),
            new Pair("\u016b","u")
    );

    /// The list of spelling rules applied in order to normalize romanized input
    /// (aspirates, doubled vowels and similar spelling variants).
    public static final List phoneticSpellingRules = CollectionsKt.listOf(
            new Pair("x","ks"),
            new Pair("ksh","ks"),
            new Pair("sh","s"),
            new Pair("th","t"),
            new Pair("dh","d"),
            new Pair("bh","b"),
            new Pair("ph","p"),
            new Pair("kh","k"),
            new Pair("gh","g"),
            new Pair("jh","j"),
            new Pair("ch","c"),
            new Pair("f","p"),
            new Pair("w","v"),
            new Pair("ee","i"),
            new Pair("oo","u"),
            new Pair("ri","r"),
            new Pair("ru","r")
    );

    /// transliterates Devanagari to Latin script
    public static String transliterate(String input) {
        // Scans left to right, consuming a consonant with its optional nukta and optional vowel
        // sign or virama as one unit, or else a single character. Example: "क्षमा" gives "k" for क
        // plus virama, "ṣa" for ष with no sign, and "mā" for म with ा, so the result is "kṣamā".
        StringBuilder result = new StringBuilder();
        int i = 0;
        int len = input.length();
        while (i < len) {
            char char1 = input.charAt(i);
            String consonant = (String) consonants.get(char1);
            if (consonant != null) {
                int nextIndex = i + 1;
                // The nukta is stepped over only so that a following vowel sign or virama is still
                // found; the consonant keeps its plain romanization, so "ज़" gives "ja".
                if (nextIndex < len && input.charAt(nextIndex) == '\u093C') nextIndex++;    //skip over nukta
                if (nextIndex < len && vowelSigns.containsKey(input.charAt(nextIndex))) {
                    //consonant + vowel sign
                    result.append(consonant);
                    result.append(vowelSigns.get(input.charAt(nextIndex)));
                    i = nextIndex + 1;
                } else if (nextIndex < len && input.charAt(nextIndex) == '\u094D') {
                    //consonant + virama
                    result.append(consonant);
                    i = nextIndex + 1;
                } else {
                    //consonant alone => implicit 'a'
                    result.append(consonant);
                    // A word-final consonant also gets the 'a', so "कम" becomes "kama".
                    result.append('a');
                    i = nextIndex;
                }
            } else if (independentVowels.containsKey(char1)) {
                result.append(independentVowels.get(char1));
                i++;
            } else {
                //remaining Devanagari diacritics and marks
                if (char1 == '\u0902' || char1 == '\u0901') result.append("\u1e43");       //anusvara, chandrabindu
                else if (char1 == '\u0903') result.append("\u1e25");  //visarga
                else if (char1 == '\u093D') result.append("'");     //avagraha
                else if (char1 == '\u0950') result.append("o\u1e43"); //OM (ॐ)
                else if (char1 == '\u093C' || char1 == '\u200C' || char1 == '\u200D') {
                    // nukta, ZWNJ, ZWJ - safe to ignore
                } else {
                    // Anything not handled above, such as Latin letters, digits, spaces or
                    // Devanagari characters missing from the tables, is copied unchanged.
                    result.append(char1);
                }
                i++;
            }
        }
        return result.toString();
    }

    /// cost of deleting or inserting a character; 'a' and 'h' are cheap
    public static double deletionCost(char c) {
        // Used both for an expected character the input lacks and for an extra input character, so
        // a missing or added 'a' or 'h' costs 0.3 instead of 1. alignAndScore adds any gap-opening
        // charge of 1 separately.
        return (c == 'a' || c == 'h') ? 0.3 : 1.0;
    }

    /// returns the indices of the columns that are not judged right, with no columns excluded
    public static java.util.Set<Integer> findUnmatched(PairLine gridLogic, String input) {
        // An empty exclusion set is passed, so the only NOT_CHECKED columns are those with an
        // empty segment, and they count as unmatched along with the SLIPPED ones. If the reformed
        // input is empty, every index is returned.
        ArrayList states = alignAndScore(gridLogic, input, SetsKt.emptySet()).states;
        ArrayList unmatched = new ArrayList<>();
        for (int index : CollectionsKt.getIndices(states)) {
            if (states.get(index) != ColumnState.RIGHT) {
                unmatched.add(index);
            }
        }
        return CollectionsKt.toSet(unmatched);
    }

    /// `excludedCols` represents the columns that will be ignored for the calculation
    public static AlignmentResult alignAndScore(PairLine gridLogic, String hiraganaInput, java.util.Set excludedCols) {
        // Each segment is a Pair of start (inclusive) and end (exclusive) indices into
        // gridLogic.expectedText. They index charAccuracies, so no end may exceed the length of
        // the expected text.
        ArrayList gridSegments = gridLogic.segments;

        //reform input: lowercase, diacritics to ASCII, keep only a-z, then apply the spelling rules
        String inputReformed = hiraganaInput.toLowerCase(Locale.ROOT);
        // Runs before decomposition and the a-z filter so these letters take the listed spellings.
        // For example "ś" becomes "sh", while decomposition plus the filter alone would leave only
        // "s".
        for (Pair entry : (List<Pair>) diacriticsToAscii) {
            inputReformed = StringsKt.replace(inputReformed, (String) entry.getFirst(), (String) entry.getSecond(), false);
        }
        // NFKD splits other accented letters into a base letter plus combining marks, and the
        // filter below drops the marks, so "é" ends up as "e".
        inputReformed = Normalizer.normalize(inputReformed, Normalizer.Form.NFKD);
        StringBuilder tempString = new StringBuilder();
        for (int i = 0, end = inputReformed.length(); i < end; i++) {
            char currentChar = inputReformed.charAt(i);
            // '{' is the character right after 'z', so only a to z survive. Spaces, digits,
            // punctuation and Devanagari are removed, which means pure Devanagari input reforms to
            // an empty string.
            if (currentChar >= 'a' && currentChar < '{') tempString.append(currentChar);
        }
        inputReformed = tempString.toString();
        // Rules run in list order, each rewriting the output of the one before, so text produced
        // by an earlier rule can be matched by a later one.
        for (Pair entry : (List<Pair>) phoneticSpellingRules) {
            inputReformed = StringsKt.replace(inputReformed, (String) entry.getFirst(), (String) entry.getSecond(), false);
        }
        //collapse runs of the same character
        tempString = new StringBuilder();
        // previousChar starts as null so the first character is always kept. Example: "Shaanti"
        // becomes "shaanti", then the "sh" rule gives "saanti", then collapsing gives "santi".
        Character previousChar = null;
        for (int i = 0, end = inputReformed.length(); i < end; i++) {
            char currentChar = inputReformed.charAt(i);
            if (previousChar == null || currentChar != previousChar) {
                tempString.append(currentChar);
            }
            previousChar = currentChar;
        }
        inputReformed = tempString.toString();
        int gridColumnCount = gridSegments.size();
        // Nothing usable is left. Every non-excluded column is marked SLIPPED with accuracy 0.0,
        // excluded columns get NOT_CHECKED with a null accuracy, and no column index is reported.
        if (inputReformed.length() == 0) {
            ArrayList dummyRes0 = new ArrayList<ColumnState>(gridColumnCount);
            //all columns are considered slipped
            for (int i = 0; i < gridColumnCount; i++) {
                dummyRes0.add(excludedCols.contains(i) ? ColumnState.NOT_CHECKED : ColumnState.SLIPPED);
            }
            ArrayList dummyColAccuracies = new ArrayList(gridColumnCount);
            //set column accuracies to 0
            for (int i = 0; i < gridColumnCount; i++) {
                dummyColAccuracies.add(excludedCols.contains(i) ? null : 0.0);
            }
            AlignmentResult dummyRes = new AlignmentResult(dummyRes0, dummyColAccuracies, AlignmentStatus.NOTHING_HEARD, null);
            return dummyRes;
        }
        /// Levenshtein distance table for diagonal edit (character replacement)
        double[][] editDistTableDiag;
        /// Levenshtein distance table for character deletion
        double[][] editDistTableDel;
        /// Levenshtein distance table for character insertion (extra characters in the input)
        double[][] editDistTableIns;
        // expectedText is not passed through the reforming steps, so characters match only where
        // it already equals the reduced input exactly.
        String gold = gridLogic.expectedText;
        int leng1 = gold.length();
        int leng2 = inputReformed.length();
        // Diag[i1][i2] is the best cost of aligning the first i1 expected characters with the
        // first i2 input characters when the last step pairs two characters. Del ends with an
        // expected character left unmatched, and Ins ends with an extra input character. Infinity
        // marks states that cannot be reached.
        editDistTableDiag = new double[leng1 + 1][];
        editDistTableDel = new double[leng1 + 1][];
        editDistTableIns = new double[leng1 + 1][];
        for (int i1 = 0; i1 < leng1 + 1; i1++) {
            editDistTableDiag[i1] = new double[leng2 + 1];
            editDistTableDel[i1] = new double[leng2 + 1];
            editDistTableIns[i1] = new double[leng2 + 1];
            //fill with infinity until computed
            for (int i2 = 0; i2 < leng2 + 1; i2++) {
                editDistTableDiag[i1][i2] = Double.POSITIVE_INFINITY;
                editDistTableDel[i1][i2] = Double.POSITIVE_INFINITY;
                editDistTableIns[i1][i2] = Double.POSITIVE_INFINITY;
            }
        }
        // Aligning nothing with nothing costs 0, and only the Diag table starts there.
        editDistTableDiag[0][0] = 0;
        //leading input characters are free
        for (int i1 = 1; i1 <= leng2; i1++) editDistTableIns[0][i1] = 0;
        // The first deletion pays an opening charge of 1 plus its character cost, and each later
        // row adds only the character cost. So for expected "ka", Del[1][0] is 2.0 and Del[2][0]
        // is 2.3.
        for (int i1 = 1; i1 <= leng1; i1++) {
            //first column: only deletions of expected characters
            editDistTableDel[i1][0] = (
                    (i1 > 1) ? editDistTableDel[i1 - 1][0] : 1
            ) + deletionCost(gold.charAt(i1 - 1));
        }
        for (int i1 = 1; i1 <= leng1; i1++) {
            char goldChar = gold.charAt(i1 - 1);
            for (int i2 = 1; i2 <= leng2; i2++) {
                char inputChar = inputReformed.charAt(i2 - 1);
                double costDiag;
                double costDel;
                double costIns;
                // Two different vowels substitute at half cost: "e" for "a" costs 0.5, while "k"
                // for "a" costs 1.
                boolean bothVowels = goldChar == 'a' || goldChar == 'e' || goldChar == 'i' || goldChar == 'o' || goldChar == 'u';
                bothVowels = bothVowels && (inputChar == 'a' || inputChar == 'e' || inputChar == 'i' || inputChar == 'o' || inputChar == 'u');
                costDiag = (goldChar == inputChar) ? 0 : (bothVowels ? 0.5 : 1);
                // A pairing step may follow any of the three states without an extra charge.
                editDistTableDiag[i1][i2] = Math.min(Math.min(
                        editDistTableDiag[i1 - 1][i2 - 1],
                        editDistTableDel[i1 - 1][i2 - 1]),
                        editDistTableIns[i1 - 1][i2 - 1])
                        + costDiag;
                costDel = deletionCost(goldChar);
                // Entering a deletion from Diag or Ins adds the opening 1 on top of deletionCost,
                // while continuing a run of deletions adds only deletionCost. This makes two
                // adjacent missing characters cheaper than two separate ones.
                editDistTableDel[i1][i2] = Math.min(Math.min(
                        editDistTableDiag[i1 - 1][i2] + 1,
                        editDistTableDel[i1 - 1][i2]),
                        editDistTableIns[i1 - 1][i2] + 1)
                        + costDel;
                costIns = deletionCost(inputChar);
                // Extra input characters follow the same scheme: 1 to open a run plus deletionCost
                // for each character, with no opening charge when continuing from Ins.
                editDistTableIns[i1][i2] = Math.min(Math.min(
                        editDistTableDiag[i1][i2 - 1] + 1,
                        editDistTableDel[i1][i2 - 1] + 1),
                        editDistTableIns[i1][i2 - 1])
                        + costIns;
            }
        }
        //pick the cheapest end point in the last row of the diagonal and deletion tables
        double maximalValue = Double.POSITIVE_INFINITY;
        /// A state where 0 indicates the diagonal table, 1 - deletions, 2 - insertions
        int backtrackState = 0;
        int backtrackCol = 0;
        // Only the last row is searched, so the alignment may end at any input position and
        // trailing input costs nothing. The strict comparison with a tolerance keeps the first
        // minimum found and prefers Diag over Del in the same column. Example, expected "ka" and
        // input "k": Del[2][0]=2.3 is taken first, then Del[2][1]=Diag[1][1]+1+0.3=1.3 replaces
        // it, so backtracking starts in state 1 at column 1.
        for (int m = 0, end = leng2; m <= end; m++) {
            if (editDistTableDiag[leng1][m] < maximalValue - 0.000000001) {
                maximalValue = editDistTableDiag[leng1][m];
                backtrackState = 0;
                backtrackCol = m;
            }
            if (editDistTableDel[leng1][m] < maximalValue - 0.000000001) {
                maximalValue = editDistTableDel[leng1][m];
                backtrackState = 1;
                backtrackCol = m;
            }
        }
        int i1 = leng1;
        int i2 = backtrackCol;
        /// Marks the expected characters reached through a deletion
        boolean[] colCorrectness = new boolean[i1];
        /// The accumulated error cost of each expected character
        double[] charAccuracies = new double[i1];
        // Walks back until every expected character is consumed. Each step recomputes its cost and
        // picks the predecessor whose value plus that cost reproduces the current cell within
        // 1e-9; checks run in the order Diag, Del, Ins, so ties favour that order.
        while (i1 > 0) {
            char goldChar = gold.charAt(i1 - 1);
            if (backtrackState == 0) {
                char inputChar = inputReformed.charAt(i2 - 1);
                double costDiag;
                costDiag = (goldChar == inputChar) ? 0 :
                        (
                                (goldChar == 'a'
                                        || goldChar == 'e'
                                        || goldChar == 'i'
                                        || goldChar == 'o'
                                        || goldChar == 'u') &&
                                        (inputChar == 'a'
                                                || inputChar == 'e'
                                                || inputChar == 'i'
                                                || inputChar == 'o'
                                                || inputChar == 'u')
                        ) ? 0.5
                                : 1;
                // The substitution cost is charged to the expected character being paired.
                charAccuracies[i1 - 1] += costDiag;
                if (Math.abs(editDistTableDiag[i1 - 1][i2 - 1] - (editDistTableDiag[i1][i2] - costDiag)) < 0.000000001) {
                    backtrackState = 0;
                } else if (Math.abs(editDistTableDel[i1 - 1][i2 - 1] - (editDistTableDiag[i1][i2] - costDiag)) < 0.000000001) {
                    backtrackState = 1;
                } else {
                    backtrackState = 2;
                }
                i1--;
                i2--;
            } else if (backtrackState == 1) {
                double costDel = deletionCost(goldChar);
                // In the example, at (2,1) Diag[1][1]+1 equals 1.3−0.3, so charAccuracies[1] gets
                // 1.3, including the opening 1. The state then returns to Diag, where 'k' matches
                // 'k' at cost 0.
                colCorrectness[i1 - 1] = true;
                if (Math.abs(editDistTableDiag[i1 - 1][i2] + 1 - (editDistTableDel[i1][i2] - costDel)) < 0.000000001) {
                    charAccuracies[i1 - 1] += costDel + 1;
                    backtrackState = 0;
                } else if (Math.abs(editDistTableDel[i1 - 1][i2] - (editDistTableDel[i1][i2] - costDel)) < 0.000000001) {
                    charAccuracies[i1 - 1] += costDel;
                    backtrackState = 1;
                } else {
                    charAccuracies[i1 - 1] += costDel + 1;
                    backtrackState = 2;
                }
                i1--;
            } else {
                char inputChar = inputReformed.charAt(i2 - 1);
                double costIns = deletionCost(inputChar);
                // Half of the extra character's cost, and half of any opening charge, goes to
                // expected character i1−1, the one the extra input follows. Without a match the
                // state stays 2, and i1 is not changed.
                if (Math.abs(editDistTableDiag[i1][i2 - 1] + 1 - (editDistTableIns[i1][i2] - costIns)) < 0.000000001) {
                    charAccuracies[i1 - 1] += 0.5 * (costIns + 1);
                    backtrackState = 0;
                } else if (Math.abs(editDistTableDel[i1][i2 - 1] + 1 - (editDistTableIns[i1][i2] - costIns)) < 0.000000001) {
                    charAccuracies[i1 - 1] += 0.5 * (costIns + 1);
                    backtrackState = 1;
                } else {
                    charAccuracies[i1 - 1] += 0.5 * costIns;
                }
                //insertions are charged at half cost to the current expected character
                i2--;
            }
        }
        // Each column's summed cost becomes an accuracy of 1 − sum/length, floored at 0; about 0.6
        // or more counts as RIGHT, anything less as SLIPPED. In the example, a column over "ka"
        // scores 1 − 1.3/2 = 0.35 and is SLIPPED. Its deletion ratio of 1/2 is below 0.7, so it is
        // not a skip candidate.
        ArrayList slipSkipStates = new ArrayList(gridColumnCount);
        ArrayList colAccuracies = new ArrayList(gridColumnCount);
        /// Per column: whether it looks skipped (mostly deleted but not right)
        ArrayList skipCandidates = new ArrayList(gridColumnCount);
        for (int i = 0; i < gridColumnCount; i++) {
            ValuePair segment = (ValuePair) gridSegments.get(i);
            int start = ((Number) segment.first).intValue();
            int end = ((Number) segment.second).intValue();
            // Excluded or empty columns are never graded or made candidates; skipping them also
            // avoids dividing by a zero length.
            if (excludedCols.contains(i) || end <= start) {
                slipSkipStates.add(ColumnState.NOT_CHECKED);
                colAccuracies.add(null);
                skipCandidates.add(Boolean.FALSE);
                continue;
            }
            double colAccuracy = 0;
            int colLength = (end - start);
            for (int i3 = start; i3 < end; i3++) {
                colAccuracy += charAccuracies[i3];
            }
            colAccuracy = Math.max(0, 1 - (colAccuracy / colLength));
            int correctCount = 0;
            for (int i4 = start, end2 = end; i4 < end2; i4++) {
                if (colCorrectness[i4]) correctCount++;
            }
            colAccuracies.add(colAccuracy);
            double correctRatio = correctCount / ((double) colLength);
            boolean toKeep = colAccuracy >= 0.599999999;
            slipSkipStates.add(toKeep ? ColumnState.RIGHT : ColumnState.SLIPPED);
            boolean considerSkip = ((colAccuracy < 0.599999999) && correctRatio >= 0.7);
            skipCandidates.add(considerSkip);
        }
        /// The trailing skip candidates, from the last column backwards, ignoring unchecked columns
        ArrayList okRowsWithPossibilities = new ArrayList<Integer>();
        // NOT_CHECKED columns are passed over, so one lying between two trailing candidates does
        // not end the run.
        for (int i = gridColumnCount - 1; i >= 0; i--) {
            if (slipSkipStates.get(i) != ColumnState.NOT_CHECKED) {
                if (!(Boolean) skipCandidates.get(i)) {
                    break;
                }
                okRowsWithPossibilities.add(i);
            }
        }
        int okColsWithPossibilities = okRowsWithPossibilities.size();
        // A single trailing candidate leaves the set empty, so it can still be reported as SKIPPED
        // below.
        boolean multColWithPos = okColsWithPossibilities >= 2;
        //two or more trailing candidates mean the answer is unfinished; they are not reported as skips or slips
        java.util.Set set = multColWithPos ?
                CollectionsKt.toSet(
                        okRowsWithPossibilities
                )
                : SetsKt.emptySet();
        // Every skip candidate is also SLIPPED, so when any candidate lies outside the trailing
        // set, the skip result below takes priority over the slip.
        Integer minAvailableCol = null;
        for (int col : RangesKt.until(0, gridColumnCount)) {
            if ((Boolean) skipCandidates.get(col) && !set.contains(col)) {
                minAvailableCol = col;
                break;
            }
        }
        Integer minAvailableSlip = null;
        for (int col : RangesKt.until(0, gridColumnCount)) {
            if (slipSkipStates.get(col) == ColumnState.SLIPPED && !set.contains(col)) {
                minAvailableSlip = col;
                break;
            }
        }

        // The order of checks is SKIPPED, then SLIPPED, then UNFINISHED or ALL_RIGHT. ALL_RIGHT is
        // returned only when every checked column is RIGHT. The returned states still list the
        // trailing candidates as SLIPPED.
        if (minAvailableCol != null) {
            return new AlignmentResult(slipSkipStates, colAccuracies, AlignmentStatus.SKIPPED, minAvailableCol);
        } else if (minAvailableSlip != null) {
            return new AlignmentResult(slipSkipStates, colAccuracies, AlignmentStatus.SLIPPED, minAvailableSlip);
        } else {
            return new AlignmentResult(slipSkipStates, colAccuracies, multColWithPos ? AlignmentStatus.UNFINISHED : AlignmentStatus.ALL_RIGHT, null);
        }
    }
}
