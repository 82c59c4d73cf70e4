/*
 * Presenter base holding the attached view, page counters and a lazily created
 * CompositeSubscription; detachView unsubscribes everything added through addSubscription and
 * drops the view.
 */
package com.pritanix.zjdl.ui.base;

import rx.Subscription;
import rx.subscriptions.CompositeSubscription;

public class BasePresenter<T extends BaseView> implements Presenter<T> {

  public int currentPage = 1;
  public int totalPages = 0;
  public T view;
  private CompositeSubscription subscriptions;

  public void attachView(T view) {
    this.view = view;
  }

  public int getCurrentPage() {
    return currentPage;
  }

  public boolean isLastPage() {
    // True once currentPage reaches totalPages; while totalPages is still 0, page 1 already counts
    // as the last.
    return currentPage >= totalPages;
  }

  public void previousPage() {
    // Never goes below page 1.
    if (currentPage > 1) {
      currentPage--;
    }
  }

  public void unsubscribe() {
    // The composite is kept afterwards, and RxJava's CompositeSubscription unsubscribes anything
    // later added to it right away.
    if (subscriptions != null && !subscriptions.isUnsubscribed()) {
      subscriptions.unsubscribe();
    }
  }

  public void detachView() {
    unsubscribe();
    view = null;
  }

  public void addSubscription(Subscription s) {
    if (this.subscriptions == null) {
      this.subscriptions = new CompositeSubscription();
    }

    this.subscriptions.add(s);
  }

}
