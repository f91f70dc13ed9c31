/*
 * A generic Realm access layer that turns model objects of type T into Realm rows and back through
 * a RealmMapping. Each synchronous method opens a Realm from RealmProvider, does its work, and
 * closes the Realm before returning. Writes run inside a transaction, and results are mapped while
 * the Realm is still open. Async writes are fire-and-forget: an Observable subscribed on the main
 * thread starts executeTransactionAsync, and the success or error callback closes the Realm. Async
 * reads use the two nested observable factories, which emit a Realm, wait for the async query to
 * load, copy the result out and then close the Realm.
 */
package com.lanvaza.realm.db;

import com.lanvaza.db.BaseDb;
import com.lanvaza.realm.RealmMapping;
import com.lanvaza.realm.RealmProvider;
import com.lanvaza.realm.conditions.Condition;
import com.lanvaza.rx.EmptyObserver;
import com.lanvaza.utils.ListUtil;

import io.realm.Realm;
import io.realm.RealmObject;
import io.realm.RealmResults;
import io.realm.Sort;

import java.util.ArrayList;
import java.util.List;

import rx.Observable;
import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action0;
import rx.functions.Func1;

final class DataManager<T> implements BaseDb<T> {

    /**
     * Converts between T and its Realm class in both directions; write methods treat a null
     * mapping as nothing to do.
     */
    private RealmMapping<T> mapping;

    public DataManager(RealmMapping<T> mapping) {
        this.mapping = mapping;
    }

    @Override
    public void clearDb() {
        Realm realm = RealmProvider.getRealm();
        realm.beginTransaction();
        // deleteAll empties every class in the Realm, not just the class for T, so clearing
        // through any one DataManager also removes the data of all the others.
        realm.deleteAll();
        realm.commitTransaction();
        realm.close();
    }

    @Override
    public void insertOrUpdate(T object) {
        // Null input is a silent no-op, and no Realm is opened.
        if (object == null || mapping == null)
            return;
        Realm realm = RealmProvider.getRealm();
        realm.beginTransaction();
        // copyToRealmOrUpdate upserts by primary key, so the mapped Realm class needs one; an
        // existing row with the same key is overwritten.
        realm.copyToRealmOrUpdate(mapping.createRealmObject(object));
        realm.commitTransaction();
        realm.close();
    }

    @Override
    public void insertOrUpdateAsync(final T object) {
        if (object == null || mapping == null)
            return;
        // The Observable only serves to start the transaction on the main thread, whose Looper
        // executeTransactionAsync needs. The subscriber never receives events, and EmptyObserver
        // just triggers the subscription.
        Observable.create(new Observable.OnSubscribe<Void>() {
            @Override
            public void call(Subscriber<? super Void> subscriber) {
                final Realm realm = RealmProvider.getRealm();
                // executeTransactionAsync runs execute on a background thread with its own Realm,
                // which shadows the outer one. The outer Realm stays open until one of the
                // callbacks closes it.
                realm.executeTransactionAsync(new Realm.Transaction() {
                    @Override
                    public void execute(Realm realm) {
                        // Mapping happens here, after insertOrUpdateAsync has already returned, so
                        // it sees object as it is when the background transaction runs.
                        realm.copyToRealmOrUpdate(mapping.createRealmObject(object));
                    }
                }, new Realm.Transaction.OnSuccess() {
                    @Override
                    public void onSuccess() {
                        // The callbacks run on the thread that started the transaction, which is
                        // the thread that opened realm, so closing it here happens on its owning
                        // thread.
                        realm.close();
                    }
                }, new Realm.Transaction.OnError() {
                    @Override
                    public void onError(Throwable error) {
                        // A failure is only printed and the transaction is rolled back; the caller
                        // gets no signal.
                        error.printStackTrace();
                        realm.close();
                    }
                });
            }
        }).subscribeOn(AndroidSchedulers.mainThread())
                .subscribe(new EmptyObserver());
    }

    @Override
    public void batchInsertOrUpdate(List<T> objects) {
        // An empty list also returns early, so no empty transaction is opened.
        if (objects == null || objects.isEmpty() || mapping == null)
            return;
        Realm realm = RealmProvider.getRealm();
        realm.beginTransaction();
        // The whole mapped list is passed to a single copyToRealmOrUpdate call inside one
        // transaction.
        realm.copyToRealmOrUpdate(createRealmObjects(objects));
        realm.commitTransaction();
        realm.close();
    }

    @Override
    public void batchInsertOrUpdateAsync(final List<T> objects) {
        if (objects == null || objects.isEmpty() || mapping == null)
            return;
        Observable.create(new Observable.OnSubscribe<Void>() {
            @Override
            public void call(Subscriber<? super Void> subscriber) {
                final Realm realm = RealmProvider.getRealm();
                realm.executeTransactionAsync(new Realm.Transaction() {
                    @Override
                    public void execute(Realm realm) {
                        // createRealmObjects maps the entire list on the background thread at the
                        // moment the transaction runs.
                        realm.copyToRealmOrUpdate(createRealmObjects(objects));
                    }
                }, new Realm.Transaction.OnSuccess() {
                    @Override
                    public void onSuccess() {
                        realm.close();
                    }
                }, new Realm.Transaction.OnError() {
                    @Override
                    public void onError(Throwable error) {
                        error.printStackTrace();
                        realm.close();
                    }
                });
            }
        }).subscribeOn(AndroidSchedulers.mainThread())
                .subscribe(new EmptyObserver());
    }

    @Override
    public void deleteSingle(T object) {
        if (object == null || mapping == null)
            return;
        RealmObject realmObject = mapping.createRealmObject(object);
        Realm realm = RealmProvider.getRealm();
        realm.beginTransaction();
        // Deleting needs a managed object, so the mapped copy is first upserted by primary key and
        // the returned managed row is then deleted. A row that did not exist is inserted and
        // removed in the same transaction, which leaves nothing behind.
        realm.copyToRealmOrUpdate(realmObject).deleteFromRealm();
        realm.commitTransaction();
        realm.close();
    }

    @Override
    public void deleteSingleAsync(final T object) {
        if (object == null || mapping == null)
            return;
        Observable.create(new Observable.OnSubscribe<Void>() {
            @Override
            public void call(Subscriber<? super Void> subscriber) {
                final Realm realm = RealmProvider.getRealm();
                realm.executeTransactionAsync(new Realm.Transaction() {
                    @Override
                    public void execute(Realm realm) {
                        RealmObject realmObject = mapping.createRealmObject(object);
                        // Mapping and the upsert-then-delete both run on the background Realm
                        // passed to execute.
                        realm.copyToRealmOrUpdate(realmObject).deleteFromRealm();
                    }
                }, new Realm.Transaction.OnSuccess() {
                    @Override
                    public void onSuccess() {
                        realm.close();
                    }
                }, new Realm.Transaction.OnError() {
                    @Override
                    public void onError(Throwable error) {
                        error.printStackTrace();
                        realm.close();
                    }
                });
            }
        }).subscribeOn(AndroidSchedulers.mainThread())
                .subscribe(new EmptyObserver());
    }

    @Override
    public void batchDelete(List<T> objectList) {
        if (objectList == null || objectList.isEmpty() || mapping == null)
            return;
        Realm realm = RealmProvider.getRealm();
        realm.beginTransaction();
        // Every object is upserted and deleted within the single transaction, so the batch is
        // committed together.
        for (T object : objectList) {
            RealmObject realmObject = mapping.createRealmObject(object);
            realm.copyToRealmOrUpdate(realmObject).deleteFromRealm();
        }
        realm.commitTransaction();
        realm.close();
    }

    @Override
    public void batchDeleteAsync(final List<T> objectList) {
        if (objectList == null || objectList.isEmpty() || mapping == null)
            return;
        Observable.create(new Observable.OnSubscribe<Void>() {
            @Override
            public void call(Subscriber<? super Void> subscriber) {
                final Realm realm = RealmProvider.getRealm();
                realm.executeTransactionAsync(new Realm.Transaction() {
                    @Override
                    public void execute(Realm realm) {
                        // This is the same per-object upsert-then-delete as batchDelete, run
                        // inside one background transaction.
                        for (T object : objectList) {
                            RealmObject realmObject = mapping.createRealmObject(object);
                            realm.copyToRealmOrUpdate(realmObject).deleteFromRealm();
                        }
                    }
                }, new Realm.Transaction.OnSuccess() {
                    @Override
                    public void onSuccess() {
                        realm.close();
                    }
                }, new Realm.Transaction.OnError() {
                    @Override
                    public void onError(Throwable error) {
                        error.printStackTrace();
                        realm.close();
                    }
                });
            }
        }).subscribeOn(AndroidSchedulers.mainThread())
                .subscribe(new EmptyObserver());
    }

    /**
     * Uses findFirst, so when several rows match only the first in query order is mapped. When
     * none match, findFirst gives null, and that null is passed to createObjectFromRealm.
     */
    T querySingle(Condition<? extends RealmObject> condition) {
        Realm realm = RealmProvider.getRealm();
        T object = mapping.createObjectFromRealm(condition.getQuery(realm).findFirst());
        // Closing comes after mapping, because managed Realm objects cannot be read once their
        // Realm is closed.
        realm.close();
        return object;
    }

    /**
     * Emits one mapped object after the async query has loaded. The map below receives the
     * unmanaged copy made inside DataManagerObservable, or null when no row matched.
     */
    Observable<T> querySingleAsync(final Condition<? extends RealmObject> condition) {
        return DataManagerObservable.create(new DataManagerObservable.OnSubscribe() {
            @Override
            public RealmObject call(Realm realm) {
                return condition.getQuery(realm).findFirstAsync();
            }
        }).map(new Func1<RealmObject, T>() {
            @Override
            public T call(RealmObject realmObject) {
                return mapping.createObjectFromRealm(realmObject);
            }
        });
    }

    /**
     * Maps every match eagerly into a new list before the Realm closes; an empty match gives an
     * empty list, not null.
     */
    List<T> query(Condition<? extends RealmObject> condition) {
        Realm realm = RealmProvider.getRealm();
        List<T> results = createObjectsFromRealm(condition.getQuery(realm).findAll());
        realm.close();
        return results;
    }

    List<T> query(Condition<? extends RealmObject> condition, String sortField) {
        // A sort without an explicit rule defaults to Sort.ASCENDING.
        return query(condition, sortField, Sort.ASCENDING);
    }

    List<T> query(Condition<? extends RealmObject> condition, String sortField, Sort sortRule) {
        Realm realm = RealmProvider.getRealm();
        List<T> results = createObjectsFromRealm(condition.getQuery(realm).findAllSorted(sortField, sortRule));
        realm.close();
        return results;
    }

    List<T> query(Condition<? extends RealmObject> condition, int page, int count, int direction) {
        Realm realm = RealmProvider.getRealm();
        List<? extends RealmObject> realmResults = condition.getQuery(realm).findAll();
        // The full result set is fetched first, then ListUtil.getPage cuts a slice from page,
        // count and direction; only that slice is mapped.
        List<T> results = createObjectsFromRealm(ListUtil.getPage(realmResults, page, count, direction));
        realm.close();
        return results;
    }

    List<T> query(Condition<? extends RealmObject> condition, String sortField, int page, int count, int direction) {
        // The same ascending default applies to the paged, sorted query.
        return query(condition, sortField, Sort.ASCENDING, page, count, direction);
    }

    List<T> query(Condition<? extends RealmObject> condition, String sortField, Sort sortRule, int page, int count, int direction) {
        Realm realm = RealmProvider.getRealm();
        io.realm.RealmResults<? extends RealmObject> realmResults = condition.getQuery(realm).findAllSorted(sortField, sortRule);
        // This pages like the unsorted overload, but the slice is cut from the sorted results, so
        // page boundaries follow the sort order.
        List<T> results = createObjectsFromRealm(ListUtil.getPage(realmResults, page, count, direction));
        realm.close();
        return results;
    }

    <E extends RealmObject> Observable<List<T>> queryAsync(final Condition<E> condition) {
        // E ties the Condition's Realm class to the RealmResults the list factory expects. The
        // factory copies the loaded results out, and this map turns them into T.
        return DataManagerListObservable.create(new DataManagerListObservable.OnSubscribe<E>() {
            @Override
            public RealmResults<E> call(Realm realm) {
                return condition.getQuery(realm).findAllAsync();
            }
        }).map(new Func1<List<E>, List<T>>() {
            @Override
            public List<T> call(List<E> realmResults) {
                return createObjectsFromRealm(realmResults);
            }
        });
    }

    <E extends RealmObject> Observable<List<T>> queryAsync(final Condition<E> condition, final String sortField, final Sort sortRule) {
        return DataManagerListObservable.create(new DataManagerListObservable.OnSubscribe<E>() {
            @Override
            public RealmResults<E> call(Realm realm) {
                // The async query does the sorting itself, so the copied list already arrives
                // ordered by sortField.
                return condition.getQuery(realm).findAllSortedAsync(sortField, sortRule);
            }
        }).map(new Func1<List<E>, List<T>>() {
            @Override
            public List<T> call(List<E> realmResults) {
                return createObjectsFromRealm(realmResults);
            }
        });
    }

    void delete(Condition<? extends RealmObject> condition) {
        Realm realm = RealmProvider.getRealm();
        realm.beginTransaction();
        // Removes every row the condition matches in one transaction; a query with zero matches
        // deletes nothing.
        condition.getQuery(realm).findAll().deleteAllFromRealm();
        realm.commitTransaction();
        realm.close();
    }

    void deleteAsync(final Condition<? extends RealmObject> condition) {
        Observable.create(new Observable.OnSubscribe<Void>() {
            @Override
            public void call(Subscriber<? super Void> subscriber) {
                final Realm realm = RealmProvider.getRealm();
                realm.executeTransactionAsync(new Realm.Transaction() {
                    @Override
                    public void execute(Realm realm) {
                        // The condition builds its query against the background Realm passed to
                        // execute, not against the outer Realm.
                        condition.getQuery(realm).findAll().deleteAllFromRealm();
                    }
                }, new Realm.Transaction.OnSuccess() {
                    @Override
                    public void onSuccess() {
                        realm.close();
                    }
                }, new Realm.Transaction.OnError() {
                    @Override
                    public void onError(Throwable error) {
                        error.printStackTrace();
                        realm.close();
                    }
                });
            }
        }).subscribeOn(AndroidSchedulers.mainThread())
                .subscribe(new EmptyObserver());
    }

    private List<RealmObject> createRealmObjects(List<T> objects) {
        // The list is presized to the input, and each element goes through createRealmObject in
        // input order.
        List<RealmObject> realmObjects = new ArrayList<>(objects.size());
        for (T object : objects) {
            realmObjects.add(mapping.createRealmObject(object));
        }
        return realmObjects;
    }

    private List<T> createObjectsFromRealm(List<? extends RealmObject> realmObjects) {
        // Accepts any list of Realm objects, whether live RealmResults or copies from
        // copyFromRealm, and maps each one in order.
        List<T> objects = new ArrayList<>(realmObjects.size());
        for (RealmObject realmObject : realmObjects) {
            objects.add(mapping.createObjectFromRealm(realmObject));
        }
        return objects;
    }

    /**
     * Bridges a single async query result to RxJava. A source Observable gets a Realm from
     * RealmProvider on the main thread, and flatMap turns it into the query result's change
     * stream.
     */
    static class DataManagerObservable {

        public static Observable<RealmObject> create(final OnSubscribe onSubscribe) {
            return Observable.create(new Observable.OnSubscribe<Realm>() {
                @Override
                public void call(Subscriber<? super Realm> subscriber) {
                    // onStart is called by hand before the single onNext; a Realm is obtained for
                    // each subscription and passed down to flatMap.
                    subscriber.onStart();
                    subscriber.onNext(RealmProvider.getRealm());
                    subscriber.onCompleted();
                }
            }).subscribeOn(AndroidSchedulers.mainThread())
                    .flatMap(new Func1<Realm, Observable<RealmObject>>() {
                        @Override
                        public Observable<RealmObject> call(final Realm realm) {
                            // asObservable emits the object as it changes. Until the async query
                            // finishes the object is not loaded, so filter drops those emissions,
                            // and first keeps the first loaded one and then completes.
                            return onSubscribe.call(realm)
                                     .asObservable()
                                     .filter(new Func1<RealmObject, Boolean>() {
                                         @Override
                                         public Boolean call(RealmObject realmObject) {
                                             return realmObject.isLoaded();
                                         }
                                     }).first()
                                     .map(new Func1<RealmObject, RealmObject>() {
                                         @Override
                                         public RealmObject call(RealmObject realmObject) {
                                             // The copy must happen before doOnTerminate closes
                                             // the Realm, because the managed object is invalid
                                             // afterwards. A loaded object that matched no row is
                                             // not valid and is passed on as null.
                                             if (!realmObject.isValid())
                                                 return null;
                                             return realm.copyFromRealm(realmObject);
                                         }
                                     }).doOnTerminate(new Action0() {
                                         @Override
                                         public void call() {
                                             // This runs on completion or on error, so the Realm
                                             // obtained for this subscription is closed once first
                                             // has delivered its single item or the stream has
                                             // failed.
                                             realm.close();
                                         }
                                     });
                        }
                    });
        }

        public interface OnSubscribe {
            /**
             * The returned object should come from an async query on the given Realm, because the
             * filter waits on its load state.
             */
            RealmObject call(Realm realm);
        }
    }

    /**
     * The list counterpart of DataManagerObservable: it uses the same Realm source, waits until
     * the RealmResults are loaded, copies the whole result set, and then closes the Realm.
     */
    static class DataManagerListObservable {

        public static <E extends RealmObject> Observable<List<E>> create(final OnSubscribe<E> onSubscribe) {
            return Observable.create(new Observable.OnSubscribe<Realm>() {
                @Override
                public void call(Subscriber<? super Realm> subscriber) {
                    subscriber.onStart();
                    subscriber.onNext(RealmProvider.getRealm());
                    subscriber.onCompleted();
                }
            }).subscribeOn(AndroidSchedulers.mainThread())
              .flatMap(new Func1<Realm, Observable<List<E>>>() {
                @Override
                public Observable<List<E>> call(final Realm realm) {
                    return onSubscribe.call(realm)
                                     .asObservable()
                                     .filter(new Func1<RealmResults<E>, Boolean>() {
                                         @Override
                                         public Boolean call(RealmResults<E> realmResults) {
                                             // The first emission can come before the async query
                                             // completes; only a loaded result passes.
                                             return realmResults.isLoaded();
                                         }
                                     }).first()
                                     .map(new Func1<RealmResults<E>, List<E>>() {
                                         @Override
                                         public List<E> call(RealmResults<E> realmResults) {
                                             // copyFromRealm returns unmanaged objects that remain
                                             // readable after the Realm is closed below, and an
                                             // empty loaded result becomes an empty list.
                                             return realm.copyFromRealm(realmResults);
                                         }
                                     }).doOnTerminate(new Action0() {
                                         @Override
                                         public void call() {
                                             // This closes the per-subscription Realm after first
                                             // completes or an error ends the stream.
                                             realm.close();
                                         }
                                     });
                }
              });
        }

        public interface OnSubscribe<E extends RealmObject> {
            /**
             * The returned results should come from an async find on the given Realm so that
             * isLoaded can turn true.
             */
            RealmResults<E> call(Realm realm);
        }
    }

}
