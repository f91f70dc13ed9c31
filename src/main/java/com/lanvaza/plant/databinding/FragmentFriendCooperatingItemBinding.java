/*
 * Binds a FriendCooperatingViewModel to the fragment_friend_cooperating_item layout. It shows a
 * friend's name and three count texts, and colors three pairs of text views to mark which of items
 * 0, 1 or 2 is current. Each observable it reads is held in one of six listener slots. A change in
 * slot n sets a bit in mDirtyFlags, and setViewModel and invalidateAll set their own bits.
 * executeBindings then takes and clears those bits under a lock and refreshes only the views whose
 * bits are set.
 */
package com.lanvaza.plant.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ObservableField;
import android.databinding.ObservableInt;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.TextViewBindingAdapter;
import android.support.v4.view.ViewPager;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.lanvaza.plant.R;
import com.lanvaza.plant.viewmodel.FriendCooperatingViewModel;

public class FragmentFriendCooperatingItemBinding extends ViewDataBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps the layout ids of views that have an id but no bound expression to their index in the
     * bindings array (8 to 11). Views 0 to 7 carry bound values and are located without this
     * table.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    public final LinearLayout cooperatingPlanGroupLayout;
    public final LinearLayout cooperatingPlanLayout;
    public final TextView cooperationPlanCount;
    public final TextView cooperationPlanGroupCount;
    /**
     * Views 0, 1, 3, 5 and 7 have no layout id, so they are reachable only through these private
     * fields.
     */
    private final LinearLayout boundView0;
    private final TextView friendNameView;
    private final TextView boundView3;
    private final TextView boundView5;
    private final TextView boundView7;
    public final TextView personPlanCount;
    public final LinearLayout personalPlanLayout;
    public final ViewPager viewpager;

    private FriendCooperatingViewModel mViewModel;
    /**
     * Bit 0x1 means current item, 0x2 co-plan counts, 0x4 co-plan group counts, 0x8 personal plan
     * counts, 0x10 friend name, 0x20 view model and 0x40 everything. The initial -1 sets every bit
     * until the constructor's invalidateAll narrows it to 0x40.
     */
    private long mDirtyFlags = -1L;

    static {
        sViewsWithIds.put(R.id.cooperating_plan_group_layout, 8);
        sViewsWithIds.put(R.id.cooperating_plan_layout, 9);
        sViewsWithIds.put(R.id.personal_plan_layout, 10);
        sViewsWithIds.put(R.id.viewpager, 11);
    }

    public FragmentFriendCooperatingItemBinding(DataBindingComponent bindingComponent, View root) {
        // 6 is the number of listener slots, matching localFieldId 0 to 5 in onFieldChange and the
        // slot numbers passed to updateRegistration.
        super( bindingComponent, root, 6 );
        // Collects the 12 views of the layout into one array indexed 0 to 11. The fields below
        // pick them out by index, so the indexes must match the layout and sViewsWithIds.
        final Object[] bindings = mapBindings( bindingComponent, root, 12, sIncludes, sViewsWithIds );
        this.cooperatingPlanGroupLayout = (LinearLayout) bindings[8];
        this.cooperatingPlanLayout = (LinearLayout) bindings[9];
        this.cooperationPlanCount = (TextView) bindings[4];
        // The tags on bound views only served to locate them during mapping, so each is cleared
        // once its field is set.
        this.cooperationPlanCount.setTag( null );
        this.cooperationPlanGroupCount = (TextView) bindings[2];
        this.cooperationPlanGroupCount.setTag( null );
        this.boundView0 = (LinearLayout) bindings[0];
        this.boundView0.setTag( null );
        this.friendNameView = (TextView) bindings[1];
        this.friendNameView.setTag( null );
        this.boundView3 = (TextView) bindings[3];
        this.boundView3.setTag( null );
        this.boundView5 = (TextView) bindings[5];
        this.boundView5.setTag( null );
        this.boundView7 = (TextView) bindings[7];
        this.boundView7.setTag( null );
        this.personPlanCount = (TextView) bindings[6];
        this.personPlanCount.setTag( null );
        this.personalPlanLayout = (LinearLayout) bindings[10];
        this.viewpager = (ViewPager) bindings[11];
        setRootTag( root );
        // Forces a first full refresh, so the views show the view model's values or the null
        // defaults before any change arrives.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigns rather than ORs because 0x40 already falls inside every mask tested in
            // executeBindings (0x61, 0x62, 0x64, 0x68, 0x70), so all views are refreshed on the
            // next pass.
            mDirtyFlags = 0x40L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Looks only at this binding's own flags. Nonzero means a refresh is pending.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Only variable id 1, the view model, is accepted. Any other id returns false and leaves
        // the binding unchanged. A value of the wrong type fails the cast with a
        // ClassCastException.
        boolean variableSet = true;
        switch (variableId) {
            // viewModel variable id
            case 1:
                setViewModel( (com.lanvaza.plant.viewmodel.FriendCooperatingViewModel) variable );
                break;
            default:
                variableSet = false;
                break;
        }
        return variableSet;
    }

    public void setViewModel(FriendCooperatingViewModel viewModel) {
        // Slot 5 listens to the view model object itself, replacing any listener left on a
        // previous view model.
        updateRegistration( 5, viewModel );
        this.mViewModel = viewModel;
        synchronized (this) {
            // 0x20 is part of every section mask, so a new view model makes executeBindings
            // re-read and re-register all five observables from it.
            mDirtyFlags |= 0x20L;
        }
        // Tells observers of this binding that its variable 1 changed, then schedules a refresh.
        notifyPropertyChanged( 1 );
        super.requestRebind();
    }

    public FriendCooperatingViewModel getViewModel() {
        return mViewModel;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Routes a change event by slot number to the handler that marks the matching dirty bit.
        // An unknown slot returns false, so no refresh is requested.
        switch (localFieldId) {
            case 0:
                return onChangeViewModelCurrentItemObservable( (ObservableInt) object, fieldId );
            case 1:
                return onChangeViewModelCoPlanCountsObservable( (ObservableField<String>) object, fieldId );
            case 2:
                return onChangeViewModelCoPlanGroupCountsObservable( (ObservableField<String>) object, fieldId );
            case 3:
                return onChangeViewModelPersonalPlanCountsObservable( (ObservableField<String>) object, fieldId );
            case 4:
                return onChangeViewModelFriendNameObservable( (ObservableField<String>) object, fieldId );
            case 5:
                return onChangeViewModel( (FriendCooperatingViewModel) object, fieldId );
        }
        return false;
    }

    private boolean onChangeViewModelCurrentItemObservable(ObservableInt ViewModelCurrentItemObservable, int fieldId) {
        switch (fieldId) {
            // Only field id 0, the whole-value change these observables report, marks the view
            // dirty. Other ids return false.
            case 0: {
                synchronized (this) {
                    mDirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }

    private boolean onChangeViewModelCoPlanCountsObservable(ObservableField<String> ViewModelCoPlanCountsObservable, int fieldId) {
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

    private boolean onChangeViewModelCoPlanGroupCountsObservable(ObservableField<String> ViewModelCoPlanGroupCountsObservable, int fieldId) {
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

    private boolean onChangeViewModelPersonalPlanCountsObservable(ObservableField<String> ViewModelPersonalPlanCountsObservable, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized (this) {
                    mDirtyFlags |= 0x8L;
                }
                return true;
            }
        }
        return false;
    }

    private boolean onChangeViewModelFriendNameObservable(ObservableField<String> ViewModelFriendNameObservable, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized (this) {
                    mDirtyFlags |= 0x10L;
                }
                return true;
            }
        }
        return false;
    }

    private boolean onChangeViewModel(FriendCooperatingViewModel ViewModel, int fieldId) {
        switch (fieldId) {
            // Only a whole-object change on the view model marks it dirty. Changes to single
            // properties of the view model fall to the default and return false.
            case 0: {
                synchronized (this) {
                    mDirtyFlags |= 0x20L;
                }
                return true;
            }
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            // Snapshots and clears the flags inside the lock. A change that arrives while views
            // are being updated therefore sets fresh bits for the next pass rather than being
            // lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String viewModelCoPlanCountsObservableGet = null;
        boolean viewModelCurrentItemIsCurrentItem0 = false;
        boolean viewModelCurrentItemIsCurrentItem2 = false;
        int cooperationPlanGroupCountColor = 0;
        int boundView5Color = 0;
        android.databinding.ObservableField<java.lang.String> viewModelPersonalPlanCountsObservable = null;
        // Reads mViewModel once, so every section of this pass uses the same object even if
        // setViewModel runs meanwhile.
        com.lanvaza.plant.viewmodel.FriendCooperatingViewModel viewModel = mViewModel;
        boolean viewModelCurrentItemIsCurrentItem1 = false;
        int boundView7Color = 0;
        android.databinding.ObservableField<java.lang.String> viewModelCoPlanCountsObservable = null;
        int personPlanCountColor = 0;
        android.databinding.ObservableField<java.lang.String> viewModelCoPlanGroupCountsObservable = null;
        int viewModelCurrentItem = 0;
        android.databinding.ObservableInt viewModelCurrentItemObservable = null;
        java.lang.String viewModelPersonalPlanCountsObservableGet = null;
        int boundView3Color = 0;
        java.lang.String viewModelFriendNameObservableGet = null;
        java.lang.String viewModelCoPlanGroupCountsObservableGet = null;
        android.databinding.ObservableField<java.lang.String> viewModelFriendNameObservable = null;
        int cooperationPlanCountColor = 0;

        // 0x7f covers bits 0x1 to 0x40. If none is set, no value is read and no view is touched.
        if ((dirtyFlags & 0x7fL) != 0) {


            if ((dirtyFlags & 0x61L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.currentItemObservable
                        viewModelCurrentItemObservable = viewModel.currentItemObservable;
                    }
                    // Re-registers slot 0 on whatever observable the current view model holds. A
                    // null value leaves the slot without an observable to follow.
                    updateRegistration( 0, viewModelCurrentItemObservable );


                // Without a view model or observable, viewModelCurrentItem stays 0. In that case
                // the item-0 pair gets the jungle color and the other four views get jade.
                if (viewModelCurrentItemObservable != null) {
                    // read viewModel.currentItemObservable.get()
                    viewModelCurrentItem = viewModelCurrentItemObservable.get();
                }


                // read viewModel.currentItemObservable.get() == 0
                viewModelCurrentItemIsCurrentItem0 = (viewModelCurrentItem) == (0);
                // read viewModel.currentItemObservable.get() == 2
                viewModelCurrentItemIsCurrentItem2 = (viewModelCurrentItem) == (2);
                // read viewModel.currentItemObservable.get() == 1
                viewModelCurrentItemIsCurrentItem1 = (viewModelCurrentItem) == (1);
                if ((dirtyFlags & 0x61L) != 0) {
                    if (viewModelCurrentItemIsCurrentItem0) {
                        dirtyFlags |= 0x400L;
                        dirtyFlags |= 0x40000L;
                    }
                    else {
                        dirtyFlags |= 0x200L;
                        dirtyFlags |= 0x20000L;
                    }
                }
                if ((dirtyFlags & 0x61L) != 0) {
                    if (viewModelCurrentItemIsCurrentItem2) {
                        dirtyFlags |= 0x1000L;
                        dirtyFlags |= 0x4000L;
                    }
                    else {
                        dirtyFlags |= 0x800L;
                        dirtyFlags |= 0x2000L;
                    }
                }
                if ((dirtyFlags & 0x61L) != 0) {
                    if (viewModelCurrentItemIsCurrentItem1) {
                        dirtyFlags |= 0x100L;
                        dirtyFlags |= 0x10000L;
                    }
                    else {
                        dirtyFlags |= 0x80L;
                        dirtyFlags |= 0x8000L;
                    }
                }

                    // read viewModel.currentItemObservable.get() == 0 ? @color/plant_color_jungle : @color/plant_color_jade
                    cooperationPlanGroupCountColor = viewModelCurrentItemIsCurrentItem0 ? getColorFromResource(cooperationPlanGroupCount, R.color.plant_color_jungle) : getColorFromResource(cooperationPlanGroupCount, R.color.plant_color_jade);

                    // read viewModel.currentItemObservable.get() == 0 ? @color/plant_color_jungle : @color/plant_color_jade
                    boundView3Color = viewModelCurrentItemIsCurrentItem0 ? getColorFromResource(boundView3, R.color.plant_color_jungle) : getColorFromResource(boundView3, R.color.plant_color_jade);

                    // read viewModel.currentItemObservable.get() == 2 ? @color/plant_color_jungle : @color/plant_color_jade
                    personPlanCountColor = viewModelCurrentItemIsCurrentItem2 ? getColorFromResource(personPlanCount, R.color.plant_color_jungle) : getColorFromResource(personPlanCount, R.color.plant_color_jade);

                    // read viewModel.currentItemObservable.get() == 2 ? @color/plant_color_jungle : @color/plant_color_jade
                    boundView7Color = viewModelCurrentItemIsCurrentItem2 ? getColorFromResource(boundView7, R.color.plant_color_jungle) : getColorFromResource(boundView7, R.color.plant_color_jade);

                    // read viewModel.currentItemObservable.get() == 1 ? @color/plant_color_jungle : @color/plant_color_jade
                    cooperationPlanCountColor = viewModelCurrentItemIsCurrentItem1 ? getColorFromResource(cooperationPlanCount, R.color.plant_color_jungle) : getColorFromResource(cooperationPlanCount, R.color.plant_color_jade);

                    // read viewModel.currentItemObservable.get() == 1 ? @color/plant_color_jungle : @color/plant_color_jade
                    boundView5Color = viewModelCurrentItemIsCurrentItem1 ? getColorFromResource(boundView5, R.color.plant_color_jungle) : getColorFromResource(boundView5, R.color.plant_color_jade);
            }
            // Runs when the co-plan counts (0x2), the view model (0x20) or everything (0x40) is
            // dirty. Without an observable the text stays null.
            if ((dirtyFlags & 0x62L) != 0) {


                    if (viewModel != null) {
                        // read viewModel.coPlanCountsObservable
                        viewModelCoPlanCountsObservable = viewModel.coPlanCountsObservable;
                    }
                    updateRegistration( 1, viewModelCoPlanCountsObservable );


                if (viewModelCoPlanCountsObservable != null) {
                    // read viewModel.coPlanCountsObservable.get()
                    viewModelCoPlanCountsObservableGet = viewModelCoPlanCountsObservable.get();
                }
            }
            if ((dirtyFlags & 0x64L) != 0) {


                    if (viewModel != null) {
                        // read viewModel.coPlanGroupCountsObservable
                        viewModelCoPlanGroupCountsObservable = viewModel.coPlanGroupCountsObservable;
                    }
                    updateRegistration( 2, viewModelCoPlanGroupCountsObservable );


                if (viewModelCoPlanGroupCountsObservable != null) {
                    // read viewModel.coPlanGroupCountsObservable.get()
                    viewModelCoPlanGroupCountsObservableGet = viewModelCoPlanGroupCountsObservable.get();
                }
            }
            // Mask 0x68 is personal plan counts (0x8), view model or everything. It feeds
            // personPlanCount further down.
            if ((dirtyFlags & 0x68L) != 0) {


                    if (viewModel != null) {
                        // read viewModel.personalPlanCountsObservable
                        viewModelPersonalPlanCountsObservable = viewModel.personalPlanCountsObservable;
                    }
                    updateRegistration( 3, viewModelPersonalPlanCountsObservable );


                if (viewModelPersonalPlanCountsObservable != null) {
                    // read viewModel.personalPlanCountsObservable.get()
                    viewModelPersonalPlanCountsObservableGet = viewModelPersonalPlanCountsObservable.get();
                }
            }
            // Mask 0x70 is friend name (0x10), view model or everything. It feeds friendNameView.
            if ((dirtyFlags & 0x70L) != 0) {


                    if (viewModel != null) {
                        // read viewModel.friendNameObservable
                        viewModelFriendNameObservable = viewModel.friendNameObservable;
                    }
                    updateRegistration( 4, viewModelFriendNameObservable );


                if (viewModelFriendNameObservable != null) {
                    // read viewModel.friendNameObservable.get()
                    viewModelFriendNameObservableGet = viewModelFriendNameObservable.get();
                }
            }
        }
        // Colors are applied as a group whenever the current item, the view model or everything is
        // dirty. For example, with currentItem 1, cooperationPlanCount and boundView5 get jungle,
        // while the item-0 pair (cooperationPlanGroupCount, boundView3) and the item-2 pair
        // (personPlanCount, boundView7) get jade.
        if ((dirtyFlags & 0x61L) != 0) {

            this.cooperationPlanCount.setTextColor(cooperationPlanCountColor);
            this.cooperationPlanGroupCount.setTextColor(cooperationPlanGroupCountColor);
            this.boundView3.setTextColor(boundView3Color);
            this.boundView5.setTextColor(boundView5Color);
            this.boundView7.setTextColor(boundView7Color);
            this.personPlanCount.setTextColor(personPlanCountColor);
        }
        if ((dirtyFlags & 0x62L) != 0) {

            // A null string from a missing view model or observable is passed on as is.
            TextViewBindingAdapter.setText(this.cooperationPlanCount, viewModelCoPlanCountsObservableGet);
        }
        if ((dirtyFlags & 0x64L) != 0) {

            TextViewBindingAdapter.setText(this.cooperationPlanGroupCount, viewModelCoPlanGroupCountsObservableGet);
        }
        if ((dirtyFlags & 0x70L) != 0) {

            TextViewBindingAdapter.setText(this.friendNameView, viewModelFriendNameObservableGet);
        }
        if ((dirtyFlags & 0x68L) != 0) {

            TextViewBindingAdapter.setText(this.personPlanCount, viewModelPersonalPlanCountsObservableGet);
        }
    }
    /**
     * Inflates the layout into the given parent through DataBindingUtil, using the default binding
     * component.
     */
    public static FragmentFriendCooperatingItemBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    public static FragmentFriendCooperatingItemBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup root, boolean attachToRoot, DataBindingComponent bindingComponent) {
        return (FragmentFriendCooperatingItemBinding)DataBindingUtil.inflate(inflater, R.layout.fragment_friend_cooperating_item, root, attachToRoot, bindingComponent);
    }
    public static FragmentFriendCooperatingItemBinding inflate(android.view.LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    public static FragmentFriendCooperatingItemBinding inflate(android.view.LayoutInflater inflater, DataBindingComponent bindingComponent) {
        // Inflates without a parent and then binds the resulting root. It must therefore pass the
        // tag check in bind.
        return bind(inflater.inflate(R.layout.fragment_friend_cooperating_item, null, false), bindingComponent);
    }
    public static FragmentFriendCooperatingItemBinding bind(android.view.View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    public static FragmentFriendCooperatingItemBinding bind(android.view.View view, DataBindingComponent bindingComponent) {
        // The layout root carries this tag. Any other view, including one from a different layout,
        // is rejected with a RuntimeException before any view is mapped.
        if (!"layout/fragment_friend_cooperating_item_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new FragmentFriendCooperatingItemBinding(bindingComponent, view);
    }
}
