/*
 * Shows the signed-in employee's modules as a three-column grid of tiles and starts the screen
 * behind each tile. onCreate binds the views, asks for storage permission, titles the screen and,
 * when online, asks ModulePresenter for the module list using the employee code stored under
 * "user_info". The presenter answers through onUiResponseReceived: a module list fills moduleList
 * and only then attaches the adapter, while the attendance reply opens the punch screen. Tile
 * clicks store the chosen module and either request attendance authorization or open HomeActivity.
 * A second back press within two seconds closes every activity in the task.
 */
package com.id.ess;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.gson.Gson;
import com.id.ess.dto.CommonDataDto;
import com.id.ess.dto.ModuleResponseDto;
import com.id.ess.home.logoutDialog.LogoutDialog;
import com.id.ess.home.moduleFragment.ModulePresenter;
import com.id.ess.home.moduleFragment.webviewActivity.WebviewActivity;
import com.id.ess.pattern.UIResponse;
import com.id.ess.pattern.UiListener;
import com.id.ess.utils.CustomProgressDialog;
import com.id.ess.utils.SharedPreference;
import com.id.ess.utils.Utils;
import com.id.mpunch.model.AuthorizeOTPResponse;
import com.karumi.dexter.Dexter;
import com.karumi.dexter.MultiplePermissionsReport;
import com.karumi.dexter.PermissionToken;
import com.karumi.dexter.listener.PermissionRequest;
import com.karumi.dexter.listener.multi.MultiplePermissionsListener;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.List;

/**
 * Receives presenter results through UiListener, so each request made here ends in one of the
 * codes handled by onUiResponseReceived.
 */
public class DashboardActivity extends AppCompatActivity implements UiListener {

    @BindView(R.id.rvLandingList)
    RecyclerView rvLandingList;
    @BindView(R.id.itemLogoutView)
    ImageView btnLogout;
    @BindView(R.id.appNameTxt)
    TextView appNameTxt;
    /**
     * Built in onCreate but attached only in initView, because its item count reads moduleList,
     * which stays null until the module list arrives.
     */
    LandingListAdapter adapter;
    /**
     * Set by the first back press and cleared by a delayed task two seconds later.
     */
    private boolean doubleBackToExitPressedOnce = false;
    private CustomProgressDialog customProgressDialog;
    /**
     * Module names from the server; these, not the arrays passed to the adapter, decide the tiles'
     * labels, icons and count.
     */
    List<String> moduleList;
    private ModulePresenter modulePresenter;
    private ModuleResponseDto moduleResponseDto;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_dashboard);
        ButterKnife.bind(this);

        requestAppPermission();

        try {
            // Joins the app label and installed version name, e.g. label "X" with version "1.0.1"
            // gives "X (v1.0.1)"; if the package lookup fails the layout's own text stays.
            appNameTxt.setText(getApplicationInfo().loadLabel(getPackageManager()) +
                    " (v" + getPackageManager().getPackageInfo(getPackageName(), 0).versionName + ")");
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }

        modulePresenter = new ModulePresenter(this, this);

        // When offline no request is made, so moduleList stays null, the adapter is never attached
        // and the grid stays empty.
        if (!Utils.isInternetAvailable(this)) {
            Utils.customToast(this, getString(R.string.no_internet), 3);
        } else {
            modulePresenter.getProgramList(SharedPreference.getObjectFromPref(this, "user_info", CommonDataDto.class).getEmpCode());
        }

        String[] listContent = getResources().getStringArray(R.array.module_names);
        int[] listImages = {R.drawable.manager_activity, R.drawable.personal, R.drawable.leave, R.drawable.request,
                R.drawable.appraisal, R.drawable.training, R.drawable.approval, R.drawable.certificate};

        // Picks the local label array and icons by package name; the check further down runs
        // afterwards, so its choice replaces anything set in this block.
        if (getPackageName().equals("com.transcrate.ess") ||
                getPackageName().equals("com.transcrateuat.ess") ||
                getPackageName().contains("com.amouage") ||
                getPackageName().contains("SharafCargo") ||
                getPackageName().contains("Emarat") ||
                getPackageName().contains("com.Chn.ess") ||
                getPackageName().contains("com.InduLogistics.ess")) {
            listContent = getResources().getStringArray(R.array.module_names_2);
            listImages = new int[]{R.drawable.manager_activity, R.drawable.personal, R.drawable.leave,
                    R.drawable.request, R.drawable.approval};

            // Only reached when one of the outer package tests matched, so a package matching just
            // these two substrings keeps the default arrays.
            if (getPackageName().contains("ai.ess") || getPackageName().contains("lbgt.ess")) {
                listContent = getResources().getStringArray(R.array.module_names_3);
                listImages = new int[]{R.drawable.personal, R.drawable.leave,
                        R.drawable.request, R.drawable.approval};
            }
        }

        if (getPackageName().contains("SharafCargo")) {
            listContent = getResources().getStringArray(R.array.module_names_4);
            listImages = new int[]{R.drawable.manager_activity, R.drawable.personal, R.drawable.leave,
                    R.drawable.request, R.drawable.training, R.drawable.approval, R.drawable.certificate};

        }

        Log.e("", "getPackageName   ==  " + getPackageName());
        adapter = new LandingListAdapter(this, listContent, listImages);
        GridLayoutManager manager = new GridLayoutManager(getApplicationContext(), 3, GridLayoutManager.VERTICAL, false);
        // Every item takes one of the three spans, giving three tiles per row.
        manager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
            @Override
            public int getSpanSize(int position) {
                return 1;
            }
        });
        rvLandingList.setLayoutManager(manager);

        modulePresenter = new ModulePresenter(this, this);
        customProgressDialog = new CustomProgressDialog(this);

        btnLogout.setOnClickListener(view -> {
            new LogoutDialog(DashboardActivity.this).show();
        });
    }

    @Override
    public void onPointerCaptureChanged(boolean hasCapture) {

    }

    @Override
    public void onUiResponseReceived(UIResponse uiPacket) {
        switch (uiPacket.getCode()) {
            // Reply to the attendance request made from a tile click; the progress dialog shown
            // there is hidden whatever the outcome.
            case MPUNCHOTP_SUCCESS:
                Utils.hideProgressDialog(customProgressDialog);
                AuthorizeOTPResponse response = (AuthorizeOTPResponse) uiPacket.getResponse();
                // The success flag is a string, so only an exact "true" opens the punch screen;
                // any other value just closes the dialog.
                if (response.getSuccess().equals("true")) {
                    // The authorization data travels to the punch activity as Gson JSON, together
                    // with an "ess" flag and the punch service base URL.
                    String data = new Gson().toJson(response.getAuthorizeOTPData());
                    Intent intent = new Intent(this, com.id.mpunch.activity.HomeActivity.class);
                    intent.putExtra("ess", true);
                    intent.putExtra("data", data);
                    intent.putExtra("MPUNCH_URL", BuildConfig.MPUNCH_URL);
                    startActivity(intent);
                }
                break;

            case MPUNCHOTP_FAILURE:
                Utils.hideProgressDialog(customProgressDialog);
                AuthorizeOTPResponse errorMPunch = (AuthorizeOTPResponse) uiPacket.getResponse();
                // A toast appears only for a non-null reply with a non-empty message; otherwise
                // the failure passes silently.
                if (!(errorMPunch == null || TextUtils.isEmpty(errorMPunch.getMessage()))) {
                    Utils.customToast(this, errorMPunch.getMessage(), 3);
                }
                break;

            case PROGRAM_LIST_REQUEST_SUCCESS:
                // Each success replaces moduleList with a fresh copy of the returned array and
                // stores the response data under "modules_Info" before the adapter is attached.
                moduleResponseDto = (ModuleResponseDto) uiPacket.getResponse();
                moduleList = new ArrayList<>();
                moduleList.addAll(Arrays.asList(moduleResponseDto.getData().getModulesArray()));
                SharedPreference.setObjectToPref(this, "modules_Info" , moduleResponseDto.getData());
                initView();
                break;

            case PROGRAM_LIST_REQUEST_FAILURE:
            // Failure and error share one path and leave moduleList and the grid as they were.
            case PROGRAM_LIST_REQUEST_ERROR:
                ModuleResponseDto errorResponse = (ModuleResponseDto) uiPacket.getResponse();
                if (!(errorResponse == null || TextUtils.isEmpty(errorResponse.getMessage()))) {
                    Utils.customToast(this, errorResponse.getMessage(), 3);
                }
                break;
        }
    }

    /**
     * Attaching the adapter here, after moduleList is set, keeps getItemCount and onBindViewHolder
     * from reading a null list.
     */
    private void initView() {
        rvLandingList.setAdapter(adapter);
    }

    public class LandingListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

        Context context;
        String[] items_text;
        int[] items_image;
        private LayoutInflater mLayoutInflater;

        private LandingListAdapter(Context context, String[] items_text, int[] items_image) {
            this.context = context;
            this.items_text = items_text;
            this.items_image = items_image;
            this.mLayoutInflater = LayoutInflater.from(context);
        }

        @NonNull
        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int viewType) {
            View view = mLayoutInflater.inflate(R.layout.list_landing_item, viewGroup, false);
            return new LandingListHolder(view);
        }

        @Override
        public void onBindViewHolder(@NonNull RecyclerView.ViewHolder viewHolder, int position) {
            LandingListHolder holder = (LandingListHolder) viewHolder;
            // Label and icon both come from moduleList at this position; the comparisons are exact
            // and case-sensitive, and a name outside this chain gets no setImageResource call.
            holder.itemTxtView.setText(moduleList.get(position));
            if (moduleList.get(position).equals("Attendance")) {
                holder.itemImgView.setImageResource(R.drawable.manager_activity);
            } else if (moduleList.get(position).equals("Personal")) {
                holder.itemImgView.setImageResource(R.drawable.personal);
            } else if (moduleList.get(position).equals("Request")) {
                holder.itemImgView.setImageResource(R.drawable.request);
            } else if (moduleList.get(position).equals("Appraisal")) {
                holder.itemImgView.setImageResource(R.drawable.appraisal);
            } else if (moduleList.get(position).equals("Training")) {
                holder.itemImgView.setImageResource(R.drawable.training);
            } else if (moduleList.get(position).equals("Approval")) {
                holder.itemImgView.setImageResource(R.drawable.approval);
            } else if (moduleList.get(position).equals("Manager Activity")) {
                holder.itemImgView.setImageResource(R.drawable.manager_activity);
            } else if (moduleList.get(position).equals("Leave")) {
                holder.itemImgView.setImageResource(R.drawable.leave);
            } else if (moduleList.get(position).equals("Certificate")) {
                holder.itemImgView.setImageResource(R.drawable.certificate);
            }
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {

                    // The chosen module name is saved before the login checks, so it is stored
                    // even when the click does nothing else.
                    SharedPreference.setToPref(context, "module", moduleList.get(position));

                    // Nothing opens unless both "remember_me" and "otp_verified" are true in
                    // preferences.
                    if (SharedPreference.getBooleanFromPref(getApplicationContext(), "remember_me")
                            && SharedPreference.getBooleanFromPref(getApplicationContext(), "otp_verified")) {
                        // Set Logged On Time.
                        SharedPreference.setToPref(context, "login_time", "Logged On: " + Utils.getDateTimeString(new Date().getTime()));

                        // Attendance is matched ignoring case here, unlike the icon choice; it
                        // starts an asynchronous request whose reply arrives as MPUNCHOTP_SUCCESS
                        // or MPUNCHOTP_FAILURE.
                        if (moduleList.get(position).equalsIgnoreCase("Attendance")) {
                            Utils.showProgressDialog(customProgressDialog);
                            modulePresenter.getmPunchRes(SharedPreference.getObjectFromPref(DashboardActivity.this, "user_info", CommonDataDto.class).getEmpCode());
                        } else {
                            Intent intent = new Intent(context, com.id.ess.home.HomeActivity.class);
                            startActivity(intent);
                        }

                    }

                }
            });
        }

        @Override
        public int getItemCount() {
            return moduleList.size();
        }

        private class LandingListHolder extends RecyclerView.ViewHolder {
            private ImageView itemImgView;
            private TextView itemTxtView;

            private LandingListHolder(@NonNull View itemView) {
                super(itemView);
                itemImgView = itemView.findViewById(R.id.itemImgView);
                itemTxtView = itemView.findViewById(R.id.itemTxtView);
            }
        }
    }

    /**
     * Opens the attendance web view with the stored user name, password and attendance program
     * code, under request code 3 for any result handling.
     */
    public void gotoMpunchWebview() {
        Intent intent = new Intent(this, WebviewActivity.class);
        intent.putExtra("title", "Attendance");
        intent.putExtra("user_name", SharedPreference.getFromPref(getApplicationContext(), "user_name", null));
        intent.putExtra("password", SharedPreference.getPassword(getApplicationContext()));
        intent.putExtra("program_code", getString(R.string.attendance_program_code));
        startActivityForResult(intent, 3);
    }

    @Override
    public void onBackPressed() {
        // Reaching here means a press came within two seconds of the previous one, so every
        // activity in the task is finished.
        if (doubleBackToExitPressedOnce) {
            finishAffinity();
            return;
        }

        Utils.customToast(this, getString(R.string.click_back_button), 3);

        doubleBackToExitPressedOnce = true;

        // Clears the flag after 2000 ms, so a press after that counts as a first press again.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                doubleBackToExitPressedOnce = false;
            }
        }, 2000);
    }

    private void requestAppPermission() {

        // Asks for external storage write access; onSameThread delivers the listener callbacks on
        // the calling thread.
        Dexter.withActivity(this)
                .withPermissions(
                        Manifest.permission.WRITE_EXTERNAL_STORAGE)
                .withListener(new MultiplePermissionsListener() {
                    @Override
                    public void onPermissionsChecked(MultiplePermissionsReport report) {
                        // check if all permissions are granted or not
                        if (!report.areAllPermissionsGranted()) {
                            // check for permanent denial of permission
                            report.isAnyPermissionPermanentlyDenied();
                        }
                    }

                    @Override
                    public void onPermissionRationaleShouldBeShown(List<PermissionRequest> permissions, PermissionToken token) {
                        // Continues the request without showing any rationale first.
                        token.continuePermissionRequest();
                    }
                })
                .onSameThread()
                .check();
    }

}
