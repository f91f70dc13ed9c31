/*
 * Backs a bottom sheet for reaching one contact by phone or email. The constructor sets the sheet
 * title and action text from the type. The positive action either places a call once phone
 * permission is granted or opens an email chooser, and both buttons dismiss the sheet.
 */
package com.lanvaza.plant.viewmodel;

import android.app.Activity;
import android.content.Intent;
import android.databinding.ObservableField;
import android.net.Uri;
import android.support.design.widget.BottomSheetDialogFragment;
import android.view.View;

import com.lanvaza.plant.R;
import com.lanvaza.plant.utils.permission.DevicePermissionCenter;
import com.lanvaza.plant.utils.permission.DevicePermissionResultListener;
import com.lanvaza.plant.utils.permission.PhonePermissionRequest;
import com.lanvaza.lanvaza.util.AnalyticsUtil;
import com.lanvaza.utils.StringUtil;

public class ConnectWithFriendViewModel extends BaseViewModel {

  public ObservableField<String> dialogTitleObservable, actionNameObservable;
  private BottomSheetDialogFragment mContext;
  private String mPhoneNumber, mEmail;
  /**
   * 2 selects the phone sheet and 1 the email sheet; any other value leaves both observable fields
   * unset.
   */
  private int type;

  public ConnectWithFriendViewModel(BottomSheetDialogFragment fragment, String name, String phone, String email, int type) {
    this.mContext = fragment;
    this.mPhoneNumber = phone;
    this.mEmail = email;
    this.type = type;
    this.dialogTitleObservable = new ObservableField<>();
    this.actionNameObservable = new ObservableField<>();
    switch (type) {
      case 2:
        // The contact name fills the format placeholder in the title string.
        dialogTitleObservable.set(String.format(mContext.getString(R.string.call_phone), name));
        if (StringUtil.isNotEmpty(mPhoneNumber)) {
          actionNameObservable.set(mPhoneNumber);
        } else {
          actionNameObservable.set(mContext.getString(R.string.not_yet_filled_in_phone));
        }
        break;
      case 1:
        dialogTitleObservable.set(String.format(mContext.getString(R.string.send_email_to_contact), name));
        if (StringUtil.isNotEmpty(mEmail)) {
          actionNameObservable.set(mEmail);
        } else {
          actionNameObservable.set(mContext.getString(R.string.not_yet_filled_in_email));
        }
        break;
      default:
        // do nothing
        break;
    }
  }

  /**
   * The action depends on which contact fields are set and on type. A non-empty phone number
   * wins, except on the email sheet.
   */
  public void onPositiveTextClick(View view) {
    // Worked cases: type 2 with a phone places a call; type 1 with both a phone and an email sends
    // email; type 2 with no phone but an email sends email; no phone and no email only dismisses.
    if (type != 1 && StringUtil.isNotEmpty(mPhoneNumber)) {
      // ACTION_CALL needs phone permission, so the call is placed only in the granted callback. A
      // rejection does nothing. The sheet is dismissed by then, so the call starts from its activity.
      Activity activity = mContext.getActivity();
      DevicePermissionCenter.request(new PhonePermissionRequest(activity, new
          DevicePermissionResultListener() {
            @Override
            public void onRequestPermissionsGranted(int requestCode) {
              AnalyticsUtil.make().putProps(R.string.a_eprop_page, R.string.a_page_contacts)
                  .putProps(R.string.a_eprop_segment, R.string.a_segment_contact_detail)
                  .putProps(R.string.a_eprop_control, R.string.a_control_option_icon)
                  .putProps(R.string.a_eprop_type, R.string.a_type_phone)
                  .putProps(R.string.a_eprop_category, R.string.a_category_phone)
                  .trackEvent(R.string.a_event_reached_contact);
              // The number goes into the tel: URI as stored, without removing spaces or dashes.
              Intent intent = new Intent(Intent.ACTION_CALL, Uri.parse("tel:" + mPhoneNumber));
              activity.startActivity(intent);
            }

            @Override
            public void onRequestPermissionsRejected(int requestCode) {
              // do nothing
            }
          }));

    } else if (StringUtil.isNotEmpty(mEmail)) {
      // Uses the same analytics properties as the call branch, except that type and category mark
      // email.
      AnalyticsUtil.make().putProps(R.string.a_eprop_page, R.string.a_page_contacts)
          .putProps(R.string.a_eprop_segment, R.string.a_segment_contact_detail)
          .putProps(R.string.a_eprop_control, R.string.a_control_option_icon)
          .putProps(R.string.a_eprop_type, R.string.a_type_email)
          .putProps(R.string.a_eprop_category, R.string.a_category_email)
          .trackEvent(R.string.a_event_reached_contact);
      Intent intent = new Intent(Intent.ACTION_SEND);
      intent.setType("text/plain");
      // EXTRA_EMAIL takes an array of recipient addresses, so the single address is wrapped.
      intent.putExtra(Intent.EXTRA_EMAIL, new String[]{mEmail});
      // The chooser lets the user pick the mail app. It is started from the fragment before the
      // sheet is dismissed below.
      mContext.startActivity(Intent.createChooser(intent, mContext.getString(R.string.action_send_email)));
    }

    // Runs on every path, so the sheet closes right away, even while the permission request is
    // still pending.
    mContext.dismiss();
  }

  public void onCancelTextClick(View view) {
    mContext.dismiss();
  }
}
