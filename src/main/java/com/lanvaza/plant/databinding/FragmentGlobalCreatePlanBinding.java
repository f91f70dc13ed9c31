/*
 * Binds the eight views of the create-plan layout to a GlobalCreatePlanViewModel and keeps them in
 * step with it. Each observable on the view model maps to one bit in a dirty mask: dateStr 0x1,
 * isDateSet 0x2, mSelectedPlanGroupTitle 0x4, isShowPlaceholder 0x8, the view model itself 0x10,
 * and full invalidation 0x20. Change callbacks set these bits, and executeBindings takes and
 * clears the mask, then refreshes only the views whose group of bits is set. Clicks on the
 * due-date frame and the plan-group row go through one shared callback stub to the view model.
 * Instances come from the static inflate and bind factories.
 */
package com.lanvaza.plant.databinding;

import android.databinding.ViewDataBinding;
import android.databinding.generated.callback.OnClickListener;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.lanvaza.plant.R;
import com.lanvaza.plant.viewmodel.GlobalCreatePlanViewModel;

public class FragmentGlobalCreatePlanBinding extends android.databinding.ViewDataBinding  implements android.databinding.generated.callback.OnClickListener.Listener {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final android.util.SparseIntArray sViewsWithIds = null;
    // views
    public final android.widget.FrameLayout dueDate;
    /**
     * Image whose tint follows isDateSet; it is only set on API 21 and above.
     */
    private final android.widget.ImageView mboundView3;
    /**
     * Shows dateStr and is visible only while isDateSet is true.
     */
    private final android.widget.TextView mboundView4;
    /**
     * Clickable plan-group row, shown exactly when the placeholder is hidden.
     */
    private final android.widget.RelativeLayout mboundView5;
    public final android.widget.TextView placeholder;
    public final android.widget.TextView planGroup;
    public final android.widget.EditText planTitleInput;
    public final android.widget.RelativeLayout root;
    // variables
    private GlobalCreatePlanViewModel mViewModel;
    // listeners
    private final android.view.View.OnClickListener mCallback15;
    private final android.view.View.OnClickListener mCallback16;

    /**
     * Starts with every bit set, but the constructor's invalidateAll call replaces it with 0x20
     * before any binding runs.
     */
    private long mDirtyFlags = -1L;

    public FragmentGlobalCreatePlanBinding(android.databinding.DataBindingComponent bindingComponent, View root) {
        // The count 5 reserves the observable slots 0 to 4 that updateRegistration and
        // onFieldChange use.
        super(bindingComponent, root, 5);
        // Eight views are mapped, and the array indices 0 to 7 fix which view each field receives;
        // each setTag(null) below clears the tag used for this mapping.
        final Object[] bindings = mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds);
        this.dueDate = (android.widget.FrameLayout) bindings[2];
        this.dueDate.setTag(null);
        this.mboundView3 = (android.widget.ImageView) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView4 = (android.widget.TextView) bindings[4];
        this.mboundView4.setTag(null);
        this.mboundView5 = (android.widget.RelativeLayout) bindings[5];
        this.mboundView5.setTag(null);
        this.placeholder = (android.widget.TextView) bindings[7];
        this.placeholder.setTag(null);
        this.planGroup = (android.widget.TextView) bindings[6];
        this.planGroup.setTag(null);
        this.planTitleInput = (android.widget.EditText) bindings[1];
        this.planTitleInput.setTag(null);
        this.root = (android.widget.RelativeLayout) bindings[0];
        this.root.setTag(null);
        // Links this binding to the root view so the data binding library can find it from the
        // view later.
        setRootTag(root);
        // listeners
        mCallback15 = new OnClickListener(this, 1);
        mCallback16 = new OnClickListener(this, 2);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Setting only 0x20 is enough because every group mask in executeBindings includes
                // it, for example 0x20 & 0x31 = 0x20, so every view is refreshed and the click
                // listeners are attached.
                mDirtyFlags = 0x20L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any nonzero bit means a rebind has been requested but executeBindings has not yet
            // consumed it.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // Only id 1 is the view model; for any other id nothing changes and false is returned.
        switch (variableId) {
            case 1 :
                setViewModel((GlobalCreatePlanViewModel) variable);
                break;
            default:
                variableSet = false;
        }
            return variableSet;
    }

    public void setViewModel(GlobalCreatePlanViewModel ViewModel) {
        // Watches the view model itself in slot 4, so its own change notices reach
        // onChangeViewModel. Bit 0x10 is then set because every view-model group mask contains it.
        updateRegistration(4, ViewModel);
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(1);
        super.requestRebind();
    }
    public GlobalCreatePlanViewModel getViewModel() {
        return mViewModel;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot given to updateRegistration; a true result reports that the
        // field changed and a rebind is due.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelDateStr((android.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 1 :
                return onChangeViewModelIsDateSet((android.databinding.ObservableBoolean) object, fieldId);
            case 2 :
                return onChangeViewModelMSelectedPlanGroupTitle((android.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 3 :
                return onChangeViewModelIsShowPlaceholder((android.databinding.ObservableBoolean) object, fieldId);
            case 4 :
                return onChangeViewModel((com.lanvaza.plant.viewmodel.GlobalCreatePlanViewModel) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelDateStr(android.databinding.ObservableField<java.lang.String> ViewModelDateStr, int fieldId) {
        // Only fieldId 0, the whole-object change, marks the dateStr bit; other ids are ignored
        // because the binding reads only get().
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
    private boolean onChangeViewModelIsDateSet(android.databinding.ObservableBoolean ViewModelIsDateSet, int fieldId) {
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
    private boolean onChangeViewModelMSelectedPlanGroupTitle(android.databinding.ObservableField<java.lang.String> ViewModelMSelectedPlanGroupTitle, int fieldId) {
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
    private boolean onChangeViewModelIsShowPlaceholder(android.databinding.ObservableBoolean ViewModelIsShowPlaceholder, int fieldId) {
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
     * Marks 0x10, which falls inside every group mask, so one change to the view model refreshes
     * every bound view.
     */
    private boolean onChangeViewModel(GlobalCreatePlanViewModel ViewModel, int fieldId) {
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

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // The mask is copied and cleared under the lock, so a change arriving during binding sets
        // fresh bits and causes another pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String viewModelDateStrGet = null;
        android.databinding.ObservableField<java.lang.String> viewModelDateStr = null;
        android.widget.TextView.OnEditorActionListener viewModelOnEditorActionListener = null;
        java.lang.String viewModelMSelectedPlanGroupTitleGet = null;
        android.databinding.ObservableBoolean viewModelIsDateSet = null;
        android.databinding.ObservableField<java.lang.String> viewModelMSelectedPlanGroupTitle = null;
        boolean viewModelIsShowPlaceholderGet = false;
        android.databinding.ObservableBoolean viewModelIsShowPlaceholder = null;
        com.lanvaza.plant.viewmodel.GlobalCreatePlanViewModel viewModel = mViewModel;
        boolean viewModelIsDateSetGet = false;
        int viewModelIsShowPlaceholderViewVISIBLEViewGONE = 0;
        int viewModelIsShowPlaceholderViewGONEViewVISIBLE = 0;
        int viewModelIsDateSetViewIntColorPlantColorBlueViewIntColorPlantColorJade = 0;
        int viewModelIsDateSetViewVISIBLEViewGONE = 0;

        if ((dirtyFlags & 0x3fL) != 0) {
            // 0x31 combines dateStr, the view model and full invalidation, the cases in which the
            // date text may differ.
            if ((dirtyFlags & 0x31L) != 0) {


                if (viewModel != null) {
                    // read viewModel.dateStr
                    viewModelDateStr = viewModel.dateStr;
                }
                // Registering again in slot 0 follows a replaced dateStr object; with a null view
                // model the slot is given null.
                updateRegistration(0, viewModelDateStr);


                if (viewModelDateStr != null) {
                    // read viewModel.dateStr.get()
                    viewModelDateStrGet = viewModelDateStr.get();
                }
            }
        }
        // 0x32 covers isDateSet, the view model and full invalidation; one value drives both the
        // tint and the date text visibility.
        if ((dirtyFlags & 0x32L) != 0) {


                if (viewModel != null) {
                    // read viewModel.isDateSet
                    viewModelIsDateSet = viewModel.isDateSet;
                }
                updateRegistration(1, viewModelIsDateSet);


                if (viewModelIsDateSet != null) {
                    // read viewModel.isDateSet.get()
                    viewModelIsDateSetGet = viewModelIsDateSet.get();
                }
            if((dirtyFlags & 0x32L) != 0) {
                // These extra bits are set only in the local copy and are not written back to
                // mDirtyFlags.
                if(viewModelIsDateSetGet) {
                        dirtyFlags |= 0x200L;
                        dirtyFlags |= 0x2000L;
                } else {
                        dirtyFlags |= 0x100L;
                        dirtyFlags |= 0x1000L;
                }
            }


                // read viewModel.isDateSet.get() ? @color/plant_color_blue : @color/plant_color_jade
                viewModelIsDateSetViewIntColorPlantColorBlueViewIntColorPlantColorJade = viewModelIsDateSetGet ? getColorFromResource(mboundView3, R.color.plant_color_blue) : getColorFromResource(mboundView3, R.color.plant_color_jade);
                // read viewModel.isDateSet.get() ? View.VISIBLE : View.GONE
                viewModelIsDateSetViewVISIBLEViewGONE = viewModelIsDateSetGet ? View.VISIBLE : View.GONE;
        }
        // 0x30 has no observable bit because the editor action listener depends only on which view
        // model is bound.
        if ((dirtyFlags & 0x30L) != 0) {



                if (viewModel != null) {
                    // read viewModel.onEditorActionListener
                    viewModelOnEditorActionListener = viewModel.onEditorActionListener;
                }
        }
        // 0x34 covers the plan-group title, the view model and full invalidation.
        if ((dirtyFlags & 0x34L) != 0) {


                if (viewModel != null) {
                    // read viewModel.mSelectedPlanGroupTitle
                    viewModelMSelectedPlanGroupTitle = viewModel.mSelectedPlanGroupTitle;
                }
                // Slot 2 now watches the current title field, so a later set() on it marks bit
                // 0x4.
                updateRegistration(2, viewModelMSelectedPlanGroupTitle);


                if (viewModelMSelectedPlanGroupTitle != null) {
                    // read viewModel.mSelectedPlanGroupTitle.get()
                    viewModelMSelectedPlanGroupTitleGet = viewModelMSelectedPlanGroupTitle.get();
                }
        }
        // 0x38 covers isShowPlaceholder, the view model and full invalidation.
        if ((dirtyFlags & 0x38L) != 0) {


                if (viewModel != null) {
                    // read viewModel.isShowPlaceholder
                    viewModelIsShowPlaceholder = viewModel.isShowPlaceholder;
                }
                updateRegistration(3, viewModelIsShowPlaceholder);


                if (viewModelIsShowPlaceholder != null) {
                    // read viewModel.isShowPlaceholder.get()
                    viewModelIsShowPlaceholderGet = viewModelIsShowPlaceholder.get();
                }
            if((dirtyFlags & 0x38L) != 0) {
                if(viewModelIsShowPlaceholderGet) {
                        dirtyFlags |= 0x80L;
                        dirtyFlags |= 0x800L;
                } else {
                        dirtyFlags |= 0x40L;
                        dirtyFlags |= 0x400L;
                }
            }


                // read viewModel.isShowPlaceholder.get() ? View.VISIBLE : View.GONE
                viewModelIsShowPlaceholderViewVISIBLEViewGONE = viewModelIsShowPlaceholderGet ? View.VISIBLE : View.GONE;
                // read viewModel.isShowPlaceholder.get() ? View.GONE : View.VISIBLE
                viewModelIsShowPlaceholderViewGONEViewVISIBLE = viewModelIsShowPlaceholderGet ? View.GONE : View.VISIBLE;
        }
        // batch finished
        if ((dirtyFlags & 0x20L) != 0) {
            // api target 1

            this.dueDate.setOnClickListener(mCallback15);
            this.mboundView5.setOnClickListener(mCallback16);
        }
        if ((dirtyFlags & 0x32L) != 0) {



                // setImageTintList exists only from API 21, so on older builds the tint is left as
                // it was.
                if(getBuildSdkInt() >= 21) {
                    // api target 21
                    this.mboundView3.setImageTintList(android.databinding.adapters.Converters.convertColorToColorStateList(viewModelIsDateSetViewIntColorPlantColorBlueViewIntColorPlantColorJade));
                }
                // With no view model the value is false, so the date text is hidden.
                this.mboundView4.setVisibility(viewModelIsDateSetViewVISIBLEViewGONE);
        }
        if ((dirtyFlags & 0x31L) != 0) {
            // api target 1

            android.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView4, viewModelDateStrGet);
        }
        if ((dirtyFlags & 0x38L) != 0) {
            // api target 1

            this.mboundView5.setVisibility(viewModelIsShowPlaceholderViewGONEViewVISIBLE);
            this.placeholder.setVisibility(viewModelIsShowPlaceholderViewVISIBLEViewGONE);
        }
        if ((dirtyFlags & 0x34L) != 0) {
            // api target 1

            android.databinding.adapters.TextViewBindingAdapter.setText(this.planGroup, viewModelMSelectedPlanGroupTitleGet);
        }
        if ((dirtyFlags & 0x30L) != 0) {
            // api target 1

            this.planTitleInput.setOnEditorActionListener(viewModelOnEditorActionListener);
        }
    }
    // Listener Stub Implementations
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // sourceId is the number given to each OnClickListener in the constructor.
        switch(sourceId) {
            case 1: {
                // localize variables for thread safety
                // viewModel
                com.lanvaza.plant.viewmodel.GlobalCreatePlanViewModel viewModel = mViewModel;
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;



                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {



                    // When no view model is bound the click does nothing.
                    viewModel.onSelectDueDate(callbackArg_0);
                }
                break;
            }
            case 2: {
                // localize variables for thread safety
                // viewModel
                com.lanvaza.plant.viewmodel.GlobalCreatePlanViewModel viewModel = mViewModel;
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;



                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {



                    // Passes the clicked row view to the view model.
                    viewModel.onSelectPlanGroup(callbackArg_0);
                }
                break;
            }
        }
    }
    public static FragmentGlobalCreatePlanBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        // Uses the default binding component; the other inflate overloads follow the same pattern.
        return inflate(inflater, root, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    public static FragmentGlobalCreatePlanBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, android.databinding.DataBindingComponent bindingComponent) {
        // DataBindingUtil inflates the layout, optionally attaching it to root, and returns the
        // binding it creates for it.
        return (FragmentGlobalCreatePlanBinding)android.databinding.DataBindingUtil.<FragmentGlobalCreatePlanBinding>inflate(inflater, com.lanvaza.plant.R.layout.fragment_global_create_plan, root, attachToRoot, bindingComponent);
    }
    public static FragmentGlobalCreatePlanBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    public static FragmentGlobalCreatePlanBinding inflate(LayoutInflater inflater, android.databinding.DataBindingComponent bindingComponent) {
        // Inflates with no parent and then checks the tag through bind.
        return bind(inflater.inflate(com.lanvaza.plant.R.layout.fragment_global_create_plan, null, false), bindingComponent);
    }
    public static FragmentGlobalCreatePlanBinding bind(View view) {
        return bind(view, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    public static FragmentGlobalCreatePlanBinding bind(View view, android.databinding.DataBindingComponent bindingComponent) {
        // The root of this layout carries this tag, so any other view is refused with a
        // RuntimeException before construction.
        if (!"layout/fragment_global_create_plan_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new FragmentGlobalCreatePlanBinding(bindingComponent, view);
    }
}
