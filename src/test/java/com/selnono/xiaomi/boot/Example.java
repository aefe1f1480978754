/*
 * Puts each id from the ids property through one cycle on a single MainActivity: a fresh adapter
 * of the chosen kind loads it, and an id whose first callback is not onAdReady is skipped. A ready
 * ad is shown, and the run waits for its image to replace the default. It then prints the view's
 * place, layout, texts and alphas, taps the ad and its close button, destroys the adapter and
 * prints whether the view is still attached.
 */
package com.selnono.xiaomi.boot;

import static org.robolectric.Shadows.shadowOf;

import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.android.boot.faker.MainActivity;
import com.miui.zeus.mimo.sdk.MimoSdk;
import com.selnono.xiaomi.boot.ad.adapter.banner.BannerAdapter;
import com.selnono.xiaomi.boot.ad.adapter.banner.BannerLoadListener;
import com.selnono.xiaomi.boot.ad.adapter.banner.BannerShowListener;
import com.selnono.xiaomi.boot.ad.adapter.digging.DiggingAdapter;
import com.selnono.xiaomi.boot.ad.adapter.digging.DiggingLoadListener;
import com.selnono.xiaomi.boot.ad.adapter.digging.DiggingShowListener;
import com.unity3d.player.UnityPlayer;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowSystemClock;

/**
 * The game's part, as its scripts play it: starts the app, then loads, shows, taps, closes and destroys ads.
 * Properties: kind=banner|digging, ids=ID,ID,..., show=N, alpha=F (digging), mimo.ads=FILE.
 */
@RunWith(RobolectricTestRunner.class)
public class Example {

    /** Every ad callback, printed and kept in order. */
    public static class Callbacks implements BannerLoadListener, BannerShowListener, DiggingLoadListener, DiggingShowListener {
        /**
         * Holds callback names in arrival order, such as onAdReady, onAdShow, onAdClick, onAdClose
         * for one banner cycle; tests compare the list as a whole.
         */
        public final List<String> calls = new ArrayList<>();

        private void on(String call) {
            calls.add(call);
            System.out.println("  callback " + call);
        }

        /**
         * One object implements all four listener interfaces, so each method answers for whichever
         * of them declares it, and the same Callbacks serves either adapter.
         */
        public void onAdFailed() { on("onAdFailed"); }
        public void onAdReady() { on("onAdReady"); }
        public void onAdClick() { on("onAdClick"); }
        public void onAdClose() { on("onAdClose"); }
        public void onAdShow() { on("onAdShow"); }
    }

    /** Runs the main thread's queue until done, for two seconds at most. */
    public static void waitFor(BooleanSupplier done) throws InterruptedException {
        // 200 rounds with a 10 ms sleep give about two seconds. On timeout it returns without
        // error, so callers check the outcome themselves.
        for (int i = 0; i < 200; i++) {
            // Runs tasks posted to the main looper, such as load answers and a decoded image
            // posted back. Work on other threads needs real time, hence the sleep.
            shadowOf(Looper.getMainLooper()).idle();
            if (done.getAsBoolean()) return;
            Thread.sleep(10);
        }
    }

    @Test
    public void run() throws Exception {
        ShadowLog.stream = System.out;
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        System.out.println("app: " + activity.getApplication().getClass().getName()
                + ", ad SDK initialised: " + MimoSdk.isInitialized());
        System.out.println("content view: " + ((ViewGroup) activity.findViewById(android.R.id.content)).getChildAt(0)
                + " (getUnityPlayer: " + activity.getUnityPlayer() + ")");
        String kind = System.getProperty("kind", "banner");
        int show = Integer.parseInt(System.getProperty("show", "2"));
        float alpha = Float.parseFloat(System.getProperty("alpha", "1"));
        // Drawables from one resource share a ConstantState, so a different state on the image
        // view later means something replaced this default.
        Drawable defaultImage = activity.getDrawable(R.drawable.aap_ad_default);
        // A limit of -1 keeps trailing empty strings, so the default "1001,1002," yields three
        // ids, the last one empty.
        for (String id : System.getProperty("ids", "1001,1002,").split(",", -1)) {
            // the player's time between two ads, past the adapters' one-second repeat guard
            ShadowSystemClock.advanceBy(Duration.ofSeconds(2));
            System.out.println(kind + " ad '" + id + "': load");
            // Fresh callbacks and adapters each round keep an earlier id's calls out of the check
            // below.
            Callbacks callbacks = new Callbacks();
            BannerAdapter banner = new BannerAdapter();
            DiggingAdapter digging = new DiggingAdapter();
            if (kind.equals("banner")) {
                banner.load(id, "example", callbacks);
            } else {
                digging.load(id, "example", callbacks);
            }
            waitFor(() -> !callbacks.calls.isEmpty());
            if (!callbacks.calls.contains("onAdReady")) continue;
            System.out.println("  showAd type " + show + (kind.equals("banner") ? "" : ", alpha " + alpha));
            if (kind.equals("banner")) {
                banner.showAd(activity, id, "example", show, callbacks);
            } else {
                digging.showAd(activity, id, "example", alpha, show, callbacks);
            }
            // Searching from the decor view finds the ad of either kind: a banner sits directly on
            // the decor view and a digging ad under the UnityPlayer.
            View ad = activity.getWindow().getDecorView().findViewById(R.id.native_ad_container);
            ImageView image = ad.findViewById(R.id.iv_ad_subject);
            ImageView close = ad.findViewById(R.id.ad_close);
            // An ad with no image keeps the default, so this wait runs its two seconds out and the
            // image prints as default.
            waitFor(() -> image.getDrawable().getConstantState() != defaultImage.getConstantState());
            String parents = "";
            // Climbs parent by parent until it reaches the UnityPlayer or the decor view, so a
            // digging ad, whose grandparent is the player, stops after two steps.
            for (View v = ad; !(v instanceof UnityPlayer) && v != activity.getWindow().getDecorView(); ) {
                v = (View) v.getParent();
                parents += " < " + v.getClass().getSimpleName();
            }
            FrameLayout.LayoutParams params = (FrameLayout.LayoutParams) ad.getLayoutParams();
            // Gravity prints in hex: the banner's CENTER_HORIZONTAL | BOTTOM is 0x01 | 0x50 =
            // 0x51, and the digging ad's RIGHT | TOP is 0x05 | 0x30 = 0x35.
            System.out.println("  view: " + ad.getClass().getSimpleName() + parents + ", gravity 0x" + Integer.toHexString(params.gravity)
                    + ", " + params.width + " x " + params.height + " px, margins " + params.leftMargin + "," + params.topMargin
                    + "," + params.rightMargin + "," + params.bottomMargin + " (screen " + activity.getResources().getDisplayMetrics().widthPixels
                    + " x " + activity.getResources().getDisplayMetrics().heightPixels + ")");
            for (int textId : new int[] {R.id.banner_title_text, R.id.banner_desc_text, R.id.iv_ad_label}) {
                TextView text = ad.findViewById(textId);
                if (text != null) System.out.println("  " + activity.getResources().getResourceEntryName(textId) + ": " + text.getText());
            }
            Drawable shown = image.getDrawable();
            System.out.println("  image: " + (shown.getConstantState() == defaultImage.getConstantState() ? "default"
                    : "loaded " + ((BitmapDrawable) shown).getBitmap().getWidth() + " x " + ((BitmapDrawable) shown).getBitmap().getHeight())
                    + ", alpha " + image.getAlpha() + "; close button alpha " + close.getAlpha());
            System.out.println("  tap the ad");
            // performClick runs the click listener set on the ad view, which reports onAdClick.
            ad.performClick();
            System.out.println("  tap the close button");
            // The adapter tests expect this tap to give onAdClose.
            close.performClick();
            if (kind.equals("banner")) {
                banner.destroy();
            } else {
                digging.destroy();
            }
            // The adapter tests expect, after destroy, a detached view and, for a digging ad, no
            // child left on the player.
            System.out.println("  destroy: view still attached " + ad.isAttachedToWindow() + ", views on the player " + activity.getUnityPlayer().getChildCount());
        }
    }
}
