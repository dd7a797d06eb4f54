/*
 * Handles both buttons of the head picture popup. It first closes the popup and restores full
 * window brightness, then starts either the camera or the gallery picker for a result. For the
 * camera it leaves tempPath, imageFile and cameraUri on MyInfoActivity for the result handler.
 */
package com.pellatec.smallcredit.ui.activities.user;

import android.content.Intent;
import android.net.Uri;
import android.provider.MediaStore;
import android.view.View;

import com.pellatec.smallcredit.R;
import com.pellatec.smallcredit.model.Popuw;
import com.pellatec.smallcredit.util.CaptureFiles;

import java.io.File;

/**
 * The head picture popup's buttons: take a photo with the camera or pick one from the gallery.
 * Their results come back to MyInfoActivity.onActivityResult, which crops the picture.
 */
class PhotoClickListener implements View.OnClickListener {

    /** MyInfoActivity's REQUEST_CAMERA and REQUEST_PICK. */
    private static final int REQUEST_CAMERA = 50;
    private static final int REQUEST_PICK = 60;

    private final MyInfoActivity activity;

    PhotoClickListener(MyInfoActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.popupWindow.dismiss();
        Popuw.backgroundAlpha(activity, 1f);
        // Any other view id matches no case, so only the popup closing happens.
        switch (v.getId()) {
            case R.id.btn_take_photo:
                // The camera writes the full-size picture to the URI passed in EXTRA_OUTPUT. The
                // file is therefore created and stored on the activity before the intent is
                // started.
                activity.tempPath = CaptureFiles.createCaptureFile(activity);
                activity.imageFile = new File(activity.tempPath);
                activity.cameraUri = Uri.fromFile(activity.imageFile);
                Intent camera = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
                camera.putExtra(MediaStore.EXTRA_OUTPUT, activity.cameraUri);
                activity.startActivityForResult(camera, REQUEST_CAMERA);
                break;
            case R.id.btn_pick_photo:
                Intent pick = new Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
                pick.setType("image/*");
                activity.startActivityForResult(pick, REQUEST_PICK);
                break;
        }
    }
}
