/*
 * Serves roles from the local role database as Observables. Each query obtains a RoleDb from
 * DbFactory when subscribed, runs on the io scheduler, emits one result and completes. If the
 * factory returns null, the Observable completes without emitting anything. The class holds no
 * state, and cache hands a role to the database's async insert.
 */
package com.lanvaza.repoimpl.db;

import com.lanvaza.db.DbFactory;
import com.lanvaza.db.RoleDb;
import com.lanvaza.model.Role;
import com.lanvaza.repo.RoleRepo;

import java.util.List;

import rx.Observable;
import rx.Subscriber;
import rx.schedulers.Schedulers;

public class RoleRepoDbImpl implements RoleRepo {

    @Override
    public Observable<List<Role>> getDefaultRoleList() {
        Observable<List<Role>> observable = Observable.create(new Observable.OnSubscribe<List<Role>>() {
            @Override
            public void call(Subscriber<? super List<Role>> subscriber) {
                subscriber.onStart();
                // A fresh RoleDb is requested on every subscription instead of being held in a
                // field.
                RoleDb db = DbFactory.createRoleDb();
                // When no database is available the subscriber gets onCompleted with no onNext, so
                // code waiting for a value must handle an empty stream.
                if (db != null) {
                    List<Role> roleList = db.getDefaultRoleList();
                    subscriber.onNext(roleList);
                }
                subscriber.onCompleted();

            }
        }).subscribeOn(Schedulers.io());
        return observable;
    }

    @Override
    public Observable<Role> getCustomRole(final String roleId, String organizationId) {
        Observable<Role> observable = Observable.create(new Observable.OnSubscribe<Role>() {
            @Override
            public void call(Subscriber<? super Role> subscriber) {
                subscriber.onStart();
                RoleDb db = DbFactory.createRoleDb();
                if (db != null) {
                    // The role is found by roleId alone; whatever getRoleById returns is emitted
                    // as is.
                    Role role = db.getRoleById(roleId);
                    subscriber.onNext(role);
                }
                subscriber.onCompleted();
            }
        }).subscribeOn(Schedulers.io());
        return observable;
    }

    @Override
    public Observable<List<Role>> getOrganizationRoles(final String organizationId) {
        Observable<List<Role>> observable = Observable.create(new Observable.OnSubscribe<List<Role>>() {
            @Override
            public void call(Subscriber<? super List<Role>> subscriber) {
                subscriber.onStart();
                RoleDb db = DbFactory.createRoleDb();
                if (db != null) {
                    // Returns only the roles stored for this organization id, as filtered by
                    // RoleDb.
                    List<Role> roleList = db.getOrgRoleList(organizationId);
                    subscriber.onNext(roleList);
                }
                subscriber.onCompleted();
            }
        }).subscribeOn(Schedulers.io());
        return observable;
    }

    @Override
    public void cache(Role role) {
        // Obtaining the database runs on the caller's thread; a null database silently drops the
        // role.
        RoleDb db = DbFactory.createRoleDb();
        if (db != null) {
            db.insertOrUpdateAsync(role);
        }
    }
}
