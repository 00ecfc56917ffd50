/*
 * Login screen shown as a centred dialog window, which chains three server steps. Sign-in
 * validates the fields and sends the trimmed credentials with IsOtp "N" through LoginPresenter. On
 * login success it saves the user name, the password, the remember flag and the login time. It
 * then reuses the same request object for an OTP call of type "Login". OTP success stores the
 * returned data as "user_info" and sets "otp_verified". Because item is "Attendance", it then asks
 * ModulePresenter for the attendance authorization keyed by employee code. MPUNCHOTP_SUCCESS with
 * success "true" opens DashboardActivity carrying that data as JSON. Every result arrives through
 * onUiResponseReceived, keyed on its status code.
 */
package com.id.ess.login;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.util.Log;
import android.view.Gravity;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;

import androidx.appcompat.app.AppCompatActivity;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.id.ess.DashboardActivity;
import com.id.ess.R;
import com.id.ess.dto.CommonDataDto;
import com.id.ess.dto.CommonRequestDto;
import com.id.ess.dto.CommonResponseDto;
import com.id.ess.home.moduleFragment.ModulePresenter;
import com.id.ess.home.moduleFragment.webviewActivity.WebviewActivity;
import com.id.ess.pattern.UIResponse;
import com.id.ess.pattern.UiListener;
import com.id.ess.utils.CustomProgressDialog;
import com.id.ess.utils.SharedPreference;
import com.id.ess.utils.Utils;
import com.id.mpunch.model.AuthorizeOTPResponse;

import java.util.Date;

public class LoginDialog extends AppCompatActivity implements UiListener{
    @BindView(R.id.etUsername)
    EditText etUsername;
    @BindView(R.id.etPassword)
    EditText etPassword;
    @BindView(R.id.btnSignin)
    Button btnSignin;
    @BindView(R.id.cbRemember)
    CheckBox cbRemember;
    private LoginPresenter loginPresenter;
    /**
     * Built fresh on each sign-in and kept so the OTP step can send the same user code after
     * clearing the password.
     */
    private CommonRequestDto commonRequestDto;
    private CustomProgressDialog customProgressDialog;
    private ModulePresenter modulePresenter;
    /**
     * Chooses the post-login branch. With the value set here, both the login and OTP success paths
     * go to the attendance request rather than straight to the dashboard.
     */
    String item = "Attendance";
    @BindView(R.id.close)
    ImageView close;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Window features have to be requested before setContentView, or the framework throws.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.dialog_login);
        loginPresenter = new LoginPresenter(this, this);
        customProgressDialog = new CustomProgressDialog(this);
        modulePresenter = new ModulePresenter(this, this);

        // A returning user with both flags saved is sent to the dashboard. This activity is not
        // finished, so it stays underneath in the back stack and initView still runs.
        if (SharedPreference.getBooleanFromPref(getApplicationContext(), "remember_me") && SharedPreference.getBooleanFromPref(getApplicationContext(), "otp_verified"))
            startActivity(new Intent(LoginDialog.this, DashboardActivity.class));

        initView();
    }

    /**
     * Sizes the window to full width and content height, centred, with a slide animation style.
     */
    private void initView() {
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN);
        WindowManager.LayoutParams wmlp = new WindowManager.LayoutParams();
        wmlp.copyFrom(getWindow().getAttributes());
        wmlp.width = WindowManager.LayoutParams.MATCH_PARENT;
        wmlp.height = WindowManager.LayoutParams.WRAP_CONTENT;
        wmlp.gravity = Gravity.CENTER;
        getWindow().setAttributes(wmlp);
        getWindow().getAttributes().windowAnimations = R.style.BottomSlideDialog;

        // Views are bound here, after setContentView; the remembered-login check in onCreate runs
        // before this and touches no views.
        ButterKnife.bind(this);
    }

    @OnClick(R.id.btnSignin)
    public void clickSignin() {
        // On a failed check the field error is cleared two seconds later via clearErrors.
        if (validation()) {
            Utils.showProgressDialog(customProgressDialog);
            commonRequestDto = new CommonRequestDto();
            commonRequestDto.setUserCode(etUsername.getText().toString().trim());
            commonRequestDto.setPassword(etPassword.getText().toString().trim());
            // "N" marks this as the credential step; onUiResponseReceived reads it to decide that
            // the OTP request comes next.
            commonRequestDto.setIsOtp("N");
            loginPresenter.loginRequest(commonRequestDto);
        } else clearErrors();
    }

    /**
     * Checks run in order: connectivity, then username, then password, and only the first problem
     * is reported. They test the untrimmed text, so a username of two spaces passes here but is
     * sent as an empty string.
     */
    private boolean validation() {
        if (!Utils.isInternetAvailable(this)) {
            Utils.customToast(this, getString(R.string.no_internet), 3);
            return false;
        } else if (TextUtils.isEmpty(etUsername.getText().toString())) {
            etUsername.requestFocus();
            etUsername.setError("Please Enter Your Username");
            return false;
        } else if (TextUtils.isEmpty(etPassword.getText().toString())) {
            etPassword.requestFocus();
            etPassword.setError("Please Enter Your Password");
            return false;
        }
        return true;
    }

    private void clearErrors() {
        // The Handler is created on the UI thread, so the reset runs there after 2000 ms, even if
        // the user has already retyped.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                etUsername.setError(null);
                etPassword.setError(null);
            }
        }, 2000);
    }


    @Override
    public void onUiResponseReceived(final UIResponse uiResponse) {
        switch (uiResponse.getCode()) {
            case LOGIN_REQUEST_SUCCESS:
                // The password is stored through setPassword together with the checkbox state.
                // gotoMpunchWebview later reads it back through getPassword.
                SharedPreference.setToPref(this, "user_name", etUsername.getText().toString().trim());
                SharedPreference.setPassword(this, etPassword.getText().toString().trim(), cbRemember.isChecked());
                SharedPreference.setBooleanToPref(this, "remember_me", cbRemember.isChecked());
                SharedPreference.setToPref(this, "login_time", "Logged On: " + Utils.getDateTimeString(new Date().getTime()));

                // After clickSignin the flag is always "N", so a login success leads to the OTP
                // request. The other two branches apply only if IsOtp is set to something else.
                if (commonRequestDto.getIsOtp().equalsIgnoreCase("N")) {
                    // Password and OTP are nulled and type set to "Login" so the same DTO serves
                    // as the OTP request body.
                    commonRequestDto.setOtp(null);
                    commonRequestDto.setPassword(null);
                    commonRequestDto.setType("Login");
                    loginPresenter.otpRequest(commonRequestDto);
                } else if(item.equalsIgnoreCase("Attendance")){
                    Utils.showProgressDialog(customProgressDialog);
                    modulePresenter.getmPunchRes(SharedPreference.getObjectFromPref(this, "user_info", CommonDataDto.class).getEmpCode());

                }
                else{
                    startActivity(new Intent(LoginDialog.this, DashboardActivity.class));
                }
                break;
            case LOGIN_REQUEST_ERROR:
            case LOGIN_REQUEST_FAILURE:
                Utils.hideProgressDialog(customProgressDialog);
                // For FAILURE the presenter sets no new response, so this reads whatever the
                // shared UIResponse last held, null on a first call; the null check covers that
                // case.
                CommonResponseDto errorResponse = (CommonResponseDto) uiResponse.getResponse();
                if (errorResponse != null && !TextUtils.isEmpty(errorResponse.getMessage()))
                    Utils.customToast(this, errorResponse.getMessage(), 3);
                break;
            case OTP_REQUEST_SUCCESS:
                SharedPreference.setObjectToPref(this, "user_info", ((CommonResponseDto) uiResponse.getResponse()).getData());
                SharedPreference.setBooleanToPref(this, "otp_verified", true);
                if(item.equalsIgnoreCase("Attendance")){
                    Utils.showProgressDialog(customProgressDialog);
                    // The employee code is read back from preferences rather than from the
                    // response just received.
                    String emp=SharedPreference.getObjectFromPref(this, "user_info", CommonDataDto.class).getEmpCode();
                    Log.e("TAG",""+emp);
                    modulePresenter.getmPunchRes(emp);

                }else {
                    Utils.hideProgressDialog(customProgressDialog);
                    startActivity(new Intent(LoginDialog.this, DashboardActivity.class));
                }
                break;
            case OTP_REQUEST_ERROR:
            case OTP_REQUEST_FAILURE:
                Utils.hideProgressDialog(customProgressDialog);
                CommonResponseDto error = (CommonResponseDto) uiResponse.getResponse();
                if (error != null && !TextUtils.isEmpty(error.getMessage()))
                    Utils.customToast(this, error.getMessage(), 3);
                break;

            // Comes from ModulePresenter, not LoginPresenter. The dashboard opens only when
            // getSuccess is the string "true"; otherwise the dialog just dismisses the progress
            // indicator.
            case MPUNCHOTP_SUCCESS:
                Utils.hideProgressDialog(customProgressDialog);
                AuthorizeOTPResponse authorizeOTPResponse = (AuthorizeOTPResponse) uiResponse.getResponse();
                if(authorizeOTPResponse.getSuccess().equals("true")){
                    Gson gson = new Gson();
                    // The authorization data is serialized with Gson because the intent extra
                    // carries it as a plain JSON string.
                    String json = gson.toJson(authorizeOTPResponse.getAuthorizeOTPData());
                    Intent intent = new Intent(this, DashboardActivity.class);
                    intent.putExtra("ess", true);
                    intent.putExtra("data", json);
                    intent.putExtra("MPUNCH_URL", "https://hrms.example/mpunchservice/");
                    startActivity(intent);

                }
                break;
            // The same null and empty-message checks as the login and OTP cases apply, so an empty
            // failure shows no toast.
            case MPUNCHOTP_FAILURE:
                Utils.hideProgressDialog(customProgressDialog);
                AuthorizeOTPResponse errorMPunch = (AuthorizeOTPResponse) uiResponse.getResponse();
                if (errorMPunch != null && !TextUtils.isEmpty(errorMPunch.getMessage()))
                    Utils.customToast(this, errorMPunch.getMessage(), 3);
                break;
        }
    }


    /**
     * Opens the attendance web view with the user name and password saved at login and the
     * attendance program code from resources.
     */
    public void gotoMpunchWebview() {
        Intent intent = new Intent(this, WebviewActivity.class);
        intent.putExtra("title", "Attendance");
        intent.putExtra("user_name", SharedPreference.getFromPref(this, "user_name", null));
        intent.putExtra("password", SharedPreference.getPassword(this));
        intent.putExtra("program_code", getString(R.string.attendance_program_code));
        startActivity(intent);
    }

    @OnClick(R.id.close)
    public void close() {
        finish();
    }
}
