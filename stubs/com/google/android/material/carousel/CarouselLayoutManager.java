// Stand-in for com.google.android.material.carousel.CarouselLayoutManager (Material, not served here): a layout manager the dead relayout lambda names.
package com.google.android.material.carousel;

import androidx.recyclerview.widget.LinearLayoutManager;

public class CarouselLayoutManager extends LinearLayoutManager {
    public CarouselLayoutManager() { super(null, 0, false); }
}
