package com.galmeVia.videodownloadermastersaver;

import android.app.Application;

import io.reactivex.rxjava3.plugins.RxJavaPlugins;

import app.ads.AppBootstrap;
import app.ads.AppUtils;
import app.components.ComponentContainer;
import app.remoteconfig.RemoteConfigModule;
import app.billing.BillingManager;

import com.galmeVia.videodownloadermastersaver.newui.PurchaseActivity;
import com.galmeVia.videodownloadermastersaver.newui.inapp.SaleOffActivity;

public class MyApplication extends Application {
    @Override
    public void onCreate() {
        super.onCreate();
        new AppBootstrap(this);
        RxJavaPlugins.setErrorHandler(AppUtils.errorConsumer);
        ComponentContainer.initialize(this);
        ((RemoteConfigModule) ComponentContainer.getInstance().get(RemoteConfigModule.class)).getManager().setDefaults(R.xml.remote_config_defaults);
        BillingManager manager = new BillingManager(this);
        manager.targetClass = PurchaseActivity.class;
        manager.returnClass = SaleOffActivity.class;
        BillingManager.instance = manager;
    }
}
