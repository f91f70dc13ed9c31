/*
 * Connects the plan detail screen's views to a PlanDetailViewModel through Android data binding.
 * Setting the view model, or a change in one of its observables, sets a bit in mDirtyFlags and
 * requests a rebind. executeBindings then takes and clears those bits, re-reads only the view
 * model fields whose bits are set, and re-registers listeners on them. It then pushes text,
 * visibility, drawables, enabled state and input listeners onto the views. Clicks go through eight
 * numbered OnClickListener wrappers into _internalCallbackOnClick, which forwards each one to a
 * view model method. The static inflate and bind methods build instances, and bind checks the root
 * view's layout tag first.
 */
package com.lanvaza.plant.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ObservableArrayList;
import android.databinding.ObservableBoolean;
import android.databinding.ObservableField;
import android.databinding.ObservableInt;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.ImageViewBindingAdapter;
import android.databinding.adapters.TextViewBindingAdapter;
import android.databinding.adapters.ViewBindingAdapter;
import android.databinding.generated.callback.OnClickListener;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.lanvaza.plant.R;
import com.lanvaza.plant.model.PlantUser;
import com.lanvaza.plant.view.widget.ExpandableLayout;
import com.lanvaza.plant.view.widget.HorizontalDetectView;
import com.lanvaza.plant.view.widget.KeyBoardLayout;
import com.lanvaza.plant.view.widget.MembersAvatarLayout;
import com.lanvaza.plant.viewmodel.PlanDetailViewModel;

/**
 * Besides holding the views, this binding is the target of every click wrapper. Each wrapper
 * carries a source id that _internalCallbackOnClick switches on.
 */
public class ActivityPlanDetailBinding extends ViewDataBinding implements OnClickListener.Listener{

    /**
     * No layouts are included, so mapBindings is given null for included-layout information.
     */
    @Nullable
    private static final IncludedLayouts sIncludes = null;
    /**
     * Maps view ids to slots in the bindings array for views that are only looked up by id and
     * carry no bound expression. These take slots 12 to 21. Slots 0 to 11 hold the bound views.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        // The slot numbers here must match the casts in the constructor. For example,
        // R.id.comment_send goes to slot 12, which is read back as commentSend.
        sViewsWithIds.put(R.id.comment_send, 12);
        sViewsWithIds.put(R.id.divider, 13);
        sViewsWithIds.put(R.id.face, 14);
        sViewsWithIds.put(R.id.face_container, 15);
        sViewsWithIds.put(R.id.toolbar, 16);
        sViewsWithIds.put(R.id.header_layout, 17);
        sViewsWithIds.put(R.id.horizontalDetectView, 18);
        sViewsWithIds.put(R.id.recycler_view, 19);
        sViewsWithIds.put(R.id.expandable_layout, 20);
        sViewsWithIds.put(R.id.arrow, 21);
    }
    // views
    public final ImageView arrow;
    @NonNull
    public final ImageView attachment;
    @NonNull
    public final MembersAvatarLayout avatarLayout;
    @NonNull
    public final EditText commentInput;
    @NonNull
    public final RelativeLayout commentSend;
    @NonNull
    public final View divider;
    @NonNull
    public final ExpandableLayout expandableLayout;
    @NonNull
    public final ImageView face;
    @NonNull
    public final FrameLayout faceContainer;
    @NonNull
    public final RelativeLayout headerLayout;
    @NonNull
    public final HorizontalDetectView horizontalDetectView;
    @NonNull
    public final KeyBoardLayout keyLayout;
    @NonNull
    private final TextView mboundView8;
    @NonNull
    private final TextView mboundView9;
    @NonNull
    public final TextView noteContent;
    @NonNull
    public final ImageView planCheckIv;
    @NonNull
    public final TextView planGroupName;
    @NonNull
    public final EditText planTitle;
    @NonNull
    public final RecyclerView recyclerView;
    @NonNull
    public final TextView sendMessage;
    @NonNull
    public final FrameLayout toggleLayout;
    @NonNull
    public final Toolbar toolbar;
    // variables
    @Nullable
    private PlanDetailViewModel mViewModel;
    /**
     * Each bit marks one source of change. Bits 0 to 8 are the view model's observables, in the
     * order of the onFieldChange cases. Bit 9 (0x200) is the view model itself, and bit 10 (0x400)
     * means rebind everything. The starting value of -1 has every bit set until the constructor's
     * invalidateAll replaces it.
     */
    private long mDirtyFlags = -1L;
    // listeners
    private final View.OnClickListener mCallback39;
    /**
     * The numeric suffixes do not line up with the source ids passed in the constructor. For
     * example, mCallback37 carries id 5, so read the constructor to see which handler a wrapper
     * reaches.
     */
    private final View.OnClickListener mCallback37;
    private final View.OnClickListener mCallback40;
    private final View.OnClickListener mCallback38;
    private final View.OnClickListener mCallback35;
    private final View.OnClickListener mCallback36;
    private final View.OnClickListener mCallback33;
    private final View.OnClickListener mCallback34;
    /**
     * Remembers the watcher last added to commentInput, so the next rebind can remove it before
     * adding the new one.
     */
    @Nullable
    private android.text.TextWatcher mOldCommentInputTextWatcher;

    /**
     * Builds the binding around an already inflated root by resolving all 22 view slots, then
     * creating the click wrappers and scheduling a full first bind.
     */
    public ActivityPlanDetailBinding(DataBindingComponent bindingComponent, @NonNull View root) {
        // The 10 is the number of observable slots. It matches localFieldId cases 0 to 9 in
        // onFieldChange and the indices passed to updateRegistration.
        super(bindingComponent, root, 10);
        // Fills a 22-entry array with the root's views: bound views at slots 0 to 11 and id-only
        // views at the slots given by sViewsWithIds.
        final Object[] bindings = mapBindings(bindingComponent, root, 22, sIncludes, sViewsWithIds);
        this.arrow = (ImageView) bindings[21];
        this.attachment = (ImageView) bindings[1];
        // Bound views have their tag cleared once they have been looked up. Id-only views such as
        // arrow are left untouched.
        this.attachment.setTag(null);
        this.avatarLayout = (MembersAvatarLayout) bindings[4];
        this.avatarLayout.setTag(null);
        this.commentInput = (EditText) bindings[2];
        this.commentInput.setTag(null);
        this.commentSend = (RelativeLayout) bindings[12];
        this.divider = (View) bindings[13];
        this.expandableLayout = (ExpandableLayout) bindings[20];
        this.face = (ImageView) bindings[14];
        this.faceContainer = (FrameLayout) bindings[15];
        this.headerLayout = (RelativeLayout) bindings[17];
        this.horizontalDetectView = (HorizontalDetectView) bindings[18];
        this.keyLayout = (KeyBoardLayout) bindings[0];
        this.keyLayout.setTag(null);
        this.mboundView8 = (TextView) bindings[8];
        this.mboundView8.setTag(null);
        this.mboundView9 = (TextView) bindings[9];
        this.mboundView9.setTag(null);
        this.noteContent = (TextView) bindings[10];
        this.noteContent.setTag(null);
        this.planCheckIv = (ImageView) bindings[6];
        this.planCheckIv.setTag(null);
        this.planGroupName = (TextView) bindings[5];
        this.planGroupName.setTag(null);
        this.planTitle = (EditText) bindings[7];
        this.planTitle.setTag(null);
        this.recyclerView = (RecyclerView) bindings[19];
        this.sendMessage = (TextView) bindings[3];
        this.sendMessage.setTag(null);
        this.toggleLayout = (FrameLayout) bindings[11];
        this.toggleLayout.setTag(null);
        this.toolbar = (Toolbar) bindings[16];
        // Attaches this binding to the root view so the library can find it from the view later.
        setRootTag(root);
        // listeners
        mCallback39 = new OnClickListener(this, 7);
        // The second argument is the source id that the click dispatcher switches on. Ids 1 to 8
        // each select one view model handler.
        mCallback37 = new OnClickListener(this, 5);
        mCallback40 = new OnClickListener(this, 8);
        mCallback38 = new OnClickListener(this, 6);
        mCallback35 = new OnClickListener(this, 3);
        mCallback36 = new OnClickListener(this, 4);
        mCallback33 = new OnClickListener(this, 1);
        mCallback34 = new OnClickListener(this, 2);
        // Called last, so that every view field and click wrapper is assigned before the first
        // rebind is requested.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Example: with flags 0x400, the test 0x400 & 0x601 is nonzero, so the
                // send-message section runs. The same holds for every other section.
                mDirtyFlags = 0x400L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        switch (variableId) {
            case 1 :
                setViewModel((PlanDetailViewModel) variable);
                break;
            default:
                variableSet = false;
        }
            return variableSet;
    }

    /**
     * Replacing the view model marks bit 0x200. Every section mask includes that bit, so all
     * fields are re-read from the new object and each observable registration is moved over to it.
     */
    public void setViewModel(@Nullable PlanDetailViewModel viewModel) {
        // Slot 9 is a listener on the view model object itself. A change notification from it
        // reaches onChangeViewModel, which sets the same 0x200 bit as this setter.
        updateRegistration(9, viewModel);
        this.mViewModel = viewModel;
        synchronized(this) {
            mDirtyFlags |= 0x200L;
        }
        // Notifies observers of this binding that variable 1 changed, before the rebind is
        // scheduled.
        notifyPropertyChanged(1);
        super.requestRebind();
    }
    @Nullable
    public PlanDetailViewModel getViewModel() {
        return mViewModel;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelSendMessageStateObservable((ObservableBoolean) object, fieldId);
            case 1 :
                return onChangeViewModelNoteObservable((ObservableField<String>) object, fieldId);
            case 2 :
                return onChangeViewModelPlanGroupNameVisibility((ObservableInt) object, fieldId);
            case 3 :
                return onChangeViewModelDueDateObservable((ObservableField<String>) object, fieldId);
            case 4 :
                return onChangeViewModelMembersObservable((ObservableArrayList<PlantUser>) object, fieldId);
            case 5 :
                return onChangeViewModelRemindTimeObservable((ObservableField<String>) object, fieldId);
            case 6 :
                return onChangeViewModelPlanGroupNameObservable((ObservableField<String>) object, fieldId);
            case 7 :
                return onChangeViewModelPlanTitleObservable((ObservableField<String>) object, fieldId);
            case 8 :
                return onChangeViewModelIsDoneObservable((ObservableBoolean) object, fieldId);
            case 9 :
                return onChangeViewModel((PlanDetailViewModel) object, fieldId);
        }
        return false;
    }
    /**
     * Only fieldId 0, a change of the whole value, sets the bit, here 0x1 for the send-message
     * state. Any other field id returns false and causes no rebind. The handlers below follow the
     * same rule for bits 0x2 through 0x200.
     */
    private boolean onChangeViewModelSendMessageStateObservable(ObservableBoolean ViewModelSendMessageStateObservable, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                        mDirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }
    private boolean onChangeViewModelNoteObservable(ObservableField<String> ViewModelNoteObservable, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                        mDirtyFlags |= 0x2L;
                }
                return true;
            }
        }
        return false;
    }
    private boolean onChangeViewModelPlanGroupNameVisibility(ObservableInt ViewModelPlanGroupNameVisibility, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                        mDirtyFlags |= 0x4L;
                }
                return true;
            }
        }
        return false;
    }
    private boolean onChangeViewModelDueDateObservable(ObservableField<String> ViewModelDueDateObservable, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                        mDirtyFlags |= 0x8L;
                }
                return true;
            }
        }
        return false;
    }
    /**
     * For the member list, any notification carrying fieldId 0 sets 0x10, which later reloads
     * every avatar rather than patching single entries.
     */
    private boolean onChangeViewModelMembersObservable(ObservableArrayList<PlantUser> ViewModelMembersObservable, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                        mDirtyFlags |= 0x10L;
                }
                return true;
            }
        }
        return false;
    }
    private boolean onChangeViewModelRemindTimeObservable(ObservableField<String> ViewModelRemindTimeObservable, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                        mDirtyFlags |= 0x20L;
                }
                return true;
            }
        }
        return false;
    }
    private boolean onChangeViewModelPlanGroupNameObservable(ObservableField<String> ViewModelPlanGroupNameObservable, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                        mDirtyFlags |= 0x40L;
                }
                return true;
            }
        }
        return false;
    }
    private boolean onChangeViewModelPlanTitleObservable(ObservableField<String> ViewModelPlanTitleObservable, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                        mDirtyFlags |= 0x80L;
                }
                return true;
            }
        }
        return false;
    }
    private boolean onChangeViewModelIsDoneObservable(ObservableBoolean ViewModelIsDoneObservable, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                        mDirtyFlags |= 0x100L;
                }
                return true;
            }
        }
        return false;
    }
    /**
     * Only whole-object notifications from the view model (fieldId 0) trigger a full re-read
     * through bit 0x200. Notifications naming a specific property return false and do nothing
     * here.
     */
    private boolean onChangeViewModel(PlanDetailViewModel ViewModel, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                        mDirtyFlags |= 0x200L;
                }
                return true;
            }
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // The flags are copied and zeroed under the lock. A change that arrives while this method
        // runs sets fresh bits and so gets its own later pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // localize variables for thread safety
        // viewModel.sendMessageStateObservable.get()
        boolean viewModelSendMessageStateObservableGet = false;
        // viewModel.isDoneObservable.get()
        boolean viewModelIsDoneObservableGet = false;
        // viewModel
        PlanDetailViewModel viewModel = mViewModel;
        // viewModel.noteObservable.get()
        java.lang.String viewModelNoteObservableGet = null;
        // viewModel.sendMessageStateObservable
        ObservableBoolean viewModelSendMessageStateObservable = null;
        // viewModel.noteObservable
        ObservableField<String> viewModelNoteObservable = null;
        // viewModel.commentInputTextWatcher
        android.text.TextWatcher viewModelCommentInputTextWatcher = null;
        // viewModel.planGroupNameVisibility
        android.databinding.ObservableInt viewModelPlanGroupNameVisibility = null;
        // viewModel.dueDateObservable.get()
        java.lang.String viewModelDueDateObservableGet = null;
        // viewModel.planTitleObservable.get()
        java.lang.String viewModelPlanTitleObservableGet = null;
        // viewModel.dueDateObservable
        ObservableField<String> viewModelDueDateObservable = null;
        // viewModel.membersObservable
        android.databinding.ObservableArrayList<PlantUser> viewModelMembersObservable = null;
        // viewModel.remindTimeObservable.get()
        java.lang.String viewModelRemindTimeObservableGet = null;
        // viewModel.remindTimeObservable
        ObservableField<String> viewModelRemindTimeObservable = null;
        // viewModel.titleEditorActionListener
        android.widget.TextView.OnEditorActionListener viewModelTitleEditorActionListener = null;
        // viewModel.planGroupNameObservable.get()
        java.lang.String viewModelPlanGroupNameObservableGet = null;
        // viewModel.planGroupNameObservable
        ObservableField<String> viewModelPlanGroupNameObservable = null;
        // viewModel.planTitleObservable
        ObservableField<String> viewModelPlanTitleObservable = null;
        // viewModel.planGroupNameVisibility.get()
        int viewModelPlanGroupNameVisibilityGet = 0;
        // viewModel.isDoneObservable
        ObservableBoolean viewModelIsDoneObservable = null;
        // viewModel.sendMessageStateObservable.get() ? bg_mint_solid : bg_gray_85_solid
        android.graphics.drawable.Drawable viewModelSendMessageDrawable = null;
        // viewModel.isDoneObservable.get() ? ic_circle_done_green : ic_ring_green
        android.graphics.drawable.Drawable viewModelPlanCheckDrawable = null;

        // 0x7ff covers bits 0 to 10. When none of them is set, all reads are skipped and the
        // locals keep their defaults.
        if (((dirtyFlags & 0x7ffL) != 0)) {


            // 0x601 is the send-state bit 0x1 together with 0x200 and 0x400. Changing only the
            // note (0x2) therefore does not re-read the send state.
            if (((dirtyFlags & 0x601L) != 0)) {

                    // With a null view model the observable stays null, the boolean stays false,
                    // and the gray background is chosen.
                    if (viewModel != null) {
                        // read viewModel.sendMessageStateObservable
                        viewModelSendMessageStateObservable = viewModel.sendMessageStateObservable;
                    }

                // Re-registering on each pass keeps slot 0 attached to whichever observable the
                // current view model holds, so a swapped view model's old observable no longer
                // triggers rebinds.
                updateRegistration(0, viewModelSendMessageStateObservable);
                    if (viewModelSendMessageStateObservable != null) {
                        // read viewModel.sendMessageStateObservable.get()
                        viewModelSendMessageStateObservableGet = viewModelSendMessageStateObservable.get();
                    }

                if (((dirtyFlags & 0x601L) != 0)) {
                    if (viewModelSendMessageStateObservableGet) {
                        dirtyFlags |= 0x4000L;
                    } else {
                        dirtyFlags |= 0x2000L;
                    }
                }

                    // read viewModel.sendMessageStateObservable.get() ? bg_mint_solid : bg_gray_85_solid
                    if (viewModelSendMessageStateObservableGet) {
                        // The drawable is resolved here during the read phase and applied in the
                        // write phase under the same 0x601 mask.
                        viewModelSendMessageDrawable = getDrawableFromResource(this.sendMessage, R.drawable.bg_mint_solid);
                    } else {
                        viewModelSendMessageDrawable = getDrawableFromResource(this.sendMessage, R.drawable.bg_gray_85_solid);
                    }
            }


            // 0x602 covers the note bit 0x2 plus the view model and full-refresh bits.
            if (((dirtyFlags & 0x602L) != 0)) {

                    if (viewModel != null) {
                        // read viewModel.noteObservable
                        viewModelNoteObservable = viewModel.noteObservable;
                    }

                updateRegistration(1, viewModelNoteObservable);
                    if (viewModelNoteObservable != null) {
                        // read viewModel.noteObservable.get()
                        viewModelNoteObservableGet = viewModelNoteObservable.get();
                    }
            }
            // The text watcher and the title editor listener are plain fields with no observable
            // slot. They are only refreshed when the view model is replaced or everything is
            // invalidated (0x600), so reassigning them later on the same view model does not reach
            // the views.
            if (((dirtyFlags & 0x600L) != 0)) {

                    if (viewModel != null) {
                        // read viewModel.commentInputTextWatcher
                        viewModelCommentInputTextWatcher = viewModel.commentInputTextWatcher;
                    }


                    if (viewModel != null) {
                        // read viewModel.titleEditorActionListener
                        viewModelTitleEditorActionListener = viewModel.titleEditorActionListener;
                    }
            }
            // With no view model, the visibility value stays 0. That equals View.VISIBLE, so the
            // group name is shown.
            if (((dirtyFlags & 0x604L) != 0)) {

                    if (viewModel != null) {
                        // read viewModel.planGroupNameVisibility
                        viewModelPlanGroupNameVisibility = viewModel.planGroupNameVisibility;
                    }

                updateRegistration(2, viewModelPlanGroupNameVisibility);
                    if (viewModelPlanGroupNameVisibility != null) {
                        // read viewModel.planGroupNameVisibility.get()
                        viewModelPlanGroupNameVisibilityGet = viewModelPlanGroupNameVisibility.get();
                    }
            }
            if (((dirtyFlags & 0x608L) != 0)) {

                    if (viewModel != null) {
                        // read viewModel.dueDateObservable
                        viewModelDueDateObservable = viewModel.dueDateObservable;
                    }

                updateRegistration(3, viewModelDueDateObservable);
                    if (viewModelDueDateObservable != null) {
                        // read viewModel.dueDateObservable.get()
                        viewModelDueDateObservableGet = viewModelDueDateObservable.get();
                    }
            }
            // The member list is registered for change events but never unpacked. The whole list,
            // which may be null, is handed on to loadMemberAvatars.
            if (((dirtyFlags & 0x610L) != 0)) {

                    if (viewModel != null) {
                        // read viewModel.membersObservable
                        viewModelMembersObservable = viewModel.membersObservable;
                    }

                updateRegistration(4, viewModelMembersObservable);
            }
            if (((dirtyFlags & 0x620L) != 0)) {

                    if (viewModel != null) {
                        // read viewModel.remindTimeObservable
                        viewModelRemindTimeObservable = viewModel.remindTimeObservable;
                    }

                updateRegistration(5, viewModelRemindTimeObservable);
                    if (viewModelRemindTimeObservable != null) {
                        // read viewModel.remindTimeObservable.get()
                        viewModelRemindTimeObservableGet = viewModelRemindTimeObservable.get();
                    }
            }
            if (((dirtyFlags & 0x640L) != 0)) {

                    if (viewModel != null) {
                        // read viewModel.planGroupNameObservable
                        viewModelPlanGroupNameObservable = viewModel.planGroupNameObservable;
                    }

                updateRegistration(6, viewModelPlanGroupNameObservable);
                    if (viewModelPlanGroupNameObservable != null) {
                        // read viewModel.planGroupNameObservable.get()
                        viewModelPlanGroupNameObservableGet = viewModelPlanGroupNameObservable.get();
                    }
            }
            if (((dirtyFlags & 0x680L) != 0)) {

                    if (viewModel != null) {
                        // read viewModel.planTitleObservable
                        viewModelPlanTitleObservable = viewModel.planTitleObservable;
                    }

                updateRegistration(7, viewModelPlanTitleObservable);
                    if (viewModelPlanTitleObservable != null) {
                        // read viewModel.planTitleObservable.get()
                        viewModelPlanTitleObservableGet = viewModelPlanTitleObservable.get();
                    }
            }
            // 0x700 is the done bit 0x100 plus 0x200 and 0x400. A false or missing done state
            // picks the ring icon, and true picks the filled done icon.
            if (((dirtyFlags & 0x700L) != 0)) {

                    if (viewModel != null) {
                        // read viewModel.isDoneObservable
                        viewModelIsDoneObservable = viewModel.isDoneObservable;
                    }

                updateRegistration(8, viewModelIsDoneObservable);
                    if (viewModelIsDoneObservable != null) {
                        // read viewModel.isDoneObservable.get()
                        viewModelIsDoneObservableGet = viewModelIsDoneObservable.get();
                    }

                if (((dirtyFlags & 0x700L) != 0)) {
                    if (viewModelIsDoneObservableGet) {
                        dirtyFlags |= 0x1000L;
                    } else {
                        dirtyFlags |= 0x800L;
                    }
                }

                    // read viewModel.isDoneObservable.get() ? ic_circle_done_green : ic_ring_green
                    if (viewModelIsDoneObservableGet) {
                        viewModelPlanCheckDrawable = getDrawableFromResource(this.planCheckIv, R.drawable.ic_circle_done_green);
                    } else {
                        viewModelPlanCheckDrawable = getDrawableFromResource(this.planCheckIv, R.drawable.ic_ring_green);
                    }
            }
        }
        // batch finished

        if ((dirtyFlags & 0x400L) != 0) {

            // Click wrappers are attached only on a full refresh. They do not need re-attaching
            // when the view model changes, because the dispatcher reads mViewModel at click time.
            this.attachment.setOnClickListener(mCallback33);
            this.mboundView8.setOnClickListener(mCallback37);
            this.mboundView9.setOnClickListener(mCallback38);
            this.noteContent.setOnClickListener(mCallback39);
            this.planCheckIv.setOnClickListener(mCallback36);
            this.planGroupName.setOnClickListener(mCallback35);
            this.sendMessage.setOnClickListener(mCallback34);
            this.toggleLayout.setOnClickListener(mCallback40);
        }
        // Runs when the list's contents change (0x10) or when the view model is new. A static
        // method of the view model draws the avatars into avatarLayout.
        if ((dirtyFlags & 0x610L) != 0) {

                PlanDetailViewModel.loadMemberAvatars(this.avatarLayout, viewModelMembersObservable);
        }
        // Both listeners are applied together under 0x600, since they are read from the view model
        // in the same section.
        if ((dirtyFlags & 0x600L) != 0) {

                // read viewModel.commentInputTextWatcher
                // read viewModel.titleEditorActionListener
            if (mOldCommentInputTextWatcher != null) {
                // Removing the previous watcher first stops repeated rebinds from stacking
                // watchers on commentInput, which would otherwise fire several times per
                // keystroke.
                this.commentInput.removeTextChangedListener(mOldCommentInputTextWatcher);
            }
            this.commentInput.addTextChangedListener(viewModelCommentInputTextWatcher);
            mOldCommentInputTextWatcher = viewModelCommentInputTextWatcher;
            this.planTitle.setOnEditorActionListener(viewModelTitleEditorActionListener);
        }
        // The due date text goes to unnamed view slot 8. Clicking that view is dispatched as
        // source id 5.
        if ((dirtyFlags & 0x608L) != 0) {

                // read viewModel.dueDateObservable.get()
            TextViewBindingAdapter.setText(this.mboundView8, viewModelDueDateObservableGet);
        }
        // The remind time text goes to unnamed view slot 9, whose clicks are dispatched as source
        // id 6.
        if ((dirtyFlags & 0x620L) != 0) {

                // read viewModel.remindTimeObservable.get()
            TextViewBindingAdapter.setText(this.mboundView9, viewModelRemindTimeObservableGet);
        }
        if ((dirtyFlags & 0x602L) != 0) {

                // read viewModel.noteObservable.get()
            TextViewBindingAdapter.setText(this.noteContent, viewModelNoteObservableGet);
        }
        if ((dirtyFlags & 0x700L) != 0) {

                // read viewModel.isDoneObservable.get() ? ic_circle_done_green : ic_ring_green
            ImageViewBindingAdapter.setImageDrawable(this.planCheckIv, viewModelPlanCheckDrawable);
        }
        if ((dirtyFlags & 0x640L) != 0) {

                // read viewModel.planGroupNameObservable.get()
            TextViewBindingAdapter.setText(this.planGroupName, viewModelPlanGroupNameObservableGet);
        }
        // Visibility and text for planGroupName are applied by separate masks, 0x604 and 0x640, so
        // either can change without touching the other.
        if ((dirtyFlags & 0x604L) != 0) {

                // read viewModel.planGroupNameVisibility.get()
            this.planGroupName.setVisibility(viewModelPlanGroupNameVisibilityGet);
        }
        // planTitle is an EditText. Each title change or full refresh overwrites whatever the user
        // has typed with the observable's value.
        if ((dirtyFlags & 0x680L) != 0) {

                // read viewModel.planTitleObservable.get()
            TextViewBindingAdapter.setText(this.planTitle, viewModelPlanTitleObservableGet);
        }
        // The background and the enabled state come from the same boolean. When there is no view
        // model, the button is gray and disabled.
        if ((dirtyFlags & 0x601L) != 0) {

                // read viewModel.sendMessageStateObservable.get() ? bg_mint_solid : bg_gray_85_solid
                // read viewModel.sendMessageStateObservable.get()
            ViewBindingAdapter.setBackground(this.sendMessage, viewModelSendMessageDrawable);
            this.sendMessage.setEnabled(viewModelSendMessageStateObservableGet);
        }
    }
    // callback impl
    @Override
    public final void _internalCallbackOnClick(int sourceId , View callbackArg_0) {
        // Every case reads mViewModel at click time and does nothing if it is null, so clicks
        // before a view model is set are dropped.
        boolean viewModelJavaLangObjectNull = false;
        switch(sourceId) {
            // Source id 1 comes from mCallback33 on attachment.
            case 1: {
                // viewModel
                PlanDetailViewModel viewModel = mViewModel;
                // viewModel != null
                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {
                    // viewModel.onPickPicture
                    viewModel.onPickPicture(callbackArg_0);
                }
                break;
            }
            // Source id 2 comes from mCallback34 on sendMessage. sendMessage is disabled while the
            // send state is false.
            case 2: {
                // viewModel
                PlanDetailViewModel viewModel = mViewModel;
                // viewModel != null
                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {
                    // viewModel.onSendMessage
                    viewModel.onSendMessage(callbackArg_0);
                }
                break;
            }
            // Source id 3 comes from mCallback35 on planGroupName.
            case 3: {
                // viewModel
                PlanDetailViewModel viewModel = mViewModel;
                // viewModel != null
                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {
                    // viewModel.onEnterPlanGroupDetail
                    viewModel.onEnterPlanGroupDetail(callbackArg_0);
                }
                break;
            }
            // Source id 4 comes from mCallback36 on planCheckIv.
            case 4: {
                // viewModel
                PlanDetailViewModel viewModel = mViewModel;
                // viewModel != null
                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {
                    // viewModel.onUpdatePlanIsDone
                    viewModel.onUpdatePlanIsDone(callbackArg_0);
                }
                break;
            }
            // Source id 5 comes from mCallback37 on the due date view in slot 8.
            case 5: {
                // viewModel
                PlanDetailViewModel viewModel = mViewModel;
                // viewModel != null
                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {
                    // viewModel.onClickDueDateLayout
                    viewModel.onClickDueDateLayout(callbackArg_0);
                }
                break;
            }
            // Source id 6 comes from mCallback38 on the remind time view in slot 9.
            case 6: {
                // viewModel
                PlanDetailViewModel viewModel = mViewModel;
                // viewModel != null
                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {
                    // viewModel.onClickPlanRemind
                    viewModel.onClickPlanRemind(callbackArg_0);
                }
                break;
            }
            // Source id 7 comes from mCallback39 on noteContent.
            case 7: {
                // viewModel
                PlanDetailViewModel viewModel = mViewModel;
                // viewModel != null
                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {
                    // viewModel.onClickPlanNote
                    viewModel.onClickPlanNote(callbackArg_0);
                }
                break;
            }
            // Source id 8 comes from mCallback40 on toggleLayout.
            case 8: {
                // viewModel
                PlanDetailViewModel viewModel = mViewModel;
                // viewModel != null
                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {
                    // viewModel.onToggleLayout
                    viewModel.onToggleLayout(callbackArg_0);
                }
                break;
            }
        }
    }
    @NonNull
    public static ActivityPlanDetailBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Uses the default binding component and can attach the new layout to root.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ActivityPlanDetailBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        // Inflation goes through DataBindingUtil, which builds the binding for
        // R.layout.activity_plan_detail and casts it to this type.
        return (ActivityPlanDetailBinding)DataBindingUtil.<ActivityPlanDetailBinding>inflate(inflater, R.layout.activity_plan_detail, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static ActivityPlanDetailBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ActivityPlanDetailBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflates with no parent, then goes through bind, so the root tag check below applies
        // here too.
        return bind(inflater.inflate(R.layout.activity_plan_detail, null, false), bindingComponent);
    }
    @NonNull
    public static ActivityPlanDetailBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ActivityPlanDetailBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // bind only accepts a view whose tag is exactly this layout's tag string. Any other tag,
        // including null, throws a RuntimeException that reports the tag found.
        if (!"layout/activity_plan_detail_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActivityPlanDetailBinding(bindingComponent, view);
    }
    /* flag mapping
        flag 0 (0x1L): viewModel.sendMessageStateObservable
        flag 1 (0x2L): viewModel.noteObservable
        flag 2 (0x4L): viewModel.planGroupNameVisibility
        flag 3 (0x8L): viewModel.dueDateObservable
        flag 4 (0x10L): viewModel.membersObservable
        flag 5 (0x20L): viewModel.remindTimeObservable
        flag 6 (0x40L): viewModel.planGroupNameObservable
        flag 7 (0x80L): viewModel.planTitleObservable
        flag 8 (0x100L): viewModel.isDoneObservable
        flag 9 (0x200L): viewModel
        flag 10 (0x400L): null
        flag 11 (0x800L): viewModel.isDoneObservable.get() ? ic_circle_done_green : ic_ring_green
        flag 12 (0x1000L): viewModel.isDoneObservable.get() ? ic_circle_done_green : ic_ring_green
        flag 13 (0x2000L): viewModel.sendMessageStateObservable.get() ? bg_mint_solid : bg_gray_85_solid
        flag 14 (0x4000L): viewModel.sendMessageStateObservable.get() ? bg_mint_solid : bg_gray_85_solid
    flag mapping end*/
}
