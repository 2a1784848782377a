/*
 * Plain holder for one app entry's name, icon and url strings, with an empty constructor so it can
 * also be built first and filled field by field.
 */
package com.dorrorel.model;

public class NakamiAppList {
    public String app_name;
    public String app_icon;
    public String app_url;
    public NakamiAppList() {

    }
    public NakamiAppList(String app_name, String app_icon, String app_url) {
        this.app_name = app_name;
        this.app_icon = app_icon;
        this.app_url = app_url;
    }
}
