/*
 * Drives a full-screen photo pager and its overlay controls. The constructor stores the image list
 * and the starting index. onCreate shows widgets according to the entry type and fills the
 * uploader and index text, and updatePageSelected refreshes that text when the page changes. Save
 * and share act on the download URL of the image now shown. The logo change runs onUpdateLogo,
 * then the picker result in onActivityResult, then the upload, and finally updatePlanGroupLogo,
 * which hands the new logo URL to the listener on the main thread.
 */
package com.lanvaza.plant.viewmodel;

import android.app.Activity;
import android.content.Intent;
import android.databinding.BindingAdapter;
import android.databinding.ObservableField;
import android.databinding.ObservableInt;
import android.view.View;
import android.widget.ImageView;

import com.squareup.picasso.Picasso;
import com.lanvaza.file.FileUploader;
import com.lanvaza.model.response.FileUploadResponse;
import com.lanvaza.plant.R;
import com.lanvaza.plant.common.picassotransform.CircleTransformation;
import com.lanvaza.plant.logic.PlanGroupLogic;
import com.lanvaza.plant.model.pojo.ImageInfo;
import com.lanvaza.plant.model.request.UpdatePlanGroupReq;
import com.lanvaza.plant.utils.BitmapUtil;
import com.lanvaza.plant.utils.DateFormatUtil;
import com.lanvaza.plant.view.activity.PhotoPickerActivity;
import com.lanvaza.rx.EmptyObserver;
import com.lanvaza.lanvaza.util.AnalyticsUtil;
import com.lanvaza.utils.Logger;

import java.util.List;

import rx.android.schedulers.AndroidSchedulers;

public class PhotoPreviewViewModel extends BaseViewModel {


    private static final String TAG = PhotoPreviewViewModel.class.getSimpleName();

    /**
     * 该Activity不同的slide point进入有不同的表现效果
     * 0  lan intro point
     * 1  message point
     * 2  else  point
     */
    public static final int FROM_PLAN_GROUP_LOGO = 0;
    public static final int FROM_MESSAGE = 1;
    public static final int FROM_AVATAR = 2;

    /**
     * Request code that links the picker launched in onUpdateLogo to its result in
     * onActivityResult; results with any other code are ignored.
     */
    private static final int CODE_UPDATE_LOGO = 2090;

    /**
     * Selects which widgets initWidgetVisibility shows; a value other than the three constants
     * leaves every widget hidden.
     */
    private int fromType;

    /**
     * Id of the plan group whose logo is replaced; it is read only in updatePlanGroupLogo.
     */
    private String objectId;

    private ImageInfo mCurrentImageInfo;

    /**
     * Zero-based index into mImageInfoList; the pager must pass a valid index, or get throws.
     */
    private int mPosition;

    private List<ImageInfo> mImageInfoList;

    private Activity mContext;

    private PhotoPreviewListener mListener;

    private PlanGroupLogic mPlanGroupLogic;

    public ObservableInt uploaderInfoVisibility;

    public ObservableInt photoIndexVisibility;

    public ObservableInt updatePhotoVisibility;

    public ObservableField<String> uploaderAvatar;

    public ObservableField<String> uploaderDetailMsg;

    public ObservableField<String> photoIndexMsg;

    public PhotoPreviewViewModel(int fromType, String objectId, int currentItem, List<ImageInfo> imageInfoList,
                                 Activity context, PhotoPreviewListener listener) {
        this.fromType = fromType;
        this.mContext = context;
        this.objectId = objectId;
        this.mPosition = currentItem;
        this.mImageInfoList = imageInfoList;
        this.mListener = listener;
        // All three start as GONE, so only the branch taken in initWidgetVisibility makes anything
        // visible.
        uploaderInfoVisibility = new ObservableInt(View.GONE);
        photoIndexVisibility = new ObservableInt(View.GONE);
        updatePhotoVisibility = new ObservableInt(View.GONE);
        photoIndexMsg = new ObservableField<>();
        mPlanGroupLogic = new PlanGroupLogic();
        // Precondition: the list is non-empty and currentItem is in range; an empty list throws
        // IndexOutOfBoundsException here, during construction.
        mCurrentImageInfo = mImageInfoList.get(mPosition);
        uploaderAvatar = new ObservableField<>();
        uploaderDetailMsg = new ObservableField<>();
    }

    /**
     * Visibility is not touched here; only the current image and the text derived from it follow
     * the new page.
     */
    public void updatePageSelected(int position) {
        this.mPosition = position;
        mCurrentImageInfo = mImageInfoList.get(mPosition);
        setupPhotoUploaderMsg();
        setupPhotoIndex();
    }

    @Override
    public void onCreate() {
        super.onCreate();
        initWidgetVisibility();
        setupPhotoUploaderMsg();
        setupPhotoIndex();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Only a successful picker result for the logo request continues; data is then read
        // without a null check.
        if (resultCode == Activity.RESULT_OK && requestCode == CODE_UPDATE_LOGO) {
            final String filePath = data.getStringExtra("select_single_image").replaceFirst("file://", "");
            // The progress and failure callbacks are empty, so only a successful upload leads to
            // the logo update.
            FileUploader.getInstance().uploadFile(filePath,
                    new FileUploader.IFileUploaderListener() {
                        @Override
                        public void uploadProgress(float uploadPercent, long uploadSize, long totalSize) {
                        }

                        @Override
                        public void uploadSuc(String filePath, FileUploadResponse response, String mimeType) {
                            updatePlanGroupLogo(response);
                        }

                        @Override
                        public void uploadFailed(String filePath) {
                        }
                    });
        }
    }

    private void initWidgetVisibility() {
        // FROM_AVATAR has no case of its own, so that entry keeps every control at GONE.
        switch (fromType) {
            case FROM_PLAN_GROUP_LOGO:
                updatePhotoVisibility.set(View.VISIBLE);
                break;
            case FROM_MESSAGE:
                uploaderInfoVisibility.set(View.VISIBLE);
                photoIndexVisibility.set(View.VISIBLE);
                break;
            case FROM_AVATAR:
                break;
        }
    }

    private void setupPhotoUploaderMsg() {
        // Without both creator and creation date, the avatar and detail fields are cleared so no
        // values from a previous page remain.
        if (mCurrentImageInfo.getCreator() == null
                || mCurrentImageInfo.getCreated() == null) {
            uploaderAvatar.set(null);
            uploaderDetailMsg.set(null);
            return;
        }
        uploaderAvatar.set(mCurrentImageInfo.getCreator().getAvatarUrl());
        uploaderDetailMsg.set(mContext.getString(R.string.image_uploader_msg,
                mCurrentImageInfo.getCreator().getName(),
                DateFormatUtil.suitableDataToString(mCurrentImageInfo.getCreated(), mContext, true)));
    }

    private void setupPhotoIndex() {
        // The index is shown one-based, so position 0 in a list of 5 reads "1 / 5".
        photoIndexMsg.set((mPosition + 1) + " / " + mImageInfoList.size());
    }

    public void onSavePhoto(View view) {
        AnalyticsUtil.make()
                .putProps(R.string.a_eprop_page, R.string.a_page_plans)
                .putProps(R.string.a_eprop_method, R.string.a_method_tap)
                .trackEvent(R.string.a_event_download_pic);
        // Saves the image on the page now shown, because mCurrentImageInfo follows
        // updatePageSelected.
        BitmapUtil.saveImage(mContext, mCurrentImageInfo.getDownloadUrl(), null);
    }


    public void onSharePhoto(View view) {
        AnalyticsUtil.make()
                .putProps(R.string.a_eprop_page, R.string.a_page_plans)
                .putProps(R.string.a_eprop_type, R.string.a_type_banner_pic)
                .putProps(R.string.a_eprop_control, R.string.a_control_share_pic)
                .putProps(R.string.a_eprop_method, R.string.a_method_tap)
                .trackEvent(R.string.a_event_share_content);
        BitmapUtil.shareImage(mContext, mCurrentImageInfo.getDownloadUrl());
    }

    public void onUpdateLogo(View view) {
        AnalyticsUtil.make()
                .putProps(R.string.a_eprop_page, R.string.a_page_plans)
                .putProps(R.string.a_eprop_method, R.string.a_method_tap)
                .trackEvent(R.string.a_event_change_pic);
        PhotoPickerActivity.startActivityBySingleChoiceForResultWithCrop(mContext, CODE_UPDATE_LOGO);
    }


    private void updatePlanGroupLogo(FileUploadResponse attachment) {
        UpdatePlanGroupReq updatePlanGroupReq = new UpdatePlanGroupReq();
        updatePlanGroupReq.setAttachment(attachment);
        // The request runs only when subscribe is called. observeOn moves both callbacks to the
        // main thread, so the listener can update views, and a failure is logged by doOnError.
        mPlanGroupLogic.updatePlanGroupLogo(objectId, updatePlanGroupReq)
                .observeOn(AndroidSchedulers.mainThread())
                .doOnError(throwable -> {
                    Logger.e(TAG, throwable.getCause(), throwable);
                })
                .doOnNext(planGroup -> {
                    // Reads the logo of the returned group, so the response must include a logo
                    // for the listener to receive its URL.
                    mListener.updateLogoSuc(planGroup.getLogo().getDownloadUrl());
                })
                .subscribe(new EmptyObserver());
    }


    public void onFinishActivity(View view) {
        mListener.onFinishActivity();
    }

    /**
     * Implemented by the host screen, which closes itself and shows the new logo when it is told
     * to.
     */
    public interface PhotoPreviewListener {
        void onFinishActivity();

        void updateLogoSuc(String logoUrl);
    }


    /**
     * Static binding adapter that binds the layout attribute "uploaderAvatar" to the observable
     * field of the same name and loads the URL as a circular image.
     */
    @BindingAdapter("uploaderAvatar")
    public static void loadImage(ImageView view, String url) {
        Picasso.with(view.getContext())
                .load(url)
                .transform(new CircleTransformation())
                .into(view);
    }

}
