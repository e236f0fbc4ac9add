// Stand-in for ExoPlayer 2 (com.google.android.exoplayer2.ui.PlayerView, 2.8-2.11 API): only 2.14+ is served.
package com.google.android.exoplayer2.ui;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import com.google.android.exoplayer2.Player;

/**
 * View that shows a player's video; no frame is ever decoded here, so it stays blank.
 */
public class PlayerView extends FrameLayout {

    private Player mPlayer;

    public PlayerView(Context context) {
        super(context);
    }

    public PlayerView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public PlayerView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public void setPlayer(Player player) {
        mPlayer = player;
    }
}
