/*
 * Reads and writes user preferences over the network and bridges the newer notifications and
 * emails sections with the older per-event notification section. Reads pass through
 * failOverGetPreference, which fills a missing notifications or emails section from the old
 * notification data. Each write first sends only the new-format section. For some inputs, a
 * failure is then answered by writing an equivalent old-format notification through putPreference.
 * Every request uses a TbApi built with Preference's own JSON adapter and is subscribed on
 * Schedulers.io().
 */
package com.lanvaza.repoimpl.network;

import com.lanvaza.client.api.TbApi;
import com.lanvaza.client.factory.CoreApiFactory;
import com.lanvaza.model.Emails;
import com.lanvaza.model.Notification;
import com.lanvaza.model.Notifications;
import com.lanvaza.model.Preference;
import com.lanvaza.repo.PreferenceRepo;

import rx.Observable;
import rx.functions.Action1;
import rx.functions.Func1;
import rx.schedulers.Schedulers;

public class PreferenceRepoNetworkImpl implements PreferenceRepo {

    /**
     * The fallbacks below call this again inside onErrorResumeNext, so a retry gets its client
     * when the error happens rather than reusing the first one.
     */
    private TbApi getApi() {
        // Preference is deserialized with its own JSON adapter
        return CoreApiFactory.getDefault().buildTbApi(Preference.class, new Preference.PreferenceJsonAdapter());
    }

    /**
     * 获取用户偏好设置, 缺少 notifications 或 emails 时由旧的 notification 字段补全
     *
     * @return 用户偏好设置
     */
    @Override
    public Observable<Preference> getPreference() {
        return getApi().getPreference()
            .compose(failOverGetPreference())
            .subscribeOn(Schedulers.io());
    }

    /**
     * Changes each emitted Preference in place inside doOnNext rather than mapping it to a new
     * object, so the subscriber receives the same instance with the gaps filled. Each section is
     * filled only while it is still null, so a reply that already has notifications or emails
     * keeps them untouched.
     */
    private Observable.Transformer<Preference, Preference> failOverGetPreference() {

        return new Observable.Transformer<Preference, Preference>() {
            @Override
            public Observable<Preference> call(Observable<Preference> observable) {
                return observable.doOnNext(new Action1<Preference>() {
                    @Override
                    public void call(Preference preference) {
                        Notification notification = preference.getNotification();
                        // 兼容性修复: 由旧的 notification 补全 notifications
                        if (preference.getNotifications() == null && notification != null) {
                            // basic is true when any of newpost, newtask or newwork had mobile on.
                            // For example, mobile flags of false, true and false give true. update
                            // copies update.mobile, and objectlink is set to false. The old
                            // section must hold newpost, newtask, newwork and update items,
                            // because each is read without a null check. A null item would throw
                            // inside doOnNext and end the stream with that error.
                            final Notifications notifications = new Notifications();
                            notifications.setBasic(notification.getNewpost().isMobile()
                                || notification.getNewtask().isMobile()
                                || notification.getNewwork().isMobile());
                            notifications.setUpdate(notification.getUpdate().isMobile());
                            notifications.setObjectlink(false);
                            preference.setNotifications(notifications);
                        }
                        if (preference.getEmails() == null && notification != null) {
                            // The email notification flag is the OR of the email flags of all six
                            // old items, comment and involve included. A single old item with
                            // email on, such as involve, is enough to make it true. daily and
                            // monthly are always set to false.
                            final Emails emails = new Emails();
                            emails.setNotification(
                                notification.getNewpost().isEmail()
                                    || notification.getNewtask().isEmail()
                                    || notification.getNewwork().isEmail()
                                    || notification.getUpdate().isEmail()
                                    || notification.getComment().isEmail()
                                    || notification.getInvolve().isEmail()
                            );
                            emails.setDaily(false);
                            emails.setMonthly(false);
                            preference.setEmails(emails);
                        }
                    }
                });
            }
        };
    }

    /**
     * Sends only the emails section. On error, failOverUpdateEmails may replace the failure with
     * an old-format write.
     */
    @Override
    public Observable<Preference> updateEmailsPreference(final Emails preferenceIn) {
        return getApi()
            .putEmailsPreference(preferenceIn)
            .compose(failOverUpdateEmails(preferenceIn))
            .subscribeOn(Schedulers.io());
    }

    /**
     * Sends only the notifications section. On error, failOverUpdateNotification may replace the
     * failure with an old-format write.
     */
    @Override
    public Observable<Preference> updateNotificationsPreference(final Notifications notifications) {
        return getApi()
            .putNotificationsPreference(notifications)
            .compose(failOverUpdateNotification(notifications))
            .subscribeOn(Schedulers.io());
    }

    /**
     * The fallback is attached only when both daily and monthly are false, because the old-format
     * write below carries only a per-event email flag and could not record them. If either is
     * true, an error goes straight to the subscriber.
     */
    private Observable.Transformer<Preference, Preference> failOverUpdateEmails(final Emails preferenceIn) {
        return new Observable.Transformer<Preference, Preference>() {
            @Override
            public Observable<Preference> call(final Observable<Preference> observable) {
                if (preferenceIn.isDaily() == false && preferenceIn.isMonthly() == false) {
                    return observable.onErrorResumeNext(new Func1<Throwable, Observable<? extends Preference>>() {
                        @Override
                        public Observable<? extends Preference> call(Throwable throwable) {
                            // A single NotificationItem instance is shared by all six events, each
                            // getting email equal to preferenceIn.isNotification(). For example,
                            // notification true turns email on for update, newpost, newtask,
                            // newwork, comment and involve. The item's other fields are left at
                            // their NotificationItem defaults.
                            final Preference parameter = new Preference();
                            final Notification notification = new Notification();
                            final Notification.NotificationItem item = new Notification.NotificationItem();
                            item.setEmail(preferenceIn.isNotification());
                            notification.setUpdate(item);
                            notification.setNewpost(item);
                            notification.setNewtask(item);
                            notification.setNewwork(item);
                            notification.setComment(item);
                            notification.setInvolve(item);
                            parameter.setNotification(notification);
                            // The original throwable is ignored, so any kind of error triggers
                            // this write, and its result or failure is what the subscriber sees
                            // instead.
                            return getApi().putPreference("", parameter).subscribeOn(Schedulers.io());
                        }
                    });
                } else {
                    return observable;
                }
            }
        };
    }

    private Observable.Transformer<Preference, Preference> failOverUpdateNotification(final Notifications notifications) {
        return new Observable.Transformer<Preference, Preference>() {
            @Override
            public Observable<Preference> call(final Observable<Preference> preferenceObservable) {
                // The fallback is attached only when objectlink is false, because the old-format
                // write can express only the basic and update mobile flags. Otherwise an error
                // passes through unchanged.
                if (notifications.isObjectlink() == false) {
                    return preferenceObservable.onErrorResumeNext(new Func1<Throwable, Observable<? extends Preference>>() {
                        @Override
                        public Observable<? extends Preference> call(Throwable throwable) {
                            final Preference parameter = new Preference();
                            final Notification notification = new Notification();
                            // This mirrors the read-side mapping. basic goes into one item shared
                            // by newpost, newtask and newwork, and update gets its own item2. For
                            // example, basic true and update false give mobile true for the three
                            // new-item events and mobile false for update. comment and involve are
                            // not set here.
                            final Notification.NotificationItem item = new Notification.NotificationItem();
                            item.setMobile(notifications.isBasic());
                            notification.setNewpost(item);
                            notification.setNewtask(item);
                            notification.setNewwork(item);
                            final Notification.NotificationItem item2 = new Notification.NotificationItem();
                            item2.setMobile(notifications.isUpdate());
                            notification.setUpdate(item2);
                            parameter.setNotification(notification);
                            // As in the emails fallback, the dropped error is replaced by the
                            // outcome of this old-format write.
                            return getApi().putPreference("", parameter).subscribeOn(Schedulers.io());
                        }
                    });

                } else {
                    return preferenceObservable;
                }
            }
        };
    }
}
