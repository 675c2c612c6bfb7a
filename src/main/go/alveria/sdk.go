package alveria

import (
	"bytes"
	"crypto/rand"
	"database/sql"
	"encoding/hex"
	"encoding/json"
	"fmt"
	"net/http"
	"os"
	"path/filepath"
	"sync"

	"github.com/gorilla/websocket"
	_ "github.com/mattn/go-sqlite3"
	"github.com/sirupsen/logrus"
)

// Error codes of the SDK itself; the server's codes are passed through.
const (
	errArgs      = 10001
	errNetwork   = 10002
	errStorage   = 10003
	errNotLogin  = 10004
	errNotFound  = 10005
	tokenExpired = 20002
)

// Login states.
const (
	loggedOut = 0
	loggingIn = 1
	loggedIn  = 2
)

// log is the one Logger the SDK logs through.
var log = &Logger{Logger: logrus.Logger{Out: os.Stderr, Formatter: new(logrus.TextFormatter),
	Hooks: make(logrus.LevelHooks), Level: logrus.InfoLevel, ExitFunc: os.Exit}, Pid: os.Getpid()}

type codeErr struct {
	code int
	msg  string
}

func (e *codeErr) Error() string { return e.msg }

func errOf(code int, err error) error {
	if _, ok := err.(*codeErr); ok || err == nil {
		return err
	}
	return &codeErr{code, err.Error()}
}

// UserRelated is one user's SDK instance; all its state but LoginUid is its own and unexported.
type UserRelated struct {
	LoginUid string

	mu             sync.Mutex
	dbMu           sync.Mutex // serialises read-modify-write of messages, conversations and seq
	config         IMConfig
	listener       IMSDKListener
	msgListener    OnAdvancedMsgListener
	convListener   ConversationListener
	friendListener OnFriendshipListener
	groupListener  OnGroupListener
	manager        IMManager
	token          string
	db             *sql.DB
	conn           *websocket.Conn
	writeMu        sync.Mutex
	waits          map[string]chan *GeneralWsResp
	msgIncr        int
	minSeqSvr      int64
	lastTotal      int // the total unread count the listener was told last
}

// InitSDK keeps the config (IMConfig JSON) and the listener; false when the config is unusable.
func (u *UserRelated) InitSDK(config string, listener IMSDKListener) bool {
	var c IMConfig
	if json.Unmarshal([]byte(config), &c) != nil || c.IpApiAddr == "" || c.IpWsAddr == "" || c.DbDir == "" {
		log.Warnf("initSDK: bad config %q", config)
		return false
	}
	u.mu.Lock()
	u.config, u.listener = c, listener
	u.mu.Unlock()
	return true
}

// UnInitSDK logs out silently and forgets the config and listener.
func (u *UserRelated) UnInitSDK() {
	u.closeSession()
	u.mu.Lock()
	u.config, u.listener = IMConfig{}, nil
	u.mu.Unlock()
}

// Login connects as uid with token, opens the local DB and syncs.
func (u *UserRelated) Login(uid, token string, base Base) {
	go func() {
		if err := u.login(uid, token); err != nil {
			u.closeSession()
			e := errOf(errNetwork, err).(*codeErr)
			base.OnError(e.code, e.msg)
			return
		}
		base.OnSuccess("")
	}()
}

func (u *UserRelated) login(uid, token string) error {
	u.mu.Lock()
	if u.listener == nil {
		u.mu.Unlock()
		return &codeErr{errArgs, "initSDK first"}
	}
	u.manager.LoginState = loggingIn
	u.LoginUid, u.token = uid, token
	u.mu.Unlock()
	if err := u.openDB(); err != nil {
		return err
	}
	if err := u.connect(); err != nil {
		return err
	}
	if err := u.refresh("self", "friend", "friendApplication", "black", "group", "groupRequest", "applyGroupRequest"); err != nil {
		return err
	}
	u.ForceSyncJoinedGroupMember()
	if err := u.syncMsgs(); err != nil {
		return err
	}
	u.mu.Lock()
	u.manager.LoginState = loggedIn
	u.mu.Unlock()
	log.Infof("login: %s logged in", uid)
	return nil
}

func (u *UserRelated) openDB() error {
	db, err := sql.Open("sqlite3", filepath.Join(u.config.DbDir, u.LoginUid+".db")+"?_busy_timeout=5000&_journal_mode=WAL")
	if err == nil {
		_, err = db.Exec(`CREATE TABLE IF NOT EXISTS message (client_msg_id TEXT PRIMARY KEY, conversation_id TEXT,
	send_id TEXT, status INTEGER, is_read INTEGER, time INTEGER, msg TEXT);
CREATE TABLE IF NOT EXISTS conversation (conversation_id TEXT PRIMARY KEY, conv TEXT);
CREATE TABLE IF NOT EXISTS cache (list TEXT, id TEXT, data TEXT, PRIMARY KEY (list, id));`)
	}
	if err != nil {
		return &codeErr{errStorage, err.Error()}
	}
	u.mu.Lock()
	u.db = db
	u.mu.Unlock()
	u.lastTotal = u.unread("")
	return nil
}

// closeSession closes the connection and the DB and sets the state to logged out; the closed DB
// stays in place, so that work still under way fails instead of finding none.
func (u *UserRelated) closeSession() {
	u.mu.Lock()
	conn, db := u.conn, u.db
	u.conn = nil
	u.manager.LoginState = loggedOut
	u.mu.Unlock()
	if conn != nil {
		conn.Close()
	}
	if db != nil {
		db.Close()
	}
}

// Logout closes the connection and the DB.
func (u *UserRelated) Logout(base Base) {
	u.async(base, func() (interface{}, error) {
		u.closeSession()
		return "", nil
	})
}

// GetLoginStatus gives 0 logged out, 1 logging in, 2 logged in.
func (u *UserRelated) GetLoginStatus() int {
	u.mu.Lock()
	defer u.mu.Unlock()
	return u.manager.LoginState
}

// GetLoginUser gives the logged-in user's ID.
func (u *UserRelated) GetLoginUser() string { return u.LoginUid }

// async answers base once, on a goroutine, with f's result: a string as it is, else its JSON.
func (u *UserRelated) async(base Base, f func() (interface{}, error)) {
	go func() {
		data, err := f()
		if err != nil {
			e := errOf(errStorage, err).(*codeErr)
			log.Warnf("%s: %d %s", u.LoginUid, e.code, e.msg)
			base.OnError(e.code, e.msg)
		} else if s, ok := data.(string); ok {
			base.OnSuccess(s)
		} else {
			base.OnSuccess(toJSON(data))
		}
	}()
}

// loggedIn runs f when the user is logged in, for async.
func (u *UserRelated) loggedIn(f func() (interface{}, error)) func() (interface{}, error) {
	return func() (interface{}, error) {
		if u.GetLoginStatus() != loggedIn {
			return nil, &codeErr{errNotLogin, "not logged in"}
		}
		return f()
	}
}

func (u *UserRelated) getDB() *sql.DB {
	u.mu.Lock()
	defer u.mu.Unlock()
	return u.db
}

func toJSON(v interface{}) string {
	b, _ := json.Marshal(v)
	return string(b)
}

func newID() string {
	b := make([]byte, 16)
	rand.Read(b)
	return hex.EncodeToString(b)
}

// apiReply is the server's answer to an API call, and to a refused WebSocket handshake.
type apiReply struct {
	ErrCode int             `json:"errCode"`
	ErrMsg  string          `json:"errMsg"`
	Data    json.RawMessage `json:"data"`
}

// post calls an API route with a JSON body and decodes the reply's data into out.
func (u *UserRelated) post(route string, in, out interface{}) error {
	body, _ := json.Marshal(in)
	req, _ := http.NewRequest("POST", u.config.IpApiAddr+route, bytes.NewReader(body))
	req.Header.Set("token", u.token)
	resp, err := http.DefaultClient.Do(req)
	if err != nil {
		return &codeErr{errNetwork, err.Error()}
	}
	defer resp.Body.Close()
	var r apiReply
	if err := json.NewDecoder(resp.Body).Decode(&r); err != nil {
		return &codeErr{errNetwork, fmt.Sprintf("%s: %v", route, err)}
	}
	if r.ErrCode != 0 {
		return &codeErr{r.ErrCode, r.ErrMsg}
	}
	if out != nil {
		return json.Unmarshal(r.Data, out)
	}
	return nil
}
