package com.lanvaza.plant.logic;

import com.lanvaza.plant.model.PlantPreference;
import com.lanvaza.plant.model.request.UpdatePlantPreferenceReq;
import com.lanvaza.plant.server.BackendStandInRule;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
public class PlantPreferenceLogicTest {
    @Rule
    public final BackendStandInRule backend = new BackendStandInRule();

    @Before
    public void setUp() {
        backend.signIn("ann@example.com");
    }

    @Test
    public void aSwitchedOffNotificationStaysOff() {
        PlantPreferenceLogic preferences = new PlantPreferenceLogic();
        PlantPreference.PlantNotification notification =
                preferences.getPlantPreference().toBlocking().single().getPlantNotification();
        notification.setInviteToContacts(false);

        preferences.updatePlantPreference(new UpdatePlantPreferenceReq(notification)).toBlocking().single();

        notification = new PlantPreferenceLogic().getPlantPreference().toBlocking().single().getPlantNotification();
        assertFalse(notification.isInviteToContacts());
        assertTrue(notification.isInviteToPlanGroup());
    }
}
