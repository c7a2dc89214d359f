package com.fm.openinstall.model;

/**
 * Parameters carried by an install or a wake-up link: the channel code and the custom data (JSON).
 */
public class AppData {

    private String channel = "";
    private String data = "";

    public AppData() {
    }

    public AppData(String channel, String data) {
        this.channel = channel;
        this.data = data;
    }

    public String getChannel() {
        return channel;
    }

    public String getData() {
        return data;
    }

    @Override
    public String toString() {
        return "AppData{channel='" + channel + "', data='" + data + "'}";
    }
}
