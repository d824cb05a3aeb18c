/*
 * Holds the app's shared constants (key strings, code tables, numeric ids, fixed command byte
 * arrays) and, in KfqDrill, builds KfqDrillParam training plans. getStageParam, getFreeParam and
 * getSceneParam each create a new KfqDrillParam, stamp its drill type, code and kind, and fill an
 * ordered list of KfqDrillParam.Command steps whose timings come from switches on the stage, day
 * or project code. The builders share no state and need no call order. The only other logic,
 * checkNoSupportFunction, reads a fixed flag and shows a toast.
 */
package com.selviro.ysframework.app;

import com.blankj.utilcode.util.ResourceUtils;
import com.blankj.utilcode.util.StringUtils;
import com.hjq.toast.ToastUtils;
import com.selviro.ysframework.R;
import com.selviro.ysframework.bean.KfqDrillParam;
import com.selviro.ysframework.other.AppConfig;

import java.util.ArrayList;
import java.util.List;

/**
 * 常量类
 */
public class AppConstant {


    //-----接口---常量---------------------------------------

    public static final String WEB_SOCKET = "wss://api.example:8085/mmk/api/websocket/";


    public static final boolean isShowLittleHelper = false;//小助手

    /**
     * Both flags are static final booleans set from constants, so Java treats them as compile-time
     * constants. Classes that read them get the value copied in, and changing one means rebuilding
     * every class that uses it.
     */
    public static final boolean isOpenNoSupportFunction = false;//--暂未开发功能，默认关闭


    /**
     * 无法使用功能
     */
    public static boolean checkNoSupportFunction() {
        // With the flag on, the method returns true and shows nothing. With
        // isOpenNoSupportFunction false as declared, every call shows the no_support toast and
        // returns false, so a caller can write if (!checkNoSupportFunction()) return; to stop
        // before a feature that is off.
        if (isOpenNoSupportFunction) return true;
        ToastUtils.show(R.string.no_support);
        return false;
    }

    /**
     * Groups fixed command frames as byte arrays, split into the PDJXL and JQZT sets. Every array
     * shown begins with 0x02 and ends with 0x03, and lengths vary from four to seven bytes, so a
     * sender must use the whole array as given.
     */
    public static class Command {
        public static class PDJXL {
            public static byte[] STOPCommand = new byte[]{0x02, 0x45, 0x30, 0x30, 0x03};
            public static byte[] STAGESTOP = new byte[]{0x02, 0x34, 0x35, 0x30, 0x30, 0x03};
            public static byte[] AIRTOFIVE = new byte[]{0x02, 0x47, 0x30, 0x35, 0x30, 0x03};
            public static byte[] GBQFCommand = new byte[]{0x02, 0x41, 0x30, 0x31, 0x03};
            /**
             * EVALUATION_35 and EVALUATION_50 share their first four bytes and differ only in the
             * two bytes before the closing 0x03.
             */
            public static byte[] EVALUATION_35 = new byte[]{0x02, 0x50, 0x31, 0x30, 0x33, 0x35, 0x03};//3.5kpa评估
            public static byte[] EVALUATION_50 = new byte[]{0x02, 0x50, 0x31, 0x30, 0x35, 0x30, 0x03};//5kpa评估

            /**
             * REST through ASSESS_FINNISH are four-byte frames with the same first two bytes; only
             * the third byte changes between them.
             */
            public static byte[] REST = new byte[]{0x02, 0x50, 0x30, 0x03};
            public static byte[] SHRINK = new byte[]{0x02, 0x50, 0x32, 0x03};//收缩
            public static byte[] FIBER_II = new byte[]{0x02, 0x50, 0x33, 0x03};//Ⅱ型纤维
            public static byte[] FIBER_I = new byte[]{0x02, 0x50, 0x34, 0x03};//Ⅰ型纤维
            public static byte[] ASSESS_FINNISH = new byte[]{0x02, 0x50, 0x35, 0x03};//评估完成

            /**
             * The three JD_ frames have the same four-byte shape as the REST group but a different
             * second byte, so the two groups never match each other.
             */
            public static byte[] JD_ONE_PDJPG = new byte[]{0x02, 0x4F, 0x30, 0x03};
            public static byte[] JD_PDJPG_READ_REPORT = new byte[]{0x02, 0x4F, 0x39, 0x03};//读取报告
            public static byte[] JD_THREE_PDJPG = new byte[]{0x02, 0x4F, 0x31, 0x03};
        }

        public static final class JQZT {
            /**
             * The three heating levels differ only in their fourth byte; the other four bytes are
             * the same across TEPIDITY_CLOSE, TEPIDITY_LOW and TEPIDITY_HEIGHT.
             */
            public static byte[] TEPIDITY_CLOSE = new byte[]{0x02, 0x43, 0x37, 0x30, 0x03};//加热关闭 C70
            public static byte[] TEPIDITY_LOW = new byte[]{0x02, 0x43, 0x37, 0x31, 0x03};//加热低档 C71
            public static byte[] TEPIDITY_HEIGHT = new byte[]{0x02, 0x43, 0x37, 0x32, 0x03};//加热高档 C72
        }
    }


    public static final String TOKEN = "token";
    public static final int STRESS_MAX = 150;
    public static final int STRENGTH_MAX = 100;
    public static final int DEFAULT_SCREEN_DURATION = 60;//默认期望持续时间 1Min
    public static final int START_DRILL_WAIT_TIME = 5;

    public static final int YLPDJPG_DURATION = 69;
    public static final int JDPDJPG_DURATION_1 = 80;
    public static final int JDPDJPG_DURATION_3 = 180;

    public static final int CHART_POINT_COUNT = 5;


    /**
     * Plain string keys: the writer and the reader of a value must use the same constant. DATA,
     * DATA2 and DATA3 are three separate keys, not one key holding several values.
     */
    public static class IntentKey {
        public static final String TITLE = "title";
        public static final String CODE = "code";
        public static final String PASSWORD = "password";
        public static final String PHONE = "phone";
        public static final String NAME = "name";
        public static final String CONTENT = "content";
        public static final String TYPE = "type";
        public static final String DATA = "data";
        public static final String DATA2 = "data2";
        public static final String DATA3 = "data3";
        public static final String ID = "id";
        public static final String INDEX = "index";
    }


    /**
     * Lookups match on the value string, not on the field name. Changing a value therefore makes
     * anything written under the old string unreachable through this key, even though the field
     * name stays the same.
     */
    public static class SPKey {
        public static final String DEVICE_PARAM = "device_param";
        public static final String IS_AGREE_PRIVACY = "isAgreePrivacy";
        public static final String IS_SHOW_FIRST_START_GUIDE = "is_show_first_start_guide";

        public static final String IS_FLOATING_WINDOW = "isFloatingWindow";//悬浮窗是否开启标志
        public static final String LOGIN_PHONE = "loginPhone";
        public static final String USER_INFO = "userInfo";
        public static final String GESTURE_LOCK_PASSWORD = "LockPassword";
        public static final String IS_LITTLE_HELPER = "isLittleHelper";


        public static final String DEVICE_VERSION = "deviceVersion";
        public static final String DEVICE_NAME_MAP = "deviceNameMap";
        public static final String LAST_CONNECT_DEVICE_MAC = "lastConnectDeviceMac";//最后一次连接设备的Mac
        public static final String GAME_SETTING = "gameSetting";
        public static final String IS_LOCK = "islock";

        /**
         * KFQ_USERID and TJY_USERID are distinct keys, so the two user ids are held apart and one
         * never overwrites the other.
         */
        public static final String KFQ_USERID = "kfq_userid";
        public static final String TJY_USERID = "tjy_userid";


        //-----引导页使用缓存---------------------------------------
        //首页
        public static final String GUIDE_HOME_TAB_MMK = "guide_home_tab_mmk";
        /**
         * Each guide step has its own key, and the values of all GUIDE_ keys are distinct. Marking
         * one step as seen therefore never marks another.
         */
        public static final String GUIDE_HOME_TAB_RECORD = "guide_home_tab_record";
        public static final String GUIDE_HOME_TAB_ME = "guide_home_tab_me";
        public static final String GUIDE_HOME_BLE_CONNECT = "guide_home_ble_connect";
        //我的设置页面
        public static final String GUIDE_ME_SETTING = "guide_me_setting";
        public static final String GUIDE_ME_SETTING_FLOATING_WINDOW = "guide_me_setting_floating_window";
        //恢复康复训练的开始界面
        public static final String GUIDE_DRILL_ENTER_XBKF = "guide_drill_enter_xbkf";
        public static final String GUIDE_DRILL_ENTER_PDJKF = "guide_drill_enter_pdjkf";
        public static final String GUIDE_DRILL_ENTER_PDJXL = "guide_drill_enter_pdjxl";
        public static final String GUIDE_DRILL_ENTER_FBKF = "guide_drill_enter_fbkf";
        //恢复康复训练中界面
        public static final String GUIDE_RECOVERY_DRILL_XBKF_START = "guide_recovery_drill_xbkf_start";
        public static final String GUIDE_RECOVERY_DRILL_PDJKF_START = "guide_recovery_drill_pdjkf_start";
        public static final String GUIDE_RECOVERY_DRILL_FBKF_START = "guide_recovery_drill_fbkf_start";

        public static final String GUIDE_RECOVERY_DRILL_XBKF_STRENGTH = "guide_recovery_drill_xbkf_strength";
        public static final String GUIDE_RECOVERY_DRILL_PDJKF_STRENGTH = "guide_recovery_drill_pdjkf_strength";
        public static final String GUIDE_RECOVERY_DRILL_FBKF_STRENGTH = "guide_recovery_drill_fbkf_strength";

        /**
         * Unlike the other guide keys, the three _TIME values are upper-case and equal to their
         * field names. String matching is case-sensitive, so they must be used exactly as written.
         */
        public static final String GUIDE_RECOVERY_DRILL_XBKF_TIME = "GUIDE_RECOVERY_DRILL_XBKF_TIME";
        public static final String GUIDE_RECOVERY_DRILL_PDJKF_TIME = "GUIDE_RECOVERY_DRILL_PDJKF_TIME";
        public static final String GUIDE_RECOVERY_DRILL_FBKF_TIME = "GUIDE_RECOVERY_DRILL_FBKF_TIME";
    }


    public static class Config {
        public static final String SERVICE_PHONE = "4000000000";

    }


    /**
     * 项目类型
     */

    public static class ProjectKind {
        /**
         * These are the outer ProjectKind values. Inside KfqDrill the short name ProjectKind
         * refers to KfqDrill.ProjectKind instead, which has different constants.
         */
        public static final String DRILL = "BAPJKDTN";//训练
        public static final String EVALUATE = "BAPJKDSS";//评估
    }

    /**
     * Codes are compared as strings, so the int 3001 or a padded "3001 " never matches "3001". The
     * 35xx codes mirror the 31xx YLSWFKXL codes with the same last two digits; for example,
     * YLSWFKXL_SHARK is 3103 and YLSWFKXL_SHARK2 is 3503.
     */
    public static class DrillType {
        public static final String YLPDJPG = "1001";
        public static final String YLPDJPG2 = "1002";
        public static final String JDCFXL = "3401";
        public static final String JDPDJPG_1 = "1101";
        public static final String JDPDJPG_3 = "1102";

        public static final String YLSWFKXL_BEAR = "3104";
        public static final String YLSWFKXL_FAST = "3105";
        public static final String YLSWFKXL_FAST_SLOW = "3107";
        public static final String YLSWFKXL_PNXL_HEIGHT = "3109";
        public static final String YLSWFKXL_PNXL_LOW = "3108";
        public static final String YLSWFKXL_SHARK = "3103";
        public static final String YLSWFKXL_SLOW = "3106";
        public static final String YLSWFKXL_STAGE = "3101";

        public static final String YLSWFKXL_BEAR2 = "3504";
        public static final String YLSWFKXL_FAST2 = "3505";
        public static final String YLSWFKXL_FAST_SLOW2 = "3507";
        public static final String YLSWFKXL_PNXL_HEIGHT2 = "3509";
        public static final String YLSWFKXL_PNXL_LOW2 = "3508";
        public static final String YLSWFKXL_SHARK2 = "3503";
        public static final String YLSWFKXL_SLOW2 = "3506";
        public static final String YLSWFKXL_STAGE2 = "3501";


        /**
         * The five-digit codes made of one repeated digit (11111 to 99999 below) have a different
         * length from the four-digit item codes. The two forms can never be equal.
         */
        public static final String JDSWFKXL = "55555";
        public static final String JDSWFKXL_BEAR = "3206";
        public static final String JDSWFKXL_FAST = "3201";
        public static final String JDSWFKXL_FAST_SLOW = "3203";
        public static final String JDSWFKXL_HEIGHT_STAGE = "3204";
        public static final String JDSWFKXL_SHARK = "3205";
        public static final String JDSWFKXL_SLOW = "3202";


        public static final String KFQXL = "22222";
        /**
         * These three strings are the same as DrillProjectCode.PDJXL's KFQXL_STAGE, KFQXL_FREE and
         * KFQXL_SCENE and the case labels in KfqDrill.getProjectKindByCode. A change here has to
         * be made in all three places, or lookups stop matching.
         */
        public static final String KFQXL_STAGE = "3001";
        public static final String KFQXL_FREE = "3002";
        public static final String KFQXL_SCENE = "3003";


        public static final String KNXL = "66666";
        public static final String PNXL_HEIGHT_STAGE = "3302";
        public static final String PNXL_LOW_STAGE = "3301";


        public static final String BODY_RECOVERY = "88888";


        //----------------单纯的恢复功能-----------------------------------------------------------
        public static final String PDJKF = "2201";
        public static final String FBKF = "2101";//腹部康复功能
        public static final String XBKF = "2001";

        //-----------------------------------------------------------------------------
        public static final String PDJPG_YL = "44444";
        public static final String PDJPG_JD = "77777";
        public static final String PDJPG_ALL = "33333";


        /**
         * TJY_DCJ and TJY_WR are one-character codes, while TJY_230I is four digits. Like
         * PERIOD_ANALGESIA, they are still whole-string matches.
         */
        public static final String TJY_DCJ = "2";
        public static final String TJY_WR = "3";
        public static final String TJY_230I = "2301";

        public static final String PERIOD_ANALGESIA = "444";

        public static final String PELVIC_APPARATUS_TRAIN = "11111";

        public static final String PELVIC_INSTRUMENT_TRAIN = "99999";
    }


    /**
     * All seven values, 1 to 7, are distinct. PDJPG is 2, between STAGE and FAST, so the numbers
     * name types and do not give an order of steps.
     */
    public static class StressDrillType {
        public static final int PDJPG = 2;
        public static final int STAGE = 1;//分级
        public static final int FAST = 3;
        public static final int SLOW = 4;
        public static final int FAST_SLOW = 5;

        public static final int PNXL_LOW = 6;
        public static final int PNXL_HEIGHT = 7;
    }


    /**
     * FAST, SLOW and FAST_SLOW are 41, 42 and 43, the stage modes are 51 and 52, and STIMULATE is
     * 20. None repeats, so an equality check picks exactly one mode.
     */
    public static class ModeId {
        public static final int SLOW = 42;
        public static final int FAST = 41;
        public static final int STIMULATE = 20;
        public static final int FAST_SLOW = 43;
        public static final int HEIGHT_STAGE = 52;
        public static final int LOW_STAGE = 51;
    }


    /**
     * NO, LOW and HIGH rise from 0 to 2. A level can therefore be compared with < or > as well as
     * with equality.
     */
    public static class GameLevel {
        public static final int NO = 0;
        public static final int LOW = 1;
        public static final int HIGH = 2;
    }

    /**
     * Even values are the STRESS variants and odd values are the EMG variants, with SHARK at 0 and
     * 1 and BEAR at 2 and 3. value % 2 tells the kind, and value / 2 tells the game.
     */
    public static class GameType {
        public static final int SHARK_STRESS = 0;
        public static final int SHARK_EMG = 1;
        public static final int BEAR_STRESS = 2;
        public static final int BEAR_EMG = 3;
    }


    /**
     * All codes are distinct strings. PRODUCT_INTRODUCE is listed last, but its value 20 falls
     * between the 1x and the 21 to 28 groups.
     */
    public static class KnowledgeType {
        public static final String ABOUT_US = "10";//关于我们
        public static final String PRIVACY = "11";//隐私政策
        public static final String USER_AGREEMENT = "12";//用户协议

        public static final String MMK_USE_MANUAL = "21";//使用说明
        public static final String MMK_HOW_BUY = "22";//如何购买
        public static final String MMK_COMMON_PROBLEM = "23";//常见问题

        public static final String MMK_VIDEO = "24";//视频
        public static final String MMK_SCHOOL = "25";
        public static final String MMK_PDJKFY = "26";
        public static final String MMK_PDJKFQ = "27";

        public static final String BANNER_IMAGES = "28";//首页广告
        public static final String LITTLE_HELPER = "30";//小助手

        public static final String MMK_TJY = "31";

        public static final String PRODUCT_INTRODUCE = "20";//产品介绍
    }


    /**
     * 项目模式
     */
    public static class ProjectMode {
        public static final String BIPJMDPR = "BIPJMDPR";
        public static final String BIPJMDLS = "BIPJMDLS";
        public static final String BIPJMDLT = "BIPJMDLT";
    }


    /**
     * 开关
     */
    public static class Switch {
        /**
         * ON and OFF are Strings, so compare them with equals rather than ==. Any value other than
         * "1" or "0" matches neither.
         */
        public static final String ON = "1";//1为true 开
        public static final String OFF = "0";//0为false 关
    }

    /**
     * 功能
     */
    public static class Function {
        public static final String IS_VOLUME = "isVolume";
        public static final String IS_LEASE = "isLease";
    }

    /**
     * 阶段状态
     */
    public static class StageState {
        /**
         * StageState and RecordState values share the BT and FN endings but have different
         * prefixes, so a stage state never equals a record state.
         */
        public static final String BISCSTNM = "BISCSTNM";
        public static final String BISCSTBT = "BISCSTBT";
        public static final String BISCSTFN = "BISCSTFN";
    }

    /**
     * 记录状态
     */
    public static class RecordState {
        public static final String BIDRSTBT = "BIDRSTBT";
        public static final String BIDRSTFN = "BIDRSTFN";
    }


    /**
     * 盆底仪模式
     */
    public static class DrillProjectCode {
        //项目编号
        public static class PDJXL{
            /**
             * Item numbers are eighteen-digit strings. They would fit in a long, but they are kept
             * as text and matched digit for digit.
             */
            public static final String JDPDJPG_1 = "347761506470854656";
            public static final String YLPDJPG1 = "347674030309900288";
            public static final String JDPDJPG_3 = "381817549035143168";

            public static final String YLSWFKXL1 = "374944849490608128";
            /**
             * The entries ending in 2 have their own numbers and are not built from the entries
             * without the suffix.
             */
            public static final String YLSWFKXL_SHARK2 = "617310932808237056";
            public static final String YLSWFKXL_BEAR2 = "617310959563702272";
            public static final String YLSWFKXL2 = "617316025200803840";

            public static final String JDSWFKXL1 = "374946750315626496";
            public static final String JDSWFKXL_SHARK = "348115990384476160";
            public static final String JDSWFKXL_BEAR = "348116109808893952";


            public static final String YLSWFKXL_SHARK = "348115212630491136";
            public static final String YLSWFKXL_BEAR = "348115352548278272";

            public static final String YLSWFKXL_FREE = "359651502056275968";  //自由训练

            public static final String KFQXL = "374946586196705280";
            /**
             * These three short codes repeat DrillType.KFQXL_STAGE, KFQXL_FREE and KFQXL_SCENE,
             * unlike the long numbers around them.
             */
            public static final String KFQXL_STAGE = "3001";
            public static final String KFQXL_FREE = "3002";
            public static final String KFQXL_SCENE = "3003";

            public static final String JDCFXL1 = "374947006348525568";
            public static final String PNXL1 = "374947262222041088";

        }

        public static class TJY{
            /**
             * P1 to P7 are upper-case, but ZDY's value is lower-case zdy. Matching is
             * case-sensitive.
             */
            public static final String P1 = "P1";
            public static final String P2 = "P2";
            public static final String P3 = "P3";
            public static final String P4 = "P4";
            public static final String P5 = "P5";
            public static final String P6 = "P6";
            public static final String P7 = "P7";
            public static final String ZDY = "zdy";
        }
    }


    /**
     * 训练数值类型
     */
    public static class DrillValueType {
        /**
         * NULL is the int -1 used to mean no value type; it is not a Java null. STRENGTH, STRESS
         * and AMPLITUDE count up from 0.
         */
        public static final int NULL = -1;
        public static final int STRENGTH = 0;
        public static final int STRESS = 1;
        public static final int AMPLITUDE = 2;
    }


    /**
     * 康复器训练（阶段、自由、场景）参数
     */
    public static class KfqDrill {
        /**
         * Each builder below sets one of these: getStageParam sets 1, getFreeParam sets 2 and
         * getSceneParam sets 3.
         */
        public static final int DRILL_TYPE_STAGE = 1;
        public static final int DRILL_TYPE_FREE = 2;
        public static final int DRILL_TYPE_SCENE = 3;

        /**
         * 根据训练类型编号获取项目类型
         */
        public static String getProjectKindByCode(String code) {
            // Maps the KFQXL codes to the nested KfqDrill.ProjectKind; for example, "3002" returns
            // "FP". Any other code returns an empty string. A null code throws
            // NullPointerException, because Java cannot switch on a null String.
            switch (code) {
                case "3001":
                    return ProjectKind.STAGE;
                case "3002":
                    return ProjectKind.FREE;
                case "3003":
                    return ProjectKind.SCENE;
                default:
                    return "";
            }
        }

        /**
         * 阶段训练参数
         *
         * @param stage    阶段（1-6）
         * @param drillDay 当前训练天数
         */
        public static KfqDrillParam getStageParam(String projectCode, int stage, int drillDay) {
            // A new param is built on every call and nothing is cached, so callers can change the
            // result freely. The description comes from the string resource named stage_ plus the
            // stage number, such as stage_3. ballNum and stageIndex are both set to the stage.
            KfqDrillParam param = new KfqDrillParam();
            param.setDrillType(DRILL_TYPE_STAGE);
            param.setProjectdesc(StringUtils.getString(ResourceUtils.getStringIdByName("stage_" + stage)));
            param.setProjectcode(projectCode);
            param.setProjectkind(ProjectKind.STAGE);
            param.setCurrentDrillDay(drillDay);
            param.setBallNum(stage);
            param.setStageIndex(stage);
            // maxDayScore is stage * 10, and each scoreSplit below adds up to exactly that; stage
            // 4 gives 40 = 5+7+3+6+4+7+8. Stages 1 to 3 split into five parts, and stages 4 to 6
            // into seven.
            param.setMaxDayScore(stage * 10);

            int[] scoreSplit;
            switch (stage) {
                case 1:
                    scoreSplit = new int[]{2, 2, 1, 2, 3};
                    break;
                case 2:
                    scoreSplit = new int[]{4, 3, 2, 5, 6};
                    break;
                case 3:
                    scoreSplit = new int[]{4, 7, 6, 5, 8};
                    break;
                case 4:
                    scoreSplit = new int[]{5, 7, 3, 6, 4, 7, 8};
                    break;
                case 5:
                    scoreSplit = new int[]{8, 6, 4, 7, 9, 7, 9};
                    break;
                case 6:
                    scoreSplit = new int[]{10, 8, 6, 8, 7, 10, 11};
                    break;
                // A stage outside 1 to 6 gets an empty split while maxDayScore still becomes stage
                // * 10, for example 70 for stage 7.
                default:
                    scoreSplit = new int[0];
                    break;
            }
            param.setScoreSplit(scoreSplit);

            List<KfqDrillParam.Command> list = new ArrayList<>();

            //慢收缩
            KfqDrillParam.Command slowCommand = new KfqDrillParam.Command();
            // The slow hold grows with the stage and steps up after the early days. The day cutoff
            // is day 3 for stages 1 to 4 but day 5 for stage 5, so stage 5 on day 4 still gets 8.
            // Stage 6 is fixed at 10, and an unknown stage gets 0.
            int slowShrinkTime;
            switch (stage) {
                case 1:
                    slowShrinkTime = drillDay <= 3 ? 2 : 3;
                    break;
                case 2:
                    slowShrinkTime = drillDay <= 3 ? 3 : 5;
                    break;
                case 3:
                    slowShrinkTime = drillDay <= 3 ? 5 : 6;
                    break;
                case 4:
                    slowShrinkTime = drillDay <= 3 ? 6 : 8;
                    break;
                case 5:
                    slowShrinkTime = drillDay <= 5 ? 8 : 10;
                    break;
                case 6:
                    slowShrinkTime = 10;
                    break;
                default:
                    slowShrinkTime = 0;
                    break;
            }
            slowCommand.setShrinkTime(slowShrinkTime);
            int slowRelaxTime;
            // drillDay < 4 gives the same split as <= 3 for whole days. Stages 5 and 6 and any
            // stage outside 1 to 4 take a relax time of 10.
            switch (stage) {
                case 1:
                case 2:
                    slowRelaxTime = 6;
                    break;
                case 3:
                    slowRelaxTime = drillDay < 4 ? 6 : 8;
                    break;
                case 4:
                    slowRelaxTime = drillDay < 4 ? 8 : 10;
                    break;
                default:
                    slowRelaxTime = 10;
                    break;
            }
            slowCommand.setRelaxTime(slowRelaxTime);
            slowCommand.setCount(20);
            slowCommand.setCountConsumeType(CountConsumeType.SHRINK);
            list.add(slowCommand);
            // The slow block starts at offset 0. The fast and walk start times below are running
            // totals built on it, so the blocks play one after another.
            param.setStageSlowStartTime(0L);

            //快收缩
            KfqDrillParam.Command fastCommand = new KfqDrillParam.Command();
            fastCommand.setQuickShrinkTime(2);
            fastCommand.setRestTime(5);
            // The fast count is 30 from stage 4 upward, and for stage 3 only after day 3. Stages 1
            // and 2, and stage 3 on days 1 to 3, get 20. A stage below 1 gets 20, and a stage
            // above 6 gets 30.
            fastCommand.setCount(stage >= 3 && (stage != 3 || drillDay > 3) ? 30 : 20);
            fastCommand.setCountConsumeType(CountConsumeType.SHRINK);
            list.add(fastCommand);
            // The fast start equals the length of the whole slow block, (shrink + relax) * count;
            // stage 3 on day 4 gives (6 + 8) * 20 = 280. The cast to long happens before the
            // multiply, so the product is computed in long.
            param.setStageFastStartTime((long) (slowCommand.getShrinkTime() + slowCommand.getRelaxTime()) * slowCommand.getCount());

            //行走
            KfqDrillParam.Command walkCommand = new KfqDrillParam.Command();
            // One walk of 180 that uses no count. The same 180 is added again in stageWalkTime
            // below, so the two numbers must stay equal.
            walkCommand.setWalkTime(180);
            walkCommand.setCount(1);
            walkCommand.setIgnoreShowCount(1);
            walkCommand.setCountConsumeType(CountConsumeType.NONE);
            list.add(walkCommand);
            // The walk start is the fast block length plus the fast start; for stage 3 on day 4
            // that is (2 + 5) * 30 + 280 = 490.
            param.setStageWalkStartTime((long) (fastCommand.getQuickShrinkTime() + fastCommand.getRestTime())
                    * fastCommand.getCount() + param.getStageFastStartTime());

            //行走中收缩
            KfqDrillParam.Command walkShrinkCommand = new KfqDrillParam.Command();
            int walkShrinkTime;
            // The walking hold trails the slow hold by one step. Stage 3 gets 3, then 5 after day
            // 3, where the slow hold got 5, then 6.
            switch (stage) {
                case 1:
                    walkShrinkTime = 2;
                    break;
                case 2:
                    walkShrinkTime = drillDay <= 3 ? 2 : 3;
                    break;
                case 3:
                    walkShrinkTime = drillDay <= 3 ? 3 : 5;
                    break;
                case 4:
                    walkShrinkTime = drillDay <= 3 ? 5 : 6;
                    break;
                case 5:
                    walkShrinkTime = drillDay <= 3 ? 6 : 8;
                    break;
                case 6:
                    walkShrinkTime = 8;
                    break;
                default:
                    walkShrinkTime = 0;
                    break;
            }
            walkShrinkCommand.setShrinkTime(walkShrinkTime);
            int walkRestTime;
            // Stage 4 rests 8 on every day, while stage 5 switches to 10 only from day 6, a later
            // cutoff than the other stages use.
            switch (stage) {
                case 1:
                case 2:
                    walkRestTime = 6;
                    break;
                case 3:
                    walkRestTime = drillDay < 4 ? 6 : 8;
                    break;
                case 4:
                    walkRestTime = 8;
                    break;
                case 5:
                    walkRestTime = drillDay < 6 ? 8 : 10;
                    break;
                default:
                    walkRestTime = 10;
                    break;
            }
            walkShrinkCommand.setRestTime(walkRestTime);
            walkShrinkCommand.setCount(10);
            walkShrinkCommand.setCountConsumeType(CountConsumeType.SHRINK);
            list.add(walkShrinkCommand);
            // stageWalkTime covers the ten walking holds plus the 180 walk; stage 3 on day 4 gives
            // (5 + 8) * 10 + 180 = 310. Casting the shrink time to long makes the whole sum long.
            param.setStageWalkTime(((long) walkShrinkCommand.getShrinkTime() + walkShrinkCommand.getRestTime()) * walkShrinkCommand.getCount()
                    + 180L);
            // The list order is slow, fast, walk, then walking hold. The three start times above
            // assume this order, so reordering the list would make them wrong.
            param.setCommandList(list);
            return param;
        }

        /**
         * 自由训练参数
         */
        public static KfqDrillParam getFreeParam(String projectCode) {
            // Codes without a case, such as F6 from ProjectCode, take the default branch and leave
            // the command list, score and split unset. A null code throws NullPointerException at
            // the switch.
            KfqDrillParam param = new KfqDrillParam();
            param.setDrillType(DRILL_TYPE_FREE);
            param.setProjectdesc("自由训练");
            param.setProjectcode(projectCode);
            param.setProjectkind(ProjectKind.FREE);
            List<KfqDrillParam.Command> list = new ArrayList<>();
            switch (projectCode) {
                case "F1":
                    param.setMaxDayScore(30);
                    param.setScoreSplit(new int[]{4, 2, 4, 6, 4, 3, 7});
                    // F1 runs three rounds, each a 30-count set of 3 hold and 6 relax followed by
                    // a 15 rest step. That gives six commands, ending on a rest.
                    for (int i = 0; i < 3; i++) {
                        KfqDrillParam.Command command = new KfqDrillParam.Command();
                        command.setShrinkTime(3);
                        command.setRelaxTime(6);
                        command.setCount(30);
                        command.setCountConsumeType(CountConsumeType.SHRINK);
                        list.add(command);
                        // Rest steps use count 1, ignoreShowCount 1 and CountConsumeType.NONE,
                        // which sets them apart from the hold sets that consume counts.
                        KfqDrillParam.Command restCommand = new KfqDrillParam.Command();
                        restCommand.setMiddleRestTime(15);
                        restCommand.setCount(1);
                        restCommand.setIgnoreShowCount(1);
                        restCommand.setCountConsumeType(CountConsumeType.NONE);
                        list.add(restCommand);
                    }
                    param.setCommandList(list);
                    break;
                case "F2":
                    param.setMaxDayScore(40);
                    param.setScoreSplit(new int[]{6, 3, 6, 4, 7, 6, 8});
                    for (int i = 0; i < 3; i++) {
                        KfqDrillParam.Command command = new KfqDrillParam.Command();
                        // By round i, the hold is 6, 8, 10 and the relax is 8, 8, 10, each for 20
                        // counts.
                        command.setShrinkTime(i == 0 ? 6 : i == 1 ? 8 : 10);
                        command.setRelaxTime(i != 0 && i != 1 ? 10 : 8);
                        command.setCount(20);
                        command.setCountConsumeType(CountConsumeType.SHRINK);
                        list.add(command);
                        KfqDrillParam.Command restCommand = new KfqDrillParam.Command();
                        restCommand.setMiddleRestTime(15);
                        restCommand.setCount(1);
                        restCommand.setIgnoreShowCount(1);
                        restCommand.setCountConsumeType(CountConsumeType.NONE);
                        list.add(restCommand);
                    }
                    param.setCommandList(list);
                    break;
                case "F3":
                    param.setMaxDayScore(40);
                    param.setScoreSplit(new int[]{6, 3, 6, 4, 7, 6, 8});
                    // F3 runs only two rounds and is counted by QUICK_SHRINK_RELAX rather than
                    // SHRINK: 40 quick cycles of 2 with a rest of 8, then a pause of 20.
                    for (int i = 0; i < 2; i++) {
                        KfqDrillParam.Command command = new KfqDrillParam.Command();
                        command.setQuickShrinkRelaxTime(2);
                        command.setRestTime(8);
                        command.setCount(40);
                        command.setCountConsumeType(CountConsumeType.QUICK_SHRINK_RELAX);
                        list.add(command);
                        KfqDrillParam.Command restCommand = new KfqDrillParam.Command();
                        restCommand.setMiddleRestTime(20);
                        restCommand.setCount(1);
                        restCommand.setIgnoreShowCount(1);
                        restCommand.setCountConsumeType(CountConsumeType.NONE);
                        list.add(restCommand);
                    }
                    param.setCommandList(list);
                    break;
                case "F4":
                    param.setMaxDayScore(30);
                    param.setScoreSplit(new int[]{4, 2, 4, 6, 4, 3, 7});
                    for (int i = 0; i < 3; i++) {
                        KfqDrillParam.Command command = new KfqDrillParam.Command();
                        command.setShrinkTime(5);
                        command.setRelaxTime(10);
                        // One command carries both the slow fields (hold 5, relax 10) and the
                        // quick fields (2, rest 10) for 10 counts. Counting is still by SHRINK.
                        command.setQuickShrinkRelaxTime(2);
                        command.setRestTime(10);
                        command.setCount(10);
                        command.setCountConsumeType(CountConsumeType.SHRINK);
                        list.add(command);
                        KfqDrillParam.Command restCommand = new KfqDrillParam.Command();
                        restCommand.setMiddleRestTime(15);
                        restCommand.setCount(1);
                        restCommand.setIgnoreShowCount(1);
                        restCommand.setCountConsumeType(CountConsumeType.NONE);
                        list.add(restCommand);
                    }
                    param.setCommandList(list);
                    break;
                case "F5":
                    param.setMaxDayScore(40);
                    param.setScoreSplit(new int[]{6, 3, 6, 4, 7, 6, 8});
                    for (int i = 0; i < 3; i++) {
                        KfqDrillParam.Command command = new KfqDrillParam.Command();
                        // The hold by round is 8, 8, 10. Otherwise each round matches F4: relax
                        // 10, quick 2, rest 10, 10 counts, then a 15 rest step.
                        command.setShrinkTime(i != 0 && i != 1 ? 10 : 8);
                        command.setRelaxTime(10);
                        command.setQuickShrinkRelaxTime(2);
                        command.setRestTime(10);
                        command.setCount(10);
                        command.setCountConsumeType(CountConsumeType.SHRINK);
                        list.add(command);
                        KfqDrillParam.Command restCommand = new KfqDrillParam.Command();
                        restCommand.setMiddleRestTime(15);
                        restCommand.setCount(1);
                        restCommand.setIgnoreShowCount(1);
                        restCommand.setCountConsumeType(CountConsumeType.NONE);
                        list.add(restCommand);
                    }
                    param.setCommandList(list);
                    break;
                default:
                    break;
            }
            return param;
        }

        /**
         * 场景训练参数
         */
        public static KfqDrillParam getSceneParam(String projectCode) {
            // Like getFreeParam, an unknown code returns a param with only type, description, code
            // and kind set, and a null code throws NullPointerException.
            KfqDrillParam param = new KfqDrillParam();
            param.setDrillType(DRILL_TYPE_SCENE);
            param.setProjectdesc("场景训练");
            param.setProjectcode(projectCode);
            param.setProjectkind(ProjectKind.SCENE);
            List<KfqDrillParam.Command> list = new ArrayList<>();
            switch (projectCode) {
                case "S1":
                    param.setMaxDayScore(30);
                    param.setScoreSplit(new int[]{4, 2, 4, 6, 4, 3, 7});
                    for (int i = 0; i < 4; i++) {
                        KfqDrillParam.Command command = new KfqDrillParam.Command();
                        // Four rounds: the hold is 5, 6, 8, 10, the relax is 8, 8, 10, 10 and the
                        // count is 20, 20, 15, 10. Each round is followed by a 20 rest step,
                        // giving eight commands.
                        command.setShrinkTime(i == 0 ? 5 : i == 1 ? 6 : i == 2 ? 8 : 10);
                        command.setRelaxTime(i <= 1 ? 8 : 10);
                        command.setCount(i <= 1 ? 20 : i == 2 ? 15 : 10);
                        command.setCountConsumeType(CountConsumeType.SHRINK);
                        list.add(command);
                        KfqDrillParam.Command restCommand = new KfqDrillParam.Command();
                        restCommand.setMiddleRestTime(20);
                        restCommand.setCount(1);
                        restCommand.setIgnoreShowCount(1);
                        restCommand.setCountConsumeType(CountConsumeType.NONE);
                        list.add(restCommand);
                    }
                    param.setCommandList(list);
                    break;
                case "S2":
                    param.setMaxDayScore(30);
                    param.setScoreSplit(new int[]{4, 2, 4, 6, 4, 3, 7});
                    //调试模式下缩短训练
                    for (int i = 0; i < (AppConfig.isDebug() ? 1 : 2); i++) {
                        KfqDrillParam.Command walkCommand = new KfqDrillParam.Command();
                        boolean debug = AppConfig.isDebug();
                        int middleRestTime = 60;
                        walkCommand.setWalkTime(debug ? 10 : 60);
                        walkCommand.setCount(1);
                        walkCommand.setIgnoreShowCount(1);
                        walkCommand.setCountConsumeType(CountConsumeType.NONE);
                        list.add(walkCommand);
                        KfqDrillParam.Command shrinkCommand = new KfqDrillParam.Command();
                        // The second round holds 5 instead of 3. In debug only the first round
                        // runs, so only 3 appears.
                        shrinkCommand.setShrinkTime(i == 0 ? 3 : 5);
                        shrinkCommand.setRelaxTime(8);
                        shrinkCommand.setCount(AppConfig.isDebug() ? 1 : 30);
                        shrinkCommand.setCountConsumeType(CountConsumeType.SHRINK);
                        list.add(shrinkCommand);
                        KfqDrillParam.Command restCommand = new KfqDrillParam.Command();
                        if (AppConfig.isDebug()) {
                            middleRestTime = 5;
                        }
                        restCommand.setMiddleRestTime(middleRestTime);
                        restCommand.setCount(1);
                        restCommand.setIgnoreShowCount(1);
                        restCommand.setCountConsumeType(CountConsumeType.NONE);
                        list.add(restCommand);
                    }
                    param.setCommandList(list);
                    break;
                case "S3":
                    param.setMaxDayScore(30);
                    param.setScoreSplit(new int[]{4, 2, 4, 6, 4, 3, 7});
                    // Five rounds of 10 counts: the hold steps 2, 3, 5, 8, 10 and the relax 5, 6,
                    // 8, 10, 10, each followed by a 20 rest step.
                    for (int i = 0; i < 5; i++) {
                        KfqDrillParam.Command command = new KfqDrillParam.Command();
                        command.setShrinkTime(i == 0 ? 2 : i == 1 ? 3 : i == 2 ? 5 : i == 3 ? 8 : 10);
                        command.setRelaxTime(i == 0 ? 5 : i == 1 ? 6 : i == 2 ? 8 : 10);
                        command.setCount(10);
                        command.setCountConsumeType(CountConsumeType.SHRINK);
                        list.add(command);
                        KfqDrillParam.Command restCommand = new KfqDrillParam.Command();
                        restCommand.setMiddleRestTime(20);
                        restCommand.setCount(1);
                        restCommand.setIgnoreShowCount(1);
                        restCommand.setCountConsumeType(CountConsumeType.NONE);
                        list.add(restCommand);
                    }
                    param.setCommandList(list);
                    break;
                case "S4":
                    param.setMaxDayScore(40);
                    param.setScoreSplit(new int[]{6, 3, 6, 4, 7, 6, 8});
                    // S4 adds no rest steps, so the list holds just three commands. keepShrinkTime
                    // equals shrinkTime in each round (3, 4, 5), and the count falls 20, 15, 10.
                    for (int i = 0; i < 3; i++) {
                        KfqDrillParam.Command command = new KfqDrillParam.Command();
                        command.setShrinkTime(i == 0 ? 3 : i == 1 ? 4 : 5);
                        command.setKeepShrinkTime(i == 0 ? 3 : i == 1 ? 4 : 5);
                        command.setRelaxTime(10);
                        command.setCount(i == 0 ? 20 : i == 1 ? 15 : 10);
                        command.setCountConsumeType(CountConsumeType.SHRINK);
                        list.add(command);
                    }
                    param.setCommandList(list);
                    break;
                default:
                    break;
            }
            return param;
        }

        /**
         * 计数消耗类型
         */
        public static class CountConsumeType {
            public static final int NONE = 0;
            public static final int SHRINK = 1;
            public static final int QUICK_SHRINK_RELAX = 2;
        }

        /**
         * The F and S values match the case labels in getFreeParam and getSceneParam. F6 and the B
         * codes have no case there and fall to the default branch.
         */
        public static class ProjectCode {
            public static final String FREE_F1 = "F1";
            public static final String FREE_F2 = "F2";
            public static final String FREE_F3 = "F3";
            public static final String FREE_F4 = "F4";
            public static final String FREE_F5 = "F5";
            public static final String FREE_F6 = "F6";
            public static final String SCENE_S1 = "S1";
            public static final String SCENE_S2 = "S2";
            public static final String SCENE_S3 = "S3";
            public static final String SCENE_S4 = "S4";
            public static final String STAGE_B4 = "B4";
            public static final String STAGE_B5 = "B5";
            public static final String STAGE_B6 = "B6";
        }

        /**
         * Within KfqDrill, this nested class hides AppConstant.ProjectKind, so the short name
         * ProjectKind in the builders and in getProjectKindByCode always means BP, FP or SP here.
         */
        public static class ProjectKind {
            public static final String STAGE = "BP";
            public static final String FREE = "FP";
            public static final String SCENE = "SP";
        }
    }


}
