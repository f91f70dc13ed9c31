/*
 * Connects the contact-invitation layout's views to a ContactInvitationListViewModel. The
 * constructor maps the inflated views into fields. setViewModel and the observable change
 * callbacks set bits in mDirtyFlags and request a rebind. executeBindings then reads and clears
 * those bits to decide which views to refresh. The back image gets one reused click listener that
 * forwards to the view model's onClickBack, and the untagged text view takes its visibility from
 * the view model's placeholderVisibility ObservableInt. The static inflate and bind helpers build
 * an instance, and bind rejects a view whose tag does not name this layout.
 */
package com.lanvaza.plant.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.view.View;

import com.lanvaza.plant.R;
import com.lanvaza.plant.viewmodel.ContactInvitationListViewModel;

public class ActivityContactInvitationBinding extends ViewDataBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps view ids to their slot in the bindings array. header and recyclerView have ids but no
     * bound expressions, so they are located by id and stored at slots 3 and 4.
     */
    private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();

    static {
        sViewsWithIds.put(R.id.header, 3);
        sViewsWithIds.put(R.id.recyclerView, 4);
    }

    // views
    public final android.widget.ImageView back;
    public final android.widget.RelativeLayout header;
    /**
     * The text view at slot 2 has no id, so this private field is its only handle; its visibility
     * follows placeholderVisibility.
     */
    private final android.widget.TextView mboundView2;
    public final android.support.v7.widget.RecyclerView recyclerView;
    public final android.widget.RelativeLayout root;
    // variables
    private ContactInvitationListViewModel mViewModel;
    private OnClickListenerImpl mViewModelOnClickBackAndroidViewViewOnClickListener;

    /**
     * Pending-work bits: 0x1 means placeholderVisibility changed, 0x2 means the view model was set
     * or reported a change, and 0x4 means full refresh. Starting at -1 sets every bit, so nothing
     * is skipped before the first pass.
     */
    private long mDirtyFlags = -1L;

    public ActivityContactInvitationBinding(DataBindingComponent bindingComponent, View root) {
        // The 2 is the number of observable slots: slot 0 watches placeholderVisibility and slot 1
        // watches the view model.
        super(bindingComponent, root, 2);
        // Fills a 5-element array from the hierarchy: slots 0 to 2 come from the layout's binding
        // tags and slots 3 and 4 from sViewsWithIds. The tags cleared below served only for this
        // lookup.
        final Object[] bindings = mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds);
        this.back = (android.widget.ImageView) bindings[1];
        this.back.setTag(null);
        this.header = (android.widget.RelativeLayout) bindings[3];
        this.mboundView2 = (android.widget.TextView) bindings[2];
        this.mboundView2.setTag(null);
        this.recyclerView = (android.support.v7.widget.RecyclerView) bindings[4];
        this.root = (android.widget.RelativeLayout) bindings[0];
        this.root.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
                // Plain assignment, not OR: 0x4 lies inside both the 0x7 and 0x6 masks in
                // executeBindings, so the listener and the visibility are both rebound.
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Only variable id 1 (the view model) is accepted; any other id returns false to tell the
        // caller it was not consumed.
        switch(variableId) {
            case 1 :
                setViewModel((com.lanvaza.plant.viewmodel.ContactInvitationListViewModel) variable);
                return true;
        }
        return false;
    }

    public void setViewModel(ContactInvitationListViewModel ViewModel) {
        // Moves observable slot 1 onto the new view model, so its notifications arrive in
        // onFieldChange as localFieldId 1; a null argument just drops the old registration.
        updateRegistration(1, ViewModel);
        this.mViewModel = ViewModel;
        synchronized(this) {
            // 0x2 is inside both masks, so a new view model refreshes the click listener and
            // re-reads the visibility.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(1);
        super.requestRebind();
    }
    public ContactInvitationListViewModel getViewModel() {
        return mViewModel;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot given to updateRegistration: 0 for placeholderVisibility, 1 for
        // the view model.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelPlaceholderVisibility((android.databinding.ObservableInt) object, fieldId);
            case 1 :
                return onChangeViewModel((com.lanvaza.plant.viewmodel.ContactInvitationListViewModel) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelPlaceholderVisibility(android.databinding.ObservableInt ViewModelPlaceholderVisibility, int fieldId) {
        // Only fieldId 0, the whole-object id that ObservableInt reports when set, marks the
        // visibility dirty; any other id returns false and schedules nothing.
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
    /**
     * As above, only a whole-object notification from the view model sets 0x2; notifications for
     * single properties are ignored.
     */
    private boolean onChangeViewModel(com.lanvaza.plant.viewmodel.ContactInvitationListViewModel ViewModel, int fieldId) {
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

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Snapshot and clear under the lock, so a change that arrives mid-pass sets fresh bits and
        // triggers another pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Defaults used when there is no view model: visibility 0 (View.VISIBLE) and a null click
        // listener.
        int viewModelPlaceholderVisibilityGet = 0;
        android.databinding.ObservableInt viewModelPlaceholderVisibility = null;
        android.view.View.OnClickListener viewModelOnClickBackAndroidViewViewOnClickListener = null;
        com.lanvaza.plant.viewmodel.ContactInvitationListViewModel viewModel = mViewModel;


        // Any of the three bits re-reads the visibility. Example: a placeholderVisibility change
        // alone leaves dirtyFlags 0x1; 0x1 & 0x7 is nonzero, so this block runs, while 0x1 & 0x6
        // is 0, so the listener block is skipped.
        if ((dirtyFlags & 0x7L) != 0) {



                if (viewModel != null) {
                    // read viewModel.placeholderVisibility
                    viewModelPlaceholderVisibility = viewModel.placeholderVisibility;
                }
                // Registration runs even when the value is null. Slot 0 therefore follows the
                // current view model's field, and a replaced model's ObservableInt stops
                // triggering rebinds.
                updateRegistration(0, viewModelPlaceholderVisibility);


                if (viewModelPlaceholderVisibility != null) {
                    // read viewModel.placeholderVisibility.get()
                    viewModelPlaceholderVisibilityGet = viewModelPlaceholderVisibility.get();
                }
        }
        if ((dirtyFlags & 0x6L) != 0) {

            if (viewModel != null) {
                // One OnClickListenerImpl is created lazily and reused across passes; only its
                // target view model is swapped.
                viewModelOnClickBackAndroidViewViewOnClickListener = (((mViewModelOnClickBackAndroidViewViewOnClickListener == null) ? (mViewModelOnClickBackAndroidViewViewOnClickListener = new OnClickListenerImpl()) : mViewModelOnClickBackAndroidViewViewOnClickListener).setValue(viewModel));
            }
        }
        if ((dirtyFlags & 0x6L) != 0) {

            // With no view model the listener stays null, which removes click handling from the
            // back image.
            this.back.setOnClickListener(viewModelOnClickBackAndroidViewViewOnClickListener);
        }
        if ((dirtyFlags & 0x7L) != 0) {

            this.mboundView2.setVisibility(viewModelPlaceholderVisibilityGet);
        }
    }
    // Listener Stub Implementations
    public static class OnClickListenerImpl implements android.view.View.OnClickListener{
        private ContactInvitationListViewModel value;
        /**
         * Returns null for a null view model so the caller installs no listener; otherwise it
         * returns itself, so the update and the assignment happen in one expression.
         */
        public OnClickListenerImpl setValue(ContactInvitationListViewModel value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            // value is non-null here, because setValue hands out this instance only after a
            // non-null view model was stored.
            this.value.onClickBack(arg0); 
        }
    }
    public static ActivityContactInvitationBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    public static ActivityContactInvitationBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup root, boolean attachToRoot, DataBindingComponent bindingComponent) {
        // DataBindingUtil inflates the layout, optionally attaches it to root, and returns the
        // binding it creates for that layout.
        return (ActivityContactInvitationBinding)android.databinding.DataBindingUtil.<ViewDataBinding>inflate(inflater, com.lanvaza.plant.R.layout.activity_contact_invitation, root, attachToRoot, bindingComponent);
    }
    public static ActivityContactInvitationBinding inflate(android.view.LayoutInflater inflater) {
        return inflate(inflater, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    public static ActivityContactInvitationBinding inflate(android.view.LayoutInflater inflater, DataBindingComponent bindingComponent) {
        // Inflates with no parent and then validates and binds the result through bind.
        return bind(inflater.inflate(com.lanvaza.plant.R.layout.activity_contact_invitation, null, false), bindingComponent);
    }
    public static ActivityContactInvitationBinding bind(android.view.View view) {
        return bind(view, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    public static ActivityContactInvitationBinding bind(android.view.View view, DataBindingComponent bindingComponent) {
        // The layout's root view carries the tag "layout/activity_contact_invitation_0"; any other
        // view, including one from a different layout, fails with a RuntimeException before
        // construction.
        if (!"layout/activity_contact_invitation_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActivityContactInvitationBinding(bindingComponent, view);
    }
}
