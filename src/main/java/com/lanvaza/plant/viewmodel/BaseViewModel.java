/*
 * Base for the view models: it exposes the current user id and user from an AccountLogic and
 * gathers Rx subscriptions so they end with the screen. onCreate and onActivityResult are empty
 * hooks for subclasses to override.
 */
package com.lanvaza.plant.viewmodel;

import android.content.Intent;
import android.databinding.BaseObservable;

import com.lanvaza.account.logic.AccountLogic;
import com.lanvaza.account.model.SimpleUser;

import rx.Subscription;
import rx.subscriptions.CompositeSubscription;

public abstract class BaseViewModel extends BaseObservable {

  protected AccountLogic mAccountLogic;
  protected CompositeSubscription compositeSubscription = new CompositeSubscription();

  public BaseViewModel() {
    this.mAccountLogic = new AccountLogic();
  }

  public String getUserId() {
    return mAccountLogic.getUserId();
  }

  public SimpleUser getSimpleUser() {
    return mAccountLogic.getUser();
  }

  public void onCreate() {
    // do nothing
  }

  public void onActivityResult(int requestCode, int resultCode, Intent data) {
    // do nothing
  }

  public void onDestroy() {
    // clear unsubscribes everything added so far and leaves the composite open for later
    // additions.
    compositeSubscription.clear();
  }

  protected void subscribe(Subscription subscription) {
    compositeSubscription.add(subscription);
  }
}
