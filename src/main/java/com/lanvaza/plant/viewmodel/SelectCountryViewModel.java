/*
 * Builds the country list for a picker. Each region that libphonenumber supports becomes a Country
 * with a localized name, its calling code and a sort key. The list is sorted on a computation
 * thread and handed to the DataListener on the main thread. ViewStyle's observables switch the
 * progress indicator and the list, and both stay hidden until onCreate starts loading.
 */
package com.lanvaza.plant.viewmodel;

import android.content.Context;
import android.databinding.ObservableInt;
import android.view.View;

import com.google.i18n.phonenumbers.PhoneNumberUtil;
import com.lanvaza.plant.model.pojo.Country;
import com.lanvaza.utils.Logger;
import com.lanvaza.utils.PinyinUtil;

import java.util.List;
import java.util.Locale;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * 选择国家的ViewModel
 */
public class SelectCountryViewModel extends BaseViewModel {

    public static final String TAG = SelectCountryViewModel.class.getSimpleName();
    private Context mContext;
    private DataListener mListener;
    /**
     * Both visibilities start GONE. loadCountries shows progress first, then on success hides it
     * and shows the list.
     */
    public final ViewStyle viewStyle = new ViewStyle();

    public interface DataListener {
        void onCountriesLoaded(List<Country> countries);
    }

    public SelectCountryViewModel(Context context, DataListener listener) {
        mContext = context;
        mListener = listener;
    }

    @Override
    public void onCreate() {
        loadCountries();
    }

    protected void loadCountries() {
        viewStyle.progressVisibility.set(View.VISIBLE);
        subscribe(Observable.from(PhoneNumberUtil.getInstance().getSupportedRegions())
            .map(regionCode -> {
                Country model = new Country();
                // A Locale with an empty language and this region gives the region's name in the
                // default locale, for example "CN" becomes "China" under English.
                Locale locale = new Locale("", regionCode);
                model.countryName = locale.getDisplayName();
                // Example: "CN" gives 86.
                model.callingCode = PhoneNumberUtil.getInstance().getCountryCodeForRegion(regionCode);
                // The sort key depends on the device language. For Chinese the name is converted
                // by PinyinUtil so the list orders by spelling; for every other language the name
                // itself is the key.
                Locale locale1 = Locale.getDefault();
                if ("en".equals(locale1.getLanguage())) {
                    model.pinyin = model.countryName;
                } else if ("zh".equals(locale1.getLanguage())) {
                    model.pinyin = PinyinUtil.converterToSpell(model.countryName);
                } else {
                    // 其他语言按国家名排序
                    model.pinyin = model.countryName;
                }
                return model;
            })
            .toSortedList((country, country2) -> country.pinyin.compareTo(country2.pinyin))
            .subscribeOn(Schedulers.computation())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(countries -> {
                viewStyle.progressVisibility.set(View.GONE);
                viewStyle.recyclerViewVisibility.set(View.VISIBLE);
                // toSortedList emits a single list, which is empty if there are no regions.
                if (countries != null) {
                    mListener.onCountriesLoaded(countries);
                }
            }, throwable -> {
                // On error only a log entry is written, so progress stays visible and the list
                // stays hidden.
                Logger.e(TAG, throwable.getMessage(), throwable);
            }));
    }

    public class ViewStyle {
        public final ObservableInt progressVisibility = new ObservableInt(View.GONE);
        public final ObservableInt recyclerViewVisibility = new ObservableInt(View.GONE);
    }

}
