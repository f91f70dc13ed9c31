package com.lanvaza.plant.logic;

import com.lanvaza.account.logic.AccountLogic;
import com.lanvaza.plant.model.PlantUser;
import com.lanvaza.plant.model.request.UpdateUserNameReq;
import com.lanvaza.plant.server.BackendStandInRule;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.Collections;

import static org.junit.Assert.assertEquals;

@RunWith(RobolectricTestRunner.class)
public class PlantUserLogicTest {
    @Rule
    public final BackendStandInRule backend = new BackendStandInRule();

    @Before
    public void setUp() {
        backend.signIn("ann@example.com");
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
