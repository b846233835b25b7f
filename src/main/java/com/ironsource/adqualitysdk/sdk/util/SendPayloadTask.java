/*
 * A MainThreadTask that reaches the enclosing logger through the captured outer chain, builds an
 * event payload and records it through that logger's Settings. The event key comes from decode.
 * The payload comes from PayloadBuilder.build, given an optional value, the logger's
 * ConnectorManager, val$condition and the builder options. When the originating request has
 * val$flush set, the settings queue is flushed after the event is tracked.
 */
package com.ironsource.adqualitysdk.sdk.util;

import android.view.View;

final class SendPayloadTask extends MainThreadTask {
    // Rolling counters that pick the branches below.
    private static int rotationState;
    /**
     * Passed to ArrayCipher.prepare and also mixed into every output char in decode.
     */
    private static long cipherSeed = -35154862757246508L;
    private static int rotationCounter = 1;
    private Logger$5$2$5$1 outer;
    private boolean val$condition;

    public SendPayloadTask(Logger$5$2$5$1 outer, boolean val$condition) {
        this.outer = outer;
        this.val$condition = val$condition;
    }

    /** Decodes a string masked against its first four chars. */
    private static String decode(String encoded, int length) {
        // After prepare, each char from position 4 onward is XORed with the char at position % 4
        // and with (position - 4) * cipherSeed, truncated to a char. For example, position 6 is
        // XORed with decoded[2] and with 2 * cipherSeed. The first four chars serve only as the
        // mask and are left out of the returned string.
        char[] chars = encoded != null ? encoded.toCharArray() : null;
        synchronized (ArrayCipher.lock) {
            char[] decoded = ArrayCipher.prepare(cipherSeed, chars, length);
            ArrayCipher.index = 4;
            while (ArrayCipher.index < decoded.length) {
                int position = ArrayCipher.index;
                int offset = ArrayCipher.value = position - 4;
                decoded[position] = (char) (decoded[position] ^ decoded[position % 4] ^ offset * cipherSeed);
                ArrayCipher.index = position + 1;
            }
            return new String(decoded, 4, decoded.length - 4);
        }
    }

    /**
     * Gets settings.
     * Obtains ConnectorManager and payloads.
     * Builds event and tracks.
     * Optionally flushes queue.
     */
    @Override
    public final void execute() {
        rotationCounter = (rotationState + 11) % 128;
        Settings settings = Logger.getSettings(outer.this$3.this$2.this$1.this$0);
        String key = decode("",
                android.os.Process.getThreadPriority(0) + 20 >> 6).intern();
        Logger$5 request = outer.this$3.this$2.this$1;
        boolean includeValue = request.val$includeValue;
        String value = null;
        // If includeValue is false, value stays null and build receives null. If the captured
        // value is null, it is replaced with a decoded string.
        if (includeValue) {
            value = request.val$value;
            if (value != null) {
                int seed = rotationState + 83;
                rotationCounter = seed % 128;
                if (seed % 2 == 0) {
                    throw null;
                }
            } else {
                value = decode("", View.combineMeasuredStates(0, 0)).intern();
            }
        }
        ConnectorManager connectorManager = Logger.getConnectorManager(outer.this$3.this$2.this$1.this$0);
        new PayloadWrapper(Logger.getPayloadData(outer.this$3.this$2.this$1.this$0));
        Logger.getPayloadData(outer.this$3.this$2.this$1.this$0);
        // trackEvent is called before the optional flushQueue below.
        settings.trackEvent(key, PayloadBuilder.build(value, connectorManager, this.val$condition,
                Logger.getBuilderOptions(outer.this$3.this$2.this$1.this$0)));
        Logger$5 flushRequest = outer.this$3.this$2.this$1;
        if (flushRequest.val$flush) {
            int seed = rotationCounter + 19;
            rotationState = seed % 128;
            int parity = seed % 2;
            // flushRequest is the same Logger$5 as above, so this flushes the queue of the same
            // Settings that tracked the event.
            Logger.getSettings(flushRequest.this$0).flushQueue();
            if (parity != 0) {
                int trap = 90 / 0;
            }
        }
    }
}
