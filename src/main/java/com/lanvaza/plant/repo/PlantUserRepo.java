/*
 * Declares user profile operations, each returning an RxJava 1 Observable. It covers fetching the
 * user via getUserMe, updating name, avatar, phone or email through dedicated request types,
 * looking users up by a list of ids, and registering or unregistering a device for push.
 */
package com.lanvaza.plant.repo;

import com.lanvaza.plant.model.PlantUser;
import com.lanvaza.plant.model.request.UpdateUserAvatarReq;
import com.lanvaza.plant.model.request.UpdateUserEmailReq;
import com.lanvaza.plant.model.request.UpdateUserNameReq;
import com.lanvaza.plant.model.request.UpdateUserPhoneReq;

import java.util.List;

import rx.Observable;

public interface PlantUserRepo {

    Observable<PlantUser> getUserMe();

    Observable<PlantUser> updateUserName(UpdateUserNameReq updateUserNameReq);

    Observable<PlantUser> updateUserAvatar(UpdateUserAvatarReq updateUserAvatarReq);

    Observable<Void> pushRegister(String deviceToken, String deviceType);

    /**
     * Registration takes a token and a type, while unregistering takes only deviceId.
     */
    Observable<Void> pushUnregister(String deviceId);

    Observable<List<PlantUser>> getUserInfoById(List<String> userIds);

    Observable<PlantUser> updateUserPhone(UpdateUserPhoneReq updateUserPhoneReq);

    Observable<PlantUser> updateUserEmail(UpdateUserEmailReq updateUserEmailReq);
}
