/*
 * Row model for a country list: it exposes the country name and, on tap, returns that country to
 * the calling activity as its result.
 */
package com.lanvaza.plant.viewmodel;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.view.View;

import com.lanvaza.plant.model.pojo.Country;

public class ItemCountryViewModel extends BaseViewModel {

    private Country country;
    private Context context;

    public ItemCountryViewModel(Context context, Country country) {
        this.context = context;
        this.country = country;
    }

    public String getName() {
        return country.countryName;
    }

    /**
     * The country goes back under the key country with RESULT_OK and the activity closes; if the
     * Context is not an Activity, the tap does nothing.
     */
    public void onItemClick(View view) {
        Intent intent = new Intent();
        intent.putExtra("country", country);
        if (context instanceof Activity) {
            ((Activity) context).setResult(Activity.RESULT_OK, intent);
            ((Activity) context).finish();
        }
    }

    /**
     * Swaps in another country for a reused row and calls notifyChange.
     */
    public void setCountry(Country country) {
        this.country = country;
        notifyChange();
    }
}
