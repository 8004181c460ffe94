/*
 * Keeps a SessionController and publishes its playback status as a PlaybackStatus in state. The
 * static playItems loads media ids as items and starts playback at a given index and speed.
 * playOrToggle either starts a new list or, when the requested chapter matches the playing one,
 * pauses when getPlayWhenReady() is true and otherwise calls play. refreshStatus rebuilds the
 * PlaybackStatus snapshot from the controller. stopAndClear clears the items, or sets pendingStop
 * when no controller is attached yet.
 */
package unnamed;

import android.content.Context;

import com.google.common.base.Preconditions;

import java.util.ArrayList;
import java.util.List;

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

    public static void playItems(SessionController playerController, List list, int index, float speed) {
        // Resets ChapterQueue.selection to null before loading, as stopAndClear also does.
        ChapterQueue.selection.setValue(null);
        playerController.setPlaybackParameters(new PlaybackSpeed(speed, 1.0f));
        ArrayList arrayList = new ArrayList(list.size());
        for (Object obj : list) {
            String mediaId = (String) obj;
            ClippingBuilder clippingBuilder = new ClippingBuilder();
            DrmConfigBuilder drmBuilder = new DrmConfigBuilder();
            LiveConfigBuilder liveBuilder = new LiveConfigBuilder();
            RequestInfo requestMetadata = RequestInfo.EMPTY;
            mediaId.getClass();
            Preconditions.checkState(drmBuilder.licenseUri == null || drmBuilder.uuid != null);
            MediaEntry mediaItem = new MediaEntry(mediaId, new ClippingProps(clippingBuilder), null, new LiveConfig(liveBuilder), MediaInfo.EMPTY, requestMetadata);
            arrayList.add(mediaItem);
        }
        // Replaces the items starting at the given index and position 0, then calls prepare() and
        // play() in that order.
        playerController.setMediaItems(arrayList, index, 0L);
        playerController.prepare();
        playerController.play();
    }

    public final void playOrToggle(int chapter, List list, int index, float speed) {
        list.getClass();
        SessionController controller = this.controller;
        if (controller == null) {
            return;
        }
        Integer playingChapter = ((PlaybackStatus) this.state.getValue()).chapter;
        // Example: if the playing chapter is 2, playOrToggle(2, ...) pauses or resumes the current
        // list, while playOrToggle(3, ...) reloads list at index.
        if (playingChapter == null || playingChapter.intValue() != chapter) {
            playItems(controller, list, index, speed);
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

    public final void refreshStatus() {
        ObservableState state = this.state;
        SessionController controller = this.controller;
        if (controller == null) {
            // With no controller, state falls back to a default PlaybackIdle.
            state.update(null, new PlaybackIdle());
            return;
        }
        MediaTimeline timeline = controller.getCurrentTimeline();
        // currentItem is null for an empty timeline; otherwise it is the item at the current index.
        MediaEntry currentItem = timeline.isEmpty() ? null : timeline.getWindow(controller.getCurrentMediaItemIndex(), controller.window, 0L).mediaItem;
        kotlin.Pair uid = ChapterQueue.parseVerseId(currentItem != null ? currentItem.mediaId : null);
        PlaybackStatus playbackState = new PlaybackStatus(true, uid != null ? (Integer) uid.getFirst() : null, controller.getCurrentMediaItemIndex(), controller.getCurrentTimeline().getWindowCount(), (controller.getPlayWhenReady() && controller.getPlaybackSuppressionReason() == 0) && (controller.getPlaybackState() == AudioPlayerImpl.STATE_READY || controller.getPlaybackState() == AudioPlayerImpl.STATE_BUFFERING), controller.getPlaybackParameters().speed);
        state.update(null, playbackState);
    }

    public final void stopAndClear() {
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
