// Declaration of androidx.appcompat.widget.DecorToolbar (AndroidX internal, not served here): members as called.
package androidx.appcompat.widget;

public interface DecorToolbar {
    boolean isOverflowMenuShowing();
}
