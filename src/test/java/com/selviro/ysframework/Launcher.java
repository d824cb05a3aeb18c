package com.selviro.ysframework;

import android.app.Application;
import android.content.Intent;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;
import java.nio.file.Files;
import java.util.List;

/**
 * The start command (run.sh): boots the app from its launcher with the stand-ins, takes the user's steps from
 * target/steps.txt (one a line, see the README: tap, longtap, type, sms, drag, swipe, back, home, wait, start, pick,
 * camera, show) and prints the screen before and after them; the last screen is saved as target/screen.png. A step
 * that can't be taken ends the run there.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class Launcher {

    @Test
    public void run() throws Exception {
        File steps = new File("target/steps.txt");
        List<String> lines = steps.isFile() ? Files.readAllLines(steps.toPath()) : List.of();
        Application app = RuntimeEnvironment.getApplication();
        Host host = new Host(Integer.getInteger("ys.port", 8087), new File("target/stub-server/state.json"));
        host.launch().waitFor(1);
        System.out.println(host.screen());
        for (String line : lines) {
            String[] step = line.trim().split(" ", 3);
            String rest = line.trim().substring(step[0].length()).trim();
            System.out.println(">> " + line);
            try {
                switch (step[0]) {
                    case "tap" -> host.tap(rest);
                    case "longtap" -> host.longTap(rest);
                    case "type" -> host.type(step[1], step.length > 2 ? step[2] : "");
                    case "sms" -> host.type(step[1], smsCode(host, step[2]));
                    case "drag" -> host.drag(step[1], points(step[2]));
                    case "swipe" -> host.swipe(step[1], step[2]);
                    case "back" -> host.back();
                    case "home" -> host.home();
                    case "wait" -> host.waitFor(Double.parseDouble(step[1]));
                    case "start" -> host.start(new Intent().setClassName(app, rest.startsWith(".") ? app.getPackageName() + rest : rest)
                            .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
                    case "pick" -> host.pick(new File(rest));
                    case "camera" -> System.setProperty("ys.qr.image", new File(rest).getAbsolutePath());
                    case "show" -> System.out.println(host.screen());
                    default -> throw new IllegalArgumentException("unknown step: " + line);
                }
                host.waitFor(0.5);
            } catch (RuntimeException | AssertionError e) {
                System.out.println("!! the step can't be taken: " + e.getMessage());
                break;
            }
        }
        if (!lines.isEmpty()) {
            System.out.println(host.screen());
        }
        host.screenshot(new File("target/screen.png"));
        System.out.println("screenshot: target/screen.png");
        host.stop();
    }

    /** The last code the server sent to this phone, waited for up to 30 s of the app's time. */
    private static String smsCode(Host host, String phone) {
        for (int i = 0; i < 300 && host.server.lastSmsCode(phone) == null; i++) {
            host.waitFor(0.1);
        }
        String code = host.server.lastSmsCode(phone);
        if (code == null) {
            throw new IllegalStateException("no code was sent to " + phone);
        }
        return code;
    }

    /** "x,y x,y ..." as fractions of the view's width and height. */
    private static float[][] points(String text) {
        String[] parts = text.trim().split("\\s+");
        float[][] points = new float[parts.length][];
        for (int i = 0; i < parts.length; i++) {
            String[] xy = parts[i].split(",");
            points[i] = new float[]{Float.parseFloat(xy[0]), Float.parseFloat(xy[1])};
        }
        return points;
    }
}
