/*
 * Gives static access to the repositories. setBuilder stores one PlantRepoBuilder and each create
 * method forwards to it, so whether callers get fresh or shared instances depends on that builder.
 */
package com.lanvaza.plant.repo;

public class PlantRepoFactory {

    /**
     * Stays null until setBuilder runs, so any create call made before that throws
     * NullPointerException.
     */
    private static PlantRepoBuilder mBuilder;

    public static void setBuilder(PlantRepoBuilder builder) {
        mBuilder = builder;
    }

    public static PlanGroupRepo createPlanGroupRepo() {
        return mBuilder.createPlanGroupRepo();
    }

    public static PlanRepo createPlanRepo() {
        return mBuilder.createPlanRepo();
    }

    public static PlantUserRepo createUserRepo() {
        return mBuilder.createUserRepo();
    }

    public static ContactRepo createContactRepo() {
        return mBuilder.createContactRepo();
    }

    public static PlantPreferenceRepo createPlantPreferenceRepo() {
        return mBuilder.createPlantPreferenceRepo();
    }
}
