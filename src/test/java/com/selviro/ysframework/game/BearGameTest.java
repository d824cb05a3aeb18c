/*
 * Plays the bear game through GamePlay's shared steps. It binds the probe before entering, taps
 * bear_pause once, then runs the shared checks for playing, pausing, ending and the saved record.
 */
package com.selviro.ysframework.game;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The pressure bear (fruit) game. */
@RunWith(RobolectricTestRunner.class)
public class BearGameTest extends GamePlay {

    public BearGameTest() {
        super(18564);
    }

    @Test
    public void scoresPausesAndSaves() throws Exception {
        openEntry("13800550002");
        bindPressureProbe();
        enterAndInflate("tv_game_bear", "bear");
        host.tap("bear_pause");
        playPauseAndEnd("bear", "压力水果游戏训练");
    }
}
