package com.tortatia.mutils;

import c4.b_2;

public class ClientConfig {
    @b_2("live")
    public boolean live;

    @b_2("is_accept")
    public boolean is_accept;

    @b_2("dev_accept")
    public boolean dev_accept;

    @b_2("is_premium")
    public boolean is_premium;

    @b_2("admob_app_id")
    public String admob_app_id;

    @b_2("open_admob")
    public String open_admob;

    @b_2("reward_admob")
    public String reward_admob;

    @b_2("banner_admob")
    public String banner_admob;

    @b_2("full_admob")
    public String full_admob;

    @b_2("applovin_sdk_id")
    public String applovin_sdk_id;

    @b_2("open_applovin")
    public String open_applovin;

    @b_2("reward_applovin")
    public String reward_applovin;

    @b_2("banner_applovin")
    public String banner_applovin;

    @b_2("full_applovin")
    public String full_applovin;

    @b_2("delay_show_open")
    public int delay_show_open;

    @b_2("delay_show_reward")
    public int delay_show_reward;

    @b_2("delay_show_full")
    public int delay_show_full;

    @b_2("percent_admob")
    public int percent_admob;

    @b_2("new_package")
    public String new_package;

    @b_2("min_build")
    public int min_build;
}
