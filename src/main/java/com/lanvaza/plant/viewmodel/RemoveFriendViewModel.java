/*
 * Offers a positive-text click handler for binding; it does nothing.
 */
package com.lanvaza.plant.viewmodel;

import android.view.View;

public class RemoveFriendViewModel extends BaseViewModel {

    public RemoveFriendViewModel() {

    }

    public void onPositiveTextClick(View view) {


    }


}
