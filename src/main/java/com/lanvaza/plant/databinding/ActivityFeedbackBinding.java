/*
 * Binds the feedback form layout to a FeedbackViewModel. The constructor maps the views, and
 * setViewModel or change notifications from the view model set bits in mDirtyFlags and request a
 * rebind. executeBindings then attaches the view model's two TextWatchers to the contact and
 * content EditTexts, and wires two click listeners. One forwards the back image's clicks to
 * onClickBackView and the other forwards the submit text's clicks to onClickSubmit. The static
 * inflate and bind helpers create instances after checking the root view's layout tag.
 */
package com.lanvaza.plant.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.view.View;

import com.lanvaza.plant.R;
import com.lanvaza.plant.viewmodel.FeedbackViewModel;

public class ActivityFeedbackBinding extends ViewDataBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Only header is located by id (slot 5); the other bound views are found through binding tags
     * at slots 0 to 4.
     */
    private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();

    static {
        sViewsWithIds.put(R.id.header, 5);
    }

    // views
    public final android.widget.EditText contactWay;
    public final android.widget.EditText feedbackContent;
    public final android.widget.RelativeLayout header;
    /**
     * The back image has no id, so this private field is its only handle.
     */
    private final android.widget.ImageView mboundView1;
    public final android.widget.RelativeLayout rootLayout;
    public final android.widget.TextView submit;
    // variables
    private FeedbackViewModel mViewModel;
    private OnClickListenerImpl mViewModelOnClickBackViewAndroidViewViewOnClickListener;
    /**
     * Two separate listener classes are kept because each forwards to a different view model
     * method.
     */
    private OnClickListenerImpl1 mViewModelOnClickSubmitAndroidViewViewOnClickListener;

    /**
     * Pending-work bits: 0x1 means the view model was set or changed and 0x2 means full refresh.
     * The initial -1 sets all bits.
     */
    private long mDirtyFlags = -1L;

    public ActivityFeedbackBinding(DataBindingComponent bindingComponent, View root) {
        // One observable slot (0) watches the view model.
        super(bindingComponent, root, 1);
        // Fills a 6-element array: slot 0 is the root, 1 the back image, 2 submit, 3 the content
        // field, 4 the contact field, and 5 the header found by id.
        final Object[] bindings = mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds);
        this.contactWay = (android.widget.EditText) bindings[4];
        this.contactWay.setTag(null);
        this.feedbackContent = (android.widget.EditText) bindings[3];
        this.feedbackContent.setTag(null);
        this.header = (android.widget.RelativeLayout) bindings[5];
        this.mboundView1 = (android.widget.ImageView) bindings[1];
        this.mboundView1.setTag(null);
        this.rootLayout = (android.widget.RelativeLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.submit = (android.widget.TextView) bindings[2];
        this.submit.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
                // 0x2 falls inside the 0x3 mask, so a full invalidation rebinds the watchers and
                // both click listeners.
                mDirtyFlags = 0x2L;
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
        // Only variable id 1, the view model, is accepted; other ids return false.
        switch(variableId) {
            case 1 :
                setViewModel((com.lanvaza.plant.viewmodel.FeedbackViewModel) variable);
                return true;
        }
        return false;
    }

    public void setViewModel(FeedbackViewModel ViewModel) {
        // Moves slot 0 onto the new view model so its notifications reach onFieldChange; a null
        // argument just unregisters the old one.
        updateRegistration(0, ViewModel);
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(1);
        super.requestRebind();
    }
    public FeedbackViewModel getViewModel() {
        return mViewModel;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slot 0 is the only registered observable; other slots return false.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModel((com.lanvaza.plant.viewmodel.FeedbackViewModel) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModel(FeedbackViewModel ViewModel, int fieldId) {
        // Only the whole-object id 0 schedules a rebind; notifications for single properties
        // return false.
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

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Snapshot and clear under the lock, so changes made during the pass set new bits for a
        // later pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // All four bound values default to null, which is what the views receive when no view
        // model is set.
        android.text.TextWatcher viewModelSubmitContentWatcher = null;
        android.text.TextWatcher viewModelContactWayWatcher = null;
        android.view.View.OnClickListener viewModelOnClickBackViewAndroidViewViewOnClickListener = null;
        com.lanvaza.plant.viewmodel.FeedbackViewModel viewModel = mViewModel;
        android.view.View.OnClickListener viewModelOnClickSubmitAndroidViewViewOnClickListener = null;


        // Either bit triggers the update. The watchers are read straight from the view model's
        // fields, and the listeners come from reused instances whose target is swapped.
        if ((dirtyFlags & 0x3L) != 0) {

            if (viewModel != null) {
                viewModelContactWayWatcher = viewModel.contactWayWatcher;
                viewModelSubmitContentWatcher = viewModel.submitContentWatcher;
                viewModelOnClickBackViewAndroidViewViewOnClickListener = (((mViewModelOnClickBackViewAndroidViewViewOnClickListener == null) ? (mViewModelOnClickBackViewAndroidViewViewOnClickListener = new OnClickListenerImpl()) : mViewModelOnClickBackViewAndroidViewViewOnClickListener).setValue(viewModel));
                // OnClickListenerImpl1 is also created once and reused; setValue returns it
                // because viewModel is non-null here.
                viewModelOnClickSubmitAndroidViewViewOnClickListener = (((mViewModelOnClickSubmitAndroidViewViewOnClickListener == null) ? (mViewModelOnClickSubmitAndroidViewViewOnClickListener = new OnClickListenerImpl1()) : mViewModelOnClickSubmitAndroidViewViewOnClickListener).setValue(viewModel));
            }
        }
        if ((dirtyFlags & 0x3L) != 0) {

            // The watchers and listeners are applied together under the same mask, so a change to
            // either bit refreshes all four.
            this.contactWay.addTextChangedListener(viewModelContactWayWatcher);
            this.feedbackContent.addTextChangedListener(viewModelSubmitContentWatcher);
            this.mboundView1.setOnClickListener(viewModelOnClickBackViewAndroidViewViewOnClickListener);
            this.submit.setOnClickListener(viewModelOnClickSubmitAndroidViewViewOnClickListener);
        }
    }
    // Listener Stub Implementations
    public static class OnClickListenerImpl implements android.view.View.OnClickListener{
        private FeedbackViewModel value;
        public OnClickListenerImpl setValue(FeedbackViewModel value) {
            // Returns null for a null view model so no listener is installed; otherwise it returns
            // itself for the inline assignment.
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            // value is non-null whenever this listener is installed, because setValue only returns
            // this after storing a non-null model.
            this.value.onClickBackView(arg0); 
        }
    }
    public static class OnClickListenerImpl1 implements android.view.View.OnClickListener{
        private FeedbackViewModel value;
        /**
         * Same pattern as OnClickListenerImpl, but it routes clicks to onClickSubmit.
         */
        public OnClickListenerImpl1 setValue(FeedbackViewModel value
        ) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            // Runs only on the submit view, where this instance is installed with a non-null view
            // model.
            this.value.onClickSubmit(arg0); 
        }
    }
    public static ActivityFeedbackBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    public static ActivityFeedbackBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup root, boolean attachToRoot, DataBindingComponent bindingComponent) {
        // DataBindingUtil inflates the layout, optionally attaches it to root, and returns the
        // binding it creates for that layout.
        return (ActivityFeedbackBinding)android.databinding.DataBindingUtil.<ViewDataBinding>inflate(inflater, com.lanvaza.plant.R.layout.activity_feedback, root, attachToRoot, bindingComponent);
    }
    public static ActivityFeedbackBinding inflate(android.view.LayoutInflater inflater) {
        return inflate(inflater, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    public static ActivityFeedbackBinding inflate(android.view.LayoutInflater inflater, DataBindingComponent bindingComponent) {
        // Inflates with no parent and then validates and binds through bind.
        return bind(inflater.inflate(com.lanvaza.plant.R.layout.activity_feedback, null, false), bindingComponent);
    }
    public static ActivityFeedbackBinding bind(android.view.View view) {
        return bind(view, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    public static ActivityFeedbackBinding bind(android.view.View view, DataBindingComponent bindingComponent) {
        // The root view must carry exactly this layout tag; any other tag, including null, raises
        // a RuntimeException and no binding is built.
        if (!"layout/activity_feedback_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActivityFeedbackBinding(bindingComponent, view);
    }
}
