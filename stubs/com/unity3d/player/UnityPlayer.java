// Stand-in for Unity's player view: the engine is not here, so it is a plain FrameLayout that holds the views added to it.
package com.unity3d.player;

import android.content.Context;
import android.view.View;
import android.widget.FrameLayout;

public class UnityPlayer extends FrameLayout {

    public UnityPlayer(Context context) {
        super(context);
    }

    // With no engine surface to stack against, an added view always lies on top.
    public void addViewToPlayer(View view, boolean bringToFront) {
        addView(view);
    }
}
