/*
 * Mutable holder for one device channel's attributes, filled field by field through setters; only
 * the device code and the index can be read back through getters.
 */
package com.obsalin.app.stadiumslease.utils;

/**
 * 乐橙设备通道信息
 */
public class ChannelInfo {

    /**
     * Values the state field can take.
     */
    public enum ChannelState {
        Online, Offline, Upgrade
    }

    private String deviceCode;
    private String deviceModel;
    /**
     * encryptMode and encrypt are separate int fields, each set only by its own setter.
     */
    private int encryptMode;
    private int index;
    private String name;
    private String backgroudImgURL;
    private int cloudMealStates;
    private int alarmStatus;
    private int encrypt;
    private int ability;
    /**
     * Starts as Offline until setState assigns another value, so a channel built without a state
     * is offline.
     */
    private ChannelState state = ChannelState.Offline;

    public String getDeviceCode() {
        return deviceCode;
    }

    public void setDeviceCode(String deviceCode) {
        this.deviceCode = deviceCode;
    }

    public void setDeviceModel(String deviceModel) {
        this.deviceModel = deviceModel;
    }

    public void setEncryptMode(int encryptMode) {
        this.encryptMode = encryptMode;
    }

    public int getIndex() {
        return index;
    }

    public void setIndex(int index) {
        this.index = index;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setBackgroudImgURL(String backgroudImgURL) {
        this.backgroudImgURL = backgroudImgURL;
    }

    public void setCloudMealStates(int cloudMealStates) {
        this.cloudMealStates = cloudMealStates;
    }

    public void setAlarmStatus(int alarmStatus) {
        this.alarmStatus = alarmStatus;
    }

    public void setEncrypt(int encrypt) {
        this.encrypt = encrypt;
    }

    public void setAbility(int ability) {
        this.ability = ability;
    }

    public void setState(ChannelState state) {
        this.state = state;
    }
}
