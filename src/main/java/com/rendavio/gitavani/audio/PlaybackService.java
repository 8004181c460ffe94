/*
 * Runs the media session that MainActivity's controller connects to. onCreate builds one player
 * with audio attributes, audio focus handling and pause-on-noisy enabled. It also builds a
 * notification provider with the app's small icon and a PlaybackSession whose tap intent reopens
 * the app's launch activity and whose artwork loader is sized to the notification icon.
 * onGetSession hands that single session to every controller that asks, and onDestroy releases it
 * and clears the field, so a session exists only between those two calls.
 */
package com.rendavio.gitavani.audio;

import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.graphics.Point;
import android.os.Build;
import android.os.Bundle;
import android.util.TypedValue;
import android.view.Display;
import android.view.WindowManager;

import androidx.media3.session.MediaSessionService;

import com.google.common.base.Preconditions;
import com.google.common.base.Supplier;
import com.google.common.base.Suppliers;
import com.google.common.collect.ImmutableList;

import com.rendavio.gitavani.R;

import java.util.concurrent.atomic.AtomicReference;

import unnamed.AudioAttributesConfig;
import unnamed.ContextBoundCallback;
import unnamed.ControllerDetails;
import unnamed.DataSourceImageLoader;
import unnamed.DecoratedImageLoader;
import unnamed.DeferredTask;
import unnamed.HandlerUtils;
import unnamed.ImageLoader;
import unnamed.ImageLoaderConfig;
import unnamed.NotificationProvider;
import unnamed.NotificationProviderBuilder;
import unnamed.PlaybackSession;
import unnamed.PlayerAdapter;
import unnamed.PlayerBuilder;
import unnamed.AudioPlayerImpl;
import unnamed.PlayerSessionWrapper;
import unnamed.ServiceInitializer;
import unnamed.SessionBuilder;
import unnamed.SessionCallback;
import unnamed.SessionImpl;
import unnamed.SizeHolder;

public final class PlaybackService extends MediaSessionService {
    public static final int STABILITY;
    /**
     * Null before onCreate and after onDestroy; onGetSession returns it as is.
     */
    public PlaybackSession mediaSession;
    public final Supplier mediaSessionProvider;

    static {
        STABILITY = 0;
    }

    public PlaybackService() {
        ServiceInitializer initializer = new ServiceInitializer(this, (byte) 1);
        mediaSessionProvider = Suppliers.memoize(initializer);
    }

    @Override
    public final PlaybackSession onGetSession(ControllerDetails controllerInfo) {
        return mediaSession;
    }

    @Override
    public final void onCreate() {
        super.onCreate();
        PlayerBuilder builder = new PlayerBuilder(this);
        AudioAttributesConfig audioAttributes = new AudioAttributesConfig(2, 0, 1, 1, 0, false, true);
        // Each checkState guards a setter so the builder can no longer change once built is set;
        // built is flipped just before AudioPlayerImpl is constructed from it.
        Preconditions.checkState(!builder.built);
        builder.audioAttributes = audioAttributes;
        builder.handleAudioFocus = true;
        Preconditions.checkState(!builder.built);
        builder.handleAudioBecomingNoisy = true;
        Preconditions.checkState(!builder.built);
        builder.optionEnabled = true;
        builder.optionApplied = true;
        Preconditions.checkState(!builder.built);
        builder.built = true;
        AudioPlayerImpl player = new AudioPlayerImpl(builder);
        PlayerSessionWrapper sessionWrapper = new PlayerSessionWrapper(this, player);
        player.listeners.add(sessionWrapper);
        NotificationProviderBuilder notificationBuilder = new NotificationProviderBuilder(this);
        Preconditions.checkState(!notificationBuilder.built);
        NotificationProvider notificationProvider = new NotificationProvider(notificationBuilder);
        notificationBuilder.built = true;
        notificationProvider.smallIconResId = R.drawable.ic_notification;
        DeferredTask task = new DeferredTask(this, notificationProvider, (byte) 19);
        // The provider is handed on through HandlerUtils.postOrRun instead of being assigned
        // directly here.
        HandlerUtils.postOrRun(this.mainHandler, task);
        Intent launchIntentForPackage = getPackageManager().getLaunchIntentForPackage(getPackageName());
        launchIntentForPackage.getClass();
        Intent intent = launchIntentForPackage.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
        intent.getClass();
        SessionBuilder sessionBuilder = new SessionBuilder(this, new PlayerAdapter(player));
        // The pending intent reopens the app's launch activity with the flag added above.
        PendingIntent activity = PendingIntent.getActivity(this, 0, intent, PendingIntent.FLAG_IMMUTABLE | PendingIntent.FLAG_UPDATE_CURRENT);
        int sdkInt = Build.VERSION.SDK_INT;
        // From API 31 on, the pending intent must target an activity, otherwise checkArgument
        // fails.
        if (sdkInt >= Build.VERSION_CODES.S) {
            Preconditions.checkArgument(activity.isActivity());
        }
        activity.getClass();
        sessionBuilder.pendingIntent = activity;
        sessionBuilder.callback = new ContextBoundCallback(this, (byte) 27);
        Preconditions.checkState(!sessionBuilder.built);
        sessionBuilder.built = true;
        int iconSize = (Integer) SessionImpl.DEFAULT_ICON_SIZE.get();
        Context context = sessionBuilder.context;
        // Below API 27 the icon size is raised to at least 320 converted to pixels with the
        // display metrics; at a density of 2.0 that is 640, so a smaller default becomes 640.
        if (sdkInt < Build.VERSION_CODES.O_MR1) {
            iconSize = Math.max(iconSize,
                    (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 320.0F, context.getResources().getDisplayMetrics()));
        }
        ImageLoader imageLoader = sessionBuilder.bitmapLoader;
        if (imageLoader == null) {
            ImageLoaderConfig loaderConfig = new ImageLoaderConfig(context);
            // Decoded bitmaps are capped just under twice the icon size, for example 1279 for an
            // icon size of 640; this applies only when no loader was already set on the builder.
            loaderConfig.maxBitmapSize = (iconSize << 1) - 1;
            imageLoader = sessionBuilder.bitmapLoader = new DataSourceImageLoader(loaderConfig);
        }
        ImageLoader sizedLoader = new ImageLoaderConfig(imageLoader, iconSize, (byte) 4);
        sessionBuilder.bitmapLoader = sizedLoader;
        // The display-based limits are computed once and kept in a static reference, so later
        // sessions in the same process reuse them.
        if (sdkInt == Build.VERSION_CODES.Q) {
            // Limit artwork to a sixth of the display size in both orientations.
            AtomicReference cachedSize = SessionBuilder.cachedSize;
            SizeHolder sizeHolder = (SizeHolder) cachedSize.get();
            if (sizeHolder == null) {
                Display defaultDisplay = context.getSystemService(WindowManager.class).getDefaultDisplay();
                Point size = new Point();
                defaultDisplay.getSize(size);
                Point realSize = new Point();
                defaultDisplay.getRealSize(realSize);
                int y = realSize.y;
                int x = realSize.x;
                // The rotated size swaps real width and height and subtracts each axis's inset.
                // For a real size of 1080x2340 and a usable size of 1080x2200 this gives 2340x940,
                // and the limits become max(180, 366) = 366 and max(390, 156) = 390.
                int rotatedX = y - (x - size.x);
                int rotatedY = x - (y - size.y);
                Point rotatedSize = new Point(rotatedX, rotatedY);
                int[] limits = {Math.max(size.x / 6, size.y / 6), Math.max(rotatedSize.x / 6, rotatedSize.y / 6)};
                sizeHolder = new SizeHolder(2, limits);
                cachedSize.set(sizeHolder);
            }
            sizedLoader = sessionBuilder.bitmapLoader = new DecoratedImageLoader(sizedLoader, sizeHolder, (byte) 25);
        }
        sessionBuilder.bitmapLoader = new DecoratedImageLoader(sizedLoader, (byte) 3);
        PendingIntent pendingIntent = sessionBuilder.pendingIntent;
        SessionCallback callback = sessionBuilder.callback;
        Bundle sessionExtras = sessionBuilder.sessionExtras;
        ImageLoader bitmapLoader = sessionBuilder.bitmapLoader;
        PlayerAdapter playerAdapter = sessionBuilder.playerAdapter;
        ImmutableList customLayout = sessionBuilder.customLayout;
        ImmutableList mediaButtonPreferences = sessionBuilder.mediaButtonPreferences;
        ImmutableList commandButtons = sessionBuilder.commandButtons;
        Bundle tokenExtras = sessionBuilder.tokenExtras;
        // The session takes every value gathered on the builder, including the final wrapped
        // bitmap loader.
        mediaSession = new PlaybackSession(context, playerAdapter, pendingIntent, customLayout, mediaButtonPreferences, commandButtons, callback, tokenExtras, sessionExtras, bitmapLoader);
    }

    @Override
    public final void onDestroy() {
        PlaybackSession session = this.mediaSession;
        if (session != null) {
            SessionImpl impl = session.impl;
            // Connected controllers are released before the session id is dropped from the shared
            // set and the session itself is released.
            impl.prepareForRelease();
            impl.sessionStub.controllerManager.releaseAll();
            // The session leaves its player to the service, which built it in onCreate.
            impl.player.release();
            try {
                synchronized (PlaybackSession.LOCK) {
                    // Removed under the shared lock so that the id is free for a later session.
                    PlaybackSession.SESSION_IDS.remove(session.impl.id);
                }
                session.impl.release();
            } catch (Exception e) {
                // Failures while releasing the session are ignored during teardown.
            }
        }
        // Cleared even when release threw, so onGetSession returns null from here on.
        this.mediaSession = null;
        super.onDestroy();
    }

    @Override
    public final void onTaskRemoved(Intent rootIntent) {
        pauseAllPlayersAndStopSelf();
    }
}
