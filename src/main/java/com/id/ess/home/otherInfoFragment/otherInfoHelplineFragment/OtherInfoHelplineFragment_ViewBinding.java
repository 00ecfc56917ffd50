/*
 * Assigns the helpline list and its no-data label from the fragment's view to the fragment's
 * fields; unbind releases them.
 */
package com.id.ess.home.otherInfoFragment.otherInfoHelplineFragment;

import android.view.View;
import android.widget.TextView;
import androidx.recyclerview.widget.RecyclerView;
import butterknife.Unbinder;
import butterknife.internal.Utils;
import com.id.ess.R;

public class OtherInfoHelplineFragment_ViewBinding implements Unbinder {
  private OtherInfoHelplineFragment target;

  public OtherInfoHelplineFragment_ViewBinding(final OtherInfoHelplineFragment target, View source) {
    this.target = target;

    // The cast to RecyclerView fails if the view with this id is of another type.
    target.rvHelplineList = Utils.findRequiredViewAsType(source, R.id.rvHelplineList, "field 'rvHelplineList'", RecyclerView.class);
    target.tvNoHelplinedata = Utils.findRequiredViewAsType(source, R.id.tvNoHelplinedata, "field 'tvNoHelplinedata'", TextView.class);
  }

  @Override
  public void unbind() {
    OtherInfoHelplineFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rvHelplineList = null;
    target.tvNoHelplinedata = null;
  }
}
