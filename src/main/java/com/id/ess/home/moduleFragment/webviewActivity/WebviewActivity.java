/*
 * Builds the program's address from BuildConfig.WEBVIEW_URL plus userName, password and
 * programCode query parameters and loads it with JavaScript on. Separately it asks
 * WebviewPresenter for the employee's picture, keyed by empKey from the stored "user_info". The
 * presenter reports back through onUiResponseReceived, which shows the decoded image or a default
 * icon. The picture opens the profile screen and the home icon closes this one.
 */
package com.id.ess.home.moduleFragment.webviewActivity;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Bundle;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.id.ess.BuildConfig;
import com.id.ess.R;
import com.id.ess.dto.CommonDataDto;
import com.id.ess.home.profileactivity.ProfileActivity;
import com.id.ess.pattern.UIResponse;
import com.id.ess.pattern.UiListener;
import com.id.ess.utils.SharedPreference;

import de.hdodenhof.circleimageview.CircleImageView;

import java.io.InputStream;

/**
 * Opens one program of the web app (BuildConfig.WEBVIEW_URL) with the credentials and program
 * code it was given, under a header with the title and the employee's picture.
 */
public class WebviewActivity extends AppCompatActivity implements UiListener {

    @BindView(R.id.ivProfilePic)
    CircleImageView ivProfilePic;
    @BindView(R.id.ivHome)
    ImageView ivHome;
    @BindView(R.id.webView)
    WebView webView;
    @BindView(R.id.tvWebviewTitle)
    TextView tvWebviewTitle;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_webview);
        // Must follow setContentView, or the annotated views can't be found.
        ButterKnife.bind(this);

        tvWebviewTitle.setText(getIntent().getStringExtra("title"));
        webView.getSettings().setJavaScriptEnabled(true);
        // A plain WebViewClient keeps pages the site navigates to inside this WebView instead of
        // handing them to a browser.
        webView.setWebViewClient(new WebViewClient());
        // appendQueryParameter percent-encodes each value, so a password containing & stays one
        // parameter.
        webView.loadUrl(Uri.parse(BuildConfig.WEBVIEW_URL).buildUpon()
                .appendQueryParameter("userName", getIntent().getStringExtra("user_name"))
                .appendQueryParameter("password", getIntent().getStringExtra("password"))
                .appendQueryParameter("programCode", getIntent().getStringExtra("program_code"))
                .build().toString());

        CommonDataDto userInfo = SharedPreference.getObjectFromPref(this, "user_info", CommonDataDto.class);
        // Without an empKey no request is made and the layout's own image stays.
        if (userInfo != null && userInfo.getEmpKey() != null) {
            new WebviewPresenter(this, this).getEmployeeProfileImage(userInfo.getEmpKey().toString());
        }
    }

    @OnClick(R.id.ivProfilePic)
    public void ivProfilePic() {
        startActivity(new Intent(this, ProfileActivity.class));
    }

    @OnClick(R.id.ivHome)
    public void loadHomeFragment() {
        // Returns to the screen beneath, the module screen when opened from there.
        finish();
    }

    @Override
    public void onUiResponseReceived(UIResponse uiResponse) {
        switch (uiResponse.getCode()) {
            case PROFILE_IMAGE_REQUEST_SUCCESS:
                Bitmap bitmap = BitmapFactory.decodeStream((InputStream) uiResponse.getResponse());
                // decodeStream returns null for data it can't decode; the current picture is then
                // kept.
                if (bitmap != null) {
                    ivProfilePic.setImageBitmap(bitmap);
                }
                break;
            case PROFILE_IMAGE_REQUEST_FAILURE:
                ivProfilePic.setImageResource(R.drawable.ic_user);
                break;
        }
    }
}
