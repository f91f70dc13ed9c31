/*
 * Power-up store that adds one read returning the full list.
 */
package com.lanvaza.db;

import com.lanvaza.model.PowerUp;

import java.util.List;

public interface PowerUpDb extends BaseDb<PowerUp> {
    List<PowerUp> getPowerUps();
}
