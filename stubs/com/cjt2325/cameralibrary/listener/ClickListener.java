// Stand-in for cameralibrary (cjt2325:cameralibrary): the camera view's back button.
package com.cjt2325.cameralibrary.listener;

public interface ClickListener {
    void onClick();
}
