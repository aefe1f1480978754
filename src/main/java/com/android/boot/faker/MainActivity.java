/*
 * Builds a UnityPlayer in onCreate and makes it the activity's whole content view. getUnityPlayer
 * hands out that same instance.
 */
package com.android.boot.faker;

import android.app.Activity;
import android.os.Bundle;

import com.unity3d.player.UnityPlayer;

public class MainActivity extends Activity {

    protected UnityPlayer mUnityPlayer;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mUnityPlayer = new UnityPlayer(this);
        setContentView(mUnityPlayer);
    }

    /**
     * Returns null until onCreate has run.
     */
    public UnityPlayer getUnityPlayer() {
        return mUnityPlayer;
    }

}
