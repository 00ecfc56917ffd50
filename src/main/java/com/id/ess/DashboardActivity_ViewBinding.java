/*
 * Links DashboardActivity's three bound fields to their views and clears them again. The
 * one-argument constructor searches the window's decor view, and each field is looked up as a
 * required view of the declared type.
 */
package com.id.ess;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

public class DashboardActivity_ViewBinding implements Unbinder {
  private DashboardActivity target;

  public DashboardActivity_ViewBinding(DashboardActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public DashboardActivity_ViewBinding(DashboardActivity target, View source) {
    this.target = target;

    target.rvLandingList = Utils.findRequiredViewAsType(source, R.id.rvLandingList, "field 'rvLandingList'", RecyclerView.class);
    target.btnLogout = Utils.findRequiredViewAsType(source, R.id.itemLogoutView, "field 'btnLogout'", ImageView.class);
    target.appNameTxt = Utils.findRequiredViewAsType(source, R.id.appNameTxt, "field 'appNameTxt'", TextView.class);
  }

  @Override
  public void unbind() {
    DashboardActivity target = this.target;
    // The target is cleared on the first call, so a second unbind fails here rather than nulling
    // fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rvLandingList = null;
    target.btnLogout = null;
    target.appNameTxt = null;
  }
}
