/*
 * Stand-in for media3's ExoPlayerImpl under its new name (the player of PlaybackService's session
 * and of AudioClipPlayer). No audio is output: the player keeps the real playback state (items,
 * current index, position, speed, playWhenReady, playback state), reads each clip from the app's
 * assets to learn its length (MPEG audio frames are counted), lets the position run with the clock
 * while playing, and moves to the next item or ends when the clip's time is over.
 */
package unnamed;

import android.content.Context;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

public class AudioPlayerImpl {
    public static final int STATE_IDLE = 1;
    public static final int STATE_BUFFERING = 2;
    public static final int STATE_READY = 3;
    public static final int STATE_ENDED = 4;

    public final Context context;
    public final CopyOnWriteArrayList<PlayerListener> listeners = new CopyOnWriteArrayList<>();
    public final OutputHelper outputHelper = new OutputHelper();
    public final Handler handler;
    public boolean released;
    public final List<MediaEntry> items = new ArrayList<>();
    public int currentIndex;
    /** Position of the current item at updatedAtMs (uptime). */
    public long positionMs;
    public long updatedAtMs;
    /** Length of the current item in ms, or -1 before it is read. */
    public long durationMs = -1;
    public boolean playWhenReady;
    public int playbackState = STATE_IDLE;
    public PlaybackSpeed playbackParameters = PlaybackSpeed.DEFAULT;
    /** Set when the current item cannot be read (no uri, or no such asset). */
    public IOException playerError;
    private final Runnable endTask = this::onItemEnded;

    /** Stand-in for the wake lock / output switch of the player. */
    public static final class OutputHelper {
        public boolean enabled;

        public void setEnabled(boolean enabled) {
            this.enabled = enabled;
        }
    }

    public AudioPlayerImpl(PlayerBuilder builder) {
        this.context = builder.context;
        Looper looper = Looper.myLooper();
        this.handler = new Handler(looper != null ? looper : Looper.getMainLooper());
    }

    public void verifyApplicationThread() {
        if (Looper.myLooper() != handler.getLooper()) {
            throw new IllegalStateException("Player is accessed on the wrong thread.");
        }
    }

    public void addListener(PlayerListener listener) {
        listeners.addIfAbsent(listener);
    }

    public void removeListener(PlayerListener listener) {
        listeners.remove(listener);
    }

    public boolean isPlaying() {
        return playWhenReady && playbackState == STATE_READY;
    }

    public boolean getPlayWhenReady() {
        return playWhenReady;
    }

    public int getPlaybackState() {
        return playbackState;
    }

    public int getPlaybackSuppressionReason() {
        return 0;
    }

    public int getCurrentMediaItemIndex() {
        return currentIndex;
    }

    public int getMediaItemCount() {
        return items.size();
    }

    public MediaEntry getCurrentMediaItem() {
        return items.isEmpty() ? null : items.get(currentIndex);
    }

    public List<MediaEntry> getMediaItems() {
        return Collections.unmodifiableList(new ArrayList<>(items));
    }

    public PlaybackSpeed getPlaybackParameters() {
        return playbackParameters;
    }

    public long getCurrentPosition() {
        if (isPlaying()) {
            long elapsed = (long) ((SystemClock.uptimeMillis() - updatedAtMs) * playbackParameters.speed);
            long position = positionMs + elapsed;
            return durationMs >= 0 ? Math.min(position, durationMs) : position;
        }
        return positionMs;
    }

    public void setMediaItem(MediaEntry mediaItem) {
        setMediaItems(Collections.singletonList(mediaItem), 0, 0L);
    }

    public void setMediaItems(List<MediaEntry> mediaItems, int startIndex, long startPositionMs) {
        boolean wasPlaying = isPlaying();
        int oldState = playbackState;
        handler.removeCallbacks(endTask);
        items.clear();
        items.addAll(mediaItems);
        currentIndex = items.isEmpty() ? 0 : Math.max(0, Math.min(startIndex, items.size() - 1));
        positionMs = Math.max(0L, startPositionMs);
        updatedAtMs = SystemClock.uptimeMillis();
        durationMs = -1;
        if (playbackState != STATE_IDLE) {
            loadCurrent();
        }
        notifyChanges(wasPlaying, oldState, true);
    }

    public void clearMediaItems() {
        setMediaItems(Collections.<MediaEntry>emptyList(), 0, 0L);
    }

    public void prepare() {
        if (released) {
            return;
        }
        boolean wasPlaying = isPlaying();
        int oldState = playbackState;
        playerError = null;
        // As in media3, the item is read on the playback side: BUFFERING now, and the result
        // (READY, or IDLE with an error) comes in a later message, after the caller's listeners
        // are added.
        playbackState = items.isEmpty() ? STATE_ENDED : STATE_BUFFERING;
        notifyChanges(wasPlaying, oldState, false);
        handler.post(loadTask);
    }

    private final Runnable loadTask = () -> {
        if (playbackState != STATE_BUFFERING) {
            return;
        }
        boolean wasPlaying = isPlaying();
        loadCurrent();
        notifyChanges(wasPlaying, STATE_BUFFERING, false);
    };

    public void setPlayWhenReady(boolean playWhenReady) {
        if (this.playWhenReady == playWhenReady) {
            return;
        }
        boolean wasPlaying = isPlaying();
        positionMs = getCurrentPosition();
        updatedAtMs = SystemClock.uptimeMillis();
        this.playWhenReady = playWhenReady;
        notifyChanges(wasPlaying, playbackState, false);
    }

    public void play() {
        // Playing again after the end starts the last item over, as Player.play does after
        // STATE_ENDED only with a seek; here the ended state simply stays.
        setPlayWhenReady(true);
    }

    public void pause() {
        setPlayWhenReady(false);
    }

    public void setPlaybackParameters(PlaybackSpeed parameters) {
        positionMs = getCurrentPosition();
        updatedAtMs = SystemClock.uptimeMillis();
        this.playbackParameters = parameters;
        notifyChanges(isPlaying(), playbackState, false);
    }

    public void stop() {
        boolean wasPlaying = isPlaying();
        int oldState = playbackState;
        positionMs = getCurrentPosition();
        updatedAtMs = SystemClock.uptimeMillis();
        playbackState = STATE_IDLE;
        notifyChanges(wasPlaying, oldState, false);
    }

    public void release() {
        handler.removeCallbacks(endTask);
        playbackState = STATE_IDLE;
        playWhenReady = false;
        released = true;
        listeners.clear();
    }

    /** Reads the current item from the assets; READY when it can be read, IDLE with an error if not. */
    private void loadCurrent() {
        if (items.isEmpty()) {
            playbackState = STATE_ENDED;
            durationMs = -1;
            return;
        }
        MediaEntry item = items.get(currentIndex);
        try {
            long length = readDurationMs(item);
            ClippingProps clipping = item.clipping;
            long endMs = length;
            long startMs = 0L;
            if (clipping != null) {
                startMs = clipping.startUs / 1000;
                if (clipping.endUs != Long.MIN_VALUE) {
                    endMs = Math.min(length, clipping.endUs / 1000);
                }
            }
            durationMs = Math.max(0L, endMs - startMs);
            playbackState = STATE_READY;
        } catch (IOException e) {
            playerError = e;
            durationMs = -1;
            playbackState = STATE_IDLE;
        }
    }

    private long readDurationMs(MediaEntry item) throws IOException {
        LocalConfig local = item.localConfiguration;
        Uri uri = local != null ? local.uri : null;
        if (uri == null || !"asset".equals(uri.getScheme())) {
            throw new IOException("No readable uri for media item " + item.mediaId);
        }
        String path = uri.getPath();
        if (path.startsWith("/")) {
            path = path.substring(1);
        }
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        try (InputStream in = context.getAssets().open(path)) {
            byte[] buffer = new byte[8192];
            int read;
            while ((read = in.read(buffer)) > 0) {
                out.write(buffer, 0, read);
            }
        }
        return mpegDurationMs(out.toByteArray());
    }

    private static final int[] BITRATES_V1_L3 = {0, 32, 40, 48, 56, 64, 80, 96, 112, 128, 160, 192, 224, 256, 320};
    private static final int[] BITRATES_V2_L3 = {0, 8, 16, 24, 32, 40, 48, 56, 64, 80, 96, 112, 128, 144, 160};
    private static final int[] SAMPLE_RATES_V1 = {44100, 48000, 32000};

    /** Length of MPEG audio layer III data: the sum of its frames' sample counts over the sample rate. */
    static long mpegDurationMs(byte[] data) {
        int offset = 0;
        // An ID3v2 tag is skipped by its syncsafe size.
        if (data.length > 10 && data[0] == 'I' && data[1] == 'D' && data[2] == '3') {
            offset = 10 + ((data[6] & 0x7F) << 21 | (data[7] & 0x7F) << 14 | (data[8] & 0x7F) << 7 | (data[9] & 0x7F));
        }
        double seconds = 0;
        while (offset + 4 <= data.length) {
            int header = (data[offset] & 0xFF) << 24 | (data[offset + 1] & 0xFF) << 16 | (data[offset + 2] & 0xFF) << 8 | (data[offset + 3] & 0xFF);
            int version = (header >>> 19) & 3;
            int layer = (header >>> 17) & 3;
            int bitrateIndex = (header >>> 12) & 15;
            int rateIndex = (header >>> 10) & 3;
            if ((header & 0xFFE00000) != 0xFFE00000 || version == 1 || layer != 1 || bitrateIndex == 0 || bitrateIndex == 15 || rateIndex == 3) {
                offset++;
                continue;
            }
            boolean v1 = version == 3;
            int sampleRate = SAMPLE_RATES_V1[rateIndex] / (v1 ? 1 : (version == 2 ? 2 : 4));
            int bitrate = (v1 ? BITRATES_V1_L3 : BITRATES_V2_L3)[bitrateIndex] * 1000;
            int padding = (header >>> 9) & 1;
            int samples = v1 ? 1152 : 576;
            int frameLength = (v1 ? 144 : 72) * bitrate / sampleRate + padding;
            seconds += (double) samples / sampleRate;
            offset += frameLength;
        }
        return (long) (seconds * 1000);
    }

    private void onItemEnded() {
        if (!isPlaying()) {
            return;
        }
        boolean wasPlaying = true;
        int oldState = playbackState;
        if (currentIndex + 1 < items.size()) {
            currentIndex++;
            positionMs = 0L;
            updatedAtMs = SystemClock.uptimeMillis();
            loadCurrent();
            for (PlayerListener listener : listeners) {
                listener.onMediaItemTransition(items.get(currentIndex), 1);
            }
        } else {
            positionMs = Math.max(0L, durationMs);
            updatedAtMs = SystemClock.uptimeMillis();
            playbackState = STATE_ENDED;
        }
        notifyChanges(wasPlaying, oldState, false);
    }

    /** Tells the listeners what changed and schedules the end of the current item while playing. */
    private void notifyChanges(boolean wasPlaying, int oldState, boolean itemsChanged) {
        handler.removeCallbacks(endTask);
        boolean playing = isPlaying();
        if (playing && durationMs >= 0) {
            long remaining = (long) Math.ceil((durationMs - positionMs) / playbackParameters.speed);
            handler.postDelayed(endTask, Math.max(0L, remaining));
        }
        if (itemsChanged && !items.isEmpty()) {
            for (PlayerListener listener : listeners) {
                listener.onMediaItemTransition(items.get(currentIndex), 3);
            }
        }
        if (oldState != playbackState) {
            for (PlayerListener listener : listeners) {
                listener.onPlaybackStateChanged(playbackState);
            }
        }
        if (wasPlaying != playing) {
            for (PlayerListener listener : listeners) {
                listener.onIsPlayingChanged(playing);
            }
        }
        for (PlayerListener listener : listeners) {
            listener.onEvents(this);
        }
    }
}
