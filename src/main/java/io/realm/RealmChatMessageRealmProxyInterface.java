/*
 * Declares Realm get/set accessor pairs for a chat message: string fields, a creation Date, and
 * links to other Realm objects. Share, voice and creator each hold a single linked object.
 * Attachments is a RealmList, so one message can hold many attachments.
 */
package io.realm;

import com.lanvaza.realm.objects.RealmChatAttachment;
import com.lanvaza.realm.objects.RealmShare;
import com.lanvaza.realm.objects.RealmSimpleUser;
import com.lanvaza.realm.objects.RealmVoice;

import java.util.Date;

public interface RealmChatMessageRealmProxyInterface {
    public String realmGet$creatorName();
    public void realmSet$creatorName(String value);
    /**
     * The underscore-prefixed fields _boundToObjectId, _id and _creatorId are plain id strings.
     * The creator is therefore reachable both as the _creatorId string and as the linked
     * RealmSimpleUser object.
     */
    public String realmGet$_boundToObjectId();
    public void realmSet$_boundToObjectId(String value);
    public String realmGet$boundToObjectType();
    public void realmSet$boundToObjectType(String value);
    public String realmGet$action();
    public void realmSet$action(String value);
    public RealmList<RealmChatAttachment> realmGet$attachments();
    public void realmSet$attachments(RealmList<RealmChatAttachment> value);
    public RealmShare realmGet$share();
    public void realmSet$share(RealmShare value);
    public String realmGet$comment();
    public void realmSet$comment(String value);
    public String realmGet$title();
    public void realmSet$title(String value);
    public RealmVoice realmGet$voice();
    public void realmSet$voice(RealmVoice value);
    public String realmGet$_id();
    public void realmSet$_id(String value);
    public String realmGet$_creatorId();
    public void realmSet$_creatorId(String value);
    public RealmSimpleUser realmGet$creator();
    public void realmSet$creator(RealmSimpleUser value);
    /**
     * created is a java.util.Date here, not the long timestamps used by the collection and event
     * interfaces.
     */
    public Date realmGet$created();
    public void realmSet$created(Date value);
}
