/*
 * Callbacks for group events: creation, join applications and their outcome, member entry,
 * invitation, kick and departure, and group info changes, mostly keyed by a groupId String.
 */
package alveria;

public interface OnGroupListener {
    void onGroupCreated(String groupId);

    void onReceiveJoinApplication(String groupInfo, String memberInfo, String opInfo);

    /**
     * The result and reason are extra parameters beside the opReasonInfo string.
     */
    void onApplicationProcessed(String groupId, String opReasonInfo, int result, String reason);

    void onMemberEnter(String groupId, String memberList);

    /**
     * Invite and kick events carry both the operating users and the affected members, as separate
     * Strings.
     */
    void onMemberInvited(String groupId, String opUserList, String memberList);

    void onMemberKicked(String groupId, String opUserList, String memberList);

    void onMemberLeave(String groupId, String memberInfo);

    void onGroupInfoChanged(String groupId, String data);
}
