/*
 * Binds the two rows in onCreateView; each tap passes "Camera" or "Gallery" to the hosting
 * activity through OpenCamerGalleryListnerInterface, then closes the sheet.
 */
package com.id.ess.home.profilePictureChooser;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.android.material.bottomsheet.BottomSheetDialogFragment;
import com.id.ess.R;
import com.id.ess.home.profileactivity.OpenCamerGalleryListnerInterface;

/**
 * Lets the user take the new profile picture from the camera or the gallery; the choice goes to
 * the hosting activity.
 */
public class ProfilePicChooserBottomSheet extends BottomSheetDialogFragment {

    @BindView(R.id.llOpenCamera)
    LinearLayout llOpenCamera;
    @BindView(R.id.llOpenGallery)
    LinearLayout llOpenGallery;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.bottom_sheet_profile_pic_chooser, container, false);
        ButterKnife.bind(this, view);
        return view;
    }

    @OnClick(R.id.llOpenCamera)
    void llOpenCamera() {
        chooseSource("Camera");
    }

    @OnClick(R.id.llOpenGallery)
    void llOpenGallery() {
        chooseSource("Gallery");
    }

    private void chooseSource(String source) {
        ((OpenCamerGalleryListnerInterface) getActivity()).openCameraOrGallery(source);
        // Dismissed after the callback, so the host already has the choice when the sheet goes
        // away.
        dismiss();
    }
}
