/*
 * Java proxy for a Go value that stands for one user's session, holding a LoginUid field and
 * exposing the full set of native operations on that session. The refnum is registered by the
 * constructors and counted by incRefnum as in the other proxies, and every operation runs on the
 * Go value behind it. Most operations take a Base argument, while the create* methods and a few
 * getters return a String or number directly. The listener setters pass Java objects to Go, which
 * can later call back into Java.
 */
package alveria;

import go.Seq;

import java.util.Arrays;

public final class UserRelated implements Seq.Proxy {
    /**
     * The handle through which every native method below reaches the same Go value.
     */
    private final int refnum;
    @Override public final int incRefnum() {
        Seq.incGoRef(refnum, this);
        return refnum;
    }
    
    static {
        // Runs once at class initialization, before any constructor or native operation.
        Alveria.touch();
    }
    
    /**
     * Wraps an existing Go value, such as one returned from Go.
     */
    UserRelated(int refnum) {
        this.refnum = refnum;
        Seq.trackGoRef(refnum, this);
    }
    
    /**
     * Builds a new Go value through __New; every native operation then acts on it.
     */
    public UserRelated() {
        this.refnum = __New();
        Seq.trackGoRef(refnum, this);
    }

    private static native int __New();
    
    /**
     * Only LoginUid is compared, so two proxies for different Go values are equal when their login
     * uids match, whatever else their sessions hold.
     */
    @Override public boolean equals(Object o) {
        if (o == null || !(o instanceof UserRelated)) {
            return false;
        }
        UserRelated proxy = (UserRelated)o;
        String thisLoginUid = getLoginUid();
        String thatLoginUid = proxy.getLoginUid();
        if (thisLoginUid == null) {
            if (thatLoginUid != null) {
                return false;
            }
        } else if (!thisLoginUid.equals(thatLoginUid)) {
            return false;
        }
        return true;
    }
    
    @Override public int hashCode() {
        // Hashes only LoginUid, matching equals; a null LoginUid hashes to a fixed value.
        return Arrays.hashCode(new Object[] {getLoginUid() });
    }
    
    @Override public String toString() {
        StringBuilder b = new StringBuilder();
        b.append("UserRelated").append("{");
        b.append("LoginUid:").append(getLoginUid()).append(",");
        return b.append("}").toString();
    }
    
    /**
     * LoginUid is the only field that has a plain getter and setter.
     */
    public final native String getLoginUid();
    public final native void setLoginUid(String v);
    /**
     * The operations take their structured arguments as JSON strings, and most answer through a
     * Base, once, with onSuccess or onError.
     */
    public native void acceptFriendApplication(Base base, String userIDList);
    /**
     * Base is the last argument here but the first in acceptFriendApplication and several others,
     * so check each signature rather than assume a fixed order.
     */
    public native void acceptGroupApplication(String groupID, String fromUserID, Base base);
    /**
     * The listener is stored by the Go side, which can call back into Java through it;
     * conversation, friend and group listeners use set* methods instead.
     */
    public native void addAdvancedMsgListener(OnAdvancedMsgListener onAdvancedMsgListener);
    public native void addFriend(Base base, String userIDReqMsg);
    public native void addToBlackList(Base base, String blackUserID);
    public native void checkFriend(Base base, String checkUserIDList);
    public native void clearC2CHistoryMessage(Base base, String userID);
    public native void clearGroupHistoryMessage(Base base, String groupID);
    /**
     * The create* methods take no callback and return their result as a String at once; their
     * inputs are paths, full paths, URLs or other strings, depending on the variant.
     */
    public native String createCardMessage(String cardInfo);
    public native String createCustomMessage(String data, String extension, String description);
    public native String createFileMessage(String filePath, String fileName);
    public native String createFileMessageByURL(String fileInfo);
    public native String createFileMessageFromFullPath(String fileFullPath, String fileName);
    public native String createForwardMessage(String message);
    /**
     * createGroup is the only operation here that takes a callbackID string as well as a Base.
     */
    public native void createGroup(String createGroupReq, String callbackID, Base base);
    public native String createImageMessage(String imagePath);
    public native String createImageMessageByURL(String imageInfo, String sourcePicture, String bigPicture);
    public native String createImageMessageFromFullPath(String imageAtFullPath);
    /**
     * The argument order is longitude before latitude.
     */
    public native String createLocationMessage(String description, double longitude, double latitude);
    public native String createMergerMessage(String messageList, String title, String summaryList);
    public native String createQuoteMessage(String text, String message);
    public native String createSoundMessage(String soundPath, long duration);
    public native String createSoundMessageByURL(String soundBaseInfo);
    public native String createSoundMessageFromFullPath(String soundPath, long duration);
    public native String createTextAtMessage(String text, String atUserList);
    public native String createTextMessage(String text);
    public native String createVideoMessage(String videoPath, String videoType, long duration, String snapshotPath);
    public native String createVideoMessageByURL(String videoBaseInfo);
    public native String createVideoMessageFromFullPath(String videoFullPath, String videoType, long duration, String snapshotFullPath);
    public native void delCh(String msgIncr);
    public native void deleteConversation(String conversationID, Base base);
    public native void deleteFromBlackList(Base base, String deleteUserID);
    public native void deleteFromFriendList(String deleteUserID, Base base);
    public native void deleteMessageFromLocalStorage(Base base, String message);
    public native void findMessages(Base base, String clientMsgIDList);
    /**
     * forceReConn and the forceSync* methods take no callback and return nothing, except
     * forceSyncMsg, which returns a boolean.
     */
    public native void forceReConn();
    public native void forceSyncApplyGroupRequest();
    public native void forceSyncBlackList();
    public native void forceSyncFriend();
    public native void forceSyncFriendApplication();
    public native void forceSyncGroupRequest();
    public native void forceSyncJoinedGroup();
    public native void forceSyncJoinedGroupMember();
    public native void forceSyncLoginUserInfo();
    public native boolean forceSyncMsg();
    public native String genMsgIncr();
    public native void getAllConversationList(Base base);
    public native void getBlackList(Base base);
    public native void getFriendApplicationList(Base base);
    public native void getFriendList(Base base);
    public native void getFriendsInfo(Base base, String userIDList);
    public native void getGroupApplicationList(Base base);
    public native void getGroupMemberList(String groupID, int filter, int offset, Base base);
    public native void getGroupMembersInfo(String groupID, String memberList, Base base);
    public native void getGroupsInfo(String getGroupInfoReq, Base base);
    public native void getHistoryMessageList(Base base, String getMessageOptions);
    public native void getJoinedGroupList(Base base);
    /**
     * getLoginStatus, getLoginUser and getMinSeqSvr return at once without a Base; setMinSeqSvr is
     * the matching setter for the min-seq value.
     */
    public native long getLoginStatus();
    public native String getLoginUser();
    public native long getMinSeqSvr();
    public native void getMultipleConversation(String conversationIDList, Base base);
    /**
     * sessionType is passed as a long, while getGroupMemberList takes its filter and offset as
     * ints.
     */
    public native void getOneConversation(String sourceID, long sessionType, Base base);
    public native void getTotalUnreadMsgCount(Base base);
    public native void getUsersInfo(String getUserInfoReq, Base base);
    /**
     * initSDK takes its listener directly and returns a boolean instead of reporting through a
     * Base; unInitSDK takes no arguments.
     */
    public native boolean initSDK(String config, IMSDKListener imsdkListener);
    /**
     * Both insert*ToLocalStorage methods take a Base and also return a String.
     */
    public native String insertGroupMessageToLocalStorage(Base base, String message, String groupID, String sendID);
    public native String insertSingleMessageToLocalStorage(Base base, String message, String receiver, String sender);
    public native void inviteUserToGroup(String groupID, String reason, String userList, Base base);
    public native void joinGroup(String groupID, String reqMsg, Base base);
    public native void kickGroupMember(String groupID, String reason, String memberList, Base base);
    public native void login(String uid, String token, Base base);
    public native void logout(Base base);
    public native void markC2CMessageAsRead(Base base, String userID, String msgIDList);
    public native void markGroupMessageHasRead(Base base, String groupID);
    public native void markSingleMessageHasRead(Base base, String userID);
    public native void pinConversation(String conversationID, boolean isPinned, Base base);
    public native void quitGroup(String groupID, Base base);
    public native void refuseFriendApplication(Base base, String userIDList);
    public native void refuseGroupApplication(String groupID, String fromUserID, Base base);
    /**
     * resetConversation is the only operation here declared to throw Exception, so callers must
     * catch it.
     */
    public native void resetConversation(String conversationID) throws Exception;
    public native void revokeMessage(Base base, String message);
    /**
     * The two send methods report through a SendMsgCallBack rather than a Base and also return a
     * String; offlinePushInfo is a plain boolean.
     */
    public native String sendMessage(SendMsgCallBack sendMsgCallBack, String message, String recvID, String groupID, boolean offlinePushInfo);
    public native String sendMessageNotOss(SendMsgCallBack sendMsgCallBack, String message, String recvID, String groupID, boolean offlinePushInfo);
    public native void setConversationDraft(String conversationID, String draftText, Base base);
    public native void setConversationListener(OnConversationListener onConversationListener);
    public native void setFriendInfo(String userInfo, Base base);
    /**
     * setFriendListener is the only listener setter that returns a boolean.
     */
    public native boolean setFriendListener(OnFriendshipListener onFriendshipListener);
    public native void setGroupInfo(String groupInfo, Base base);
    public native void setGroupListener(OnGroupListener onGroupListener);
    public native void setMinSeqSvr(long minSeqSvr);
    public native void setSelfInfo(String userInfo, Base base);
    public native void transferGroupOwner(String groupID, String newOwnerUserID, Base base);
    public native void typingStatusUpdate(String recvID, String msgTip);
    public native void unInitSDK();
}
