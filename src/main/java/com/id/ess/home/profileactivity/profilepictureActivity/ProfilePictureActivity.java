/*
 * Shows the signed-in employee's profile picture at full size, fetched from the server. onCreate
 * inflates the layout, binds the views, builds the progress dialog and the presenter, sets up a
 * back-arrow toolbar, and then starts the image request. The request uses the employee key from
 * the stored "user_info" object. ProfilePicturePresenter reports back through
 * onUiResponseReceived. On success the response is an InputStream that is decoded into a Bitmap.
 * On failure a default user icon is shown. The progress bar is shown just before the request and
 * hidden in both outcomes.
 */
package com.id.ess.home.profileactivity.profilepictureActivity;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.id.ess.R;
import com.id.ess.dto.CommonDataDto;
import com.id.ess.pattern.UIResponse;
import com.id.ess.pattern.UiListener;
import com.id.ess.utils.CustomProgressDialog;
import com.id.ess.utils.SharedPreference;
import com.id.ess.utils.Utils;

import java.io.InputStream;

public class ProfilePictureActivity extends AppCompatActivity implements UiListener {
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.ivProfilePicFull)
    ImageView ivProfilePicFull;
    @BindView(R.id.progressBar)
    ProgressBar progressBar;
    /**
     * Created in onCreate with this activity as both context and listener, so its results come
     * back to onUiResponseReceived here.
     */
    private ProfilePicturePresenter profilePicturePresenter;
    private CustomProgressDialog customProgressDialog;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_profile_picture);
        // Must follow setContentView, because the @BindView fields can only be found once the
        // layout has been inflated.
        ButterKnife.bind(this);
        customProgressDialog = new CustomProgressDialog(this);
        profilePicturePresenter = new ProfilePicturePresenter(this, this);
        initToolbar();
        initView();
    }

    private void initToolbar() {
        setSupportActionBar(toolbar);
        // The toolbar shows no title, only the up arrow, which the listener below maps to the
        // normal back behaviour.
        getSupportActionBar().setDisplayShowTitleEnabled(false);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setDisplayShowHomeEnabled(true);
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });
    }

    private void initView() {
        setImageBitmap();

    }

    /**
     * With no connection only a toast is shown and no request is made, so the progress bar stays
     * hidden and the image view keeps its layout default.
     */
    private void setImageBitmap() {
        if (!Utils.isInternetAvailable(this)) {
            Utils.customToast(this, getString(R.string.no_internet), 3);
        } else {
            // The stored user object is read twice, once to check the key and once to send it. A
            // null key skips the request silently.
            if (SharedPreference.getObjectFromPref(getApplicationContext(), "user_info", CommonDataDto.class).getEmpKey() != null) {
                progressBar.setVisibility(View.VISIBLE);
                profilePicturePresenter.getEmployeeProfileImage(SharedPreference.getObjectFromPref(getApplicationContext(), "user_info", CommonDataDto.class).getEmpKey().toString());
            }
        }
    }

    @Override
    public void onUiResponseReceived(UIResponse uiResponse) {
        switch(uiResponse.getCode()) {
            case PROFILE_IMAGE_REQUEST_SUCCESS:
                progressBar.setVisibility(View.INVISIBLE);
                Utils.hideProgressDialog(customProgressDialog);
                // decodeStream returns null when the stream is not a decodable image; the check
                // below then leaves the current image in place.
                Bitmap bmImg = BitmapFactory.decodeStream((InputStream) uiResponse.getResponse());
                if(bmImg != null)
                    ivProfilePicFull.setImageBitmap(bmImg);
                break;
            case PROFILE_IMAGE_REQUEST_FAILURE:
                progressBar.setVisibility(View.INVISIBLE);
                Utils.hideProgressDialog(customProgressDialog);
                // Failure covers both a non-2xx reply and a network error from the presenter;
                // either way the placeholder icon replaces the picture.
                ivProfilePicFull.setImageResource(R.drawable.ic_user);
                break;
        }
    }
}
