/*
 * Attaches the activity's toolbar, full-size picture and progress bar to its fields, searching
 * either the window's decor view or a given view; unbind clears them.
 */
package com.id.ess.home.profileactivity.profilepictureActivity;

import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import androidx.appcompat.widget.Toolbar;
import butterknife.Unbinder;
import butterknife.internal.Utils;
import com.id.ess.R;

public class ProfilePictureActivity_ViewBinding implements Unbinder {
  private ProfilePictureActivity target;

  public ProfilePictureActivity_ViewBinding(ProfilePictureActivity target) {
    // The single-argument form searches the whole window, so the activity's content view must be
    // set first.
    this(target, target.getWindow().getDecorView());
  }

  public ProfilePictureActivity_ViewBinding(final ProfilePictureActivity target, View source) {
    this.target = target;

    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.ivProfilePicFull = Utils.findRequiredViewAsType(source, R.id.ivProfilePicFull, "field 'ivProfilePicFull'", ImageView.class);
    target.progressBar = Utils.findRequiredViewAsType(source, R.id.progressBar, "field 'progressBar'", ProgressBar.class);
  }

  @Override
  public void unbind() {
    ProfilePictureActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Nulling target first makes a repeated unbind throw.
    this.target = null;

    target.toolbar = null;
    target.ivProfilePicFull = null;
    target.progressBar = null;
  }
}
