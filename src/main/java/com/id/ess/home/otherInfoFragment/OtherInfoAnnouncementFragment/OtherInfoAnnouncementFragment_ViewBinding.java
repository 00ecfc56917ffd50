/*
 * Finds the fragment's announcement list and its no-data label in the given view and assigns them
 * to the fragment's fields; unbind clears those fields so the fragment no longer holds the views.
 */
package com.id.ess.home.otherInfoFragment.OtherInfoAnnouncementFragment;

import android.view.View;
import android.widget.TextView;
import androidx.recyclerview.widget.RecyclerView;
import butterknife.Unbinder;
import butterknife.internal.Utils;
import com.id.ess.R;

public class OtherInfoAnnouncementFragment_ViewBinding implements Unbinder {
  private OtherInfoAnnouncementFragment target;

  public OtherInfoAnnouncementFragment_ViewBinding(final OtherInfoAnnouncementFragment target, View source) {
    this.target = target;

    target.rvAnnouncementList = Utils.findRequiredViewAsType(source, R.id.rvAnnouncementsList, "field 'rvAnnouncementList'", RecyclerView.class);
    target.tvAnnouncementNodata = Utils.findRequiredViewAsType(source, R.id.tvAnnouncementNodata, "field 'tvAnnouncementNodata'", TextView.class);
  }

  @Override
  public void unbind() {
    OtherInfoAnnouncementFragment target = this.target;
    // A second unbind throws, since target is nulled on the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rvAnnouncementList = null;
    target.tvAnnouncementNodata = null;
  }
}
