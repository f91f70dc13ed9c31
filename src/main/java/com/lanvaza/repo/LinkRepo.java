/*
 * Declares listing the links of an object identified by an id and a type string, and deleting one
 * link by its id.
 */
package com.lanvaza.repo;

import com.lanvaza.model.ObjectLink;

import java.util.List;

import rx.Observable;

public interface LinkRepo {

    Observable<List<ObjectLink>> getObjectLinks(String id, String type);

    Observable<Void> deleteObjectLink(String id);
}
