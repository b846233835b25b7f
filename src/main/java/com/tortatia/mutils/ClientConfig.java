/*
 * Plain Gson holder for a remote JSON config: on/accept/premium flags, AdMob and AppLovin unit
 * ids, per-format show delays, an AdMob percentage, and package and build fields. Each field reads
 * the JSON key named in its @SerializedName, and a key missing from the JSON leaves the Java
 * default of false, 0 or null.
 */
package com.tortatia.mutils;

import com.google.gson.annotations.SerializedName;

public class ClientConfig {
    @SerializedName("live")
    public boolean live;

    @SerializedName("is_accept")
    public boolean is_accept;

    @SerializedName("dev_accept")
    public boolean dev_accept;

    @SerializedName("is_premium")
    public boolean is_premium;

    @SerializedName("admob_app_id")
    public String admob_app_id;

    @SerializedName("open_admob")
    public String open_admob;

    @SerializedName("reward_admob")
    public String reward_admob;

    @SerializedName("banner_admob")
    public String banner_admob;

    @SerializedName("full_admob")
    public String full_admob;

    @SerializedName("applovin_sdk_id")
    public String applovin_sdk_id;

    @SerializedName("open_applovin")
    public String open_applovin;

    @SerializedName("reward_applovin")
    public String reward_applovin;

    @SerializedName("banner_applovin")
    public String banner_applovin;

    @SerializedName("full_applovin")
    public String full_applovin;

    @SerializedName("delay_show_open")
    public int delay_show_open;

    @SerializedName("delay_show_reward")
    public int delay_show_reward;

    @SerializedName("delay_show_full")
    public int delay_show_full;

    /**
     * Read as a plain int; nothing in this class limits it to the 0..100 range.
     */
    @SerializedName("percent_admob")
    public int percent_admob;

    @SerializedName("new_package")
    public String new_package;

    @SerializedName("min_build")
    public int min_build;
}
