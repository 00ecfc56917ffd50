/*
 * Looks up the pager, its tab strip and the date-and-time label in the fragment's view and stores
 * them in the fragment's fields; unbind clears them again.
 */
package com.id.ess.home.otherInfoFragment;

import android.view.View;
import android.widget.TextView;
import butterknife.Unbinder;
import butterknife.internal.Utils;
import com.google.android.material.tabs.TabLayout;
import com.id.ess.R;
import com.id.ess.customAdapter.CustomViewPager;

public class OtherInfoFragment_ViewBinding implements Unbinder {
  private OtherInfoFragment target;

  public OtherInfoFragment_ViewBinding(final OtherInfoFragment target, View source) {
    this.target = target;

    // The view with this id must be a CustomViewPager, since the lookup casts it to that type.
    target.customViewPager = Utils.findRequiredViewAsType(source, R.id.customViewPager, "field 'customViewPager'", CustomViewPager.class);
    target.tabLayout = Utils.findRequiredViewAsType(source, R.id.tabLayout, "field 'tabLayout'", TabLayout.class);
    target.tvDateAndTime = Utils.findRequiredViewAsType(source, R.id.tvDateAndTime, "field 'tvDateAndTime'", TextView.class);
  }

  @Override
  public void unbind() {
    OtherInfoFragment target = this.target;
    // Unbinding twice throws IllegalStateException.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.customViewPager = null;
    target.tabLayout = null;
    target.tvDateAndTime = null;
  }
}
