/*
 * Tests of friend requests, the friend list, the blacklist and the user's own profile, using fresh
 * users on the class's IM server. Three helpers keep the steps in order: apply sends a request and
 * waits until the target is told, befriend adds the acceptance and waits until both sides see the
 * new friend, and flag reads checkFriend's answer for one uid. awaitArgs removes each event it
 * returns, so an event a helper has already taken cannot satisfy a later await, which then needs a
 * newer call.
 */
package alveria;

import static org.junit.jupiter.api.Assertions.*;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.jupiter.api.Test;

class FriendTest extends ImTest {
    static void apply(Client from, Client to) {
        // The request carries the target uid and the fixed greeting "hi", which then shows in the
        // receiver's application list.
        call(x -> from.sdk.addFriend(x, new JSONObject().put("uid", to.uid).put("reqMessage", "hi").toString()));
        to.ev.await("onFriendApplicationListAdded");
    }

    static void befriend(Client a, Client b) {
        apply(a, b);
        // The acceptance names applicants in a JSON array of uids.
        call(x -> b.sdk.acceptFriendApplication(x, "[\"" + a.uid + "\"]"));
        a.ev.await("onFriendListAdded");
        b.ev.await("onFriendListAdded");
    }

    static int flag(Client c, String uid) {
        // checkFriend answers with an array; only the first entry is read because only one uid is
        // asked about.
        return new JSONArray(call(x -> c.sdk.checkFriend(x, "[\"" + uid + "\"]"))).getJSONObject(0).getInt("flag");
    }

    @Test
    void applyAcceptCheckAndDelete() throws Exception {
        Client a = login(), b = login();
        apply(a, b);
        JSONObject app = new JSONArray(call(b.sdk::getFriendApplicationList)).getJSONObject(0);
        assertEquals(a.uid, app.getString("uid"));
        assertEquals("hi", app.getString("reqMessage"));
        call(x -> b.sdk.acceptFriendApplication(x, "[\"" + a.uid + "\"]"));
        // The applicant is told who accepted through the uid in the event data.
        assertEquals(b.uid, new JSONObject(a.ev.await("onFriendApplicationListAccept")).getString("uid"));
        a.ev.await("onFriendListAdded");
        b.ev.await("onFriendListAdded");
        // Accepting takes the application off the pending list.
        assertEquals(0, new JSONArray(call(b.sdk::getFriendApplicationList)).length());
        // flag reads 1 once the two are friends, and 0 after the deletion below.
        assertEquals(1, flag(a, b.uid));

        call(x -> a.sdk.deleteFromFriendList(b.uid, x));
        // Both sides are told about the deletion.
        a.ev.await("onFriendListDeleted");
        b.ev.await("onFriendListDeleted");
        assertEquals(0, flag(a, b.uid));
    }

    @Test
    void refuseTellsTheApplicant() throws Exception {
        Client a = login(), b = login();
        apply(a, b);
        call(x -> b.sdk.refuseFriendApplication(x, "[\"" + a.uid + "\"]"));
        a.ev.await("onFriendApplicationListReject");
        // After the refusal, b does not count a as a friend.
        assertEquals(0, flag(b, a.uid));
    }

    @Test
    void commentShowsInTheFriendList() throws Exception {
        Client a = login(), b = login();
        befriend(a, b);
        call(x -> a.sdk.setFriendInfo(new JSONObject().put("uid", b.uid).put("comment", "old pal").toString(), x));
        // The comment a sets comes back to a's own listener and then shows in getFriendsInfo.
        assertEquals("old pal", new JSONObject(a.ev.await("onFriendInfoChanged")).getString("comment"));
        JSONObject friend = new JSONArray(call(x -> a.sdk.getFriendsInfo(x, "[\"" + b.uid + "\"]"))).getJSONObject(0);
        assertEquals("old pal", friend.getString("comment"));
        assertEquals(1, new JSONArray(call(a.sdk::getFriendList)).length());
    }

    @Test
    void blacklistRefusesMessagesUntilRemoved() throws Exception {
        Client a = login(), b = login();
        call(x -> b.sdk.addToBlackList(x, a.uid));
        b.ev.await("onBlackListAdd");
        assertEquals(a.uid, new JSONArray(call(b.sdk::getBlackList)).getJSONObject(0).getString("uid"));
        // While b has a blacklisted, a's send to b fails with 20006; once a is removed, the next
        // send completes with status 2.
        assertEquals(20006, assertThrows(ApiError.class, () -> a.send(a.sdk.createTextMessage("x"), b.uid, "")).code);

        call(x -> b.sdk.deleteFromBlackList(x, a.uid));
        b.ev.await("onBlackListDeleted");
        assertEquals(2, a.send(a.sdk.createTextMessage("y"), b.uid, "").getInt("status"));
    }

    @Test
    void selfInfoChangeReachesUsersInfoAndNewMessages() throws Exception {
        Client a = login();
        call(x -> a.sdk.setSelfInfo("{\"name\":\"Renamed\",\"icon\":\"new-icon\"}", x));
        // The new profile reaches onSelfInfoUpdated, getUsersInfo and the senderFaceURL of
        // messages built afterwards.
        assertEquals("Renamed", new JSONObject(a.ev.await("onSelfInfoUpdated")).getString("name"));
        assertEquals("Renamed", new JSONArray(call(x -> a.sdk.getUsersInfo("[\"" + a.uid + "\"]", x))).getJSONObject(0).getString("name"));
        assertEquals("new-icon", new JSONObject(a.sdk.createTextMessage("x")).getString("senderFaceURL"));
    }

    @Test
    void addingAnUnknownUserFails() throws Exception {
        Client a = login();
        // fails returns the onError code, the same 20003 that the chat test gets when sending to
        // this uid.
        assertEquals(20003, fails(x -> a.sdk.addFriend(x, "{\"uid\":\"nobody\"}")));
    }
}
