// Stand-in for androidx.activity.result.ActivityResultRegistry (AndroidX, not served here): request codes -> contract + callback.
package androidx.activity.result;

import android.content.Intent;
import androidx.activity.result.contract.ActivityResultContract;
import java.util.HashMap;

public abstract class ActivityResultRegistry {
    private final HashMap<Integer, Object[]> byCode = new HashMap<>();
    private final HashMap<String, Integer> codes = new HashMap<>();
    private int nextCode;

    public abstract <I, O> void onLaunch(int requestCode, ActivityResultContract<I, O> contract, I input);

    public final <I, O> ActivityResultLauncher<I> register(String key, ActivityResultContract<I, O> contract, ActivityResultCallback<? super O> callback) {
        Integer known = codes.get(key);
        final int code = known != null ? known : 0x10000 + nextCode++;
        codes.put(key, code);
        byCode.put(code, new Object[]{contract, callback});
        return new ActivityResultLauncher<I>() {
            @Override public void launch(I input) { onLaunch(code, contract, input); }
        };
    }

    @SuppressWarnings("unchecked")
    public final boolean dispatchResult(int requestCode, int resultCode, Intent data) {
        Object[] rec = byCode.get(requestCode);
        if (rec == null) return false;
        ((ActivityResultCallback<Object>) rec[1]).onActivityResult(((ActivityResultContract<?, ?>) rec[0]).parseResult(resultCode, data));
        return true;
    }

    @SuppressWarnings("unchecked")
    public final <O> boolean dispatchResult(int requestCode, O result) {
        Object[] rec = byCode.get(requestCode);
        if (rec == null) return false;
        ((ActivityResultCallback<Object>) rec[1]).onActivityResult(result);
        return true;
    }
}
