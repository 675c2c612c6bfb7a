/*
 * Tests of group creation, joining, membership changes and group chat among fresh users on the
 * class's IM server. group has one user create a group with another as a member and returns its ID
 * only after both have received onGroupCreated, so later steps start from a group both sides know.
 * members lists a group's members for a given filter value at offset 0. Group events carry several
 * arguments, so the tests read them by position from awaitArgs, with the group ID first.
 */
package alveria;

import static org.junit.jupiter.api.Assertions.*;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.jupiter.api.Test;

class GroupTest extends ImTest {
    /** a creates a group with b as a member; both have been told. */
    static String group(Client a, Client b) {
        // b is listed with setRole 3; the creator a is not in memberList.
        String req = new JSONObject().put("groupName", "team")
                .put("memberList", new JSONArray().put(new JSONObject().put("uid", b.uid).put("setRole", 3))).toString();
        // "op1" is passed as createGroup's second argument, and the groupID in the answer names
        // the new group.
        String gid = new JSONObject(call(x -> a.sdk.createGroup(req, "op1", x))).getString("groupID");
        assertEquals(gid, a.ev.await("onGroupCreated"));
        assertEquals(gid, b.ev.await("onGroupCreated"));
        return gid;
    }

    static JSONArray members(Client c, String gid, int filter) {
        return new JSONArray(call(x -> c.sdk.getGroupMemberList(gid, filter, 0, x)));
    }

    @Test
    void createJoinAcceptAndChat() throws Exception {
        Client a = login(), b = login(), c = login();
        String gid = group(a, b);
        assertEquals(gid, new JSONArray(call(b.sdk::getJoinedGroupList)).getJSONObject(0).getString("groupID"));

        call(x -> c.sdk.joinGroup(gid, "let me in", x));
        // Index 1 holds the applicant's member JSON and index 0 the group.
        Object[] join = a.ev.awaitArgs("onReceiveJoinApplication");
        assertEquals(c.uid, new JSONObject((String) join[1]).getString("uid"));
        JSONObject req = new JSONArray(call(a.sdk::getGroupApplicationList)).getJSONObject(0);
        assertEquals("let me in", req.getString("requestMsg"));
        call(x -> a.sdk.acceptGroupApplication(gid, c.uid, x));
        // The applicant c gets the outcome, with the group at index 0 and the result at index 2,
        // which must be 1 after acceptance.
        Object[] processed = c.ev.awaitArgs("onApplicationProcessed");
        assertEquals(gid, processed[0]);
        assertEquals(1, processed[2]);
        assertEquals(gid, b.ev.awaitArgs("onMemberEnter")[0]);
        // a, b and the accepted c make three members under filter 0.
        assertEquals(3, members(a, gid, 0).length());

        // A group message passes an empty recvID together with the group ID.
        b.send(b.sdk.createTextMessage("hi all"), "", gid);
        // Only a and c are awaited, since b is the sender.
        for (Client r : new Client[] {a, c}) {
            JSONObject m = r.awaitMessage(1);
            assertEquals(gid, m.getString("groupID"));
            assertEquals("hi all", m.getString("content"));
        }
        // The group conversation is looked up by group ID with 2 as the second argument, and it is
        // named after the group.
        JSONObject conv = new JSONObject(call(x -> c.sdk.getOneConversation(gid, 2, x)));
        assertEquals("team", conv.getString("showName"));
    }

    @Test
    void onlyOwnerOrAdminChangesTheGroup() throws Exception {
        Client a = login(), b = login();
        String gid = group(a, b);
        String info = new JSONObject().put("groupID", gid).put("groupName", "renamed").toString();
        // The plain member b is refused with 20004; the creator's identical request then succeeds.
        assertEquals(20004, fails(x -> b.sdk.setGroupInfo(info, x)));
        call(x -> a.sdk.setGroupInfo(info, x));
        // The new name reaches b in the event data at index 1 and also through getGroupsInfo.
        assertEquals("renamed", new JSONObject((String) b.ev.awaitArgs("onGroupInfoChanged")[1]).getString("groupName"));
        assertEquals("renamed", new JSONArray(call(x -> b.sdk.getGroupsInfo("[\"" + gid + "\"]", x))).getJSONObject(0).getString("groupName"));
    }

    @Test
    void kickInviteQuitAndTransfer() throws Exception {
        Client a = login(), b = login(), c = login();
        String gid = group(a, b);
        call(x -> a.sdk.inviteUserToGroup(gid, "join us", "[\"" + c.uid + "\"]", x));
        // onMemberInvited carries the invited list at index 2, as JSON entries with userID fields.
        assertEquals(c.uid, new JSONArray((String) b.ev.awaitArgs("onMemberInvited")[2]).getJSONObject(0).getString("userID"));
        call(x -> a.sdk.kickGroupMember(gid, "bye", "[\"" + c.uid + "\"]", x));
        assertEquals(c.uid, new JSONArray((String) b.ev.awaitArgs("onMemberKicked")[2]).getJSONObject(0).getString("userID"));
        // The kicked user c is told as well.
        c.ev.await("onMemberKicked");
        // After the kick, no member info is returned for c.
        assertEquals(0, new JSONArray(call(x -> a.sdk.getGroupMembersInfo(gid, "[\"" + c.uid + "\"]", x))).length());

        // a hears of the transfer as a group info change; filter 1 then returns b alone.
        call(x -> a.sdk.transferGroupOwner(gid, b.uid, x));
        a.ev.await("onGroupInfoChanged");
        JSONArray owners = members(a, gid, 1);
        assertEquals(1, owners.length());
        assertEquals(b.uid, owners.getJSONObject(0).getString("userID"));

        call(x -> a.sdk.quitGroup(gid, x));
        // After a quits, b learns who left from the member JSON at index 1, and a's joined list is
        // empty.
        assertEquals(a.uid, new JSONObject((String) b.ev.awaitArgs("onMemberLeave")[1]).getString("userID"));
        assertEquals(0, new JSONArray(call(a.sdk::getJoinedGroupList)).length());
    }
}
