// Declaration of an ironSource Ad Quality SDK internal (renamed; the util Callback is the same class): a Runnable whose run() calls execute().
package com.ironsource.adqualitysdk.sdk.util;

public abstract class MainThreadTask implements Runnable {
    @Override
    public void run() {
        try {
            execute();
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    public void execute() throws Exception {
    }
}
