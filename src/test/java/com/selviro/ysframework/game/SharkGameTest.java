package com.selviro.ysframework.game;

import static org.junit.Assert.assertEquals;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The pressure shark game; the consumable audit refuses the start until a pressure probe is bound. */
@RunWith(RobolectricTestRunner.class)
public class SharkGameTest extends GamePlay {

    public SharkGameTest() {
        super(18560);
    }

    @Test
    public void refusedWithoutProbeThenScoresPausesAndSaves() throws Exception {
        openEntry("13800550001");
        enterAndInflate("tv_game_shark", "shark");
        host.tap("shark_pause").waitFor(0.5);
        assertEquals("未绑定该类耗材，请先绑定耗材", host.toast());
        assertEquals("00:00", text("time"));

        bindPressureProbe();
        host.tap("shark_pause");
        playPauseAndEnd("shark", "压力鲨鱼游戏训练");
    }
}
