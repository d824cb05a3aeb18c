package com.selviro.ysframework.game;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.widget.TextView;

import com.google.gson.JsonObject;
import com.hjq.http.EasyHttp;
import com.hjq.http.model.ResponseClass;
import com.selviro.ysframework.Host;
import com.selviro.ysframework.app.AppApplication;
import com.selviro.ysframework.http.kfq.KfqHttpData;
import com.selviro.ysframework.http.kfq.api.ConsumableBindApi;
import com.selviro.ysframework.other.BleUtils;
import com.selviro.ysframework.ui.game.view.GameSurfaceView;

import org.junit.After;

import java.lang.reflect.Field;
import java.util.List;

import devicesim.TherapyDevice;

/** A user on the pressure biofeedback entry with the device connected, playing a pressure game. */
abstract class GamePlay {

    final Host host;

    GamePlay(int port) {
        host = new Host(port, null);
    }

    @After
    public void tearDown() {
        System.clearProperty("ys.device.effort");
        BleUtils.getInstance().disconnect();
        host.waitFor(0.5);
        host.stop();
    }

    void openEntry(String phone) {
        host.loginAs(phone, "abc123");
        BleUtils.getInstance().startScan(TherapyDevice.mac());
        host.waitFor(4).tap("homePdjxl").waitFor(1).tap("homeIcType").tap("压力生物反馈训练").waitFor(1);
    }

    void bindPressureProbe() throws Exception {
        EasyHttp.post(AppApplication.getInstance()).api(new ConsumableBindApi("YS0030000001"))
                .execute(new ResponseClass<KfqHttpData>() {});
    }

    String text(String id) {
        return ((TextView) host.find(id)).getText().toString();
    }

    /** Picks the low level, inflates the airbag (relaxed) and taps the start on the start dialog. */
    void enterAndInflate(String entry, String prefix) {
        host.tap(entry).tap("ll_level_low").tap("ll_level_start").tap("我知道了");
        System.setProperty("ys.device.effort", "0");
        host.tap("iv_" + prefix + "_inflate").waitFor(16).tap("开始");
    }

    /** Squeezes as hard as it takes to bring the player to the lane of the next item on the screen. */
    @SuppressWarnings("unchecked")
    void playFor(int seconds) throws Exception {
        GameSurfaceView game = (GameSurfaceView) host.find("mmk_game");
        Field items = GameSurfaceView.class.getDeclaredField("mItems");
        items.setAccessible(true);
        for (int i = 0; i < seconds * 5; i++) {
            float lane = 0;
            float nearest = 2;
            synchronized (game) {
                for (float[] item : (List<float[]>) items.get(game)) {
                    if (item[1] > 0.1f && item[1] < nearest) {
                        nearest = item[1];
                        lane = item[0];
                    }
                }
            }
            System.setProperty("ys.device.effort", String.valueOf(lane));
            host.waitFor(0.2);
        }
    }

    /** Plays, pauses (nothing moves), ends from the pause dialog: the score shows and the record is on the server. */
    void playPauseAndEnd(String prefix, String gameName) throws Exception {
        playFor(15);
        host.tap(prefix + "_pause").waitFor(0.2);
        assertTrue(host.texts().contains("游戏已暂停"));
        int score = Integer.parseInt(text("score_now"));
        assertTrue(score > 0);
        String time = text("time");
        playFor(1);
        assertEquals(time, text("time"));
        assertEquals(String.valueOf(score), text("score_now"));

        host.tap("结束游戏").waitFor(1);
        assertTrue(host.texts().contains("本次得分：" + score));
        List<JsonObject> records = host.server.records();
        JsonObject record = records.get(records.size() - 1);
        assertEquals(gameName, record.get("tbidocmentrecordProjectdesc").getAsString());
        assertTrue(record.get("tbidocmentrecordUsedtime").getAsInt() >= 8);
    }
}
