/*
 * Forwards preference reads and email and notification preference updates to a PreferenceRepo
 * created in the constructor. updateLabInfo sends lab settings through a LabsRepo that it requests
 * from RepoFactory on every call.
 */
package com.lanvaza.logic;

import com.lanvaza.model.Emails;
import com.lanvaza.model.Notifications;
import com.lanvaza.model.Preference;
import com.lanvaza.repo.LabsRepo;
import com.lanvaza.repo.PreferenceRepo;
import com.lanvaza.repo.RepoFactory;

import java.util.Map;

import rx.Observable;

public class PreferenceLogic {

    private PreferenceRepo preferenceRepo;

    public PreferenceLogic() {
        preferenceRepo = RepoFactory.createPreferenceRepo();
    }

    public Observable<Preference> getPreference() {
        return preferenceRepo.getPreference();
    }

    public Observable<Preference> updateEmailsPreference(Emails mEmails) {
        return preferenceRepo.updateEmailsPreference(mEmails);
    }

    public Observable<Preference> updateNotificationsPreference(Notifications mNotifications) {
        return preferenceRepo.updateNotificationsPreference(mNotifications);
    }

    public Observable<Void> updateLabInfo(Map<String, String> request) {
        // Unlike preferenceRepo, this repo is not kept in a field but requested anew each time.
        LabsRepo repo = RepoFactory.createLabsRepo();
        return repo.updateLabInfo(request);
    }
}
