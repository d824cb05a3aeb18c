package com.selviro.ysframework;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;
import java.nio.file.Files;
import java.util.List;

/**
 * The start command (run.sh): boots the app from its launcher with the stand-ins, takes the user's steps from
 * target/steps.txt (one a line: "tap X", "type ID_NAME TEXT", "back", "wait SECONDS") and prints the screen
 * before and after them; the last screen is saved as target/screen.png.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class Launcher {

    @Test
    public void run() throws Exception {
        File steps = new File("target/steps.txt");
        List<String> lines = steps.isFile() ? Files.readAllLines(steps.toPath()) : List.of();
        Host host = new Host(Integer.getInteger("ys.port", 8087), new File("target/stub-server/state.json"));
        host.launch().waitFor(1);
        System.out.println(host.screen());
        for (String line : lines) {
            String[] step = line.trim().split(" ", 3);
            System.out.println(">> " + line);
            switch (step[0]) {
                case "tap" -> host.tap(line.trim().substring(4));
                case "type" -> host.type(step[1], step.length > 2 ? step[2] : "");
                case "back" -> host.back();
                case "wait" -> host.waitFor(Double.parseDouble(step[1]));
                default -> throw new IllegalArgumentException("unknown step: " + line);
            }
            host.waitFor(0.5);
        }
        if (!lines.isEmpty()) {
            System.out.println(host.screen());
        }
        host.screenshot(new File("target/screen.png"));
        System.out.println("screenshot: target/screen.png");
        host.stop();
    }
}
