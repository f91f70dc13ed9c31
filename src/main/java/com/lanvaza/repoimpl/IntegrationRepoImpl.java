/*
 * Implements IntegrationRepo by handing ticket creation and attachment upload to a network-backed
 * IntegrationRepo and returning its observables unchanged.
 */
package com.lanvaza.repoimpl;

import com.lanvaza.model.response.FeedbackUploadResponse;
import com.lanvaza.repo.IntegrationRepo;
import com.lanvaza.repoimpl.db.IntegrationRepoDbImpl;
import com.lanvaza.repoimpl.network.IntegrationRepoNetworkImpl;

import java.io.File;

import rx.Observable;

public class IntegrationRepoImpl implements IntegrationRepo {

  private IntegrationRepo mNetworkImpl;
  private IntegrationRepo mDbImpl;

  public IntegrationRepoImpl() {
    mNetworkImpl = new IntegrationRepoNetworkImpl();
    mDbImpl = new IntegrationRepoDbImpl();
  }

  @Override
  public Observable<Void> createTick(String name, String email, String title, String content, String[] uploads) {
    // The network observable is returned as is, so its threading, its errors and when it runs all
    // pass straight to the caller.
    return mNetworkImpl.createTick(name, email, title, content, uploads);
  }

  @Override
  public Observable<FeedbackUploadResponse> uploadAttachment(File file, String path) {
    return mNetworkImpl.uploadAttachment(file, path);
  }
}
