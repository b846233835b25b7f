// Stand-in for us.shandian.giga.service.MissionState (NewPipe app code, not served here): what a target file already has.
package us.shandian.giga.service;

public enum MissionState {
    None, Pending, PendingRunning, Finished
}
