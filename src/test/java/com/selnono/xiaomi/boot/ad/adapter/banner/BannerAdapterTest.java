/*
 * Checks BannerAdapter against callbacks recorded in order. A loaded ad shows at the bottom of the
 * decor view with the title, description and mark of id 1001. It reports a tap and a close, and
 * leaves the window on destroy. An ad loaded without a listener still shows, a show before any
 * load adds nothing, and an empty or unknown id fails.
 */
package com.selnono.xiaomi.boot.ad.adapter.banner;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.android.boot.faker.MainActivity;
import com.selnono.xiaomi.boot.Example;
import com.selnono.xiaomi.boot.R;

import java.util.Arrays;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class BannerAdapterTest {

    /**
     * JUnit builds a new test object per test method, so each test gets its own activity,
     * callbacks and adapter.
     */
    private final MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
    private final Example.Callbacks callbacks = new Example.Callbacks();
    private final BannerAdapter adapter = new BannerAdapter();

    private String text(View ad, int id) {
        return ((TextView) ad.findViewById(id)).getText().toString();
    }

    @Test
    public void loadsShowsAtTheBottomAnswersTapsIsRemovedOnDestroyAndShowsWhenLoadedWithoutAListener() throws Exception {
        adapter.load("1001", "test", callbacks);
        // Loading answers through the main looper, so the test pumps it until the first callback
        // arrives.
        Example.waitFor(() -> !callbacks.calls.isEmpty());
        adapter.showAd(activity, "1001", "test", BannerContent.SHOW_TYPE_TWO, callbacks);
        // Idling lets the posted onAdShow run before the view is inspected.
        shadowOf(Looper.getMainLooper()).idle();

        View ad = activity.getWindow().getDecorView().findViewById(R.id.native_ad_container);
        FrameLayout.LayoutParams params = (FrameLayout.LayoutParams) ad.getLayoutParams();
        assertSame(activity.getWindow().getDecorView(), ad.getParent());
        assertEquals(Gravity.CENTER_HORIZONTAL | Gravity.BOTTOM, params.gravity);
        // The height is 70 dp rounded to pixels, e.g. 140 at density 2.
        assertEquals(Math.round(70 * activity.getResources().getDisplayMetrics().density), params.height);
        assertEquals("Summer Sale", text(ad, R.id.banner_title_text));
        assertEquals("Half price on all gems", text(ad, R.id.banner_desc_text));
        assertEquals("AD", text(ad, R.id.iv_ad_label));

        ad.performClick();
        ad.findViewById(R.id.ad_close).performClick();
        adapter.destroy();
        // Destroy adds no callback; the four calls come from the load, the show, the tap and the
        // close.
        assertEquals(Arrays.asList("onAdReady", "onAdShow", "onAdClick", "onAdClose"), callbacks.calls);
        assertFalse(ad.isAttachedToWindow());

        // With no listener there is nothing to wait on, so the test polls the adapter's loaded
        // data instead.
        adapter.load("1001", "test", null);
        Example.waitFor(() -> adapter.getmNativeAdData() != null);
        adapter.showAd(activity, "1001", "test", BannerContent.SHOW_TYPE_TWO, null);
        assertNotNull(activity.getWindow().getDecorView().findViewById(R.id.native_ad_container));
    }

    @Test
    public void failsOnAnEmptyOrUnknownIdAndShowsNothingBeforeALoad() throws Exception {
        adapter.showAd(activity, "1001", "test", BannerContent.SHOW_TYPE_TWO, callbacks);
        assertNull(activity.getWindow().getDecorView().findViewById(R.id.native_ad_container));

        adapter.load("", "test", callbacks);
        adapter.load("no-such-ad", "test", callbacks);
        // Both loads answer later on the main looper, so the test waits for two calls.
        Example.waitFor(() -> callbacks.calls.size() == 2);
        assertEquals(Arrays.asList("onAdFailed", "onAdFailed"), callbacks.calls);
    }
}
