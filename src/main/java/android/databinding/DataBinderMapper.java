/*
 * Connects data-binding lookups to the generated binding classes for this app's layouts. A caller
 * can turn a root view's tag string, such as "layout/activity_main_0", into a layout resource id
 * with getLayoutId. It can then pass that id to getDataBinder, which returns the matching binding
 * object for the view. Unmatched input gives 0 from getLayoutId and null from getDataBinder, so
 * the two fit together: an unknown tag leads to 0, and 0 leads to null. convertBrIdToString maps
 * small integer variable ids to names through a static array. It is the only shared state besides
 * a constant.
 */
package android.databinding;

import android.view.View;

import com.lanvaza.plant.R;
import com.lanvaza.plant.databinding.ActivityAboutPlantBinding;
import com.lanvaza.plant.databinding.ActivityAddFriendBinding;
import com.lanvaza.plant.databinding.ActivityAppSettingBinding;
import com.lanvaza.plant.databinding.ActivityAuthenticatorBinding;
import com.lanvaza.plant.databinding.ActivityConfigureServerBinding;
import com.lanvaza.plant.databinding.ActivityContactFriendBinding;
import com.lanvaza.plant.databinding.ActivityContactInvitationBinding;
import com.lanvaza.plant.databinding.ActivityDefaultPlanGroupSettingBinding;
import com.lanvaza.plant.databinding.ActivityFeedbackBinding;
import com.lanvaza.plant.databinding.ActivityFriendDetailBinding;
import com.lanvaza.plant.databinding.ActivityGuideBinding;
import com.lanvaza.plant.databinding.ActivityInviteFriendBinding;
import com.lanvaza.plant.databinding.ActivityMainBinding;
import com.lanvaza.plant.databinding.ActivityModifyUserBinding;
import com.lanvaza.plant.databinding.ActivityMyHomePageBinding;
import com.lanvaza.plant.databinding.ActivityNotificationSettingBinding;
import com.lanvaza.plant.databinding.ActivityPhoneNumberLoginBinding;
import com.lanvaza.plant.databinding.ActivityPhotoPickerBinding;
import com.lanvaza.plant.databinding.ActivityPhotoPickerPreviewBinding;
import com.lanvaza.plant.databinding.ActivityPhotoPreviewBinding;
import com.lanvaza.plant.databinding.ActivityPlanDetailBinding;
import com.lanvaza.plant.databinding.ActivityPlanGroupAlphaBinding;
import com.lanvaza.plant.databinding.ActivityPlanGroupDetailBinding;
import com.lanvaza.plant.databinding.ActivityPlanGroupInvitationBinding;
import com.lanvaza.plant.databinding.ActivityProfileBinding;
import com.lanvaza.plant.databinding.ActivitySelectCountryBinding;
import com.lanvaza.plant.databinding.ActivityLanvazaLoginBinding;
import com.lanvaza.plant.databinding.ActivityUserGuideBinding;
import com.lanvaza.plant.databinding.ActivityWelcomeBinding;
import com.lanvaza.plant.databinding.DialogParticipantsBinding;
import com.lanvaza.plant.databinding.DialogPlanGroupSettingBinding;
import com.lanvaza.plant.databinding.FragmentConnectWithFriendBinding;
import com.lanvaza.plant.databinding.FragmentCreatePlanBinding;
import com.lanvaza.plant.databinding.FragmentCreatePlanGroupBinding;
import com.lanvaza.plant.databinding.FragmentFriendCooperatingItemBinding;
import com.lanvaza.plant.databinding.FragmentFriendHomePageActionBinding;
import com.lanvaza.plant.databinding.FragmentFriendHomePageMenuBinding;
import com.lanvaza.plant.databinding.FragmentFriendHomepageBinding;
import com.lanvaza.plant.databinding.FragmentFriendListBinding;
import com.lanvaza.plant.databinding.FragmentGlobalCreatePlanBinding;
import com.lanvaza.plant.databinding.FragmentHomeBinding;
import com.lanvaza.plant.databinding.FragmentLogoutBinding;
import com.lanvaza.plant.databinding.FragmentMeBinding;
import com.lanvaza.plant.databinding.FragmentNoteEditBinding;
import com.lanvaza.plant.databinding.FragmentOnBoardingBinding;
import com.lanvaza.plant.databinding.FragmentPlanActionBinding;
import com.lanvaza.plant.databinding.FragmentPlanAddParticipantBinding;
import com.lanvaza.plant.databinding.FragmentPlanBinding;
import com.lanvaza.plant.databinding.FragmentPlanGroupActionBinding;
import com.lanvaza.plant.databinding.FragmentPlanGroupMenuBinding;
import com.lanvaza.plant.databinding.FragmentPlanMenuBinding;
import com.lanvaza.plant.databinding.FragmentResendMsgBinding;
import com.lanvaza.plant.databinding.FragmentSelectPlanGroupBinding;
import com.lanvaza.plant.databinding.ItemCountryBinding;
import com.lanvaza.plant.databinding.ItemCreatePlanGroupBinding;
import com.lanvaza.plant.databinding.ItemPlanGroupBinding;
import com.lanvaza.plant.databinding.LayoutPhoneNumberBinding;
import com.lanvaza.plant.databinding.LayoutSettingBinding;
import com.lanvaza.plant.databinding.LayoutVerifyCodeBinding;

/**
 * Package-private, so only code in the android.databinding package can create or call it. It keeps
 * no instance state, so one instance can serve any number of lookups from any caller.
 */
class DataBinderMapper {
  /**
   * A static final field with a literal initializer is a compile-time constant, so other classes
   * that read it have the value inlined when they are compiled.
   */
  final static int TARGET_MIN_SDK = 21;

  /**
   * Nothing to set up: every lookup below works only from its arguments and static data.
   */
  public DataBinderMapper() {
  }

  /**
   * @param bindingComponent The binding component
   * @param view The view that contains the layout
   * @param layoutId The layout id
   * @return The binder if one is found for this view and layout id
   */
  public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View view,
      int layoutId) {
    // Every case label must be a compile-time constant, so the R.layout fields used here have to
    // be constant ints in this module. Java rejects duplicate labels, so two layouts can never map
    // to the same id silently. Each case returns at once, so there is no fall-through and the
    // order of cases does not matter. To add a layout, a maintainer needs its binding import, a
    // case here and a matching tag case in getLayoutId.
    switch(layoutId) {
      case R.layout.activity_about_plant:
        // Each branch hands the same view and component to the static bind of the class generated
        // for that layout. The caller gets back that class's instance, typed as ViewDataBinding.
        return ActivityAboutPlantBinding.bind(view, bindingComponent);
      case R.layout.activity_add_friend:
        return ActivityAddFriendBinding.bind(view, bindingComponent);
      case R.layout.activity_app_setting:
        return ActivityAppSettingBinding.bind(view, bindingComponent);
      case R.layout.activity_authenticator:
        return ActivityAuthenticatorBinding.bind(view, bindingComponent);
      case R.layout.activity_configure_server:
        return ActivityConfigureServerBinding.bind(view, bindingComponent);
      case R.layout.activity_contact_friend:
        return ActivityContactFriendBinding.bind(view, bindingComponent);
      case R.layout.activity_contact_invitation:
        return ActivityContactInvitationBinding.bind(view, bindingComponent);
      case R.layout.activity_default_plan_group_setting:
        return ActivityDefaultPlanGroupSettingBinding.bind(view, bindingComponent);
      case R.layout.activity_feedback:
        return ActivityFeedbackBinding.bind(view, bindingComponent);
      case R.layout.activity_friend_detail:
        return ActivityFriendDetailBinding.bind(view, bindingComponent);
      case R.layout.activity_guide:
        return ActivityGuideBinding.bind(view, bindingComponent);
      case R.layout.activity_invite_friend:
        return ActivityInviteFriendBinding.bind(view, bindingComponent);
      // Example: getLayoutId("layout/activity_main_0") returns R.layout.activity_main, and passing
      // that id here reaches this branch, which gives an ActivityMainBinding for the view.
      case R.layout.activity_main:
        return ActivityMainBinding.bind(view, bindingComponent);
      case R.layout.activity_modify_user:
        return ActivityModifyUserBinding.bind(view, bindingComponent);
      case R.layout.activity_my_home_page:
        return ActivityMyHomePageBinding.bind(view, bindingComponent);
      case R.layout.activity_notification_setting:
        return ActivityNotificationSettingBinding.bind(view, bindingComponent);
      case R.layout.activity_phone_number_login:
        return ActivityPhoneNumberLoginBinding.bind(view, bindingComponent);
      case R.layout.activity_photo_picker:
        return ActivityPhotoPickerBinding.bind(view, bindingComponent);
      case R.layout.activity_photo_picker_preview:
        return ActivityPhotoPickerPreviewBinding.bind(view, bindingComponent);
      case R.layout.activity_photo_preview:
        return ActivityPhotoPreviewBinding.bind(view, bindingComponent);
      case R.layout.activity_plan_detail:
        return ActivityPlanDetailBinding.bind(view, bindingComponent);
      case R.layout.activity_plan_group_alpha:
        return ActivityPlanGroupAlphaBinding.bind(view, bindingComponent);
      case R.layout.activity_plan_group_detail:
        return ActivityPlanGroupDetailBinding.bind(view, bindingComponent);
      case R.layout.activity_plan_group_invitation:
        return ActivityPlanGroupInvitationBinding.bind(view, bindingComponent);
      case R.layout.activity_profile:
        return ActivityProfileBinding.bind(view, bindingComponent);
      case R.layout.activity_select_country:
        return ActivitySelectCountryBinding.bind(view, bindingComponent);
      case R.layout.activity_lanvaza_login:
        return ActivityLanvazaLoginBinding.bind(view, bindingComponent);
      case R.layout.activity_user_guide:
        return ActivityUserGuideBinding.bind(view, bindingComponent);
      case R.layout.activity_welcome:
        return ActivityWelcomeBinding.bind(view, bindingComponent);
      // Dialog layouts are handled like activity layouts: the binding is picked only by layout id,
      // whatever kind of screen hosts the view.
      case R.layout.dialog_participants:
        return DialogParticipantsBinding.bind(view, bindingComponent);
      case R.layout.dialog_plan_group_setting:
        return DialogPlanGroupSettingBinding.bind(view, bindingComponent);
      case R.layout.fragment_connect_with_friend:
        return FragmentConnectWithFriendBinding.bind(view, bindingComponent);
      case R.layout.fragment_create_plan:
        return FragmentCreatePlanBinding.bind(view, bindingComponent);
      case R.layout.fragment_create_plan_group:
        return FragmentCreatePlanGroupBinding.bind(view, bindingComponent);
      case R.layout.fragment_friend_cooperating_item:
        return FragmentFriendCooperatingItemBinding.bind(view, bindingComponent);
      case R.layout.fragment_friend_home_page_action:
        return FragmentFriendHomePageActionBinding.bind(view, bindingComponent);
      case R.layout.fragment_friend_home_page_menu:
        return FragmentFriendHomePageMenuBinding.bind(view, bindingComponent);
      case R.layout.fragment_friend_homepage:
        return FragmentFriendHomepageBinding.bind(view, bindingComponent);
      case R.layout.fragment_friend_list:
        return FragmentFriendListBinding.bind(view, bindingComponent);
      case R.layout.fragment_global_create_plan:
        return FragmentGlobalCreatePlanBinding.bind(view, bindingComponent);
      case R.layout.fragment_home:
        return FragmentHomeBinding.bind(view, bindingComponent);
      case R.layout.fragment_logout:
        return FragmentLogoutBinding.bind(view, bindingComponent);
      case R.layout.fragment_me:
        return FragmentMeBinding.bind(view, bindingComponent);
      case R.layout.fragment_note_edit:
        return FragmentNoteEditBinding.bind(view, bindingComponent);
      case R.layout.fragment_on_boarding:
        return FragmentOnBoardingBinding.bind(view, bindingComponent);
      // fragment_plan and the fragment_plan_* layouts are separate resources with separate ids, so
      // each reaches its own branch and its own binding class.
      case R.layout.fragment_plan:
        return FragmentPlanBinding.bind(view, bindingComponent);
      case R.layout.fragment_plan_action:
        return FragmentPlanActionBinding.bind(view, bindingComponent);
      case R.layout.fragment_plan_add_participant:
        return FragmentPlanAddParticipantBinding.bind(view, bindingComponent);
      case R.layout.fragment_plan_group_action:
        return FragmentPlanGroupActionBinding.bind(view, bindingComponent);
      case R.layout.fragment_plan_group_menu:
        return FragmentPlanGroupMenuBinding.bind(view, bindingComponent);
      case R.layout.fragment_plan_menu:
        return FragmentPlanMenuBinding.bind(view, bindingComponent);
      case R.layout.fragment_resend_msg:
        return FragmentResendMsgBinding.bind(view, bindingComponent);
      case R.layout.fragment_select_plan_group:
        return FragmentSelectPlanGroupBinding.bind(view, bindingComponent);
      // List-item layouts go through the same path, so a caller binding many item views reaches
      // this branch once for each view.
      case R.layout.item_country:
        return ItemCountryBinding.bind(view, bindingComponent);
      case R.layout.item_create_plan_group:
        return ItemCreatePlanGroupBinding.bind(view, bindingComponent);
      case R.layout.item_plan_group:
        return ItemPlanGroupBinding.bind(view, bindingComponent);
      case R.layout.layout_phone_number:
        return LayoutPhoneNumberBinding.bind(view, bindingComponent);
      case R.layout.layout_setting:
        return LayoutSettingBinding.bind(view, bindingComponent);
      case R.layout.layout_verify_code:
        return LayoutVerifyCodeBinding.bind(view, bindingComponent);
    }
    // Reached for any id without a case above, including 0, the value getLayoutId gives for an
    // unknown or null tag. Callers must be ready for null here.
    return null;
  }

  /**
   * This overload takes several root views instead of one, but it returns null for any views and
   * any layoutId. A caller binding through an array of roots gets no binder from this mapper.
   */
  ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View[] views,
      int layoutId) {
    return null;
  }

  /**
   * Expects a tag of the form "layout/<layout name>_0" and returns that layout's R.layout id. It
   * returns 0 for null, for a tag with no case here, and for a tag whose hash matches a case but
   * whose text differs.
   */
  int getLayoutId(String tag) {
    // Without this guard, calling hashCode on a null tag would throw NullPointerException. Views
    // with no tag instead get the same 0 as any other miss.
    if (tag == null) {
      return 0;
    }
    // String.hashCode is defined by the Java language from the string's characters. The int
    // constants in the cases below therefore give the same result on every JVM and device.
    final int code = tag.hashCode();
    // Switching on the int hash picks at most one candidate in a single jump, instead of running
    // equals against every tag in turn. Distinct strings can share a hash, so each case still
    // checks the full text with equals before it returns an id.
    switch(code) {
      case 1223285759: {
        // Example: "layout/activity_about_plant_0" hashes to the case value above, equals confirms
        // the exact text, and the method returns R.layout.activity_about_plant.
        if(tag.equals("layout/activity_about_plant_0")) {
          return R.layout.activity_about_plant;
        }
        // If the hash matched but the text did not, break leaves the switch, and the method ends
        // at the final return 0 instead of returning a wrong layout.
        break;
      }
      case 147525304: {
        if(tag.equals("layout/activity_add_friend_0")) {
          return R.layout.activity_add_friend;
        }
        break;
      }
      case 132693176: {
        if(tag.equals("layout/activity_app_setting_0")) {
          return R.layout.activity_app_setting;
        }
        break;
      }
      case -1042438535: {
        if(tag.equals("layout/activity_authenticator_0")) {
          return R.layout.activity_authenticator;
        }
        break;
      }
      case -1763934920: {
        if(tag.equals("layout/activity_configure_server_0")) {
          return R.layout.activity_configure_server;
        }
        break;
      }
      case 1562043545: {
        if(tag.equals("layout/activity_contact_friend_0")) {
          return R.layout.activity_contact_friend;
        }
        break;
      }
      case 1233455572: {
        if(tag.equals("layout/activity_contact_invitation_0")) {
          return R.layout.activity_contact_invitation;
        }
        break;
      }
      case -953905548: {
        if(tag.equals("layout/activity_default_plan_group_setting_0")) {
          return R.layout.activity_default_plan_group_setting;
        }
        break;
      }
      case 238844609: {
        if(tag.equals("layout/activity_feedback_0")) {
          return R.layout.activity_feedback;
        }
        break;
      }
      case -1876295080: {
        if(tag.equals("layout/activity_friend_detail_0")) {
          return R.layout.activity_friend_detail;
        }
        break;
      }
      case -206318910: {
        if(tag.equals("layout/activity_guide_0")) {
          return R.layout.activity_guide;
        }
        break;
      }
      case 809580890: {
        if(tag.equals("layout/activity_invite_friend_0")) {
          return R.layout.activity_invite_friend;
        }
        break;
      }
      case 423753077: {
        if(tag.equals("layout/activity_main_0")) {
          return R.layout.activity_main;
        }
        break;
      }
      // Negative case values are normal. hashCode sums in int arithmetic that wraps on overflow,
      // so about half of all strings hash below zero.
      case -374986: {
        if(tag.equals("layout/activity_modify_user_0")) {
          return R.layout.activity_modify_user;
        }
        break;
      }
      case 378659608: {
        if(tag.equals("layout/activity_my_home_page_0")) {
          return R.layout.activity_my_home_page;
        }
        break;
      }
      case 685234168: {
        if(tag.equals("layout/activity_notification_setting_0")) {
          return R.layout.activity_notification_setting;
        }
        break;
      }
      // Tags must match down to the "_0" suffix. A tag with any other ending, or with different
      // letter case, fails either the hash case or the equals check and yields 0.
      case 2045699040: {
        if(tag.equals("layout/activity_phone_number_login_0")) {
          return R.layout.activity_phone_number_login;
        }
        break;
      }
      case -1315641481: {
        if(tag.equals("layout/activity_photo_picker_0")) {
          return R.layout.activity_photo_picker;
        }
        break;
      }
      case -1961374272: {
        if(tag.equals("layout/activity_photo_picker_preview_0")) {
          return R.layout.activity_photo_picker_preview;
        }
        break;
      }
      case -1531497023: {
        if(tag.equals("layout/activity_photo_preview_0")) {
          return R.layout.activity_photo_preview;
        }
        break;
      }
      case 1653370733: {
        if(tag.equals("layout/activity_plan_detail_0")) {
          return R.layout.activity_plan_detail;
        }
        break;
      }
      case 1940849412: {
        if(tag.equals("layout/activity_plan_group_alpha_0")) {
          return R.layout.activity_plan_group_alpha;
        }
        break;
      }
      case -839000851: {
        if(tag.equals("layout/activity_plan_group_detail_0")) {
          return R.layout.activity_plan_group_detail;
        }
        break;
      }
      case -169214795: {
        if(tag.equals("layout/activity_plan_group_invitation_0")) {
          return R.layout.activity_plan_group_invitation;
        }
        break;
      }
      case 366786799: {
        if(tag.equals("layout/activity_profile_0")) {
          return R.layout.activity_profile;
        }
        break;
      }
      case -1093187889: {
        if(tag.equals("layout/activity_select_country_0")) {
          return R.layout.activity_select_country;
        }
        break;
      }
      // A hash match alone is never enough: a tag that happens to share this hash but has
      // different text fails equals and falls through to 0.
      case 1952445918: {
        if(tag.equals("layout/activity_lanvaza_login_0")) {
          return R.layout.activity_lanvaza_login;
        }
        break;
      }
      case 1225873732: {
        if(tag.equals("layout/activity_user_guide_0")) {
          return R.layout.activity_user_guide;
        }
        break;
      }
      case 969949288: {
        if(tag.equals("layout/activity_welcome_0")) {
          return R.layout.activity_welcome;
        }
        break;
      }
      case -466815485: {
        if(tag.equals("layout/dialog_participants_0")) {
          return R.layout.dialog_participants;
        }
        break;
      }
      case 1870291037: {
        if(tag.equals("layout/dialog_plan_group_setting_0")) {
          return R.layout.dialog_plan_group_setting;
        }
        break;
      }
      case 1760082537: {
        if(tag.equals("layout/fragment_connect_with_friend_0")) {
          return R.layout.fragment_connect_with_friend;
        }
        break;
      }
      case 142776851: {
        if(tag.equals("layout/fragment_create_plan_0")) {
          return R.layout.fragment_create_plan;
        }
        break;
      }
      case -1307590125: {
        if(tag.equals("layout/fragment_create_plan_group_0")) {
          return R.layout.fragment_create_plan_group;
        }
        break;
      }
      case -1327756731: {
        if(tag.equals("layout/fragment_friend_cooperating_item_0")) {
          return R.layout.fragment_friend_cooperating_item;
        }
        break;
      }
      case 631686094: {
        if(tag.equals("layout/fragment_friend_home_page_action_0")) {
          return R.layout.fragment_friend_home_page_action;
        }
        break;
      }
      case -1982602633: {
        if(tag.equals("layout/fragment_friend_home_page_menu_0")) {
          return R.layout.fragment_friend_home_page_menu;
        }
        break;
      }
      case -240321994: {
        if(tag.equals("layout/fragment_friend_homepage_0")) {
          return R.layout.fragment_friend_homepage;
        }
        break;
      }
      case 273879654: {
        if(tag.equals("layout/fragment_friend_list_0")) {
          return R.layout.fragment_friend_list;
        }
        break;
      }
      case 2101942283: {
        if(tag.equals("layout/fragment_global_create_plan_0")) {
          return R.layout.fragment_global_create_plan;
        }
        break;
      }
      case -1115993926: {
        if(tag.equals("layout/fragment_home_0")) {
          return R.layout.fragment_home;
        }
        break;
      }
      case -508848091: {
        if(tag.equals("layout/fragment_logout_0")) {
          return R.layout.fragment_logout;
        }
        break;
      }
      case -1676998221: {
        if(tag.equals("layout/fragment_me_0")) {
          return R.layout.fragment_me;
        }
        break;
      }
      case 2098583166: {
        if(tag.equals("layout/fragment_note_edit_0")) {
          return R.layout.fragment_note_edit;
        }
        break;
      }
      case -496338141: {
        if(tag.equals("layout/fragment_on_boarding_0")) {
          return R.layout.fragment_on_boarding;
        }
        break;
      }
      // equals compares the whole string, so "layout/fragment_plan_0" matches only here. Longer
      // tags that start the same way, such as "layout/fragment_plan_action_0", have their own hash
      // case below.
      case -890080124: {
        if(tag.equals("layout/fragment_plan_0")) {
          return R.layout.fragment_plan;
        }
        break;
      }
      case 474913171: {
        if(tag.equals("layout/fragment_plan_action_0")) {
          return R.layout.fragment_plan_action;
        }
        break;
      }
      case 1705075546: {
        if(tag.equals("layout/fragment_plan_add_participant_0")) {
          return R.layout.fragment_plan_add_participant;
        }
        break;
      }
      case -1503583661: {
        if(tag.equals("layout/fragment_plan_group_action_0")) {
          return R.layout.fragment_plan_group_action;
        }
        break;
      }
      case 942546492: {
        if(tag.equals("layout/fragment_plan_group_menu_0")) {
          return R.layout.fragment_plan_group_menu;
        }
        break;
      }
      case 2106615164: {
        if(tag.equals("layout/fragment_plan_menu_0")) {
          return R.layout.fragment_plan_menu;
        }
        break;
      }
      case 1479432792: {
        if(tag.equals("layout/fragment_resend_msg_0")) {
          return R.layout.fragment_resend_msg;
        }
        break;
      }
      case -1868124653: {
        if(tag.equals("layout/fragment_select_plan_group_0")) {
          return R.layout.fragment_select_plan_group;
        }
        break;
      }
      // List-item tags follow the same "layout/<name>_0" pattern as activity and fragment tags,
      // and resolve through the same hash-then-equals check.
      case 911498528: {
        if(tag.equals("layout/item_country_0")) {
          return R.layout.item_country;
        }
        break;
      }
      case 2007401942: {
        if(tag.equals("layout/item_create_plan_group_0")) {
          return R.layout.item_create_plan_group;
        }
        break;
      }
      case 483321185: {
        if(tag.equals("layout/item_plan_group_0")) {
          return R.layout.item_plan_group;
        }
        break;
      }
      case -325843717: {
        if(tag.equals("layout/layout_phone_number_0")) {
          return R.layout.layout_phone_number;
        }
        break;
      }
      case -378433679: {
        if(tag.equals("layout/layout_setting_0")) {
          return R.layout.layout_setting;
        }
        break;
      }
      // Last tag case. Any tag not listed in this switch ends up at the return below.
      case -301322668: {
        if(tag.equals("layout/layout_verify_code_0")) {
          return R.layout.layout_verify_code;
        }
        break;
      }
    }
    // 0 is the not-found result, the same as for a null tag. Since it matches no case in
    // getDataBinder, chaining the two methods turns an unknown tag into a null binder instead of
    // an exception.
    return 0;
  }

  /**
   * Turns a numeric binding-variable id into its name by using the id as an index into
   * InnerBrLookup.sKeys. For example, 0 gives "_all", 1 gives "viewModel", and 2 or -1 gives null.
   */
  String convertBrIdToString(int id) {
    // Checking both ends keeps the array read from throwing ArrayIndexOutOfBoundsException.
    // Out-of-range ids return null, so callers have to handle null instead of catching an
    // exception.
    if (id < 0 || id >= InnerBrLookup.sKeys.length) {
      return null;
    }
    // No copy is made: the stored String is returned as-is.
    return InnerBrLookup.sKeys[id];
  }

  /**
   * The array lives in a static nested holder class. The JVM initializes a class on first active
   * use, so the array is built the first time convertBrIdToString reads sKeys, not when
   * DataBinderMapper loads.
   */
  private static class InnerBrLookup {
    /**
     * Position in this array is the id: index 0 is "_all" and index 1 is "viewModel". Reordering
     * or inserting entries changes which name every existing id maps to, and the length sets the
     * upper bound checked in convertBrIdToString.
     */
    static String[] sKeys = new String[]{
      "_all"
      ,"viewModel"};
  }
}
