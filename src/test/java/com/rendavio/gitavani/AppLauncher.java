/*
 * Host launcher for the start command (README): runs MainActivity under Robolectric through create,
 * start and resume and prints the screen as text; each item named in -Dtaps (comma separated) is
 * tapped in order ("Label=text" types text into the field Label) and the screen printed again. -Dtheme stores the saved theme first;
 * -Dmic=denied leaves the microphone permission ungranted (the user grants it otherwise). After a
 * tap, "-- started" lines name the activity intents that it started (a share's stream with its size)
 * and "-- clip player" the lesson clip that played meanwhile. Kept out of
 * the normal test run; it creates no app class that the app creates itself.
 */
package com.rendavio.gitavani;

import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.net.Uri;
import android.os.Looper;
import android.view.ViewGroup;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import unnamed.AudioClipPlayer;
import unnamed.ComposeHostView;
import unnamed.PlayerViewModel;

@RunWith(RobolectricTestRunner.class)
public class AppLauncher {
    @Test
    public void start() {
        String theme = System.getProperty("theme", "");
        if (!theme.isEmpty()) {
            RuntimeEnvironment.getApplication().getSharedPreferences("gitavani_settings", 0).edit().putString("selectedTheme", theme).commit();
        }
        if (!System.getProperty("mic", "").equals("denied")) {
            shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(android.Manifest.permission.RECORD_AUDIO);
        }
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).create().start().resume();
        shadowOf(Looper.getMainLooper()).idle();
        ComposeHostView view = (ComposeHostView) ((ViewGroup) controller.get().findViewById(android.R.id.content)).getChildAt(0);
        System.out.println("== MainActivity (theme " + controller.get().getSharedPreferences("gitavani_settings", 0).getString("selectedTheme", "sattva") + ")");
        System.out.println(view.screenText());
        // The clip player that the screen resolved from the activity's view models on its first pass.
        AudioClipPlayer clips = ((PlayerViewModel) controller.get().getViewModelStore().get("androidx.lifecycle.ViewModelProvider.DefaultKey:" + PlayerViewModel.class.getName())).audioPlayer;
        for (String tap : System.getProperty("taps", "").split(",")) {
            if (tap.trim().isEmpty()) {
                continue;
            }
            String[] typed = tap.split("=", 2);
            boolean found = typed.length == 2 ? view.type(typed[0].trim(), typed[1]) : view.tap(tap.trim());
            String clip = null;
            for (int wait = 0; wait < 40; wait++) {
                // Lets work that the tap started off the main thread come back to it, and lets
                // 2 s of real time pass, as a listening pass ends 1.5 s after the last speech.
                shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(50));
                if (clips.isPlayingFlow().getValue()) {
                    clip = clips.getCurrentClipFlow().getValue();
                }
                try {
                    Thread.sleep(50);
                } catch (InterruptedException e) {
                    throw new AssertionError(e);
                }
            }
            System.out.println("== tap \"" + tap.trim() + "\"" + (found ? "" : ": no such item"));
            System.out.println(view.screenText());
            // What a device would show beside the screen: the activities that the tap started and the clip that it played.
            for (Intent started; (started = shadowOf(controller.get()).getNextStartedActivity()) != null; ) {
                Intent send = started.getParcelableExtra(Intent.EXTRA_INTENT, Intent.class);
                Uri stream = send == null ? null : send.getParcelableExtra(Intent.EXTRA_STREAM, Uri.class);
                System.out.println("-- started " + started.getAction() + (send == null ? "" : " of " + send.getAction() + " " + send.getType()
                        + (stream == null ? "" : " " + stream + " (" + streamSize(stream) + " bytes)")));
            }
            if (clip != null) {
                System.out.println("-- clip player " + (clips.isPlayingFlow().getValue() ? "is playing " : "played and stopped ") + clip);
            }
        }
        controller.pause().stop();
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static long streamSize(Uri stream) {
        try (android.os.ParcelFileDescriptor file = RuntimeEnvironment.getApplication().getContentResolver().openFileDescriptor(stream, "r")) {
            return file.getStatSize();
        } catch (java.io.IOException e) {
            throw new AssertionError(e);
        }
    }
}
