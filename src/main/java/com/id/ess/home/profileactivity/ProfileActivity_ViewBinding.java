/*
 * Connects ProfileActivity's annotated view fields to views found in a source view, and sends
 * clicks on the edit icon and on the profile picture to the activity's ivProfileEdit and
 * ivProfilePic methods. The constructor does all lookups and listener setup. unbind later nulls
 * every field and removes both listeners, and may run only once per binding.
 */
package com.id.ess.home.profileactivity;

import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.flipboard.bottomsheet.BottomSheetLayout;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.id.ess.R;

import de.hdodenhof.circleimageview.CircleImageView;

public class ProfileActivity_ViewBinding implements Unbinder {
  private ProfileActivity target;

  private View ivProfileEditView;

  private View ivProfilePicView;

  /**
   * Uses the window's decor view as the source, so the activity's layout must already be set, as
   * onCreate does before binding.
   */
  public ProfileActivity_ViewBinding(ProfileActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public ProfileActivity_ViewBinding(final ProfileActivity target, View source) {
    this.target = target;

    View view;
    // The "required" lookups fail when the id is absent or the view has the wrong type. The quoted
    // text names the field in that failure.
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.collapsingToolbarLayout = Utils.findRequiredViewAsType(source, R.id.collapsingToolbarLayout, "field 'collapsingToolbarLayout'", CollapsingToolbarLayout.class);
    target.appBarLayout = Utils.findRequiredViewAsType(source, R.id.appBarLayout, "field 'appBarLayout'", AppBarLayout.class);
    target.bottomsheet = Utils.findRequiredViewAsType(source, R.id.bottomsheet, "field 'bottomsheet'", BottomSheetLayout.class);
    // The view is kept in a field so that unbind can remove its click listener later.
    view = Utils.findRequiredView(source, R.id.ivProfileEdit, "field 'ivProfileEdit' and method 'ivProfileEdit'");
    target.ivProfileEdit = Utils.castView(view, R.id.ivProfileEdit, "field 'ivProfileEdit'", ImageView.class);
    ivProfileEditView = view;
    // The debouncing listener drops rapid repeat clicks, so a quick double tap calls ivProfileEdit
    // only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.ivProfileEdit();
      }
    });
    target.tvUsername = Utils.findRequiredViewAsType(source, R.id.tvUsername, "field 'tvUsername'", TextView.class);
    target.tvUsercode = Utils.findRequiredViewAsType(source, R.id.tvUsercode, "field 'tvUsercode'", TextView.class);
    target.tvUserDOJ = Utils.findRequiredViewAsType(source, R.id.tvUserDOJ, "field 'tvUserDOJ'", TextView.class);
    target.tvUserPosition = Utils.findRequiredViewAsType(source, R.id.tvUserPosition, "field 'tvUserPosition'", TextView.class);
    target.tvUserDepartment = Utils.findRequiredViewAsType(source, R.id.tvUserDepartment, "field 'tvUserDepartment'", TextView.class);
    target.tvUserGrade = Utils.findRequiredViewAsType(source, R.id.tvUserGrade, "field 'tvUserGrade'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ivProfilePic, "field 'ivProfilePic' and method 'ivProfilePic'");
    target.ivProfilePic = Utils.castView(view, R.id.ivProfilePic, "field 'ivProfilePic'", CircleImageView.class);
    ivProfilePicView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.ivProfilePic();
      }
    });
    target.progressBar = Utils.findRequiredViewAsType(source, R.id.progressBar, "field 'progressBar'", ProgressBar.class);
  }

  @Override
  public void unbind() {
    ProfileActivity target = this.target;
    // A second unbind throws, because target was cleared by the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbar = null;
    target.collapsingToolbarLayout = null;
    target.appBarLayout = null;
    target.bottomsheet = null;
    target.ivProfileEdit = null;
    target.tvUsername = null;
    target.tvUsercode = null;
    target.tvUserDOJ = null;
    target.tvUserPosition = null;
    target.tvUserDepartment = null;
    target.tvUserGrade = null;
    target.ivProfilePic = null;
    target.progressBar = null;

    // Both listeners are removed so the views no longer call back into the activity.
    ivProfileEditView.setOnClickListener(null);
    ivProfileEditView = null;
    ivProfilePicView.setOnClickListener(null);
    ivProfilePicView = null;
  }
}
