/*
 * Implements LinkRepo by passing object-link queries and deletions to a network-backed LinkRepo
 * and returning its observables unchanged.
 */
package com.lanvaza.repoimpl;

import com.lanvaza.model.ObjectLink;
import com.lanvaza.repo.LinkRepo;
import com.lanvaza.repoimpl.db.LinkRepoDbImpl;
import com.lanvaza.repoimpl.network.LinkRepoNetworkImpl;

import java.util.List;

import rx.Observable;

public class LinkRepoImpl implements LinkRepo {

  private LinkRepo mNetworkImpl;
  private LinkRepo mDbImpl;

  public LinkRepoImpl() {
    this.mNetworkImpl = new LinkRepoNetworkImpl();
    this.mDbImpl = new LinkRepoDbImpl();
  }

  @Override
  public Observable<List<ObjectLink>> getObjectLinks(String parentId, String type) {
    // parentId and type are forwarded unchanged, and the result is not cached locally.
    return mNetworkImpl.getObjectLinks(parentId, type);
  }

  @Override
  public Observable<Void> deleteObjectLink(String id) {
    return mNetworkImpl.deleteObjectLink(id);
  }
}
