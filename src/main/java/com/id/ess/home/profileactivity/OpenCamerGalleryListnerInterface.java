/*
 * Callback for the chosen picture source: "Camera" or "Gallery" from ProfilePicChooserBottomSheet.
 */
package com.id.ess.home.profileactivity;

public interface OpenCamerGalleryListnerInterface {
    void openCameraOrGallery(String value);
}
