/*
 * Implements PlantUserRepo over PlantApi. User lookups and push registration use one api built in
 * the constructor, while the four profile updates (name, email, phone, avatar) go through a
 * null-serializing api fetched anew per call. Every returned Observable is subscribed on RxJava's
 * io scheduler, so the request runs off the caller's thread and does nothing until subscribed.
 */
package com.lanvaza.plant.repoimpl;

import com.lanvaza.model.request.PushDevice;
import com.lanvaza.plant.client.api.PlantApi;
import com.lanvaza.plant.client.factory.PlantApiFactory;
import com.lanvaza.plant.model.PlantUser;
import com.lanvaza.plant.model.request.UpdateUserAvatarReq;
import com.lanvaza.plant.model.request.UpdateUserEmailReq;
import com.lanvaza.plant.model.request.UpdateUserNameReq;
import com.lanvaza.plant.model.request.UpdateUserPhoneReq;
import com.lanvaza.plant.repo.PlantUserRepo;

import java.util.List;

import rx.Observable;
import rx.schedulers.Schedulers;

public class PlantUserRepoIml implements PlantUserRepo {
    private PlantApi plantApi;

    public PlantUserRepoIml() {
        plantApi = PlantApiFactory.getDefault().buildPlantApi();
    }

    @Override
    public Observable<List<PlantUser>> getUserInfoById(List<String> userIds) {
        // The whole id list goes to the api in one call, and the result is a single list of users
        // rather than one Observable per id.
        return plantApi.getUserInfo(userIds)
                       .subscribeOn(Schedulers.io());
    }

    @Override
    public Observable<PlantUser> getUserMe() {
        return plantApi.getUserMe()
                       .subscribeOn(Schedulers.io());
    }

    @Override
    public Observable<Void> pushRegister(String token, String type) {
        // Registration sends token and type together as a PushDevice body, while unregistering
        // below needs only the token.
        return plantApi.pushRegister(new PushDevice(token, type))
                       .subscribeOn(Schedulers.io());
    }

    @Override
    public Observable<Void> pushUnregister(String token) {
        return plantApi.pushUnRegister(token)
                       .subscribeOn(Schedulers.io());
    }

    @Override
    public Observable<PlantUser> updateUserName(UpdateUserNameReq req) {
        return getApiWithSerializeNulls().updateUserName(req)
                                         .subscribeOn(Schedulers.io());
    }

    @Override
    public Observable<PlantUser> updateUserEmail(UpdateUserEmailReq req) {
        return getApiWithSerializeNulls().updateUserEmail(req)
                                         .subscribeOn(Schedulers.io());
    }

    @Override
    public Observable<PlantUser> updateUserPhone(UpdateUserPhoneReq req) {
        return getApiWithSerializeNulls().updateUserPhone(req)
                                         .subscribeOn(Schedulers.io());
    }

    @Override
    public Observable<PlantUser> updateUserAvatar(UpdateUserAvatarReq req) {
        return getApiWithSerializeNulls().updateUserAvatar(req)
                                         .subscribeOn(Schedulers.io());
    }

    /**
     * Called once per update, so each update asks the factory for the null-serializing api rather
     * than reusing the plantApi field.
     */
    private PlantApi getApiWithSerializeNulls() {
        return PlantApiFactory.getDefault()
                              .buildPlantApiWithSerializedNulls();
    }
}
