/*
 * Callback given the index, 0 to 4, of a tapped bottom tab.
 */
package com.braviro.wzjy.student.view.myview;

/**
 * tab 按钮点击
 */
public interface BottomTableItemClick {
    void onItemClick(int position);
}
