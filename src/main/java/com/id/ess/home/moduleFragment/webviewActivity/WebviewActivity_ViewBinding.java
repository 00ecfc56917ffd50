/*
 * Connects a WebviewActivity to its layout. It looks up four required views by id and assigns them
 * to the activity's fields. Taps on the profile picture and the home icon are routed to the
 * activity's ivProfilePic and loadHomeFragment methods through debouncing click listeners. unbind
 * reverses all of this once, clearing the fields and the listeners.
 */
package com.id.ess.home.moduleFragment.webviewActivity;

import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.id.ess.R;

import de.hdodenhof.circleimageview.CircleImageView;

public class WebviewActivity_ViewBinding implements Unbinder {
  private WebviewActivity target;

  private View ivProfilePicView;

  private View ivHomeView;

  @UiThread
  public WebviewActivity_ViewBinding(WebviewActivity target) {
    // With no explicit root, views are searched under the window's decor view, so the activity's
    // content must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public WebviewActivity_ViewBinding(final WebviewActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws with the given description if the id is absent, so a layout without
    // these ids fails when binding rather than later.
    view = Utils.findRequiredView(source, R.id.ivProfilePic, "field 'ivProfilePic' and method 'ivProfilePic'");
    target.ivProfilePic = Utils.castView(view, R.id.ivProfilePic, "field 'ivProfilePic'", CircleImageView.class);
    // The view is kept so unbind can detach the listener from the same view.
    ivProfilePicView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.ivProfilePic();
      }
    });
    view = Utils.findRequiredView(source, R.id.ivHome, "field 'ivHome' and method 'loadHomeFragment'");
    target.ivHome = Utils.castView(view, R.id.ivHome, "field 'ivHome'", ImageView.class);
    ivHomeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.loadHomeFragment();
      }
    });
    target.webView = Utils.findRequiredViewAsType(source, R.id.webView, "field 'webView'", WebView.class);
    target.tvWebviewTitle = Utils.findRequiredViewAsType(source, R.id.tvWebviewTitle, "field 'tvWebviewTitle'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    WebviewActivity target = this.target;
    // Calling unbind a second time throws, because target is nulled on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivProfilePic = null;
    target.ivHome = null;
    target.webView = null;
    target.tvWebviewTitle = null;

    ivProfilePicView.setOnClickListener(null);
    ivProfilePicView = null;
    ivHomeView.setOnClickListener(null);
    ivHomeView = null;
  }
}
