// Declaration of a Firebase internal (renamed or not served here) that only dead library roles use: members as called, trivial bodies.
package com.google.firebase.sessions;

import android.os.Message;
import android.os.Messenger;

import java.util.concurrent.LinkedBlockingDeque;

import kotlin.coroutines.CoroutineContext;

/** SessionLifecycleClient: a = its coroutine context, b = the service messenger, c = queued messages. */
public class V_2 {
    public CoroutineContext a;
    public Messenger b;
    public LinkedBlockingDeque<Message> c = new LinkedBlockingDeque<>();
}
