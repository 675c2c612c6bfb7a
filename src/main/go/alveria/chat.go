package alveria

import (
	"encoding/json"
	"os"
	"path/filepath"
)

// convID gives the conversation a message belongs to, for this user.
func (u *UserRelated) convID(m *MsgStruct) string {
	if m.SessionType == groupChat {
		return "g_" + m.GroupID
	}
	if m.SendID == u.LoginUid {
		return "s_" + m.RecvID
	}
	return "s_" + m.SendID
}

func (u *UserRelated) saveMsg(m *MsgStruct) error {
	t := m.SendTime
	if t == 0 {
		t = m.CreateTime
	}
	_, err := u.getDB().Exec(`INSERT INTO message VALUES (?, ?, ?, ?, ?, ?, ?) ON CONFLICT (client_msg_id) DO UPDATE SET
	conversation_id = excluded.conversation_id, send_id = excluded.send_id, status = excluded.status,
	is_read = excluded.is_read, time = excluded.time, msg = excluded.msg`,
		m.ClientMsgID, u.convID(m), m.SendID, m.Status, m.IsRead, t, toJSON(m))
	return errOf(errStorage, err)
}

// loadMsgs gives the messages that match the condition, in its order.
func (u *UserRelated) loadMsgs(where string, args ...interface{}) ([]*MsgStruct, error) {
	return queryJSON[MsgStruct](u, `SELECT msg FROM message WHERE `+where, args...)
}

// queryJSON gives the rows of a query of one JSON column, decoded.
func queryJSON[T any](u *UserRelated, query string, args ...interface{}) ([]*T, error) {
	rows, err := u.getDB().Query(query, args...)
	if err != nil {
		return nil, errOf(errStorage, err)
	}
	defer rows.Close()
	items := []*T{}
	for rows.Next() {
		var s string
		item := new(T)
		rows.Scan(&s)
		json.Unmarshal([]byte(s), item)
		items = append(items, item)
	}
	return items, nil
}

// editMsgs applies f to the matching messages and saves them; the caller holds dbMu.
func (u *UserRelated) editMsgs(f func(m *MsgStruct), where string, args ...interface{}) ([]*MsgStruct, error) {
	msgs, err := u.loadMsgs(where, args...)
	for _, m := range msgs {
		f(m)
		if err == nil {
			err = u.saveMsg(m)
		}
	}
	return msgs, err
}

func (u *UserRelated) updateMsgs(f func(m *MsgStruct), where string, args ...interface{}) ([]*MsgStruct, error) {
	u.dbMu.Lock()
	defer u.dbMu.Unlock()
	return u.editMsgs(f, where, args...)
}

// saveNew saves a received message unless it is saved already, in which case only its seq is kept.
func (u *UserRelated) saveNew(m *MsgStruct) bool {
	u.dbMu.Lock()
	defer u.dbMu.Unlock()
	old, _ := u.editMsgs(func(o *MsgStruct) { o.Seq = m.Seq }, `client_msg_id = ?`, m.ClientMsgID)
	return len(old) == 0 && u.saveMsg(m) == nil
}

// recv handles a pushed or pulled message.
func (u *UserRelated) recv(d *MsgData) {
	m := &MsgStruct{ClientMsgID: d.ClientMsgID, ServerMsgID: d.ServerMsgID, CreateTime: d.SendTime, SendTime: d.SendTime,
		SessionType: d.SessionType, SendID: d.SendID, RecvID: d.RecvID, MsgFrom: d.MsgFrom, ContentType: d.ContentType,
		PlatformID: d.SenderPlatformID, SenderNickName: d.SenderNickName, SenderFaceURL: d.SenderFaceURL,
		Content: d.Content, Seq: d.Seq, Status: msgSent}
	if m.SessionType == groupChat {
		m.GroupID = m.RecvID
	}
	if d.Seq > 0 {
		u.dbMu.Lock()
		if d.Seq == u.handledSeq()+1 {
			u.getDB().Exec(`INSERT OR REPLACE INTO cache VALUES ('seq', '', ?)`, d.Seq)
		}
		u.dbMu.Unlock()
	}
	l := u.msgListener
	fromSelf := m.SendID == u.LoginUid
	switch {
	case m.MsgFrom == sysMsg:
		u.notification(m)
	case m.ContentType == typing:
		if l != nil {
			l.OnRecvNewMessage(toJSON(m))
		}
	case m.ContentType == revoke && !fromSelf:
		u.updateMsgs(func(r *MsgStruct) { r.Status = msgRevoked }, `client_msg_id = ?`, m.Content)
		u.refreshLatest(u.convID(m))
		if l != nil {
			l.OnRecvMessageRevoked(m.Content)
		}
	case m.ContentType == readReceipt && !fromSelf:
		var ids []string
		json.Unmarshal([]byte(m.Content), &ids)
		u.markRead(ids)
		if l != nil {
			l.OnRecvC2CReadReceipt(toJSON([]MessageReceipt{{UserID: m.SendID, ReadTime: m.SendTime, MsgFrom: m.MsgFrom,
				ContentType: m.ContentType, SessionType: m.SessionType, MsgIDList: ids}}))
		}
	case m.ContentType == revoke || m.ContentType == readReceipt:
	default:
		u.keepNew(m)
	}
}

// keepNew saves a received message once, updates its conversation and tells the listener.
func (u *UserRelated) keepNew(m *MsgStruct) {
	if !u.saveNew(m) {
		return
	}
	u.touchConv(m)
	if l := u.msgListener; l != nil {
		l.OnRecvNewMessage(toJSON(m))
	}
}

func (u *UserRelated) markRead(ids []string) {
	u.updateMsgs(func(m *MsgStruct) { m.IsRead = true }, `client_msg_id IN (SELECT value FROM json_each(?))`, toJSON(ids))
}

// sendWs sends a message through the server.
func (u *UserRelated) sendWs(m *MsgStruct, options map[string]int32) (*UserSendMsgResp, error) {
	req := &UserSendMsgReq{SenderNickName: m.SenderNickName, SenderFaceURL: m.SenderFaceURL, PlatformID: m.PlatformID,
		SessionType: m.SessionType, MsgFrom: m.MsgFrom, ContentType: m.ContentType, RecvID: m.RecvID,
		Content: m.Content, ClientMsgID: m.ClientMsgID, Options: options}
	var resp UserSendMsgResp
	return &resp, u.request(wsSendMsg, req, &resp)
}

// control sends a message that is not stored (revoke, read receipt, typing) to a peer or group.
func (u *UserRelated) control(contentType int32, content string, sessionType int32, recvID string) error {
	m := u.newMsg(contentType, content)
	m.SessionType, m.RecvID = sessionType, recvID
	_, err := u.sendWs(m, nil)
	return err
}

// SendMessage sends a message (MsgStruct JSON) to recvID, or to groupID when set, uploading its
// local files first. It returns the message as first saved and answers through the callback.
func (u *UserRelated) SendMessage(cb SendMsgCallBack, message, recvID, groupID string, offlinePushInfo bool) string {
	return u.send(cb, message, recvID, groupID, offlinePushInfo, true)
}

// SendMessageNotOss sends a message like SendMessage, without uploading files.
func (u *UserRelated) SendMessageNotOss(cb SendMsgCallBack, message, recvID, groupID string, offlinePushInfo bool) string {
	return u.send(cb, message, recvID, groupID, offlinePushInfo, false)
}

func (u *UserRelated) send(cb SendMsgCallBack, message, recvID, groupID string, offlinePush, upload bool) string {
	var m MsgStruct
	err := json.Unmarshal([]byte(message), &m)
	if err != nil || m.ClientMsgID == "" {
		go cb.OnError(errArgs, "bad message")
		return ""
	}
	if u.GetLoginStatus() != loggedIn {
		go cb.OnError(errNotLogin, "not logged in")
		return ""
	}
	m.SessionType, m.RecvID, m.GroupID, m.Status = singleChat, recvID, "", msgSending
	if groupID != "" {
		m.SessionType, m.RecvID, m.GroupID = groupChat, groupID, groupID
	}
	if err := u.saveMsg(&m); err != nil {
		go cb.OnError(errStorage, err.Error())
		return ""
	}
	first := toJSON(m)
	go func() {
		var err error
		if upload {
			err = u.uploadFiles(&m, cb)
		}
		var resp *UserSendMsgResp
		if err == nil {
			options := map[string]int32{"offlinePush": 0}
			if offlinePush {
				options["offlinePush"] = 1
			}
			resp, err = u.sendWs(&m, options)
		}
		msgs, _ := u.updateMsgs(func(s *MsgStruct) {
			s.Content, s.Status = m.Content, msgFailed
			if err == nil {
				s.Status, s.ServerMsgID, s.SendTime = msgSent, resp.ServerMsgID, resp.SendTime
			}
		}, `client_msg_id = ?`, m.ClientMsgID)
		if err == nil && len(msgs) == 0 {
			err = &codeErr{errNotLogin, "logged out"}
		}
		if err != nil {
			e := errOf(errNetwork, err).(*codeErr)
			cb.OnError(e.code, e.msg)
			return
		}
		u.touchConv(msgs[0])
		cb.OnSuccess(toJSON(msgs[0]))
	}()
	return first
}

// uploadFiles uploads the message's local files that have no URL yet and puts the URLs in.
func (u *UserRelated) uploadFiles(m *MsgStruct, cb SendMsgCallBack) error {
	var p pictureElem
	var s SoundElem
	var v VideoBaseInfo
	var f FileBaseInfo
	elem, files := map[int32]interface{}{picture: &p, sound: &s, video: &v, file: &f}[m.ContentType], map[*string]string{}
	if elem == nil || json.Unmarshal([]byte(m.Content), elem) != nil {
		return nil
	}
	for url, path := range map[*string]string{&p.SourcePicture.Url: p.SourcePath, &s.SourceURL: s.SoundPath,
		&v.VideoURL: v.VideoPath, &v.SnapshotURL: v.SnapshotPath, &f.SourceURL: f.FilePath} {
		if path != "" && *url == "" {
			files[url] = path
		}
	}
	cb.OnProgress(0)
	for url, path := range files {
		data, err := os.ReadFile(path)
		if err != nil {
			return &codeErr{errArgs, err.Error()}
		}
		var r struct {
			URL string `json:"url"`
		}
		if err := u.post("/third/upload", map[string]interface{}{"name": filepath.Base(path), "data": data}, &r); err != nil {
			return err
		}
		*url = r.URL
	}
	if m.ContentType == picture && p.BigPicture.Url == "" {
		p.BigPicture, p.SnapshotPicture = p.SourcePicture, p.SourcePicture
	}
	m.Content = toJSON(elem)
	cb.OnProgress(100)
	return nil
}

// RevokeMessage revokes a sent message (MsgStruct JSON) on both sides.
func (u *UserRelated) RevokeMessage(base Base, message string) {
	u.async(base, u.loggedIn(func() (interface{}, error) {
		msgs, err := u.findMsg(message)
		if err != nil {
			return nil, err
		}
		m := msgs[0]
		if err := u.control(revoke, m.ClientMsgID, m.SessionType, m.RecvID); err != nil {
			return nil, err
		}
		u.updateMsgs(func(r *MsgStruct) { r.Status = msgRevoked }, `client_msg_id = ?`, m.ClientMsgID)
		u.refreshLatest(u.convID(m))
		return "", nil
	}))
}

// findMsg gives the stored message of a MsgStruct JSON.
func (u *UserRelated) findMsg(message string) ([]*MsgStruct, error) {
	var m MsgStruct
	if err := json.Unmarshal([]byte(message), &m); err != nil {
		return nil, &codeErr{errArgs, err.Error()}
	}
	msgs, err := u.loadMsgs(`client_msg_id = ?`, m.ClientMsgID)
	if err == nil && len(msgs) == 0 {
		err = &codeErr{errNotFound, "no such message"}
	}
	return msgs, err
}

// TypingStatusUpdate tells recvID, when online, that this user is typing.
func (u *UserRelated) TypingStatusUpdate(recvID, msgTip string) {
	go u.control(typing, msgTip, singleChat, recvID)
}

// MarkC2CMessageAsRead marks the messages of msgIDList (JSON array) read and tells userID.
func (u *UserRelated) MarkC2CMessageAsRead(base Base, userID, msgIDList string) {
	u.async(base, u.loggedIn(func() (interface{}, error) {
		ids, err := parseIDs(msgIDList)
		if err != nil {
			return nil, err
		}
		u.markRead(ids)
		u.changeConv("s_"+userID, false, func(*ConversationStruct) {})
		return "", u.control(readReceipt, msgIDList, singleChat, userID)
	}))
}

// MarkSingleMessageHasRead marks all messages from userID read.
func (u *UserRelated) MarkSingleMessageHasRead(base Base, userID string) {
	u.markAllRead(base, "s_"+userID)
}

// MarkGroupMessageHasRead marks all messages of the group read.
func (u *UserRelated) MarkGroupMessageHasRead(base Base, groupID string) {
	u.markAllRead(base, "g_"+groupID)
}

func (u *UserRelated) markAllRead(base Base, conversationID string) {
	u.async(base, u.loggedIn(func() (interface{}, error) {
		_, err := u.changeConv(conversationID, false, func(*ConversationStruct) {
			u.editMsgs(func(m *MsgStruct) { m.IsRead = true }, `conversation_id = ? AND is_read = 0`, conversationID)
		})
		return "", err
	}))
}

// GetHistoryMessageList gives the options.count messages of a conversation just older than
// options.startMsg (the newest when it is null), in time order.
func (u *UserRelated) GetHistoryMessageList(base Base, getMessageOptions string) {
	u.async(base, u.loggedIn(func() (interface{}, error) {
		var o PullMsgReq
		if err := json.Unmarshal([]byte(getMessageOptions), &o); err != nil {
			return nil, &codeErr{errArgs, err.Error()}
		}
		id, start := "s_"+o.UserID, ""
		if o.GroupID != "" {
			id = "g_" + o.GroupID
		}
		if o.StartMsg != nil {
			start = o.StartMsg.ClientMsgID
		}
		msgs, err := u.loadMsgs(`conversation_id = ? AND status <> ? AND (? = '' OR (time, rowid) <
	(SELECT time, rowid FROM message WHERE client_msg_id = ?)) ORDER BY time DESC, rowid DESC LIMIT ?`,
			id, msgDeleted, start, start, o.Count)
		for i, j := 0, len(msgs)-1; i < j; i, j = i+1, j-1 {
			msgs[i], msgs[j] = msgs[j], msgs[i]
		}
		return msgs, err
	}))
}

// FindMessages gives the stored messages of the IDs in the JSON array.
func (u *UserRelated) FindMessages(base Base, clientMsgIDList string) {
	u.async(base, u.loggedIn(func() (interface{}, error) {
		if _, err := parseIDs(clientMsgIDList); err != nil {
			return nil, err
		}
		return u.loadMsgs(`client_msg_id IN (SELECT value FROM json_each(?))`, clientMsgIDList)
	}))
}

// DeleteMessageFromLocalStorage marks a message (MsgStruct JSON) deleted.
func (u *UserRelated) DeleteMessageFromLocalStorage(base Base, message string) {
	u.async(base, u.loggedIn(func() (interface{}, error) {
		msgs, err := u.findMsg(message)
		if err != nil {
			return nil, err
		}
		u.updateMsgs(func(m *MsgStruct) { m.Status = msgDeleted }, `client_msg_id = ?`, msgs[0].ClientMsgID)
		u.refreshLatest(u.convID(msgs[0]))
		return "", nil
	}))
}

// InsertSingleMessageToLocalStorage stores a message between sender and receiver, without sending it.
func (u *UserRelated) InsertSingleMessageToLocalStorage(base Base, message, receiver, sender string) string {
	return u.insert(base, message, singleChat, receiver, sender)
}

// InsertGroupMessageToLocalStorage stores a message of sendID in the group, without sending it.
func (u *UserRelated) InsertGroupMessageToLocalStorage(base Base, message, groupID, sendID string) string {
	return u.insert(base, message, groupChat, groupID, sendID)
}

func (u *UserRelated) insert(base Base, message string, sessionType int32, recvID, sendID string) string {
	var m MsgStruct
	err := json.Unmarshal([]byte(message), &m)
	if err != nil || u.GetLoginStatus() != loggedIn {
		go base.OnError(errArgs, "bad message or not logged in")
		return ""
	}
	m.SessionType, m.RecvID, m.SendID, m.Status, m.GroupID = sessionType, recvID, sendID, msgSent, ""
	if sessionType == groupChat {
		m.GroupID = recvID
	}
	if m.SendTime == 0 {
		m.SendTime = now()
	}
	if err := u.saveMsg(&m); err != nil {
		go base.OnError(errStorage, err.Error())
		return ""
	}
	u.touchConv(&m)
	s := toJSON(m)
	go base.OnSuccess(s)
	return s
}

// ClearC2CHistoryMessage deletes the messages with userID.
func (u *UserRelated) ClearC2CHistoryMessage(base Base, userID string) {
	u.clearHistory(base, "s_"+userID)
}

// ClearGroupHistoryMessage deletes the messages of the group.
func (u *UserRelated) ClearGroupHistoryMessage(base Base, groupID string) {
	u.clearHistory(base, "g_"+groupID)
}

func (u *UserRelated) clearHistory(base Base, conversationID string) {
	u.async(base, u.loggedIn(func() (interface{}, error) {
		_, err := u.updateMsgs(func(m *MsgStruct) { m.Status = msgDeleted }, `conversation_id = ?`, conversationID)
		if err == nil {
			u.refreshLatest(conversationID)
		}
		return "", err
	}))
}
