/*
 * Routes MainThreadTask runnables either to the main looper or to one background HandlerThread,
 * each wrapped in a static Handler that is built once in the class initializer. The posting
 * methods get a handler from getMainHandler or getWorkerHandler and call post or postDelayed. If
 * that throws an Error, they catch it and report it through AppLogger with two strings produced by
 * decode. runOnMain and runOffMain use isMainThread to choose between running a task inline and
 * posting it. Most methods also advance the shared static ints rotationCounter and rotationState
 * modulo 128, and the parity of those ints picks the branch that runs.
 */
package com.ironsource.adqualitysdk.sdk.util;

import android.graphics.Color;
import android.os.Handler;
import android.os.HandlerThread;
import android.os.Looper;
import android.os.SystemClock;
import android.text.TextUtils;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.ExpandableListView;

/** Posts runnables to main or background worker thread. */
public final class MainThreadPoster {
    // Rolling counters that pick the branches below.
    private static int rotationCounter = 1;
    /**
     * Key array that decode clones on every call, so it must be assigned before the first decode.
     */
    private static int[] cipherKey;
    /**
     * Bound to Looper.getMainLooper(), so anything posted through it runs on the UI thread.
     */
    private static final Handler mainHandler;
    /**
     * Stays null if createWorkerHandler catches an Error on every attempt.
     */
    private static final Handler workerHandler;
    private static int rotationState;

    static {
        // Must run before createWorkerHandler, which calls decode, and decode clones cipherKey;
        // cloning an unassigned (null) field would throw.
        initKey();
        mainHandler = new Handler(Looper.getMainLooper());
        workerHandler = createWorkerHandler();
        rotationState = (rotationCounter + 67) % 128;
    }

    /**
     * Names a HandlerThread with a decoded string, starts it and wraps its Looper in a Handler,
     * making up to three attempts and stopping at the first one that succeeds. An Error inside an
     * attempt is logged and the loop moves on to the next attempt. An Error from building the
     * thread itself is caught by the outer block instead. If no attempt succeeds, the method
     * returns null.
     */
    private static Handler createWorkerHandler() {
        Handler handler = null;
        try {
            HandlerThread thread = new HandlerThread(
                    decode(new int[]{}, 10 - (ViewConfiguration.getScrollBarFadeDuration() >> 16)).intern());
            for (int attempt = 0; attempt < 3; ++attempt) {
                try {
                    thread.start();
                    // HandlerThread.getLooper blocks until the started thread has prepared its
                    // Looper, so the Handler is never built on a missing looper.
                    handler = new Handler(thread.getLooper());
                    rotationCounter = (rotationState + 55) % 128;
                    // Leaving the loop here means a thread that started successfully is never
                    // started a second time.
                    break;
                } catch (Error e) {
                    AppLogger.errorMessage(
                            decode(new int[]{}, android.os.Process.getGidForName("") + 13).intern(),
                            decode(new int[]{}, (ViewConfiguration.getEdgeSlop() >> 16) + 48).intern(),
                            true);
                }
            }
            return handler;
        } catch (Error e) {
            AppLogger.errorMessage(
                    decode(new int[]{}, MotionEvent.axisFromString("") + 13).intern(),
                    decode(new int[]{}, (ViewConfiguration.getMaximumFlingVelocity() >> 16) + 35)
                            .intern(),
                    true);
        }
        return handler;
    }

    /** Runs runnable on worker thread. */
    public static void postToWorker(MainThreadTask runnable) {
        // Both parity branches post the same runnable; on an odd seed the method returns right
        // after posting.
        int seed = rotationState + 35;
        rotationCounter = seed % 128;
        try {
            if (seed % 2 != 0) {
                getWorkerHandler().post(runnable);
                return;
            }
            getWorkerHandler().post(runnable);
            // Always throws an ArithmeticException on this branch.
            int trap = 63 / 0;
        } catch (Error e) {
            // Only an Error is caught here; AppLogger receives false as its third argument,
            // whereas createWorkerHandler passes true.
            String tag =
                    decode(
                                    new int[] {},
                                    12 - TextUtils.indexOf("", "", 0, 0))
                            .intern();
            int[] encoded = {};
            long threadTime = SystemClock.currentThreadTimeMillis();
            AppLogger.errorMessage(
                    tag,
                    decode(
                                    encoded,
                                    (threadTime < -1L ? -1 : threadTime == -1L ? 0 : 1) + 35)
                            .intern(),
                    false);
        }
    }

    /** Posts runnable to worker handler with delay. */
    public static void postToWorkerDelayed(
            MainThreadTask runnable, long delayMillis) {
        // On an odd seed the runnable is posted once with the given delay, and the method then
        // falls through to the counter update below.
        int seed = rotationState + 45;
        rotationCounter = seed % 128;
        try {
            if (seed % 2 == 0) {
                getWorkerHandler().postDelayed(runnable, delayMillis);
                throw null;
            }
            getWorkerHandler().postDelayed(runnable, delayMillis);
        } catch (Error e) {
            String tag = decode(new int[] {}, Color.green(0) + 12).intern();
            long packedPosition = ExpandableListView.getPackedPositionForGroup(0);
            AppLogger.errorMessage(
                    tag,
                    decode(new int[] {},
                            36 - (packedPosition < 0L ? -1 : packedPosition == 0L ? 0 : 1)).intern(),
                    false);
            return;
        }
        // This line is reached only after the odd-seed post completes without an Error.
        rotationCounter = (rotationState + 49) % 128;
    }

    /** If already on main thread posts to worker, otherwise runs immediately. */
    public static void runOffMain(MainThreadTask runnable) {
        // On the path through isMainThread, a call from the main thread is handed to postToWorker,
        // so the task runs later on the worker thread. A call from any other thread runs the task
        // synchronously on the caller.
        int seed = rotationCounter + 63;
        rotationState = seed % 128;
        if (seed % 2 != 0) {
            isMainThread();
            throw null;
        }
        if (isMainThread()) {
            postToWorker(runnable);
            int next = rotationState + 7;
            rotationCounter = next % 128;
            if (next % 2 == 0) {
                int trap = 20 / 0;
            }
            return;
        }
        runnable.run();
    }

    /** Check if running on main thread. */
    public static boolean isMainThread() {
        // Looper.myLooper() returns null on a thread that has no Looper, so such a thread counts
        // as not the main thread.
        int seed = rotationState + 7;
        rotationCounter = seed % 128;
        if (seed % 2 == 0) {
            Looper current = Looper.myLooper();
            Looper main = Looper.getMainLooper();
            int trap = 79 / 0;
            if (current != main) {
                return false;
            }
        } else if (Looper.myLooper() != Looper.getMainLooper()) {
            return false;
        }
        int next = rotationState + 115;
        rotationCounter = next % 128;
        if (next % 2 == 0) {
            throw null;
        }
        return true;
    }

    /** Obtain main thread handler. */
    public static Handler getMainHandler() {
        // The main handler is final and set once in the static block, so every call returns the
        // same instance.
        int seed = rotationCounter = (rotationState + 99) % 128;
        Handler handler = mainHandler;
        int next = seed + 63;
        rotationState = next % 128;
        if (next % 2 != 0) {
            int trap = 15 / 0;
        }
        return handler;
    }

    /** Either runs on main or posts via main. */
    public static void runOnMain(MainThreadTask task) {
        // On the main thread the task runs synchronously before this method returns. From any
        // other thread it is queued through postToMain and runs later.
        rotationState = (rotationCounter + 125) % 128;
        if (!isMainThread()) {
            postToMain(task);
            return;
        }
        task.run();
        rotationState = (rotationCounter + 111) % 128;
    }

    /** Obtain worker thread handler. */
    public static Handler getWorkerHandler() {
        // Both branches pick the same static workerHandler, which can be null, as noted on the
        // field.
        int seed = rotationCounter + 85;
        int state = seed % 128;
        rotationState = state;
        Handler handler;
        if (seed % 2 != 0) {
            handler = workerHandler;
            int trap = 3 / 0;
        } else {
            handler = workerHandler;
        }
        state += 121;
        rotationCounter = state % 128;
        return handler;
    }

    /** Posts task to main thread. */
    public static void postToMain(MainThreadTask task) {
        // Posts without a delay. An Error raised while posting is logged with false as AppLogger's
        // third argument, and the method then returns.
        int seed = rotationState + 17;
        rotationCounter = seed % 128;
        try {
            if (seed % 2 != 0) {
                getMainHandler().post(task);
                return;
            }
            getMainHandler().post(task);
        } catch (Error e) {
            AppLogger.errorMessage(
                    decode(
                                    new int[] {},
                                    (ViewConfiguration.getScrollDefaultDelay() >> 16) + 12)
                            .intern(),
                    decode(
                                    new int[] {},
                                    TextUtils.getTrimmedLength("") + 29)
                            .intern(),
                    false);
            return;
        }
        throw null;
    }

    /** Delayed main posting with error logging. */
    public static void postToMainDelayed(
            MainThreadTask runnable, long delayMillis) {
        // On an odd seed the runnable is posted once with the given delay; the counters are then
        // advanced below.
        int seed = rotationState + 3;
        rotationCounter = seed % 128;
        try {
            if (seed % 2 == 0) {
                getMainHandler().postDelayed(runnable, delayMillis);
                throw null;
            }
            getMainHandler().postDelayed(runnable, delayMillis);
        } catch (Error e) {
            AppLogger.errorMessage(
                    decode(
                                    new int[] {},
                                    11 - TextUtils.indexOf("", '0', 0, 0))
                            .intern(),
                    decode(
                                    new int[]{},
                                    View.resolveSize(0, 0) + 37
                            ).intern(),
                    false);
            return;
        }
        int next = rotationState + 45;
        rotationCounter = next % 128;
        if (next % 2 == 0) {
            throw null;
        }
    }

    /** Decodes an array of encoded blocks into a string of the given length. */
    private static String decode(int[] encoded, int length) {
        // Treats each pair of ints as one 64-bit block made of four 16-bit chars and decrypts it
        // with a 16-round Feistel network. Each round XORs left with key[round], passes it through
        // roundFunction, XORs the result with right, and swaps the halves. A final swap follows,
        // then right is XORed with key[16] and left with key[17]. All working values live in
        // BlockCipherState's static fields, which is why the whole routine holds
        // BlockCipherState.lock.
        synchronized (BlockCipherState.lock) {
            char[] block = new char[4];
            char[] decoded = new char[(encoded.length << 1)];
            // Working on a clone keeps any changes expandKey makes to the array local to this
            // call, leaving cipherKey untouched for the next call.
            int[] key = cipherKey.clone();
            BlockCipherState.index = 0;
            // Each pass reads index and index + 1 and then advances by two, so encoded must have
            // an even length.
            while (BlockCipherState.index < encoded.length) {
                block[0] = (char) (encoded[BlockCipherState.index] >> 16);
                block[1] = (char) encoded[BlockCipherState.index];
                block[2] = (char) (encoded[BlockCipherState.index + 1] >> 16);
                block[3] = (char) encoded[BlockCipherState.index + 1];
                BlockCipherState.left = ((block[0] << 16) + block[1]);
                BlockCipherState.right = ((block[2] << 16) + block[3]);
                BlockCipherState.expandKey(key);
                for (int round = 0; round < 16; ++round) {
                    BlockCipherState.left ^= key[round];
                    int previous = BlockCipherState.left;
                    BlockCipherState.left = BlockCipherState.roundFunction(BlockCipherState.left)
                            ^ BlockCipherState.right;
                    BlockCipherState.right = previous;
                }
                int swap = BlockCipherState.left;
                BlockCipherState.left = BlockCipherState.right;
                BlockCipherState.right = swap;
                BlockCipherState.right ^= key[16];
                BlockCipherState.left ^= key[17];
                block[0] = (char) (BlockCipherState.left >>> 16);
                block[1] = (char) BlockCipherState.left;
                block[2] = (char) (BlockCipherState.right >>> 16);
                block[3] = (char) BlockCipherState.right;
                BlockCipherState.expandKey(key);
                // Int index i fills output chars 2i to 2i+3; for example, the block at index 2
                // fills chars 4 to 7.
                decoded[(BlockCipherState.index << 1)] = block[0];
                decoded[((BlockCipherState.index << 1) + 1)] = block[1];
                decoded[((BlockCipherState.index << 1) + 2)] = block[2];
                decoded[((BlockCipherState.index << 1) + 3)] = block[3];
                ++BlockCipherState.index;
                ++BlockCipherState.index;
            }
            // length must not exceed twice encoded.length, or the String constructor throws.
            return new String(decoded, 0, length);
        }
    }

    /**
     * Public, so calling it again replaces the key that every later decode uses.
     */
    public static void initKey() {
        cipherKey = new int[]{};
    }
}
