package com.galvalio.common.image;

import com.bumptech.glide.request.RequestOptions;

/**
 * The RequestOptions type GlideRequests stores (Glide's generated API, written by hand: the build
 * runs no annotation processor).
 */
public final class GlideOptions extends RequestOptions {
}
