/*
 * Binds a layout made of a root LinearLayout and three TextViews to a PlanGroupActionViewModel.
 * The first TextView shows the view model's dialog title, the second shows its action name and
 * forwards clicks to onPositiveTextClick, and the third forwards clicks to onCancelTextClick.
 * setViewModel and the two observed ObservableFields each set a bit in mDirtyFlags and request a
 * rebind. executeBindings later takes and clears those bits and pushes only the affected values
 * into the views. The static inflate and bind factories create the instance, and the constructor
 * runs invalidateAll so the first pass applies every text and listener.
 */
package com.lanvaza.plant.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ObservableField;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.TextViewBindingAdapter;
import android.databinding.generated.callback.OnClickListener;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.lanvaza.plant.R;
import com.lanvaza.plant.viewmodel.PlanGroupActionViewModel;

public class FragmentPlanGroupActionBinding extends ViewDataBinding implements OnClickListener.Listener {

    /**
     * Both tables are null because the layout has no included layouts and no views found only by
     * id, so mapBindings collects just the four tagged views.
     */
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        sViewsWithIds = null;
    }

    // views
    private final LinearLayout mboundView0;
    private final TextView mboundView1;
    private final TextView mboundView2;
    private final TextView mboundView3;
    // variables
    private PlanGroupActionViewModel mViewModel;
    // listeners
    private final View.OnClickListener mCallbackPositive;
    private final View.OnClickListener mCallbackCancel;

    /**
     * Bit set of pending updates, as listed in the flag mapping at the end of the class. It starts
     * as all ones, but the constructor's invalidateAll call replaces it with 0x8 before any bind
     * pass reads it.
     */
    private long mDirtyFlags = -1L;

    public FragmentPlanGroupActionBinding(DataBindingComponent bindingComponent, View root) {
        // The 3 is the number of observed-object slots, matching the local field ids 0 to 2
        // handled in onFieldChange. mapBindings is asked for four views, indexes 0 to 3.
        super(bindingComponent, root, 3);
        final Object[] bindings = mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds);
        this.mboundView0 = (LinearLayout) bindings[0];
        // The tag only served to locate the view during mapBindings, so it is cleared once the
        // view is captured.
        this.mboundView0.setTag(null);
        this.mboundView1 = (TextView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (TextView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (TextView) bindings[3];
        this.mboundView3.setTag(null);
        // Stores this binding on the root view so it can later be looked up from that view.
        setRootTag(root);
        // listeners
        mCallbackCancel = new OnClickListener(this, 2);
        mCallbackPositive = new OnClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x8 belongs to no single field, yet every mask tested in executeBindings includes
            // it, so it forces both texts and both click listeners to be applied again.
            mDirtyFlags = 0x8L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Any bit still set means executeBindings has work left.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // Only id 1, the view model, is known. Any other id returns false so the caller can tell
        // the variable is not part of this layout, and a value of the wrong type for id 1 fails at
        // the cast.
        switch (variableId) {
            case 1:
                setViewModel((PlanGroupActionViewModel) variable);
                break;
            default:
                variableSet = false;
                break;
        }
        return variableSet;
    }

    public void setViewModel(PlanGroupActionViewModel ViewModel) {
        // Slot 2 now listens to the new view model instead of the previous one, so whole-object
        // notifications from it reach onChangeViewModel.
        updateRegistration(2, ViewModel);
        this.mViewModel = ViewModel;
        synchronized (this) {
            mDirtyFlags |= 0x4L;
        }
        // Bit 0x4 lies in both the 0xd and 0xe masks, so a new view model refreshes the title and
        // the action name. notifyPropertyChanged uses the same id that setVariable accepts.
        notifyPropertyChanged(1);
        super.requestRebind();
    }

    public PlanGroupActionViewModel getViewModel() {
        return mViewModel;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot given to updateRegistration: 0 is the title field, 1 the
        // action-name field and 2 the view model. Returning true makes the base class request a
        // rebind.
        switch (localFieldId) {
            case 0:
                return onChangeViewModelDialogTitleObservable((ObservableField<String>) object, fieldId);
            case 1:
                return onChangeViewModelActionNameObservable((ObservableField<String>) object, fieldId);
            case 2:
                return onChangeViewModel((PlanGroupActionViewModel) object, fieldId);
        }
        return false;
    }

    private boolean onChangeViewModelDialogTitleObservable(ObservableField<String> ViewModelDialogTitleObservable, int fieldId) {
        // Only fieldId 0, a change of the whole observable, is acted on. Any other id returns
        // false and triggers no rebind.
        switch (fieldId) {
            case 0: {
                synchronized (this) {
                    mDirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }

    private boolean onChangeViewModelActionNameObservable(ObservableField<String> ViewModelActionNameObservable, int fieldId) {
        // Bit 0x2 passes only the 0xe mask, so a new action name leaves the title untouched.
        switch (fieldId) {
            case 0: {
                synchronized (this) {
                    mDirtyFlags |= 0x2L;
                }
                return true;
            }
        }
        return false;
    }

    private boolean onChangeViewModel(PlanGroupActionViewModel ViewModel, int fieldId) {
        // Other property ids of the view model are ignored, so no rebind follows them.
        switch (fieldId) {
            case 0: {
                synchronized (this) {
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
        // Copying and zeroing the flags under the lock means a change that arrives during this
        // pass sets fresh bits, which a later pass applies instead of losing them.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // field
        ObservableField<String> viewModelDialogTitleObservable = null;
        java.lang.String viewModelDialogTitleObservableGet = null;
        ObservableField<String> viewModelActionNameObservable = null;
        java.lang.String viewModelActionNameObservableGet = null;
        // viewModel
        PlanGroupActionViewModel ViewModel = mViewModel;
        if ((dirtyFlags & 0xfL) != 0) {
            // 0xd combines the title, view model and full-refresh bits. For example, a lone title
            // change (0x1) passes here but fails the 0xe test below, so the action name is neither
            // reread nor set.
            if ((dirtyFlags & 0xdL) != 0) {
                if (ViewModel != null) {
                    // read viewModel.dialogTitleObservable
                    viewModelDialogTitleObservable = ViewModel.dialogTitleObservable;
                }
                // Registration runs even with a null field so that slot 0 drops its listener on an
                // old field. The first TextView then receives a null text.
                updateRegistration(0, viewModelDialogTitleObservable);
                if (viewModelDialogTitleObservable != null) {
                    // read viewModel.dialogTitleObservable.get()
                    viewModelDialogTitleObservableGet = viewModelDialogTitleObservable.get();
                }
            }
            if ((dirtyFlags & 0xeL) != 0) {
                if (ViewModel != null) {
                    // read viewModel.actionNameObservable
                    viewModelActionNameObservable = ViewModel.actionNameObservable;
                }
                updateRegistration(1, viewModelActionNameObservable);
                if (viewModelActionNameObservable != null) {
                    // read viewModel.actionNameObservable.get()
                    viewModelActionNameObservableGet = viewModelActionNameObservable.get();
                }
            }
        }
        // batch finished
        if ((dirtyFlags & 0xdL) != 0) {
            TextViewBindingAdapter.setText(this.mboundView1, viewModelDialogTitleObservableGet);
        }
        // Listeners are attached only on a full refresh because they are final and read mViewModel
        // at click time.
        if ((dirtyFlags & 0x8L) != 0) {
            this.mboundView2.setOnClickListener(mCallbackPositive);
            this.mboundView3.setOnClickListener(mCallbackCancel);
        }
        if ((dirtyFlags & 0xeL) != 0) {
            TextViewBindingAdapter.setText(this.mboundView2, viewModelActionNameObservableGet);
        }
    }

    @Override
    public final void _internalCallbackOnClick(int sourceId, View callbackArg_0) {
        switch (sourceId) {
            case 1: {
                // localize variables for thread safety
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;
                // viewModel
                PlanGroupActionViewModel ViewModel = mViewModel;


                // A click while no view model is set is dropped without effect.
                viewModelJavaLangObjectNull = (ViewModel) != (null);
                if (viewModelJavaLangObjectNull) {


                    ViewModel.onPositiveTextClick(callbackArg_0);
                }
                break;
            }
            case 2: {
                // localize variables for thread safety
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;
                // viewModel
                PlanGroupActionViewModel ViewModel = mViewModel;


                viewModelJavaLangObjectNull = (ViewModel) != (null);
                if (viewModelJavaLangObjectNull) {


                    ViewModel.onCancelTextClick(callbackArg_0);
                }
                break;
            }
        }
    }

    public static FragmentPlanGroupActionBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        // Uses the default component set on DataBindingUtil.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    public static FragmentPlanGroupActionBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, DataBindingComponent bindingComponent) {
        return DataBindingUtil.<FragmentPlanGroupActionBinding>inflate(inflater, R.layout.fragment_plan_group_action, root, attachToRoot, bindingComponent);
    }

    public static FragmentPlanGroupActionBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    public static FragmentPlanGroupActionBinding inflate(LayoutInflater inflater, DataBindingComponent bindingComponent) {
        // Inflates without a parent, so the root is not attached, then validates it through bind.
        return bind(inflater.inflate(R.layout.fragment_plan_group_action, null, false), bindingComponent);
    }

    public static FragmentPlanGroupActionBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    public static FragmentPlanGroupActionBinding bind(View view, DataBindingComponent bindingComponent) {
        // The root must carry the tag naming this layout; any other view, including one with no
        // tag, is rejected.
        if (!"layout/fragment_plan_group_action_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new FragmentPlanGroupActionBinding(bindingComponent, view);
    }
    /* flag mapping
        flag 0 (0x1L): viewModel.dialogTitleObservable
        flag 1 (0x2L): viewModel.actionNameObservable
        flag 2 (0x4L): viewModel
        flag 3 (0x8L): null
    flag mapping end*/
}
