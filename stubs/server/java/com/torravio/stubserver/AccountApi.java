package com.torravio.stubserver;

/** Stub server routes: to be filled. */
class AccountApi {
    static void register(StubServer s) {
    }
}
