/*
 * Callback base whose success and failure hooks both return false unless overridden.
 */
package com.galvalio.common.image;

public abstract class ImageRequestListener<R> {
    public boolean onResourceReady(R resource) {
        return false;
    }

    public boolean onLoadFailed(Exception e) {
        return false;
    }
}
