/*
 * Asks mmk/deviceapi/BILoadAuthDevice which features a device supports, sending the app name, the
 * device model, the stored serial and the logged-in phone. The response Bean keeps the device
 * parameters as a JSON string. getParam parses that string with Gson into TbideviceParam the first
 * time it is called and caches the result. TbideviceParam turns int flags into booleans, maps
 * numeric JSON keys to named status ints through SerializedName, and offers isShow and isSupport
 * to test those statuses. getTeasParam converts the raw TEAS map into Params objects by reflection
 * and caches that result in the same way.
 */
package com.selviro.ysframework.http.api;

import com.blankj.utilcode.util.GsonUtils;
import com.blankj.utilcode.util.LogUtils;
import com.google.gson.Gson;
import com.google.gson.annotations.SerializedName;
import com.google.gson.internal.LinkedTreeMap;
import com.hjq.http.config.IRequestApi;
import com.selviro.ysframework.other.LoginUtils;
import com.selviro.ysframework.other.MyUtils;
import com.selviro.ysframework.utils.MMKVTools;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * 获取设备支持功能
 */
public class DeviceFunctionApi implements IRequestApi {

    private final String defineid;
    private String devicemodel;
    private final String devicesoftname;
    private String deviceserialno;
    private String devicephone;

    /**
     * Only devicemodel comes from the caller. The app name, the serial and the phone are all
     * looked up here, at construction.
     */
    public DeviceFunctionApi(String devicemodel){
        this.defineid="9111";
        this.devicesoftname = MyUtils.getAppName();
        this.devicemodel=devicemodel;
        this.deviceserialno=MMKVTools.getDeviceSerial();
        this.devicephone= LoginUtils.readUserInfo().getPersonphone();
    }

    @Override
    public String getApi() {
        return "mmk/deviceapi/BILoadAuthDevice";
    }

    public static class Bean {
        public String tbideviceModel;
        public String tbideviceSerialno;
        private String tbideviceParam;
        /**
         * Cache for getParam, empty until the first call.
         */
        private TbideviceParam mParam;

        /**
         * Parses once and then returns the same object. Gson's fromJson returns null for a null
         * string, so in that case the cache stays empty and every later call parses again.
         * Malformed text throws out of this method.
         */
        public TbideviceParam getParam() {
            if (mParam == null) {
                mParam = new Gson().fromJson(tbideviceParam, TbideviceParam.class);
            }
            return mParam;
        }
    }

    public static class DeviceControlBean{
        public int isStandalone;
    }

    public static class AIRParamBean{
        public int auto;
        public int level;
        public int leak;
        public int timems;
    }

    /**
     * One TEAS setting, read from an array of the form [step, start, end, [v1, v2, ...]].
     * Positions that are missing keep 0 or an empty list.
     */
    public static class Params {
        public float step;
        public float start;
        public float end;
        public final List<Float> specific = new ArrayList<>();

    }

    /**
     * The field names must match the keys inside TEASParam, because getTeasParam looks each key up
     * by the Java field name. A renamed field here simply stops being filled and keeps its empty
     * Params.
     */
    public static class TeasParam {
        public Params freq = new Params();
        public Params ontime = new Params();
        public Params uptime = new Params();
        public Params offtime = new Params();
        public Params downtime = new Params();
        public Params pulsewidth = new Params();


    }

    public static class TbideviceParam {
        public AIRParamBean AIRParam;
        public DeviceControlBean DeviceControl;
        /**
         * Defaults to 1, so isHospital() gives true when the response leaves out this key. Gson
         * keeps the initializer because the class has a no-argument constructor.
         */
        private int isHospital = 1;//是否配对医院，默认为是

        /**
         * Here and in the flag accessors below, only the value 1 means true. A value of 0, -1 or
         * any other number gives false.
         */
        public boolean isBatter() {
            return isBattery == 1;
        }

        public boolean isHospital() {
            return isHospital == 1;
        }

        public boolean isVolume() {
            return isVolume == 1;
        }

        public boolean isHot() {
            return isHot == 1;
        }

        public boolean isProjectExplain() {
            return isProjectExplain == 1;
        }

        public boolean isLease() {
            return isLease == 1;
        }

        public boolean isInstruct() {
            return isInstruct == 1;
        }

        private int isBattery;
        private int isVolume;
        private int isHot;
        private int isProjectExplain;
        private int isLease;
        private int isInstruct;
        /**
         * Cache for getTeasParam.
         */
        private TeasParam mTeasParam;
        /**
         * Raw TEAS object as Gson produces it for an untyped JSON object: a map from key to value,
         * with nested arrays held as lists.
         */
        private LinkedTreeMap<String, Object> TEASParam;

        //获取TEAS控制数据
        public TeasParam getTeasParam() {
            // The object is built only once. Even if parsing fails partway, the same object is
            // returned afterwards, so fields set before the exception keep their values and the
            // rest stay at their empty defaults.
            if (mTeasParam == null) {
                mTeasParam = new TeasParam();
                try {
                    // When there is no TEAS data, the fresh TeasParam is cached with every Params
                    // at zero and with empty specific lists.
                    if (TEASParam == null || TEASParam.isEmpty()) {
                        return mTeasParam;
                    }
                    // Turns the map back into JSON text so that org.json can read each entry as a
                    // JSONArray.
                    JSONObject jsonObject = new JSONObject(GsonUtils.toJson(TEASParam));

                    // Goes through each declared field of TeasParam and reads the array stored
                    // under the same name.
                    for (Field field : mTeasParam.getClass().getDeclaredFields()) {
                        // isNull is true both for a missing key and for an explicit JSON null. In
                        // either case the default Params for that field stays in place.
                        if (jsonObject.isNull(field.getName())) {
                            LogUtils.d("字段为空或不存在");
                        } else {

                            // Throws if the value is not an array. Control then jumps to the
                            // catch, and the fields not yet reached keep their defaults.
                            JSONArray param = jsonObject.getJSONArray(field.getName());
                            Params output = new Params();
                            // Each position has a fixed meaning: 0 is step, 1 is start, 2 is end
                            // and 3 is a nested list. For example, [0.5, 1, 10, [2, 4]] gives step
                            // 0.5, start 1, end 10 and specific [2.0, 4.0]. A shorter array such
                            // as [0.5, 1] leaves end at 0.
                            if (param.length() >= 1) {
                                output.step = (float) param.getDouble(0);
                            }
                            if (param.length() >= 2) {
                                output.start = (float) param.getDouble(1);
                            }
                            if (param.length() >= 3) {
                                output.end = (float) param.getDouble(2);
                            }
                            if (param.length() >= 4) {
                                JSONArray param4 = param.getJSONArray(3);
                                for (int j = 0; j < param4.length(); j++) {
                                    output.specific.add((float) param4.getDouble(j));
                                }
                            }
                            field.setAccessible(true);
                            field.set(mTeasParam, output);
                        }

                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
            return mTeasParam;

        }

        //单体功能是否显示
        public boolean isShow(int data) {
            switch (data) {
                case -1:
                    return false;
                default:
                    return true;
            }

        }
        //单体功能是否支持
        public boolean isSupport(int oneControl) {
            switch (oneControl) {
                case 1:
                    return true;
                default:
                    return false;
            }
        }

        /**
         * Gson matches these fields by their SerializedName keys, so declaration order has no
         * effect. A key missing from the response leaves its field at 0. Each value can be tested
         * with isShow and isSupport.
         */
        @SerializedName("1100")
        public int statusJdpgAll;

        @SerializedName("1101")
        public int statusJdpg1;

        @SerializedName("1102")
        public int statusJdpg3;

        @SerializedName("1000")
        public int statusYlpgAll;

        @SerializedName("1001")
        public int statusYlpg;

        @SerializedName("1002")
        public int statusYlpg2;

        @SerializedName("2100")
        public int statusFbkfAll;

        @SerializedName("2101")
        public int statusFbkf;

        @SerializedName("3400")
        public int statusJdcfAll;

        @SerializedName("3401")
        public int statusJdcf;

        @SerializedName("2200")
        public int statusPdjkfAll;

        @SerializedName("2201")
        public int statusPdjkf;

        @SerializedName("3300")
        public int statusJdknAll;

        @SerializedName("3301")
        public int statusJdknCj;

        @SerializedName("3302")
        public int statusJdknGj;


        @SerializedName("2000")
        public int statusXbkfAll;

        @SerializedName("2001")
        public int statusXbkf;


        @SerializedName("2300")
        public int statusTjyAll;

        @SerializedName("2301")
        public int statusTjy;


        @SerializedName("3000")
        public int statusKfqxlAll;

        @SerializedName("3001")
        public int statusKfqxlJd;

        @SerializedName("3003")
        public int statusKfqxlCj;

        @SerializedName("3002")
        public int statusKfqxlZy;


        @SerializedName("3100")
        public int statusYlswfkAll;

        /**
         * The 35xx keys form a set that runs alongside the 31xx keys. Some fields are declared out
         * of key order, for example 3507 before 3506, which is harmless because matching is by
         * name.
         */
        @SerializedName("3500")
        public int statusYlswfkAll2;

        @SerializedName("3501")
        public int statusYlswfkJd2;

        @SerializedName("3503")
        public int statusYlswfkShark2;

        @SerializedName("3504")
        public int statusYlswfkBear2;

        @SerializedName("3505")
        public int statusYlswfkK2;

        @SerializedName("3507")
        public int statusYlswfkKM2;

        @SerializedName("3506")
        public int statusYlswfkM2;

        @SerializedName("3508")
        public int statusYlswfkKncj2;

        @SerializedName("3509")
        public int statusYlswfkKngj2;


        @SerializedName("3101")
        public int statusYlswfkJd;

        @SerializedName("3103")
        public int statusYlswfkShark;

        @SerializedName("3104")
        public int statusYlswfkBear;

        @SerializedName("3105")
        public int statusYlswfkK;

        @SerializedName("3107")
        public int statusYlswfkKM;

        @SerializedName("3106")
        public int statusYlswfkM;

        @SerializedName("3108")
        public int statusYlswfkKncj;

        @SerializedName("3109")
        public int statusYlswfkKngj;

        @SerializedName("3102")
        public int statusYlswfkZy;


        @SerializedName("3200")
        public int statusJdswfkAll;


        @SerializedName("3201")
        public int statusJdswfkK;


        @SerializedName("3202")
        public int statusJdswfkM;


        @SerializedName("3203")
        public int statusJdswfkKM;


        @SerializedName("3204")
        public int statusJdswfkG;


        @SerializedName("3205")
        public int statusJdswfkShark;


        @SerializedName("3206")
        public int statusJdswfkBear;
    }
}
