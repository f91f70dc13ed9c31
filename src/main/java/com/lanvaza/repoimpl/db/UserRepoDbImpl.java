/*
 * Local-storage implementation of UserRepo that reads and writes user and task records through
 * database objects from DbFactory. It also keeps the anniversary review payload as a JSON string
 * in the user SharedPreferences. Reads are wrapped in Observables that run on the io scheduler,
 * while the cache and delete methods run synchronously on the caller's thread. Network-only
 * operations throw UnsupportedOperationException as soon as they are called, and several others
 * return an Observable that completes without emitting. getAnniversaryReviewInfo only yields a
 * value after cacheAnniversaryReviewInfo has stored one under the shared key.
 */
package com.lanvaza.repoimpl.db;

import com.google.gson.Gson;
import com.lanvaza.db.DbFactory;
import com.lanvaza.db.TaskDb;
import com.lanvaza.db.UserDb;
import com.lanvaza.model.CrossNotify;
import com.lanvaza.model.MeData;
import com.lanvaza.model.Task;
import com.lanvaza.model.User;
import com.lanvaza.model.request.UserData;
import com.lanvaza.model.response.AnniversaryReviewRes;
import com.lanvaza.model.response.DevicePushStateResponse;
import com.lanvaza.model.response.MeCount;
import com.lanvaza.model.response.WebOnlineResponse;
import com.lanvaza.repo.UserRepo;
import com.lanvaza.utils.SharedPrefProvider;
import com.lanvaza.utils.StringUtil;

import java.util.List;

import rx.Observable;
import rx.Subscriber;
import rx.schedulers.Schedulers;

public class UserRepoDbImpl implements UserRepo {
    /**
     * Both anniversary methods use this key, so changing it leaves previously stored data
     * unreachable.
     */
    private static final String ANNIVERSARY_INFO_KEY = "cache_anniversary_2016";

    private UserDb mUserDb;
    private TaskDb mTaskDb;

    /**
     * Both database handles are created once per instance and reused by every later call.
     */
    public UserRepoDbImpl() {
        mUserDb = DbFactory.createUserDb();
        mTaskDb = DbFactory.createTaskDb();
    }

    @Override
    public Observable<User> loadUser() {
        // The body runs only when subscribed, and subscribeOn moves the database read onto an io
        // thread. Whatever getUser returns is emitted once, followed by completion.
        return Observable.<User>create(subscriber -> {
            subscriber.onStart();
            subscriber.onNext(mUserDb.getUser());
            subscriber.onCompleted();
        }).subscribeOn(Schedulers.io());
    }

    @Override
    public Observable<User> updateUserInfo(UserData data) {
        // Completes without emitting, so subscribers see neither a User nor an error.
        return Observable.empty();
    }

    @Override
    public Observable<WebOnlineResponse> webOnline() {
        // Thrown when the method is called, before any Observable exists, so callers must route
        // this operation to another repo.
        throw new UnsupportedOperationException("Db repo is not in charge of such thing.");
    }

    @Override
    public Observable<List<DevicePushStateResponse>> getDevicePushState() {
        throw new UnsupportedOperationException("Db repo is not in charge of such thing.");
    }

    @Override
    public Observable<Void> setMobileReceivePush(boolean isReceive) {
        throw new UnsupportedOperationException("Db repo is not in charge of such thing.");
    }

    @Override
    public Observable<User.Badge> getBadge() {
        return Observable.empty();
    }

    @Override
    public Observable<CrossNotify> getCrossNotify() {
        throw new UnsupportedOperationException("Db repo is not in charge of such thing.");
    }

    @Override
    public Observable<CrossNotify> deleteCrossNotify() {
        throw new UnsupportedOperationException("Db repo is not in charge of such thing.");
    }

    @Override
    public Observable<Void> pushRegister(String token, String deviceType) {
        throw new UnsupportedOperationException("Db repo is not in charge of such thing.");
    }

    @Override
    public Observable<Void> pushUnregister(String token) {
        throw new UnsupportedOperationException("Db repo is not in charge of such thing.");
    }

    @Override
    public Observable<List<MeData>> getRecents(String dueDate, String userId) {
        return Observable.empty();
    }

    @Override
    public Observable<MeCount> getTodayCounts() {
        return Observable.empty();
    }

    @Override
    public Observable<User> getUserInfo(String userId) {
        return Observable.empty();
    }

    @Override
    public Observable<AnniversaryReviewRes> getAnniversaryReviewInfo() {
        return Observable.<AnniversaryReviewRes>create(subscriber -> {
            subscriber.onStart();
            Gson gson = new Gson();
            // When the key is absent, the empty default fails the isNotBlank check, so the
            // Observable completes with no item.
            String anniversaryJsonObject = SharedPrefProvider.getUserSharedPref().getString(ANNIVERSARY_INFO_KEY, "");
            if (StringUtil.isNotBlank(anniversaryJsonObject)) {
                AnniversaryReviewRes anniversaryReviewRes = gson.fromJson(anniversaryJsonObject, AnniversaryReviewRes.class);
                subscriber.onNext(anniversaryReviewRes);
            }
            subscriber.onCompleted();
        }).subscribeOn(Schedulers.io());
    }

    @Override
    public void cache(User user) {
        // Runs on the calling thread, unlike the Observable-based reads.
        mUserDb.insertOrUpdate(user);
    }

    @Override
    public void cacheTasks(List<Task> tasks) {
        mTaskDb.batchInsertOrUpdate(tasks);
    }

    @Override
    public void deleteMyTasks(String userId) {
        mTaskDb.deleteTasksByExecutor(userId);
    }

    @Override
    public void cacheAnniversaryReviewInfo(AnniversaryReviewRes anniversaryReviewRes) {
        Gson gson = new Gson();
        // apply updates the in-memory preferences at once and writes to disk in the background, so
        // an immediate getAnniversaryReviewInfo already sees the new JSON.
        SharedPrefProvider.getUserSharedPref().edit()
                .putString(ANNIVERSARY_INFO_KEY, gson.toJson(anniversaryReviewRes))
                .apply();
    }
}
