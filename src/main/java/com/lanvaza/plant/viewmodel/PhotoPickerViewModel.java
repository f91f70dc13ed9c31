/*
 * Drives a photo picker screen. Once the storage permission is granted, it reads device images
 * from the MediaStore on an IO thread, groups them by folder plus an all-images entry, and stores
 * them in ImageMediaRegister. It then hands the first folder's list to the listener on the main
 * thread. Selection lives in the status flag of each ImageMediaModel held by the register, and
 * changePreviewStatus recounts it to drive the bound preview text and send flag. Camera capture
 * writes to a temp file; in single-choice mode the capture is followed by a crop, and the final
 * result returns the file path to the caller and finishes the activity.
 */
package com.lanvaza.plant.viewmodel;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.ContentResolver;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.database.Cursor;
import android.database.CursorJoiner;
import android.databinding.ObservableBoolean;
import android.databinding.ObservableField;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.provider.MediaStore;
import android.support.v4.content.FileProvider;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.Toast;

import com.lanvaza.plant.R;
import com.lanvaza.plant.agent.BusProvider;
import com.lanvaza.plant.common.event.SendImageEvent;
import com.lanvaza.plant.model.pojo.ImageMediaModel;
import com.lanvaza.plant.model.pojo.MediaFolderModel;
import com.lanvaza.plant.utils.ImageMediaRegister;
import com.lanvaza.plant.utils.permission.DevicePermissionCenter;
import com.lanvaza.plant.utils.permission.DevicePermissionResultListener;
import com.lanvaza.plant.utils.permission.StoragePermissionRequest;
import com.lanvaza.plant.view.activity.PhotoPickerPreviewActivity;
import com.lanvaza.utils.FileUtil;
import com.lanvaza.utils.Logger;

import java.io.File;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

import rx.Observable;
import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;
import rx.schedulers.Schedulers;

public class PhotoPickerViewModel extends BaseViewModel implements DevicePermissionResultListener {
    private static final String TAG = PhotoPickerViewModel.class.getSimpleName();
    /**
     * Used both as the map key for the combined list and as that folder's path, so onFolderSelect
     * passes it back to the register to fetch every image.
     */
    private static final String ALL_IMAGE_FOLDER_KEY = " ALL IMAGE FOLDER ";

    /**
     * Serves both multi-choice capture and the crop step; either result ends in
     * setResultDataAndFinish.
     */
    protected static final int CODE_CAMERA_RESULT = 3024;
    private static final int CODE_CAMERA_CROP = 3025;
    public static final int PREVIEW_PHOTO = 3026;

    public static final String SELECT_IMAGES = "select_images";
    public static final String SELECT_SINGLE_IMGAE = "select_single_image";

    public ObservableField<String> albumNameObservable;
    public ObservableField<String> previewTextObservable;
    public ObservableBoolean isSingleChoiceObservable;
    public ObservableBoolean isSendEnableObservable;

    /**
     * Receives every list that is shown: after loading, after a folder is picked and after the
     * preview syncs its selection.
     */
    private onDataLoadListener mListener;
    private ImageMediaRegister imageMediaRegister;
    /**
     * Replaced on the main thread when loading finishes; until then onFolderSelect passes this
     * empty list to the listener.
     */
    private List<MediaFolderModel> folderList = new ArrayList<>();
    private boolean isSingleChoice;
    private AppCompatActivity mContext;
    /**
     * Target of the camera capture, and later of the crop. It stays null when external storage is
     * not mounted; onCropPhoto replaces it with a File built from the given path.
     */
    private File uploadFile;

    public interface onDataLoadListener {
        void onDataLoaded(List<ImageMediaModel> imageList, List<MediaFolderModel> folders);
    }

    /**
     * Only builds the bound observables; no media is read until onCreate runs and the permission
     * is granted.
     */
    public PhotoPickerViewModel(AppCompatActivity context, onDataLoadListener listener, boolean isSingLeChoice) {
        this.mContext = context;
        this.mListener = listener;
        this.isSingleChoice = isSingLeChoice;

        imageMediaRegister = ImageMediaRegister.getInstance();
        albumNameObservable = new ObservableField<>(context.getResources().getString(R.string.select_img_all_picture));
        previewTextObservable = new ObservableField<>(mContext.getString(R.string.preview_photo));
        isSingleChoiceObservable = new ObservableBoolean(isSingLeChoice);
        isSendEnableObservable = new ObservableBoolean();
    }

    @Override public void onCreate() {
        super.onCreate();
        // Loading starts only from onRequestPermissionsGranted with the storage request code, not
        // directly here.
        loadMediaDataSafe();
        initTempFile();
    }

    private void loadMediaDataSafe() {
        DevicePermissionCenter.request(new StoragePermissionRequest(mContext, this));
    }

    /**
     * Only sets a path and creates no file. The millisecond timestamp gives each call a new name.
     * When the app's external cache directory is unavailable, it falls back to plant/cache under
     * the external storage root and creates that directory if it is missing.
     */
    private void initTempFile() {
        //创建临时文件
        if (Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED)) {
            File photoDir = mContext.getExternalCacheDir();
            if(photoDir == null) {
                photoDir = new File(Environment.getExternalStorageDirectory().getAbsolutePath(), "/plant/cache/");
                if(!photoDir.exists()) {
                    photoDir.mkdirs();
                }
            }
            uploadFile = new File(photoDir, System.currentTimeMillis() + ".jpg");
        } else {
            Logger.i(TAG, "No SDCard found");
        }
    }

    @Override public void onRequestPermissionsGranted(int requestCode) {
        if(requestCode == StoragePermissionRequest.REQUEST_CODE) {
            loadMediaData();
        }
    }

    /**
     * Rejection does nothing, so loadMediaData never runs and the listener is never called.
     */
    @Override public void onRequestPermissionsRejected(int requestCode) {

    }

    /**
     * The query and grouping run inside OnSubscribe on the io scheduler; delivery and the listener
     * call happen on the main thread. Errors are only logged, so the screen stays empty on
     * failure.
     */
    private void loadMediaData() {
        rx.Observable.create(new rx.Observable.OnSubscribe<List<MediaFolderModel>>() {
            @Override public void call(Subscriber<? super List<MediaFolderModel>> subscriber) {
                try {
                    Map<String, List<ImageMediaModel>> mediaModels = queryImageMediaModels();
                    imageMediaRegister.put(mediaModels);
                    subscriber.onNext(generateFolder(mediaModels));
                    subscriber.onCompleted();
                } catch (Exception e) {
                    Logger.e(TAG, e, e);
                    subscriber.onError(e);
                }
            }
        })
          .subscribeOn(Schedulers.io())
          .observeOn(AndroidSchedulers.mainThread())
          .subscribe(new Action1<List<MediaFolderModel>>() {
              @Override public void call(List<MediaFolderModel> folders) {
                  folderList = folders;
                  // Index 0 is always the all-images folder. queryImageMediaModels inserts that
                  // key first into a LinkedHashMap, and generateFolder walks the keys in insertion
                  // order, so the list is never empty.
                  MediaFolderModel folder = folders.get(0);
                  mListener.onDataLoaded(imageMediaRegister.getMediaModelList(folder.getPath()), folders);
                  Logger.d(TAG, "generate folder finished");
              }
          }, new Action1<Throwable>() {
              @Override public void call(Throwable throwable) {
                  Logger.e(TAG, "loadMediaData failed", throwable);
              }
          });
    }

    /**
     * Builds one MediaFolderModel per map key, with the list size as its count and a thumbnail
     * taken from thumbPath, falling back to the image url. For example, ids 5, 12 and 9 sort to
     * 12, 9, 5, which gives a count of 3 and the thumbnail of image 12.
     */
    private List<MediaFolderModel> generateFolder(Map<String, List<ImageMediaModel>> mediaModels) {
        ArrayList<MediaFolderModel> folders = new ArrayList<>();
        Set<String> keySet = mediaModels.keySet();
        for(String key: keySet) {
            List<ImageMediaModel> models = mediaModels.get(key);
            // Sorts in place, so the lists already passed to imageMediaRegister.put change order
            // too. The highest _ID comes first and supplies the folder thumbnail.
            Collections.sort(models, (left, right) -> Long.compare(right.id, left.id));
            // Only the all-images list can be empty here, because folder lists are created when
            // their first image is added. Its null name and path are then overwritten in the
            // branch below.
            ImageMediaModel model = models.isEmpty() ? null : models.get(0);
            final String thumbPath = model == null ? null : model.thumbPath != null ? model.thumbPath : model.url;
            MediaFolderModel folder = new MediaFolderModel(model == null ? null : model.getFolderName(), model == null ? null : model.getFolderPath(), models.size(), thumbPath);

            // The combined entry gets the localized all-pictures name and the key as its path, and
            // starts selected to match the initial album title.
            if(ALL_IMAGE_FOLDER_KEY.equals(key)) {
                folder.setName(mContext.getResources().getString(R.string.select_img_all_picture));
                folder.setPath(ALL_IMAGE_FOLDER_KEY);
                folder.setSelected(true);
            }

            folders.add(folder);
        }
        return folders;
    }

    /**
     * Returns a map from folder path to images with the all-images key first. It joins the image
     * table with the thumbnail table on image id so that each model can carry a thumbnail path
     * when one exists.
     */
    private Map<String, List<ImageMediaModel>> queryImageMediaModels() {
        final Map<String, List<ImageMediaModel>> mediaModelMap = new LinkedHashMap<>();
        List<ImageMediaModel> allModelList = new ArrayList<>();
        mediaModelMap.put(ALL_IMAGE_FOLDER_KEY, allModelList);

        ContentResolver resolver = mContext.getContentResolver();
        Cursor leftCursor = getImageCursor(resolver);
        Cursor rightCursor = getThumbCursor(resolver);

        // With a null cursor only the empty all-images list is returned, and generateFolder then
        // builds an empty all-images folder from it.
        if (leftCursor == null || rightCursor == null) {
            if (leftCursor != null) leftCursor.close();
            if (rightCursor != null) rightCursor.close();
            return mediaModelMap;
        }

        // CursorJoiner compares the join columns as strings, so both cursors must be sorted on
        // them as text, which is why getImageCursor and getThumbCursor sort by _ID and IMAGE_ID
        // cast to TEXT. Keep those sort orders in step.
        CursorJoiner joinedCursor = new CursorJoiner(leftCursor, new String[]{MediaStore.Images.Media._ID},
                                                     rightCursor, new String[]{MediaStore.Images.Thumbnails.IMAGE_ID});
        while (joinedCursor.hasNext()) {
            CursorJoiner.Result result = joinedCursor.next();
            // BOTH means the image has a thumbnail row, so both cursors are read. LEFT means there
            // is no thumbnail and only the image row is read. RIGHT, a thumbnail whose image is
            // gone, falls to default and is dropped.
            switch (result) {
                case BOTH:
                    final ImageMediaModel bothModel = ImageMediaModel.fromJoinedCursor(leftCursor, rightCursor);
                    // Keeps only images with a folder whose file exists on disk. Each kept image
                    // is added to its folder list and to the all-images list, so the combined
                    // count equals the sum of the folder counts.
                    if(bothModel.hasFolder() && FileUtil.isFileExist(bothModel.getUrl())) {
                        List<ImageMediaModel> modelList = mediaModelMap.get(bothModel.getFolderPath());
                        if(modelList == null) {
                            modelList = new ArrayList<>();
                            mediaModelMap.put(bothModel.getFolderPath(), modelList);
                        }
                        modelList.add(bothModel);
                        allModelList.add(bothModel);
                    }
                    break;
                case LEFT:
                    final ImageMediaModel leftModel = ImageMediaModel.fromCursor(leftCursor);
                    // Same filter and grouping as the BOTH case, built from the image row alone,
                    // so thumbPath is left for generateFolder to fall back from.
                    if(leftModel.hasFolder() && FileUtil.isFileExist(leftModel.getUrl())) {
                        List<ImageMediaModel> modelList = mediaModelMap.get(leftModel.getFolderPath());
                        if(modelList == null) {
                            modelList = new ArrayList<>();
                            mediaModelMap.put(leftModel.getFolderPath(), modelList);
                        }
                        modelList.add(leftModel);
                        allModelList.add(leftModel);
                    }
                    break;
                default:
                    break;
            }
        }

        leftCursor.close();
        rightCursor.close();

        return mediaModelMap;
    }

    private Cursor getThumbCursor(ContentResolver resolver) {
        // Reads the thumbnail file path and the id of the image it belongs to; IMAGE_ID is the
        // join key.
        String[] rightColumns = {MediaStore.Images.Thumbnails.DATA, MediaStore.Images.Thumbnails.IMAGE_ID};
        return resolver.query(MediaStore.Images.Thumbnails.EXTERNAL_CONTENT_URI, rightColumns, null, null,
                              "CAST(" + MediaStore.Images.Thumbnails.IMAGE_ID + " AS TEXT)");
    }

    private Cursor getImageCursor(ContentResolver resolver) {
        // Reads the image file path and _ID, the join key matched against the thumbnail IMAGE_ID.
        String[] leftColumns = {MediaStore.Images.Media.DATA, MediaStore.Images.Media._ID};
        return resolver.query(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, leftColumns, null, null,
                              "CAST(" + MediaStore.Images.Media._ID + " AS TEXT)");
    }

    /**
     * Retitles the album, then fetches that folder's list from the register by path and shows it
     * with the cached folderList.
     */
    public void onFolderSelect(MediaFolderModel folder) {
        albumNameObservable.set(folder.getName());
        List<ImageMediaModel> imageList = imageMediaRegister.getMediaModelList(folder.getPath());
        mListener.onDataLoaded(imageList, folderList);
    }

    /**
     * Retries the temp file in case storage was unmounted at onCreate, and returns silently if it
     * is still unavailable. The FileProvider authority is the package name plus ".provider", which
     * must match a provider declared for the app.
     */
    public void takePhoto() {
        if (uploadFile == null) {
            initTempFile();
        }
        if (uploadFile == null) {
            return;
        }
        try {
            Uri uriTemp = FileProvider.getUriForFile(mContext, mContext.getApplicationContext().getPackageName() + ".provider", uploadFile);

            Intent intent = new Intent("android.media.action.IMAGE_CAPTURE");
            intent.putExtra(MediaStore.EXTRA_OUTPUT, uriTemp);
            intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
            intent.putExtra("return-Data", false);
            // The request code decides what onActivityResult does next: single choice goes on to
            // cropping, multiple choice returns the photo directly.
            if(isSingleChoice) {
                mContext.startActivityForResult(intent, CODE_CAMERA_CROP);
            }
            else {
                mContext.startActivityForResult(intent, CODE_CAMERA_RESULT);
            }
        } catch (ActivityNotFoundException anf) {
            Toast.makeText(mContext, "There is on camera application found in device.", Toast.LENGTH_SHORT).show();
        }
    }

    //被裁剪的图片路径
    public void onCropPhoto(String photoPath) {
        uploadFile = new File(photoPath);
        Uri uriTemp = getFileUri(mContext, uploadFile);

        Intent intent = new Intent("com.android.camera.action.CROP");
        intent.setDataAndType(uriTemp, "image/*");

        intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION | Intent.FLAG_GRANT_WRITE_URI_PERMISSION);

        intent.putExtra("scale", true);

        intent.putExtra("aspectX", 3);
        intent.putExtra("aspectY", 2);

        intent.putExtra("return-Data", false);

        // On API 24 and above the URI is a FileProvider content URI, so read and write access is
        // granted explicitly to every activity that can handle the crop intent. The cutoff matches
        // getFileUri.
        if(Build.VERSION.SDK_INT > 23) {
            List<ResolveInfo> resInfoList = mContext.getPackageManager().queryIntentActivities(intent, PackageManager.MATCH_DEFAULT_ONLY);
            for(ResolveInfo resolveInfo : resInfoList) {
                String packageName = resolveInfo.activityInfo.packageName;
                mContext.grantUriPermission(packageName, uriTemp, Intent.FLAG_GRANT_READ_URI_PERMISSION | Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
            }
        }

        intent.putExtra(MediaStore.EXTRA_OUTPUT, uriTemp);
        mContext.startActivityForResult(intent, CODE_CAMERA_RESULT);
    }
    
    /**获取选择的图片url*/
    private Set<String> getSelectedModels() {
        Set<String> set = new HashSet<>();
        List<ImageMediaModel> images = imageMediaRegister.getAllMediaModelList();
        for(ImageMediaModel image: images) {
            if(image.status) {
                set.add(image.url);
            }
        }
        return set;
    }

    /**
     * Rebuilds the preview label and send flag from the current selection. For example, three
     * selected images give the preview text followed by "(3)" and enable send, while none gives
     * the plain text and disables send.
     */
    public void changePreviewStatus() {
        Set<String> set = getSelectedModels();
        isSendEnableObservable.set(!getSelectedModels().isEmpty());

        String previewText;
        if(set.isEmpty()) {
            previewText = mContext.getString(R.string.preview_photo);
        }
        else {
            previewText = mContext.getString(R.string.preview_photo) + "("+set.size()+")";
        }

        previewTextObservable.set(previewText);
    }
    
    /**查看选择的图片*/
    public void onEnterPhotoPreview(int position) {
        final Intent intent = new Intent(mContext, PhotoPickerPreviewActivity.class);
        intent.putExtra("extra_position", position);
        mContext.startActivityForResult(intent, PREVIEW_PHOTO);
    }

    /**
     * A RESULT_OK capture in single-choice mode starts the crop. A RESULT_OK under
     * CODE_CAMERA_RESULT, whether from a capture or a crop, returns the file. Preview changes are
     * synced only when the preview ends with RESULT_CANCELED.
     */
    @Override public void onActivityResult(int requestCode, int resultCode, Intent data) {
        if(resultCode == Activity.RESULT_OK) {
            if(requestCode == CODE_CAMERA_CROP) {
                onCropPhoto(uploadFile.getAbsolutePath());
            }

            else if(requestCode == CODE_CAMERA_RESULT) {
                setResultDataAndFinish();
            }
        } else if(resultCode == Activity.RESULT_CANCELED && requestCode == PREVIEW_PHOTO) {
            List<ImageMediaModel> imageMediaModels = imageMediaRegister.getCacheMediaModelList();
            if(imageMediaModels != null && imageMediaModels.size() > 0) {
                updateSelectionFromPreview(imageMediaModels);
                changePreviewStatus();
            }
        }
    }

    /**
     * 从预览界面修改选择时，同步状态
     * @param imageMediaModels 预览界面的图片集合
     */
    private void updateSelectionFromPreview(List<ImageMediaModel> imageMediaModels) {
        // Copies status index by index and only where the urls at the same position match. If the
        // sizes differ, nothing is copied and the listener is not called.
        if(imageMediaModels != null && imageMediaRegister.getCacheMediaModelList() != null && imageMediaModels.size() == imageMediaRegister.getCacheMediaModelList().size()) {
            for(int i = 0; i < imageMediaModels.size(); i++) {
                final ImageMediaModel newModel = imageMediaModels.get(i);
                final ImageMediaModel originModel = imageMediaRegister.getCacheMediaModelList().get(i);
                if(originModel.getUrl().equals(newModel.getUrl())) {
                    originModel.status = newModel.status;
                }
            }
            mListener.onDataLoaded(imageMediaRegister.getCacheMediaModelList(), folderList);
        }
    }

    /** data带参结束 */
    private void setResultDataAndFinish() {
        Intent intent = new Intent();
        intent.putExtra(SELECT_SINGLE_IMGAE, "file://"+uploadFile.getAbsolutePath());
        mContext.setResult(Activity.RESULT_OK, intent);
        mContext.finish();
    }

    /**
     * 点击发送按钮
     */
    public void onSendImage(View view) {
        // Finishes first, then posts a SendImageEvent constructed with no arguments; the send
        // button is disabled at the same time.
        mContext.finish();
        isSendEnableObservable.set(false);

        BusProvider.getInstance().post(new SendImageEvent());
    }

    /**
     * Returns a FileProvider content URI on API 24 and above, where a plain file URI cannot be
     * shared with other apps, and a file URI below that.
     */
    private static Uri getFileUri(Context context, File file) {
        Uri uri;
        if(Build.VERSION.SDK_INT > 23) {
            uri = FileProvider.getUriForFile(context, context.getApplicationContext().getPackageName() + ".provider", file);
        } else {
            uri = Uri.fromFile(file);
        }
        return uri;
    }
}
