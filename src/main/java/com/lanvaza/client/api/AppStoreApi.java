/*
 * Retrofit endpoints that list plugins for a project or an organisation. The id is substituted
 * into the path, and the lists arrive as RxJava Observables.
 */
package com.lanvaza.client.api;

import com.lanvaza.model.ProjectPlugin;

import java.util.List;

import retrofit2.http.GET;
import retrofit2.http.Path;

import rx.Observable;

public interface AppStoreApi {

    @GET("projects/{id}/apps")
    Observable<List<ProjectPlugin>> getProjectApps(@Path("id") String projectId);

    @GET("organizations/{id}/apps")
    Observable<List<ProjectPlugin>> getOrgApps(@Path("id") String organizationId);
}
