/*
 * Maps socket message text to an event kind by its leading prefix, falling back to NONE.
 */
package com.lanvaza.plant.snapper.event;

public enum PlantSocketEvent {
  NEW_PLAN(":new:plans/"),
  CHANGE_PLAN(":change:plans/"),
  REMOVE_PLAN(":remove:plans/"),
  CHANGE_PLAN_GROUP(":change:plangroups/"),
  REMOVE_PLAN_GROUP(":remove:plangroups/"),

  NEW_MESSAGE(":new:messages/"),
  CHANGE_MESSAGE(":change:messages/"),
  REMOVE_MESSAGE(":remove:messages/"),
  NEW_CONTACTS(":new:contacts/"),
  REMOVE_CONTACTS(":remove:contacts/"),
  NONE("default");

  public String value;

  PlantSocketEvent(String value) {
    this.value = value;
  }

  /**
   * Checks constants in declaration order and returns the first whose value starts the text, so
   * ":remove:plans/42" gives REMOVE_PLAN; null or unmatched text gives NONE.
   */
  public static PlantSocketEvent match(String text) {
    if (text != null) {
      for (PlantSocketEvent v : values()) {
        if (text.startsWith(v.value)) {
          return v;
        }
      }
    }
    return NONE;
  }
}
