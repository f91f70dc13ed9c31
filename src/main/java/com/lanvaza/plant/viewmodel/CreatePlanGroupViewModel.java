/*
 * Backs a dialog for creating a plan group. On creation it loads recommended logos into a shared
 * list. It puts any photo the user picks at the front of that list. It keeps the typed name and
 * the chosen logo until the create button is pressed. Creation checks both, then either sends the
 * logo as is or first uploads the picked file and attaches the upload response, and finally calls
 * the plan group logic. Results reach the dialog through ICreatePlanGroupListener, while two
 * ObservableInt fields swap the progress indicator and the next button during the request.
 */
package com.lanvaza.plant.viewmodel;

import android.app.Activity;
import android.content.Intent;
import android.databinding.ObservableInt;
import android.support.v4.app.DialogFragment;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;

import com.lanvaza.file.FileUploader;
import com.lanvaza.file.TbFile;
import com.lanvaza.file.TbFileResolver;
import com.lanvaza.model.response.FileUploadResponse;
import com.lanvaza.plant.R;
import com.lanvaza.plant.logic.PlanGroupLogic;
import com.lanvaza.plant.model.PlanGroup;
import com.lanvaza.plant.model.PlanGroupLogo;
import com.lanvaza.plant.model.request.CreatePlanGroupReq;
import com.lanvaza.plant.utils.TSnackBarWrapper;
import com.lanvaza.rx.EmptyObserver;
import com.lanvaza.lanvaza.util.AnalyticsUtil;
import com.lanvaza.utils.Logger;
import com.lanvaza.utils.StringUtil;

import java.util.ArrayList;
import java.util.List;

import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action0;
import rx.functions.Action1;

public class CreatePlanGroupViewModel extends BaseViewModel {
  private static final String TAG = CreatePlanGroupViewModel.class.getSimpleName();
  /**
   * Position reported to the listener after a picked photo is added to the front of the list;
   * loadPlanGroupLogo reports -1 instead.
   */
  private static final int DEFAULT_SELECTED_POSITION = 1;
  /**
   * Request code the photo picker result must carry; onActivityResult ignores any other code.
   */
  public static final int CODE_SELECT_PHOTO = 2017;
  /**
   * Holds a View visibility constant for data binding; it starts as GONE and is swapped with
   * nextBtnVisibility while createPlanGroup runs.
   */
  public ObservableInt progressVisibility;
  public ObservableInt nextBtnVisibility;
  /**
   * Null until a photo is picked or setSelectedLogo is called; onCreatePlanGroup refuses to
   * proceed while it is null.
   */
  private PlanGroupLogo selectedLogo;
  private DialogFragment mContext;
  /**
   * The same list is handed to the listener each time: recommended logos are appended and picked
   * photos are inserted at index 0, so earlier entries shift right by one.
   */
  private List<PlanGroupLogo> mPlanGroupLogoUrls;
  private PlanGroupLogic mPlanGroupLogic;
  private ICreatePlanGroupListener mListener;
  /**
   * Latest text from textWatcher; null until the first edit.
   */
  private String planGroupInputName;

  public CreatePlanGroupViewModel(DialogFragment context, ICreatePlanGroupListener listener) {
    mContext = context;
    mListener = listener;
    mPlanGroupLogic = new PlanGroupLogic();
    mPlanGroupLogoUrls = new ArrayList<>();
    progressVisibility = new ObservableInt(View.GONE);
    nextBtnVisibility = new ObservableInt(View.VISIBLE);
  }

  @Override
  public void onCreate() {
    super.onCreate();
    loadPlanGroupLogo();
  }

  /**
   * Results are observed on the main thread because they touch the shared list and the listener;
   * each emission is appended rather than replacing the list.
   */
  private void loadPlanGroupLogo() {
    mPlanGroupLogic.getRecommendLogoUrls()
        .observeOn(AndroidSchedulers.mainThread())
        .doOnError(new Action1<Throwable>() {
          @Override
          public void call(Throwable throwable) {
            Logger.e(TAG, throwable.getMessage(), throwable);
          }
        })
        .doOnNext(new Action1<List<PlanGroupLogo>>() {
          @Override
          public void call(List<PlanGroupLogo> recommendLogoUrls) {
            mPlanGroupLogoUrls.addAll(recommendLogoUrls);
            // Passes -1 as the position rather than a selection index.
            mListener.onDataLoaded(mPlanGroupLogoUrls, -1);
          }
        })
        .subscribe(new EmptyObserver());
  }

  public void dismissDialog(View view) {
    mContext.dismiss();
  }

  public void setSelectedLogo(PlanGroupLogo logo) {
    this.selectedLogo = logo;
  }

  public void onCreatePlanGroup(View view) {
    // A non-empty name and a logo are both required; otherwise a snackbar reports the error and
    // nothing is sent.
    if (StringUtil.isEmpty(planGroupInputName) || selectedLogo == null) {
      TSnackBarWrapper.showDepressedToast(mContext.getActivity(), view, R.string.create_plan_group_parameters_error);
      return;
    }
    final CreatePlanGroupReq createPlanGroupReq = new CreatePlanGroupReq();
    createPlanGroupReq.setTitle(planGroupInputName);
    // If the logo's download URL resolves to an openable file, that file is uploaded and the
    // request carries the upload response; otherwise the logo object goes into the request
    // unchanged.
    TbFile tbFile = TbFileResolver.getInstance().getTbFile(selectedLogo.getDownloadUrl());
    if (tbFile == null || !tbFile.isOpenable())
      createPlanGroupReq.setLogo(selectedLogo);
    else {
      FileUploader.getInstance().uploadFile(selectedLogo.getDownloadUrl(), new FileUploader.IFileUploaderListener() {
        @Override
        public void uploadProgress(float uploadPercent, long uploadSize, long totalSize) {

        }

        @Override
        public void uploadSuc(String filePath, FileUploadResponse response, String inputPath) {
          // In this branch creation starts only after the upload succeeds, so the request always
          // carries the response.
          createPlanGroupReq.setAttachment(response);
          createPlanGroup(createPlanGroupReq);
        }

        @Override
        public void uploadFailed(String filePath) {
          // An upload failure is reported to the listener the same way as a failed creation
          // request.
          mListener.onCreatePlanGroupFailed();
        }
      });
      // Stops the request from being sent here as well; the upload callback sends it once the file
      // is up.
      return;
    }
    createPlanGroup(createPlanGroupReq);
  }

  /**
   * Progress is shown on subscribe and the button is restored on termination, which RxJava runs
   * after either completion or an error, so the button returns in both cases.
   */
  private void createPlanGroup(CreatePlanGroupReq createPlanGroupReq) {
    mPlanGroupLogic.createPlanGroup(createPlanGroupReq)
        .observeOn(AndroidSchedulers.mainThread())
        .doOnError(new Action1<Throwable>() {
          @Override
          public void call(Throwable throwable) {
            mListener.onCreatePlanGroupFailed();
            Logger.e(TAG, throwable.getCause(), throwable);
          }
        })
        .doOnNext(new Action1<PlanGroup>() {
          @Override
          public void call(PlanGroup planGroup) {
            mListener.onCreatePlanGroupSuc(planGroup);
          }
        })
        .doOnSubscribe(new Action0() {
          @Override
          public void call() {
            progressVisibility.set(View.VISIBLE);
            nextBtnVisibility.set(View.GONE);
          }
        })
        .doOnTerminate(new Action0() {
          @Override
          public void call() {
            progressVisibility.set(View.GONE);
            nextBtnVisibility.set(View.VISIBLE);
          }
        })
        .subscribe(new EmptyObserver<PlanGroup>());
  }

  @Override
  public void onActivityResult(int requestCode, int resultCode, Intent data) {
    // Only a successful result for CODE_SELECT_PHOTO is handled; a cancelled pick leaves the
    // current selection.
    if (requestCode == CODE_SELECT_PHOTO && resultCode == Activity.RESULT_OK) {
      final String thumbnailUrl = data.getStringExtra("select_single_image");
      final String downloadUrl = thumbnailUrl.replaceFirst("file://", "");
      final PlanGroupLogo planGroupLogo = new PlanGroupLogo();
      planGroupLogo.setDownloadUrl(downloadUrl);
      planGroupLogo.setThumbnailUrl(thumbnailUrl);
      // The picked photo becomes the selection at once and is put at the front of the shared list
      // before the listener is told.
      setSelectedLogo(planGroupLogo);
      mPlanGroupLogoUrls.add(0, planGroupLogo);
      mListener.onDataLoaded(mPlanGroupLogoUrls, DEFAULT_SELECTED_POSITION);
    }
  }

  public interface ICreatePlanGroupListener {
    void onDataLoaded(List<PlanGroupLogo> list, int position);

    void onCreatePlanGroupSuc(PlanGroup planGroup);

    void onCreatePlanGroupFailed();
  }

  public TextWatcher textWatcher = new TextWatcher() {
    @Override
    public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

    }

    @Override
    public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

    }

    @Override
    public void afterTextChanged(Editable editable) {
      // Runs after every edit, so the stored name always matches the field, and one analytics
      // event is tracked per change.
      planGroupInputName = editable.toString();
      AnalyticsUtil.make()
          .putProps(R.string.a_eprop_page, R.string.a_page_lists)
          .putProps(R.string.a_eprop_method, R.string.a_method_keyboard)
          .trackEvent(R.string.a_event_edit_list_name);
    }
  };
}
