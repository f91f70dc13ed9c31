/*
 * Describes the signed-in or any user, with profile fields, an onboarding flag, two token strings
 * and unread counts, and carries them across a Parcel. The constructor reads in exactly the order
 * writeToParcel writes. The boolean travels as a 1 or 0 byte. The created date goes through Plan's
 * -1-for-null helper. badges travels as a serialized Badge. The tokens, badges, created date and
 * both name keys have getters only.
 */
package com.lanvaza.plant.model;

import android.os.Parcel;
import android.os.Parcelable;

import java.io.Serializable;
import java.util.Date;

/**
 * A user as the plant API returns it. snapperToken and strikerAuth come only with users/me.
 */
public class PlantUser implements Parcelable {
    private String _id;
    private String name;
    private String avatarUrl;
    private String email;
    private String phone;
    private Date created;
    private String pinyin;
    private String py;
    private boolean isOnBoarded;
    /**
     * No setter, so it changes only through the Parcel constructor or external filling.
     */
    private String snapperToken;
    private String strikerAuth;
    private Badge badges;

    public PlantUser() {
    }

    /**
     * Must match writeToParcel field for field. An extra read or a missing read misaligns every
     * later field.
     */
    protected PlantUser(Parcel in) {
        _id = in.readString();
        name = in.readString();
        avatarUrl = in.readString();
        email = in.readString();
        phone = in.readString();
        // A null created date returns as null through the -1 sentinel.
        created = Plan.readDate(in);
        pinyin = in.readString();
        py = in.readString();
        // Any nonzero byte reads as true.
        isOnBoarded = in.readByte() != 0;
        snapperToken = in.readString();
        strikerAuth = in.readString();
        // A null Badge reads back as null, and the cast then passes.
        badges = (Badge) in.readSerializable();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(_id);
        dest.writeString(name);
        dest.writeString(avatarUrl);
        dest.writeString(email);
        dest.writeString(phone);
        Plan.writeDate(dest, created);
        dest.writeString(pinyin);
        dest.writeString(py);
        dest.writeByte((byte) (isOnBoarded ? 1 : 0));
        dest.writeString(snapperToken);
        dest.writeString(strikerAuth);
        // Badge holds only ints, so its Java serialization carries no further objects.
        dest.writeSerializable(badges);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<PlantUser> CREATOR = new Creator<PlantUser>() {
        @Override
        public PlantUser createFromParcel(Parcel in) {
            return new PlantUser(in);
        }

        @Override
        public PlantUser[] newArray(int size) {
            return new PlantUser[size];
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

    public String getAvatarUrl() {
        return avatarUrl;
    }

    public void setAvatarUrl(String avatarUrl) {
        this.avatarUrl = avatarUrl;
    }

    public String getEmail() {
        return email;
    }

    public void setEmail(String email) {
        this.email = email;
    }

    public String getPhone() {
        return phone;
    }

    public void setPhone(String phone) {
        this.phone = phone;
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

    public boolean isOnBoarded() {
        return isOnBoarded;
    }

    public String getSnapperToken() {
        return snapperToken;
    }

    public String getStrikerAuth() {
        return strikerAuth;
    }

    public Badge getBadges() {
        // May be null if the Parcel carried none.
        return badges;
    }

    /**
     * Unread counts for the three home tabs.
     */
    public static class Badge implements Serializable {
        private int unReadPlanGroupCount;
        private int unReadMessageCount;
        private int unReadContactsCount;

        public int getUnReadPlanGroupCount() {
            return unReadPlanGroupCount;
        }

        public int getUnReadMessageCount() {
            return unReadMessageCount;
        }

        public int getUnReadContactsCount() {
            return unReadContactsCount;
        }
    }
}
