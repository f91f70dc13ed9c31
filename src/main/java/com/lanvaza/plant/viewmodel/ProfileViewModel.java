/*
 * Backs a profile screen through data binding: observable fields mirror the held PlantUser's name,
 * phone, email and avatar URL. An empty phone or email is shown as the not-filled string in gray,
 * and a filled one is shown in jade. Click handlers record an analytics event, then open the photo
 * picker or ModifyUserActivity. The updateUser* methods and onActivityResult write results back
 * into both the PlantUser and the observables. onCreate must run before the screen shows values,
 * because the constructor leaves every observable empty.
 */
package com.lanvaza.plant.viewmodel;

import android.app.Activity;
import android.content.Intent;
import android.databinding.BindingAdapter;
import android.databinding.ObservableField;
import android.databinding.ObservableInt;
import android.support.v4.content.ContextCompat;
import android.view.View;
import android.widget.ImageView;

import com.squareup.picasso.Picasso;
import com.lanvaza.file.FileUploader;
import com.lanvaza.file.TbFile;
import com.lanvaza.file.TbFileResolver;
import com.lanvaza.model.response.FileUploadResponse;
import com.lanvaza.plant.R;
import com.lanvaza.plant.agent.BusProvider;
import com.lanvaza.plant.common.event.UpdateUserAvatarEvent;
import com.lanvaza.plant.common.picassotransform.CircleTransformation;
import com.lanvaza.plant.logic.PlantUserLogic;
import com.lanvaza.plant.model.PlantUser;
import com.lanvaza.plant.model.request.UpdateUserAvatarReq;
import com.lanvaza.plant.view.activity.BaseActivity;
import com.lanvaza.plant.view.activity.ModifyUserActivity;
import com.lanvaza.plant.view.activity.PhotoPickerActivity;
import com.lanvaza.rx.EmptyObserver;
import com.lanvaza.lanvaza.util.AnalyticsUtil;
import com.lanvaza.utils.Logger;
import com.lanvaza.utils.StringUtil;

import rx.android.schedulers.AndroidSchedulers;

public class ProfileViewModel extends BaseViewModel {
    static final String TAG = ProfileViewModel.class.getSimpleName();
    /**
     * Passed to the picker in onClickAvatar and checked in onActivityResult, so only results
     * carrying it are handled as avatar picks.
     */
    private static final int PHOTO_REQUEST_CODE = 20123;
    private BaseActivity mContext;

    /**
     * Read from resources once in the constructor and displayed in place of an empty phone or
     * email.
     */
    private final String notFill; // 全局字符串 '未填写'
    /**
     * The same reference the caller passed in, handed to ModifyUserActivity and changed in place
     * by the update methods.
     */
    PlantUser mPlantUser;
    PlantUserLogic mPlantUserLogic;

    public ObservableInt phoneNumberColorObservable; // 联系号码字体颜色
    public ObservableInt emailColorObservable; // 邮箱字体颜色
    public ObservableInt weChatColorObservable; // 微信字体颜色
    public ObservableField<String> userNameObservable; // 姓名
    public ObservableField<String> phoneNumberObservable; // 联系号码
    public ObservableField<String> emailObservable;
    public ObservableField<String> weChatObservable;
    public ObservableField<String> avatarUrlObservable;

    public ProfileViewModel(BaseActivity plantContext, PlantUser plantUser) {
        mContext = plantContext;
        notFill = mContext.getString(R.string.not_fill);
        mPlantUser = plantUser;
        mPlantUserLogic = new PlantUserLogic();
        phoneNumberColorObservable = new ObservableInt();
        emailColorObservable = new ObservableInt();
        weChatColorObservable = new ObservableInt();
        userNameObservable = new ObservableField<>();
        phoneNumberObservable = new ObservableField<>();
        emailObservable = new ObservableField<>();
        weChatObservable = new ObservableField<>();
        avatarUrlObservable = new ObservableField<>();
    }

    @Override
    public void onCreate() {
        super.onCreate();
        // With a null user every observable keeps its default: null text and color 0.
        if (mPlantUser != null) {
            avatarUrlObservable.set(mPlantUser.getAvatarUrl());
            // Example: phone "" gives the text notFill in gray_74, while phone "123" gives "123"
            // in jade. Email follows the same rule.
            boolean isPhoneNumberEmpty = StringUtil.isEmpty(mPlantUser.getPhone());
            boolean isEmailEmpty = StringUtil.isEmpty(mPlantUser.getEmail());
            userNameObservable.set(mPlantUser.getName());
            phoneNumberObservable.set(isPhoneNumberEmpty ? notFill : mPlantUser.getPhone());
            phoneNumberColorObservable.set(ContextCompat.getColor(
                    mContext, isPhoneNumberEmpty ? R.color.plant_color_gray_74 : R.color.plant_color_jade));
            emailObservable.set(isEmailEmpty ? notFill : mPlantUser.getEmail());
            emailColorObservable.set(ContextCompat.getColor(
                    mContext, isEmailEmpty ? R.color.plant_color_gray_74 : R.color.plant_color_jade));
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == Activity.RESULT_OK && requestCode == PHOTO_REQUEST_CODE) {
            String imagePath = data.getStringExtra("select_single_image");
            imagePath = imagePath.replace("file://", "");
            updateAvatar(imagePath);
        }
    }

    /**
     * Uploads the file only if it resolves to an openable TbFile; otherwise nothing happens. The
     * progress and failure callbacks are empty, so only a successful upload changes anything.
     */
    private void updateAvatar(String localFile){
        TbFile tbFile = TbFileResolver.getInstance().getTbFile(localFile);
        if (tbFile != null && tbFile.isOpenable()) {
            FileUploader.getInstance().uploadFile(localFile, new FileUploader.IFileUploaderListener() {
                @Override
                public void uploadProgress(float v, long uploaded, long sum) {

                }
                @Override
                public void uploadSuc(String s, FileUploadResponse fileUploadResponse, String s2) {
                    // The server is asked to use the upload's thumbnail URL as the avatar.
                    UpdateUserAvatarReq updateUserAvatarReq = new UpdateUserAvatarReq(fileUploadResponse.getThumbnailUrl());
                    // Results are observed on the main thread because doOnNext sets a bound
                    // observable and posts to the bus. On error the throwable is logged and
                    // doOnNext is skipped, so the model and view keep the old avatar.
                    mPlantUserLogic.updateUserAvatar(updateUserAvatarReq)
                            .observeOn(AndroidSchedulers.mainThread())
                            .doOnError(throwable -> Logger.e(TAG, throwable.getCause(), throwable))
                            .doOnNext(plantUser -> {
                                // The URL returned by the server, not the one sent, is stored in
                                // the model, shown in the bound image and broadcast to other
                                // screens.
                                mPlantUser.setAvatarUrl(plantUser.getAvatarUrl());
                                avatarUrlObservable.set(plantUser.getAvatarUrl());
                                BusProvider.getInstance().post(new UpdateUserAvatarEvent(plantUser.getAvatarUrl()));
                            })
                            .subscribe(new EmptyObserver<>());
                }

                @Override
                public void uploadFailed(String s) {

                }
            });
        }
    }

    /**
     * Unlike email and phone, the name gets no empty check, so an empty name is displayed as is.
     */
    public void updateUserName(String name) {
        userNameObservable.set(name);
        mPlantUser.setName(name);
    }

    public void updateUserEmail(String email) {
        mPlantUser.setEmail(email);
        emailObservable.set(email);
        // The check runs on the value just set. Example: email "" leaves "" in mPlantUser but
        // shows notFill in gray, so the model keeps the raw value while the observable holds the
        // placeholder.
        boolean isEmailEmpty = StringUtil.isEmpty(emailObservable.get());
        emailObservable.set(isEmailEmpty ? notFill : emailObservable.get());
        emailColorObservable.set(ContextCompat.getColor(
                mContext, isEmailEmpty ? R.color.plant_color_gray_74 : R.color.plant_color_jade));
    }

    /**
     * Same scheme as updateUserEmail: the raw phone goes to the model, and an empty one is
     * displayed as notFill in gray.
     */
    public void updateUserPhone(String phone) {
        mPlantUser.setPhone(phone);
        phoneNumberObservable.set(phone);
        boolean isPhoneNumberEmpty = StringUtil.isEmpty(phoneNumberObservable.get());
        phoneNumberObservable.set(isPhoneNumberEmpty ? notFill : phoneNumberObservable.get());
        phoneNumberColorObservable.set(ContextCompat.getColor(
                mContext, isPhoneNumberEmpty ? R.color.plant_color_gray_74 : R.color.plant_color_jade));
    }

    /**
     * 点击返回，结束当前 Activity
     *
     * @param view 视图
     */
    public void onClickBack(View view) {
        mContext.finish();
    }

    /**
     * The picker opens in single-choice mode with cropping; its result comes back through
     * onActivityResult under PHOTO_REQUEST_CODE.
     */
    public void onClickAvatar(View view) {
        AnalyticsUtil.make()
                .putProps(R.string.a_eprop_page, R.string.a_page_me_setting)
                .putProps(R.string.a_eprop_category, R.string.a_category_avatar)
                .trackEvent(R.string.a_event_edit_profile);
        PhotoPickerActivity.startActivityBySingleChoiceForResultWithCrop(mContext, PHOTO_REQUEST_CODE);
    }

    public void onClickUserName(View view) {
        AnalyticsUtil.make()
                .putProps(R.string.a_eprop_page, R.string.a_page_me_setting)
                .putProps(R.string.a_eprop_category, R.string.a_category_username)
                .trackEvent(R.string.a_event_edit_profile);

        // The current PlantUser is passed so the editor starts from its existing values.
        ModifyUserActivity.modifyUserName(mContext, mPlantUser);
    }

    public void onClickPhoneNumber(View view) {
        AnalyticsUtil.make()
                .putProps(R.string.a_eprop_page, R.string.a_page_me_setting)
                .putProps(R.string.a_eprop_category, R.string.a_category_phonenumber)
                .trackEvent(R.string.a_event_edit_profile);

        ModifyUserActivity.modifyUserPhone(mContext, mPlantUser);
    }

    public void onClickEmail(View view) {
        AnalyticsUtil.make()
                .putProps(R.string.a_eprop_page, R.string.a_page_me_setting)
                .putProps(R.string.a_eprop_category, R.string.a_category_email)
                .trackEvent(R.string.a_event_edit_profile);

        ModifyUserActivity.modifyUserEmail(mContext, mPlantUser);
    }

    /**
     * Clicking the WeChat row has no effect.
     */
    public void onClickWeChat(View view) {
    }

    /**
     * Called by data binding for the layout attribute userAvatar with the bound URL. Each change
     * reloads the image through Picasso and applies CircleTransformation.
     */
    @BindingAdapter({"userAvatar"})
    public static void loadUserAvatar(ImageView imageView, String url) {
        Picasso.with(imageView.getContext())
                .load(url)
                .transform(new CircleTransformation())
                .into(imageView);
    }

}
