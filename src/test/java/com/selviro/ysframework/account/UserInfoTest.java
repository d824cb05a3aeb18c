/*
 * Edits the profile of a logged-in user: the nickname (a blank one is refused), the age, the sex
 * through a scrolling picker, and the avatar through an answered content pick. Each value is
 * checked in the server's user record. The test then checks that the Me tab shows the nickname and
 * draws the avatar loaded from the stored URL. Native graphics mode lets the drawn avatar bitmap
 * be read pixel by pixel.
 */
package com.selviro.ysframework.account;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonObject;
import com.selviro.ysframework.Host;
import com.selviro.ysframework.ui.me.activity.UserInfoActivity;

import org.junit.After;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;
import java.io.InputStream;
import java.net.URL;
import java.nio.file.Files;
import java.util.Base64;

/** Avatar, nickname, sex and age edited in the profile are saved on the server; the Me tab shows them. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class UserInfoTest {

    /** One red pixel. */
    private static final byte[] PNG = Base64.getDecoder().decode(
            "iVBORw0KGgoAAAANSUhEUgAAAAEAAAABCAIAAACQd1PeAAAADElEQVR4nGP4z8AAAAMBAQDJ/pLvAAAAAElFTkSuQmCC");

    @Rule
    public final TemporaryFolder tmp = new TemporaryFolder();
    private final Host host = new Host(18652, null);

    @After
    public void tearDown() {
        host.stop();
    }

    private void input(String row, String text) {
        // input taps a profile row, types into its dialog and confirms. The 1 s wait lets the save
        // request finish before a toast or the server is read.
        host.tap(row).type("tv_input_message", text).tap("tv_ui_confirm").waitFor(1);
    }

    @Test
    public void editAvatarNicknameSexAndAge() throws Exception {
        String phone = "13800000071";
        host.loginAs(phone, "abc123");
        // the update offer the home screen may show
        host.tap("homeMine").tap("tv_name");
        assertTrue(host.top() instanceof UserInfoActivity);

        // Two spaces count as no nickname, so nothing is saved and the empty-nickname toast shows.
        input("sb_user_info_nick", "  ");
        assertEquals("请输入昵称", host.toast());
        input("sb_user_info_nick", "小明");
        assertEquals("保存成功", host.toast());
        input("sb_user_info_age", "30");

        host.tap("sb_user_info_sex");
        RecyclerView picker = (RecyclerView) host.find("recycler_view");
        // Scrolling by the height of the first child moves the picker one row on from its first
        // entry. Confirming then stores "女" on the server.
        View first = picker.getChildAt(0);
        picker.scrollBy(0, first.getHeight());
        host.waitFor(0.5).tap("tv_ui_confirm").waitFor(1);

        JsonObject user = host.server.user(phone);
        assertEquals("小明", user.get("usernick").getAsString());
        assertEquals("30", user.get("personage").getAsString());
        assertEquals("女", user.get("personsex").getAsString());
        assertTrue(host.texts().contains("女"));

        host.tap("rl_user_info_avatar");
        // The avatar row leaves the app with an ACTION_GET_CONTENT intent, which Host records as
        // the last entry of external.
        assertEquals(Intent.ACTION_GET_CONTENT, host.external.get(host.external.size() - 1).getAction());
        File picked = tmp.newFile("picked.png");
        Files.write(picked.toPath(), PNG);
        // answer returns the temporary file's Uri as the pick result. The 2 s wait covers the
        // upload and the profile update.
        host.answer(Uri.fromFile(picked)).waitFor(2);
        String url = host.server.user(phone).get("userimagename").getAsString();
        // The bytes served at the stored URL must equal the written PNG byte for byte.
        try (InputStream in = new URL(url).openStream()) {
            assertArrayEquals(PNG, in.readAllBytes());
        }

        host.back();
        assertEquals("小明", ((TextView) host.find("tv_name")).getText().toString());
        // the red picture, loaded from the server's URL, is in the middle of the round avatar
        Bitmap avatar = ((BitmapDrawable) ((ImageView) host.waitFor(1).find("iv_avatar")).getDrawable()).getBitmap();
        assertEquals(Color.RED, avatar.getPixel(avatar.getWidth() / 2, avatar.getHeight() / 2));
    }
}
