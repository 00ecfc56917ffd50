/*
 * Finds the opportunities list and the label shown when it has no data, assigns both to the
 * fragment's fields, and clears them again on unbind.
 */
package com.id.ess.home.otherInfoFragment.OtherInfoOpportunitiesFragment;

import android.view.View;
import android.widget.TextView;
import androidx.recyclerview.widget.RecyclerView;
import butterknife.Unbinder;
import butterknife.internal.Utils;
import com.id.ess.R;

public class OtherInfoOpportunitiesFragment_ViewBinding implements Unbinder {
  private OtherInfoOpportunitiesFragment target;

  public OtherInfoOpportunitiesFragment_ViewBinding(final OtherInfoOpportunitiesFragment target, View source) {
    this.target = target;

    // If no view has this id, the lookup fails with an error naming the quoted field.
    target.rvOpportunitiesList = Utils.findRequiredViewAsType(source, R.id.rvOpportunitiesList, "field 'rvOpportunitiesList'", RecyclerView.class);
    target.tvNoOpportunitiesdata = Utils.findRequiredViewAsType(source, R.id.tvNoOpportunitiesdata, "field 'tvNoOpportunitiesdata'", TextView.class);
  }

  @Override
  public void unbind() {
    OtherInfoOpportunitiesFragment target = this.target;
    // Target is nulled first, so a repeated unbind is refused here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rvOpportunitiesList = null;
    target.tvNoOpportunitiesdata = null;
  }
}
