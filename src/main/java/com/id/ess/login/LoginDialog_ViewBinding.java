/*
 * Wires the sign-in screen: the user name, password and remember-me fields, the sign-in button
 * calling clickSignin and the close icon calling close. The click listeners debounce taps, and
 * unbind removes them and clears every field so the views aren't held after teardown.
 */
package com.id.ess.login;

import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;
import com.id.ess.R;

public class LoginDialog_ViewBinding implements Unbinder {
  private LoginDialog target;

  /**
   * Kept so unbind can remove the listener set on this view.
   */
  private View btnSigninView;

  private View closeView;

  public LoginDialog_ViewBinding(LoginDialog target) {
    // Searches the window's decor view, so the content view must be set first.
    this(target, target.getWindow().getDecorView());
  }

  public LoginDialog_ViewBinding(final LoginDialog target, View source) {
    this.target = target;

    View view;
    target.etUsername = Utils.findRequiredViewAsType(source, R.id.etUsername, "field 'etUsername'", EditText.class);
    target.etPassword = Utils.findRequiredViewAsType(source, R.id.etPassword, "field 'etPassword'", EditText.class);
    target.cbRemember = Utils.findRequiredViewAsType(source, R.id.cbRemember, "field 'cbRemember'", CheckBox.class);
    // One lookup serves both the field and the click handler.
    view = Utils.findRequiredView(source, R.id.btnSignin, "field 'btnSignin' and method 'clickSignin'");
    target.btnSignin = Utils.castView(view, R.id.btnSignin, "field 'btnSignin'", Button.class);
    btnSigninView = view;
    // Debounces taps, so a rapid double tap on Sign in calls clickSignin only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickSignin();
      }
    });
    view = Utils.findRequiredView(source, R.id.close, "field 'close' and method 'close'");
    target.close = Utils.castView(view, R.id.close, "field 'close'", ImageView.class);
    closeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.close();
      }
    });
  }

  @Override
  public void unbind() {
    LoginDialog target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.etUsername = null;
    target.etPassword = null;
    target.cbRemember = null;
    target.btnSignin = null;
    target.close = null;

    // The listeners capture target, so removing them stops the views from keeping the dialog
    // alive.
    btnSigninView.setOnClickListener(null);
    btnSigninView = null;
    closeView.setOnClickListener(null);
    closeView = null;
  }
}
