package com.torravio.stubserver;

/** Stub server routes: to be filled. */
class GoodsApi {
    static void register(StubServer s) {
    }
}
