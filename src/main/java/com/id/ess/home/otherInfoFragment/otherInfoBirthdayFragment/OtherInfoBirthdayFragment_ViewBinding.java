/*
 * Puts the birthday list and its no-data label from the fragment's view into the fragment's
 * fields; unbind sets them back to null.
 */
package com.id.ess.home.otherInfoFragment.otherInfoBirthdayFragment;

import android.view.View;
import android.widget.TextView;
import androidx.recyclerview.widget.RecyclerView;
import butterknife.Unbinder;
import butterknife.internal.Utils;
import com.id.ess.R;

public class OtherInfoBirthdayFragment_ViewBinding implements Unbinder {
  private OtherInfoBirthdayFragment target;

  public OtherInfoBirthdayFragment_ViewBinding(final OtherInfoBirthdayFragment target, View source) {
    this.target = target;

    target.rvBirthdayList = Utils.findRequiredViewAsType(source, R.id.rvBirthdayList, "field 'rvBirthdayList'", RecyclerView.class);
    target.tvNoBirthdaydata = Utils.findRequiredViewAsType(source, R.id.tvNoBirthdaydata, "field 'tvNoBirthdaydata'", TextView.class);
  }

  @Override
  public void unbind() {
    OtherInfoBirthdayFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target before the fields means a later unbind hits the check above.
    this.target = null;

    target.rvBirthdayList = null;
    target.tvNoBirthdaydata = null;
  }
}
