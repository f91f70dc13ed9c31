/*
 * Maps an UpdatePlanParticipantRes to a stream of the participants' user records. It first stores
 * the returned participants on the outer view model's plan, then asks the user logic for their
 * details.
 */
package com.lanvaza.plant.viewmodel;

import com.lanvaza.plant.model.PlantUser;
import com.lanvaza.plant.model.reponse.UpdatePlanParticipantRes;

import java.util.ArrayList;
import java.util.List;

import rx.Observable;
import rx.functions.Func1;

class PlanDetailViewModel$1 implements Func1<UpdatePlanParticipantRes, Observable<List<PlantUser>>> {

  final PlanDetailViewModel this$0;

  PlanDetailViewModel$1(PlanDetailViewModel viewModel) {
    this.this$0 = viewModel;
  }

  @Override
  public Observable<List<PlantUser>> call(UpdatePlanParticipantRes updatePlanParticipantRes) {
    // The plan is updated first so that getUserInfo reads the new participant list.
    this.this$0.mPlan.setParticipants(updatePlanParticipantRes.getParticipants());
    // A failed lookup emits an empty list instead of an error, so the outer chain continues.
    return this.this$0.mUserLogic.getUserInfo(this.this$0.mPlan.getParticipants())
        .onErrorReturn(throwable -> new ArrayList<PlantUser>());
  }
}
