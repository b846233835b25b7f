package bindings;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.material.button.MaterialButton;

/** Views of hint_fragment that HintFragment uses. */
public final class HintFragmentBinding {
    public final int kind;
    public final ConstraintLayout root;
    public final MaterialButton button;

    public HintFragmentBinding(int kind, ConstraintLayout root, MaterialButton button) {
        this.kind = kind;
        this.root = root;
        this.button = button;
    }
}
