/*
 * Value object carrying an int unReadContractsCount, which is assigned only in the constructor and
 * has no setter.
 */
package com.lanvaza.plant.common.event;

public class UnReadContractsCountEvent {
    private int unReadContractsCount;

    public UnReadContractsCountEvent(int unReadContractsCount) {
        this.unReadContractsCount = unReadContractsCount;
    }

    public int getUnReadContractsCount() {
        return unReadContractsCount;
    }
}
