/*
 * Takes the event list and its no-data label from the fragment's view into the fragment's fields,
 * and nulls them on unbind.
 */
package com.id.ess.home.otherInfoFragment.otherInfoEventsFragment;

import android.view.View;
import android.widget.TextView;
import androidx.recyclerview.widget.RecyclerView;
import butterknife.Unbinder;
import butterknife.internal.Utils;
import com.id.ess.R;

public class OtherInfoEventsFragment_ViewBinding implements Unbinder {
  private OtherInfoEventsFragment target;

  public OtherInfoEventsFragment_ViewBinding(final OtherInfoEventsFragment target, View source) {
    this.target = target;

    target.rvEventList = Utils.findRequiredViewAsType(source, R.id.rvEventList, "field 'rvEventList'", RecyclerView.class);
    target.tvNoEventsdata = Utils.findRequiredViewAsType(source, R.id.tvNoEventsdata, "field 'tvNoEventsdata'", TextView.class);
  }

  @Override
  public void unbind() {
    OtherInfoEventsFragment target = this.target;
    // Throws on a second unbind because target was cleared on the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rvEventList = null;
    target.tvNoEventsdata = null;
  }
}
