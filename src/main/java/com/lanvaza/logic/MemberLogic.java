/*
 * Wraps member, user and group lookups from a MemberRepo and a UserRepo, and adds list helpers
 * tied to the signed-in user id from AccountLogic. getAllMembers sorts members by pinyin or name
 * and drops the current user. pinMyself moves the current user to the front. Static helpers derive
 * a member's status, count active members, and check owner or admin rights through RoleLogic. The
 * protected constructor lets a different AccountLogic be supplied, while both repositories still
 * come from RepoFactory.
 */
package com.lanvaza.logic;

import com.lanvaza.account.logic.AccountLogic;
import com.lanvaza.model.Group;
import com.lanvaza.model.Member;
import com.lanvaza.model.User;
import com.lanvaza.repo.MemberRepo;
import com.lanvaza.repo.RepoFactory;
import com.lanvaza.repo.UserRepo;
import com.lanvaza.utils.StringUtil;

import java.util.Collections;
import java.util.Comparator;
import java.util.List;

import rx.Observable;
import rx.functions.Action1;
import rx.functions.Func1;
import rx.schedulers.Schedulers;

/**
 * 成员相关
 */
public class MemberLogic {

    /**
     * Status codes returned by getMemberStatus. STATUS_REMOVE means the user was not found in the
     * given list.
     */
    public static final int STATUS_ACTIVE = 0;
    public static final int STATUS_DISABLE = 1;
    public static final int STATUS_REMOVE = -1;

    /**
     * Supplies the current user id used by removeMyself and pinMyself.
     */
    private final AccountLogic mAccountLogic;
    private final MemberRepo memberRepo;
    private final UserRepo userRepo;

    public MemberLogic() {
        this(new AccountLogic());
    }

    protected MemberLogic(AccountLogic accountLogic) {
        this.mAccountLogic = accountLogic;
        this.memberRepo = RepoFactory.createMemberRepo();
        this.userRepo = RepoFactory.createUserRepo();
    }

    /**
     * 指定团队的成员
     *
     * @param organizationId 团队 id
     * @return 成员列表
     */
    public Observable<List<Member>> getMembersInTeam(String organizationId) {
        return memberRepo.getMembersInTeam(organizationId);
    }

    /**
     * 指定讨论组的成员
     * @return 成员列表
     */
    public Observable<List<Member>> getMembersInGroup(String id) {
        return memberRepo.getMembersInGroup(id);
    }

    /**
     * 获取包括停用成员在内的成员
     *
     * @param organizationId 团队 id
     * @return 成员列表
     */
    public Observable<List<Member>> getMembersWithSuspend(String organizationId) {
        return memberRepo.getMembersWithSuspend(organizationId);
    }


    /**
     * 通过多个邮箱找成员
     */
    public Observable<List<Member>> getMemberByEmails(List<String> emails) {
        // Each email is looked up on its own and the results are merged with flatMap, so the list
        // order may differ from the input order. One failed lookup fails the whole result. An
        // empty email list yields an empty list.
        return Observable.from(emails).flatMap(new Func1<String, Observable<Member>>() {
            @Override
            public Observable<Member> call(String email) {
                return memberRepo.getMemberByEmail(email);
            }
        }).toList();
    }

    /**
     * 通过邮箱找成员
     */
    public Observable<Member> getMemberByEmail(String email) {
        return memberRepo.getMemberByEmail(email);
    }

    /**
     * 通过电话找成员
     * @param phoneNum 手机号
     * @return 可能返回多个
     */
    public Observable<List<Member>> getMemberByPhone(String phoneNum) {
        return memberRepo.getMemberByPhone(phoneNum);
    }

    /**
     * 通过电话找成员
     *
     * @param phoneNum 手机号
     * @param name     别名，为空时使用手机号
     * @return 成员列表
     */
    public Observable<List<Member>> getMemberByPhoneWithAlias(String phoneNum, String name) {
        String displayName;
        // A blank name is replaced by the phone number, so the repository is always sent a display
        // name.
        if (StringUtil.isBlank(name))
            displayName = phoneNum;
        else
            displayName = name;
        return memberRepo.getMemberByPhoneWithAlias(phoneNum, displayName);
    }

    /**
     * 获取全部成员,排序按照PinYin->Name字典序排序，并去掉自己
     */
    public Observable<List<Member>> getAllMembers() {
        return memberRepo.getAllMembers()
                .observeOn(Schedulers.computation())
                .doOnNext(new Action1<List<Member>>() {
                    @Override
                    public void call(List<Member> members) {
                        Collections.sort(members, SORT_BY_MEMBER_NAME);
                        removeMyself(members);
                    }
                });
    }

    private void removeMyself(List<Member> members) {
        Member me = null;
        // Matches the current user id against each member's get_id value, whereas pinMyself
        // compares against get_userId. Only the first match is removed.
        String myId = mAccountLogic.getUserId();
        for (Member member : members) {
            if (myId.equals(member.get_id())) {
                me = member;
                break;
            }
        }
        if (me != null) {
            // The removal happens after the loop ends. Removing inside the for-each loop would
            // throw ConcurrentModificationException.
            members.remove(me);
        }
    }

    private static final Comparator<Member> SORT_BY_MEMBER_NAME = new Comparator<Member>() {
        @Override
        public int compare(Member lhs, Member rhs) {
            // Uses the trimmed pinyin when it is not blank, otherwise the untrimmed name. Example:
            // pinyin " zhang " against a member named "Li" with no pinyin compares "zhang" with
            // "Li" ignoring case, so Li sorts first.
            String leftName = (StringUtil.isNotBlank(lhs.getPinyin())) ? lhs.getPinyin().trim() : lhs.getName();
            String rightName = (StringUtil.isNotBlank(rhs.getPinyin())) ? rhs.getPinyin().trim() : rhs.getName();
            return leftName.compareToIgnoreCase(rightName);
        }
    };


    /**
     * Moves the first member whose user id equals the current user's to index 0 and shifts the
     * members before it down by one. Null entries are skipped, and the list is unchanged when
     * nothing matches.
     */
    public void pinMyself(List<Member> team) {
        String myId = mAccountLogic.getUserId();
        for (int i = 0; i < team.size(); i++) {
            Member member = team.get(i);
            if (member != null && myId.equals(member.get_userId())) {
                team.remove(i);
                team.add(0, member);
                // Returning right after the move keeps the index loop from running over the list
                // it just changed.
                return;
            }
        }
    }

    public Observable<Member> updateMemberRole(String id, String role) {
        // Default roles are parsed from the string and sent through the integer overload. Any
        // other role id is sent as a string.
        if (RoleLogic.isDefaultRole(role)) {
            return memberRepo.updateMemberRole(id, Integer.parseInt(role));
        } else {
            return memberRepo.updateMemberRole(id, role);
        }
    }

    /**
     * 获取用户信息
     */
    public Observable<User> getUserInfo(String uid) {
        return userRepo.getUserInfo(uid);
    }

    /**
     * 获取member
     */
    public Observable<Member> getMemberInfo(String orgId, String userId) {
        return memberRepo.getMemberInfo(orgId, userId)
                .flatMap(new Func1<List<Member>, Observable<Member>>() {
                    @Override
                    public Observable<Member> call(List<Member> members) {
                        // first() emits the first member of the response and errors with
                        // NoSuchElementException when the list is empty.
                        return Observable.from(members).first();
                    }
                })
                .subscribeOn(Schedulers.io());
    }

    public Observable<List<Member>> getOrganizationMemberWithUserId(String orgId, String userIds) {
        return memberRepo.getOrgMemberWithUserId(orgId, userIds);
    }

    public Observable<List<Group>> getAllMyGroups() {
        return memberRepo.getAllMyGroups();
    }

    public Observable<Group> getGroup(String groupId) {
        return memberRepo.getGroup(groupId);
    }

    public UserRepo getUserRepo() {
        return userRepo;
    }

    public MemberRepo getMemberRepo() {
        return memberRepo;
    }

    public Observable<Void> subscribeGroup(String groupId, String id) {
        return memberRepo.subscribeGroup(groupId, id);
    }

    public Observable<Void> unSubscribeGroup(String groupId, String id) {
        return memberRepo.unSubscribeGroup(groupId, id);
    }

    /**
     * 得到用户目前的状态
     *
     * @param userId           用户id
     * @param membersResponses 返回的成员列表
     * @return {@link #STATUS_ACTIVE}, {@link #STATUS_DISABLE}, {@link #STATUS_REMOVE} 三值
     */
    public static int getMemberStatus(String userId, List<Member> membersResponses) {
        // Starts as removed, which is returned for a null or empty list or when no member's get_id
        // equals userId. The first match then decides between disabled and active.
        int status = STATUS_REMOVE;
        if (membersResponses == null || membersResponses.size() == 0) {
            return status;
        }
        for (Member member : membersResponses) {
            if (member.get_id().equals(userId)) {
                status = member.isDisabled() ? STATUS_DISABLE : STATUS_ACTIVE;
                break;
            }
        }
        return status;
    }

    public static int getActiveMemberCount(List<Member> members) {
        // Counts members that are not disabled. A null or empty list gives 0.
        int count = 0;
        if (members == null || members.size() == 0)
            return count;
        for (Member member : members) {
            if (!member.isDisabled()) {
                count++;
            }
        }
        return count;
    }

    public static boolean isOwner(Member member) {
        return RoleLogic.isOwner(member.get_roleId());
    }

    public boolean canOperate(Member member, String operatorUserId, String operatorRoleId) {
        // The operator must not be the member itself. An owner may act on anyone else, and an
        // admin only on members who are not owners. Example: an admin operator against an owner
        // member returns false.
        return member != null
                && operatorUserId != null
                && !operatorUserId.equals(member.get_userId()) &&
                (RoleLogic.isOwner(operatorRoleId) ||
                        (RoleLogic.isAdmin(operatorRoleId) && !RoleLogic.isOwner(member.get_roleId())));
    }
}
