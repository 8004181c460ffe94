/*
 * Chapter chanting through MediaControllerHolder as MainActivity drives it: connecting to
 * PlaybackService (as onStart does), playing a verse makes the service's player play that item at
 * the chosen speed, tapping the playing verse pauses, and clearing stops the list.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.ComponentName;
import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;

import com.rendavio.gitavani.audio.PlaybackService;

import java.util.Arrays;
import java.util.List;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class ChantPlaybackTest {
    /**
     * Media ids take the "BG" + chapter + "." + verse form that VersePlayAction looks up, so index
     * 1 is verse 1.2.
     */
    private static final List<String> CHAPTER = Arrays.asList("BG1.1", "BG1.2");

    private MediaControllerHolder holder;

    /** As MainActivity.onStop: releasing the last controller destroys the service and its session. */
    @After
    public void release() {
        // The holder is null when a test has already released its session itself, so the release
        // is never done twice.
        if (holder != null && holder.pendingSession != null) {
            SessionController.releaseFuture(holder.pendingSession);
        }
    }

    /** The steps of MainActivity.onStart. */
    private MediaControllerHolder connect() {
        // The token names PlaybackService, so attaching the controller starts that service under
        // Robolectric.
        Context context = RuntimeEnvironment.getApplication();
        holder = new MediaControllerHolder(context);
        ServiceToken token = new ServiceToken(context, new ComponentName(context, PlaybackService.class));
        Looper looper = HandlerUtils.currentOrMainLooper();
        SessionFuture future = new SessionFuture(looper);
        SessionController controller = new SessionController(context, token, Bundle.EMPTY, new ControllerCallback((byte) 7), looper, future, null);
        // Attaching is posted to the looper and only takes effect once the looper runs.
        HandlerUtils.postOrRun(new Handler(looper), new ControllerAttachTask(future, controller, (byte) 0));
        holder.pendingSession = future;
        // The listener hands the connected controller to the holder on the main executor once the
        // future completes.
        future.addListener(new DeferredTask(holder, future, (byte) 7), ExecutorUtils.mainExecutor(context));
        // Running the main looper lets both the attach task and the listener finish before the
        // holder is used.
        shadowOf(Looper.getMainLooper()).idle();
        return holder;
    }

    private static AudioPlayerImpl servicePlayer() {
        // The service instance is found in SessionController's registry by its class name, so the
        // test can read the player that the service built.
        return ((PlaybackService) SessionController.SERVICES.get(PlaybackService.class.getName())).mediaSession.impl.player;
    }

    @Test
    public void playingAVerseThenTappingItPausesAndResumes() {
        connect();
        // Chapter 1 at index 1 and speed 1.5: the player should load both items, stand on BG1.2
        // and play at 1.5.
        holder.playOrToggle(1, CHAPTER, 1, 1.5f);
        shadowOf(Looper.getMainLooper()).idle();
        AudioPlayerImpl player = servicePlayer();
        assertEquals(2, player.getMediaItemCount());
        assertEquals("BG1.2", player.getCurrentMediaItem().mediaId);
        assertTrue(player.getPlayWhenReady());
        assertEquals(1.5f, player.getPlaybackParameters().speed, 0f);
        // The holder's state mirrors the player: chapter 1, index 1, playing.
        PlaybackStatus status = (PlaybackStatus) holder.state.getValue();
        assertEquals(Integer.valueOf(1), status.chapter);
        assertEquals(1, status.currentIndex);
        assertTrue(status.isPlaying);

        // The same chapter and index a second time is read as a tap on the playing verse and
        // pauses it.
        holder.playOrToggle(1, CHAPTER, 1, 1.5f);
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(player.getPlayWhenReady());
        assertFalse(((PlaybackStatus) holder.state.getValue()).isPlaying);

        // A third identical call resumes playback.
        holder.playOrToggle(1, CHAPTER, 1, 1.5f);
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(player.getPlayWhenReady());
    }

    /** As MainActivity.onStop: the destroyed service releases the player it built. */
    @Test
    public void releasingTheLastControllerReleasesTheServicePlayer() {
        connect();
        AudioPlayerImpl player = servicePlayer();
        SessionController.releaseFuture(holder.pendingSession);
        // Cleared so the @After step does not release the same future again.
        holder = null;
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(player.released);
    }

    @Test
    public void clearingEmptiesThePlayerAndTheStateShowsNothingPlaying() {
        connect();
        holder.playOrToggle(1, CHAPTER, 0, 1.0f);
        shadowOf(Looper.getMainLooper()).idle();
        // Stopping and clearing empties the playlist and drops the chapter from the state, so no
        // verse shows as playing.
        holder.stopAndClear();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(0, servicePlayer().getMediaItemCount());
        PlaybackStatus status = (PlaybackStatus) holder.state.getValue();
        assertNull(status.chapter);
        assertFalse(status.isPlaying);
    }
}
