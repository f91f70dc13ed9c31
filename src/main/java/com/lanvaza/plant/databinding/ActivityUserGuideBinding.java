package com.lanvaza.plant.databinding;

import android.databinding.ViewDataBinding;
import android.view.LayoutInflater;

import com.lanvaza.plant.R;

/**
 * Binding for the activity_user_guide layout. It declares no variables, so it only exposes the
 * views that have ids as typed fields and never writes anything to them.
 */
public class ActivityUserGuideBinding extends ViewDataBinding {
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final android.util.SparseIntArray sViewsWithIds;

    static {
        // Maps each view id to its slot in the bindings array read by the constructor. Slot 0 is
        // the root, so numbering starts at 1, and each number must match the index cast below.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.toolbar, 1);
        sViewsWithIds.put(R.id.back, 2);
        sViewsWithIds.put(R.id.ic_window, 3);
        sViewsWithIds.put(R.id.window_bar, 4);
        sViewsWithIds.put(R.id.ic_vase, 5);
        sViewsWithIds.put(R.id.ic_clock, 6);
        sViewsWithIds.put(R.id.ic_desk, 7);
        sViewsWithIds.put(R.id.ic_book, 8);
        sViewsWithIds.put(R.id.phone_dock, 9);
        sViewsWithIds.put(R.id.small_phone, 10);
        sViewsWithIds.put(R.id.ic_mac, 11);
        sViewsWithIds.put(R.id.view_pager, 12);
        sViewsWithIds.put(R.id.indicatorView, 13);
    }

    public final android.widget.ImageView back;
    public final android.widget.ImageView icBook;
    public final android.widget.ImageView icClock;
    public final android.widget.ImageView icDesk;
    public final android.widget.ImageView icMac;
    public final android.widget.ImageView icVase;
    public final android.widget.ImageView icWindow;
    public final com.lanvaza.plant.view.widget.IndicatorView indicatorView;
    private final android.widget.RelativeLayout mboundView0;
    public final android.widget.ImageView phoneDock;
    public final android.widget.ImageView smallPhone;
    public final android.widget.RelativeLayout toolbar;
    public final android.support.v4.view.ViewPager viewPager;
    public final android.widget.ImageView windowBar;

    public ActivityUserGuideBinding(android.databinding.DataBindingComponent bindingComponent, android.view.View root) {
        // The 0 means no observable objects are tracked, because this layout has no variables.
        super(bindingComponent, root, 0);
        // 14 slots: the root plus the 13 views with ids. This count must be at least the highest
        // index above plus one.
        final Object[] bindings = mapBindings(bindingComponent, root, 14, sIncludes, sViewsWithIds);
        this.back = (android.widget.ImageView) bindings[2];
        this.icBook = (android.widget.ImageView) bindings[8];
        this.icClock = (android.widget.ImageView) bindings[6];
        this.icDesk = (android.widget.ImageView) bindings[7];
        this.icMac = (android.widget.ImageView) bindings[11];
        this.icVase = (android.widget.ImageView) bindings[5];
        this.icWindow = (android.widget.ImageView) bindings[3];
        this.indicatorView = (com.lanvaza.plant.view.widget.IndicatorView) bindings[13];
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        // Clears the layout tag string on the root, so a later bind() on this same view fails the
        // tag check.
        this.mboundView0.setTag(null);
        this.phoneDock = (android.widget.ImageView) bindings[9];
        this.smallPhone = (android.widget.ImageView) bindings[10];
        this.toolbar = (android.widget.RelativeLayout) bindings[1];
        this.viewPager = (android.support.v4.view.ViewPager) bindings[12];
        this.windowBar = (android.widget.ImageView) bindings[4];
        setRootTag(root);
        // Marks the binding dirty and schedules the first binding pass.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
                // With no variables, 0x1 is the only bit in use. It stands for "rebind
                // everything".
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Any set bit means a pass is still pending. The field starts all ones, so this is
            // true even before invalidateAll runs.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Every variable id is rejected, so callers always get false.
        boolean variableSet = false;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Nothing is observed, so no change can ever request a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Clears the flags under the lock. There are no expressions, so the pass applies nothing.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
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
    public static ActivityUserGuideBinding bind(android.view.View viewRoot, android.databinding.DataBindingComponent bindingComponent) {
        // Only a root inflated from this exact layout carries this tag. Any other view, or a view
        // with a null tag, is refused.
        if (!"layout/activity_user_guide_0".equals(viewRoot.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + viewRoot.getTag());
        }
        return new ActivityUserGuideBinding(bindingComponent, viewRoot);
    }

    /**
     * Binds an already inflated view of this layout with the default binding component.
     *
     * @param viewRoot The root of the view hierarchy that will be data bound
     * @return A ViewDataBinding that is bound to the given view.
     */
    public static ActivityUserGuideBinding bind(android.view.View viewRoot) {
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
    public static ActivityUserGuideBinding inflate(LayoutInflater inflater, android.view.ViewGroup root, boolean attachToRoot, android.databinding.DataBindingComponent bindingComponent) {
        return android.databinding.DataBindingUtil.<ActivityUserGuideBinding>inflate(inflater, R.layout.activity_user_guide, root, attachToRoot, bindingComponent);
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
    public static ActivityUserGuideBinding inflate(LayoutInflater inflater, android.view.ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    /**
     * Inflates and binds the layout for a type-specific data binding.
     *
     * @param inflater The LayoutInflater used to inflate the View.
     * @param bindingComponent The binding component to be used.
     * @return The binding for the inflated layout.
     */
    public static ActivityUserGuideBinding inflate(LayoutInflater inflater, android.databinding.DataBindingComponent bindingComponent) {
        // Inflates with no parent, so the root is returned unattached.
        return bind(inflater.inflate(R.layout.activity_user_guide, null, false), bindingComponent);
    }
    /**
     * Inflates and binds the layout for a type-specific data binding.
     *
     * @param inflater The LayoutInflater used to inflate the View.
     * @return The binding for the inflated layout.
     */
    public static ActivityUserGuideBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, android.databinding.DataBindingUtil.getDefaultComponent());
    }
}
