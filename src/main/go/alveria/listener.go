package alveria

// Base answers an SDK call once: OnSuccess with the result, or OnError.
type Base interface {
	OnError(errCode int, errMsg string)
	OnSuccess(data string)
}

// SendMsgCallBack answers sendMessage and reports upload progress (0..100).
type SendMsgCallBack interface {
	Base
	OnProgress(progress int)
}

// IMSDKListener receives connection and session events.
type IMSDKListener interface {
	OnConnectSuccess()
	OnConnecting()
	OnConnectFailed(code int, err string)
	OnKickedOffline()
	OnUserTokenExpired()
	OnSelfInfoUpdated(userInfo string)
}

// OnAdvancedMsgListener receives messages, read receipts and revokes.
type OnAdvancedMsgListener interface {
	OnRecvNewMessage(msg string)
	OnRecvC2CReadReceipt(msgReceiptList string)
	OnRecvMessageRevoked(msgID string)
}

// OnConversationListener receives sync and conversation events.
type OnConversationListener interface {
	OnSyncServerStart()
	OnSyncServerFinish()
	OnSyncServerFailed()
	OnNewConversation(conversationList string)
	OnConversationChanged(conversationList string)
	OnTotalUnreadMessageCountChanged(totalUnreadCount int32)
}

// OnFriendshipListener receives friend and blacklist events.
type OnFriendshipListener interface {
	OnFriendApplicationListAdded(fromUserList string)
	OnFriendApplicationListDeleted(fromUserList string)
	OnFriendApplicationListAccept(callbackData string)
	OnFriendApplicationListReject(callbackData string)
	OnFriendListAdded(userList string)
	OnFriendListDeleted(userList string)
	OnFriendInfoChanged(friendInfo string)
	OnBlackListAdd(userList string)
	OnBlackListDeleted(userList string)
}

// OnGroupListener receives group events.
type OnGroupListener interface {
	OnGroupCreated(groupID string)
	OnReceiveJoinApplication(groupInfo, memberInfo, opInfo string)
	OnApplicationProcessed(groupID, opReasonInfo string, result int32, reason string)
	OnMemberEnter(groupID, memberList string)
	OnMemberInvited(groupID, opUserList, memberList string)
	OnMemberKicked(groupID, opUserList, memberList string)
	OnMemberLeave(groupID, memberInfo string)
	OnGroupInfoChanged(groupID, data string)
}
