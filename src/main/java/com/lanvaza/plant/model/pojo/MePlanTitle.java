/*
 * A Plan subtype adding no fields, told apart from other plans only by its type.
 */
package com.lanvaza.plant.model.pojo;

import com.lanvaza.plant.model.Plan;

public class MePlanTitle extends Plan {
}
