/*
 * Runs a two-user walkthrough against an IM server at the given API and WebSocket addresses, which
 * default to local ports 10000 and 10001. main logs both users in through login, which fetches a
 * token over HTTP, sets up a UserRelated with one Printer as every listener, and blocks on a Done
 * until the SDK login answers. Each later SDK step also blocks on its own Done, so the friend
 * request, the acceptance and the send happen strictly in that order. The shared received latch
 * then shows whether a listener saw a new message within ten seconds.
 */
import alveria.*;
import java.net.URI;
import java.net.http.HttpClient;
import java.net.http.HttpRequest;
import java.net.http.HttpResponse;
import java.nio.file.Files;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

/**
 * Two users log in to a running stand-in server, become friends, and one sends the other a text
 * message; prints what the receiver's listeners get. Args: API and WebSocket addresses.
 */
public class Example {
    /**
     * Every Printer shares this latch, so the first onRecvNewMessage on either user opens it.
     */
    static final CountDownLatch received = new CountDownLatch(1);

    /** Prints every call it gets; the receiver's message ends the run. */
    static class Printer implements IMSDKListener, OnAdvancedMsgListener, OnFriendshipListener {
        final String who;
        Printer(String who) { this.who = who; }
        void print(String event, String data) { System.out.println(who + " " + event + " " + data); }
        public void onConnectSuccess() { print("onConnectSuccess", ""); }
        public void onConnecting() {}
        public void onConnectFailed(long code, String err) { print("onConnectFailed", code + " " + err); }
        public void onKickedOffline() { print("onKickedOffline", ""); }
        public void onUserTokenExpired() { print("onUserTokenExpired", ""); }
        public void onSelfInfoUpdated(String info) { print("onSelfInfoUpdated", info); }
        public void onRecvNewMessage(String msg) { print("onRecvNewMessage", msg); received.countDown(); }
        public void onRecvC2CReadReceipt(String list) { print("onRecvC2CReadReceipt", list); }
        public void onRecvMessageRevoked(String id) { print("onRecvMessageRevoked", id); }
        public void onFriendApplicationListAdded(String list) { print("onFriendApplicationListAdded", list); }
        public void onFriendApplicationListDeleted(String list) {}
        public void onFriendApplicationListAccept(String data) { print("onFriendApplicationListAccept", data); }
        public void onFriendApplicationListReject(String data) {}
        public void onFriendListAdded(String list) { print("onFriendListAdded", list); }
        public void onFriendListDeleted(String list) {}
        public void onFriendInfoChanged(String info) {}
        public void onBlackListAdd(String list) {}
        public void onBlackListDeleted(String list) {}
    }

    /** Waits for a Base's answer; exits on an error. */
    static class Done implements SendMsgCallBack {
        /**
         * Only onSuccess counts this down; onError never reaches it because it ends the process
         * with status 1.
         */
        final CountDownLatch latch = new CountDownLatch(1);
        public void onSuccess(String data) { latch.countDown(); }
        public void onError(long code, String msg) { System.out.println("error " + code + " " + msg); System.exit(1); }
        public void onProgress(long progress) {}
        /**
         * Returns when onSuccess arrives or after ten seconds, whichever comes first; the boolean
         * from await is not read, so the caller carries on either way.
         */
        void await() throws InterruptedException { latch.await(10, TimeUnit.SECONDS); }
    }

    /**
     * main sets all three before the first login, and login reads them to build its token request
     * and SDK config.
     */
    static String api, ws, dbDir;

    static UserRelated login(String uid) throws Exception {
        // The uid is also used as the display name and the icon is empty, e.g. login("bob") posts
        // {"uid":"bob","name":"bob","icon":""}.
        String body = "{\"uid\":\"" + uid + "\",\"name\":\"" + uid + "\",\"icon\":\"\"}";
        String reply = HttpClient.newHttpClient().send(HttpRequest.newBuilder(URI.create(api + "/auth/user_token"))
                .POST(HttpRequest.BodyPublishers.ofString(body)).build(), HttpResponse.BodyHandlers.ofString()).body();
        // Replaces the whole reply with the regex's capture group, the characters between
        // "token":" and the next quote, instead of parsing the JSON.
        String token = reply.replaceAll(".*\"token\":\"([^\"]+)\".*", "$1").trim();
        UserRelated user = new UserRelated();
        Printer printer = new Printer(uid);
        // All users share one dbDir, the temporary directory that main creates.
        user.initSDK("{\"platform\":1,\"ipApiAddr\":\"" + api + "\",\"ipWsAddr\":\"" + ws + "\",\"dbDir\":\"" + dbDir + "\"}", printer);
        // The listeners are attached before login, so the Printer is already in place for any
        // event the login triggers.
        user.addAdvancedMsgListener(printer);
        user.setFriendListener(printer);
        Done done = new Done();
        user.login(uid, token, done);
        done.await();
        return user;
    }

    public static void main(String[] args) throws Exception {
        api = args.length > 0 ? args[0] : "http://127.0.0.1:10000";
        ws = args.length > 1 ? args[1] : "ws://127.0.0.1:10001";
        dbDir = Files.createTempDirectory("example").toString();
        // alice is fully logged in before bob starts, because login blocks.
        UserRelated alice = login("alice"), bob = login("bob");

        Done applied = new Done(), accepted = new Done(), sent = new Done();
        alice.addFriend(applied, "{\"uid\":\"bob\",\"reqMessage\":\"hello, Bob\"}");
        applied.await();
        // bob names the applicant in a JSON array of uids, and he does so only after alice's
        // request has been answered.
        bob.acceptFriendApplication(accepted, "[\"alice\"]");
        accepted.await();
        // The message is sent to the user "bob" with an empty group ID.
        alice.sendMessage(sent, alice.createTextMessage("Hi Bob!"), "bob", "", false);
        sent.await();
        System.out.println(received.await(10, TimeUnit.SECONDS) ? "bob received the message" : "no message");
        // Exits with status 0 whether or not the message came; only a Done error exits with 1.
        System.exit(0);
    }
}
