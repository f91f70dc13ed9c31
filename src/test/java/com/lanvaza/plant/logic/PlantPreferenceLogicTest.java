package com.lanvaza.plant.logic;

import com.lanvaza.account.logic.AccountLogic;
import com.lanvaza.plant.model.PlantPreference;
import com.lanvaza.plant.model.request.UpdatePlantPreferenceReq;
import com.lanvaza.plant.server.BackendStandIn;
import com.lanvaza.utils.SharedPrefProvider;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
public class PlantPreferenceLogicTest {
    private final BackendStandIn server = new BackendStandIn();

    @Before
    public void setUp() throws Exception {
        server.start(0);
        server.pointAppAt(SharedPrefProvider.getAppSharedPref());
        server.addAccount("ann@example.com", "secret", false);
        new AccountLogic().loginWithEmail("ann@example.com", "secret").toBlocking().single();
    }

    @After
    public void tearDown() throws Exception {
        server.shutdown();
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
