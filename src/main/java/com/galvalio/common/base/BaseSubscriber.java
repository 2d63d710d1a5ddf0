/*
 * Base type for the subscribers passed to the presenter's addSubscribe methods. As a
 * ResourceSubscriber it is also the Disposable those methods store.
 */
package com.galvalio.common.base;

import io.reactivex.subscribers.ResourceSubscriber;

public abstract class BaseSubscriber<T> extends ResourceSubscriber<T> {
}
