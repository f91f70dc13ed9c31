/*
 * Wraps remote user, notification, push-device and badge endpoints in RxJava Observables so that
 * callers never block on the network themselves. Each request method asks CoreApiFactory for an
 * API object at call time, invokes one endpoint and schedules the subscription on the io
 * scheduler. Two kinds of API object are used: the plain TbApi, and a TbApi built with
 * MeDataDeserializer for the endpoints that return MeData. The class keeps no fields, and its
 * cache methods refuse to work, so storing results is left to some other layer.
 */
package com.lanvaza.repoimpl.network;

import com.lanvaza.client.api.GiftApi;
import com.lanvaza.client.api.TbApi;
import com.lanvaza.client.factory.CoreApiFactory;
import com.lanvaza.model.CrossNotify;
import com.lanvaza.model.MeData;
import com.lanvaza.model.Task;
import com.lanvaza.model.User;
import com.lanvaza.model.request.PushDevice;
import com.lanvaza.model.request.SetRecvModilePushRequest;
import com.lanvaza.model.request.UnPushData;
import com.lanvaza.model.request.UserData;
import com.lanvaza.model.response.AnniversaryReviewRes;
import com.lanvaza.model.response.DevicePushStateResponse;
import com.lanvaza.model.response.MeCount;
import com.lanvaza.model.response.WebOnlineResponse;
import com.lanvaza.repo.UserRepo;
import com.lanvaza.repoimpl.deserializer.MeDataDeserializer;

import java.util.List;

import rx.Observable;
import rx.schedulers.Schedulers;

public class UserRepoNetworkImpl implements UserRepo {

    /**
     * Every request method follows the same pattern: fetch an API, call one endpoint, then
     * subscribeOn(Schedulers.io()) so that the work done on subscription runs on RxJava's io
     * scheduler and not on the subscriber's thread.
     */
    @Override
    public Observable<User> loadUser() {
        return getLanvazaApi()
                .loadUser()
                .subscribeOn(Schedulers.io());
    }

    @Override
    public Observable<User> updateUserInfo(UserData userData) {
        return getLanvazaApi()
                .updateUserInfo(userData)
                .subscribeOn(Schedulers.io());
    }

    @Override
    public Observable<WebOnlineResponse> webOnline() {
        return getLanvazaApi()
                .webOnline()
                .subscribeOn(Schedulers.io());
    }

    @Override
    public Observable<List<DevicePushStateResponse>> getDevicePushState() {
        return getLanvazaApi()
                .getDevicePushState()
                .subscribeOn(Schedulers.io());
    }

    /**
     * The flag travels as the body of a SetRecvModilePushRequest, sent through the
     * isRecvMobilePush endpoint.
     */
    @Override
    public Observable<Void> setMobileReceivePush(boolean isReceive) {
        return getLanvazaApi()
                .isRecvMobilePush(new SetRecvModilePushRequest(isReceive))
                .subscribeOn(Schedulers.io());
    }

    @Override
    public Observable<User.Badge> getBadge() {
        return getLanvazaApi()
                .getUserBadge()
                .subscribeOn(Schedulers.io());
    }

    @Override
    public Observable<CrossNotify> getCrossNotify() {
        return getLanvazaApi().getCrossNotify()
                .subscribeOn(Schedulers.io());
    }

    @Override
    public Observable<CrossNotify> deleteCrossNotify() {
        return getLanvazaApi().deleteCrossNotify()
                .subscribeOn(Schedulers.io());
    }

    /**
     * Registration sends deviceId and os together in a PushDevice body, while pushUnregister
     * identifies the device only by the token wrapped in UnPushData.
     */
    @Override
    public Observable<Void> pushRegister(String deviceId, String os) {
        return getLanvazaApi()
                .pushRegister(new PushDevice(deviceId, os))
                .subscribeOn(Schedulers.io());
    }

    @Override
    public Observable<Void> pushUnregister(String token) {
        return getLanvazaApi()
                .pushUnRegister(new UnPushData(token))
                .subscribeOn(Schedulers.io());
    }

    /**
     * Goes through the API built with MeDataDeserializer, so each MeData in the response list is
     * parsed by that deserializer; dueDate is passed to the endpoint as given.
     */
    @Override
    public Observable<List<MeData>> getRecents(String dueDate, String userId) {
        return getApiWithCustomAdapter().getMyRecents(dueDate).subscribeOn(Schedulers.io());
    }

    @Override
    public Observable<MeCount> getTodayCounts() {
        return getApiWithCustomAdapter().getMyTodayCounts().subscribeOn(Schedulers.io());
    }

    @Override
    public Observable<User> getUserInfo(String userId) {
        return getLanvazaApi().getUserInfo(userId).subscribeOn(Schedulers.io());
    }

    /**
     * If the factory yields no GiftApi, an empty Observable is returned: it completes at once with
     * no item and no io scheduling. The factory is called twice here, once for the null check and
     * once for the request.
     */
    @Override
    public Observable<AnniversaryReviewRes> getAnniversaryReviewInfo() {
        return getGiftApi() == null ? Observable.<AnniversaryReviewRes>empty() : getGiftApi().get2016ReviewInfo().subscribeOn(Schedulers.io());
    }

    /**
     * Always throws UnsupportedOperationException, like the other cache and delete methods below,
     * so callers must not route storage calls to this repo.
     */
    @Override
    public void cache(User user) {
        throw new UnsupportedOperationException("Network repo is not in charge of such thing.");
    }

    @Override
    public void cacheTasks(List<Task> tasks) {
        throw new UnsupportedOperationException("Network repo is not in charge of such thing.");
    }

    @Override
    public void deleteMyTasks(String userId) {
        throw new UnsupportedOperationException("Network repo is not in charge of such thing.");
    }

    @Override
    public void cacheAnniversaryReviewInfo(AnniversaryReviewRes anniversaryReviewRes) {
        throw new UnsupportedOperationException("Network repo is not in charge of such thing.");
    }

    /**
     * Built fresh from the factory on every call instead of being held in a field, which keeps the
     * class stateless.
     */
    private TbApi getLanvazaApi() {
        return CoreApiFactory.getDefault().buildTbApi();
    }

    private TbApi getApiWithCustomAdapter() {
        // Registers MeDataDeserializer for MeData.class on this API instance only;
        // getLanvazaApi() has no such registration.
        return CoreApiFactory.getDefault().buildTbApi(MeData.class, new MeDataDeserializer());
    }

    private GiftApi getGiftApi() {
        return  CoreApiFactory.getDefault().buildGiftApi();
    }
}
