/*
 * Combines a network UserRepo and a database UserRepo behind one interface. Most calls go straight
 * to the network. loadUser, updateUserInfo and getRecents also write the network result locally.
 * getAnniversaryReviewInfo reads the local copy first. Caching runs as a doOnNext side effect, so
 * it happens only when a subscriber receives the item, and a failing cache write surfaces as
 * onError.
 */
package com.lanvaza.repoimpl;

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
import com.lanvaza.repoimpl.db.UserRepoDbImpl;
import com.lanvaza.repoimpl.network.UserRepoNetworkImpl;

import java.util.ArrayList;
import java.util.List;

import rx.Observable;

/**
 * UserRepo合并实现
 */

public class UserRepoImpl implements UserRepo {

    /**
     * Each instance creates its own pair of delegates: the network one serves remote calls, and
     * the db one holds the local copy that the merged methods read and overwrite.
     */
    private UserRepo mNetworkImpl = new UserRepoNetworkImpl();
    private UserRepo mDbImpl = new UserRepoDbImpl();

    //network
    @Override
    public Observable<User> loadUser() {
        return mNetworkImpl.loadUser().doOnNext(user -> cache(user));
    }

    @Override
    public Observable<User> updateUserInfo(UserData userData) {
        // Zip waits for one item from each source, so nothing is emitted if the database yields no
        // user. Only the five edited fields are copied onto the cached user, so its other stored
        // fields survive, and the merged object is cached again.
        return Observable.zip(mNetworkImpl.updateUserInfo(userData), mDbImpl.loadUser(), (newUser, oldUser) -> {
            // A mismatch means the cache holds another account; the exception reaches the
            // subscriber as onError and nothing is cached.
            if (!oldUser.get_id().equals(newUser.get_id())) {
                throw new RuntimeException("inconsistent user");
            }
            oldUser.setName(newUser.getName());
            oldUser.setBirthday(newUser.getBirthday());
            oldUser.setWebsite(newUser.getWebsite());
            oldUser.setAvatarUrl(newUser.getAvatarUrl());
            oldUser.setPhone(newUser.getPhone());
            return oldUser;
        }).doOnNext(user -> cache(user));
    }

    @Override
    public Observable<WebOnlineResponse> webOnline() {
        return mNetworkImpl.webOnline();
    }

    @Override
    public Observable<List<DevicePushStateResponse>> getDevicePushState() {
        return mNetworkImpl.getDevicePushState();
    }

    @Override
    public Observable<Void> setMobileReceivePush(boolean isReceive) {
        return mNetworkImpl.setMobileReceivePush(isReceive);
    }

    @Override
    public Observable<User.Badge> getBadge() {
        return mNetworkImpl.getBadge();
    }

    @Override
    public Observable<CrossNotify> getCrossNotify() {
        return mNetworkImpl.getCrossNotify();
    }

    @Override
    public Observable<CrossNotify> deleteCrossNotify() {
        return mNetworkImpl.deleteCrossNotify();
    }

    @Override
    public Observable<Void> pushRegister(String deviceToken, String deviceType) {
        return mNetworkImpl.pushRegister(deviceToken, deviceType);
    }

    @Override
    public Observable<Void> pushUnregister(String deviceToken) {
        return mNetworkImpl.pushUnregister(deviceToken);
    }

    @Override
    public Observable<List<MeData>> getRecents(String before, String userId) {
        return mNetworkImpl.getRecents(before, userId).doOnNext(meDataList -> {
            // Cached tasks for userId are deleted before the new ones are written, even when the
            // response contains no tasks.
            mDbImpl.deleteMyTasks(userId);
            List<Task> myTaskList = extractMyTasks(meDataList);
            if(myTaskList != null && myTaskList.size() > 0) {
                mDbImpl.cacheTasks(myTaskList);
            }
        });
    }

    @Override
    public Observable<MeCount> getTodayCounts() {
        return mNetworkImpl.getTodayCounts();
    }

    @Override
    public Observable<User> getUserInfo(String userId) {
        return mNetworkImpl.getUserInfo(userId);
    }

    @Override
    public Observable<AnniversaryReviewRes> getAnniversaryReviewInfo() {
        Observable<AnniversaryReviewRes> networkObservable = mNetworkImpl.getAnniversaryReviewInfo().doOnNext(anniversaryReviewRes -> {
            cacheAnniversaryReviewInfo(anniversaryReviewRes);
        });
        Observable<AnniversaryReviewRes> dbObservable = mDbImpl.getAnniversaryReviewInfo();
        // Concat subscribes to the network only after the database source completes, and first()
        // takes a single item. A cached record therefore wins and no request is made; an empty
        // cache falls through to the network. If neither emits, first() fails with
        // NoSuchElementException.
        return Observable.concat(dbObservable, networkObservable).first();
    }

    //db
    @Override
    public void cache(User user) {
        mDbImpl.cache(user);
    }

    @Override
    public void cacheTasks(List<Task> myTaskList) {
        mDbImpl.cacheTasks(myTaskList);
    }

    @Override
    public void deleteMyTasks(String userId) {
        mDbImpl.deleteMyTasks(userId);
    }

    @Override
    public void cacheAnniversaryReviewInfo(AnniversaryReviewRes anniversaryReviewRes) {
        mDbImpl.cacheAnniversaryReviewInfo(anniversaryReviewRes);
    }

    /**
     * Keeps entries whose type is exactly "task" and casts their payload to Task; a null type is
     * skipped because equals is called on the literal. The result is an empty list, never null,
     * when nothing matches.
     */
    private List<Task> extractMyTasks(List<MeData> meDatas) {
        List<Task> taskList = new ArrayList<>();
        for(MeData meData : meDatas) {
            if("task".equals(meData.getType())) {
                taskList.add((Task) meData.getObject());
            }
        }
        return taskList;
    }
}
