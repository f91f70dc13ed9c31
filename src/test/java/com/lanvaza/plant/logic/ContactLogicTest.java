package com.lanvaza.plant.logic;

import com.lanvaza.plant.model.Contact;
import com.lanvaza.plant.model.ContactInviteCode;
import com.lanvaza.plant.model.Message;
import com.lanvaza.plant.model.reponse.RegisterStateResponse;
import com.lanvaza.plant.server.BackendStandInRule;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
public class ContactLogicTest {
    @Rule
    public final BackendStandInRule backend = new BackendStandInRule();

    @Test
    public void anAcceptedInvitationMakesBothContacts() {
        String bob = backend.signIn("bob@example.com");
        String ann = backend.signIn("ann@example.com");
        ContactLogic contacts = new ContactLogic();
        RegisterStateResponse state = contacts.getRegisterStateByEmail("bob@example.com").toBlocking().single();
        assertTrue(state.isRegistered());
        assertFalse(state.isInContacts());
        contacts.addContact(state.getUser().get_id()).toBlocking().single();

        backend.signIn("bob@example.com");
        contacts = new ContactLogic();
        Message invitation = contacts.getUnReadContactInvitations().toBlocking().single().get(0);
        assertEquals(ann, invitation.getCreator().get_id());
        Contact.RelationInfo relation = contacts.getContactsInfo(ann).toBlocking().single().getRelationInfo();
        assertEquals(1, relation.getRelation());
        assertEquals(invitation.get_id(), relation.get_msgId());
        contacts.acceptContactInvitation(invitation.get_id()).toBlocking().subscribe();

        assertEquals(2, contacts.getContactsInfo(ann).toBlocking().single().getRelationInfo().getRelation());
        backend.signIn("ann@example.com");
        List<Contact> annsContacts = new ContactLogic().getContactList().toBlocking().single();
        assertEquals(1, annsContacts.size());
        assertEquals(bob, annsContacts.get(0).get_id());
    }

    @Test
    public void anInviteCodeFromALinkMakesContacts() {
        String ann = backend.signIn("ann@example.com");
        ContactInviteCode code = new ContactLogic().generateContactInviteCode().toBlocking().single();

        backend.signIn("bob@example.com");
        ContactLogic contacts = new ContactLogic();
        assertEquals(ann, contacts.acceptInvitationByCode(code.getInviteCode(), code.getSign()).toBlocking().single().get_id());

        assertEquals(ann, contacts.getContactList().toBlocking().single().get(0).get_id());
    }
}
