/*
 * Sends preference reads and email or notification updates straight to the network-backed
 * implementation and returns its observables unchanged, with no local fallback or caching in these
 * methods.
 */
package com.lanvaza.repoimpl;

import com.lanvaza.model.Emails;
import com.lanvaza.model.Notifications;
import com.lanvaza.model.Preference;
import com.lanvaza.repo.PreferenceRepo;
import com.lanvaza.repoimpl.db.PreferenceRepoDbImpl;
import com.lanvaza.repoimpl.network.PreferenceRepoNetworkImpl;

import rx.Observable;

public class PreferenceRepoImpl implements PreferenceRepo {

    private PreferenceRepo mNetworkImpl = new PreferenceRepoNetworkImpl();
    private PreferenceRepo mDbImpl = new PreferenceRepoDbImpl();

    @Override
    public Observable<Preference> getPreference() {
        // Errors from the network observable reach the subscriber directly, since nothing here
        // retries or substitutes a stored value.
        return mNetworkImpl.getPreference();
    }

    @Override
    public Observable<Preference> updateEmailsPreference(Emails emails) {
        return mNetworkImpl.updateEmailsPreference(emails);
    }

    @Override
    public Observable<Preference> updateNotificationsPreference(Notifications notifications) {
        return mNetworkImpl.updateNotificationsPreference(notifications);
    }
}
