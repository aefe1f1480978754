/*
 * Checks DiggingAdapter. The ad shows at the top right of the UnityPlayer, sized from the screen,
 * with the given alpha on its image and close button. Taps and closes are reported, and destroy
 * removes the ad from the player. A second show adds no second view, and a load with no listener
 * can still be shown.
 */
package com.selnono.xiaomi.boot.ad.adapter.digging;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;

import com.android.boot.faker.MainActivity;
import com.selnono.xiaomi.boot.Example;
import com.selnono.xiaomi.boot.R;

import java.util.Arrays;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class DiggingAdapterTest {

    @Test
    public void showsOnThePlayerAtItsPositionAndAlphaAnswersTapsIsRemovedOnDestroyAndShowsWhenLoadedWithoutAListener() throws Exception {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        Example.Callbacks callbacks = new Example.Callbacks();
        DiggingAdapter adapter = new DiggingAdapter();
        adapter.load("1001", "test", callbacks);
        Example.waitFor(() -> !callbacks.calls.isEmpty());
        // Showing twice leaves one child on the player, yet, per the list checked below, onAdShow
        // is reported for each show.
        adapter.showAd(activity, "1001", "test", 0.5f, DiggingContent.SHOW_TYPE_ONE, callbacks);
        adapter.showAd(activity, "1001", "test", 0.5f, DiggingContent.SHOW_TYPE_ONE, callbacks);
        assertEquals(1, activity.getUnityPlayer().getChildCount());
        shadowOf(Looper.getMainLooper()).idle();

        View ad = activity.getUnityPlayer().findViewById(R.id.native_ad_container);
        FrameLayout.LayoutParams params = (FrameLayout.LayoutParams) ad.getLayoutParams();
        DisplayMetrics screen = activity.getResources().getDisplayMetrics();
        // The ad sits in a holder that the player holds, hence the grandparent.
        assertSame(activity.getUnityPlayer(), ad.getParent().getParent());
        assertEquals(Gravity.RIGHT | Gravity.TOP, params.gravity);
        // Width and height are fractions of the screen truncated to int; a 1080 x 1920 screen
        // gives 270 x 576.
        assertEquals((int) (screen.widthPixels * 0.25f), params.width);
        assertEquals((int) (screen.heightPixels * 0.3f), params.height);
        // The alpha passed to showAd, here 0.5, goes to both the close button and the image.
        assertEquals(0.5f, ad.findViewById(R.id.ad_close).getAlpha(), 0);
        assertEquals(0.5f, ad.findViewById(R.id.iv_ad_subject).getAlpha(), 0);

        ad.performClick();
        ad.findViewById(R.id.ad_close).performClick();
        adapter.destroy();
        assertEquals(Arrays.asList("onAdReady", "onAdShow", "onAdShow", "onAdClick", "onAdClose"), callbacks.calls);
        assertFalse(ad.isAttachedToWindow());
        // Destroy also removes the holder, leaving the player empty.
        assertEquals(0, activity.getUnityPlayer().getChildCount());

        // The adapter is reused after destroy; with no listener the test polls its loaded data.
        adapter.load("1001", "test", null);
        Example.waitFor(() -> adapter.getmNativeAdData() != null);
        adapter.showAd(activity, "1001", "test", 1f, DiggingContent.SHOW_TYPE_ONE, null);
        assertNotNull(activity.getUnityPlayer().findViewById(R.id.native_ad_container));
    }
}
