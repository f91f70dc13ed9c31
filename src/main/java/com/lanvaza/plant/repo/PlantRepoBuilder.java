/*
 * Creates each repository type for PlantRepoFactory, which forwards every create call to the
 * builder it holds.
 */
package com.lanvaza.plant.repo;

public interface PlantRepoBuilder {
    PlanGroupRepo createPlanGroupRepo();

    PlanRepo createPlanRepo();

    PlantUserRepo createUserRepo();

    ContactRepo createContactRepo();

    PlantPreferenceRepo createPlantPreferenceRepo();
}
