/*
 * Exercises the SDK's local message store and message events between two clients that each log in
 * at the start of a test. Most tests begin with exchange, which has a send numbered texts to b and
 * waits for b to receive each one, so both sides already hold the messages. The history helper
 * builds the JSON options for getHistoryMessageList, and contents joins the returned contents with
 * commas. That lets one string comparison check both which messages come back and their order.
 */
package alveria;

import static org.junit.jupiter.api.Assertions.*;

import java.util.ArrayList;
import java.util.List;
import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.jupiter.api.Test;

class LocalMessageTest extends ImTest {
    /** a sends n texts to b, which receives them; gives the sent messages. */
    static List<JSONObject> exchange(Client a, Client b, int n) {
        List<JSONObject> sent = new ArrayList<>();
        for (int i = 1; i <= n; i++) {
            // Waiting for b after every send, rather than once at the end, means each message has
            // arrived before the next is sent, so m1 to mn are all present for the later checks.
            sent.add(a.send(a.sdk.createTextMessage("m" + i), b.uid, ""));
            b.awaitMessage(1);
        }
        return sent;
    }

    static JSONArray history(Client c, String userID, Object startMsg, int count) {
        // startMsg may be JSONObject.NULL, which is written as a JSON null; with five messages and
        // count 2 the test expects the newest page, m4,m5, in ascending order.
        String options = new JSONObject().put("userID", userID).put("startMsg", startMsg).put("count", count).toString();
        return new JSONArray(call(x -> c.sdk.getHistoryMessageList(x, options)));
    }

    static String contents(JSONArray msgs) {
        List<String> out = new ArrayList<>();
        for (int i = 0; i < msgs.length(); i++) out.add(msgs.getJSONObject(i).getString("content"));
        return String.join(",", out);
    }

    @Test
    void historyPagesBackFromStartMsgAndSkipsDeletedAndCleared() throws Exception {
        Client a = login(), b = login();
        List<JSONObject> sent = exchange(a, b, 5);
        assertEquals("m4,m5", contents(history(b, a.uid, JSONObject.NULL, 2)));
        // sent.get(3) is m4, so the page starts before it and returns m2,m3, leaving the start
        // message out.
        assertEquals("m2,m3", contents(history(b, a.uid, sent.get(3), 2)));

        call(x -> b.sdk.deleteMessageFromLocalStorage(x, sent.get(4).toString()));
        // After m5 is deleted locally, the newest single message is m4.
        assertEquals("m4", contents(history(b, a.uid, JSONObject.NULL, 1)));
        JSONObject found = new JSONArray(call(x -> b.sdk.findMessages(x, "[\"" + sent.get(4).getString("clientMsgID") + "\"]"))).getJSONObject(0);
        assertEquals(4, found.getInt("status"));
        // latestMsg is itself a JSON string inside the conversation JSON, so it is parsed a second
        // time; after the deletion it falls back to m4.
        JSONObject conv = new JSONObject(call(x -> b.sdk.getOneConversation(a.uid, 1, x)));
        assertEquals("m4", new JSONObject(conv.getString("latestMsg")).getString("content"));

        // The inserted message's JSON comes back as the return value rather than through the
        // callback, so it is parsed directly.
        String inserted = b.sdk.insertSingleMessageToLocalStorage(new Result(), b.sdk.createTextMessage("local"), a.uid, b.uid);
        assertEquals(2, new JSONObject(inserted).getInt("status"));
        // The locally inserted message is the newest one in the conversation, so it follows m4.
        assertEquals("m4,local", contents(history(b, a.uid, JSONObject.NULL, 2)));

        call(x -> b.sdk.clearC2CHistoryMessage(x, a.uid));
        assertEquals(0, history(b, a.uid, JSONObject.NULL, 10).length());
    }

    @Test
    void readReceiptReachesTheSender() throws Exception {
        Client a = login(), b = login();
        String id = exchange(a, b, 1).get(0).getString("clientMsgID");
        // Message IDs are passed as a JSON array string built by hand.
        call(x -> b.sdk.markC2CMessageAsRead(x, a.uid, "[\"" + id + "\"]"));
        // The receipt callback's payload is a JSON array; its first entry names the reader and the
        // IDs that were read.
        JSONObject receipt = new JSONArray(a.ev.await("onRecvC2CReadReceipt")).getJSONObject(0);
        assertEquals(b.uid, receipt.getString("userID"));
        assertEquals(id, receipt.getJSONArray("msgIDList").getString(0));
        assertTrue(new JSONArray(call(x -> a.sdk.findMessages(x, "[\"" + id + "\"]"))).getJSONObject(0).getBoolean("isRead"));
        // The unread total comes back as a string, so it is compared with "0" rather than 0.
        assertEquals("0", call(b.sdk::getTotalUnreadMsgCount));
    }

    @Test
    void revokeMarksBothSides() throws Exception {
        Client a = login(), b = login();
        JSONObject sent = exchange(a, b, 1).get(0);
        String id = sent.getString("clientMsgID");
        call(x -> a.sdk.revokeMessage(x, sent.toString()));
        assertEquals(id, b.ev.await("onRecvMessageRevoked"));
        for (Client c : new Client[] {a, b}) {
            // Both copies share the same clientMsgID, so the same lookup works on the sender's and
            // the receiver's store.
            assertEquals(5, new JSONArray(call(x -> c.sdk.findMessages(x, "[\"" + id + "\"]"))).getJSONObject(0).getInt("status"));
        }
    }

    @Test
    void typingReachesAnOnlinePeerAndIsNotKept() throws Exception {
        Client a = login(), b = login();
        a.sdk.typingStatusUpdate(b.uid, "typing...");
        // The typing update reaches b through the same message wait as ordinary texts, yet the
        // history check after it expects nothing stored.
        assertEquals("typing...", b.awaitMessage(22).getString("content"));
        assertEquals(0, history(b, a.uid, JSONObject.NULL, 10).length());
    }

    @Test
    void markSingleMessageHasReadZeroesTheUnreadCount() throws Exception {
        Client a = login(), b = login();
        exchange(a, b, 2);
        // Two messages from exchange give an unread total of "2" before they are marked read.
        assertEquals("2", call(b.sdk::getTotalUnreadMsgCount));
        call(x -> b.sdk.markSingleMessageHasRead(x, a.uid));
        assertEquals(0, new JSONObject(call(x -> b.sdk.getOneConversation(a.uid, 1, x))).getInt("unreadCount"));
        assertEquals("0", call(b.sdk::getTotalUnreadMsgCount));
    }
}
