/*
 * Starts MainActivity under Robolectric and checks start-up in one go: the application object is
 * FakerApp, the MiMo SDK reports itself initialised, and the content frame holds the activity's
 * UnityPlayer.
 */
package com.selnono.xiaomi.boot;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.view.ViewGroup;

import com.android.boot.faker.MainActivity;
import com.miui.zeus.mimo.sdk.MimoSdk;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class AppStartTest {

    @Test
    public void startsFakerAppWithTheAdSdkAndShowsThePlayer() {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        assertEquals(FakerApp.class, activity.getApplication().getClass());
        assertTrue(MimoSdk.isInitialized());
        // android.R.id.content is the frame that setContentView fills, so its child 0 is the view
        // set in onCreate.
        assertSame(activity.getUnityPlayer(), ((ViewGroup) activity.findViewById(android.R.id.content)).getChildAt(0));
    }
}
