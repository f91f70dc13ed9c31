/*
 * Declares user-level calls: loading and updating the current user, push registration per device,
 * recent items, notification and badge counts, and anniversary review data. The Observable methods
 * emit results for subscribers. The cache, cacheTasks and deleteMyTasks methods return void and
 * emit nothing.
 */
package com.lanvaza.repo;

import com.lanvaza.model.CrossNotify;
import com.lanvaza.model.MeData;
import com.lanvaza.model.Task;
import com.lanvaza.model.User;
import com.lanvaza.model.request.UserData;
import com.lanvaza.model.response.AnniversaryReviewRes;
import com.lanvaza.model.response.DevicePushStateResponse;
import com.lanvaza.model.response.MeCount;
import com.lanvaza.model.response.WebOnlineResponse;

import java.util.List;

import rx.Observable;

public interface UserRepo {
    Observable<User> loadUser();

    Observable<User> getUserInfo(String userId);

    Observable<User> updateUserInfo(UserData userData);

    Observable<WebOnlineResponse> webOnline();

    void cache(User user);

    /**
     * Registration needs both a device id and a token, while pushUnregister needs only the device
     * id.
     */
    Observable<Void> pushRegister(String deviceId, String deviceToken);

    Observable<Void> pushUnregister(String deviceId);

    Observable<List<DevicePushStateResponse>> getDevicePushState();

    Observable<Void> setMobileReceivePush(boolean receive);

    /**
     * limit is a String here, unlike the int limits in the other repository interfaces.
     */
    Observable<List<MeData>> getRecents(String limit, String objectType);

    Observable<CrossNotify> getCrossNotify();

    Observable<CrossNotify> deleteCrossNotify();

    Observable<MeCount> getTodayCounts();

    /**
     * Keyed by user id, and returns void like the cache methods.
     */
    void deleteMyTasks(String userId);

    void cacheTasks(List<Task> tasks);

    Observable<User.Badge> getBadge();

    /**
     * Paired with getAnniversaryReviewInfo, which emits the same AnniversaryReviewRes type.
     */
    void cacheAnniversaryReviewInfo(AnniversaryReviewRes anniversaryReviewInfo);

    Observable<AnniversaryReviewRes> getAnniversaryReviewInfo();
}
