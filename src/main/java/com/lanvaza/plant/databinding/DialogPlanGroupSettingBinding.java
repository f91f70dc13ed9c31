package com.lanvaza.plant.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.databinding.generated.callback.OnClickListener;
import android.view.LayoutInflater;

import com.lanvaza.plant.R;
import com.lanvaza.plant.viewmodel.PlanGroupSettingViewModel;

/**
 * Binding for the dialog_plan_group_setting layout. It implements OnClickListener.Listener so that
 * clicks on the container come back through _internalCallbackOnClick, which reads the view model
 * at click time.
 */
public class DialogPlanGroupSettingBinding extends ViewDataBinding implements OnClickListener.Listener {
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final android.util.SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new android.util.SparseIntArray();
        // Slot 0 is the root and slot 1 is the title, found by its tag, so these ids start at 2.
        sViewsWithIds.put(R.id.recycler_view, 2);
        sViewsWithIds.put(R.id.hover_title_layout, 3);
        sViewsWithIds.put(R.id.hover_shadow, 4);
        sViewsWithIds.put(R.id.cross, 5);
    }

    public final com.lanvaza.plant.view.widget.KeyBoardLayout container;
    public final android.widget.FrameLayout cross;
    public final android.view.View hoverShadow;
    public final android.widget.FrameLayout hoverTitleLayout;
    public final android.support.v7.widget.RecyclerView recyclerView;
    public final android.widget.EditText title;
    private final android.view.View.OnClickListener mCallback45;
    private PlanGroupSettingViewModel mViewModel;

    public DialogPlanGroupSettingBinding(DataBindingComponent bindingComponent, android.view.View root) {
        // Two observable slots. Slot 0 is viewModel.mPlanGroupTitle and slot 1 is the view model
        // itself.
        super(bindingComponent, root, 2);
        final Object[] bindings = mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds);
        this.container = (com.lanvaza.plant.view.widget.KeyBoardLayout) bindings[0];
        this.container.setTag(null);
        this.cross = (android.widget.FrameLayout) bindings[5];
        this.hoverShadow = (android.view.View) bindings[4];
        this.hoverTitleLayout = (android.widget.FrameLayout) bindings[3];
        this.recyclerView = (android.support.v7.widget.RecyclerView) bindings[2];
        this.title = (android.widget.EditText) bindings[1];
        this.title.setTag(null);
        setRootTag(root);
        // Created once, with source id 1. It reads mViewModel only when clicked, so it is attached
        // only on a full invalidate and never needs rewiring when the model changes.
        mCallback45 = new OnClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
                // Bit 0x1 means the title field changed, 0x2 means the view model changed, and 0x4
                // means a full invalidate. Any of the three resets the text, 0x6 rereads the
                // editor listener, and only 0x4 attaches the container click.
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
        boolean variableSet = true;
        switch(variableId) {
            case 1 :
                setViewModel((com.lanvaza.plant.viewmodel.PlanGroupSettingViewModel) variable);
                break;
            default :
                variableSet = false;
        }
        return variableSet;
    }

    public void setViewModel(PlanGroupSettingViewModel ViewModel) {
        // Slot 1 is the model. Its title field is observed separately in slot 0, which
        // executeBindings re-registers.
        updateRegistration(1, ViewModel);
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(1);
        super.requestRebind();
    }
    public PlanGroupSettingViewModel getViewModel() {
        return mViewModel;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelMPlanGroupTitle((android.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 1 :
                return onChangeViewModel((com.lanvaza.plant.viewmodel.PlanGroupSettingViewModel) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelMPlanGroupTitle(android.databinding.ObservableField<java.lang.String> ViewModelMPlanGroupTitle, int fieldId) {
        switch (fieldId) {
            case 0 :
                synchronized(this) {
                        mDirtyFlags |= 0x1L;
                }
                return true;
        }
        return false;
    }
    private boolean onChangeViewModel(PlanGroupSettingViewModel ViewModel, int fieldId) {
        switch (fieldId) {
            case 0 :
                synchronized(this) {
                        mDirtyFlags |= 0x2L;
                }
                return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // Clearing under the lock keeps changes made during the pass from being lost, because
            // they set new bits.
            mDirtyFlags = 0;
        }
        java.lang.String viewModelMPlanGroupTitleGet = null;
        com.lanvaza.plant.viewmodel.PlanGroupSettingViewModel viewModel = mViewModel;
        android.databinding.ObservableField<java.lang.String> viewModelMPlanGroupTitle = null;
        android.widget.TextView.OnEditorActionListener viewModelOnEditorActionListener = null;

        if ((dirtyFlags & 0x7L) != 0) {


                if (viewModel != null) {
                    // read viewModel.mPlanGroupTitle
                    viewModelMPlanGroupTitle = viewModel.mPlanGroupTitle;
                }
                // Called even when the field is null, so the previous model's title field stops
                // being observed after a model switch.
                updateRegistration(0, viewModelMPlanGroupTitle);


                if (viewModelMPlanGroupTitle != null) {
                    // read viewModel.mPlanGroupTitle.get()
                    viewModelMPlanGroupTitleGet = viewModelMPlanGroupTitle.get();
                }
                // A change to the title alone (0x1) does not reread the listener. Reassigning
                // onEditorActionListener on the same model is not picked up until setViewModel or
                // invalidateAll runs.
                if ((dirtyFlags & 0x6L) != 0 && viewModel != null) {
                    // read viewModel::onEditorActionListener
                    viewModelOnEditorActionListener = viewModel.onEditorActionListener;
                }
        }
        if ((dirtyFlags & 0x4L) != 0) {

            this.container.setOnClickListener(mCallback45);
        }
        if ((dirtyFlags & 0x7L) != 0) {

            // A null model or a null title field passes null as the text.
            android.databinding.adapters.TextViewBindingAdapter.setText(this.title, viewModelMPlanGroupTitleGet);
        }
        if ((dirtyFlags & 0x6L) != 0) {

            this.title.setOnEditorActionListener(viewModelOnEditorActionListener);
        }
    }
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // Read at click time, so the current model handles the click. A click made while the model
        // is null is ignored.
        PlanGroupSettingViewModel viewModel = mViewModel;
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;



        viewModelJavaLangObjectNull = (viewModel) != (null);
        if (viewModelJavaLangObjectNull) {


            // sourceId is not checked because mCallback45 is the only callback routed here.
            viewModel.dismissDialog(callbackArg_0);
        }
    }
    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;

    /**
     * Binds an already inflated view of this layout.
     *
     * @param viewRoot The view corresponding to the layout.
     * @param bindingComponent The binding component to be used.
     * @return the binding for the given view.
     * @throws RuntimeException if the view's tag does not belong to this layout.
     */
    public static DialogPlanGroupSettingBinding bind(android.view.View viewRoot, android.databinding.DataBindingComponent bindingComponent) {
        // Refuses any view that was not inflated from dialog_plan_group_setting, including one
        // with a null tag.
        if (!"layout/dialog_plan_group_setting_0".equals(viewRoot.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + viewRoot.getTag());
        }
        return new DialogPlanGroupSettingBinding(bindingComponent, viewRoot);
    }

    /**
     * Binds an already inflated view of this layout with the default binding component.
     *
     * @param viewRoot The root of the view hierarchy that will be data bound
     * @return A ViewDataBinding that is bound to the given view.
     */
    public static DialogPlanGroupSettingBinding bind(android.view.View viewRoot) {
        return bind(viewRoot, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    /**
     * Inflates and binds the layout for a type-specific data binding.
     *
     * @param inflater The LayoutInflater used to inflate the View.
     * @param root The view group that the inflated view will be added to.
     * @param attachToRoot True to add the view to root after it's been inflated and data bound.
     * @param bindingComponent The binding component to be used.
     * @return The binding for the inflated layout.
     */
    public static DialogPlanGroupSettingBinding inflate(LayoutInflater inflater, android.view.ViewGroup root, boolean attachToRoot, android.databinding.DataBindingComponent bindingComponent) {
        return android.databinding.DataBindingUtil.<DialogPlanGroupSettingBinding>inflate(inflater, R.layout.dialog_plan_group_setting, root, attachToRoot, bindingComponent);
    }
    /**
     * Inflates and binds the layout for a type-specific data binding.
     * <p>
     * If {@code attachToRoot} is {@code true}, the returned data binding view hierarchy
     * will be added to {@code root} before being returned.
     *
     * @param inflater The LayoutInflater used to inflate the View.
     * @param root The view group that the inflated view will be added to.
     * @param attachToRoot True to add the view to root after it's been inflated and data bound.
     * @return The binding for the inflated layout.
     */
    public static DialogPlanGroupSettingBinding inflate(LayoutInflater inflater, android.view.ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    /**
     * Inflates and binds the layout for a type-specific data binding.
     *
     * @param inflater The LayoutInflater used to inflate the View.
     * @param bindingComponent The binding component to be used.
     * @return The binding for the inflated layout.
     */
    public static DialogPlanGroupSettingBinding inflate(LayoutInflater inflater, android.databinding.DataBindingComponent bindingComponent) {
        return bind(inflater.inflate(R.layout.dialog_plan_group_setting, null, false), bindingComponent);
    }
    /**
     * Inflates and binds the layout for a type-specific data binding.
     *
     * @param inflater The LayoutInflater used to inflate the View.
     * @return The binding for the inflated layout.
     */
    public static DialogPlanGroupSettingBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, android.databinding.DataBindingUtil.getDefaultComponent());
    }
}
