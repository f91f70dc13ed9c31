/*
 * A Plan subtype that also holds a private list of further Plan objects.
 */
package com.lanvaza.plant.model.pojo;

import com.lanvaza.plant.model.Plan;

import java.util.List;

public class MeNextPlan extends Plan {
    private List<Plan> plans;
}
