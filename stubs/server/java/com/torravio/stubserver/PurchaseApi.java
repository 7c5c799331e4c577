package com.torravio.stubserver;

/** Stub server routes: to be filled. */
class PurchaseApi {
    static void register(StubServer s) {
    }
}
