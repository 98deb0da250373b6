/*
 * Wires SocketChatActivity's view fields and listeners. bind looks up each required view by id in
 * source, casts it into the matching field of target, and for the spinner, six of the text fields
 * and the send button adds a listener that forwards the event to the target method of the same
 * binding. unbind clears every field that bind assigned but leaves the listeners on the views. The
 * activity calls ButterKnife.bind(this) right after setContentView, so all these ids already exist
 * in the inflated layout when bind runs.
 */
package com.braviro.wzjy.student.activity.sockettest;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.AdapterView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.braviro.wzjy.student.R;

/**
 * Generic over T extends SocketChatActivity so the same binder works for the activity or a
 * subclass, with target typed to reach its package-visible fields and handler methods.
 */
public class SocketChatActivity$$ViewBinder<T extends SocketChatActivity> implements ButterKnife.ViewBinder<T> {
  /**
   * Each block reuses the local view for both the field cast and the listener setup, so the casts
   * to AdapterView and TextView depend on the layout ids pointing at widgets of those kinds. For
   * an activity, source is the activity itself.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // The description string names both the field and the method, so the error the finder raises
    // for a missing id tells which binding failed.
    view = finder.findRequiredView(source, R.id.sp_type, "field 'spinner' and method 'selectItem'");
    target.spinner = finder.castView(view, R.id.sp_type, "field 'spinner'");
    ((AdapterView<?>) view).setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
      public void onItemSelected(
        AdapterView<?> p0,
        View p1,
        int p2,
        long p3
      ) {
        // All four arguments (parent, row view, position, row id) pass straight through;
        // selectItem only uses position to pick the command type.
        target.selectItem(p0, p1, p2, p3);
      }

      // Left empty because only item selection is bound, so clearing the selection changes nothing
      // on the activity.
      public void onNothingSelected(AdapterView<?> p0) {
      }
    });
    view = finder.findRequiredView(source, R.id.ll_name, "field 'll_name'");
    target.ll_name = finder.castView(view, R.id.ll_name, "field 'll_name'");
    view = finder.findRequiredView(source, R.id.ll_orderType, "field 'll_orderType'");
    target.ll_orderType = finder.castView(view, R.id.ll_orderType, "field 'll_orderType'");
    view = finder.findRequiredView(source, R.id.ll_orderValue, "field 'll_orderValue'");
    target.ll_orderValue = finder.castView(view, R.id.ll_orderValue, "field 'll_orderValue'");
    view = finder.findRequiredView(source, R.id.ll_msgType, "field 'll_msgType'");
    target.ll_msgType = finder.castView(view, R.id.ll_msgType, "field 'll_msgType'");
    view = finder.findRequiredView(source, R.id.ll_msgValue, "field 'll_msgValue'");
    target.ll_msgValue = finder.castView(view, R.id.ll_msgValue, "field 'll_msgValue'");
    view = finder.findRequiredView(source, R.id.ll_orderId, "field 'll_orderId'");
    target.ll_orderId = finder.castView(view, R.id.ll_orderId, "field 'll_orderId'");
    view = finder.findRequiredView(source, R.id.et_orderType, "field 'et_orderType' and method 'et_orderType'");
    target.et_orderType = finder.castView(view, R.id.et_orderType, "field 'et_orderType'");
    ((TextView) view).addTextChangedListener(new TextWatcher() {
      @Override
      public void onTextChanged(CharSequence p0, int p1, int p2, int p3) {
        // Only onTextChanged is forwarded, and it fires for programmatic setText as well as
        // typing. For example, selectItem's setText on et_orderValue reaches et_orderValue and
        // then setOrders.
        target.et_orderType(p0, p1, p2, p3);
      }

      @Override
      public void beforeTextChanged(CharSequence p0, int p1, int p2, int p3) {
      }

      @Override
      public void afterTextChanged(Editable p0) {
      }
    });
    view = finder.findRequiredView(source, R.id.et_orderValue, "field 'et_orderValue' and method 'et_orderValue'");
    target.et_orderValue = finder.castView(view, R.id.et_orderValue, "field 'et_orderValue'");
    ((TextView) view).addTextChangedListener(new TextWatcher() {
      @Override
      public void onTextChanged(CharSequence p0, int p1, int p2, int p3) {
        target.et_orderValue(p0, p1, p2, p3);
      }

      @Override
      public void beforeTextChanged(CharSequence p0, int p1, int p2, int p3) {
      }

      @Override
      public void afterTextChanged(Editable p0) {
      }
    });
    view = finder.findRequiredView(source, R.id.et_msgType, "field 'et_msgType' and method 'et_msgType'");
    target.et_msgType = finder.castView(view, R.id.et_msgType, "field 'et_msgType'");
    ((TextView) view).addTextChangedListener(new TextWatcher() {
      @Override
      public void onTextChanged(CharSequence p0, int p1, int p2, int p3) {
        target.et_msgType(p0, p1, p2, p3);
      }

      @Override
      public void beforeTextChanged(CharSequence p0, int p1, int p2, int p3) {
      }

      @Override
      public void afterTextChanged(Editable p0) {
      }
    });
    view = finder.findRequiredView(source, R.id.et_msgValue, "field 'et_msgValue' and method 'et_msgValue'");
    target.et_msgValue = finder.castView(view, R.id.et_msgValue, "field 'et_msgValue'");
    ((TextView) view).addTextChangedListener(new TextWatcher() {
      @Override
      public void onTextChanged(CharSequence p0, int p1, int p2, int p3) {
        target.et_msgValue(p0, p1, p2, p3);
      }

      @Override
      public void beforeTextChanged(CharSequence p0, int p1, int p2, int p3) {
      }

      @Override
      public void afterTextChanged(Editable p0) {
      }
    });
    view = finder.findRequiredView(source, R.id.et_name, "field 'et_name' and method 'et_name'");
    target.et_name = finder.castView(view, R.id.et_name, "field 'et_name'");
    ((TextView) view).addTextChangedListener(new TextWatcher() {
      @Override
      public void onTextChanged(CharSequence p0, int p1, int p2, int p3) {
        target.et_name(p0, p1, p2, p3);
      }

      @Override
      public void beforeTextChanged(CharSequence p0, int p1, int p2, int p3) {
      }

      @Override
      public void afterTextChanged(Editable p0) {
      }
    });
    view = finder.findRequiredView(source, R.id.et_orderId, "field 'et_orderId' and method 'et_orderId'");
    target.et_orderId = finder.castView(view, R.id.et_orderId, "field 'et_orderId'");
    ((TextView) view).addTextChangedListener(new TextWatcher() {
      @Override
      public void onTextChanged(CharSequence p0, int p1, int p2, int p3) {
        target.et_orderId(p0, p1, p2, p3);
      }

      @Override
      public void beforeTextChanged(CharSequence p0, int p1, int p2, int p3) {
      }

      @Override
      public void afterTextChanged(Editable p0) {
      }
    });
    // et_content gets no watcher, so setOrders writing JSON into it does not trigger another
    // setOrders call.
    view = finder.findRequiredView(source, R.id.et_content, "field 'et_content'");
    target.et_content = finder.castView(view, R.id.et_content, "field 'et_content'");
    // bt_setTask is bound as a field only, with no click handler attached here.
    view = finder.findRequiredView(source, R.id.bt_setTask, "field 'bt_setTask'");
    target.bt_setTask = finder.castView(view, R.id.bt_setTask, "field 'bt_setTask'");
    view = finder.findRequiredView(source, R.id.bt_send, "field 'bt_send' and method 'sendBt'");
    target.bt_send = finder.castView(view, R.id.bt_send, "field 'bt_send'");
    // DebouncingOnClickListener drops a click that arrives before the previous click's re-enable
    // has been posted and run, so a quick double tap calls sendBt once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.sendBt();
      }
    });
  }

  /**
   * Nulls all 16 fields set in bind so the views can be released with the layout. The listeners
   * still hold target until the views themselves go away.
   */
  @Override public void unbind(T target) {
    target.spinner = null;
    target.ll_name = null;
    target.ll_orderType = null;
    target.ll_orderValue = null;
    target.ll_msgType = null;
    target.ll_msgValue = null;
    target.ll_orderId = null;
    target.et_orderType = null;
    target.et_orderValue = null;
    target.et_msgType = null;
    target.et_msgValue = null;
    target.et_name = null;
    target.et_orderId = null;
    target.et_content = null;
    target.bt_setTask = null;
    target.bt_send = null;
  }
}
