/*
 * Callbacks for server sync start, finish and failure, new or changed conversation lists as
 * Strings, and the total unread count.
 */
package alveria;

public interface OnConversationListener {
    void onSyncServerStart();

    void onSyncServerFinish();

    void onSyncServerFailed();

    void onNewConversation(String conversationList);

    void onConversationChanged(String conversationList);

    void onTotalUnreadMessageCountChanged(int totalUnreadCount);
}
