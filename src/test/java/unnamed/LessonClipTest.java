/*
 * Tests of the lesson clip player as MainActivity's PlayerViewModel holds it: playing a clip shows
 * its id and the playing flag, the clip's end clears them, and an earlier clip that ends after a
 * newer one started does not reset the newer one.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import java.time.Duration;

import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.Dispatchers;
import kotlinx.coroutines.GlobalScope;
import kotlinx.coroutines.Job;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class LessonClipTest {
    /**
     * The clip player of a fresh PlayerViewModel, as MainActivity's view model holds it.
     */
    private final AudioClipPlayer clips = new PlayerViewModel(RuntimeEnvironment.getApplication()).audioPlayer;

    private Job play(String clip, double start, double end) {
        // The clip plays in a coroutine on the main dispatcher, so Robolectric's main looper
        // drives it and its timing.
        Job job = BuildersKt.launch(GlobalScope.INSTANCE, Dispatchers.getMain(), CoroutineStart.DEFAULT,
                (scope, continuation) -> clips.playClip(clip, start, end, continuation));
        // Running the looper once starts the clip, so its id and playing flag are set when play
        // returns.
        shadowOf(Looper.getMainLooper()).idle();
        return job;
    }

    private void runFor(long millis) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
    }

    @Test
    public void playingClipShowsItUntilItsEnd() {
        // A clip from 0.5 s to 1.5 s lasts 1 s, so 1100 ms of looper time passes its end with a
        // margin.
        Job job = play("BG1.1", 0.5, 1.5);
        assertEquals("BG1.1", clips.getCurrentClipFlow().getValue());
        assertTrue(clips.isPlayingFlow().getValue());
        runFor(1100);
        assertTrue(job.isCompleted());
        assertNull(clips.getCurrentClipFlow().getValue());
        assertFalse(clips.isPlayingFlow().getValue());
    }

    @Test
    public void earlierClipDoesNotResetNewerOne() {
        // A 3 s clip that the second one interrupts after 500 ms.
        Job first = play("BG1.1", 0.0, 3.0);
        runFor(500);
        Job second = play("BG1.2", 1.0, 3.0);
        // Starting the newer clip finishes the earlier job at once, yet the newer clip's id and
        // flag stay set.
        assertTrue(first.isCompleted());
        assertEquals("BG1.2", clips.getCurrentClipFlow().getValue());
        assertTrue(clips.isPlayingFlow().getValue());
        // The second clip runs from 1.0 s to 3.0 s, 2 s in all, so after 1000 ms it is still
        // playing.
        runFor(1000);
        assertFalse(second.isCompleted());
        assertTrue(clips.isPlayingFlow().getValue());
        // A further 1100 ms takes the clip past its 2 s, and only then are the id and flag
        // cleared.
        runFor(1100);
        assertTrue(second.isCompleted());
        assertNull(clips.getCurrentClipFlow().getValue());
    }
}
