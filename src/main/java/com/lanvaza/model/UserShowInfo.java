/*
 * Serializable contract for a user's profile view, giving read access to ids, contact details,
 * alternative emails and birthday. Every getter has a matching setter except get_memberId and
 * get_roleId, which are read-only through this interface.
 */
package com.lanvaza.model;

import java.io.Serializable;
import java.util.Date;
import java.util.List;

public interface UserShowInfo extends Serializable {
    String get_id();

    String get_memberId();

    String get_roleId();

    String getName();

    String getAvatarUrl();

    String getTitle();

    String getLocation();

    String getWebsite();

    String getPhone();

    String getEmail();

    List<AlternativeEmail> getEmails();

    Date getBirthday();

    void set_id(String id);

    void setName(String name);

    void setAvatarUrl(String url);

    void setTitle(String title);

    void setLocation(String location);

    void setWebsite(String website);

    void setPhone(String phone);

    void setEmail(String email);

    void setEmails(List<AlternativeEmail> emails);

    void setBirthday(Date birthday);
}
