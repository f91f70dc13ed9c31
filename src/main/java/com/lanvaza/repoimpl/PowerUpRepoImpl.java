/*
 * Serves the power-up list from the local store while its first entry is under a day old, and
 * otherwise from the network, whose non-empty results are time-stamped and written back to the
 * local store; power-up state comes only from the network.
 */
package com.lanvaza.repoimpl;

import com.lanvaza.model.PowerUp;
import com.lanvaza.model.response.ApplicationResponse;
import com.lanvaza.repo.PowerUpRepo;
import com.lanvaza.repoimpl.db.PowerUpRepoDbImpl;
import com.lanvaza.repoimpl.network.PowerUpRepoNetworkImpl;

import java.util.Date;
import java.util.List;
import java.util.concurrent.TimeUnit;

import rx.Observable;

public class PowerUpRepoImpl implements PowerUpRepo {

    /**
     * One day, 86,400,000 ms; a stored list counts as fresh only while its age is strictly below
     * this.
     */
    private static final long DEFAULT_POWER_UP_UPDATE_TIME_RANGE = TimeUnit.DAYS.toMillis(1);

    private final PowerUpRepo mNetworkImpl = new PowerUpRepoNetworkImpl();
    private final PowerUpRepo mDbImpl = new PowerUpRepoDbImpl();

    @Override
    public Observable<ApplicationResponse> getPowerUpState(String projectId) {
        return mNetworkImpl.getPowerUpState(projectId);
    }

    @Override
    public Observable<List<PowerUp>> getPowerUps() {

        // Stamping each item before caching gives the freshness check below a write time to read;
        // null or empty lists are neither stamped nor cached.
        final Observable<List<PowerUp>> src = mNetworkImpl.getPowerUps().doOnNext(powerUps -> {
            if (powerUps == null || powerUps.size() == 0) {
                return;
            }
            for (PowerUp powerUp : powerUps) {
                powerUp.setWriteTime(new Date());
            }
            cache(powerUps);
        });

        // the cached list is used only while it is younger than the update time range
        final Observable<List<PowerUp>> cache = mDbImpl.getPowerUps()
                .filter(powerUps -> {
                    if (powerUps == null || powerUps.size() == 0) {
                        return false;
                    }
                    final PowerUp powerUp = powerUps.get(0);
                    if (powerUp == null || powerUp.getWriteTime() == null) {
                        return false;
                    }
                    long lastWriteTime = powerUp.getWriteTime().getTime();
                    long nowTime = System.currentTimeMillis();
                    // Only the first entry's time is checked: a list written 23 hours ago gives
                    // 82,800,000 < 86,400,000, so the stored list is used; one written 25 hours
                    // ago is filtered out.
                    return (nowTime - lastWriteTime) < DEFAULT_POWER_UP_UPDATE_TIME_RANGE;
                });

        // The network is subscribed only if the filtered store emits nothing; first() ends the
        // stream after one list.
        return cache.concatWith(src).first();
    }

    @Override
    public void cache(List<PowerUp> powerUps) {
        mDbImpl.cache(powerUps);
    }
}
