/*
 * Start: MainActivity applies the saved theme and shows the composed content; the first screen
 * lists the sample chapters, tapping one shows its screen, and a verse's learn screen shows its check.
 */
package com.rendavio.gitavani;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.ViewGroup;

import java.time.Duration;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import unnamed.ComposeHostView;
import unnamed.DeviceSpeech;

@RunWith(RobolectricTestRunner.class)
public class StartTest {
    private ActivityController<MainActivity> controller;

    private ComposeHostView start(String theme) {
        RuntimeEnvironment.getApplication().getSharedPreferences("gitavani_settings", 0).edit().putString("selectedTheme", theme).commit();
        controller = Robolectric.buildActivity(MainActivity.class).create().start().resume();
        shadowOf(Looper.getMainLooper()).idle();
        return (ComposeHostView) ((ViewGroup) controller.get().findViewById(android.R.id.content)).getChildAt(0);
    }

    /** The activity stops, so its chanting service does not outlive the test. */
    @After
    public void stop() {
        controller.pause().stop();
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void firstScreenListsChaptersAndOpensOne() {
        ComposeHostView view = start("sattva");
        String first = view.screenText();
        assertTrue(first, first.contains("Chapter 1") && first.contains("Chapter 2"));
        assertTrue(view.tap("Chapter 1"));
        shadowOf(Looper.getMainLooper()).idle();
        String chapter = view.screenText();
        assertTrue(chapter, !chapter.contains("Chapter 2") && chapter.contains("The gathering on the field") && chapter.contains("Verse 1.1"));
    }

    @Test
    public void learnScreenShowsTheCheckedStatus() throws InterruptedException {
        ComposeHostView view = start("sattva");
        for (String item : new String[] {"Chapter 1", "Verse 1.1", "Learn"}) {
            assertTrue(item, view.tap(item));
            shadowOf(Looper.getMainLooper()).idle();
        }
        // The microphone permission is not granted, so the session's check ends there, and Listen
        // hears nothing: after a listening pass's time the screen still shows no score.
        String learn = view.screenText();
        assertTrue(learn, learn.contains("Status: NoPermission") && learn.contains("darmaksetre"));
        System.setProperty(DeviceSpeech.SPOKEN_SETTING, "dharmakshetre sabha");
        assertTrue(view.tap("Listen"));
        for (int wait = 0; wait < 25; wait++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            Thread.sleep(100);
        }
        System.clearProperty(DeviceSpeech.SPOKEN_SETTING);
        assertEquals(learn, view.screenText());
    }

    @Test
    public void duskThemeIsApplied() {
        ComposeHostView view = start("dusk");
        android.util.TypedValue background = new android.util.TypedValue();
        view.getContext().getTheme().resolveAttribute(android.R.attr.windowBackground, background, true);
        assertEquals(view.getContext().getColor(R.color.dusk_background), background.data);
    }
}
