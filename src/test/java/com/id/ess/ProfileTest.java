/*
 * Tests of the profile screen. They check the stored details, the default ic_user icon, and
 * changing the picture from the camera or the gallery through the chooser bottom sheet, including
 * a camera result that reaches a recreated screen. They also check the rejection of gallery images
 * with no path or data that can't be decoded, a refused upload, and an employee with no key. The
 * full-size picture and getResizedBitmap's proportions are tested too. choose() opens the sheet
 * and taps a row, takePhoto() writes a JPEG where the camera request points and delivers
 * RESULT_OK, and Gallery is registered under the MediaStore authority to answer the gallery
 * lookup.
 */
package com.id.ess;

import static com.id.ess.Screens.dashboard;
import static com.id.ess.Screens.open;
import static com.id.ess.Screens.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.os.Looper;
import android.provider.MediaStore;
import android.widget.ImageView;
import android.widget.TextView;

import com.id.ess.dto.CommonDataDto;
import com.id.ess.home.profileactivity.ProfileActivity;
import com.id.ess.home.profileactivity.profilepictureActivity.ProfilePictureActivity;
import com.id.ess.home.profilePictureChooser.ProfilePicChooserBottomSheet;
import com.id.ess.utils.SharedPreference;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowBitmapFactory;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.nio.file.Files;

@RunWith(RobolectricTestRunner.class)
public class ProfileTest {

    private final Context app = RuntimeEnvironment.getApplication();

    @Before
    public void setUp() throws Exception {
        Screens.beforeEachTest();
    }

    private static ProfileActivity profile(String user, String password) throws Exception {
        DashboardActivity dashboard = dashboard(user, password);
        // After sign-in the profile is opened straight from the dashboard's context, reading the
        // stored employee.
        return open(ProfileActivity.class, new Intent(dashboard, ProfileActivity.class));
    }

    private static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    /** The edit icon, then a row of the chooser; what the app asks the system for is returned. */
    private static ShadowActivity.IntentForResult choose(ProfileActivity profile, int row) {
        profile.findViewById(R.id.ivProfileEdit).performClick();
        // Idling runs the fragment transaction, so the sheet tagged "camera" exists before it is
        // looked up.
        shadowOf(Looper.getMainLooper()).idle();
        ProfilePicChooserBottomSheet sheet = (ProfilePicChooserBottomSheet) profile.getSupportFragmentManager().findFragmentByTag("camera");
        sheet.getView().findViewById(row).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // After the row tap and another idle, the sheet must be gone.
        assertNull(profile.getSupportFragmentManager().findFragmentByTag("camera"));
        // The request the screen made to the system is returned for the caller to check and
        // answer.
        return shadowOf(profile).getNextStartedActivityForResult();
    }

    /** Takes a photo as the camera app would: into the file the request names. */
    private static void takePhoto(ProfileActivity profile) throws Exception {
        ShadowActivity.IntentForResult camera = choose(profile, R.id.llOpenCamera);
        assertEquals(MediaStore.ACTION_IMAGE_CAPTURE, camera.intent.getAction());
        // The camera is asked for with request code 1, and the gallery with code 2.
        assertEquals(1, camera.requestCode);
        Uri output = camera.intent.getParcelableExtra(MediaStore.EXTRA_OUTPUT);
        // An 800x400 JPEG is written to the file path named by EXTRA_OUTPUT before the result is
        // delivered, since the result itself carries no image.
        Files.write(new File(output.getPath()).toPath(), Screens.jpeg(800, 400));
        // The result has null data, as a camera writing to EXTRA_OUTPUT returns.
        shadowOf(profile).receiveResult(camera.intent, Activity.RESULT_OK, null);
    }

    @Test
    public void profileShowsTheStoredDetailsAndIcUserWithoutAPicture() throws Exception {
        ProfileActivity profile = profile("1002", "ravi@123");
        assertEquals("Ravi Kumar", text(profile, R.id.tvUsername));
        assertEquals("1002", text(profile, R.id.tvUsercode));
        // The date of joining is shown as day, short month and year.
        assertEquals("15 Jun 2018", text(profile, R.id.tvUserDOJ));
        assertEquals("Accountant", text(profile, R.id.tvUserPosition));
        assertEquals("Finance", text(profile, R.id.tvUserDepartment));
        assertEquals("E3", text(profile, R.id.tvUserGrade));
        ImageView picture = profile.findViewById(R.id.ivProfilePic);
        assertTrue(waitFor(() -> picture.getDrawable() != null));
        assertEquals(R.drawable.ic_user, shadowOf(picture.getDrawable()).getCreatedFromResId());
    }

    @Test
    public void photoFromTheCameraBecomesTheProfilePicture() throws Exception {
        ProfileActivity profile = profile("1001", "asha@123");
        takePhoto(profile);
        assertTrue(waitFor(() -> "Profile Picture Changed Successfully".equals(ShadowToast.getTextOfLatestToast())));
        ImageView picture = profile.findViewById(R.id.ivProfilePic);
        assertTrue(waitFor(() -> picture.getDrawable() instanceof BitmapDrawable));
    }

    @Test
    public void photoTakenWhileTheProfileWasRecreatedIsStillUploaded() throws Exception {
        DashboardActivity dashboard = dashboard("1001", "asha@123");
        // The controller is kept so the same screen can be recreated between the request and the
        // result.
        ActivityController<ProfileActivity> controller = Robolectric.buildActivity(ProfileActivity.class, new Intent(dashboard, ProfileActivity.class)).setup();
        ShadowActivity.IntentForResult camera = choose(controller.get(), R.id.llOpenCamera);
        Uri output = camera.intent.getParcelableExtra(MediaStore.EXTRA_OUTPUT);
        Files.write(new File(output.getPath()).toPath(), Screens.jpeg(800, 400));
        // The result goes to the new instance, so the upload succeeds only if that instance can
        // still find the photo's file.
        controller.recreate();
        shadowOf(controller.get()).receiveResult(camera.intent, Activity.RESULT_OK, null);
        assertTrue(waitFor(() -> "Profile Picture Changed Successfully".equals(ShadowToast.getTextOfLatestToast())));
    }

    public static class Gallery extends ContentProvider {
        /**
         * Static so each test can set the path that the next query returns; null gives a row with
         * a null value.
         */
        static String path;

        @Override
        public boolean onCreate() {
            return true;
        }

        @Override
        public Cursor query(Uri uri, String[] projection, String selection, String[] selectionArgs, String sortOrder) {
            // addRow with one value works only when the projection has exactly one column.
            MatrixCursor cursor = new MatrixCursor(projection);
            cursor.addRow(new Object[]{path});
            return cursor;
        }

        @Override
        public String getType(Uri uri) {
            // Every URI is typed as a JPEG.
            return "image/jpeg";
        }

        @Override
        public Uri insert(Uri uri, ContentValues values) {
            return null;
        }

        @Override
        public int delete(Uri uri, String selection, String[] selectionArgs) {
            return 0;
        }

        @Override
        public int update(Uri uri, ContentValues values, String selection, String[] selectionArgs) {
            return 0;
        }
    }

    @Test
    public void imageFromTheGalleryBecomesTheProfilePicture() throws Exception {
        File image = new File(app.getCacheDir(), "picked.jpg");
        Files.write(image.toPath(), Screens.jpeg(300, 600));
        Gallery.path = image.getPath();
        // Registering under MediaStore.AUTHORITY makes MediaStore content URIs resolve to Gallery.
        Robolectric.buildContentProvider(Gallery.class).create(MediaStore.AUTHORITY);

        ProfileActivity profile = profile("1001", "asha@123");
        ShadowActivity.IntentForResult gallery = choose(profile, R.id.llOpenGallery);
        assertEquals(Intent.ACTION_PICK, gallery.intent.getAction());
        assertEquals(2, gallery.requestCode);
        shadowOf(profile).receiveResult(gallery.intent, Activity.RESULT_OK,
                new Intent().setData(Uri.withAppendedPath(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, "7")));
        assertTrue(waitFor(() -> "Profile Picture Changed Successfully".equals(ShadowToast.getTextOfLatestToast())));
    }

    @Test
    public void galleryImageWithoutAPathOrThatCannotBeDecodedIsNotUploaded() throws Exception {
        Robolectric.buildContentProvider(Gallery.class).create(MediaStore.AUTHORITY);
        ProfileActivity profile = profile("1001", "asha@123");
        Intent picked = new Intent().setData(Uri.withAppendedPath(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, "7"));
        // With a null path the refusal toast is shown synchronously, with no wait.
        Gallery.path = null;
        shadowOf(profile).receiveResult(choose(profile, R.id.llOpenGallery).intent, Activity.RESULT_OK, picked);
        assertEquals("Unable to use the chosen image", ShadowToast.getTextOfLatestToast());

        File notAnImage = new File(app.getCacheDir(), "notes.jpg");
        Files.write(notAnImage.toPath(), "not an image".getBytes());
        Gallery.path = notAnImage.getPath();
        // Robolectric by default decodes any bytes; turning invalid data off makes the text file
        // fail to decode, so the refusal path runs.
        ShadowBitmapFactory.setAllowInvalidImageData(false);
        ShadowToast.reset();
        shadowOf(profile).receiveResult(choose(profile, R.id.llOpenGallery).intent, Activity.RESULT_OK, picked);
        // The decode failure is reported asynchronously, so the check waits for any toast before
        // reading it.
        assertTrue(waitFor(() -> ShadowToast.shownToastCount() > 0));
        assertEquals("Unable to use the chosen image", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void refusedUploadShowsError() throws Exception {
        DashboardActivity dashboard = dashboard("1001", "asha@123");
        CommonDataDto userInfo = SharedPreference.getObjectFromPref(app, "user_info", CommonDataDto.class);
        // The stored employee key is replaced with 999 before the profile opens; an upload under
        // that key is expected to end in an "Error" toast.
        userInfo.setEmpKey(999L);
        SharedPreference.setObjectToPref(app, "user_info", userInfo);
        ProfileActivity profile = open(ProfileActivity.class, new Intent(dashboard, ProfileActivity.class));
        takePhoto(profile);
        assertTrue(waitFor(() -> ShadowToast.showedToast("Error")));
    }

    @Test
    public void withoutAnEmployeeKeyThePictureCannotBeChanged() throws Exception {
        // Employee 1003 has no employee key, so the edit icon only warns.
        ProfileActivity profile = profile("1003", "lina@123");
        profile.findViewById(R.id.ivProfileEdit).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("User Employee Key is not found ", ShadowToast.getTextOfLatestToast());
        // No chooser sheet is added without a key.
        assertNull(profile.getSupportFragmentManager().findFragmentByTag("camera"));
    }

    @Test
    public void fullSizePictureIsTheServersOrIcUser() throws Exception {
        ProfileActivity profile = profile("1004", "omar@123");
        // After Screens.upload(profile, 504) the full-size screen is expected to show a decoded
        // bitmap.
        Screens.upload(profile, 504);
        profile.findViewById(R.id.ivProfilePic).performClick();
        ProfilePictureActivity full = open(ProfilePictureActivity.class, shadowOf(profile).getNextStartedActivity());
        ImageView picture = full.findViewById(R.id.ivProfilePicFull);
        assertTrue(waitFor(() -> picture.getDrawable() instanceof BitmapDrawable));

        // A second sign-in as 1002 opens the full-size screen for an employee with no picture,
        // which shows ic_user.
        ProfilePictureActivity none = open(ProfilePictureActivity.class, new Intent(profile("1002", "ravi@123"), ProfilePictureActivity.class));
        ImageView icon = none.findViewById(R.id.ivProfilePicFull);
        assertTrue(waitFor(() -> icon.getDrawable() != null));
        assertEquals(R.drawable.ic_user, shadowOf(icon.getDrawable()).getCreatedFromResId());
    }

    @Test
    public void resizingKeepsTheShapeWithTheLongerSideAt500() throws Exception {
        ProfileActivity profile = new ProfileActivity();
        // The longer side is scaled to 500 and the other side keeps the ratio: 4000x3000 becomes
        // 500x(3000*500/4000)=500x375, 3000x4000 becomes 375x500, and 600x600 becomes 500x500.
        Bitmap wide = profile.getResizedBitmap(Bitmap.createBitmap(4000, 3000, Bitmap.Config.ARGB_8888), 500);
        Bitmap tall = profile.getResizedBitmap(Bitmap.createBitmap(3000, 4000, Bitmap.Config.ARGB_8888), 500);
        Bitmap square = profile.getResizedBitmap(Bitmap.createBitmap(600, 600, Bitmap.Config.ARGB_8888), 500);
        assertEquals("500x375 375x500 500x500", wide.getWidth() + "x" + wide.getHeight() + " " + tall.getWidth() + "x" + tall.getHeight()
                + " " + square.getWidth() + "x" + square.getHeight());
    }
}
