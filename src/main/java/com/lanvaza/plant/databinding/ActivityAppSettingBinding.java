/*
 * Binds the activity_app_setting layout to typed view fields, with no bound variables or
 * expressions. A LayoutInflater or an already inflated view enters through inflate or bind, and
 * bind checks the root's layout tag. The constructor then pulls each view out of the array filled
 * by mapBindings, using the id-to-index table built in the static block. The dirty-flag methods
 * keep the usual binding lifecycle, but nothing is observed, so executeBindings only clears the
 * flag and never touches a view.
 */
package com.lanvaza.plant.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.lanvaza.plant.R;

public class ActivityAppSettingBinding extends ViewDataBinding {
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps each view id in the layout to its slot in the bindings array; slot 0 is kept for the
     * root, so the ids fill slots 1 to 13.
     */
    private static final android.util.SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.header, 1);
        sViewsWithIds.put(R.id.back, 2);
        sViewsWithIds.put(R.id.notification_layout, 3);
        sViewsWithIds.put(R.id.app_setting, 4);
        sViewsWithIds.put(R.id.default_plan_group_layout, 5);
        sViewsWithIds.put(R.id.default_plan_group, 6);
        sViewsWithIds.put(R.id.default_plan_group_title, 7);
        sViewsWithIds.put(R.id.transparency_layout, 8);
        sViewsWithIds.put(R.id.plan_group_transparency, 9);
        sViewsWithIds.put(R.id.app_permission_layout, 10);
        sViewsWithIds.put(R.id.app_permission, 11);
        sViewsWithIds.put(R.id.welcome_screen_layout, 12);
        sViewsWithIds.put(R.id.welcome_screen, 13);
    }

    public final android.widget.TextView appPermission;
    public final android.widget.RelativeLayout appPermissionLayout;
    public final android.widget.TextView appSetting;
    public final android.widget.ImageView back;
    public final android.widget.TextView defaultPlanGroup;
    public final android.widget.RelativeLayout defaultPlanGroupLayout;
    public final android.widget.TextView defaultPlanGroupTitle;
    public final android.widget.RelativeLayout header;
    public final android.widget.RelativeLayout notificationLayout;
    public final android.widget.TextView planGroupTransparency;
    public final android.widget.RelativeLayout transparencyLayout;
    public final android.widget.TextView welcomeScreen;
    public final android.widget.RelativeLayout welcomeScreenLayout;
    private final android.widget.LinearLayout mboundView0;
    /**
     * Starts with every bit set, so the binding counts as pending from the moment it exists; the
     * constructor's invalidateAll then narrows it to the single 0x1 bit.
     */
    private long mDirtyFlags = -1;

    public ActivityAppSettingBinding(DataBindingComponent bindingComponent, View root) {
        // The third argument is the count of local observable slots; none are used here, which is
        // why onFieldChange has no cases.
        super(bindingComponent, root, 0);
        // The 14 slots cover the root at index 0 plus the 13 indexes from sViewsWithIds; a view
        // whose runtime type differs from its cast below fails with ClassCastException.
        final Object[] bindings = mapBindings(bindingComponent, root, 14, sIncludes, sViewsWithIds);
        this.appPermission = (android.widget.TextView) bindings[11];
        this.appPermissionLayout = (android.widget.RelativeLayout) bindings[10];
        this.appSetting = (android.widget.TextView) bindings[4];
        this.back = (android.widget.ImageView) bindings[2];
        this.defaultPlanGroup = (android.widget.TextView) bindings[6];
        this.defaultPlanGroupLayout = (android.widget.RelativeLayout) bindings[5];
        this.defaultPlanGroupTitle = (android.widget.TextView) bindings[7];
        this.header = (android.widget.RelativeLayout) bindings[1];
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Clears the layout tag that bind matched on for the root.
        this.mboundView0.setTag(null);
        this.notificationLayout = (android.widget.RelativeLayout) bindings[3];
        this.planGroupTransparency = (android.widget.TextView) bindings[9];
        this.transparencyLayout = (android.widget.RelativeLayout) bindings[8];
        this.welcomeScreen = (android.widget.TextView) bindings[13];
        this.welcomeScreenLayout = (android.widget.RelativeLayout) bindings[12];
        // Attaches this binding to the root view so it can be looked up from that view later.
        setRootTag(root);
        // Marks the binding dirty and schedules a first pass, even though that pass has nothing to
        // set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
                // 0x1 is the only flag in this class and stands for a full rebind.
                mDirtyFlags = 0x1L;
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

    /**
     * This layout has no variables, so every id falls through and false tells the caller the value
     * was not accepted.
     */
    public boolean setVariable(int variableId, Object variable) {
        switch(variableId) {
        }
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Reads and clears the flags under the lock; no view updates follow, so a pass only
            // resets the pending state.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }
    public static ActivityAppSettingBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        // Uses the process-wide default binding component.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    public static ActivityAppSettingBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, DataBindingComponent bindingComponent) {
        return (ActivityAppSettingBinding)DataBindingUtil.<ActivityAppSettingBinding>inflate(inflater, R.layout.activity_app_setting, root, attachToRoot, bindingComponent);
    }
    public static ActivityAppSettingBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    public static ActivityAppSettingBinding inflate(LayoutInflater inflater, DataBindingComponent bindingComponent) {
        // Inflates with no parent and no attachment, then goes through bind, so the tag check
        // applies here too.
        return bind(inflater.inflate(R.layout.activity_app_setting, null, false), bindingComponent);
    }
    public static ActivityAppSettingBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    public static ActivityAppSettingBinding bind(View view, DataBindingComponent bindingComponent) {
        // Only a view inflated from this layout passes; a view whose tag was already cleared by a
        // constructor fails here with a RuntimeException that shows the actual tag.
        if (!"layout/activity_app_setting_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActivityAppSettingBinding(bindingComponent, view);
    }
    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/
}
