/*
 * Mutable request body holding one remind Date, null until setRemind is called.
 */
package com.lanvaza.plant.model.request;

import java.util.Date;

public class UpdatePlanRemindReq {
    private Date remind;

    public Date getRemind() {
        return remind;
    }

    public void setRemind(Date remind) {
        this.remind = remind;
    }
}
