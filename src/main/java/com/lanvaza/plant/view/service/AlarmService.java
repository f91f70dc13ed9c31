package com.lanvaza.plant.view.service;

import android.app.Service;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.IBinder;

import com.lanvaza.plant.agent.PlantAccountAgent;
import com.lanvaza.plant.agent.PlantNotificationAgent;
import com.lanvaza.plant.logic.PlanLogic;
import com.lanvaza.plant.model.Plan;
import com.lanvaza.plant.push.mipush.PlantNotificationHolder;
import com.lanvaza.plant.utils.DateFormatUtil;
import com.lanvaza.rx.EmptyObserver;
import com.lanvaza.utils.SharedPrefProvider;

import java.util.Date;
import java.util.List;

/**
 * Started by the repeating alarm: shows a notification for each of my unfinished plans whose
 * reminder time has come since the last run.
 */
public class AlarmService extends Service {
    private static final String LAST_CHECK = "alarm_last_check";

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        if (!PlantAccountAgent.getInstance().isLogin()) {
            stopSelf(startId);
            return START_NOT_STICKY;
        }
        SharedPreferences pref = SharedPrefProvider.getUserSharedPref();
        long now = System.currentTimeMillis();
        long lastCheck = pref.getLong(LAST_CHECK, now);
        new PlanLogic().getMyPlansByDueDate()
                .doOnNext(plans -> {
                    remind(plans, lastCheck, now);
                    pref.edit().putLong(LAST_CHECK, now).apply();
                })
                .doOnTerminate(() -> stopSelf(startId))
                .subscribe(new EmptyObserver<List<Plan>>());
        return START_NOT_STICKY;
    }

    private void remind(List<Plan> plans, long from, long to) {
        for (Plan plan : plans) {
            Date remind = plan.getRemind();
            if (!plan.isDone() && remind != null && remind.getTime() > from && remind.getTime() <= to) {
                PlantNotificationAgent.getInstance().handleIncomingMessage(this, plan.getTitle(),
                        DateFormatUtil.suitableDataToString(remind, this, true), plan.get_id(),
                        PlantNotificationHolder.TYPE_PLAN);
            }
        }
    }

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }
}
