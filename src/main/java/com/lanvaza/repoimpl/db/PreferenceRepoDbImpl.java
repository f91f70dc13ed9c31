/*
 * Preference repository with no local storage behind it: every method returns an empty Observable,
 * which completes at once without emitting, so callers receive neither a preference nor an update
 * result from this source.
 */
package com.lanvaza.repoimpl.db;

import com.lanvaza.model.Emails;
import com.lanvaza.model.Notifications;
import com.lanvaza.model.Preference;
import com.lanvaza.repo.PreferenceRepo;

import rx.Observable;

public class PreferenceRepoDbImpl implements PreferenceRepo {

    @Override
    public Observable<Preference> getPreference() {
        return Observable.empty();
    }

    @Override
    public Observable<Preference> updateEmailsPreference(Emails emails) {
        return Observable.empty();
    }

    @Override
    public Observable<Preference> updateNotificationsPreference(Notifications notifications) {
        return Observable.empty();
    }


}
