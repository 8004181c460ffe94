/*
 * Start: the app's content (AppContentLambda) composed in a ComposeHostView on an activity lists
 * the sample chapters, and tapping one shows its screen. MainActivity itself waits for
 * MediaControllerHolder (issue 10) to come into the build.
 */
package com.rendavio.gitavani;

import static org.junit.Assert.assertTrue;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import unnamed.AppContentLambda;
import unnamed.ComposableContent;
import unnamed.ComposeActivity;
import unnamed.ComposeHostView;

@RunWith(RobolectricTestRunner.class)
@Config(sdk = 35)
public class StartTest {
    @Test
    public void contentListsChaptersAndOpensOne() {
        ComposeActivity activity = Robolectric.buildActivity(ComposeActivity.class).create().start().resume().get();
        ComposeHostView view = new ComposeHostView(activity);
        view.setContent(new ComposableContent(1464953395, true, new AppContentLambda(activity, (byte) 0)));
        String first = view.screenText();
        System.out.println(first);
        assertTrue(first, first.contains("Chapter 1"));
        assertTrue(first, first.contains("Chapter 2"));
        assertTrue(view.tap("Chapter 1"));
        org.robolectric.Shadows.shadowOf(android.os.Looper.getMainLooper()).idle();
        view.flush();
        String chapter = view.screenText();
        System.out.println(chapter);
        assertTrue(chapter, chapter.contains("Back") && !chapter.contains("Chapter 2"));
    }
}
