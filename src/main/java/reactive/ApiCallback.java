/*
 * Adapts an RxJava 1 Subscriber to a single success callback; subclasses still implement
 * onCompleted and onError themselves.
 */
package reactive;

import rx.Subscriber;

/**
 * Subscriber for one API result: onNext hands the result to onSuccess.
 */
public abstract class ApiCallback<T> extends Subscriber<T> {

    @Override
    public void onNext(T t) {
        onSuccess(t);
    }

    public abstract void onSuccess(T t);
}
