// Stand-in for Material Components' CarouselLayoutManager: there is no carousel here, so
// refreshKeylineState, which KindTask kind 7 calls, has nothing to do.
package com.google.android.material.carousel;

public class CarouselLayoutManager {
    public void refreshKeylineState() {
    }
}
