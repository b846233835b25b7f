package app.intent;

import android.content.Context;
import android.content.Intent;

import app.options.ContractOptions;

public abstract class IntentContract {
    public abstract Intent createIntent(Context context, Object obj);

    public ContractOptions getOptions(Context context, Object obj) {
        return null;
    }

    public abstract Object parseResult(int resultCode, Intent intent);
}
