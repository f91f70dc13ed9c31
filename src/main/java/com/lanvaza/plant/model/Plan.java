/*
 * Holds one plan's fields and moves them across a Parcel in a fixed order that the constructor
 * must mirror exactly. The boolean travels as a byte, and each of the four dates travels as a long
 * through readDate and writeDate, with -1 standing for null. The participant list travels as a
 * string list. The static date helpers are package-private and are also used by Contact, PlanGroup
 * and PlantUser for their created dates. Getters and setters expose the fields, though the creator
 * id and the created, updated and accomplished dates have getters only.
 */
package com.lanvaza.plant.model;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.Date;
import java.util.List;

/**
 * A to-do item of a plan group.
 */
public class Plan implements Parcelable {
    private String _id;
    private String title;
    private boolean isDone;
    private Date dueDate;
    private Date remind;
    private String note;
    private List<String> participants;
    private String _planGroupId;
    private String _creatorId;
    private Date created;
    private Date updated;
    private Date accomplished;
    /**
     * A float with a getter and setter. It is written last and read last.
     */
    private float pos;

    public Plan() {
    }

    /**
     * Reads in exactly the order writeToParcel writes. Swapping any two reads corrupts every field
     * after them.
     */
    protected Plan(Parcel in) {
        _id = in.readString();
        title = in.readString();
        // Any nonzero byte reads as true, and writeToParcel only ever writes 1 or 0.
        isDone = in.readByte() != 0;
        dueDate = readDate(in);
        remind = readDate(in);
        note = in.readString();
        // A null list written by writeStringList comes back as null, not as an empty list.
        participants = in.createStringArrayList();
        _planGroupId = in.readString();
        _creatorId = in.readString();
        created = readDate(in);
        updated = readDate(in);
        accomplished = readDate(in);
        pos = in.readFloat();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(_id);
        dest.writeString(title);
        dest.writeByte((byte) (isDone ? 1 : 0));
        writeDate(dest, dueDate);
        writeDate(dest, remind);
        dest.writeString(note);
        dest.writeStringList(participants);
        dest.writeString(_planGroupId);
        dest.writeString(_creatorId);
        writeDate(dest, created);
        writeDate(dest, updated);
        writeDate(dest, accomplished);
        dest.writeFloat(pos);
    }

    /**
     * Example: a date of 1500000000000 ms is written as that long and read back as new
     * Date(1500000000000L). A written -1 yields null.
     */
    static Date readDate(Parcel in) {
        long time = in.readLong();
        return time == -1 ? null : new Date(time);
    }

    static void writeDate(Parcel dest, Date date) {
        // Stores only the millisecond count, so any Date subclass comes back as a plain Date.
        dest.writeLong(date == null ? -1 : date.getTime());
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Parcel calls this to rebuild a Plan through the protected constructor.
     */
    public static final Creator<Plan> CREATOR = new Creator<Plan>() {
        @Override
        public Plan createFromParcel(Parcel in) {
            return new Plan(in);
        }

        @Override
        public Plan[] newArray(int size) {
            return new Plan[size];
        }
    };

    public String get_id() {
        return _id;
    }

    public void set_id(String _id) {
        this._id = _id;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public boolean isDone() {
        return isDone;
    }

    public void setDone(boolean done) {
        isDone = done;
    }

    public Date getDueDate() {
        return dueDate;
    }

    public void setDueDate(Date dueDate) {
        this.dueDate = dueDate;
    }

    public Date getRemind() {
        return remind;
    }

    public void setRemind(Date remind) {
        this.remind = remind;
    }

    public String getNote() {
        return note;
    }

    public void setNote(String note) {
        this.note = note;
    }

    public List<String> getParticipants() {
        return participants;
    }

    public void setParticipants(List<String> participants) {
        this.participants = participants;
    }

    public String get_planGroupId() {
        return _planGroupId;
    }

    public void set_planGroupId(String _planGroupId) {
        this._planGroupId = _planGroupId;
    }

    public String get_creatorId() {
        return _creatorId;
    }

    public Date getCreated() {
        return created;
    }

    public Date getUpdated() {
        return updated;
    }

    public Date getAccomplished() {
        return accomplished;
    }

    public float getPos() {
        return pos;
    }

    public void setPos(float pos) {
        this.pos = pos;
    }
}
