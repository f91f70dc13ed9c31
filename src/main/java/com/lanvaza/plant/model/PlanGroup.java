/*
 * Represents a plan group with its logo, creator, members, the current user's role and an optional
 * plan tally, and carries it across a Parcel. Fields are written and read in one matching order.
 * The logo travels as a nested Parcelable, and the creator travels as a serialized object. The
 * created date goes through Plan's -1-for-null helper. planCount is optional and travels behind a
 * presence byte followed by two ints.
 */
package com.lanvaza.plant.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.lanvaza.account.model.SimpleUser;

import java.util.Date;
import java.util.List;

/**
 * A shared list of plans. role is the current user's role in it: 0 means a guest.
 */
public class PlanGroup implements Parcelable {
    private String _id;
    private String title;
    private PlanGroupLogo logo;
    private SimpleUser creator;
    private String _creatorId;
    private Date created;
    private List<String> participants;
    private int role;
    private PlanCount planCount;

    public PlanGroup() {
    }

    protected PlanGroup(Parcel in) {
        _id = in.readString();
        title = in.readString();
        // The logo class's loader lets Parcel find the CREATOR. A null logo comes back as null.
        logo = in.readParcelable(PlanGroupLogo.class.getClassLoader());
        // writeSerializable accepts only Serializable values, so the creator's type must be
        // Serializable.
        creator = (SimpleUser) in.readSerializable();
        _creatorId = in.readString();
        created = Plan.readDate(in);
        participants = in.createStringArrayList();
        role = in.readInt();
        // The presence byte decides whether two ints follow. If the byte is 0, nothing follows and
        // planCount stays null.
        if (in.readByte() != 0) {
            planCount = new PlanCount();
            planCount.total = in.readInt();
            planCount.finished = in.readInt();
        }
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(_id);
        dest.writeString(title);
        dest.writeParcelable(logo, flags);
        dest.writeSerializable(creator);
        dest.writeString(_creatorId);
        Plan.writeDate(dest, created);
        dest.writeStringList(participants);
        dest.writeInt(role);
        // Example: total 4 and finished 1 write the bytes 1, then 4, then 1. A null planCount
        // writes only the 0 byte.
        dest.writeByte((byte) (planCount != null ? 1 : 0));
        if (planCount != null) {
            dest.writeInt(planCount.total);
            dest.writeInt(planCount.finished);
        }
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<PlanGroup> CREATOR = new Creator<PlanGroup>() {
        @Override
        public PlanGroup createFromParcel(Parcel in) {
            return new PlanGroup(in);
        }

        @Override
        public PlanGroup[] newArray(int size) {
            return new PlanGroup[size];
        }
    };

    public String get_id() {
        return _id;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public PlanGroupLogo getLogo() {
        return logo;
    }

    public void setLogo(PlanGroupLogo logo) {
        this.logo = logo;
    }

    public SimpleUser getCreator() {
        return creator;
    }

    public String get_creatorId() {
        return _creatorId;
    }

    public Date getCreated() {
        return created;
    }

    public List<String> getParticipants() {
        return participants;
    }

    public void setParticipants(List<String> participants) {
        this.participants = participants;
    }

    public int getRole() {
        return role;
    }

    public PlanCount getPlanCount() {
        // May be null when the Parcel carried no tally.
        return planCount;
    }

    /**
     * Not Parcelable or Serializable, which is why the parent class writes its two ints by hand.
     */
    public static class PlanCount {
        private int total;
        private int finished;

        public int getTotal() {
            return total;
        }

        public void setTotal(int total) {
            this.total = total;
        }

        public int getFinished() {
            return finished;
        }

        public void setFinished(int finished) {
            this.finished = finished;
        }
    }
}
