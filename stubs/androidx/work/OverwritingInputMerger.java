// Declaration of androidx.work.OverwritingInputMerger (AndroidX, not served here): only its class name is used.
package androidx.work;

public class OverwritingInputMerger {
}
