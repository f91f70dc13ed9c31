/*
 * Declares reading user preferences and updating either the email or the notification section;
 * each update emits the whole resulting Preference.
 */
package com.lanvaza.repo;

import com.lanvaza.model.Emails;
import com.lanvaza.model.Notifications;
import com.lanvaza.model.Preference;

import rx.Observable;

public interface PreferenceRepo {
    Observable<Preference> getPreference();

    Observable<Preference> updateEmailsPreference(Emails emailsEntity);

    Observable<Preference> updateNotificationsPreference(Notifications notificationsEntity);
}
