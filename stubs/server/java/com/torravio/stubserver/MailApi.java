package com.torravio.stubserver;

/** Stub server routes: to be filled. */
class MailApi {
    static void register(StubServer s) {
    }
}
