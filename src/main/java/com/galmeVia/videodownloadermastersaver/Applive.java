package com.galmeVia.videodownloadermastersaver;

import java.util.List;

/** The "more apps" list as the server sends it (JSON, read with Gson). */
public final class Applive {
    public List<App> apps;

    public static final class App {
        public String icon;
        public String app_name;
        public String package_name;
    }
}
