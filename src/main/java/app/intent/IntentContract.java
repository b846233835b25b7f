package app.intent;

import android.content.Context;
import android.content.Intent;

import androidx.activity.result.contract.ActivityResultContract;

/**
 * Describes how an intent is built from an input object and how an activity result is turned back
 * into an output object.
 */
public abstract class IntentContract {
    public abstract Intent createIntent(Context context, Object obj);

    /**
     * Returns null by default, so subclasses that don't override it offer no synchronous result.
     */
    public ActivityResultContract.SynchronousResult getOptions(Context context, Object obj) {
        return null;
    }

    public abstract Object parseResult(int resultCode, Intent intent);
}
