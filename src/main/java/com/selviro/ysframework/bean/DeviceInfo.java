/*
 * Describes one BLE device: its given name and MAC, the fastble BleDevice handle, a connection
 * flag, a lease count and two per-device parameter objects. getName prefers a name stored for the
 * device's MAC through AppSPUtils and falls back to the name given at construction.
 * getOriginalName always returns the constructor name.
 */
package com.selviro.ysframework.bean;

import android.text.TextUtils;

import com.clj.fastble.data.BleDevice;
import com.selviro.ysframework.http.api.DeviceFunctionApi;
import com.selviro.ysframework.other.AppSPUtils;

public class DeviceInfo {

    private String name;
    private String mac;
    public boolean isConnect;
    private BleDevice bleDevice;
    private boolean isFirstAlarmBatteryLow = true;
    /**
     * Starts at -1 and changes only through setLeaseCount.
     */
    private int leaseCount = -1;

    private DeviceFunctionApi.TbideviceParam function;
    private DeviceFunctionApi.TeasParam teasParam;

    public DeviceInfo(String name, String mac) {
        this.name = name;
        this.mac = mac;
    }

    public boolean isFirstAlarmBatteryLow() {
        return isFirstAlarmBatteryLow;
    }

    public void setFirstAlarmBatteryLow(boolean firstAlarmBatteryLow) {
        isFirstAlarmBatteryLow = firstAlarmBatteryLow;
    }

    public DeviceFunctionApi.TbideviceParam getFunction() {
        // Created on first read, so callers get an empty TbideviceParam instead of null; teasParam
        // has no such default and can be null.
        if (function == null) {
            function = new DeviceFunctionApi.TbideviceParam();
        }
        return function;
    }

    public void setFunction(DeviceFunctionApi.TbideviceParam function) {
        this.function = function;
    }

    public DeviceFunctionApi.TeasParam getTeasParam() {
        return teasParam;
    }

    public void setTeasParam(DeviceFunctionApi.TeasParam teasParam) {
        this.teasParam = teasParam;
    }

    public BleDevice getBleDevice() {
        return bleDevice;
    }

    public void setBleDevice(BleDevice bleDevice) {
        this.bleDevice = bleDevice;
    }

    public int getLeaseCount() {
        return leaseCount;
    }

    public void setLeaseCount(int leaseCount) {
        this.leaseCount = leaseCount;
    }

    public String getName() {
        String deviceName = AppSPUtils.getDeviceName(getMac());
        // TextUtils.isEmpty is true for null as well as "", so a missing stored name falls back to
        // the constructor name.
        if (TextUtils.isEmpty(deviceName)) {
            deviceName = name;
        }
        return deviceName;
    }

    public String getOriginalName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getMac() {
        return mac;
    }

    public String getMacStr() {
        // Strips every colon, so "12:34:56" gives "123456"; a null or empty MAC gives "".
        return !TextUtils.isEmpty(getMac()) ? getMac().replaceAll(":", "") : "";
    }

    public void setMac(String mac) {
        this.mac = mac;
    }
}
