package alveria

import (
	"sort"
	"strconv"
	"strings"
)

// SetConversationListener sets the listener of conversation and sync events.
func (u *UserRelated) SetConversationListener(listener OnConversationListener) {
	u.convListener.ConversationListenerx = listener
}

// AddAdvancedMsgListener sets the listener of received messages, receipts and revokes.
func (u *UserRelated) AddAdvancedMsgListener(listener OnAdvancedMsgListener) {
	u.msgListener = listener
}

// unread counts the unread messages from others, of one conversation or of all ("").
func (u *UserRelated) unread(conversationID string) int {
	var n int
	u.getDB().QueryRow(`SELECT count(*) FROM message WHERE is_read = 0 AND send_id <> ? AND status <> ?
	AND (? = '' OR conversation_id = ?)`, u.LoginUid, msgDeleted, conversationID, conversationID).Scan(&n)
	return n
}

func (u *UserRelated) loadConvs(where string, args ...interface{}) ([]*ConversationStruct, error) {
	return queryJSON[ConversationStruct](u, `SELECT conv FROM conversation `+where, args...)
}

// changeConv applies f to a conversation (made first when create is set), recounts its unread
// messages, saves it and tells the listener what changed.
func (u *UserRelated) changeConv(id string, create bool, f func(c *ConversationStruct)) (*ConversationStruct, error) {
	u.dbMu.Lock()
	convs, err := u.loadConvs(`WHERE conversation_id = ?`, id)
	if err == nil && len(convs) == 0 && !create {
		err = &codeErr{errNotFound, "no such conversation: " + id}
	}
	if err != nil {
		u.dbMu.Unlock()
		return nil, err
	}
	isNew, before := len(convs) == 0, ""
	var c *ConversationStruct
	if isNew {
		c = u.newConv(id)
	} else {
		c, before = convs[0], toJSON(convs[0])
	}
	f(c)
	c.UnreadCount = u.unread(id)
	after := toJSON(c)
	_, err = u.getDB().Exec(`INSERT OR REPLACE INTO conversation VALUES (?, ?)`, id, after)
	u.dbMu.Unlock()
	if err != nil {
		return nil, errOf(errStorage, err)
	}
	if l := u.convListener.ConversationListenerx; l != nil {
		if isNew {
			l.OnNewConversation(toJSON([]*ConversationStruct{c}))
		} else if after != before {
			l.OnConversationChanged(toJSON([]*ConversationStruct{c}))
		}
	}
	u.tellTotal()
	return c, nil
}

// tellTotal tells the listener the total unread count when it differs from the last one told.
func (u *UserRelated) tellTotal() {
	total := u.unread("")
	u.mu.Lock()
	changed := total != u.lastTotal
	u.lastTotal = total
	u.mu.Unlock()
	if l := u.convListener.ConversationListenerx; l != nil && changed {
		l.OnTotalUnreadMessageCountChanged(int32(total))
	}
}

// newConv makes a conversation, its name and face from the user's or group's info.
func (u *UserRelated) newConv(id string) *ConversationStruct {
	c := &ConversationStruct{ConversationID: id, ConversationType: singleChat, RecvMsgOpt: 1}
	var info []struct {
		Name      string `json:"name"`
		Icon      string `json:"icon"`
		GroupName string `json:"groupName"`
		FaceURL   string `json:"faceURL"`
	}
	if gid, ok := strings.CutPrefix(id, "g_"); ok {
		c.ConversationType, c.GroupID = groupChat, gid
		u.post("/group/get_groups_info", map[string][]string{"groupIDList": {gid}}, &info)
	} else {
		c.UserID = strings.TrimPrefix(id, "s_")
		u.post("/user/get_users_info", map[string][]string{"uidList": {c.UserID}}, &info)
	}
	if len(info) > 0 {
		c.ShowName, c.FaceURL = info[0].Name+info[0].GroupName, info[0].Icon+info[0].FaceURL
	}
	return c
}

// touchConv makes m the latest message of its conversation.
func (u *UserRelated) touchConv(m *MsgStruct) {
	u.changeConv(u.convID(m), true, func(c *ConversationStruct) {
		c.LatestMsg, c.LatestMsgSendTime = toJSON(m), m.SendTime
	})
}

// refreshLatest sets a conversation's latest message anew from its messages not deleted.
func (u *UserRelated) refreshLatest(conversationID string) {
	u.changeConv(conversationID, false, func(c *ConversationStruct) {
		c.LatestMsg, c.LatestMsgSendTime = "", 0
		msgs, _ := u.loadMsgs(`conversation_id = ? AND status <> ? ORDER BY time DESC, rowid DESC LIMIT 1`, conversationID, msgDeleted)
		if len(msgs) > 0 {
			c.LatestMsg, c.LatestMsgSendTime = toJSON(msgs[0]), msgs[0].SendTime
		}
	})
}

// GetAllConversationList gives the conversations, pinned first, then the newest first.
func (u *UserRelated) GetAllConversationList(base Base) {
	u.async(base, u.loggedIn(func() (interface{}, error) {
		convs, err := u.loadConvs("")
		latest := func(c *ConversationStruct) int64 { return max(c.LatestMsgSendTime, c.DraftTimestamp) }
		sort.SliceStable(convs, func(i, j int) bool {
			if convs[i].IsPinned != convs[j].IsPinned {
				return convs[i].IsPinned > convs[j].IsPinned
			}
			return latest(convs[i]) > latest(convs[j])
		})
		return convs, err
	}))
}

// GetOneConversation gives the conversation with a user (sessionType 1) or group (2), made if absent.
func (u *UserRelated) GetOneConversation(sourceID string, sessionType int, base Base) {
	u.async(base, u.loggedIn(func() (interface{}, error) {
		id := "s_" + sourceID
		if sessionType == groupChat {
			id = "g_" + sourceID
		}
		return u.changeConv(id, true, func(*ConversationStruct) {})
	}))
}

// GetMultipleConversation gives the conversations of the IDs in the JSON array.
func (u *UserRelated) GetMultipleConversation(conversationIDList string, base Base) {
	u.async(base, u.loggedIn(func() (interface{}, error) {
		if _, err := parseIDs(conversationIDList); err != nil {
			return nil, err
		}
		return u.loadConvs(`WHERE conversation_id IN (SELECT value FROM json_each(?))`, conversationIDList)
	}))
}

// DeleteConversation removes a conversation and marks its messages deleted.
func (u *UserRelated) DeleteConversation(conversationID string, base Base) {
	u.async(base, u.loggedIn(func() (interface{}, error) {
		u.dbMu.Lock()
		_, err := u.editMsgs(func(m *MsgStruct) { m.Status = msgDeleted }, `conversation_id = ?`, conversationID)
		var n int64
		if res, e := u.getDB().Exec(`DELETE FROM conversation WHERE conversation_id = ?`, conversationID); e == nil {
			n, _ = res.RowsAffected()
		}
		u.dbMu.Unlock()
		if err == nil && n == 0 {
			err = &codeErr{errNotFound, "no such conversation: " + conversationID}
		}
		u.tellTotal()
		return "", err
	}))
}

// ResetConversation clears a conversation's latest message and unread count.
func (u *UserRelated) ResetConversation(conversationID string) error {
	if u.GetLoginStatus() != loggedIn {
		return &codeErr{errNotLogin, "not logged in"}
	}
	_, err := u.changeConv(conversationID, false, func(c *ConversationStruct) {
		c.LatestMsg, c.LatestMsgSendTime = "", 0
		u.editMsgs(func(m *MsgStruct) { m.IsRead = true }, `conversation_id = ? AND is_read = 0`, conversationID)
	})
	return err
}

// SetConversationDraft sets a conversation's draft text; an empty text clears it.
func (u *UserRelated) SetConversationDraft(conversationID, draftText string, base Base) {
	u.async(base, u.loggedIn(func() (interface{}, error) {
		_, err := u.changeConv(conversationID, false, func(c *ConversationStruct) {
			c.DraftText, c.DraftTimestamp = draftText, 0
			if draftText != "" {
				c.DraftTimestamp = now()
			}
		})
		return "", err
	}))
}

// PinConversation pins or unpins a conversation.
func (u *UserRelated) PinConversation(conversationID string, isPinned bool, base Base) {
	u.async(base, u.loggedIn(func() (interface{}, error) {
		_, err := u.changeConv(conversationID, false, func(c *ConversationStruct) {
			c.IsPinned = 0
			if isPinned {
				c.IsPinned = 1
			}
		})
		return "", err
	}))
}

// GetTotalUnreadMsgCount gives the number of unread messages of all conversations.
func (u *UserRelated) GetTotalUnreadMsgCount(base Base) {
	u.async(base, u.loggedIn(func() (interface{}, error) {
		return strconv.Itoa(u.unread("")), nil
	}))
}
