/*
 * Builds the device-connection record sent to mmk/tlgdeviceeapi/BISaveTlgdevice. Field
 * initializers run first, when the object is created: device type and serial come from MMKVTools,
 * app name and version are read, and the account phone and user code come from LoginUtils. The
 * constructor then splits the stored device version into PCB and driver versions. It sets the
 * location to a single space.
 */
package com.selviro.ysframework.http.api;

import com.blankj.utilcode.util.AppUtils;
import com.blankj.utilcode.util.StringUtils;
import com.hjq.http.config.IRequestApi;
import com.selviro.ysframework.other.LoginUtils;
import com.selviro.ysframework.other.MyUtils;
import com.selviro.ysframework.other.UserSPUtils;
import com.selviro.ysframework.utils.MMKVTools;

public final class SaveDeviceConnectApi implements IRequestApi {
    private String defineid = "9101";
    /**
     * 设备类型
     */
    private final String devicemodel = MMKVTools.INSTANCE.getDeviceType();


    private String devicesoftname = MyUtils.getAppName();
    private String devicesoftversion = AppUtils.getAppVersionName();
    /**
     * 用户账号
     */
    private String devicephone = LoginUtils.readUserInfo().getPersonphone();
    /**
     * 设备用户编码
     */
    private String deviceaccode = LoginUtils.readUserInfo().getUseraccode();

    /**
     * 产品SN码
     */
    private String deviceserialno = MMKVTools.getDeviceSerial();
    /**
     * PCB版本
     */
    private String devicepcbversion;
    /**
     * 驱动版本
     */
    private String devicedriverversion;

    /**
     * 经纬度
     * 维度,经度
     */
    private String devicelocation;

    public SaveDeviceConnectApi() {
        String deviceVersion = UserSPUtils.readDeviceVersion();
        String pcbversion = "";
        String deviceversion = "";
        // An empty stored version leaves both parts as empty strings. Otherwise the string needs
        // at least two comma-separated parts, because index 1 is read. For example, "A,B" gives
        // PCB version A and driver version B, and any third part is ignored.
        if (!StringUtils.isEmpty(deviceVersion)) {
            String[] versionArray = deviceVersion.split(",");
            pcbversion = versionArray[0];
            deviceversion = versionArray[1];
        }
        this.devicepcbversion = pcbversion;
        this.devicedriverversion = deviceversion;
        this.devicelocation = " ";
    }

    @Override
    public String getApi() {
        return "mmk/tlgdeviceeapi/BISaveTlgdevice";
    }
}
