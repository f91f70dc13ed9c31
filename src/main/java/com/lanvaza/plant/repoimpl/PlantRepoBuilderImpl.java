/*
 * Hands out the concrete repository for each repo interface. Every call constructs a new instance,
 * so two repos obtained from this builder never share one object, and nothing is cached between
 * calls.
 */
package com.lanvaza.plant.repoimpl;

import com.lanvaza.plant.repo.ContactRepo;
import com.lanvaza.plant.repo.PlanGroupRepo;
import com.lanvaza.plant.repo.PlanRepo;
import com.lanvaza.plant.repo.PlantPreferenceRepo;
import com.lanvaza.plant.repo.PlantRepoBuilder;
import com.lanvaza.plant.repo.PlantUserRepo;

public class PlantRepoBuilderImpl implements PlantRepoBuilder {
    @Override
    public PlanGroupRepo createPlanGroupRepo() {
        return new PlanGroupRepoImpl();
    }

    @Override
    public PlanRepo createPlanRepo() {
        return new PlanRepoImpl();
    }

    @Override
    public PlantUserRepo createUserRepo() {
        return new PlantUserRepoIml();
    }

    @Override
    public ContactRepo createContactRepo() {
        return new ContactRepoImpl();
    }

    @Override
    public PlantPreferenceRepo createPlantPreferenceRepo() {
        return new PlantPreferenceRepoImpl();
    }
}
