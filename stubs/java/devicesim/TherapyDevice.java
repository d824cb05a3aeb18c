// Stand-in for the therapy device (no radio under Robolectric): one simulated BLE peripheral, in-process, for the FastBle and androidx.bluetooth stand-ins.
package devicesim;

import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonParser;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.UUID;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * Advertises as {@code ys.device.name} (default "Medical-" + serial) at {@code ys.device.mac}, serves
 * service CDEACB80 with notify characteristic CDEACB81 and write characteristic CDEACB82, and answers
 * in the app's frame format: 0x02, a type letter, ASCII digits, 0x03. The settings are system
 * properties read when used: ys.device.present, name, mac, model (one type letter), serial (seven
 * digits), version (eight digits), battery (one digit), lease (remaining uses), volume (one digit), effort (the
 * user's contraction, 0 to 1; unset: the pattern of {@link #SAMPLE}).
 */
public final class TherapyDevice {

    public static final UUID SERVICE = UUID.fromString("CDEACB80-5235-4C07-8846-93A37EE6B86D");
    public static final UUID NOTIFY = UUID.fromString("CDEACB81-5235-4C07-8846-93A37EE6B86D");
    public static final UUID WRITE = UUID.fromString("CDEACB82-5235-4C07-8846-93A37EE6B86D");

    private static final int MAX_MTU = 247;
    private static final long SAMPLE_MS = 200;
    private static final long STATUS_MS = 10000;
    private static final int MAX_SAMPLES = 3000;

    /** Called on the main thread. */
    public interface Listener {
        void onNotify(byte[] value);

        void onDropped();
    }

    private static final List<byte[]> received = new CopyOnWriteArrayList<>();
    private static final List<int[]> samples = new ArrayList<>();
    private static final int[] strength = new int[10];
    private static volatile Link link;
    private static Handler handler;
    private static boolean running;
    private static long runStart;
    private static int air;
    private static int phase = -1;
    private static boolean pressureMode;

    private TherapyDevice() {
    }

    public static String prop(String key, String def) {
        return System.getProperty("ys.device." + key, def);
    }

    public static boolean present() {
        return Boolean.parseBoolean(prop("present", "true"));
    }

    public static String name() {
        return prop("name", "Medical-" + prop("serial", "1000001"));
    }

    public static String mac() {
        return prop("mac", "C0:1D:EA:00:00:01");
    }

    public static boolean isLinked() {
        return link != null;
    }

    /** Every frame the app wrote since the start (or {@link #clearReceived()}), in order. */
    public static List<byte[]> received() {
        return new ArrayList<>(received);
    }

    public static void clearReceived() {
        received.clear();
    }

    /** Accepts one central at a time; null when absent, out of range (other MAC) or already linked. */
    public static synchronized Link connect(String mac, Listener listener) {
        if (!present() || link != null || !mac().equalsIgnoreCase(mac)) {
            return null;
        }
        link = new Link(listener);
        log("connected");
        return link;
    }

    /** The device drops the link by itself (out of range, switched off). */
    public static void dropLink() {
        Link l = link;
        if (l != null && unlink(l)) {
            log("dropped the link");
            main().post(l.listener::onDropped);
        }
    }

    /** Notifies one frame: 0x02, the type letter, the payload, 0x03. */
    public static void send(char type, String payload) {
        byte[] frame = new byte[payload.length() + 3];
        frame[0] = 0x02;
        frame[1] = (byte) type;
        for (int i = 0; i < payload.length(); i++) {
            frame[i + 2] = (byte) payload.charAt(i);
        }
        frame[frame.length - 1] = 0x03;
        main().post(() -> {
            Link l = link;
            if (l == null || !l.notifying) {
                return;
            }
            int chunk = l.mtu - 3;
            for (int i = 0; i < frame.length; i += chunk) {
                l.listener.onNotify(Arrays.copyOfRange(frame, i, Math.min(frame.length, i + chunk)));
            }
        });
    }

    public static final class Link {
        private final Listener listener;
        private final ByteArrayOutputStream frame = new ByteArrayOutputStream();
        private volatile boolean open = true;
        private volatile int mtu = 23;
        private boolean notifying;

        private Link(Listener listener) {
            this.listener = listener;
        }

        public boolean isOpen() {
            return open;
        }

        public int getMtu() {
            return mtu;
        }

        /** Returns the MTU both sides agree on. */
        public int setMtu(int requested) {
            return mtu = Math.max(23, Math.min(requested, MAX_MTU));
        }

        /** The central enabled notifications (CCCD written). */
        public void enableNotify() {
            main().post(() -> {
                if (open && !notifying) {
                    notifying = true;
                    main().postDelayed(ANNOUNCE, 100);
                }
            });
        }

        /**
         * One written packet; frames may span packets. A write with no bytes (the app's serial, version,
         * lease-count and volume requests, and its heartbeat, are empty arrays) is answered with the status.
         */
        public void write(byte[] packet) {
            byte[] copy = packet.clone();
            main().post(() -> {
                if (!open) {
                    return;
                }
                if (copy.length == 0) {
                    identify();
                    send('K', digits(Integer.parseInt(prop("lease", "10")), 3));
                    return;
                }
                for (byte b : copy) {
                    if (b == 0x02) {
                        frame.reset();
                    }
                    if (b == 0x02 || frame.size() > 0) {
                        frame.write(b);
                    }
                    if (b == 0x03 && frame.size() > 0) {
                        handle(frame.toByteArray());
                        frame.reset();
                    }
                }
            });
        }

        /** The central disconnects. */
        public void close() {
            if (unlink(this)) {
                log("disconnected by the app");
            }
        }
    }

    private static synchronized boolean unlink(Link l) {
        if (link != l) {
            return false;
        }
        l.open = false;
        link = null;
        Handler h = main();
        h.removeCallbacks(ANNOUNCE);
        h.removeCallbacks(STATUS);
        h.post(() -> {
            run(false);
            air = 0;
            phase = -1;
            pressureMode = false;
            Arrays.fill(strength, 0);
        });
        return true;
    }

    private static synchronized Handler main() {
        if (handler == null || handler.getLooper() != Looper.getMainLooper()) {
            handler = new Handler(Looper.getMainLooper());
        }
        return handler;
    }

    /**
     * The app's own requests for these (DEVICE_SERIAL, DEVICE_VERSION, LEASE_REMAINING, VOLUME_READ in
     * utils/CommandUtils.kt) are empty arrays, so the device announces them once notifications are on.
     */
    private static final Runnable ANNOUNCE = () -> {
        identify();
        TherapyDevice.STATUS.run();
        log("announced at connect (the app's request commands are empty): model " + prop("model", "G") + ", serial "
                + prop("serial", "1000001") + ", version " + prop("version", "10011002") + ", volume " + prop("volume", "3")
                + "; battery and lease count every " + STATUS_MS / 1000 + " s");
    };

    /** Serial number (both frames), version and volume. */
    private static void identify() {
        String model = prop("model", "G");
        String serial = prop("serial", "1000001");
        send('s', "n" + model + serial);
        send('S', "N" + model + serial);
        send('V', prop("version", "10011002"));
        send('L', prop("volume", "3"));
    }

    /** Battery level and remaining lease count, pushed now and every STATUS_MS while linked. */
    private static final Runnable STATUS = new Runnable() {
        @Override
        public void run() {
            send('G', prop("battery", "4"));
            send('K', digits(Integer.parseInt(prop("lease", "10")), 3));
            main().postDelayed(this, STATUS_MS);
        }
    };

    private static void handle(byte[] f) {
        received.add(f);
        log("<- " + hex(f));
        if (f.length < 4) {
            return;
        }
        char type = (char) f[1];
        char a = (char) f[2];
        char b = f.length > 4 ? (char) f[3] : 0;
        switch (type) {
            case 'Q': // project (sendSwitchTypeProject, switchProject)
            case 'F': // channel project / scheme
                samples.clear();
                phase = -1;
                pressureMode = false;
                run(true);
                if (type == 'F') { // reports the scheme it switched to
                    send('F', new String(f, 2, f.length - 3, StandardCharsets.US_ASCII));
                }
                break;
            case 'A': // '5' mode switch ('0': the pressure games, airbag only); '0' valve
                if (a == '5') {
                    pressureMode = b == '0';
                    run(true);
                }
                break;
            case 'G': // inflate to the given pressure (inflate, AIRTOFIVE)
            case 'g':
                air = number(f, 2, 3);
                run(true);
                break;
            case 'P': // pressure assessment: '1' inflate, '0' '2' '3' '4' phases, '5' finished
                if (a == '1') {
                    air = number(f, 3, 3);
                    run(true);
                } else if (a == '5') {
                    pressureReport();
                } else {
                    phase = a - '0';
                }
                break;
            case 'O': // EMG assessment: '0' one minute, '1' three minutes, '9' read the report
                if (a == '9') {
                    emgReport();
                } else {
                    samples.clear();
                    phase = -1;
                    pressureMode = false;
                    run(true);
                }
                break;
            case 'E': // drill status channel, on/off: echoed as status feedback
                run(b == '1');
                send('E', "" + a + b);
                break;
            case 'C': // '7' heat level, else channel strength up ('1') or down
                if (a == '7') {
                    send('C', "700" + b);
                } else if (a >= '0' && a <= '9') {
                    int ch = a - '0';
                    strength[ch] = Math.max(0, Math.min(99, strength[ch] + (b == '1' ? 1 : -1)));
                    send('C', a + digits(strength[ch], 3));
                }
                break;
            case 'S': // TJY parameter query "000n" (sendQueryTjyParam): programme Pn's parameters
                String param = f.length == 7 && a == '0' ? programme("P" + (char) f[5]) : null;
                if (param != null) {
                    send('S', "000" + (char) f[5] + param);
                }
                break;
            default:
                break;
        }
    }

    /**
     * The preset programme's funType, squareType, frequency, pulse width, wave, run and rest time as digits in the
     * layout of the app's own parameter frame (sendTjyCustomParam, parsed by BleDataManager), from the presets in
     * the seed file (its tjyProjects, which the server lists too); null for an unknown code.
     */
    private static String programme(String code) {
        int[] width = {1, 1, 4, 2, 1, 2, 2};
        try {
            String seed = new String(Files.readAllBytes(Paths.get(
                    System.getProperty("ys.server.seed", "stubs/server-seed.json"))), StandardCharsets.UTF_8);
            for (JsonElement e : JsonParser.parseString(seed).getAsJsonObject().getAsJsonArray("tjyProjects")) {
                JsonArray p = e.getAsJsonArray();
                if (code.equals(p.get(0).getAsString())) {
                    StringBuilder sb = new StringBuilder();
                    for (int i = 0; i < width.length; i++) {
                        sb.append(digits(p.get(i + 2).getAsInt(), width[i]));
                    }
                    return sb.toString();
                }
            }
        } catch (IOException e) {
            log("no seed file: " + e);
        }
        return null;
    }

    private static void run(boolean on) {
        if (on && !running) {
            runStart = SystemClock.uptimeMillis();
            main().post(SAMPLE);
        } else if (!on) {
            main().removeCallbacks(SAMPLE);
        }
        running = on;
    }

    /**
     * One sample every SAMPLE_MS while a drill or game runs: the user contracts for 5 s of every 10 s
     * (held in phase '4', quick 2 s pulses in phase '3', relaxed in phase '0'). Sent as 'Y' kind 0
     * pressure, kind 1 pelvic EMG, kind 2 abdominal EMG (none in the pressure mode).
     */
    private static final Runnable SAMPLE = new Runnable() {
        @Override
        public void run() {
            double t = (SystemClock.uptimeMillis() - runStart) / 1000.0;
            String effort = prop("effort", "");
            double w = !effort.isEmpty() ? Double.parseDouble(effort) : phase == 0 ? 0 : phase == 3 ? Math.max(0, Math.sin(Math.PI * t))
                    : phase == 4 ? 0.9 : Math.max(0, Math.sin(Math.PI * t / 5));
            int pressure = air == 0 ? 0 : air + (int) Math.round(30 * w);
            int pelvic = 5 + (int) Math.round(55 * w);
            int abdominal = 3 + (int) Math.round(8 * w);
            if (samples.size() >= MAX_SAMPLES) {
                samples.remove(0);
            }
            samples.add(new int[]{phase, pressure, pelvic, abdominal});
            send('Y', "0" + digits(pressure, 4));
            if (!pressureMode) {
                send('Y', "1" + digits(pelvic, 4));
                send('Y', "2" + digits(abdominal, 4));
            }
            main().postDelayed(this, SAMPLE_MS);
        }
    };

    /** 'P' '6' report from the samples of each phase (pressures in the app's units). */
    private static void pressureReport() {
        int rest = stats(ofPhase(0), 1)[0];
        int shrink = Math.max(0, stats(ofPhase(2), 1)[1] - rest);
        List<int[]> fiberII = ofPhase(3);
        List<int[]> fiberI = ofPhase(4);
        int iiShrink = Math.max(0, stats(fiberII, 1)[1] - rest);
        int iShrink = Math.max(0, stats(fiberI, 1)[0] - rest);
        int iTime = 0;
        for (int[] s : fiberI) {
            iTime += s[1] - rest > iShrink / 2 ? 2 : 0; // tenths of a second per sample
        }
        int iiCount = 0;
        boolean up = false;
        for (int[] s : fiberII) {
            boolean high = s[1] - rest > iiShrink / 2;
            iiCount += high && !up ? 1 : 0;
            up = high;
        }
        send('P', "6" + digits(rest, 3) + digits(shrink, 3) + digits(iTime, 2) + digits(iShrink, 3)
                + digits(iiCount, 1) + digits(iiShrink, 3) + digits(iShrink / 6, 1) + digits(iiShrink / 6, 1));
    }

    /** 'O' '0'..'4' report parts from the pelvic EMG samples, split in five stages. */
    private static void emgReport() {
        int n = samples.size();
        List<List<int[]>> part = new ArrayList<>();
        for (int k = 0; k < 5; k++) {
            part.add(samples.subList(k * n / 5, (k + 1) * n / 5));
        }
        int[] pre = stats(part.get(0), 2);
        int[] slow = stats(part.get(2), 2);
        int[] post = stats(part.get(3), 2);
        int[] all = stats(samples, 2);
        int h1 = stats(part.get(2).subList(0, part.get(2).size() / 2), 2)[0];
        int h2 = stats(part.get(2).subList(part.get(2).size() / 2, part.get(2).size()), 2)[0];
        int fatigue = h1 == 0 ? 0 : Math.max(0, 100 * (h1 - h2) / h1);
        int abdominal = all[0] == 0 ? 0 : 100 * stats(samples, 3)[0] / all[0];
        send('O', "0" + digits(pre[0] * 100, 5) + digits(pre[2], 3));
        send('O', "1" + digits(stats(part.get(1), 2)[1] * 100, 5) + digits(relax(part.get(1)), 3));
        send('O', "2" + digits(slow[0] * 100, 5) + digits(slow[2], 3) + digits(relax(part.get(2)), 3));
        send('O', "3" + digits(post[0] * 100, 5) + digits(post[2], 3));
        send('O', "4" + digits(fatigue, 3) + digits(stats(part.get(4), 2)[2], 3) + digits(abdominal, 3));
    }

    private static List<int[]> ofPhase(int p) {
        List<int[]> out = new ArrayList<>();
        for (int[] s : samples) {
            if (s[0] == p) {
                out.add(s);
            }
        }
        return out;
    }

    /** Average, maximum and coefficient of variation (percent) of column i. */
    private static int[] stats(List<int[]> list, int i) {
        if (list.isEmpty()) {
            return new int[3];
        }
        double sum = 0;
        double squares = 0;
        int max = 0;
        for (int[] s : list) {
            sum += s[i];
            squares += (double) s[i] * s[i];
            max = Math.max(max, s[i]);
        }
        double avg = sum / list.size();
        double sd = Math.sqrt(Math.max(0, squares / list.size() - avg * avg));
        return new int[]{(int) Math.round(avg), max, avg == 0 ? 0 : (int) Math.round(100 * sd / avg)};
    }

    /** Hundredths of a second from the peak until the EMG falls below half of it. */
    private static int relax(List<int[]> list) {
        int peak = 0;
        for (int k = 0; k < list.size(); k++) {
            peak = list.get(k)[2] > list.get(peak)[2] ? k : peak;
        }
        int k = peak;
        while (k < list.size() && list.get(k)[2] * 2 > list.get(peak)[2]) {
            k++;
        }
        return (k - peak) * 20;
    }

    private static int number(byte[] f, int from, int count) {
        int v = 0;
        for (int i = from; i < from + count && i < f.length - 1; i++) {
            v = v * 10 + (f[i] - '0');
        }
        return v;
    }

    private static String digits(int v, int width) {
        int max = (int) Math.pow(10, width) - 1;
        String s = String.valueOf(Math.max(0, Math.min(max, v)));
        return "0".repeat(width - s.length()) + s;
    }

    private static String hex(byte[] f) {
        StringBuilder sb = new StringBuilder();
        for (byte b : f) {
            sb.append(String.format("%02X", b));
        }
        return sb.toString();
    }

    private static void log(String message) {
        System.out.println("[device " + mac() + "] " + message);
    }
}
