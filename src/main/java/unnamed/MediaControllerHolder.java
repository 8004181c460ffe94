/*
 * Keeps a SessionController and publishes its playback status as a PlaybackStatus in state. The static a loads
 * media ids as items and starts playback at a given index and speed. b either starts a new list
 * or, when the requested index matches the playing one, pauses when getPlayWhenReady() is true and
 * otherwise calls play. c rebuilds the PlaybackStatus snapshot from the controller. d clears the items, or sets pendingStop
 * when no controller is attached yet.
 */
package unnamed;

import android.content.Context;
import android.net.Uri;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.UUID;

public final class MediaControllerHolder {
    public final Context context;
    public final ObservableState state;
    public final ObservableState stateCopy;
    public SessionController controller;
    public SessionFuture pendingSession;
    public final ObservableState playingState;
    public boolean pendingStop;
    public final PlayerListener listener;

    public MediaControllerHolder(Context context) {
        this.context = context;
        this.state = ComposeUtils.mutableStateOf(new PlaybackIdle());
        // This refers to the same object as state, not a snapshot of it.
        this.stateCopy = this.state;
        this.playingState = ComposeUtils.mutableStateOf(Boolean.FALSE);
        this.listener = new ControllerStateListener(this);
    }

    public static void a(SessionController playerController, List list, int index, float speed) {
        // Resets ChapterQueue.selection to null before loading, as d also does.
        ChapterQueue.selection.setValue(null);
        playerController.setPlaybackParameters(new PlaybackSpeed(speed, 1.0f));
        ArrayList arrayList = new ArrayList(list.size());
        for (Object obj : list) {
            String mediaId = (String) obj;
            ClippingBuilder clippingBuilder = new ClippingBuilder();
            DrmConfigBuilder drmBuilder = new DrmConfigBuilder();
            List emptyList = Collections.EMPTY_LIST;
            List emptyImmutableList = ImmutableListImpl.EMPTY;
            List emptyValues = Collections.EMPTY_LIST;
            LiveConfigBuilder liveBuilder = new LiveConfigBuilder();
            RequestInfo requestMetadata = RequestInfo.EMPTY;
            mediaId.getClass();
            CoreUtils.checkState((Uri) drmBuilder.licenseUri == null || (UUID) drmBuilder.uuid != null);
            MediaEntry mediaItem = new MediaEntry(mediaId, new ClippingProps(clippingBuilder), null, new LiveConfig(liveBuilder), MediaInfo.EMPTY, requestMetadata);
            arrayList.add(mediaItem);
        }
        // Replaces the items starting at the given index and position 0, then calls prepare() and
        // play() in that order.
        playerController.setMediaItems(arrayList, index, 0L);
        playerController.prepare();
        playerController.play();
    }

    public final void b(int index, List list, int index2, float f) {
        list.getClass();
        SessionController controller = this.controller;
        if (controller == null) {
            return;
        }
        Integer playingIndex = ((PlaybackStatus) this.state.getValue()).b;
        // Example: if state's b is 2, b(2, ...) pauses or resumes the current list, while b(3,
        // ...) reloads list at index2.
        if (playingIndex == null || playingIndex.intValue() != index) {
            a(controller, list, index2, f);
            return;
        }
        if (controller.getPlayWhenReady()) {
            controller.checkThread();
            ControllerImpl player = controller.player;
            if (!player.isConnected()) {
                Logger.warn("MediaController", "The controller is not connected. Ignoring pause().");
                return;
            } else {
                player.pause();
                return;
            }
        }
        controller.play();
    }

    public final void c() {
        ObservableState state = this.state;
        SessionController controller = this.controller;
        if (controller == null) {
            // With no controller, state falls back to a default PlaybackIdle.
            state.update(null, new PlaybackIdle());
            return;
        }
        ObservableState shared = ChapterQueue.selection;
        MediaTimeline timeline = controller.getCurrentTimeline();
        // currentItem is null for an empty timeline; otherwise it is the item at the current index.
        MediaEntry currentItem = timeline.isEmpty() ? null : timeline.getWindow(controller.getCurrentMediaItemIndex(), controller.window, 0L).b;
        kotlin.Pair uid = ChapterQueue.parseVerseId(currentItem != null ? currentItem.a : null);
        PlaybackStatus playbackState = new PlaybackStatus(true, uid != null ? (Integer) uid.getFirst() : null, controller.getCurrentMediaItemIndex(), controller.getCurrentTimeline().getWindowCount(), (controller.getPlayWhenReady() && controller.getPlaybackSuppressionReason() == 0) && (controller.getPlaybackState() == 3 || controller.getPlaybackState() == 2), controller.getPlaybackParameters().a);
        state.update(null, playbackState);
    }

    public final void d() {
        ChapterQueue.selection.setValue(null);
        SessionController controller = this.controller;
        if (controller == null) {
            this.pendingStop = true;
        } else {
            // Nothing is cleared when the controller holds no items.
            if (controller.getCurrentTimeline().getWindowCount() == 0) {
                return;
            }
            controller.stop();
            controller.checkThread();
            ControllerImpl player = controller.player;
            if (!player.isConnected()) {
                Logger.warn("MediaController", "The controller is not connected. Ignoring clearMediaItems().");
            } else {
                player.clearMediaItems();
            }
        }
    }
}
