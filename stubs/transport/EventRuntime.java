// Declaration of Firebase datatransport's TransportRuntime (renamed): the constructor called.
package transport;

import scheduling.EventScheduler;

import upload.EventUploader;
import upload.WorkStarter;

import uptime.UptimeClock;

import wallclock.WallClock;

public class EventRuntime {
    public EventRuntime(WallClock eventClock, UptimeClock uptimeClock, EventScheduler scheduler, EventUploader uploader,
                        WorkStarter initializer) {
    }
}
