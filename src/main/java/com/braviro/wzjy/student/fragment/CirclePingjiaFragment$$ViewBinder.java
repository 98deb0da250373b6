/*
 * Wires every view CirclePingjiaFragment uses for the review screen: the review list, the panel
 * for the user's own review, the text field, three label and star pairs, and the save button. bind
 * looks each id up as a required view and casts it into the matching target field. unbind nulls
 * the same ten fields.
 */
package com.braviro.wzjy.student.fragment;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.braviro.wzjy.student.R;
import com.braviro.wzjy.student.model.zzxx.StarsImage;
import com.braviro.wzjy.student.view.myview.LinearLayoutForListView;

public class CirclePingjiaFragment$$ViewBinder<T extends CirclePingjiaFragment> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, T target, Object source) {
    View view;
    // castView converts to the field's declared type, so the view at mListview must be a
    // LinearLayoutForListView. A view of another type makes binding fail.
    view = finder.findRequiredView(source, R.id.mListview, "field 'mListview'");
    target.mListview = finder.castView(view, R.id.mListview, "field 'mListview'");
    view = finder.findRequiredView(source, R.id.ll_circle_my_pingjia, "field 'llMyPingjia'");
    target.llMyPingjia = finder.castView(view, R.id.ll_circle_my_pingjia, "field 'llMyPingjia'");
    view = finder.findRequiredView(source, R.id.edit_pingjia_text, "field 'etContent'");
    target.etContent = finder.castView(view, R.id.edit_pingjia_text, "field 'etContent'");
    view = finder.findRequiredView(source, R.id.tv_pingjia_star1, "field 'tv1'");
    target.tv1 = finder.castView(view, R.id.tv_pingjia_star1, "field 'tv1'");
    view = finder.findRequiredView(source, R.id.tv_pingjia_star2, "field 'tv2'");
    target.tv2 = finder.castView(view, R.id.tv_pingjia_star2, "field 'tv2'");
    view = finder.findRequiredView(source, R.id.tv_pingjia_star3, "field 'tv3'");
    target.tv3 = finder.castView(view, R.id.tv_pingjia_star3, "field 'tv3'");
    // The three star views must be StarsImage instances for these casts to succeed.
    view = finder.findRequiredView(source, R.id.iv_pingjia_star1, "field 'iv1'");
    target.iv1 = finder.castView(view, R.id.iv_pingjia_star1, "field 'iv1'");
    view = finder.findRequiredView(source, R.id.iv_pingjia_star2, "field 'iv2'");
    target.iv2 = finder.castView(view, R.id.iv_pingjia_star2, "field 'iv2'");
    view = finder.findRequiredView(source, R.id.iv_pingjia_star3, "field 'iv3'");
    target.iv3 = finder.castView(view, R.id.iv_pingjia_star3, "field 'iv3'");
    view = finder.findRequiredView(source, R.id.bt_pingjia_save, "field 'btSave'");
    target.btSave = finder.castView(view, R.id.bt_pingjia_save, "field 'btSave'");
  }

  /**
   * Every field set in bind is cleared here, so none keeps a reference to the old view tree.
   */
  @Override public void unbind(T target) {
    target.mListview = null;
    target.llMyPingjia = null;
    target.etContent = null;
    target.tv1 = null;
    target.tv2 = null;
    target.tv3 = null;
    target.iv1 = null;
    target.iv2 = null;
    target.iv3 = null;
    target.btSave = null;
  }
}
