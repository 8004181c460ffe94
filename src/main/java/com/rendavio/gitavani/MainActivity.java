/*
 * Hosts the app's Compose UI and ties a media controller connection to the activity's visible
 * lifetime. onCreate applies the saved theme, creates the chapterPlayer holder and installs the
 * composable content. onStart then opens a controller session to PlaybackService through that
 * holder, and onStop tears the session down and resets the holder's state to idle. chapterPlayer
 * must be set in onCreate before onStart or onStop run, since both throw while it is still null.
 * On a real stop, as opposed to a configuration change, a loaded clip in the PlayerViewModel is
 * also paused.
 */
package com.rendavio.gitavani;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;

import com.rendavio.gitavani.audio.PlaybackService;

import java.util.Objects;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Reflection;
import unnamed.AppContentLambda;
import unnamed.AudioClipPlayer;
import unnamed.ComposableContent;
import unnamed.ComposeActivity;
import unnamed.ComposeHostView;
import unnamed.ComposeUtils;
import unnamed.ControllerAttachTask;
import unnamed.ControllerCallback;
import unnamed.CoreUtils;
import unnamed.DataSourceImageLoader;
import unnamed.DecoratedImageLoader;
import unnamed.DeferredTask;
import unnamed.ExecutorUtils;
import unnamed.HandlerUtils;
import unnamed.ImageLoaderConfig;
import kotlin.reflect.KClass;
import unnamed.LayoutDefaults;
import unnamed.Logger;
import unnamed.MediaControllerHolder;
import unnamed.ModelStore;
import unnamed.ObservableState;
import unnamed.PlaybackIdle;
import unnamed.PlayerListener;
import unnamed.LazyState;
import unnamed.PlayerViewModel;
import unnamed.RuntimeUtils;
import unnamed.ServiceToken;
import unnamed.SessionController;
import unnamed.SessionFuture;
import unnamed.ThemeUtils;
import unnamed.ViewModelExtras;
import unnamed.ViewModelFactory;
import unnamed.ViewModelHelpers;
import unnamed.ViewModelResolver;

public final class MainActivity extends ComposeActivity {
    public static final int STABILITY;
    /**
     * Holder of the controller session: onStart fills its pendingSession, and onStop clears
     * pendingSession and controller and resets state.
     */
    public MediaControllerHolder chapterPlayer;
    public final ObservableState playerState = ComposeUtils.mutableStateOf(null);

    static {
        STABILITY = 0;
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        // The theme is read and set before super.onCreate so that views created afterwards use it;
        // with no stored value the "sattva" theme is used.
        String themeId = getSharedPreferences("gitavani_settings", Context.MODE_PRIVATE).getString("selectedTheme", "sattva");
        setTheme(ThemeUtils.themeResId(themeId));
        super.onCreate(savedInstanceState);
        ThemeUtils.applyTheme(this, Intrinsics.areEqual(themeId, "dusk"));
        // Built from the application context rather than from the activity itself.
        chapterPlayer = new MediaControllerHolder(Objects.requireNonNull(getApplicationContext()));
        AppContentLambda contentLambda = new AppContentLambda(this, (byte) 0);
        ComposableContent content = new ComposableContent(1464953395, true, contentLambda);
        View childAt = ((ViewGroup) getWindow().getDecorView().findViewById(android.R.id.content)).getChildAt(0);
        ComposeHostView existingView;
        if (childAt instanceof ComposeHostView) {
            existingView = (ComposeHostView) childAt;
        } else {
            existingView = null;
        }
        // When the content root already holds a compose host, only its content is swapped, and the
        // owner tags and setContentView below are skipped.
        if (existingView != null) {
            existingView.setParentCompositionContext(null);
            existingView.setContent(content);
            return;
        }
        ComposeHostView composeView = new ComposeHostView(this);
        composeView.setParentCompositionContext(null);
        composeView.setContent(content);
        View decorView = getWindow().getDecorView();
        // Register this activity as the view tree owners where none are set yet.
        if (CoreUtils.findLifecycleOwner(decorView) == null) {
            decorView.setTag(R.id.view_tree_lifecycle_owner, this);
        }
        if (RuntimeUtils.findViewModelStoreOwner(decorView) == null) {
            decorView.setTag(R.id.view_tree_view_model_store_owner, this);
        }
        if (ComposeUtils.findSavedStateRegistryOwner(decorView) == null) {
            decorView.setTag(R.id.view_tree_saved_state_registry_owner, this);
        }
        setContentView(composeView, LayoutDefaults.CONTENT_PARAMS);
    }

    @Override
    public final void onNewIntent(Intent intent) {
        intent.getClass();
        super.onNewIntent(intent);
    }

    @Override
    public final void onStart() {
        super.onStart();
        MediaControllerHolder holder = chapterPlayer;
        DecoratedImageLoader imageLoader = null;
        if (holder == null) {
            Intrinsics.throwUninitializedPropertyAccessException("chapterPlayer");
            throw null;
        }
        Context context = holder.context;
        // A non-null pendingSession means a connection has already been started, so a second
        // onStart without an onStop creates no extra controller.
        if (holder.pendingSession != null) {
            return;
        }
        ServiceToken sessionToken = new ServiceToken(context, new ComponentName(context, PlaybackService.class));
        Bundle extras = Bundle.EMPTY;
        ControllerCallback callback = new ControllerCallback((byte) 7);
        Looper looper = HandlerUtils.currentOrMainLooper();
        SessionFuture sessionFuture = new SessionFuture(looper);
        // Only legacy session tokens get an image loader; for any other token null is passed to
        // the controller.
        if (sessionToken.impl.isLegacySession()) {
            ImageLoaderConfig loaderConfig = new ImageLoaderConfig(context);
            DataSourceImageLoader sourceLoader = new DataSourceImageLoader(loaderConfig);
            imageLoader = new DecoratedImageLoader(sourceLoader, (byte) 3);
        }
        SessionController controller = new SessionController(context, sessionToken, extras, callback, looper, sessionFuture, imageLoader);
        // Attaching is handed to a handler on the same looper that the controller and future were
        // given.
        HandlerUtils.postOrRun(new Handler(looper), new ControllerAttachTask(sessionFuture, controller, (byte) 0));
        // Stored before the listener is added, so the completion task, which receives both the
        // holder and this future, finds them already linked.
        holder.pendingSession = sessionFuture;
        sessionFuture.addListener(new DeferredTask(holder, sessionFuture, (byte) 7), ExecutorUtils.mainExecutor(context));
    }

    @Override
    public final void onStop() {
        MediaControllerHolder holder = chapterPlayer;
        if (holder == null) {
            Intrinsics.throwUninitializedPropertyAccessException("chapterPlayer");
            throw null;
        }
        SessionController controller = holder.controller;
        if (controller != null) {
            PlayerListener listener = holder.listener;
            // The thread check comes before the listener is removed from the controller's player.
            controller.checkThread();
            Intrinsics.checkNotNull(listener, "listener must not be null");
            controller.player.removeListener(listener);
        }
        SessionFuture pendingSession = holder.pendingSession;
        if (pendingSession != null) {
            // The pending future is released whether or not a controller had already been set
            // above.
            SessionController.releaseFuture(pendingSession);
        }
        holder.pendingSession = null;
        holder.controller = null;
        // Resetting to PlaybackIdle lets observers of the holder's state see that no session is
        // attached.
        holder.state.update(null, new PlaybackIdle());
        // During a configuration change such as rotation the clip keeps playing; it is paused only
        // when the activity truly stops.
        if (!isChangingConfigurations()) {
            ModelStore store = getViewModelStore();
            ViewModelFactory factory = ViewModelHelpers.defaultFactory(this);
            ViewModelExtras creationExtras = ViewModelHelpers.defaultExtras(this);
            factory.getClass();
            creationExtras.getClass();
            ViewModelResolver resolver = new ViewModelResolver(store, factory, creationExtras);
            KClass modelClass = Reflection.getOrCreateKotlinClass(PlayerViewModel.class);
            String qualifiedName = modelClass.getQualifiedName();
            if (qualifiedName == null) {
                Logger.warn("Local and anonymous classes can not be ViewModels");
                return;
            }
            // The key matches the one ViewModelProvider uses by default, so this resolves the same
            // PlayerViewModel instance the UI holds instead of a fresh one.
            AudioClipPlayer audioPlayer = ((PlayerViewModel) resolver.get(modelClass, "androidx.lifecycle.ViewModelProvider.DefaultKey:".concat(qualifiedName))).audioPlayer;
            // A player not built yet (or dropped after its clip) has nothing loaded, so it is left
            // untouched.
            if (audioPlayer.playerHolder.storedValue != LazyState.UNINITIALIZED) {
                audioPlayer.getPlayer().setPlayWhenReady(false);
            }
        }
        super.onStop();
    }
}
