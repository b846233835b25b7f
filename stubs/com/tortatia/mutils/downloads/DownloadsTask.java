// Declaration of a renamed library internal (re-posted nested task): members as the first commit calls them, trivial bodies.
package com.tortatia.mutils.downloads;

import app.crashreport.DispatchTask;

public class DownloadsTask implements Runnable {
    public DownloadsTask(DispatchTask task, int kind) {
    }

    @Override
    public void run() {
    }
}
