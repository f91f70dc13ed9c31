/*
 * Converts a PowerUp model into a RealmPowerUp for storage and back again. Id, name, order, type,
 * status and write time are copied field by field, and the title's English and Chinese texts go
 * into a nested RealmPowerUpTitle.
 */
package com.lanvaza.realm.mappings;

import com.lanvaza.model.PowerUp;
import com.lanvaza.realm.RealmMapping;
import com.lanvaza.realm.objects.RealmPowerUp;
import com.lanvaza.realm.objects.RealmPowerUpTitle;

import io.realm.RealmObject;

public class PowerUpMapping implements RealmMapping<PowerUp> {

    @Override
    public RealmObject createRealmObject(PowerUp powerUp) {
        RealmPowerUp realmPowerUp = new RealmPowerUp();
        realmPowerUp.set_id(powerUp.get_id());
        realmPowerUp.setName(powerUp.getName());
        realmPowerUp.setOrder(powerUp.getOrder());
        realmPowerUp.setType(powerUp.getType());
        realmPowerUp.setStatus(powerUp.getStatus());
        realmPowerUp.setWriteTime(powerUp.getWriteTime());
        // The title is optional. Without one, the Realm object stores no title, and reading it
        // back leaves the model's title unset as well.
        if (powerUp.getTitle() != null) {
            realmPowerUp.setTitle(new RealmPowerUpTitle(powerUp.getTitle().getEn(), powerUp.getTitle().getZh()));
        }
        return realmPowerUp;
    }

    @Override
    public PowerUp createObjectFromRealm(RealmObject realmObject) {
        PowerUp powerUp = null;
        // Any other RealmObject type, or null, fails the instanceof check, so the method returns
        // null.
        if (realmObject instanceof RealmPowerUp) {
            powerUp = new PowerUp();
            RealmPowerUp realmPowerUp = (RealmPowerUp) realmObject;
            powerUp.set_id(realmPowerUp.get_id());
            powerUp.setName(realmPowerUp.getName());
            powerUp.setOrder(realmPowerUp.getOrder());
            powerUp.setType(realmPowerUp.getType());
            powerUp.setStatus(realmPowerUp.getStatus());
            powerUp.setWriteTime(realmPowerUp.getWriteTime());
            if (realmPowerUp.getTitle() != null) {
                // The title is rebuilt as a new PowerUp.Title, so the model holds no
                // RealmPowerUpTitle instance.
                PowerUp.Title title = new PowerUp.Title();
                title.setZh(realmPowerUp.getTitle().getZh());
                title.setEn(realmPowerUp.getTitle().getEn());
                powerUp.setTitle(title);
            }
        }
        return powerUp;
    }
}
