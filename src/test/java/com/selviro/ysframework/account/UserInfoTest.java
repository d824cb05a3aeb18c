package com.selviro.ysframework.account;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonObject;
import com.selviro.ysframework.Host;
import com.selviro.ysframework.ui.me.activity.UserInfoActivity;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** J11: nickname, sex and age edited in the profile are saved on the server; the Me tab shows the new nickname. */
@RunWith(RobolectricTestRunner.class)
public class UserInfoTest {

    private final Host host = new Host(18317, null);

    @After
    public void tearDown() {
        host.stop();
    }

    private void input(String row, String text) {
        host.tap(row).type("tv_input_message", text).tap("tv_ui_confirm").waitFor(1);
    }

    @Test
    public void editNicknameSexAndAge() {
        String phone = "13800000071";
        host.loginAs(phone, "abc123");
        // the update offer the home screen may show
        host.tap("homeMine").tap("tv_name");
        assertTrue(host.top() instanceof UserInfoActivity);

        input("sb_user_info_nick", "  ");
        assertEquals("请输入昵称", host.toast());
        input("sb_user_info_nick", "小明");
        assertEquals("保存成功", host.toast());
        input("sb_user_info_age", "30");

        host.tap("sb_user_info_sex");
        RecyclerView picker = (RecyclerView) host.find("recycler_view");
        View first = picker.getChildAt(0);
        picker.scrollBy(0, first.getHeight());
        host.waitFor(0.5).tap("tv_ui_confirm").waitFor(1);

        JsonObject user = host.server.user(phone);
        assertEquals("小明", user.get("usernick").getAsString());
        assertEquals("30", user.get("personage").getAsString());
        assertEquals("女", user.get("personsex").getAsString());
        assertTrue(host.texts().contains("女"));

        host.back();
        assertEquals("小明", ((TextView) host.find("tv_name")).getText().toString());
    }
}
