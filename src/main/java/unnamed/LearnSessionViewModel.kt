/*
 * Drives a verse practice screen: it checks microphone permission and recognizer availability,
 * plays timed audio ranges of the selected lines, and runs listen attempts scored against those
 * lines. Screen state lives in Compose MutableState fields that the methods write. The current
 * mode picks the selection, either one selectable line or all of them, and playback and listening
 * both build on it. start launches a check task unless one is still active, and probeRecognizer
 * launches the ready task at most once, when the status becomes ready.
 */
package unnamed

import android.content.Context
import android.content.SharedPreferences
import android.content.pm.PackageManager
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import com.rendavio.gitavani.model.VerseWords
import java.util.concurrent.CancellationException
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

/**
 * State and actions for practising a verse: speech recognizer availability,
 * playback of line ranges, and listen attempts scored against the selected lines.
 */
class LearnSessionViewModel(
    val context: Context,
    val languageTag: String,
    val verse: VerseWords,
    val player: AudioClipPlayer,
    val progressStore: ProgressStore,
    val scope: CoroutineScope,
) {
    var interacted: Boolean = false
    var readyJob: Job? = null
    var playbackJob: Job? = null
    var checkJob: Job? = null
    var noteDismissed: Boolean = false

    val _status: MutableState<LearnStatus> = mutableStateOf(LearnStatusChecking)

    val _phase: MutableState<LearnMode> = mutableStateOf(LearnModeOverview)

    val _isBusy: MutableState<Boolean> = mutableStateOf(false)

    val _isPlaying: MutableState<Boolean> = mutableStateOf(false)

    /** `null` before the first attempt and after the mode changes. */
    val _attemptResult: MutableState<AlignmentResult?> = mutableStateOf(null)

    val _lastResponse: MutableState<RecognitionResult?> = mutableStateOf(null)

    /** `null` = no error banner. */
    val _errorMessage: MutableState<String?> = mutableStateOf(null)

    val _isRetrying: MutableState<Boolean> = mutableStateOf(false)

    val recognitionEngine: SpeechRecognitionEngine = SpeechRecognitionEngine(context)

    val prefs: SharedPreferences = context.getSharedPreferences("gitavani_progress", Context.MODE_PRIVATE)

    /**
     * Read once at construction; the note shows until the learnSeenNotCheckedNote flag is stored
     * as true.
     */
    val showUnseenNote: Boolean = !prefs.getBoolean("learnSeenNotCheckedNote", false)

    /** Per line index, the word indices within that line that get counted as already revealed. */
    val matchedWordIndices: MutableState<Map<Int, Set<Int>>> = mutableStateOf(emptyMap())

    /** Indices of the verse lines that can be practised (not skipped and with words). */
    val selectableLines: ArrayList<Int>

    init {
        val list = ArrayList<Int>()
        for (index in verse.lines.indices) {
            if (!verse.lines[index].speaker && !verse.lines[index].parts.isEmpty()) {
                list.add(index)
            }
        }
        selectableLines = list
    }

    /** Checks the recognizer, polling every 3 s (up to 100 times) while its model is downloading. */
    suspend fun probeRecognizer() {
        // Any permission result other than PERMISSION_GRANTED is treated as no permission.
        if (MicPermission.check(context) != PackageManager.PERMISSION_GRANTED) {
            setStatus(LearnStatusNoPermission)
            return
        }
        var availability = recognitionEngine.availability()
        if (availability == RecognizerAvailability.DOWNLOADING) {
            setStatus(LearnStatusDownloading(null))
            // Polls up to 100 times at 3 s each, about five minutes; once the model stops
            // downloading the remaining iterations do nothing.
            for (i in 0 until 100) {
                if (availability == RecognizerAvailability.DOWNLOADING) {
                    delay(3000L)
                    availability = recognitionEngine.availability()
                }
            }
        }
        val status = when (availability) {
            RecognizerAvailability.READY -> LearnStatusReady
            RecognizerAvailability.DOWNLOADING -> LearnStatusUnavailable("Android is still downloading the Hindi speech model. Try again in a few minutes.")
            RecognizerAvailability.NEEDS_SETUP -> LearnStatusNeedsSetup
            RecognizerAvailability.UNSUPPORTED -> LearnStatusUnavailable("Learn isn't available on this device.")
            RecognizerAvailability.NOT_RESPONDING -> LearnStatusUnavailable("This device's speech recognition isn't answering. Try again in a minute, or restart the device.")
        }
        setStatus(status)
        // readyJob is never cleared here, so probes after the first ready status launch no further
        // ready task.
        if (_status.value == LearnStatusReady && readyJob == null) {
            readyJob = scope.launch(block = ReadyTask(this, null))
        }
    }

    suspend fun checkRecognizer() {
        try {
            probeRecognizer()
        } catch (e: CancellationException) {
            throw e
        } catch (e: Exception) {
            setStatus(LearnStatusUnavailable("This device's speech recognition isn't answering. Try again in a minute, or restart the device."))
        }
    }

    fun attemptResult(): AlignmentResult? {
        return _attemptResult.value
    }

    fun currentMode(): LearnMode {
        return _phase.value
    }

    fun selectedLineIndices(): List<Int> {
        val mode = currentMode()
        // In line mode the mode's index is a position in selectableLines, not a verse line index.
        return if (mode is LearnModeLine) listOf(selectableLines[mode.index]) else selectableLines
    }

    fun lineWords(): ArrayList<LineWord> {
        val list = ArrayList<LineWord>()
        for (lineIndex in selectedLineIndices()) {
            val words = verse.lines[lineIndex].parts
            list.addAll(words.map { LineWord(lineIndex, it) })
        }
        return list
    }

    fun selectMode(mode: LearnMode) {
        // Stops recognition and clears the previous attempt and error before switching; line mode
        // then plays its line at once.
        recognitionEngine.stop()
        _attemptResult.value = null
        _lastResponse.value = null
        setError(null)
        _phase.value = mode
        if (mode is LearnModeLine) {
            playSelection()
        }
    }

    fun playRange(start: Double, end: Double) {
        recognitionEngine.stop()
        // The previous playback task is cancelled before the new one is launched.
        playbackJob?.cancel(null)
        playbackJob = scope.launch(block = PlayRangeTask(this, start, end, null))
    }

    /** Plays from the first timestamp of the first timed selected line to the last timestamp of the last one. */
    fun playSelection() {
        val list = ArrayList<List<*>>()
        for (lineIndex in selectedLineIndices()) {
            val timestamps = verse.lines[lineIndex].audio
            // Lines without timestamps are skipped; if no selected line has any, nothing plays.
            if (timestamps != null) {
                list.add(timestamps)
            }
        }
        val first = list.firstOrNull()
        if (first != null) {
            val start = (first.first() as Number).toDouble()
            val last = list.lastOrNull()
            if (last != null) {
                playRange(start, (last.last() as Number).toDouble())
            }
        }
    }

    /** Plays all selectable lines, from the first line's start to the last line's end. */
    fun playVerse() {
        val lines = verse.lines
        // Returns without playing if there are no selectable lines or if the first or last one has
        // no timestamps; lines in between are not checked.
        val firstLine = selectableLines.firstOrNull() ?: return
        val start = (lines[firstLine].audio?.first() as Number?)?.toDouble() ?: return
        val lastLine = selectableLines.lastOrNull() ?: return
        val end = (lines[lastLine].audio?.last() as Number?)?.toDouble() ?: return
        playRange(start, end)
    }

    suspend fun listen() {
        val statuses = progressStore.statuses
        // The first listen for this language tag records it as learning; an existing status is
        // left as it is.
        if (!statuses.value.containsKey(languageTag)) {
            progressStore.saveStatuses(statuses.value + (languageTag to VerseProgress.LEARNING))
        }
        _attemptResult.value = null
        setError(null)
        val lines = verse.lines
        // Word indices are shifted by the word count of the lines before them.
        val revealed = LinkedHashSet<Int>()
        var offset = 0
        for (lineIndex in selectedLineIndices()) {
            val set = matchedWordIndices.value[lineIndex]
            if (set != null) {
                for (word in set) {
                    revealed.add(word + offset)
                }
            }
            // Example: selected lines of 4 and 3 words with word 1 matched in the second give
            // revealed index 5.
            offset += lines[lineIndex].parts.size
        }
        // Join the selected lines into one text, shifting each line's word ranges by its start.
        val parts = selectedLineIndices().map { Pair(lines[it].toPairLine(), false) }
        val builder = StringBuilder()
        val ranges = ArrayList<ValuePair>()
        for (part in parts) {
            val text = part.first
            // Every part is built with false, so each selected line is appended.
            if (!part.second) {
                val length = builder.length
                builder.append(text.expectedText)
                for (range in text.segments) {
                    // No separator is added, so if the first line's text is 10 characters, a range
                    // (0, 4) in the second line becomes (10, 14).
                    ranges.add(ValuePair((range.first as Int) + length, (range.second as Int) + length))
                }
            }
        }
        val spoken = PairLine(builder.toString(), ranges)
        val reciting = currentMode() is LearnModeRecite
        try {
            val result = recognitionEngine.listen(spoken, revealed, !reciting)
            // A null result is reported as a stopped take, and the attempt score stays null.
            if (result == null) {
                setError("That take was stopped. Try again when you're ready.")
                return
            }
            _lastResponse.value = result
            _attemptResult.value = RecitationScorer.score(spoken, result.transcript, revealed)
            // Only the recite mode built with false can complete the verse, and the score needs at
            // least one RIGHT cue and no SLIPPED cue.
            if (currentMode() == LearnModeRecite(false)) {
                val score = attemptResult()
                if (score != null) {
                    val cues = score.states
                    if (cues.contains(ColumnState.RIGHT) && !cues.contains(ColumnState.SLIPPED)) {
                        progressStore.markLearned(languageTag)
                        _phase.value = LearnModeComplete
                    }
                }
            }
        } catch (e: CancellationException) {
            throw e
        } catch (e: Exception) {
            setError("Something went wrong while listening. Try again in a moment.")
        }
    }

    fun setError(message: String?) {
        _errorMessage.value = message
    }

    fun setStatus(status: LearnStatus) {
        _status.value = status
    }

    fun start() {
        val job = checkJob
        // A check still running is not restarted; a finished or absent one is replaced.
        if (job != null && job.isActive) {
            return
        }
        setStatus(LearnStatusChecking)
        checkJob = scope.launch(block = LearnSessionTask(this, null, 1.toByte()))
    }

    fun stopPlayback() {
        // Cancels the playback task and also stops the player directly, then clears the playing
        // flag.
        playbackJob?.cancel(null)
        player.reset()
        _isPlaying.value = false
    }
}
