/*
 * Callbacks for friend applications added, deleted, accepted or rejected, friends added, deleted
 * or changed, and block-list additions and removals; every event carries a single String argument.
 */
package alveria;

public interface OnFriendshipListener {
    void onFriendApplicationListAdded(String fromUserList);

    void onFriendApplicationListDeleted(String fromUserList);

    void onFriendApplicationListAccept(String callbackData);

    void onFriendApplicationListReject(String callbackData);

    void onFriendListAdded(String userList);

    void onFriendListDeleted(String userList);

    void onFriendInfoChanged(String friendInfo);

    void onBlackListAdd(String userList);

    void onBlackListDeleted(String userList);
}
