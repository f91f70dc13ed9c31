/*
 * Exposes a contact's name and cooperation counts as bindable strings, plus the currently selected
 * item index, for a data-bound friend page. Every value is copied from the Contact once in the
 * constructor. Only the current item changes later, through updateCurrentItem.
 */
package com.lanvaza.plant.viewmodel;

import android.content.Context;
import android.databinding.ObservableField;
import android.databinding.ObservableInt;

import com.lanvaza.plant.model.Contact;

public class FriendCooperatingViewModel extends BaseViewModel {
    private Context mContext;
    private Contact mContact;

    // databinding
    public ObservableField<String> friendNameObservable;
    public ObservableField<String> coPlanGroupCountsObservable;
    public ObservableField<String> coPlanCountsObservable;
    public ObservableField<String> personalPlanCountsObservable;
    public ObservableInt currentItemObservable;

    public FriendCooperatingViewModel(Context context, Contact contact, int currentItem) {
        mContext = context;
        mContact = contact;
        friendNameObservable = new ObservableField<>(contact.getName());
        // Each count becomes a string by concatenation with an empty string, so a count of 3 is
        // bound as "3".
        coPlanGroupCountsObservable = new ObservableField<String>("" + contact.getCoItems().getPlangroups());
        coPlanCountsObservable = new ObservableField<String>("" + contact.getCoItems().getPlans().getTotal());
        personalPlanCountsObservable = new ObservableField<String>("" + contact.getCoItems().getPersonalPlans().getTotal());
        currentItemObservable = new ObservableInt(currentItem);
    }

    public void updateCurrentItem(int currentItem) {
        // Setting the observable notifies any bound views of the new index.
        currentItemObservable.set(currentItem);
    }
}
