/*
 * Builds the ASCII command frames for the connected device and passes them to BleUtils or directly
 * to BleConnectManager. Every frame starts with byte 0x02 and ends with 0x03, has a command byte
 * at index 1, and writes numbers as ASCII digits by adding 0x30 to each decimal digit. sTypeId
 * holds the last mode given to sendSwitchMode, so sendSwitchProject can resend it before its own
 * frame. Some senders repeat a frame three times, and sendCustomParamCommand chooses between a
 * 16-byte and an 18-byte parameter layout based on the device type stored in MMKV.
 */
package com.selviro.ysframework.other;

import android.text.TextUtils;

import com.blankj.utilcode.util.ConvertUtils;
import com.blankj.utilcode.util.LogUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.selviro.ysframework.bean.PeriodParamBean;
import com.selviro.ysframework.ble.BleConnectManager;
import com.selviro.ysframework.utils.MMKVTools;

/**
 * Holds only static senders; the private constructor prevents instances.
 */
public final class CommandUtils {

    /**
     * Last mode id sent; it is null until sendSwitchMode first runs and is never empty afterwards,
     * because empty input becomes "0".
     */
    private static String sTypeId = null;

    private CommandUtils() {
    }

    // 切换种类共通值
    public static void sendSwitchMode(String typeId) {
        // Null or empty input falls back to "0"; any other non-numeric text makes parseInt throw
        // NumberFormatException.
        if (TextUtils.isEmpty(typeId)) {
            typeId = "0";
        }

        sTypeId = typeId;

        // 切换项目模式
        int code = Integer.parseInt(sTypeId);
        // The frame itself is built by the utils-package CommandUtils, a different class with the
        // same simple name.
        com.selviro.ysframework.utils.CommandUtils.switchMode(code);
    }

    // 切换项目
    public static void sendSwitchProject(int typeId, int methodCount, int strength) {
        // A typeId of zero or below becomes 4. Each value turns into one ASCII digit byte: typeId
        // 2, methodCount 3 and strength 45 give '2','3','4','5'. Strength keeps only its tens and
        // units digits, so 145 also gives '4','5', and typeId or methodCount above 9 falls outside
        // '0' to '9'.
        int datas = typeId;
        if (datas <= 0) {
            datas = 4;
        }
        byte[] bytes = new byte[7];
        bytes[0] = 0x02;
        bytes[1] = 0x46;
        bytes[2] = (byte) (datas + 0x30);
        bytes[3] = (byte) (methodCount + 0x30);
        datas = (strength / 10 % 10) + 0x30;
        bytes[4] = (byte) datas;
        bytes[5] = (byte) ((strength % 10) + 0x30);
        bytes[6] = 0x03;

        int interval = 50;
        // The last mode is resent first, or "0" if none was set, and then the project frame is
        // sent three times.
        sendSwitchMode(sTypeId);
        BleUtils.getInstance().sendCommand(bytes, interval);
        BleUtils.getInstance().sendCommand(bytes, interval);
        BleUtils.getInstance().sendCommand(bytes, interval);
    }

    /**
     * 切换项目类型，未知类型不发送
     *
     * @param currentTimeId 项目编号
     */
    public static void sendSwitchTypeProject(String currentTimeId) {
        byte[] bytes = new byte[4];
        bytes[0] = 0x02;
        bytes[1] = 0x51;
        bytes[bytes.length - 1] = 0x03;
        // Known ids map to one ASCII digit in bytes[2], and several ids share a digit. Any other
        // id leaves bytes[2] at 0, which the check below uses to skip sending; a null id makes the
        // string switch throw NullPointerException.
        switch (currentTimeId) {
            case "1001":
                bytes[2] = '1';
                break;
            case "1002":
                bytes[2] = '7';
                break;
            case "1101":
            case "1102":
                bytes[2] = '5';
                break;
            case "3101":
            case "3105":
            case "3106":
            case "3107":
            case "3108":
            case "3109":
                bytes[2] = '0';
                break;
            case "3201":
            case "3202":
            case "3203":
            case "3204":
            case "55555":
                bytes[2] = '2';
                break;
            case "3301":
            case "3302":
                bytes[2] = '4';
                break;
            case "3401":
                bytes[2] = '3';
                break;
            case "3501":
            case "3505":
            case "3506":
            case "3507":
            case "3508":
            case "3509":
                bytes[2] = '8';
                break;
            default:
                bytes[2] = 0;
                break;
        }
        if (bytes[2] != 0) {
            // Sent three times directly to BleConnectManager, without going through
            // BleUtils.sendCommand.
            BleConnectManager.INSTANCE.sendCommand(bytes);
            BleConnectManager.INSTANCE.sendCommand(bytes);
            BleConnectManager.INSTANCE.sendCommand(bytes);
        }
    }


    /**
     * @param channel 通道
     * @param isAdd   加或减
     */
    public static void sendStrength(int channel, boolean isAdd) {
        byte[] bytes = new byte[5];
        bytes[0] = 0x02;
        bytes[1] = 0x43;
        // Only channel 0–9 gives an ASCII digit. bytes[3] is '1' when isAdd is true and '0'
        // otherwise.
        bytes[2] = (byte) (channel + 0x30);
        bytes[3] = (byte) (isAdd ? 0x31 : 0x30);
        bytes[4] = 0x03;
        BleUtils.getInstance().sendCommand(bytes);
    }

    /**
     * 左侧，右侧时间增加
     *
     * @param isLeft 左右
     * @param time   秒数，不足一分钟按一分钟计
     */
    public static void sendTime(int isLeft, int time) {
        // A time that is not a whole number of minutes gets 60 added, so integer division rounds
        // it up: 90 s becomes 150 s, which is 2 minutes, while 120 s stays at 2 minutes. Zero
        // sends nothing.
        int remainder = time % 60 == 0 ? 0 : 60;
        time += remainder;
        if (time == 0) {
            return;
        }
        byte[] bytes = new byte[6];
        bytes[0] = 0x02;
        bytes[1] = 0x44;
        // isLeft is added to 0x30, so 0 and 1 give '0' and '1'.
        bytes[2] = (byte) (0x30 + isLeft);
        // Minutes go out as tens then units: 2 minutes gives '0','2'. The tens byte has no modulo,
        // so it is a digit only below 100 minutes.
        bytes[3] = (byte) (0x30 + (time / 60) / 10);
        bytes[4] = (byte) (0x30 + ((time / 60) % 10));
        bytes[5] = 0x03;

        BleUtils.getInstance().sendCommand(bytes);
    }

    /**
     * 启动，停止
     *
     * @param type     左侧和右侧
     * @param hooknail 是否启动
     */
    public static void sendDrillStatus(int type, boolean hooknail) {
        byte[] bytes2 = new byte[5];

        bytes2[0] = 0x02;
        bytes2[1] = 0x45;
        bytes2[2] = (byte) (0x30 + type);
        // hooknail true gives '1' and false gives '0'; type is added to 0x30 like the other side
        // indexes.
        int st = (hooknail ? 1 : 0);
        bytes2[3] = (byte) (0x30 + st);
        bytes2[4] = 0x03;
        if (!hooknail) { // 当停止时，清空指令。避免打开后有开关数据重复发送。
            BleConnectManager.INSTANCE.clearCommand();
        }
        BleUtils.getInstance().sendCommand(bytes2);
    }


    // 排气
    public static void sendDischarge(boolean status) {
        // status true puts '1' at index 2 and false puts '0'.
        byte[] commandSend = {0x02, 0x58, (byte) (status ? 0x31 : 0x30), 0x03};
        BleUtils.getInstance().sendCommand(commandSend);
    }

    /**
     * 本地压缩波形
     */
    public static void sendAmplitude(int ampilitudeValue, int ampilitudeMax) {
        byte[] bytes = new byte[8];
        bytes[0] = 0x02;
        bytes[1] = 0x55;
        // Index 2 is '1' only when ampilitudeValue is 1 and '2' for any other value; the max is
        // written as four digits, so 1250 gives '1','2','5','0', and only its last four digits are
        // kept.
        bytes[2] = (byte) (ampilitudeValue == 1 ? 0x31 : 0x32);
        bytes[3] = (byte) ((ampilitudeMax / 1000 % 10) + 0x30);
        bytes[4] = (byte) ((ampilitudeMax / 100 % 10) + 0x30);
        bytes[5] = (byte) ((ampilitudeMax / 10 % 10) + 0x30);
        bytes[6] = (byte) ((ampilitudeMax % 10) + 0x30);
        bytes[7] = 0x03;
        BleUtils.getInstance().sendCommand(bytes);
    }

    /**
     * 发送自定义参数指令
     *
     * @param cycle      循环数
     * @param freq       频率
     * @param pulsewidth 脉宽
     * @param uptime     上升时间
     * @param ontime     开通时间
     * @param offtime    关断时间
     */
    public static void sendCustomParamCommand(int cycle, int freq, int pulsewidth, float uptime, int ontime, int offtime) {
        LogUtils.e("参数：" + "freq=" + freq + "，pulsewidth=" + pulsewidth + "，uptime=" + uptime + "，ontime=" + ontime + "，offtime=" + offtime);
        // A cycle of zero or below is sent as 1; a null or empty stored device type sends nothing
        // at all.
        if (cycle <= 0) {
            cycle = 1;
        }
        String type = MMKVTools.INSTANCE.getDeviceType();
        if (type == null || TextUtils.isEmpty(type)) {
            LogUtils.e("类型为空");
            return;
        }
        // These device types get the 18-byte layout with wider pulse-width and uptime fields;
        // every other type gets the 16-byte layout.
        switch (type) {
            case "G":
            case "H":
            case "Q":
            case "`":
            case "a":
            case "c":
            case "d":
            case "e":
            case "f":
                LogUtils.d("高字节写入");
                getDrillCustom2(cycle, freq, pulsewidth, uptime, ontime, offtime);
                break;
            default:
                LogUtils.d("低字节写入");
                getDrillCustom(cycle, freq, pulsewidth, uptime, ontime, offtime);
                break;
        }
    }

    /**
     * 发送自定义参数指令
     *
     * @param cycle      循环数
     * @param freq       频率
     * @param pulsewidth 脉宽
     * @param uptime     上升时间
     * @param ontime     开通时间
     * @param offtime    关断时间
     */
    public static void getDrillCustom(int cycle, int freq, int pulsewidth, float uptime, int ontime, int offtime) {
        // Cycle takes two digits, freq three, and pulsewidth only its hundreds and tens digits, so
        // 250 gives '2','5'. Uptime takes one whole digit and one tenth digit, so 2.5 gives
        // '2','5'; ontime and offtime take two digits each.
        byte[] bytes = new byte[16];
        bytes[0] = 0x02;
        bytes[1] = 0x53;
        bytes[2] = (byte) (0x30 + cycle / 10 % 10);
        bytes[3] = (byte) (0x30 + cycle % 10);
        bytes[4] = (byte) (0x30 + freq / 100 % 10);
        bytes[5] = (byte) (0x30 + freq / 10 % 10);
        bytes[6] = (byte) (0x30 + freq % 10);
        bytes[7] = (byte) (0x30 + pulsewidth / 100 % 10);
        bytes[8] = (byte) (0x30 + pulsewidth / 10 % 10);
        bytes[9] = (byte) (0x30 + (int) uptime % 10);
        bytes[10] = (byte) (0x30 + (int) (uptime * 10 % 10));
        bytes[11] = (byte) (0x30 + ontime / 10 % 10);
        bytes[12] = (byte) (0x30 + ontime % 10);
        bytes[13] = (byte) (0x30 + offtime / 10 % 10);
        bytes[14] = (byte) (0x30 + offtime % 10);
        bytes[15] = 0x03;
        BleUtils.getInstance().sendCommand(bytes);
    }


    // 脉宽和上升时间多占一位的格式
    private static void getDrillCustom2(int cycle, int freq, int pulsewidth, float uptime, int ontime, int offtime) {
        // Pulsewidth takes its thousands, hundreds and tens digits, so 1250 gives '1','2','5';
        // uptime takes tens, units and tenths, so 12.5 gives '1','2','5'. The other fields match
        // the 16-byte layout.
        byte[] bytes = new byte[18];
        bytes[0] = 0x02;
        bytes[1] = 0x53;
        bytes[2] = (byte) (0x30 + cycle / 10 % 10);
        bytes[3] = (byte) (0x30 + cycle % 10);
        bytes[4] = (byte) (0x30 + freq / 100 % 10);
        bytes[5] = (byte) (0x30 + freq / 10 % 10);
        bytes[6] = (byte) (0x30 + freq % 10);
        bytes[7] = (byte) (0x30 + pulsewidth / 1000 % 10);
        bytes[8] = (byte) (0x30 + pulsewidth / 100 % 10);
        bytes[9] = (byte) (0x30 + pulsewidth / 10 % 10);
        bytes[10] = (byte) (0x30 + (int) uptime / 10 % 10);
        bytes[11] = (byte) (0x30 + (int) uptime % 10);
        bytes[12] = (byte) (0x30 + (int) (uptime * 10) % 10);
        bytes[13] = (byte) (0x30 + ontime / 10 % 10);
        bytes[14] = (byte) (0x30 + ontime % 10);
        bytes[15] = (byte) (0x30 + offtime / 10 % 10);
        bytes[16] = (byte) (0x30 + offtime % 10);
        bytes[17] = 0x03;
        BleUtils.getInstance().sendCommand(bytes);
    }

    /**
     * 放气
     */
    public static void releaseAir() {
        // Fixed frame with no parameters: command 0x41 followed by '0','1'.
        byte[] bytes = new byte[5];
        bytes[0] = 0x02;
        bytes[1] = 0x41;
        bytes[2] = 0x30;
        bytes[3] = 0x31;
        bytes[4] = 0x03;

        BleUtils.getInstance().sendCommand(bytes);
    }

    public static void sendPeriodDrillSwitchProject(int strength) {
        // Strength 7 selects project type 7 and any other strength selects type 6, always with
        // method count 0; as in sendSwitchProject, only the last two digits of strength are sent.
        sendSwitchProject(strength == 7 ? 7 : 6, 0, strength);
    }

    /**
     * True only for stored device types "d", "e" or "f"; a null or empty type gives false.
     */
    private static boolean isPfDev() {
        if (TextUtils.isEmpty(MMKVTools.INSTANCE.getDeviceType())) {
            return false;
        }
        String deviceType = MMKVTools.INSTANCE.getDeviceType();
        return (
                String.valueOf('d').equals(deviceType)
                        || String.valueOf('e').equals(deviceType)
                        || String.valueOf('f').equals(deviceType)
        );
    }


    /**
     * 脉冲疼痛仪
     * 查询疼痛仪某一组参数，代码：P1->P7
     */
    public static void sendQueryTjyParam(String code) {
        int index = 0;
        // Maps "P1" to "P7" onto 1 to 7; any other code leaves index at 0 so nothing is sent, and
        // a null code throws from the string switch. Nothing is sent either while BleUtils reports
        // no connection.
        switch (code) {
            case "P1":
                index = 1;
                break;
            case "P2":
                index = 2;
                break;
            case "P3":
                index = 3;
                break;
            case "P4":
                index = 4;
                break;
            case "P5":
                index = 5;
                break;
            case "P6":
                index = 6;
                break;
            case "P7":
                index = 7;
        }
        if (index == 0) {
            LogUtils.e("类型有误");
            return;
        }
        if (!BleUtils.getInstance().isConnected()) {
            LogUtils.e("设备未连接");
            return;
        }
        // The index goes into the last payload byte as an ASCII digit, so "P3" gives '3'.
        byte[] commandBytes = {0x02, 0x53, 0x30, 0x30, 0x30, (byte) (index + 0x30), 0x03};
        BleUtils.getInstance().sendCommand(commandBytes);
    }

    public static void sendTjyCustomParam(PeriodParamBean paramBean) {
        if (paramBean == null) {
            ToastUtils.showShort("自定义参数为空");
            return;
        }
        LogUtils.d("痛经仪参数：", paramBean);
        // 20-byte frame whose payload starts with the fixed digits '1','1','0','1'.
        byte[] bytes = new byte[20];
        bytes[0] = 0x02;
        bytes[1] = 0x53;
        bytes[2] = 0x30 + 1;
        bytes[3] = 0x30 + 1;
        bytes[4] = 0x30 + 0;
        bytes[5] = 0x30 + 1;
        // 通道类型，未知类型保持为0
        switch (paramBean.funType) {
            case 0:
                bytes[6] = 0x30 + 0;
                break;
            case 1:
                bytes[6] = 0x30 + 1;
                break;
            case 2:
                bytes[6] = 0x30 + 2;
                break;
            case 3:
                bytes[6] = 0x30 + 3;
                break;
        }
        // 输出波形
        bytes[7] = (byte) (0x30 + (paramBean.squareType == 0 ? 0 : 1));
        // 基频频率
        bytes[8] = (byte) (0x30 + paramBean.frequency / 1000 % 10);
        bytes[9] = (byte) (0x30 + paramBean.frequency / 100 % 10);
        // Frequency is written as four digits, so 1000 gives '1','0','0','0'; above, squareType 0
        // gives '0' and any other value '1'.
        bytes[10] = (byte) (0x30 + paramBean.frequency / 10 % 10);
        bytes[11] = (byte) (0x30 + paramBean.frequency % 10);
        // 基频脉宽
        bytes[12] = (byte) (0x30 + paramBean.pulseWidth / 10 % 10);
        // Pulse width keeps two digits, so 60 gives '6','0'; the wave time that follows keeps only
        // its units digit.
        bytes[13] = (byte) (0x30 + paramBean.pulseWidth % 10);
        // 波形时间
        bytes[14] = (byte) (0x30 + paramBean.waveTime % 10);
        // 工作时间
        bytes[15] = (byte) (0x30 + paramBean.runTime / 10 % 10);
        // Run time and rest time each keep two digits, so 5 gives '0','5'.
        bytes[16] = (byte) (0x30 + paramBean.runTime % 10);
        // 间歇时间
        bytes[17] = (byte) (0x30 + paramBean.restTime / 10 % 10);
        bytes[18] = (byte) (0x30 + paramBean.restTime % 10);
        // 结束
        bytes[19] = 0x03;
        // The frame is logged as hex before sending so the exact bytes can be checked.
        LogUtils.e("痛经仪自定义参数：" + ConvertUtils.bytes2HexString(bytes));
        BleUtils.getInstance().sendCommand(bytes);
    }
}
