/*
 * JUnit tests of one-to-one chat against the IM server that ImTest starts for the class. They
 * cover text and picture sending, offline delivery, and how messages shape the receiver's
 * conversation list and unread counts. Each test makes fresh users through login, sends with
 * Client.send or the raw SDK, then either waits on the receiver's recorded listener events or
 * queries the SDK through call, which turns the callback into a return value or an ApiError.
 */
package alveria;

import static org.junit.jupiter.api.Assertions.*;

import java.net.URI;
import java.net.http.HttpClient;
import java.net.http.HttpRequest;
import java.net.http.HttpResponse;
import java.nio.file.Files;
import java.nio.file.Path;
import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.jupiter.api.Test;

class ChatTest extends ImTest {
    @Test
    void textReachesThePeerAndItsConversation() throws Exception {
        Client a = login(), b = login();
        // send blocks until the callback, so status and serverMsgID come from the finished send.
        JSONObject sent = a.send(a.sdk.createTextMessage("hello"), b.uid, "");
        assertEquals(2, sent.getInt("status"));
        assertFalse(sent.getString("serverMsgID").isEmpty());

        // Takes the first received message of content type 1 and drops any received messages of
        // other types on the way.
        JSONObject got = b.awaitMessage(1);
        assertEquals("hello", got.getString("content"));
        assertEquals(a.uid, got.getString("sendID"));
        // A user chat's conversation ID is "s_" plus the peer's uid, and its showName comes from
        // the "name-" prefix that token registers.
        JSONObject conv = new JSONArray(b.ev.await("onNewConversation")).getJSONObject(0);
        assertEquals("s_" + a.uid, conv.getString("conversationID"));
        assertEquals("name-" + a.uid, conv.getString("showName"));
        assertEquals(1, conv.getInt("unreadCount"));
        // The listener's int argument is stored boxed, so this compares Integer 1 with Integer 1.
        assertEquals(1, b.ev.awaitArgs("onTotalUnreadMessageCountChanged")[0]);
        // latestMsg is itself a JSON string that holds the whole message, hence the second parse.
        assertEquals("hello", new JSONObject(new JSONArray(call(b.sdk::getAllConversationList)).getJSONObject(0)
                .getString("latestMsg")).getString("content"));
    }

    @Test
    void pictureIsUploadedAndItsUrlServesTheFile() throws Exception {
        Client a = login(), b = login();
        Path pic = CreateMessageTest.png("send.png", 4, 4);
        Result r = new Result();
        // Sent with true as the last argument, unlike Client.send; the call also returns a JSON
        // string at once, and the test expects its status to be 1 before the callback.
        String first = a.sdk.sendMessage(r, a.sdk.createImageMessageFromFullPath(pic.toString()), b.uid, "", true);
        assertEquals(1, new JSONObject(first).getInt("status"));
        // Waits for the callback; progress then holds every onProgress value in arrival order, and
        // it must start at 0 and end at 100.
        r.get();
        assertEquals(0L, r.progress.get(0));
        assertEquals(100L, r.progress.get(r.progress.size() - 1));

        // The picture arrives with content type 2; its content nests sourcePicture, whose url is
        // fetched over HTTP and must return the same bytes as the file that was sent.
        String url = new JSONObject(b.awaitMessage(2).getString("content")).getJSONObject("sourcePicture").getString("url");
        byte[] served = HttpClient.newHttpClient().send(HttpRequest.newBuilder(URI.create(url)).build(),
                HttpResponse.BodyHandlers.ofByteArray()).body();
        assertArrayEquals(Files.readAllBytes(pic), served);
    }

    @Test
    void messagesSentWhileOfflineArriveAtTheNextLogin() throws Exception {
        Client a = login(), b = login();
        call(b.sdk::logout);
        a.send(a.sdk.createTextMessage("while away"), b.uid, "");
        // Drops every event recorded before the new login, so the awaits below only see what that
        // login brings.
        b.ev.seen.clear();
        call(x -> b.sdk.login(b.uid, b.token, x));
        assertEquals("while away", b.awaitMessage(1).getString("content"));
        // awaitArgs searches the whole record, so the sync events are found even if they came
        // before the message.
        b.ev.await("onSyncServerStart");
        b.ev.await("onSyncServerFinish");
    }

    @Test
    void draftPinAndUnreadCountShapeTheConversationList() throws Exception {
        Client a = login(), b = login(), c = login();
        a.send(a.sdk.createTextMessage("from a"), c.uid, "");
        b.send(b.sdk.createTextMessage("from b"), c.uid, "");
        // There is one wait per sender, and no order of arrival is assumed.
        c.awaitMessage(1);
        c.awaitMessage(1);
        // The total comes back as a string, here "2" for one unread message from each sender.
        assertEquals("2", call(c.sdk::getTotalUnreadMsgCount));

        JSONArray list = new JSONArray(call(c.sdk::getAllConversationList));
        // Without pinning, b leads the list because its message was sent last.
        assertEquals("s_" + b.uid, list.getJSONObject(0).getString("conversationID"));
        call(x -> c.sdk.pinConversation("s_" + a.uid, true, x));
        call(x -> c.sdk.setConversationDraft("s_" + b.uid, "draft", x));
        list = new JSONArray(call(c.sdk::getAllConversationList));
        // Pinning puts a above b even though b's message is newer; the draft also gives b's
        // conversation a positive draftTimestamp.
        assertEquals("s_" + a.uid, list.getJSONObject(0).getString("conversationID"));
        assertEquals("draft", list.getJSONObject(1).getString("draftText"));
        assertTrue(list.getJSONObject(1).getLong("draftTimestamp") > 0);
        assertEquals(1, new JSONArray(call(x -> c.sdk.getMultipleConversation("[\"s_" + b.uid + "\"]", x))).length());
    }

    @Test
    void resetAndDeleteConversation() throws Exception {
        Client a = login(), b = login();
        a.send(a.sdk.createTextMessage("one"), b.uid, "");
        b.awaitMessage(1);
        // An unknown conversation makes resetConversation throw directly instead of answering
        // through a callback.
        assertThrows(Exception.class, () -> b.sdk.resetConversation("s_nobody"));

        b.sdk.resetConversation("s_" + a.uid);
        // Looked up by the peer's uid with 1 as the second argument, not by the "s_" ID that reset
        // uses.
        JSONObject conv = new JSONObject(call(x -> b.sdk.getOneConversation(a.uid, 1, x)));
        assertEquals(0, conv.getInt("unreadCount"));
        assertEquals("", conv.getString("latestMsg"));
        assertEquals("0", call(b.sdk::getTotalUnreadMsgCount));

        call(x -> b.sdk.deleteConversation("s_" + a.uid, x));
        assertEquals(0, new JSONArray(call(b.sdk::getAllConversationList)).length());
    }

    @Test
    void sendingToAnUnknownUserFails() throws Exception {
        Client a = login();
        // Result.get rethrows the ApiError from onError, so assertThrows sees it carrying the
        // server's code.
        ApiError e = assertThrows(ApiError.class, () -> a.send(a.sdk.createTextMessage("x"), "nobody", ""));
        assertEquals(20003, e.code);
    }
}
