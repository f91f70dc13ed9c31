/*
 * Implements ProjectRepo by turning each project operation into a TbApi call, wrapped with
 * subscribeOn(Schedulers.io()) so the network work runs on RxJava's IO scheduler once a caller
 * subscribes. Request bodies such as AddProjectRequest or JoinProjectRequest are filled in here
 * before the call, and results come back as the observables the API returns. Local-storage
 * operations are not handled and throw UnsupportedOperationException. Four private getters pick a
 * TbApi variant: the default one, a serialized-nulls one, and two with custom deserializers for
 * Project or ProjectActivity. The QR short-code lookup is the one method that issues its own
 * OkHttp request instead of going through TbApi.
 */
package com.lanvaza.repoimpl.network;

import com.google.gson.Gson;
import com.lanvaza.client.api.TbApi;
import com.lanvaza.client.factory.CoreApiFactory;
import com.lanvaza.model.Group;
import com.lanvaza.model.Member;
import com.lanvaza.model.Project;
import com.lanvaza.model.ProjectActivity;
import com.lanvaza.model.ProjectInviteLink;
import com.lanvaza.model.Team;
import com.lanvaza.model.request.AddProjectRequest;
import com.lanvaza.model.request.ArchiveRequest;
import com.lanvaza.model.request.InviteMemberRequest;
import com.lanvaza.model.request.JoinProjectRequest;
import com.lanvaza.model.request.ProjectEditRequest;
import com.lanvaza.model.request.ProjectPushStatusRequest;
import com.lanvaza.model.request.ProjectStar;
import com.lanvaza.model.request.SubscribeRequest;
import com.lanvaza.model.response.BindMemberInfoResponse;
import com.lanvaza.model.response.ProjectAccessResponse;
import com.lanvaza.model.response.ProjectPushStatusResponse;
import com.lanvaza.model.response.QRCodeResponse;
import com.lanvaza.model.response.ReportResponse;
import com.lanvaza.repo.ProjectRepo;
import com.lanvaza.repoimpl.deserializer.ProjectActivityDeserializer;
import com.lanvaza.repoimpl.deserializer.ProjectHomeDeserializer;
import com.lanvaza.utils.Logger;

import java.io.IOException;
import java.util.Arrays;
import java.util.List;

import okhttp3.HttpUrl;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

import rx.Observable;
import rx.Subscriber;
import rx.schedulers.Schedulers;

public class ProjectRepoNetWorkImpl implements ProjectRepo {

    /**
     * Caching belongs to a local repository, so every call on this network implementation throws
     * UnsupportedOperationException.
     */
    @Override
    public void cache(Project project) {
        throw new UnsupportedOperationException("Network Repository not support cache Project");
    }

    @Override
    public void cache(List<Project> projectList) {
        throw new UnsupportedOperationException("Network Repository not support cache Project");
    }

    /**
     * Same rule as the cache methods: there is no local store here to clear, so this always
     * throws.
     */
    @Override
    public void deleteAllProjects() {
        throw new UnsupportedOperationException("Network Repository not support delete all projects");
    }

    @Override
    public Observable<Project> addProject(String name, String visibility, String orgId, String category) {
        // All four arguments go into one request body, with orgId stored in the _organizationId
        // field.
        AddProjectRequest request = new AddProjectRequest();
        request.setName(name);
        request.setCategory(category);
        request.set_organizationId(orgId);
        request.setVisibility(visibility);
        return getTbApi().addProject(request).subscribeOn(Schedulers.io());
    }

    @Override
    public Observable<Project> getProject(String id) {
        return getTbApi().getProjectById(id).subscribeOn(Schedulers.io());
    }

    @Override
    public Observable<List<Project>> getProjects() {
        return getTbApi().getProjects().subscribeOn(Schedulers.io());
    }

    @Override
    public Observable<List<Project>> getProjectsWithActivity() {
        // Goes through the TbApi built with ProjectHomeDeserializer, so each Project in this
        // response is parsed by that deserializer rather than by default field mapping.
        return getTbApiDeserializeProject().getProjectsWithActivity().subscribeOn(Schedulers.io());
    }

    @Override
    public Observable<Project> star(String projectId, boolean isStar) {
        // Starring and unstarring use different endpoints: true sends a ProjectStar(true) body to
        // setStar, false calls quitStar with only the id, and both emit the resulting Project.
        return isStar ?
                getTbApi().setStar(projectId, new ProjectStar(true)).subscribeOn(Schedulers.io()) :
                getTbApi().quitStar(projectId).subscribeOn(Schedulers.io());
    }

    @Override
    public Observable<Void> delete(String projectId) {
        return getTbApi().deleteProject(projectId).subscribeOn(Schedulers.io());
    }

    @Override
    public Observable<Void> quit(String projectId) {
        return getTbApi().quitProject(projectId).subscribeOn(Schedulers.io());
    }

    @Override
    public Observable<Project> archive(String projectId, boolean isArchived) {
        return getTbApi()
                .archiveProject(projectId, new ArchiveRequest(isArchived))
                .subscribeOn(Schedulers.io());
    }

    @Override
    public Observable<Project> update(String projectId, ProjectEditRequest request) {
        // Unlike the other writes here, this uses the serialized-nulls TbApi variant, so
        // ProjectEditRequest is written by that builder's Gson rather than the default one.
        return getTbApiWithSerializedNulls().updateProject(projectId, request).subscribeOn(Schedulers.io());
    }

    @Override
    public Observable<Void> updateProjectBadge(Project project) {
        // Only the project's id is sent; project must be non-null because get_id() is called on it
        // directly.
        return getTbApi().upDateProjectBadge(project.get_id()).subscribeOn(Schedulers.io());
    }

    @Override
    public Observable<String> getOriginLink(final String scheme, final String host, final String shortCode) {
        // Wraps a blocking OkHttp call in Observable.create, so nothing runs until subscription
        // and the subscribeOn below moves the work to the IO scheduler.
        return Observable.create(new Observable.OnSubscribe<QRCodeResponse>() {
            @Override
            public void call(Subscriber<? super QRCodeResponse> subscriber) {
                subscriber.onStart();

                HttpUrl requestUrl = new HttpUrl.Builder()
                        .scheme(scheme)
                        .host(host)
                        .addPathSegment("codes")
                        .addPathSegment(shortCode)
                        .build();

                // A fresh client with default settings is built for each lookup, independent of
                // the clients behind TbApi.
                OkHttpClient client = new OkHttpClient.Builder().build();
                Request request = new Request.Builder().url(requestUrl).build();
                try {
                    // execute() blocks the current thread, which is an IO scheduler thread here
                    // because of subscribeOn.
                    Response response = client.newCall(request).execute();
                    String responseStr = response.body().string();
                    Gson gson = new Gson();
                    // The body is parsed with a plain Gson instance, so QRCodeResponse uses
                    // default field mapping.
                    QRCodeResponse qrCodeResponse = gson.fromJson(responseStr, QRCodeResponse.class);
                    subscriber.onNext(qrCodeResponse);
                    subscriber.onCompleted();
                } catch (IOException e) {
                    Logger.e("ContentValues", e, e);
                    subscriber.onError(e);
                }
            }
        }).subscribeOn(Schedulers.io()).map(qrCodeResponse -> qrCodeResponse == null ? null :
                qrCodeResponse.getOrigin());
    }

    @Override
    public Observable<Void> joinProjectWithQrCode(String projectId, String signCode, String inviterId) {
        // QR join for a known project: the inviter goes into the body, while projectId and
        // signCode are passed to the API separately and nothing is emitted but completion.
        JoinProjectRequest request = new JoinProjectRequest();
        request.setInvitorId(inviterId);
        return getTbApi().joinProject(projectId, signCode, request).subscribeOn(Schedulers.io());
    }

    @Override
    public Observable<Project> joinProjectWithQrCode(String signCode, String sign) {
        // Overload used when only the sign code is known: the body carries sign instead of an
        // inviter, and the joined Project is emitted rather than Void.
        JoinProjectRequest request = new JoinProjectRequest();
        request.setSign(sign);
        return getTbApi().joinProject(signCode, request).subscribeOn(Schedulers.io());
    }

    @Override
    public Observable<Void> joinProjectWithLink(String projectId, String signCode, String inviterId) {
        JoinProjectRequest request = new JoinProjectRequest();
        request.setInvitorId(inviterId);
        // Same endpoint as the QR variant with a projectId, differing only by the "invitelink"
        // source marker in the body.
        request.setSource("invitelink");
        return getTbApi().joinProject(projectId, signCode, request).subscribeOn(Schedulers.io());
    }

    @Override
    public Observable<List<Project>> getArchivedProjects() {
        return getTbApi().getArchivedProject().subscribeOn(Schedulers.io());
    }

    @Override
    public Observable<List<Member>> addMemberToProject(String projectId, String[] emails) {
        InviteMemberRequest request = new InviteMemberRequest();
        // Arrays.asList wraps the array as a fixed-size list; a null emails array throws
        // NullPointerException here, before any request is made.
        request.setEmails(Arrays.asList(emails));
        return getTbApi().addMembersToProject(projectId, request).subscribeOn(Schedulers.io());
    }

    @Override
    public Observable<Void> removeMemberFromProject(String projectId, String memberId) {
        return getTbApi().deleteMemberFromProject(projectId, memberId).subscribeOn(Schedulers.io());
    }

    @Override
    public Observable<Void> bindTeamToProject(String teamId, String projectId) {
        return getTbApi().bindTeamWithProject(teamId, projectId).subscribeOn(Schedulers.io());
    }

    @Override
    public Observable<Void> bindGroupToProject(String groupId, String projectId) {
        return getTbApi().syncGroupToProject(groupId, projectId).subscribeOn(Schedulers.io());
    }

    @Override
    public Observable<List<Team>> getTeams(String projectId) {
        return getTbApi().getTeamsByProjectId(projectId).subscribeOn(Schedulers.io());
    }

    @Override
    public Observable<ProjectAccessResponse> getProjectAccessInfo(String projectId) {
        return getTbApi().getProjectAccessInfo(projectId).subscribeOn(Schedulers.io());
    }

    @Override
    public Observable<List<ProjectActivity>> getHomeActivities(String projectId, int page, int count, String lang) {
        // page, count and lang are forwarded unchanged, and each activity is parsed by the
        // ProjectActivityDeserializer variant of TbApi.
        return getTbApiDeserializeProjectActivity().getProjectHomeActivities(projectId, page, count, lang)
                .subscribeOn(Schedulers.io());
    }

    @Override
    public Observable<ProjectPushStatusResponse> updatePushState(String projectId, boolean pushStatus) {
        ProjectPushStatusRequest request = new ProjectPushStatusRequest();
        request.setPushStatus(pushStatus);
        return getTbApi().updatePushStatus(projectId, request).subscribeOn(Schedulers.io());
    }

    @Override
    public Observable<List<Project>> searchProjects(String organizationId, String key) {
        // This implementation serves no search: the returned observable completes immediately,
        // emitting nothing and making no request.
        return Observable.empty();
    }

    @Override
    public Observable<Void> subscribe(String projectId, String sid) {
        return getTbApi().subscribeProject(projectId, new SubscribeRequest(sid)).subscribeOn(Schedulers.io());
    }

    @Override
    public Observable<Void> unSubscribe(String projectId, String sid) {
        return getTbApi().unSubscribeProject(projectId, sid).subscribeOn(Schedulers.io());
    }

    @Override
    public Observable<List<BindMemberInfoResponse>> getBindMemberInfo(String projectId) {
        return getTbApi().getBindMemberInfosInProject(projectId).subscribeOn(Schedulers.io());
    }

    @Override
    public Observable<ProjectInviteLink> getProjectInviteLink(String projectId) {
        return getTbApi().getProjectInviteLink(projectId).subscribeOn(Schedulers.io());
    }

    @Override
    public Observable<Void> subscribeAllProjects(String sid) {
        return getTbApi().subscribeAllProjects(new SubscribeRequest(sid)).subscribeOn(Schedulers.io());
    }

    @Override
    public Observable<ReportResponse> getsubscribeReportProjects(String organizationId) {
        return getTbApi().getSubscribeReportProjects(organizationId).subscribeOn(Schedulers.io());
    }

    @Override
    public Observable<List<Group>> getGroups(String projectId) {
        return getTbApi().getGroupsByProjectId(projectId).subscribeOn(Schedulers.io());
    }

    /**
     * Asks the default factory for a TbApi on every call instead of keeping one in a field.
     */
    private TbApi getTbApi() {
        return CoreApiFactory.getDefault().buildTbApi();
    }

    /**
     * Serialized-nulls variant, used only by update.
     */
    private TbApi getTbApiWithSerializedNulls() {
        return CoreApiFactory.getDefault().buildTbApiWithSerializedNulls();
    }

    /**
     * Variant whose Gson parses ProjectActivity through ProjectActivityDeserializer; used only by
     * getHomeActivities.
     */
    private TbApi getTbApiDeserializeProjectActivity() {
        return CoreApiFactory.getDefault().buildTbApi(ProjectActivity.class, new ProjectActivityDeserializer());
    }

    /**
     * Variant whose Gson parses Project through ProjectHomeDeserializer; used only by
     * getProjectsWithActivity.
     */
    private TbApi getTbApiDeserializeProject() {
        return CoreApiFactory.getDefault().buildTbApi(Project.class, new ProjectHomeDeserializer());
    }
}
