/*
 * Builds a case-insensitive keyword search over RealmProject, in which a project matches if name,
 * barePinyin or py contains the keyword. A blank organization id widens the scope to projects with
 * no _organizationId or with _orgRoleId "-1" or "-2". Otherwise only projects of that organization
 * are searched.
 */
package com.lanvaza.realm.conditions;

import com.lanvaza.realm.objects.RealmProject;
import com.lanvaza.utils.StringUtil;

import io.realm.Case;
import io.realm.Realm;
import io.realm.RealmQuery;

public class ProjectSearchByNameAndSpaceCondition implements Condition<RealmProject> {
    private String keyword;
    private String organizationId;

    /**
     * The parameters take the organization id first and the keyword second, which is the reverse
     * of the field order.
     */
    public ProjectSearchByNameAndSpaceCondition(String organizationId, String keyword) {
        this.keyword = keyword;
        this.organizationId = organizationId;
    }

    @Override
    public RealmQuery<RealmProject> getQuery(Realm realm) {
        RealmQuery<RealmProject> query;
        if (StringUtil.isBlank(organizationId)) {
            // Spaces are removed only for the barePinyin match. For "ab c", barePinyin is searched
            // for "abc" while name and py still use "ab c". A null keyword stays null.
            final String barePinyinKeyword = keyword != null ? keyword.replace(" ", "") : null;
            // The two groups are ANDed, so a project must meet the scope group and at least one
            // text field must contain the keyword.
            query = realm.where(RealmProject.class)
                    .beginGroup()
                        .equalTo("_organizationId", (String) null)
                        .or()
                        .equalTo("_orgRoleId", "-1")
                        .or()
                        .equalTo("_orgRoleId", "-2")
                    .endGroup()
                    .beginGroup()
                        .contains("name", keyword, Case.INSENSITIVE)
                        .or()
                        .contains("barePinyin", barePinyinKeyword, Case.INSENSITIVE)
                        .or()
                        .contains("py", keyword, Case.INSENSITIVE)
                    .endGroup();
        } else {
            final String barePinyinKeyword = keyword != null ? keyword.replace(" ", "") : null;
            // This uses the same text group as the blank branch, scoped instead by an exact
            // _organizationId match.
            query = realm.where(RealmProject.class)
                    .equalTo("_organizationId", organizationId)
                    .beginGroup()
                        .contains("name", keyword, Case.INSENSITIVE)
                        .or()
                        .contains("barePinyin", barePinyinKeyword, Case.INSENSITIVE)
                        .or()
                        .contains("py", keyword, Case.INSENSITIVE)
                    .endGroup();
        }
        return query;
    }
}
