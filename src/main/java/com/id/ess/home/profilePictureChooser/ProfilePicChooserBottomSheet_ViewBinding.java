/*
 * Connects ProfilePicChooserBottomSheet to its layout by looking up the camera and gallery rows,
 * storing them in the sheet's fields and routing their clicks to the matching sheet methods. The
 * constructor does the binding, and unbind undoes it once, clearing the fields and listeners.
 */
package com.id.ess.home.profilePictureChooser;

import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.id.ess.R;

public class ProfilePicChooserBottomSheet_ViewBinding implements Unbinder {
  private ProfilePicChooserBottomSheet target;

  /**
   * Kept so unbind can remove the listener even after the target's field is cleared.
   */
  private View llOpenCameraView;

  private View llOpenGalleryView;

  public ProfilePicChooserBottomSheet_ViewBinding(final ProfilePicChooserBottomSheet target,
      View source) {
    this.target = target;

    View view;
    // Throws if the id is absent, with the description text in the error message.
    view = Utils.findRequiredView(source, R.id.llOpenCamera, "field 'llOpenCamera' and method 'llOpenCamera'");
    target.llOpenCamera = Utils.castView(view, R.id.llOpenCamera, "field 'llOpenCamera'", LinearLayout.class);
    llOpenCameraView = view;
    // The debouncing listener ignores a click that arrives before the previous click has been
    // handled.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.llOpenCamera();
      }
    });
    view = Utils.findRequiredView(source, R.id.llOpenGallery, "field 'llOpenGallery' and method 'llOpenGallery'");
    target.llOpenGallery = Utils.castView(view, R.id.llOpenGallery, "field 'llOpenGallery'", LinearLayout.class);
    llOpenGalleryView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.llOpenGallery();
      }
    });
  }

  @Override
  public void unbind() {
    ProfilePicChooserBottomSheet target = this.target;
    // A second unbind fails here, because target is set to null on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.llOpenCamera = null;
    target.llOpenGallery = null;

    llOpenCameraView.setOnClickListener(null);
    llOpenCameraView = null;
    llOpenGalleryView.setOnClickListener(null);
    llOpenGalleryView = null;
  }
}
