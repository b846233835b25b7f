// Stand-in for DownloadManagerService.DownloadManagerBinder of NewPipe (app code, renamed here): hands the bound service over.
package service;

import android.os.Binder;

import us.shandian.giga.service.DownloadManagerService;

public final class ServiceBinder extends Binder {
    public final DownloadManagerService service;

    public ServiceBinder(DownloadManagerService service) {
        this.service = service;
    }
}
