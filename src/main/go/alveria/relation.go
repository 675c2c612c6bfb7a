package alveria

import (
	"encoding/json"
	"slices"
	"strings"
)

// listRoutes are the server lists kept in the local cache, by name; "member:GROUPID" is a group's members.
var listRoutes = map[string]string{
	"self":              "/user/get_self_info",
	"friend":            "/friend/get_friend_list",
	"friendApplication": "/friend/get_friend_apply_list",
	"black":             "/friend/get_blacklist",
	"group":             "/group/get_joined_group_list",
	"groupRequest":      "/group/get_group_application_list",
	"applyGroupRequest": "/group/get_user_req_application_list",
}

type userInfo struct {
	UID  string `json:"uid"`
	Name string `json:"name"`
	Icon string `json:"icon"`
}

// refresh replaces cached lists with the server's.
func (u *UserRelated) refresh(lists ...string) error {
	for _, list := range lists {
		route, body := listRoutes[list], map[string]string{}
		if gid, ok := strings.CutPrefix(list, "member:"); ok {
			route, body["groupID"] = "/group/get_group_member_list", gid
		}
		var items []json.RawMessage
		if err := u.post(route, body, &items); err != nil {
			return err
		}
		db := u.getDB()
		if db == nil {
			return &codeErr{errNotLogin, "not logged in"}
		}
		tx, err := db.Begin()
		if err != nil {
			return errOf(errStorage, err)
		}
		tx.Exec(`DELETE FROM cache WHERE list = ?`, list)
		for _, item := range items {
			var k struct {
				ID      string `json:"id"`
				UserID  string `json:"userID"`
				UID     string `json:"uid"`
				GroupID string `json:"groupID"`
			}
			json.Unmarshal(item, &k)
			key := k.GroupID
			for _, id := range []string{k.UID, k.UserID, k.ID} {
				if id != "" {
					key = id
				}
			}
			tx.Exec(`INSERT OR REPLACE INTO cache VALUES (?, ?, ?)`, list, key, string(item))
		}
		if err := tx.Commit(); err != nil {
			return errOf(errStorage, err)
		}
	}
	return nil
}

// cached gives a cached list, or only the items of the given IDs when ids is not nil.
func (u *UserRelated) cached(list string, ids []string) ([]json.RawMessage, error) {
	db := u.getDB()
	if db == nil {
		return nil, &codeErr{errNotLogin, "not logged in"}
	}
	rows, err := db.Query(`SELECT id, data FROM cache WHERE list = ? ORDER BY rowid`, list)
	if err != nil {
		return nil, errOf(errStorage, err)
	}
	defer rows.Close()
	items := []json.RawMessage{}
	for rows.Next() {
		var id, data string
		rows.Scan(&id, &data)
		if ids == nil || slices.Contains(ids, id) {
			items = append(items, json.RawMessage(data))
		}
	}
	return items, nil
}

func (u *UserRelated) selfInfo() userInfo {
	var self userInfo
	if items, _ := u.cached("self", nil); len(items) > 0 {
		json.Unmarshal(items[0], &self)
	}
	return self
}

func parseIDs(list string) ([]string, error) {
	var ids []string
	if err := json.Unmarshal([]byte(list), &ids); err != nil {
		return nil, &codeErr{errArgs, err.Error()}
	}
	return ids, nil
}

// call posts to a route for each body, refreshes the lists, and answers with the last reply's data.
func (u *UserRelated) call(base Base, route string, bodies []interface{}, lists ...string) {
	u.async(base, u.loggedIn(func() (interface{}, error) {
		var data json.RawMessage
		for _, body := range bodies {
			if err := u.post(route, body, &data); err != nil {
				return nil, err
			}
		}
		if err := u.refresh(lists...); err != nil {
			return nil, err
		}
		if string(data) == "null" {
			return "", nil
		}
		return string(data), nil
	}))
}

// callEach calls a route once for each ID of a JSON array, with the body that body makes of it.
func (u *UserRelated) callEach(base Base, idList, route string, body func(id string) interface{}, lists ...string) {
	ids, err := parseIDs(idList)
	if err != nil {
		u.async(base, func() (interface{}, error) { return nil, err })
		return
	}
	var bodies []interface{}
	for _, id := range ids {
		bodies = append(bodies, body(id))
	}
	u.call(base, route, bodies, lists...)
}

// answerCached answers with a cached list, filtered to the IDs of idList when it is not "".
func (u *UserRelated) answerCached(base Base, list, idList string) {
	u.async(base, u.loggedIn(func() (interface{}, error) {
		var ids []string
		var err error
		if idList != "" {
			if ids, err = parseIDs(idList); err != nil {
				return nil, err
			}
		}
		return u.cached(list, ids)
	}))
}

func uidBody(uid string) interface{} { return map[string]string{"uid": uid} }

// SetFriendListener sets the listener of friend and blacklist events.
func (u *UserRelated) SetFriendListener(listener OnFriendshipListener) bool {
	u.friendListener = listener
	return listener != nil
}

// AddFriend sends a friend application ({"uid","reqMessage"}).
func (u *UserRelated) AddFriend(base Base, userIDReqMsg string) {
	u.call(base, "/friend/add_friend", []interface{}{json.RawMessage(userIDReqMsg)})
}

// GetFriendApplicationList gives the pending applications to this user.
func (u *UserRelated) GetFriendApplicationList(base Base) {
	u.answerCached(base, "friendApplication", "")
}

// AcceptFriendApplication accepts the applications of the users in the JSON array.
func (u *UserRelated) AcceptFriendApplication(base Base, userIDList string) {
	u.callEach(base, userIDList, "/friend/accept_friend_apply", uidBody, "friendApplication", "friend")
}

// RefuseFriendApplication refuses the applications of the users in the JSON array.
func (u *UserRelated) RefuseFriendApplication(base Base, userIDList string) {
	u.callEach(base, userIDList, "/friend/refuse_friend_apply", uidBody, "friendApplication")
}

// GetFriendList gives the friends.
func (u *UserRelated) GetFriendList(base Base) { u.answerCached(base, "friend", "") }

// GetFriendsInfo gives the friends of the IDs in the JSON array.
func (u *UserRelated) GetFriendsInfo(base Base, userIDList string) {
	u.answerCached(base, "friend", userIDList)
}

// SetFriendInfo sets the comment on a friend ({"uid","comment"}).
func (u *UserRelated) SetFriendInfo(userInfo string, base Base) {
	u.call(base, "/friend/set_friend_comment", []interface{}{json.RawMessage(userInfo)}, "friend")
}

// DeleteFromFriendList ends the friendship with a user.
func (u *UserRelated) DeleteFromFriendList(deleteUserID string, base Base) {
	u.call(base, "/friend/delete_friend", []interface{}{uidBody(deleteUserID)}, "friend")
}

// CheckFriend tells for each ID of the JSON array whether it is a friend (Uid2Flag list).
func (u *UserRelated) CheckFriend(base Base, checkUserIDList string) {
	u.async(base, u.loggedIn(func() (interface{}, error) {
		ids, err := parseIDs(checkUserIDList)
		if err != nil {
			return nil, err
		}
		flags := []Uid2Flag{}
		for _, id := range ids {
			friends, err := u.cached("friend", []string{id})
			if err != nil {
				return nil, err
			}
			flags = append(flags, Uid2Flag{Uid: id, Flag: int32(len(friends))})
		}
		return flags, nil
	}))
}

// AddToBlackList blacklists a user.
func (u *UserRelated) AddToBlackList(base Base, blackUserID string) {
	u.call(base, "/friend/add_blacklist", []interface{}{uidBody(blackUserID)}, "black")
}

// GetBlackList gives the blacklisted users.
func (u *UserRelated) GetBlackList(base Base) { u.answerCached(base, "black", "") }

// DeleteFromBlackList takes a user off the blacklist.
func (u *UserRelated) DeleteFromBlackList(base Base, deleteUserID string) {
	u.call(base, "/friend/remove_blacklist", []interface{}{uidBody(deleteUserID)}, "black")
}

// GetUsersInfo gives the server's info of the users in the JSON array.
func (u *UserRelated) GetUsersInfo(getUserInfoReq string, base Base) {
	u.call(base, "/user/get_users_info", []interface{}{map[string]json.RawMessage{"uidList": json.RawMessage(getUserInfoReq)}})
}

// SetSelfInfo sets this user's name and icon ({"name","icon"}).
func (u *UserRelated) SetSelfInfo(userInfo string, base Base) {
	u.call(base, "/user/update_user_info", []interface{}{json.RawMessage(userInfo)}, "self")
}

// ForceSyncFriend refreshes the cached friends.
func (u *UserRelated) ForceSyncFriend() { u.refresh("friend") }

// ForceSyncFriendApplication refreshes the cached friend applications.
func (u *UserRelated) ForceSyncFriendApplication() { u.refresh("friendApplication") }

// ForceSyncBlackList refreshes the cached blacklist.
func (u *UserRelated) ForceSyncBlackList() { u.refresh("black") }

// ForceSyncLoginUserInfo refreshes the cached info of this user.
func (u *UserRelated) ForceSyncLoginUserInfo() { u.refresh("self") }

// notification refreshes the caches a notification touches and tells the listeners; one shown
// in its group (isDisplay 1) is kept as a message too.
func (u *UserRelated) notification(m *MsgStruct) {
	var n NotificationContent
	var args map[string]json.RawMessage
	json.Unmarshal([]byte(m.Content), &n)
	json.Unmarshal([]byte(n.Detail), &args)
	arg := func(name string) string {
		var s string
		if json.Unmarshal(args[name], &s) == nil {
			return s
		}
		return string(args[name])
	}
	gid := m.GroupID
	if gid == "" {
		gid = arg("groupId")
	}
	switch t := m.ContentType; {
	case t >= 31 && t <= 39:
		u.refresh(map[int32][]string{31: {"friendApplication"}, 32: {"friendApplication"}, 33: {"friend"}, 35: {"friend"},
			36: {"friend"}, 37: {"friend"}, 38: {"black"}, 39: {"black"}}[t]...)
		if l := u.friendListener; l != nil {
			[]func(string){l.OnFriendApplicationListAdded, l.OnFriendApplicationListDeleted, l.OnFriendApplicationListAccept,
				l.OnFriendApplicationListReject, l.OnFriendListAdded, l.OnFriendListDeleted, l.OnFriendInfoChanged,
				l.OnBlackListAdd, l.OnBlackListDeleted}[t-31](n.Detail)
		}
	case t == 40:
		u.refresh("self")
		if l := u.listener; l != nil {
			l.OnSelfInfoUpdated(n.Detail)
		}
	case t >= 51 && t <= 58:
		u.refresh("group", "groupRequest", "applyGroupRequest", "member:"+gid)
		l := u.groupListener
		switch {
		case l == nil:
		case t == 51:
			l.OnGroupCreated(gid)
		case t == 52:
			l.OnReceiveJoinApplication(arg("groupInfo"), arg("memberInfo"), arg("opInfo"))
		case t == 53:
			var result int32
			json.Unmarshal(args["result"], &result)
			l.OnApplicationProcessed(gid, arg("opReasonInfo"), result, arg("reason"))
		case t == 54:
			l.OnMemberEnter(gid, arg("memberList"))
		case t == 55:
			l.OnMemberInvited(gid, arg("opUserList"), arg("memberList"))
		case t == 56:
			l.OnMemberKicked(gid, arg("opUserList"), arg("memberList"))
		case t == 57:
			l.OnMemberLeave(gid, arg("memberInfo"))
		case t == 58:
			l.OnGroupInfoChanged(gid, arg("data"))
		}
	}
	if n.IsDisplay == 1 {
		m.IsRead = true
		u.keepNew(m)
	}
}

// SetGroupListener sets the listener of group events.
func (u *UserRelated) SetGroupListener(listener OnGroupListener) { u.groupListener = listener }

func groupBody(groupID string, fields ...string) map[string]interface{} {
	body := map[string]interface{}{"groupID": groupID}
	for i := 0; i+1 < len(fields); i += 2 {
		body[fields[i]] = json.RawMessage(fields[i+1])
	}
	return body
}

// CreateGroup creates a group ({"groupName",...,"memberList":[{"uid","setRole"}]}) under the
// operation ID callbackID and answers its info.
func (u *UserRelated) CreateGroup(createGroupReq, callbackID string, base Base) {
	u.async(base, u.loggedIn(func() (interface{}, error) {
		var req map[string]interface{}
		if err := json.Unmarshal([]byte(createGroupReq), &req); err != nil {
			return nil, &codeErr{errArgs, err.Error()}
		}
		req["operationID"] = callbackID
		var info struct {
			GroupID string `json:"groupID"`
		}
		var data json.RawMessage
		if err := u.post("/group/create_group", req, &data); err != nil {
			return nil, err
		}
		json.Unmarshal(data, &info)
		return string(data), u.refresh("group", "member:"+info.GroupID)
	}))
}

// JoinGroup asks to join a group.
func (u *UserRelated) JoinGroup(groupID, reqMsg string, base Base) {
	u.call(base, "/group/join_group", []interface{}{groupBody(groupID, "reqMsg", toJSON(reqMsg))}, "applyGroupRequest")
}

// QuitGroup leaves a group.
func (u *UserRelated) QuitGroup(groupID string, base Base) {
	u.call(base, "/group/quit_group", []interface{}{groupBody(groupID)}, "group")
}

// GetJoinedGroupList gives the groups this user is a member of.
func (u *UserRelated) GetJoinedGroupList(base Base) { u.answerCached(base, "group", "") }

// GetGroupsInfo gives the server's info of the groups in the JSON array.
func (u *UserRelated) GetGroupsInfo(getGroupInfoReq string, base Base) {
	u.call(base, "/group/get_groups_info", []interface{}{map[string]json.RawMessage{"groupIDList": json.RawMessage(getGroupInfoReq)}})
}

// SetGroupInfo changes a group's info ({"groupID","groupName",...}); owner or admin only.
func (u *UserRelated) SetGroupInfo(groupInfo string, base Base) {
	u.call(base, "/group/set_group_info", []interface{}{json.RawMessage(groupInfo)}, "group")
}

// GetGroupMemberList gives a group's members of one role (filter 0: all), from offset.
func (u *UserRelated) GetGroupMemberList(groupID string, filter, offset int32, base Base) {
	u.async(base, u.loggedIn(func() (interface{}, error) {
		items, err := u.cached("member:"+groupID, nil)
		members := []json.RawMessage{}
		for _, item := range items {
			var m struct {
				Role int32 `json:"role"`
			}
			json.Unmarshal(item, &m)
			if filter == 0 || m.Role == filter {
				members = append(members, item)
			}
		}
		return members[max(0, min(int(offset), len(members))):], err
	}))
}

// GetGroupMembersInfo gives the members of a group of the IDs in the JSON array.
func (u *UserRelated) GetGroupMembersInfo(groupID, memberList string, base Base) {
	u.answerCached(base, "member:"+groupID, memberList)
}

// KickGroupMember removes the members of the JSON array from a group; owner or admin only.
func (u *UserRelated) KickGroupMember(groupID, reason, memberList string, base Base) {
	u.call(base, "/group/kick_group_member", []interface{}{groupBody(groupID, "reason", toJSON(reason), "uidList", memberList)},
		"group", "member:"+groupID)
}

// InviteUserToGroup adds the users of the JSON array to a group.
func (u *UserRelated) InviteUserToGroup(groupID, reason, userList string, base Base) {
	u.call(base, "/group/invite_user_to_group", []interface{}{groupBody(groupID, "reason", toJSON(reason), "uidList", userList)},
		"group", "member:"+groupID)
}

// TransferGroupOwner makes another member the group's owner.
func (u *UserRelated) TransferGroupOwner(groupID, newOwnerUserID string, base Base) {
	req := TransferGroupOwnerReq{GroupID: groupID, OldOwner: u.LoginUid, NewOwner: newOwnerUserID, OperationID: newID()}
	u.call(base, "/group/transfer_group_owner", []interface{}{req}, "group", "member:"+groupID)
}

// GetGroupApplicationList gives the join requests of the groups this user owns or administers.
func (u *UserRelated) GetGroupApplicationList(base Base) { u.answerCached(base, "groupRequest", "") }

// AcceptGroupApplication lets a user into a group.
func (u *UserRelated) AcceptGroupApplication(groupID, fromUserID string, base Base) {
	u.answerGroupApplication(groupID, fromUserID, 1, base)
}

// RefuseGroupApplication refuses a user's request to join a group.
func (u *UserRelated) RefuseGroupApplication(groupID, fromUserID string, base Base) {
	u.answerGroupApplication(groupID, fromUserID, -1, base)
}

func (u *UserRelated) answerGroupApplication(groupID, fromUserID string, result int32, base Base) {
	req := GroupApplicationResponseReq{OperationID: newID(), GroupID: groupID, FromUserID: fromUserID,
		ToUserID: u.LoginUid, HandleResult: result}
	u.call(base, "/group/group_application_response", []interface{}{req}, "groupRequest", "group", "member:"+groupID)
}

// ForceSyncJoinedGroup refreshes the cached joined groups.
func (u *UserRelated) ForceSyncJoinedGroup() { u.refresh("group") }

// ForceSyncJoinedGroupMember refreshes the cached members of every joined group.
func (u *UserRelated) ForceSyncJoinedGroupMember() {
	groups, _ := u.cached("group", nil)
	for _, g := range groups {
		var info struct {
			GroupID string `json:"groupID"`
		}
		json.Unmarshal(g, &info)
		u.refresh("member:" + info.GroupID)
	}
}

// ForceSyncGroupRequest refreshes the cached join requests to this user's groups.
func (u *UserRelated) ForceSyncGroupRequest() { u.refresh("groupRequest") }

// ForceSyncApplyGroupRequest refreshes the cached join requests this user made.
func (u *UserRelated) ForceSyncApplyGroupRequest() { u.refresh("applyGroupRequest") }
