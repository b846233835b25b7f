// Declaration of a Mintegral SDK internal (not served here) that only SdkHelpers' dead helpers use: members as called, trivial bodies.
package com.mbridge.msdk.foundation.same.report;

public class ReportData {
    public static class Builder {
        public Builder(String key) {
        }

        public ReportData build() {
            return new ReportData();
        }
    }
}
