/*
 * Shows the signed-in employee's details and profile picture, and lets the user replace the
 * picture with a camera shot or a gallery pick. The details come from the stored "user_info"
 * object. The picture is fetched through ProfilePresenter, whose results arrive later in
 * onUiResponseReceived. A new image goes from openCameraOrGallery to onActivityResult (request
 * code 1 or 2), then to setImageBitmap(File), which downsamples, rotates, resizes and saves it as
 * a JPEG before uploading it with the employee key. Either upload outcome starts a fresh fetch, so
 * after a change the shown picture comes from the server.
 */
package com.id.ess.home.profileactivity;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Matrix;
import android.graphics.Typeface;
import android.media.ExifInterface;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.provider.MediaStore;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.core.content.ContextCompat;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.flipboard.bottomsheet.BottomSheetLayout;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.id.ess.R;
import com.id.ess.dto.CommonDataDto;
import com.id.ess.home.profilePictureChooser.ProfilePicChooserBottomSheet;
import com.id.ess.home.profileactivity.profilepictureActivity.ProfilePictureActivity;
import com.id.ess.pattern.UIResponse;
import com.id.ess.pattern.UiListener;
import com.id.ess.utils.CustomProgressDialog;
import com.id.ess.utils.SharedPreference;
import com.id.ess.utils.Utils;

import de.hdodenhof.circleimageview.CircleImageView;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.Date;

import okhttp3.MediaType;
import okhttp3.RequestBody;

/**
 * Implements UiListener so the presenter can report back here. The openCameraOrGallery method from
 * the second interface starts a capture or a pick.
 */
public class ProfileActivity extends AppCompatActivity implements UiListener,OpenCamerGalleryListnerInterface {

    @BindView(R.id.toolbar)
    Toolbar toolbar;

    @BindView(R.id.appBarLayout)
    AppBarLayout appBarLayout;

    @BindView(R.id.collapsingToolbarLayout)
    CollapsingToolbarLayout collapsingToolbarLayout;

    @BindView(R.id.bottomsheet)
    BottomSheetLayout bottomsheet;

    @BindView(R.id.ivProfileEdit)
    ImageView ivProfileEdit;

    @BindView(R.id.tvUsername)
    TextView tvUsername;

    @BindView(R.id.tvUsercode)
    TextView tvUsercode;

    @BindView(R.id.tvUserDOJ)
    TextView tvUserDOJ;

    @BindView(R.id.tvUserPosition)
    TextView  tvUserPosition;

    @BindView(R.id.tvUserDepartment)
    TextView  tvUserDepartment;

    @BindView(R.id.tvUserGrade)
    TextView  tvUserGrade;

    @BindView(R.id.ivProfilePic)
    CircleImageView  ivProfilePic;

    @BindView(R.id.progressBar)
    ProgressBar progressBar;

    /**
     * Matched in onRequestPermissionsResult. All three permissions below are always requested
     * together in one dialog.
     */
    private static final int INITIAL_REQUEST = 100;
    private static final String[] INITIAL_PERMS = {
            Manifest.permission.WRITE_EXTERNAL_STORAGE,
            Manifest.permission.READ_EXTERNAL_STORAGE,
            Manifest.permission.CAMERA
    };

    /**
     * Created in onCreate with this activity as both its context and its listener, so every
     * network outcome returns to onUiResponseReceived.
     */
    private ProfilePresenter profilePresenter;
    /**
     * The camera writes its photo to this path. It is set before the camera is launched and read
     * back in onActivityResult, so it must hold between the two; the saved instance state keeps it
     * when the activity is recreated in between.
     */
    private File file;
    /**
     * Shown while an upload runs and hidden in each of the four response cases, including the
     * fetch cases where it may not be showing.
     */
    private CustomProgressDialog customProgressDialog;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_profile);
        ButterKnife.bind(this);
        if (savedInstanceState != null) file = (File) savedInstanceState.getSerializable("file");
        customProgressDialog = new CustomProgressDialog(ProfileActivity.this);
        // The presenter must exist before initView, because initView ends by fetching the picture
        // through it.
        profilePresenter= new ProfilePresenter(ProfileActivity.this,ProfileActivity.this);
        initToolbar();
        initView();

        // Permissions are asked for as soon as the screen opens, not only when the edit icon is
        // tapped.
        requestAppPermission();

    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putSerializable("file", file);
    }

    private void initToolbar() {
        setSupportActionBar(toolbar);
        // The action bar title is turned off so that only the collapsing layout's title, set in
        // the offset listener below, is seen.
        getSupportActionBar().setDisplayShowTitleEnabled(false);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setDisplayShowHomeEnabled(true);

        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onBackPressed();
            }
        });
        // For Toolbar Text Animation
        collapsingToolbarLayout.setExpandedTitleColor(getResources().getColor(R.color.transparent));
        collapsingToolbarLayout.setCollapsedTitleTypeface(Typeface.MONOSPACE);
        // Shows "Profile" only while the app bar is fully collapsed and blanks the title
        // otherwise.
        appBarLayout.addOnOffsetChangedListener(new AppBarLayout.OnOffsetChangedListener() {
            boolean isShow = true;
            int scrollRange = -1;

            @Override
            public void onOffsetChanged(AppBarLayout appBarLayout, int verticalOffset) {
                // The scroll range is read on the first callback and cached for the life of the
                // listener.
                if (scrollRange == -1) {
                    scrollRange = appBarLayout.getTotalScrollRange();
                }
                // verticalOffset runs from 0 when expanded down to minus the scroll range when
                // collapsed. With a range of 300, an offset of -300 gives 0, which means fully
                // collapsed.
                if (scrollRange + verticalOffset == 0) {
                    collapsingToolbarLayout.setTitle("Profile");
                    isShow = true;
                } else if (isShow) {
                    collapsingToolbarLayout.setTitle(" ");
                    isShow = false;
                }
            }
        });
    }

    private void initView() {
        // Each line reads the stored object again. A field is set only when its value is
        // non-empty; otherwise the layout's own text stays.
        if(!TextUtils.isEmpty(SharedPreference.getObjectFromPref(getApplicationContext(),"user_info", CommonDataDto.class).getEmpName()))
        tvUsername.setText(SharedPreference.getObjectFromPref(getApplicationContext(),"user_info", CommonDataDto.class).getEmpName());
        if(!TextUtils.isEmpty(SharedPreference.getObjectFromPref(getApplicationContext(),"user_info", CommonDataDto.class).getEmpCode()))
        tvUsercode.setText(SharedPreference.getObjectFromPref(getApplicationContext(),"user_info", CommonDataDto.class).getEmpCode());
        if(!TextUtils.isEmpty(SharedPreference.getObjectFromPref(getApplicationContext(),"user_info", CommonDataDto.class).getJoinDate()))
        tvUserDOJ.setText(SharedPreference.getObjectFromPref(getApplicationContext(),"user_info", CommonDataDto.class).getJoinDate());
        if(!TextUtils.isEmpty(SharedPreference.getObjectFromPref(getApplicationContext(),"user_info", CommonDataDto.class).getPosition()))
        tvUserPosition.setText(SharedPreference.getObjectFromPref(getApplicationContext(),"user_info", CommonDataDto.class).getPosition());
        if(!TextUtils.isEmpty(SharedPreference.getObjectFromPref(getApplicationContext(),"user_info", CommonDataDto.class).getDeptDesc()))
        tvUserDepartment.setText(SharedPreference.getObjectFromPref(getApplicationContext(),"user_info", CommonDataDto.class).getDeptDesc());
        if(!TextUtils.isEmpty(SharedPreference.getObjectFromPref(getApplicationContext(),"user_info", CommonDataDto.class).getGradDesc()))
        tvUserGrade.setText(SharedPreference.getObjectFromPref(getApplicationContext(),"user_info", CommonDataDto.class).getGradDesc());
    // The picture fetch runs last, after the text fields are filled.
    setImageBitmap();
    }

    private void setImageBitmap() {
        // When offline, only a toast appears. No request is made and the progress bar stays
        // hidden.
        if (!Utils.isInternetAvailable(ProfileActivity.this))
            Utils.customToast(ProfileActivity.this, getString(R.string.no_internet), 3);
        else {
            // Without an employee key nothing is fetched. The progress bar shown here is hidden
            // again in onUiResponseReceived.
            if(SharedPreference.getObjectFromPref(getApplicationContext(),"user_info", CommonDataDto.class).getEmpKey()!=null) {
                progressBar.setVisibility(View.VISIBLE);
                profilePresenter.getEmployeeProfileImage(SharedPreference.getObjectFromPref(getApplicationContext(),"user_info", CommonDataDto.class).getEmpKey().toString());
            }
        }
    }

    @Override
    public void openCameraOrGallery(String value) {
        // The chooser sheet is closed before the camera or gallery screen opens.
        if (bottomsheet.isSheetShowing()) {
            bottomsheet.dismissSheet();
        }
        // Any value other than "Camera" (case ignored) opens the gallery picker.
        if (value.equalsIgnoreCase("Camera")) {
            // Creates the ESS folder first so the camera has somewhere to write the file named
            // below.
            File imageStorageDir = new File(Environment.getExternalStorageDirectory(), "ESS");
            if (!imageStorageDir.exists()) {
                imageStorageDir.mkdirs();
            }
            Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
            // A time-stamped name gives each capture its own file. The same field is read back in
            // onActivityResult for request code 1.
            file = new File(Environment.getExternalStorageDirectory() + File.separator + "ESS" + File.separator + "ProfileImage" + "-" + Utils.getDateTimeString(new Date().getTime()) + ".jpg");
            intent.putExtra(MediaStore.EXTRA_OUTPUT, Uri.fromFile(file));
            // Request code 1 means camera and 2 means gallery; onActivityResult branches on these
            // values.
            startActivityForResult(intent, 1);

        } else {
            Intent galleryIntent = new Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
            startActivityForResult(galleryIntent, 2);
        }
    }


    @OnClick(R.id.ivProfilePic)
    public void ivProfilePic(){
        startActivity(new Intent(ProfileActivity.this, ProfilePictureActivity.class));
    }
    @OnClick(R.id.ivProfileEdit)
    public void ivProfileEdit(){
        // The key is required here because the upload in setImageBitmap(File) sends it with the
        // image.
        if(SharedPreference.getObjectFromPref(getApplicationContext(),"user_info", CommonDataDto.class).getEmpKey()!=null){
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                // Only the camera permission is checked here. If it is missing, all three are
                // requested again and the user must tap the icon once more.
                if (canAccessCamera() ) {
                    ProfilePicChooserBottomSheet modalbottomsheet = new ProfilePicChooserBottomSheet();
                    modalbottomsheet.show(getSupportFragmentManager(), "camera");
                } else {
                    requestAppPermission();
                }
            } else {
                // Below Android M, permissions are granted at install time, so the chooser opens
                // directly.
                ProfilePicChooserBottomSheet modalbottomsheet = new ProfilePicChooserBottomSheet();
                modalbottomsheet.show(getSupportFragmentManager(), "camera");
            }
        }else{
            Utils.customToast(ProfileActivity.this, "User Employee Key is not found ", 3);
        }

    }

    private void requestAppPermission() {
        if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            // The request goes out if any one of the three permissions is missing.
            if ((!canAccessWrite() || !canAccessRead() || !canAccessCamera())) {
                requestPermissions(INITIAL_PERMS,
                        INITIAL_REQUEST);
            }
        }
    }


    private boolean canAccessWrite() {
        return (hasPermission(Manifest.permission.WRITE_EXTERNAL_STORAGE));
    }

    private boolean canAccessRead() {
        return (hasPermission(Manifest.permission.READ_EXTERNAL_STORAGE));
    }

    private boolean canAccessCamera() {
        return (hasPermission(Manifest.permission.CAMERA));
    }

    /**
     * Called only from branches guarded by the Android M check, where Activity.checkSelfPermission
     * is available.
     */
    private boolean hasPermission(String perm) {
        return (PackageManager.PERMISSION_GRANTED == checkSelfPermission(perm));
    }

    @Override
    public void onRequestPermissionsResult(int requestCode,
                                           String[] permissions, int[] grantResults) {
        switch (requestCode) {

            case INITIAL_REQUEST:
                // Only the first result, the write-storage grant in INITIAL_PERMS order, decides
                // whether the denial toast appears. When it is granted, nothing further happens.
                if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    if (ContextCompat.checkSelfPermission(ProfileActivity.this,
                            Manifest.permission.WRITE_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED) {
                        if (ContextCompat.checkSelfPermission(ProfileActivity.this,
                                Manifest.permission.READ_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED) {
                            if (ContextCompat.checkSelfPermission(ProfileActivity.this,
                                    Manifest.permission.CAMERA) == PackageManager.PERMISSION_GRANTED) {

                            }
                        }
                    }
                } else {
                    Utils.customToast(ProfileActivity.this,
                            "Permission denied. Please enable from settings", 3);
                }
                return;

            default:
                return;
        }
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Cancelled or failed captures and picks are ignored.
        if (resultCode == RESULT_OK) {
            if (requestCode == 1) {
                // Uses the path chosen in openCameraOrGallery, or the one restored after the
                // activity was recreated.
                setImageBitmap(file);
            } else if(requestCode == 2) {
                Uri imageUri = data.getData();

                String[] imageProjection = {MediaStore.MediaColumns.DATA};
                // A provider may return no cursor or no path; such an image is not used.
                Cursor imageCursor = getContentResolver().query(imageUri, imageProjection, null, null, null);
                String imagePath = null;
                if (imageCursor != null) {
                    // The first row's DATA column gives the picked image's file path on the
                    // device.
                    imageCursor.moveToFirst();
                    int fileNameIndex = imageCursor.getColumnIndex(imageProjection[0]);
                    imagePath = imageCursor.getString(fileNameIndex);
                    imageCursor.close();
                }
                if (imagePath == null) {
                    Utils.customToast(ProfileActivity.this, "Unable to use the chosen image", 3);
                    return;
                }
                // The gallery path replaces the field, so the camera path is not reused
                // afterwards.
                file = new File(imagePath);
                setImageBitmap(file);
            }

        }

    }
    private void setImageBitmap(final File imgFile) {

        try {
            // Decoded at the largest power-of-two reduction whose longer side still reaches 500.
            BitmapFactory.Options options = new BitmapFactory.Options();
            options.inJustDecodeBounds = true;
            options.inSampleSize = 1;
            BitmapFactory.decodeFile(imgFile.getAbsolutePath(), options);
            while (Math.max(options.outWidth, options.outHeight) / (options.inSampleSize * 2) >= 500) options.inSampleSize *= 2;
            options.inJustDecodeBounds = false;
            Bitmap profileBitmap = BitmapFactory.decodeFile(imgFile.getAbsolutePath(), options);
            // The EXIF rotation is applied to the pixels, so the saved JPEG is upright without
            // needing orientation data.
            int rotation = getImageRotation(imgFile);
            if (rotation != 0) {
                profileBitmap = getBitmapRotatedByDegree(profileBitmap, rotation);
            }

            // A fixed name in the app's own external files folder, so each new image overwrites
            // the last one before it is uploaded.
            File profileImage = new File(getExternalFilesDir(null) + File.separator + "ProfileImage" + ".jpg");

            FileOutputStream fos = null;
            boolean saved = false;
            try {
                fos = new FileOutputStream(profileImage);

                // Scales so the longer side is exactly 500. For example, a 500x375 decode stays
                // 500x375, and 600x900 becomes 333x500.
                profileBitmap=getResizedBitmap(profileBitmap, 500);

                // Saved as JPEG at quality 85. This file is what the upload request reads.
                profileBitmap.compress(Bitmap.CompressFormat.JPEG, 85, fos);
                fos.flush();
                fos.close();
                // Reached only after the JPEG is written and flushed. A failed decode with no
                // rotation throws inside getResizedBitmap and skips this line, so saved stays
                // false.
                saved = true;
            } catch (FileNotFoundException e) {
                e.printStackTrace();
            } catch (IOException ex) {
                ex.printStackTrace();
            } catch (Exception ex) {
                ex.printStackTrace();
            } finally {
                // Closes the stream here as well, in case an exception happened before the close
                // in the try block.
                if (fos != null) try { fos.close(); } catch (IOException ex) { ex.printStackTrace(); }
            }
            // An image that could not be decoded or written is not sent.
            if (!saved) {
                Utils.customToast(ProfileActivity.this, "Unable to use the chosen image", 3);
                return;
            }
            // Without a key no upload is made, but the resized file has still been written.
            if(SharedPreference.getObjectFromPref(getApplicationContext(),"user_info", CommonDataDto.class).getEmpKey()!=null) {
                Utils.showProgressDialog(customProgressDialog);
                // The image goes as a generic image part and the key as a plain-text part. Their
                // part names are set by the presenter's interface.
                RequestBody requestFile = RequestBody.create(MediaType.parse("image/*"), profileImage);
                RequestBody userEmployeeKey = RequestBody.create(MediaType.parse("text/plain"), SharedPreference.getObjectFromPref(getApplicationContext(), "user_info", CommonDataDto.class).getEmpKey().toString());
                profilePresenter.saveEmployeeProfileImage(requestFile, userEmployeeKey);
            }
        } catch (Exception e) {
            // Exceptions that reach this point are only logged and show no toast. One example is a
            // failed decode that also needed rotating.
            e.printStackTrace();
        }

    }
    /**
     * Scales so the longer side equals maxSize and keeps the aspect ratio, enlarging small images
     * too. For example, 200x100 becomes 500x250 and 300x600 becomes 250x500.
     */
    public Bitmap getResizedBitmap(Bitmap image, int maxSize) {
        int width = image.getWidth();
        int height = image.getHeight();

        float bitmapRatio = (float) width / (float) height;
        // A square image (ratio exactly 1) takes the else branch and becomes maxSize by maxSize.
        if (bitmapRatio > 1) {
            width = maxSize;
            height = (int) (width / bitmapRatio);
        } else {
            height = maxSize;
            width = (int) (height * bitmapRatio);
        }
        return Bitmap.createScaledBitmap(image, width, height, true);
    }
    /**
     * Returns 0 when the EXIF data cannot be read, so the image is then used as decoded.
     */
    private static int getImageRotation(final File imageFile) {
        ExifInterface exif = null;
        int exifRotation = 0;

        try {
            exif = new ExifInterface(imageFile.getPath());
            exifRotation = exif.getAttributeInt(ExifInterface.TAG_ORIENTATION, ExifInterface.ORIENTATION_NORMAL);
        } catch (IOException e) {

            e.printStackTrace();
        }

        if (exif == null)
            return 0;
        else
            return exifToDegrees(exifRotation);
    }

    /**
     * Only the three plain rotations are mapped. Normal, mirrored and unknown orientations all
     * return 0.
     */
    private static int exifToDegrees(int exifOrientation) {
        if (exifOrientation == ExifInterface.ORIENTATION_ROTATE_90) {
            return 90;
        } else if (exifOrientation == ExifInterface.ORIENTATION_ROTATE_180) {
            return 180;
        } else if (exifOrientation == ExifInterface.ORIENTATION_ROTATE_270) {
            return 270;
        }
        return 0;
    }
    private static Bitmap getBitmapRotatedByDegree(Bitmap bitmap, int rotationDegree) {
        Matrix matrix = new Matrix();
        // Creating the bitmap with this matrix swaps width and height for 90 and 270 degrees, so a
        // 375x500 image becomes 500x375.
        matrix.preRotate(rotationDegree);
        return Bitmap.createBitmap(bitmap, 0, 0, bitmap.getWidth(),
                bitmap.getHeight(), matrix, true);
    }

    @Override
    public void onUiResponseReceived(UIResponse uiResponse) {
        // Handles the four profile-image codes. Any other code is ignored.
        switch (uiResponse.getCode()) {
            case PROFILE_IMAGE_REQUEST_SUCCESS:
                progressBar.setVisibility(View.INVISIBLE);
            Utils.hideProgressDialog(customProgressDialog);
            // The response is the body stream set by the presenter. If it fails to decode into a
            // bitmap, the current picture stays.
            InputStream is = (InputStream) uiResponse.getResponse();
                Bitmap bitmap = BitmapFactory.decodeStream(is);
            if (bitmap!=null) {
                ivProfilePic.setImageBitmap(bitmap);
            }


                break;
            case PROFILE_IMAGE_REQUEST_FAILURE:
                progressBar.setVisibility(View.INVISIBLE);
                Utils.hideProgressDialog(customProgressDialog);
                // A failed fetch falls back to the default user icon.
                ivProfilePic.setImageResource(R.drawable.ic_user);
                break;
            case PROFILE_IMAGE_UPLOAD_SUCCESS:
                Utils.hideProgressDialog(customProgressDialog);
                // Both upload outcomes set the same flag and fetch the picture again from the
                // server; only the toast differs.
                SharedPreference.setBooleanToPref(getApplicationContext(), "is_profile_pic_changed", true);
                Utils.customToast(ProfileActivity.this, "Profile Picture Changed Successfully", 3);
                setImageBitmap();
                break;
            case PROFILE_IMAGE_UPLOAD_FAILURE:
                Utils.hideProgressDialog(customProgressDialog);
                SharedPreference.setBooleanToPref(getApplicationContext(), "is_profile_pic_changed", true);
                Utils.customToast(ProfileActivity.this, "Error", 3);
                setImageBitmap();
                break;
        }
    }
}
