// Stand-in for com.google.android.material.expandable.ExpandableWidget (Material, not served here): a widget that can be expanded.
package com.google.android.material.expandable;

public interface ExpandableWidget {
    boolean isExpanded();
}
