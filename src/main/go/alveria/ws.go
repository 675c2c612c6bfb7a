package alveria

import (
	"encoding/json"
	"fmt"
	"sort"
	"strconv"
	"time"

	"github.com/golang/protobuf/proto"
	"github.com/gorilla/websocket"
)

// WebSocket request identifiers.
const (
	wsGetNewestSeq = 1
	wsPullMsgBySeq = 2
	wsSendMsg      = 3
	wsPushMsg      = 4
	wsKickOnline   = 5
)

// connect opens the WebSocket, telling the listener, and starts its reader.
func (u *UserRelated) connect() error {
	u.listener.OnConnecting()
	url := fmt.Sprintf("%s/?sendID=%s&token=%s&platformID=%d", u.config.IpWsAddr, u.LoginUid, u.token, u.config.Platform)
	conn, resp, err := websocket.DefaultDialer.Dial(url, nil)
	if err != nil {
		e := &codeErr{errNetwork, err.Error()}
		if resp != nil {
			var r apiReply
			if json.NewDecoder(resp.Body).Decode(&r) == nil && r.ErrCode != 0 {
				e = &codeErr{r.ErrCode, r.ErrMsg}
			}
		}
		if e.code == tokenExpired {
			u.listener.OnUserTokenExpired()
		} else {
			u.listener.OnConnectFailed(e.code, e.msg)
		}
		return e
	}
	u.mu.Lock()
	u.conn, u.waits = conn, map[string]chan *GeneralWsResp{}
	u.mu.Unlock()
	go u.read(conn)
	u.listener.OnConnectSuccess()
	return nil
}

// read hands each response to the caller waiting on its MsgIncr and handles pushes and kicks.
func (u *UserRelated) read(conn *websocket.Conn) {
	for {
		var r GeneralWsResp
		if err := conn.ReadJSON(&r); err != nil {
			log.Infof("%s: connection closed: %v", u.LoginUid, err)
			return
		}
		switch r.ReqIdentifier {
		case wsPushMsg:
			var m MsgData
			if proto.Unmarshal(r.Data, &m) == nil {
				u.recv(&m)
			}
		case wsKickOnline:
			u.closeSession()
			u.listener.OnKickedOffline()
			return
		default:
			u.mu.Lock()
			ch := u.waits[r.MsgIncr]
			u.mu.Unlock()
			if ch != nil {
				ch <- &r
			}
		}
	}
}

// GenMsgIncr gives a new ID that matches a WebSocket request to its response.
func (u *UserRelated) GenMsgIncr() string {
	u.mu.Lock()
	defer u.mu.Unlock()
	u.msgIncr++
	return u.LoginUid + "_" + strconv.Itoa(u.msgIncr)
}

// DelCh drops the wait for the response with that MsgIncr.
func (u *UserRelated) DelCh(msgIncr string) {
	u.mu.Lock()
	delete(u.waits, msgIncr)
	u.mu.Unlock()
}

// request sends a WebSocket request and decodes the matching response's data into out.
func (u *UserRelated) request(id int32, in, out proto.Message) error {
	req := &GeneralWsReq{ReqIdentifier: id, Token: u.token, SendID: u.LoginUid, OperationID: newID(), MsgIncr: u.GenMsgIncr()}
	if in != nil {
		req.Data, _ = proto.Marshal(in)
	}
	ch := make(chan *GeneralWsResp, 1)
	u.mu.Lock()
	conn := u.conn
	if conn != nil {
		u.waits[req.MsgIncr] = ch
	}
	u.mu.Unlock()
	if conn == nil {
		return &codeErr{errNotLogin, "not connected"}
	}
	defer u.DelCh(req.MsgIncr)
	u.writeMu.Lock()
	err := conn.WriteJSON(req)
	u.writeMu.Unlock()
	if err != nil {
		return &codeErr{errNetwork, err.Error()}
	}
	select {
	case r := <-ch:
		if r.ErrCode != 0 {
			return &codeErr{r.ErrCode, r.ErrMsg}
		}
		return proto.Unmarshal(r.Data, out)
	case <-time.After(10 * time.Second):
		return &codeErr{errNetwork, "no response"}
	}
}

// GetMinSeqSvr gives the minSeq the server last reported.
func (u *UserRelated) GetMinSeqSvr() int64 {
	u.mu.Lock()
	defer u.mu.Unlock()
	return u.minSeqSvr
}

// SetMinSeqSvr sets the kept server minSeq.
func (u *UserRelated) SetMinSeqSvr(minSeqSvr int64) {
	u.mu.Lock()
	u.minSeqSvr = minSeqSvr
	u.mu.Unlock()
}

// ForceSyncMsg pulls the messages the server has and this user has not handled yet.
func (u *UserRelated) ForceSyncMsg() bool {
	return u.GetLoginStatus() == loggedIn && u.syncMsgs() == nil
}

// ForceReConn closes the connection, connects again and syncs messages.
func (u *UserRelated) ForceReConn() {
	u.mu.Lock()
	conn := u.conn
	u.mu.Unlock()
	if conn == nil {
		return
	}
	conn.Close()
	if u.connect() == nil {
		u.syncMsgs()
	}
}

// syncMsgs asks for the newest seq and pulls those above the highest handled one.
func (u *UserRelated) syncMsgs() error {
	l := u.convListener.ConversationListenerx
	if l != nil {
		l.OnSyncServerStart()
	}
	err := u.pullMissing()
	if l != nil && err != nil {
		l.OnSyncServerFailed()
	} else if l != nil {
		l.OnSyncServerFinish()
	}
	return err
}

func (u *UserRelated) pullMissing() error {
	var newest GetMaxAndMinSeqResp
	if err := u.request(wsGetNewestSeq, nil, &newest); err != nil {
		return err
	}
	u.SetMinSeqSvr(newest.MinSeq)
	req := &PullMessageBySeqListReq{}
	for seq := u.handledSeq() + 1; seq <= newest.MaxSeq; seq++ {
		req.SeqList = append(req.SeqList, seq)
	}
	if len(req.SeqList) == 0 {
		return nil
	}
	var resp PullMessageBySeqListResp
	if err := u.request(wsPullMsgBySeq, req, &resp); err != nil {
		return err
	}
	var msgs []*MsgData
	for sessionType, gathers := range map[int32][]*GatherFormat{singleChat: resp.SingleUserMsg, groupChat: resp.GroupUserMsg} {
		for _, g := range gathers {
			for _, f := range g.List {
				msgs = append(msgs, &MsgData{SendID: f.SendID, RecvID: f.RecvID, SessionType: sessionType,
					MsgFrom: f.MsgFrom, ContentType: f.ContentType, ServerMsgID: f.ServerMsgID, Content: f.Content,
					SendTime: f.SendTime, Seq: f.Seq, SenderPlatformID: f.SenderPlatformID,
					SenderNickName: f.SenderNickName, SenderFaceURL: f.SenderFaceURL, ClientMsgID: f.ClientMsgID})
			}
		}
	}
	sort.Slice(msgs, func(i, j int) bool { return msgs[i].Seq < msgs[j].Seq })
	for _, m := range msgs {
		u.recv(m)
	}
	return nil
}

// handledSeq is the highest seq up to which every message has been handled.
func (u *UserRelated) handledSeq() int64 {
	var seq int64
	u.getDB().QueryRow(`SELECT data FROM cache WHERE list = 'seq'`).Scan(&seq)
	return seq
}
