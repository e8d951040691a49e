// Stand-in for PictureSelector's PictureSelectionModel (not served by any registry): the fluent options this app
// sets; only the picks to keep and the most to pick matter to the system picker.
package com.luck.picture.lib;

import android.app.Activity;
import android.content.Intent;

import com.luck.picture.lib.entity.LocalMedia;

import java.util.ArrayList;
import java.util.List;

public class PictureSelectionModel {

    private final Activity activity;
    private int maxSelectNum = Integer.MAX_VALUE;
    private List<LocalMedia> selectionMedia = new ArrayList<>();

    PictureSelectionModel(Activity activity) {
        this.activity = activity;
    }

    public PictureSelectionModel maxSelectNum(int maxSelectNum) {
        this.maxSelectNum = maxSelectNum;
        return this;
    }

    public PictureSelectionModel selectionMedia(List<LocalMedia> selectionMedia) {
        this.selectionMedia = new ArrayList<>(selectionMedia);
        return this;
    }

    public void forResult(int requestCode) {
        PictureSelector.appContext = activity.getApplicationContext();
        PictureSelector.preselected = selectionMedia;
        PictureSelector.maxSelectNum = maxSelectNum;
        // The library opens its own gallery screen, which shows the earlier picks as checked and
        // stops at the maximum; the system picker does neither. So multiple choice is offered only
        // while more than one slot is left (maximum 9 with 8 kept gives a single pick), and
        // surplus picks are dropped only when the result is read.
        Intent intent = new Intent(Intent.ACTION_GET_CONTENT)
                .setType("image/*")
                .addCategory(Intent.CATEGORY_OPENABLE)
                .putExtra(Intent.EXTRA_ALLOW_MULTIPLE, maxSelectNum - selectionMedia.size() > 1);
        activity.startActivityForResult(intent, requestCode);
    }

    public PictureSelectionModel theme(int styleRes) { return this; }

    public PictureSelectionModel minSelectNum(int num) { return this; }

    public PictureSelectionModel imageSpanCount(int count) { return this; }

    public PictureSelectionModel selectionMode(int mode) { return this; }

    public PictureSelectionModel previewImage(boolean enable) { return this; }

    public PictureSelectionModel previewVideo(boolean enable) { return this; }

    public PictureSelectionModel enablePreviewAudio(boolean enable) { return this; }

    public PictureSelectionModel isCamera(boolean enable) { return this; }

    public PictureSelectionModel isZoomAnim(boolean enable) { return this; }

    public PictureSelectionModel sizeMultiplier(float multiplier) { return this; }

    public PictureSelectionModel enableCrop(boolean enable) { return this; }

    public PictureSelectionModel compress(boolean enable) { return this; }

    public PictureSelectionModel hideBottomControls(boolean hide) { return this; }

    public PictureSelectionModel isGif(boolean enable) { return this; }

    public PictureSelectionModel freeStyleCropEnabled(boolean enable) { return this; }

    public PictureSelectionModel circleDimmedLayer(boolean enable) { return this; }

    public PictureSelectionModel showCropFrame(boolean show) { return this; }

    public PictureSelectionModel showCropGrid(boolean show) { return this; }

    public PictureSelectionModel openClickSound(boolean enable) { return this; }

    public PictureSelectionModel previewEggs(boolean enable) { return this; }

    public PictureSelectionModel cropCompressQuality(int quality) { return this; }

    public PictureSelectionModel minimumCompressSize(int kb) { return this; }

    public PictureSelectionModel synOrAsy(boolean sync) { return this; }

    public PictureSelectionModel rotateEnabled(boolean enable) { return this; }

    public PictureSelectionModel scaleEnabled(boolean enable) { return this; }

    public PictureSelectionModel videoMaxSecond(int seconds) { return this; }

    public PictureSelectionModel videoMinSecond(int seconds) { return this; }
}
