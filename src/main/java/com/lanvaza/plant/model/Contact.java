/*
 * Carries another user's profile, their relation to the current user and the items the two share,
 * so a Contact can be passed between Android components through a Parcel. The Parcel constructor
 * must read fields in exactly the order writeToParcel writes them. Strings go as strings. The
 * created date goes through Plan's helpers as a long, with -1 marking null. The two nested objects
 * travel as Java-serialized blobs. RelationInfo, CoItems, CoPlans and PersonalPlans expose getters
 * only, so their values are filled from outside this code.
 */
package com.lanvaza.plant.model;

import android.os.Parcel;
import android.os.Parcelable;

import java.io.Serializable;
import java.util.Date;

/**
 * Another user as seen by the current one. relationInfo.relation is 0 for no relation, 1 for an
 * invitation to accept (its message id in _msgId) and 2 for a contact.
 */
public class Contact implements Parcelable {
    private String _id;
    private String name;
    private String phone;
    /**
     * Has a getter but no setter, so only the Parcel constructor or external filling sets it.
     */
    private String phoneForLogin;
    private String avatarUrl;
    private String email;
    private Date created;
    private String pinyin;
    private String py;
    private RelationInfo relationInfo;
    private CoItems coItems;

    public Contact() {
    }

    /**
     * Each read must match writeToParcel position for position. A field added to one side and not
     * the other shifts every later read.
     */
    protected Contact(Parcel in) {
        _id = in.readString();
        name = in.readString();
        phone = in.readString();
        phoneForLogin = in.readString();
        avatarUrl = in.readString();
        email = in.readString();
        // A null created date comes back as null through the -1 sentinel.
        created = Plan.readDate(in);
        pinyin = in.readString();
        py = in.readString();
        // A null written by writeSerializable reads back as null, so the cast then yields null.
        relationInfo = (RelationInfo) in.readSerializable();
        coItems = (CoItems) in.readSerializable();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(_id);
        dest.writeString(name);
        dest.writeString(phone);
        dest.writeString(phoneForLogin);
        dest.writeString(avatarUrl);
        dest.writeString(email);
        Plan.writeDate(dest, created);
        dest.writeString(pinyin);
        dest.writeString(py);
        // Uses Java serialization, so every class reachable from these fields must stay
        // Serializable, or Parcel throws a RuntimeException at write time.
        dest.writeSerializable(relationInfo);
        dest.writeSerializable(coItems);
    }

    @Override
    public int describeContents() {
        // Nothing here is a file descriptor, so no special contents are reported.
        return 0;
    }

    /**
     * Parcel uses this to rebuild a Contact through the protected constructor and to size arrays.
     */
    public static final Creator<Contact> CREATOR = new Creator<Contact>() {
        @Override
        public Contact createFromParcel(Parcel in) {
            return new Contact(in);
        }

        @Override
        public Contact[] newArray(int size) {
            return new Contact[size];
        }
    };

    public String get_id() {
        return _id;
    }

    public void set_id(String _id) {
        this._id = _id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getPhone() {
        return phone;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public String getPhoneForLogin() {
        return phoneForLogin;
    }

    public String getAvatarUrl() {
        return avatarUrl;
    }

    public void setAvatarUrl(String avatarUrl) {
        this.avatarUrl = avatarUrl;
    }

    public String getEmail() {
        return email;
    }

    public Date getCreated() {
        return created;
    }

    public String getPinyin() {
        return pinyin;
    }

    public String getPy() {
        return py;
    }

    public RelationInfo getRelationInfo() {
        return relationInfo;
    }

    public CoItems getCoItems() {
        return coItems;
    }

    public static class RelationInfo implements Serializable {
        private int relation;
        private String _msgId;

        public int getRelation() {
            return relation;
        }

        public String get_msgId() {
            return _msgId;
        }
    }

    /**
     * What the current user shares with this contact.
     */
    public static class CoItems implements Serializable {
        /**
         * A plain count, not a list, so it also serializes into the blob.
         */
        private int plangroups;
        private CoPlans plans;
        private PersonalPlans personalPlans;

        public int getPlangroups() {
            return plangroups;
        }

        public CoPlans getPlans() {
            return plans;
        }

        public PersonalPlans getPersonalPlans() {
            return personalPlans;
        }
    }

    /**
     * For example, total 5 and finished 2 leaves 3 shared plans still open.
     */
    public static class CoPlans implements Serializable {
        private int total;
        private int finished;

        public int getTotal() {
            return total;
        }

        public int getFinished() {
            return finished;
        }
    }

    public static class PersonalPlans implements Serializable {
        private int total;
        private int finished;

        public int getTotal() {
            return total;
        }

        public int getFinished() {
            return finished;
        }
    }
}
