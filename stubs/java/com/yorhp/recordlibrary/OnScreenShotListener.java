// Stand-in for the screen record library com.yorhp.recordlibrary (not served): called when a screenshot is ready.
package com.yorhp.recordlibrary;

public interface OnScreenShotListener {
    void screenShot();
}
