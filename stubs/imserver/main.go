// Command imserver stands in for the IM server that the alveria SDK talks to: users and tokens
// (the sign-in stand-in), friends, blacklists, groups, per-user seq inboxes, notifications and
// uploads (the object-storage stand-in). All state is in memory; uploads are kept under -dir.
package main

import (
	"crypto/rand"
	"encoding/hex"
	"encoding/json"
	"flag"
	"io"
	"log"
	"net/http"
	"os"
	"path/filepath"
	"sort"
	"sync"
	"time"

	"backend/src/main/go/alveria"
	"github.com/golang/protobuf/proto"
	"github.com/gorilla/websocket"
)

type user struct {
	UID     string `json:"uid"`
	Name    string `json:"name"`
	Icon    string `json:"icon"`
	Comment string `json:"comment,omitempty"`
}

type application struct {
	UID        string `json:"uid"`
	Name       string `json:"name"`
	Icon       string `json:"icon"`
	ReqMessage string `json:"reqMessage"`
	CreateTime int64  `json:"createTime"`
}

type account struct {
	user
	friends map[string]string // friend's uid -> this user's comment on them
	black   map[string]bool
	apps    map[string]*application // pending applications to this user, by applicant
	inbox   []*alveria.MsgData      // seq n is inbox[n-1]
	conns   map[int32]*client       // by platform
}

type groupInfo struct {
	GroupID      string `json:"groupID"`
	GroupName    string `json:"groupName"`
	Notification string `json:"notification"`
	Introduction string `json:"introduction"`
	FaceURL      string `json:"faceURL"`
	OwnerID      string `json:"ownerID"`
	CreateTime   int64  `json:"createTime"`
	MemberCount  int    `json:"memberCount"`
}

type member struct {
	GroupID  string `json:"groupID"`
	UserID   string `json:"userID"`
	Role     int32  `json:"role"`
	JoinTime int64  `json:"joinTime"`
	NickName string `json:"nickName"`
	FaceURL  string `json:"faceURL"`
}

type group struct {
	info    groupInfo
	members map[string]*member
}

type token struct {
	uid    string
	expire time.Time
}

type client struct {
	out    chan *alveria.GeneralWsResp
	closed bool
}

type apiErr struct {
	code int
	msg  string
}

func (e *apiErr) Error() string { return e.msg }

const (
	errTokenInvalid = 20001
	errTokenExpired = 20002
	errNotFound     = 20003
	errNoPermission = 20004
	errExists       = 20005
	errBlacklisted  = 20006
)

var (
	notFound     = &apiErr{errNotFound, "not found"}
	noPermission = &apiErr{errNoPermission, "no permission"}
	exists       = &apiErr{errExists, "already exists"}
)

type server struct {
	mu       sync.Mutex
	dir      string
	accounts map[string]*account
	tokens   map[string]token
	groups   map[string]*group
	requests []*alveria.GroupReqListInfo
	lastTime int64
}

// req is the union of the fields the routes read from a request body.
type req struct {
	UID           string   `json:"uid"`
	Name          string   `json:"name"`
	Icon          string   `json:"icon"`
	ExpireSeconds int64    `json:"expireSeconds"`
	ReqMessage    string   `json:"reqMessage"`
	Comment       string   `json:"comment"`
	UIDList       []string `json:"uidList"`
	Data          []byte   `json:"data"`
	GroupID       string   `json:"groupID"`
	GroupIDList   []string `json:"groupIDList"`
	ReqMsg        string   `json:"reqMsg"`
	Reason        string   `json:"reason"`
	MemberList    []struct {
		UID     string `json:"uid"`
		SetRole int32  `json:"setRole"`
	} `json:"memberList"`
	raw []byte // the whole body, for the routes that read a struct of their own
}

type route func(s *server, me *account, r *req, host string) (interface{}, error)

var routes = map[string]route{
	"/user/get_users_info":                 getUsersInfo,
	"/user/get_self_info":                  getSelfInfo,
	"/user/update_user_info":               updateUserInfo,
	"/friend/add_friend":                   addFriend,
	"/friend/get_friend_apply_list":        getFriendApplyList,
	"/friend/accept_friend_apply":          acceptFriendApply,
	"/friend/refuse_friend_apply":          refuseFriendApply,
	"/friend/get_friend_list":              getFriendList,
	"/friend/set_friend_comment":           setFriendComment,
	"/friend/delete_friend":                deleteFriend,
	"/friend/add_blacklist":                addBlacklist,
	"/friend/get_blacklist":                getBlacklist,
	"/friend/remove_blacklist":             removeBlacklist,
	"/third/upload":                        upload,
	"/group/create_group":                  createGroup,
	"/group/join_group":                    joinGroup,
	"/group/quit_group":                    quitGroup,
	"/group/get_joined_group_list":         getJoinedGroupList,
	"/group/get_groups_info":               getGroupsInfo,
	"/group/set_group_info":                setGroupInfo,
	"/group/get_group_member_list":         getGroupMemberList,
	"/group/kick_group_member":             kickGroupMember,
	"/group/invite_user_to_group":          inviteUserToGroup,
	"/group/transfer_group_owner":          transferGroupOwner,
	"/group/get_group_application_list":    getGroupApplicationList,
	"/group/get_user_req_application_list": getUserReqApplicationList,
	"/group/group_application_response":    groupApplicationResponse,
}

func main() {
	api := flag.String("api", "127.0.0.1:10000", "HTTP API address")
	ws := flag.String("ws", "127.0.0.1:10001", "WebSocket address")
	dir := flag.String("dir", os.TempDir(), "where uploads are kept")
	flag.Parse()
	s := &server{dir: *dir, accounts: map[string]*account{}, tokens: map[string]token{}, groups: map[string]*group{}}
	mux := http.NewServeMux()
	mux.HandleFunc("/", s.serveAPI)
	mux.Handle("/files/", http.StripPrefix("/files/", http.FileServer(http.Dir(*dir))))
	go func() { log.Fatal(http.ListenAndServe(*ws, http.HandlerFunc(s.serveWs))) }()
	log.Fatal(http.ListenAndServe(*api, mux))
}

func newID() string {
	b := make([]byte, 8)
	rand.Read(b)
	return hex.EncodeToString(b)
}

// now gives strictly increasing milliseconds, so send times order messages.
func (s *server) now() int64 {
	t := time.Now().UnixMilli()
	if t <= s.lastTime {
		t = s.lastTime + 1
	}
	s.lastTime = t
	return t
}

func reply(w http.ResponseWriter, code int, msg string, data interface{}) {
	json.NewEncoder(w).Encode(map[string]interface{}{"errCode": code, "errMsg": msg, "data": data})
}

func (s *server) serveAPI(w http.ResponseWriter, r *http.Request) {
	var body req
	body.raw, _ = io.ReadAll(r.Body)
	if err := json.Unmarshal(body.raw, &body); err != nil {
		reply(w, 10001, err.Error(), nil)
		return
	}
	s.mu.Lock()
	defer s.mu.Unlock()
	if r.URL.Path == "/auth/user_token" {
		reply(w, 0, "", s.userToken(&body))
		return
	}
	h := routes[r.URL.Path]
	if h == nil {
		http.NotFound(w, r)
		return
	}
	me, err := s.checkToken(r.Header.Get("token"), "")
	if err == nil {
		var data interface{}
		if data, err = h(s, me, &body, r.Host); err == nil {
			reply(w, 0, "", data)
			return
		}
	}
	e := err.(*apiErr)
	reply(w, e.code, e.msg, nil)
}

// userToken registers the user (or updates its profile) and mints a token for it.
func (s *server) userToken(r *req) interface{} {
	a := s.accounts[r.UID]
	if a == nil {
		a = &account{friends: map[string]string{}, black: map[string]bool{}, apps: map[string]*application{}, conns: map[int32]*client{}}
		s.accounts[r.UID] = a
	}
	a.user = user{UID: r.UID, Name: r.Name, Icon: r.Icon}
	t := token{uid: r.UID, expire: time.Now().Add(time.Duration(r.ExpireSeconds) * time.Second)}
	if r.ExpireSeconds == 0 {
		t.expire = time.Now().AddDate(1, 0, 0)
	}
	tok := newID() + newID()
	s.tokens[tok] = t
	return map[string]string{"token": tok}
}

func (s *server) checkToken(tok, uid string) (*account, error) {
	t, ok := s.tokens[tok]
	switch {
	case !ok || (uid != "" && uid != t.uid):
		return nil, &apiErr{errTokenInvalid, "token invalid"}
	case time.Now().After(t.expire):
		return nil, &apiErr{errTokenExpired, "token expired"}
	}
	return s.accounts[t.uid], nil
}

// deliver appends a message to the user's inbox under the user's next seq and pushes it.
func (s *server) deliver(uid string, d *alveria.MsgData) {
	a := s.accounts[uid]
	m := *d
	m.Seq = int64(len(a.inbox) + 1)
	a.inbox = append(a.inbox, &m)
	s.push(a, &m)
}

func (s *server) push(a *account, m *alveria.MsgData) {
	data, _ := proto.Marshal(m)
	for _, c := range a.conns {
		c.send(&alveria.GeneralWsResp{ReqIdentifier: 4, Data: data})
	}
}

func (c *client) send(r *alveria.GeneralWsResp) {
	if !c.closed {
		c.out <- r
	}
}

func (c *client) close() {
	if !c.closed {
		c.closed = true
		close(c.out)
	}
}

// notify delivers a notification (msgFrom 2) to each user; sessionType 2 puts it in recvID's group.
func (s *server) notify(to []string, contentType int32, op string, sessionType int32, recvID string, display int32, detail interface{}) {
	d, _ := json.Marshal(detail)
	c, _ := json.Marshal(alveria.NotificationContent{IsDisplay: display, DefaultTips: "notification", Detail: string(d)})
	m := &alveria.MsgData{SendID: op, RecvID: recvID, SessionType: sessionType, MsgFrom: 2, ContentType: contentType,
		ServerMsgID: newID(), Content: string(c), SendTime: s.now(), ClientMsgID: newID()}
	for _, uid := range to {
		if sessionType == 1 {
			m.RecvID = uid
		}
		s.deliver(uid, m)
	}
}

var upgrader = websocket.Upgrader{CheckOrigin: func(*http.Request) bool { return true }}

func (s *server) serveWs(w http.ResponseWriter, r *http.Request) {
	q := r.URL.Query()
	s.mu.Lock()
	a, err := s.checkToken(q.Get("token"), q.Get("sendID"))
	s.mu.Unlock()
	if err != nil {
		w.WriteHeader(http.StatusUnauthorized)
		reply(w, err.(*apiErr).code, err.Error(), nil)
		return
	}
	conn, err := upgrader.Upgrade(w, r, nil)
	if err != nil {
		return
	}
	var platform int32
	json.Unmarshal([]byte(q.Get("platformID")), &platform)
	c := &client{out: make(chan *alveria.GeneralWsResp, 1024)}
	s.mu.Lock()
	if old := a.conns[platform]; old != nil {
		old.send(&alveria.GeneralWsResp{ReqIdentifier: 5, ErrMsg: "kicked"})
		old.close()
	}
	a.conns[platform] = c
	s.mu.Unlock()
	go func() {
		for resp := range c.out {
			conn.WriteJSON(resp)
		}
		conn.Close()
	}()
	for {
		var in alveria.GeneralWsReq
		if conn.ReadJSON(&in) != nil {
			break
		}
		s.mu.Lock()
		resp := &alveria.GeneralWsResp{ReqIdentifier: int(in.ReqIdentifier), MsgIncr: in.MsgIncr, OperationID: in.OperationID}
		msg, err := s.handleWs(a, platform, &in)
		if err != nil {
			resp.ErrCode, resp.ErrMsg = err.(*apiErr).code, err.Error()
		} else {
			resp.Data, _ = proto.Marshal(msg)
		}
		c.send(resp)
		s.mu.Unlock()
	}
	s.mu.Lock()
	if a.conns[platform] == c {
		delete(a.conns, platform)
	}
	c.close()
	s.mu.Unlock()
}

func (s *server) handleWs(a *account, platform int32, in *alveria.GeneralWsReq) (proto.Message, error) {
	switch in.ReqIdentifier {
	case 1:
		return &alveria.GetMaxAndMinSeqResp{MaxSeq: int64(len(a.inbox)), MinSeq: min(1, int64(len(a.inbox)))}, nil
	case 2:
		var r alveria.PullMessageBySeqListReq
		if err := proto.Unmarshal(in.Data, &r); err != nil {
			return nil, &apiErr{10001, err.Error()}
		}
		return s.pull(a, r.SeqList), nil
	case 3:
		var r alveria.UserSendMsgReq
		if err := proto.Unmarshal(in.Data, &r); err != nil {
			return nil, &apiErr{10001, err.Error()}
		}
		return s.send(a, &r)
	}
	return nil, &apiErr{10001, "unknown request"}
}

// pull returns the asked messages grouped by peer (single chats) or group.
func (s *server) pull(a *account, seqs []int64) *alveria.PullMessageBySeqListResp {
	resp := &alveria.PullMessageBySeqListResp{MaxSeq: int64(len(a.inbox)), MinSeq: min(1, int64(len(a.inbox)))}
	gathers := map[string]*alveria.GatherFormat{}
	sort.Slice(seqs, func(i, j int) bool { return seqs[i] < seqs[j] })
	for _, seq := range seqs {
		if seq < 1 || seq > int64(len(a.inbox)) {
			continue
		}
		m := a.inbox[seq-1]
		id, list := m.RecvID, &resp.GroupUserMsg
		if m.SessionType == 1 {
			list = &resp.SingleUserMsg
			if id == a.UID {
				id = m.SendID
			}
		}
		key := string(rune('0'+m.SessionType)) + id
		g := gathers[key]
		if g == nil {
			g = &alveria.GatherFormat{ID: id}
			gathers[key] = g
			*list = append(*list, g)
		}
		g.List = append(g.List, &alveria.MsgFormat{SendID: m.SendID, RecvID: m.RecvID, MsgFrom: m.MsgFrom,
			ContentType: m.ContentType, ServerMsgID: m.ServerMsgID, Content: m.Content, SendTime: m.SendTime,
			Seq: m.Seq, SenderPlatformID: m.SenderPlatformID, SenderNickName: m.SenderNickName,
			SenderFaceURL: m.SenderFaceURL, ClientMsgID: m.ClientMsgID})
	}
	return resp
}

const typing = 22

func (s *server) send(a *account, r *alveria.UserSendMsgReq) (proto.Message, error) {
	to := []string{a.UID, r.RecvID}
	if r.SessionType == 2 {
		g := s.groups[r.RecvID]
		if g == nil {
			return nil, notFound
		}
		if g.members[a.UID] == nil {
			return nil, noPermission
		}
		to = memberIDs(g)
	} else if peer := s.accounts[r.RecvID]; peer == nil {
		return nil, notFound
	} else if peer.black[a.UID] {
		return nil, &apiErr{errBlacklisted, "refused by blacklist"}
	} else if r.RecvID == a.UID {
		to = to[:1]
	}
	m := &alveria.MsgData{SendID: a.UID, RecvID: r.RecvID, SessionType: r.SessionType, MsgFrom: r.MsgFrom,
		ContentType: r.ContentType, ServerMsgID: newID(), Content: r.Content, SendTime: s.now(),
		SenderPlatformID: r.PlatformID, SenderNickName: r.SenderNickName, SenderFaceURL: r.SenderFaceURL, ClientMsgID: r.ClientMsgID}
	if r.ContentType == typing {
		if r.SessionType == 1 && r.RecvID != a.UID {
			s.push(s.accounts[r.RecvID], m)
		}
	} else {
		for _, uid := range to {
			s.deliver(uid, m)
		}
	}
	return &alveria.UserSendMsgResp{ServerMsgID: m.ServerMsgID, ClientMsgID: m.ClientMsgID, SendTime: m.SendTime}, nil
}

func (s *server) account(uid string) (*account, error) {
	if a := s.accounts[uid]; a != nil {
		return a, nil
	}
	return nil, notFound
}

func getUsersInfo(s *server, me *account, r *req, _ string) (interface{}, error) {
	list := []user{}
	for _, uid := range r.UIDList {
		if a := s.accounts[uid]; a != nil {
			list = append(list, a.user)
		}
	}
	return list, nil
}

func getSelfInfo(s *server, me *account, r *req, _ string) (interface{}, error) {
	return []user{me.user}, nil
}

func updateUserInfo(s *server, me *account, r *req, _ string) (interface{}, error) {
	if r.Name != "" {
		me.Name = r.Name
	}
	if r.Icon != "" {
		me.Icon = r.Icon
	}
	s.notify([]string{me.UID}, 40, me.UID, 1, "", 0, me.user)
	for uid := range me.friends {
		s.notify([]string{uid}, 37, me.UID, 1, "", 0, s.friendInfo(s.accounts[uid], me.UID))
	}
	return nil, nil
}

func (s *server) friendInfo(of *account, uid string) user {
	u := s.accounts[uid].user
	u.Comment = of.friends[uid]
	return u
}

func addFriend(s *server, me *account, r *req, _ string) (interface{}, error) {
	to, err := s.account(r.UID)
	if err != nil {
		return nil, err
	}
	if _, ok := me.friends[r.UID]; ok || r.UID == me.UID {
		return nil, exists
	}
	app := &application{UID: me.UID, Name: me.Name, Icon: me.Icon, ReqMessage: r.ReqMessage, CreateTime: s.now()}
	to.apps[me.UID] = app
	s.notify([]string{to.UID}, 31, me.UID, 1, "", 0, app)
	return nil, nil
}

func getFriendApplyList(s *server, me *account, r *req, _ string) (interface{}, error) {
	list := []*application{}
	for _, app := range me.apps {
		list = append(list, app)
	}
	sort.Slice(list, func(i, j int) bool { return list[i].CreateTime < list[j].CreateTime })
	return list, nil
}

// answerApply ends the application from r.UID to me: 32 to me, then 33 or 34 to the applicant.
func (s *server) answerApply(me *account, r *req, accept bool) (*account, error) {
	app := me.apps[r.UID]
	if app == nil {
		return nil, notFound
	}
	delete(me.apps, r.UID)
	s.notify([]string{me.UID}, 32, me.UID, 1, "", 0, app)
	t := int32(34)
	if accept {
		t = 33
	}
	s.notify([]string{r.UID}, t, me.UID, 1, "", 0, me.user)
	return s.accounts[r.UID], nil
}

func acceptFriendApply(s *server, me *account, r *req, _ string) (interface{}, error) {
	from, err := s.answerApply(me, r, true)
	if err != nil {
		return nil, err
	}
	me.friends[from.UID], from.friends[me.UID] = "", ""
	s.notify([]string{me.UID}, 35, me.UID, 1, "", 0, []user{s.friendInfo(me, from.UID)})
	s.notify([]string{from.UID}, 35, me.UID, 1, "", 0, []user{s.friendInfo(from, me.UID)})
	return nil, nil
}

func refuseFriendApply(s *server, me *account, r *req, _ string) (interface{}, error) {
	_, err := s.answerApply(me, r, false)
	return nil, err
}

func getFriendList(s *server, me *account, r *req, _ string) (interface{}, error) {
	list := []user{}
	for uid := range me.friends {
		list = append(list, s.friendInfo(me, uid))
	}
	sort.Slice(list, func(i, j int) bool { return list[i].UID < list[j].UID })
	return list, nil
}

func setFriendComment(s *server, me *account, r *req, _ string) (interface{}, error) {
	if _, ok := me.friends[r.UID]; !ok {
		return nil, notFound
	}
	me.friends[r.UID] = r.Comment
	s.notify([]string{me.UID}, 37, me.UID, 1, "", 0, s.friendInfo(me, r.UID))
	return nil, nil
}

func deleteFriend(s *server, me *account, r *req, _ string) (interface{}, error) {
	if _, ok := me.friends[r.UID]; !ok {
		return nil, notFound
	}
	other := s.accounts[r.UID]
	delete(me.friends, r.UID)
	delete(other.friends, me.UID)
	s.notify([]string{me.UID}, 36, me.UID, 1, "", 0, []user{other.user})
	s.notify([]string{r.UID}, 36, me.UID, 1, "", 0, []user{me.user})
	return nil, nil
}

func addBlacklist(s *server, me *account, r *req, _ string) (interface{}, error) {
	a, err := s.account(r.UID)
	if err != nil {
		return nil, err
	}
	me.black[r.UID] = true
	s.notify([]string{me.UID}, 38, me.UID, 1, "", 0, []user{a.user})
	return nil, nil
}

func getBlacklist(s *server, me *account, r *req, _ string) (interface{}, error) {
	list := []user{}
	for uid := range me.black {
		list = append(list, s.accounts[uid].user)
	}
	return list, nil
}

func removeBlacklist(s *server, me *account, r *req, _ string) (interface{}, error) {
	if !me.black[r.UID] {
		return nil, notFound
	}
	delete(me.black, r.UID)
	s.notify([]string{me.UID}, 39, me.UID, 1, "", 0, []user{s.accounts[r.UID].user})
	return nil, nil
}

func upload(s *server, me *account, r *req, host string) (interface{}, error) {
	name := newID() + "_" + filepath.Base(r.Name)
	if err := os.WriteFile(filepath.Join(s.dir, name), r.Data, 0o644); err != nil {
		return nil, &apiErr{10003, err.Error()}
	}
	return map[string]string{"url": "http://" + host + "/files/" + name}, nil
}

func memberIDs(g *group) []string {
	ids := []string{}
	for uid := range g.members {
		ids = append(ids, uid)
	}
	sort.Strings(ids)
	return ids
}

func (s *server) addMember(g *group, uid string, role int32) *member {
	a := s.accounts[uid]
	m := &member{GroupID: g.info.GroupID, UserID: uid, Role: role, JoinTime: s.now(), NickName: a.Name, FaceURL: a.Icon}
	g.members[uid] = m
	g.info.MemberCount = len(g.members)
	return m
}

// group returns the group of r.GroupID, checking that me holds at most the given role there
// (1 owner, 2 admin, 3 member).
func (s *server) group(me *account, r *req, role int32) (*group, error) {
	g := s.groups[r.GroupID]
	if g == nil {
		return nil, notFound
	}
	if m := g.members[me.UID]; m == nil || m.Role > role {
		return nil, noPermission
	}
	return g, nil
}

// notifyGroup tells the members and the extra users of a group event, kept as a group message.
func (s *server) notifyGroup(g *group, t int32, op string, detail interface{}, extra ...string) {
	s.notify(append(memberIDs(g), extra...), t, op, 2, g.info.GroupID, 1, detail)
}

func createGroup(s *server, me *account, r *req, _ string) (interface{}, error) {
	g := &group{members: map[string]*member{}}
	json.Unmarshal(r.raw, &g.info)
	g.info.GroupID, g.info.OwnerID, g.info.CreateTime = newID(), me.UID, s.now()
	for _, m := range r.MemberList {
		if s.accounts[m.UID] == nil {
			return nil, notFound
		}
	}
	s.groups[g.info.GroupID] = g
	s.addMember(g, me.UID, 1)
	for _, m := range r.MemberList {
		role := m.SetRole
		if role != 2 {
			role = 3
		}
		s.addMember(g, m.UID, role)
	}
	s.notifyGroup(g, 51, me.UID, g.info)
	return g.info, nil
}

func joinGroup(s *server, me *account, r *req, _ string) (interface{}, error) {
	g := s.groups[r.GroupID]
	if g == nil {
		return nil, notFound
	}
	if g.members[me.UID] != nil {
		return nil, exists
	}
	owner := s.accounts[g.info.OwnerID]
	q := &alveria.GroupReqListInfo{ID: newID(), GroupID: g.info.GroupID, FromUserID: me.UID, ToUserID: owner.UID,
		RequestMsg: r.ReqMsg, AddTime: s.now(), FromUserNickname: me.Name, ToUserNickname: owner.Name,
		FromUserFaceUrl: me.Icon, ToUserFaceUrl: owner.Icon}
	s.requests = append(s.requests, q)
	var admins []string
	for _, m := range g.members {
		if m.Role <= 2 {
			admins = append(admins, m.UserID)
		}
	}
	s.notify(admins, 52, me.UID, 1, "", 0, map[string]interface{}{"groupInfo": g.info, "memberInfo": me.user, "opInfo": q})
	return nil, nil
}

func quitGroup(s *server, me *account, r *req, _ string) (interface{}, error) {
	g, err := s.group(me, r, 3)
	if err != nil {
		return nil, err
	}
	m := g.members[me.UID]
	delete(g.members, me.UID)
	g.info.MemberCount = len(g.members)
	s.notifyGroup(g, 57, me.UID, map[string]interface{}{"groupId": g.info.GroupID, "memberInfo": m}, me.UID)
	return nil, nil
}

func getJoinedGroupList(s *server, me *account, r *req, _ string) (interface{}, error) {
	list := []groupInfo{}
	for _, g := range s.groups {
		if g.members[me.UID] != nil {
			list = append(list, g.info)
		}
	}
	sort.Slice(list, func(i, j int) bool { return list[i].CreateTime < list[j].CreateTime })
	return list, nil
}

func getGroupsInfo(s *server, me *account, r *req, _ string) (interface{}, error) {
	list := []groupInfo{}
	for _, id := range r.GroupIDList {
		if g := s.groups[id]; g != nil {
			list = append(list, g.info)
		}
	}
	return list, nil
}

func setGroupInfo(s *server, me *account, r *req, _ string) (interface{}, error) {
	g, err := s.group(me, r, 2)
	if err != nil {
		return nil, err
	}
	var in groupInfo
	json.Unmarshal(r.raw, &in)
	for dst, src := range map[*string]string{&g.info.GroupName: in.GroupName, &g.info.Notification: in.Notification,
		&g.info.Introduction: in.Introduction, &g.info.FaceURL: in.FaceURL} {
		if src != "" {
			*dst = src
		}
	}
	s.notifyGroup(g, 58, me.UID, map[string]interface{}{"groupId": g.info.GroupID, "data": g.info})
	return nil, nil
}

func getGroupMemberList(s *server, me *account, r *req, _ string) (interface{}, error) {
	list := []*member{}
	if g := s.groups[r.GroupID]; g != nil {
		for _, uid := range memberIDs(g) {
			list = append(list, g.members[uid])
		}
	}
	sort.SliceStable(list, func(i, j int) bool { return list[i].JoinTime < list[j].JoinTime })
	return list, nil
}

func kickGroupMember(s *server, me *account, r *req, _ string) (interface{}, error) {
	g, err := s.group(me, r, 2)
	if err != nil {
		return nil, err
	}
	kicked := []*member{}
	for _, uid := range r.UIDList {
		if m := g.members[uid]; m != nil && m.Role != 1 {
			kicked = append(kicked, m)
			delete(g.members, uid)
		}
	}
	g.info.MemberCount = len(g.members)
	s.notifyGroup(g, 56, me.UID, map[string]interface{}{"groupId": g.info.GroupID, "opUserList": []*member{g.members[me.UID]},
		"memberList": kicked, "reason": r.Reason}, r.UIDList...)
	return nil, nil
}

func inviteUserToGroup(s *server, me *account, r *req, _ string) (interface{}, error) {
	g, err := s.group(me, r, 3)
	if err != nil {
		return nil, err
	}
	invited := []*member{}
	for _, uid := range r.UIDList {
		if s.accounts[uid] == nil {
			return nil, notFound
		}
		if g.members[uid] == nil {
			invited = append(invited, s.addMember(g, uid, 3))
		}
	}
	s.notifyGroup(g, 55, me.UID, map[string]interface{}{"groupId": g.info.GroupID, "opUserList": []*member{g.members[me.UID]},
		"memberList": invited, "reason": r.Reason})
	return nil, nil
}

func transferGroupOwner(s *server, me *account, r *req, _ string) (interface{}, error) {
	g, err := s.group(me, r, 1)
	if err != nil {
		return nil, err
	}
	var in alveria.TransferGroupOwnerReq
	json.Unmarshal(r.raw, &in)
	to := g.members[in.NewOwner]
	if to == nil {
		return nil, notFound
	}
	g.members[me.UID].Role, to.Role, g.info.OwnerID = 3, 1, to.UserID
	s.notifyGroup(g, 58, me.UID, map[string]interface{}{"groupId": g.info.GroupID, "data": g.info})
	return nil, nil
}

func getGroupApplicationList(s *server, me *account, r *req, _ string) (interface{}, error) {
	list := []*alveria.GroupReqListInfo{}
	for _, q := range s.requests {
		if g := s.groups[q.GroupID]; g != nil && g.members[me.UID] != nil && g.members[me.UID].Role <= 2 {
			list = append(list, q)
		}
	}
	return list, nil
}

func getUserReqApplicationList(s *server, me *account, r *req, _ string) (interface{}, error) {
	list := []*alveria.GroupReqListInfo{}
	for _, q := range s.requests {
		if q.FromUserID == me.UID {
			list = append(list, q)
		}
	}
	return list, nil
}

// groupApplicationResponse accepts (handleResult 1) or refuses (-1) a pending join request.
func groupApplicationResponse(s *server, me *account, r *req, _ string) (interface{}, error) {
	g, err := s.group(me, r, 2)
	if err != nil {
		return nil, err
	}
	var in alveria.GroupApplicationResponseReq
	json.Unmarshal(r.raw, &in)
	var q *alveria.GroupReqListInfo
	for _, x := range s.requests {
		if x.GroupID == g.info.GroupID && x.FromUserID == in.FromUserID && x.HandleStatus == 0 {
			q = x
		}
	}
	if q == nil {
		return nil, notFound
	}
	q.HandleStatus, q.HandleResult, q.HandledMsg, q.HandledUser = 2, in.HandleResult, in.HandledMsg, me.UID
	info := alveria.GroupApplicationInfo{HandUserID: me.UID, HandUserName: me.Name, HandUserIcon: me.Icon}
	s.notify([]string{q.FromUserID}, 53, me.UID, 1, "", 0, map[string]interface{}{"groupId": g.info.GroupID,
		"opReasonInfo": info, "result": in.HandleResult, "reason": in.HandledMsg})
	if in.HandleResult == 1 && g.members[q.FromUserID] == nil {
		m := s.addMember(g, q.FromUserID, 3)
		s.notifyGroup(g, 54, me.UID, map[string]interface{}{"groupId": g.info.GroupID, "memberList": []*member{m}})
	}
	return nil, nil
}
