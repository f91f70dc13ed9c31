package com.lanvaza.plant.logic;

import com.lanvaza.account.logic.AccountLogic;
import com.lanvaza.plant.model.PlantUser;
import com.lanvaza.plant.model.request.UpdateUserNameReq;
import com.lanvaza.plant.server.BackendStandIn;
import com.lanvaza.utils.SharedPrefProvider;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.Collections;

import static org.junit.Assert.assertEquals;

@RunWith(RobolectricTestRunner.class)
public class PlantUserLogicTest {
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
    public void aNewNameIsWhatOthersSeeWithItsPinyin() {
        PlantUserLogic users = new PlantUserLogic();
        String id = users.getUserMe().toBlocking().single().get_id();

        users.updateUserName(new UpdateUserNameReq("安妮")).toBlocking().single();

        PlantUser seen = users.getUserInfo(Collections.singletonList(id)).toBlocking().single().get(0);
        assertEquals("安妮", seen.getName());
        assertEquals("anni", seen.getPinyin());
        assertEquals(id, new AccountLogic().getUserId());
    }
}
