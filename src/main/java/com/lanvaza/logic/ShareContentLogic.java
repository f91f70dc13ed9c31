/*
 * Wraps one sharing repository chosen by content type and adds static helpers for share states and
 * share links. The factory methods and the constructor pick a task, post, event or file
 * repository, and every instance method forwards its arguments to that repository unchanged. A
 * share state is an int built from SHARE_READ and SHARE_INVITE, and the predicates compare it by
 * equality. The link helpers handle hash-bang style URLs by stripping '#' and '!', so the route
 * becomes a path whose segments can be searched for an id.
 */
package com.lanvaza.logic;

import android.net.Uri;

import com.lanvaza.model.Member;
import com.lanvaza.model.response.ShareLinkRes;
import com.lanvaza.repo.ShareContentRepo;
import com.lanvaza.repoimpl.ShareContentRepoImpl;
import com.lanvaza.utils.StringUtil;

import java.util.List;

import rx.Observable;

public class ShareContentLogic {
    public static final int SHARE_OFF = 0;
    public static final int SHARE_READ = 1;
    /**
     * SHARE_READ is 1 and SHARE_INVITE is 2, so SHARE_ALL is 3.
     */
    public static final int SHARE_INVITE = 1 << 1;
    public static final int SHARE_ALL = SHARE_READ | SHARE_INVITE;

    public static final String PUBLIC_COMMENT = "public_comment";
    public static final String ISOLATED_COMMENT = "isolated_comment";
    public static final String NO_COMMENT = "no_comment";

    private ShareContentRepo repo;

    public static ShareContentLogic createShareTaskLogic() {
        return new ShareContentLogic("task");
    }

    public static ShareContentLogic createSharePostLogic() {
        return new ShareContentLogic("post");
    }

    public static ShareContentLogic createShareEventLogic() {
        return new ShareContentLogic("event");
    }

    public static ShareContentLogic createShareWorkLogic() {
        // Work content is served by the file repository type.
        return new ShareContentLogic("file");
    }

    public ShareContentLogic(String type) {
        // Only the four listed strings are accepted. Any other string throws
        // IllegalArgumentException, and a null type throws NullPointerException at the switch, so
        // no instance is built for an unrecognised type.
        switch (type) {
            case "task":
                repo = ShareContentRepoImpl.createTaskShareRepoImpl();
                break;
            case "post":
                repo = ShareContentRepoImpl.createPostShareRepoImpl();
                break;
            case "event":
                repo = ShareContentRepoImpl.createEventShareRepoImpl();
                break;
            case "file":
                repo = ShareContentRepoImpl.createWorkShareRepoImpl();
                break;
            default:
                throw new IllegalArgumentException("ShareContentLogic currently supports task, post, event and file. " +
                        "If new type needs to be supported, add logic here first");
        }
    }

    public static  boolean isGuestMember(Member member) {
        // A guest is a non-null member whose member id is null.
        return member!= null && member.get_memberId() == null;
    }

    public Observable<Void> stopReadShare(String objectId, String shareId) {
        return repo.stopReadShare(objectId, shareId);
    }

    public Observable<Void> stopInviteShare(String objectId, String shareid) {
        return repo.stopInviteShare(objectId, shareid);
    }

    public Observable<List<ShareLinkRes>> getReadLink(String objectId) {
        return repo.getReadLink(objectId);
    }

    public Observable<List<ShareLinkRes>> getInviteLink(String objectId) {
        return repo.getInviteLink(objectId);
    }

    public Observable<ShareLinkRes> createInviteLink(String objectId) {
        return repo.createInviteLink(objectId);
    }

    public Observable<ShareLinkRes> createReadLink(String objectId, String commentSupport) {
        return repo.createReadLink(objectId, commentSupport);
    }

    public Observable<ShareLinkRes> changeReadLink(String objectId, String shareId, String commentSupport) {
        return repo.changeReadLink(objectId, shareId, commentSupport);
    }

    public Observable<List<Member>> getGuestMembers(String projectId) {
        return repo.getGuestMembers(projectId);
    }

    public static boolean isReadShared(int shareState) {
        // Equality, not a bit test: states 1 and 3 count as read-shared, while 0 and 2 do not.
        return (SHARE_READ == shareState) || (SHARE_ALL == shareState);
    }

    public static boolean isReadOpen(int shareState) {
        return (SHARE_READ == shareState) || (SHARE_ALL == shareState);
    }

    public static boolean isInviteOpen(int shareState) {
        // True for states 2 and 3, false for 0 and 1.
        return (SHARE_INVITE == shareState || SHARE_ALL == shareState);
    }

    public static String getShareTargetUrl(String targetLink) {
        Uri uri = Uri.parse(targetLink);
        // Returns null when the link has no next parameter.
        return uri.getQueryParameter("next");
    }

    public static String getInviteNextUrl(String targetLink) {
        Uri uri = Uri.parse(targetLink);
        return uri.getQueryParameter("next_url");
    }

    public static ShareInviteInfo getInviteShareInfo(String inviteLink) {
        // The next_url value is used directly, so the link must carry it. Stripping turns a route
        // such as /#!/project/p1?signCode=s&invitorId=u into /project/p1?signCode=s&invitorId=u,
        // which lets the project id come from the path and both codes from the query.
        String nextUrl = getInviteNextUrl(inviteLink).replaceAll("#", "").replaceAll("!", "");
        Uri uri = Uri.parse(nextUrl);
        String projectId = getTypeId("project", uri);
        String signCode = uri.getQueryParameter("signCode");
        String invitorId = uri.getQueryParameter("invitorId");
        ShareInviteInfo info = new ShareInviteInfo();
        info.setProjectId(projectId);
        info.setSignCode(signCode);
        info.setInvitorId(invitorId);
        return info;
    }

    public static String getTypeId(String type, String shareTargetLink) {
        // A blank type or link returns the empty string before any parsing.
        if (StringUtil.isBlank(type) || StringUtil.isBlank(shareTargetLink)) {
            return "";
        }
        Uri uri = Uri.parse(shareTargetLink.replaceAll("#", "").replaceAll("!", ""));
        return getTypeId(type, uri);
    }

    // Returns the path segment that follows the segment equal to type
    public static String getTypeId(String type, Uri uri) {
        // Example: type task on the path /project/p1/task/t9 gives t9. The result stays empty when
        // type is absent or is the last segment, and consecutive repeats of type are skipped
        // before the next segment is taken.
        List<String> list = uri.getPathSegments();
        boolean needGetNextType = false;
        String result = "";
        for (String pathSegment : list) {
            if (type.equals(pathSegment)) {
                needGetNextType = true;
            } else if (needGetNextType) {
                result = pathSegment;
                break;
            }
        }
        return result;
    }

    /**
     * Value holder filled by getInviteShareInfo; its fields are package-visible as well as exposed
     * through the accessors.
     */
    public static class ShareInviteInfo {
        String projectId;
        String signCode;
        String invitorId;
        String typeId;

        public String getProjectId() {
            return projectId;
        }

        public void setProjectId(String projectId) {
            this.projectId = projectId;
        }

        public String getSignCode() {
            return signCode;
        }

        public void setSignCode(String signCode) {
            this.signCode = signCode;
        }

        public String getInvitorId() {
            return invitorId;
        }

        public void setInvitorId(String invitorId) {
            this.invitorId = invitorId;
        }

        public String getTypeId() {
            return typeId;
        }

        public void setTypeId(String typeId) {
            this.typeId = typeId;
        }
    }
}
