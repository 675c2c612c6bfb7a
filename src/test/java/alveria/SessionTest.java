/*
 * Checks the SDK session lifecycle: login, connection callbacks, forced sync and reconnect, logout
 * and uninit, and failures from bad or expired tokens, a repeated login and unusable configs.
 * Error codes are read through the fails helper, and connection progress is read by awaiting named
 * callbacks on the Events listener.
 */
package alveria;

import static org.junit.jupiter.api.Assertions.*;

import org.junit.jupiter.api.Test;

class SessionTest extends ImTest {
    @Test
    void loginSyncAndLogout() throws Exception {
        Client a = login();
        assertEquals(2, a.sdk.getLoginStatus());
        assertEquals(a.uid, a.sdk.getLoginUser());
        a.ev.await("onConnecting");
        a.ev.await("onConnectSuccess");
        // forceSyncMsg returns true while logged in and false after logout.
        assertTrue(a.sdk.forceSyncMsg());
        // A forced reconnect produces the onConnecting then onConnectSuccess sequence again.
        a.sdk.forceReConn();
        a.ev.await("onConnecting");
        a.ev.await("onConnectSuccess");
        call(a.sdk::logout);
        assertEquals(0, a.sdk.getLoginStatus());
        assertFalse(a.sdk.forceSyncMsg());
        assertEquals(10004, fails(a.sdk::getAllConversationList));

        // After unInitSDK, login fails with a different code from the one calls give after logout.
        a.sdk.unInitSDK();
        assertEquals(10001, fails(b -> a.sdk.login(a.uid, a.token, b)));
    }

    @Test
    void badOrExpiredTokenFailsTheLogin() throws Exception {
        UserRelated sdk = new UserRelated();
        Events ev = new Events();
        assertTrue(sdk.initSDK(config(), ev));
        String uid = newUid();
        token(uid, 0);
        assertEquals(20001, fails(b -> sdk.login(uid, "not-a-token", b)));
        // The same failure code arrives as a long in the first argument of onConnectFailed.
        assertEquals(20001L, ev.awaitArgs("onConnectFailed")[0]);
        assertEquals(0, sdk.getLoginStatus());

        String expired = token(uid, -1);
        assertEquals(20002, fails(b -> sdk.login(uid, expired, b)));
        // An expired token is reported through onUserTokenExpired, and onConnectFailed is not
        // raised.
        ev.await("onUserTokenExpired");
        assertFalse(ev.has("onConnectFailed"));
    }

    @Test
    void secondLoginOfTheSameUserAndPlatformKicksTheFirst() throws Exception {
        Client first = login();
        // Building a second Client with the same uid and a fresh token logs in again, and the
        // first session is kicked offline.
        Client second = new Client(first.uid, token(first.uid, 0));
        first.ev.await("onKickedOffline");
        assertEquals(0, first.sdk.getLoginStatus());
        assertEquals(2, second.sdk.getLoginStatus());
    }

    @Test
    void initSDKRefusesAnUnusableConfig() {
        UserRelated sdk = new UserRelated();
        assertFalse(sdk.initSDK("{not json", new Events()));
        // This config is valid JSON but points at local ports, and initSDK is still expected to
        // refuse it.
        assertFalse(sdk.initSDK("{\"platform\":1,\"ipApiAddr\":\"http://127.0.0.1:1\",\"ipWsAddr\":\"ws://127.0.0.1:2\"}", new Events()));
    }
}
