// Stand-in for Google DataTransport's Transport (renamed, not served here): no backend, so a scheduled event is reported sent at once.
package core;

import app.crashreport.ReportSendCallback;

import transport.TransportEvent;

public class ReportTransport {
    public void schedule(TransportEvent event, ReportSendCallback callback) {
        callback.onSchedule(null);
    }
}
