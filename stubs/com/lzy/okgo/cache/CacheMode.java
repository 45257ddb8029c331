// Stand-in for OkGo 2.x (com.lzy.net:okgo): the cache modes the app names.
package com.lzy.okgo.cache;

public enum CacheMode {
    /** No cache is read or written. */
    NO_CACHE,
    /** The request is sent first; only when it fails is the cache read. */
    REQUEST_FAILED_READ_CACHE
}
