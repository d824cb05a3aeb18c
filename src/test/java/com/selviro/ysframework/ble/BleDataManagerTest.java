/*
 * Feeds hand-built frames to BleDataManager.INSTANCE.analysis and checks the MessageEvent that it
 * posts on the default EventBus for each frame: its type code and its parsed number. The test
 * object subscribes before each test and unsubscribes after, collecting events in a list. It
 * checks four things: a three-digit lease count, a short lease frame that posts nothing, value
 * frames told apart by a kind digit, and a one-digit volume.
 */
package com.selviro.ysframework.ble;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.selviro.ysframework.other.event.MessageEvent;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

/** The device frames (0x02, type letter, ASCII digits, 0x03) that BleDataManager turns into events. */
@RunWith(RobolectricTestRunner.class)
public class BleDataManagerTest {

    private final List<MessageEvent> events = new ArrayList<>();

    @Subscribe
    public void onMessageEvent(MessageEvent event) {
        events.add(event);
    }

    @Before
    public void register() {
        EventBus.getDefault().register(this);
    }

    @After
    public void unregister() {
        EventBus.getDefault().unregister(this);
    }

    /**
     * The body's characters are copied as single bytes between the start and end markers. For
     * example, "K042" becomes six bytes: 0x02, K, 0, 4, 2, 0x03.
     */
    private static byte[] frame(String body) {
        byte[] bytes = new byte[body.length() + 2];
        bytes[0] = 0x02;
        for (int i = 0; i < body.length(); i++) {
            bytes[i + 1] = (byte) body.charAt(i);
        }
        bytes[bytes.length - 1] = 0x03;
        return bytes;
    }

    private MessageEvent only() {
        // only() requires that exactly one event was posted before it returns that event.
        assertEquals(1, events.size());
        return events.get(0);
    }

    @Test
    public void leaseCountIsThreeDigits() {
        // The three digits "042" are read as the number 42.
        BleDataManager.INSTANCE.analysis(frame("K042"));
        assertEquals(1010, only().type);
        assertEquals(42, only().data);
    }

    @Test
    public void shortLeaseFrameIsIgnored() {
        // This frame carries a single digit where the lease frame above has three, and no event is
        // posted.
        BleDataManager.INSTANCE.analysis(new byte[]{0x02, 0x4B, '4', 0x03});
        assertTrue(events.isEmpty());
    }

    @Test
    public void valueFrameIsDispatchedByItsKind() {
        // The digit after Y picks the event type (0 → 2004, 1 → 2008, 2 → 2009), and the next four
        // digits are the value. For example, "Y10456" gives type 2008 with 456.
        BleDataManager.INSTANCE.analysis(frame("Y00123"));
        BleDataManager.INSTANCE.analysis(frame("Y10456"));
        BleDataManager.INSTANCE.analysis(frame("Y29999"));
        assertEquals(3, events.size());
        assertEquals(2004, events.get(0).type);
        assertEquals(123, events.get(0).data);
        assertEquals(2008, events.get(1).type);
        assertEquals(456, events.get(1).data);
        assertEquals(2009, events.get(2).type);
        assertEquals(9999, events.get(2).data);
    }

    @Test
    public void volumeIsOneDigit() {
        // The single digit after L is the value: "L7" gives type 1009 with 7.
        BleDataManager.INSTANCE.analysis(frame("L7"));
        assertEquals(1009, only().type);
        assertEquals(7, only().data);
    }
}
