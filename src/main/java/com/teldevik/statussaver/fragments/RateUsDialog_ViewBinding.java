/*
 * Routes clicks on the rate-now, exit and close views of a RateUsDialog to its one onViewClicked
 * handler, which receives the clicked view to tell them apart. Each view is kept in a field so
 * unbind can detach its listener. unbind may be called only once.
 */
package com.teldevik.statussaver.fragments;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.teldevik.statussaver.R;

public class RateUsDialog_ViewBinding implements Unbinder {
  private RateUsDialog target;

  private View rateNowView;

  private View exitView;

  private View closeView;

  public RateUsDialog_ViewBinding(final RateUsDialog target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.rateNow, "method 'onViewClicked'");
    rateNowView = view;
    // The debouncing listener keeps rapid repeat taps from each reaching the handler.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.exit, "method 'onViewClicked'");
    exitView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.close, "method 'onViewClicked'");
    closeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target = null;

    // Removing the listeners stops the views from keeping the dialog reachable after unbind.
    rateNowView.setOnClickListener(null);
    rateNowView = null;
    exitView.setOnClickListener(null);
    exitView = null;
    closeView.setOnClickListener(null);
    closeView = null;
  }
}
