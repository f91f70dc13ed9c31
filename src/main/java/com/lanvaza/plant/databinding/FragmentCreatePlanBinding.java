/*
 * Binds the create-plan layout to a CreatePlanViewModel. The layout has a RelativeLayout root, a
 * title EditText, a due-date FrameLayout, an ImageView and a TextView. Setting the view model, or
 * a change in its dateStr or isDateSet observables, sets a bit in mDirtyFlags and requests a
 * rebind. The bits are 0x1 for dateStr, 0x2 for isDateSet, 0x4 for the view model and 0x8 for a
 * full invalidate. executeBindings takes those bits and updates only what they cover: the icon
 * tint and date visibility from isDateSet, the date text from dateStr, and the title's editor
 * action listener from the view model. Clicks on the due-date frame go to the view model's
 * onSelectDueDate.
 */
package com.lanvaza.plant.databinding;

import android.databinding.ViewDataBinding;
import android.view.View;

import com.lanvaza.plant.R;

public class FragmentCreatePlanBinding extends ViewDataBinding implements android.databinding.generated.callback.OnClickListener.Listener {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final android.util.SparseIntArray sViewsWithIds = null;
    // views
    public final android.widget.FrameLayout dueDate;
    private final android.widget.ImageView mboundView3;
    private final android.widget.TextView mboundView4;
    public final android.widget.EditText planTitleInput;
    /**
     * This public field shares its name with the constructor parameter, so inside the constructor
     * the plain name root means the parameter.
     */
    public final android.widget.RelativeLayout root;
    // variables
    private com.lanvaza.plant.viewmodel.CreatePlanViewModel mViewModel;

    // runtime
    private final android.view.View.OnClickListener mCallback30;
    // dirty flag
    private long mDirtyFlags = -1L;

    public FragmentCreatePlanBinding(android.databinding.DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 3);
        // Five tagged views are mapped: index 0 is the root, 1 the title input, 2 the due-date
        // frame, 3 the icon and 4 the date text.
        final Object[] bindings = mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds);
        this.dueDate = (android.widget.FrameLayout) bindings[2];
        this.dueDate.setTag(null);
        this.mboundView3 = (android.widget.ImageView) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView4 = (android.widget.TextView) bindings[4];
        this.mboundView4.setTag(null);
        this.planTitleInput = (android.widget.EditText) bindings[1];
        this.planTitleInput.setTag(null);
        this.root = (android.widget.RelativeLayout) bindings[0];
        this.root.setTag(null);
        // root here is the constructor parameter, not the field, because the parameter shadows the
        // field.
        setRootTag(root);
        // listeners
        mCallback30 = new android.databinding.generated.callback.OnClickListener(this, 1);
        // Sets the full-invalidate bit, so the first pass attaches the click listener and binds
        // every value.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x8 is set only here and is the only bit that attaches the due-date click
                // listener.
                mDirtyFlags = 0x8L;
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
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        switch (variableId) {
            // viewModel
            case 1 :
                setViewModel((com.lanvaza.plant.viewmodel.CreatePlanViewModel) variable);
                break;
            default:
                variableSet = false;
                break;
        }
        return variableSet;
    }

    public void setViewModel(com.lanvaza.plant.viewmodel.CreatePlanViewModel ViewModel) {
        // Moves listener slot 2 onto the new view model; its change then sets 0x4, which the 0xd,
        // 0xe and 0xc masks all include.
        updateRegistration(2, ViewModel);
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(1);
        super.requestRebind();
    }
    public com.lanvaza.plant.viewmodel.CreatePlanViewModel getViewModel() {
        return mViewModel;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The slot numbers match the updateRegistration calls in executeBindings: 0 is dateStr, 1
        // is isDateSet and 2 is the view model.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelDateStr((android.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 1 :
                return onChangeViewModelIsDateSet((android.databinding.ObservableBoolean) object, fieldId);
            case 2 :
                return onChangeViewModel((com.lanvaza.plant.viewmodel.CreatePlanViewModel) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelDateStr(android.databinding.ObservableField<java.lang.String> ViewModelDateStr, int fieldId) {
        switch (fieldId) {
            // any property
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
        // ObservableBoolean reports through the same any-property id 0 as ObservableField.
        switch (fieldId) {
            // any property
            case 0: {
                synchronized(this) {
                    mDirtyFlags |= 0x2L;
                }
                return true;
            }
        }
        return false;
    }
    private boolean onChangeViewModel(com.lanvaza.plant.viewmodel.CreatePlanViewModel ViewModel, int fieldId) {
        switch (fieldId) {
            // any property
            case 0: {
                synchronized(this) {
                    mDirtyFlags |= 0x4L;
                }
                return true;
            }
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // The flags are copied and cleared under the lock, so changes that arrive while views
            // are being updated are kept for the next pass.
            mDirtyFlags = 0;
        }
        com.lanvaza.plant.viewmodel.CreatePlanViewModel viewModel = mViewModel;
        java.lang.String viewModelDateStrGet = null;
        boolean viewModelIsDateSetGet = false;
        android.widget.TextView.OnEditorActionListener viewModelOnEditorActionListener = null;
        int viewModelIsDateSetMboundView3AndroidColorPlantColorBlueMboundView3AndroidColorPlantColorJade = 0;
        int viewModelIsDateSetViewVISIBLEViewGONE = 0;
        android.databinding.ObservableBoolean viewModelIsDateSet = null;
        android.databinding.ObservableField<java.lang.String> viewModelDateStr = null;

        if ((dirtyFlags & 0xfL) != 0) {


            // 0xd is 0x8|0x4|0x1: the date text is re-read after a full invalidate, a view-model
            // swap or a dateStr change.
            if ((dirtyFlags & 0xdL) != 0) {

                    if (viewModel != null) {
                        // read viewModel.dateStr
                        viewModelDateStr = viewModel.dateStr;
                    }
                    updateRegistration(0, viewModelDateStr);


                    if (viewModelDateStr != null) {
                        // read viewModel.dateStr.get()
                        viewModelDateStrGet = viewModelDateStr.get();
                    }
            }
            // 0xe is 0x8|0x4|0x2: the tint and visibility are recomputed after a full invalidate,
            // a view-model swap or an isDateSet change.
            if ((dirtyFlags & 0xeL) != 0) {

                    if (viewModel != null) {
                        // read viewModel.isDateSet
                        viewModelIsDateSet = viewModel.isDateSet;
                    }
                    // Registering even when the value is null drops the listener left on an
                    // earlier view model's field.
                    updateRegistration(1, viewModelIsDateSet);


                    if (viewModelIsDateSet != null) {
                        // read viewModel.isDateSet.get()
                        viewModelIsDateSetGet = viewModelIsDateSet.get();
                    }

                // The result of the branch is recorded only in the local copy: 0x20|0x80 when the
                // date is set and 0x10|0x40 when it is not; mDirtyFlags is not touched.
                if((dirtyFlags & 0xeL) != 0) {
                    if(viewModelIsDateSetGet) {
                            dirtyFlags |= 0x20L;
                            dirtyFlags |= 0x80L;
                    }
                    else {
                            dirtyFlags |= 0x10L;
                            dirtyFlags |= 0x40L;
                    }
                }
                    // The color is resolved from resources through mboundView3. With no view
                    // model, isDateSet is never read, the value stays false, and the icon gets the
                    // jade color instead of blue.
                    viewModelIsDateSetMboundView3AndroidColorPlantColorBlueMboundView3AndroidColorPlantColorJade = ((viewModelIsDateSetGet) ? (getColorFromResource(mboundView3, R.color.plant_color_blue)) : (getColorFromResource(mboundView3, R.color.plant_color_jade)));
                    // The date text is shown only while a date is set; otherwise it is GONE and
                    // takes no space in the layout.
                    viewModelIsDateSetViewVISIBLEViewGONE = ((viewModelIsDateSetGet) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            }
            // 0xc is 0x8|0x4. onEditorActionListener is a plain field with no registration, so it
            // is re-read only on a full invalidate or a view-model swap.
            if ((dirtyFlags & 0xcL) != 0) {

                    if (viewModel != null) {
                        // read viewModel.onEditorActionListener
                        viewModelOnEditorActionListener = viewModel.onEditorActionListener;
                    }
            }
        }
        if ((dirtyFlags & 0x8L) != 0) {
            this.dueDate.setOnClickListener(mCallback30);
        }
        if ((dirtyFlags & 0xeL) != 0) {
            // setImageTintList exists from API 21, so on older builds the icon keeps its default
            // tint.
            if (getBuildSdkInt() >= 21) {
                this.mboundView3.setImageTintList(android.databinding.adapters.Converters.convertColorToColorStateList(viewModelIsDateSetMboundView3AndroidColorPlantColorBlueMboundView3AndroidColorPlantColorJade));
            }
            this.mboundView4.setVisibility(viewModelIsDateSetViewVISIBLEViewGONE);
        }
        if ((dirtyFlags & 0xdL) != 0) {
            android.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView4, viewModelDateStrGet);
        }
        if ((dirtyFlags & 0xcL) != 0) {
            // With no view model, this sets a null listener, which removes any earlier one.
            this.planTitleInput.setOnEditorActionListener(viewModelOnEditorActionListener);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        // viewModel
        com.lanvaza.plant.viewmodel.CreatePlanViewModel viewModel = mViewModel;
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;


        // mViewModel is read at click time; if none is set, a tap on the due date does nothing.
        viewModelJavaLangObjectNull = (viewModel) != (null);
        if (viewModelJavaLangObjectNull) {




            viewModel.onSelectDueDate(callbackArg_0);
        }
    }
    public static FragmentCreatePlanBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    public static FragmentCreatePlanBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup root, boolean attachToRoot, android.databinding.DataBindingComponent bindingComponent) {
        // Inflates the create-plan layout through DataBindingUtil with the given component.
        return android.databinding.DataBindingUtil.<FragmentCreatePlanBinding>inflate(inflater, com.lanvaza.plant.R.layout.fragment_create_plan, root, attachToRoot, bindingComponent);
    }
    public static FragmentCreatePlanBinding inflate(android.view.LayoutInflater inflater) {
        return inflate(inflater, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    public static FragmentCreatePlanBinding inflate(android.view.LayoutInflater inflater, android.databinding.DataBindingComponent bindingComponent) {
        // Inflates with no parent, then goes through bind so the root tag is checked.
        return bind(inflater.inflate(com.lanvaza.plant.R.layout.fragment_create_plan, null, false), bindingComponent);
    }
    public static FragmentCreatePlanBinding bind(android.view.View view) {
        return bind(view, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    public static FragmentCreatePlanBinding bind(android.view.View view, android.databinding.DataBindingComponent bindingComponent) {
        // The root must carry the tag "layout/fragment_create_plan_0"; any other view throws a
        // RuntimeException that reports the tag it actually had.
        if (!"layout/fragment_create_plan_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new FragmentCreatePlanBinding(bindingComponent, view);
    }
}
