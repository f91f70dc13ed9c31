/*
 * Backs a full-size preview of picked images: it shows the current image from the
 * ImageMediaRegister cache list with its file size and selected state, toggles selection under a
 * nine-image cap, and keeps the send label showing the count as "(n/9)". The shown item comes from
 * the cache list while the count covers the register's whole list, so both must share the same
 * models. Sending posts a SendImageEvent on the bus and finishes the activity, with selection held
 * in each model's status flag.
 */
package com.lanvaza.plant.viewmodel;

import android.databinding.ObservableField;
import android.view.View;

import com.lanvaza.plant.R;
import com.lanvaza.plant.agent.BusProvider;
import com.lanvaza.plant.common.event.SendImageEvent;
import com.lanvaza.plant.model.pojo.ImageMediaModel;
import com.lanvaza.plant.utils.ImageMediaRegister;
import com.lanvaza.plant.view.activity.BaseActivity;
import com.lanvaza.utils.ToastMaster;

import java.io.File;
import java.util.List;
import java.util.Locale;

/**
 * [图片预览的viewModel]<BR>
 */

public class PhotoPickerPreviewViewModel extends BaseViewModel {

    private BaseActivity mContext;

    /**
     * Index into mediaModelList of the image on screen; updateViewState changes it when the user
     * pages.
     */
    private int selectedPosition;
    private PhotoPreviewListener mListener;
    private List<ImageMediaModel> mediaModelList;

    public ObservableField<String> originPicSize;
    public ObservableField<String> sendTextObservable;
    private ImageMediaRegister imageMediaRegister;

    public interface PhotoPreviewListener {
        void updateSelectedIcon(boolean isSelected);
    }

    public PhotoPickerPreviewViewModel(BaseActivity context, PhotoPreviewListener listener, int selectedPosition) {
        super();
        mContext = context;
        this.selectedPosition = selectedPosition;
        mListener = listener;
        originPicSize = new ObservableField<>();
        sendTextObservable = new ObservableField<>(context.getString(R.string.action_send));
        imageMediaRegister = ImageMediaRegister.getInstance();
        mediaModelList = imageMediaRegister.getCacheMediaModelList();
    }

    @Override
    public void onCreate() {
        super.onCreate();
        // Fills the size, label and icon for the starting position once the view model is created.
        updateViewState(selectedPosition);
    }

    public void onSelectImage(View v){
        ImageMediaModel imageMediaModel = mediaModelList.get(selectedPosition);
        // More than eight selected means nine already chosen; then only selected images can be
        // toggled. E.g. with nine selected, tapping a selected one drops the count to eight.
        if (calculateSelectPhotoNum() > 8 && !imageMediaModel.status){
            ToastMaster.showToastMsg(R.string.max_select_count);
        } else {
            imageMediaModel.status = !imageMediaModel.status;
            String text;
            // The label is recomputed after the toggle, e.g. three selected gives the send text
            // followed by "(3/9)".
            if (calculateSelectPhotoNum() == 0){
                text = mContext.getString(R.string.action_send);
            } else {
                text = mContext.getString(R.string.action_send) + "(" + calculateSelectPhotoNum() + "/9)";
            }

            sendTextObservable.set(text);
            mListener.updateSelectedIcon(imageMediaModel.status);
        }
    }

    public void onSendPhoto(View v){
        // With nothing selected, sending marks the item shown, at selectedPosition in the cache
        // list, so one image is always sent.
        if (calculateSelectPhotoNum() == 0){
            ImageMediaModel imageMediaModel = mediaModelList.get(selectedPosition);
            imageMediaModel.status = true;
        }

        BusProvider.getInstance().post(new SendImageEvent());
        mContext.finish();
    }

    public void updateViewState(int position) {
        selectedPosition = position;
        ImageMediaModel imageMediaModel = mediaModelList.get(position);
        // Reads the file's size from its url path each time the shown image changes.
        originPicSize.set(String.format(mContext.getString(R.string.origin_pic_size), getUploadFileSize(new File(imageMediaModel.url))));

        String text;
        if (calculateSelectPhotoNum() == 0){
            text = mContext.getString(R.string.action_send);
        } else {
            text = mContext.getString(R.string.action_send) + "(" + calculateSelectPhotoNum() + "/9)";
        }

        sendTextObservable.set(text);
        mListener.updateSelectedIcon(imageMediaModel.status);
    }

    private int calculateSelectPhotoNum(){
        int num = 0;
        List<ImageMediaModel> allMediaModeList = imageMediaRegister.getAllMediaModelList();
        // Counts selections across the register's full list, not only the cached preview list.
        for (ImageMediaModel imageMediaModel : allMediaModeList){
            if (imageMediaModel.status){
                num++;
            }
        }

        return num;
    }

    private String getUploadFileSize(File file){
        // Bytes over 1 048 576, two decimals, e.g. 1 572 864 bytes gives "1.50M"; a missing file
        // has length 0 and gives "0.00M".
        float size = (float) file.length() / (1024 * 1024);

        return String.format(Locale.getDefault() , "%.2fM", size);
    }

}
