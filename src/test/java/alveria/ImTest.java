/*
 * Base class for the IM tests. Once per test class it starts the imserver binary on two free local
 * ports with a fresh temporary directory, waits until both ports accept connections, and destroys
 * the process when the class ends. Tests create users through login, which registers a unique uid
 * over HTTP, builds a Client whose SDK sends every listener call into an Events record, and blocks
 * until the SDK login succeeds. SDK calls that answer through a callback go through call, send or
 * fails, which block on a Result and turn onError into an ApiError. Listener events are taken from
 * the record with awaitArgs, and each wait is limited to ten seconds.
 */
package alveria;

import static org.junit.jupiter.api.Assertions.fail;

import java.net.ServerSocket;
import java.net.Socket;
import java.net.URI;
import java.net.http.HttpClient;
import java.net.http.HttpRequest;
import java.net.http.HttpResponse;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Iterator;
import java.util.List;
import java.util.concurrent.CompletableFuture;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicInteger;
import java.util.function.Consumer;
import org.json.JSONObject;
import org.junit.jupiter.api.AfterAll;
import org.junit.jupiter.api.BeforeAll;

/** Starts the stand-in IM server for a test class and drives users of the SDK against it. */
abstract class ImTest {
    /**
     * All subclasses share these static fields, and startServer overwrites them before each class
     * runs.
     */
    static Process server;
    static String api;
    static String ws;
    static Path dir;
    /**
     * Counts users across the whole JVM, so every class gets uids that are unique, e.g. u1, u2,
     * u3.
     */
    static final AtomicInteger users = new AtomicInteger();

    @BeforeAll
    static void startServer() throws Exception {
        dir = Files.createTempDirectory("im");
        // Each port is found by binding a socket to port 0 and closing it; the server binds the
        // port later.
        int apiPort = freePort(), wsPort = freePort();
        api = "http://127.0.0.1:" + apiPort;
        ws = "ws://127.0.0.1:" + wsPort;
        // The path is relative to the working directory; the server gets both addresses plus dir
        // for its data, and inheritIO merges its output with the test output.
        server = new ProcessBuilder("target/native/imserver", "-api", "127.0.0.1:" + apiPort,
                "-ws", "127.0.0.1:" + wsPort, "-dir", dir.toString()).inheritIO().start();
        // Polls until both ports accept a connection: up to 101 attempts 50 ms apart, about five
        // seconds, after which the last connection error is thrown.
        for (int i = 0; ; i++) {
            try (Socket s = new Socket("127.0.0.1", apiPort); Socket t = new Socket("127.0.0.1", wsPort)) {
                // Both connections opened, so the server is listening; the try block closes both
                // sockets.
                return;
            } catch (Exception e) {
                if (i == 100) throw e;
                Thread.sleep(50);
            }
        }
    }

    @AfterAll
    static void stopServer() {
        server.destroy();
    }

    static int freePort() throws Exception {
        try (ServerSocket s = new ServerSocket(0)) {
            return s.getLocalPort();
        }
    }

    /** Registers a user with the sign-in stand-in and gives its token. */
    static String token(String uid, long expireSeconds) throws Exception {
        // Tests check these prefixes, e.g. uid u3 registers as name-u3 with icon icon-u3.
        String body = new JSONObject().put("uid", uid).put("name", "name-" + uid).put("icon", "icon-" + uid)
                .put("expireSeconds", expireSeconds).toString();
        HttpResponse<String> r = HttpClient.newHttpClient().send(HttpRequest.newBuilder(URI.create(api + "/auth/user_token"))
                .POST(HttpRequest.BodyPublishers.ofString(body)).build(), HttpResponse.BodyHandlers.ofString());
        // The token is read from data.token, and a reply without it makes getJSONObject or
        // getString throw.
        return new JSONObject(r.body()).getJSONObject("data").getString("token");
    }

    static String config() {
        // Every client gets the same dbDir, so relative file names given to the message builders
        // resolve inside dir.
        return new JSONObject().put("platform", 1).put("ipApiAddr", api).put("ipWsAddr", ws).put("dbDir", dir.toString()).toString();
    }

    static String newUid() {
        return "u" + users.incrementAndGet();
    }

    /** A logged-in user with every listener recording into its events. */
    static Client login() throws Exception {
        String uid = newUid();
        // Every test user is registered with expireSeconds 0.
        return new Client(uid, token(uid, 0));
    }

    static final class Client {
        final String uid;
        final String token;
        final UserRelated sdk = new UserRelated();
        final Events ev = new Events();

        Client(String uid, String token) {
            this.uid = uid;
            this.token = token;
            // The listeners are registered before login, so events raised during the login are
            // recorded too.
            sdk.initSDK(config(), ev);
            sdk.setConversationListener(ev);
            sdk.addAdvancedMsgListener(ev);
            sdk.setFriendListener(ev);
            sdk.setGroupListener(ev);
            // call blocks until the login answers, so a finished constructor means a logged-in
            // Client; otherwise the constructor throws.
            call(b -> sdk.login(uid, token, b));
        }

        /** Sends a message to a user (or a group when groupID is set) and gives the callback's JSON. */
        JSONObject send(String message, String recvID, String groupID) {
            Result r = new Result();
            // Every send made this way passes false as the last argument; a non-empty groupID
            // addresses a group.
            sdk.sendMessage(r, message, recvID, groupID, false);
            // Blocks until the callback; an onError is thrown from here as an ApiError.
            return new JSONObject(r.get());
        }

        /** Waits for a received message of that content type, passing over others. */
        JSONObject awaitMessage(int contentType) {
            while (true) {
                // Each await takes one onRecvNewMessage off the record, so skipped messages of
                // another type are gone for later waits, and each await has its own ten-second
                // limit.
                JSONObject m = new JSONObject(ev.await("onRecvNewMessage"));
                if (m.getInt("contentType") == contentType) return m;
            }
        }
    }

    static final class ApiError extends RuntimeException {
        final long code;

        ApiError(long code, String msg) {
            super(code + " " + msg);
            this.code = code;
        }
    }

    static final class Result implements SendMsgCallBack {
        /**
         * Completed once, either with the onSuccess data or exceptionally with an ApiError.
         */
        final CompletableFuture<String> done = new CompletableFuture<>();
        final List<Long> progress = new ArrayList<>();

        @Override public void onError(long errCode, String errMsg) { done.completeExceptionally(new ApiError(errCode, errMsg)); }
        @Override public void onSuccess(String data) { done.complete(data); }
        /**
         * Synchronized so that appends from whichever thread calls onProgress do not interleave.
         */
        @Override public synchronized void onProgress(long p) { progress.add(p); }

        String get() {
            try {
                return done.get(10, TimeUnit.SECONDS);
            } catch (ExecutionException e) {
                // done is only ever failed with an ApiError, so the cause can be cast and rethrown
                // for tests to catch.
                throw (ApiError) e.getCause();
            } catch (Exception e) {
                // A timeout or an interruption fails the test through an AssertionError.
                throw new AssertionError(e);
            }
        }
    }

    /** Calls an SDK method that answers through a Base and gives its onSuccess data. */
    static String call(Consumer<Base> method) {
        Result r = new Result();
        // The Result is passed in as the Base callback; if the method never answers, get fails
        // after ten seconds.
        method.accept(r);
        return r.get();
    }

    /** Calls an SDK method that should fail and gives the onError code. */
    static long fails(Consumer<Base> method) {
        try {
            // fail throws an AssertionFailedError, not an ApiError, so an unexpected success skips
            // the catch and fails the test with the returned data.
            fail("succeeded: " + call(method));
        } catch (ApiError e) {
            return e.code;
        }
        return 0;
    }

    /** Records every listener call as its name and arguments. */
    static final class Events implements IMSDKListener, OnAdvancedMsgListener, OnConversationListener, OnFriendshipListener, OnGroupListener {
        /**
         * Each entry holds the listener name followed by its arguments; access is guarded by this
         * object's monitor.
         */
        final List<Object[]> seen = new ArrayList<>();

        synchronized void add(Object... event) {
            seen.add(event);
            // Wakes every thread in awaitArgs, and each one rescans the record for its own name.
            notifyAll();
        }

        /** Waits for the next call of that name, takes it off the record and gives its first argument. */
        synchronized String await(String name) {
            // String.valueOf turns the null of an argument-less call into "null".
            return String.valueOf(awaitArgs(name)[0]);
        }

        synchronized Object[] awaitArgs(String name) {
            // The deadline is fixed at the start, so rescans after unrelated events do not extend
            // the ten seconds.
            long end = System.currentTimeMillis() + 10000;
            while (true) {
                // Scans oldest first and removes only the first match, so repeated events are
                // handed out one per call in arrival order.
                for (Iterator<Object[]> it = seen.iterator(); it.hasNext(); ) {
                    Object[] e = it.next();
                    if (e[0].equals(name)) {
                        it.remove();
                        // Drops the name, e.g. onMemberKicked recorded with group, op and list
                        // gives [group, op, list]; a call with no arguments gives [null].
                        return e.length > 1 ? Arrays.copyOfRange(e, 1, e.length) : new Object[] {null};
                    }
                }
                long left = end - System.currentTimeMillis();
                if (left <= 0) fail("no " + name + " call");
                try {
                    // wait releases the monitor so add can record new events, and it returns early
                    // when notifyAll is called.
                    wait(left);
                } catch (InterruptedException e) {
                    throw new AssertionError(e);
                }
            }
        }

        synchronized boolean has(String name) {
            // Unlike awaitArgs, this only looks: it neither removes an entry nor waits.
            return seen.stream().anyMatch(e -> e[0].equals(name));
        }

        @Override public void onConnectSuccess() { add("onConnectSuccess"); }
        @Override public void onConnecting() { add("onConnecting"); }
        @Override public void onConnectFailed(long code, String err) { add("onConnectFailed", code, err); }
        @Override public void onKickedOffline() { add("onKickedOffline"); }
        @Override public void onUserTokenExpired() { add("onUserTokenExpired"); }
        @Override public void onSelfInfoUpdated(String userInfo) { add("onSelfInfoUpdated", userInfo); }
        @Override public void onRecvNewMessage(String msg) { add("onRecvNewMessage", msg); }
        @Override public void onRecvC2CReadReceipt(String list) { add("onRecvC2CReadReceipt", list); }
        @Override public void onRecvMessageRevoked(String msgId) { add("onRecvMessageRevoked", msgId); }
        @Override public void onSyncServerStart() { add("onSyncServerStart"); }
        @Override public void onSyncServerFinish() { add("onSyncServerFinish"); }
        @Override public void onSyncServerFailed() { add("onSyncServerFailed"); }
        @Override public void onNewConversation(String list) { add("onNewConversation", list); }
        @Override public void onConversationChanged(String list) { add("onConversationChanged", list); }
        /**
         * The int is stored in the record as a boxed Integer.
         */
        @Override public void onTotalUnreadMessageCountChanged(int total) { add("onTotalUnreadMessageCountChanged", total); }
        @Override public void onFriendApplicationListAdded(String list) { add("onFriendApplicationListAdded", list); }
        @Override public void onFriendApplicationListDeleted(String list) { add("onFriendApplicationListDeleted", list); }
        @Override public void onFriendApplicationListAccept(String data) { add("onFriendApplicationListAccept", data); }
        @Override public void onFriendApplicationListReject(String data) { add("onFriendApplicationListReject", data); }
        @Override public void onFriendListAdded(String list) { add("onFriendListAdded", list); }
        @Override public void onFriendListDeleted(String list) { add("onFriendListDeleted", list); }
        @Override public void onFriendInfoChanged(String info) { add("onFriendInfoChanged", info); }
        @Override public void onBlackListAdd(String list) { add("onBlackListAdd", list); }
        @Override public void onBlackListDeleted(String list) { add("onBlackListDeleted", list); }
        @Override public void onGroupCreated(String groupId) { add("onGroupCreated", groupId); }
        @Override public void onReceiveJoinApplication(String group, String member, String op) { add("onReceiveJoinApplication", group, member, op); }
        @Override public void onApplicationProcessed(String groupId, String op, int result, String reason) { add("onApplicationProcessed", groupId, op, result, reason); }
        @Override public void onMemberEnter(String groupId, String list) { add("onMemberEnter", groupId, list); }
        @Override public void onMemberInvited(String groupId, String op, String list) { add("onMemberInvited", groupId, op, list); }
        @Override public void onMemberKicked(String groupId, String op, String list) { add("onMemberKicked", groupId, op, list); }
        @Override public void onMemberLeave(String groupId, String member) { add("onMemberLeave", groupId, member); }
        @Override public void onGroupInfoChanged(String groupId, String data) { add("onGroupInfoChanged", groupId, data); }
    }
}
