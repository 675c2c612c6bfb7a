// Package alveria is an instant-messaging client SDK, bound to Java with gobind.
package alveria

import (
	"github.com/golang/protobuf/proto"
	"github.com/sirupsen/logrus"
)

// msgInfo backs the legacy protobuf methods of every message below.
var msgInfo proto.InternalMessageInfo

// Friend is bound to Java as alveria.Friend; it has no bound fields.
type Friend struct{}

// SliceMock is bound to Java as alveria.SliceMock; it has no bound fields.
type SliceMock struct{}

// Logger is the SDK's logger; its zero value is usable.
type Logger struct {
	logrus.Logger
	Pid int
}

// Key identifies a group request by group and applicant.
func (g *GroupReqListInfo) Key() string { return g.GroupID + "-" + g.FromUserID }

// AgreeOrRejectGroupMember is bound to Java as alveria.AgreeOrRejectGroupMember.
type AgreeOrRejectGroupMember struct {
	GroupId  string `json:"groupId"`
	UserId   string `json:"userId"`
	Role     int    `json:"role"`
	NickName string `json:"nickName"`
	FaceUrl  string `json:"faceUrl"`
	Reason   string `json:"reason"`
}

// ChatLog is bound to Java as alveria.ChatLog.
type ChatLog struct {
	MsgId            string `json:"msgId"`
	SendID           string `json:"sendID"`
	IsRead           int32  `json:"isRead"`
	Seq              int64  `json:"seq"`
	Status           int32  `json:"status"`
	SessionType      int32  `json:"sessionType"`
	RecvID           string `json:"recvID"`
	ContentType      int32  `json:"contentType"`
	MsgFrom          int32  `json:"msgFrom"`
	Content          string `json:"content"`
	SenderPlatformID int32  `json:"senderPlatformID"`
	SendTime         int64  `json:"sendTime"`
	CreateTime       int64  `json:"createTime"`
}

// ConversationStruct is bound to Java as alveria.ConversationStruct.
type ConversationStruct struct {
	ConversationID    string `json:"conversationID"`
	ConversationType  int    `json:"conversationType"`
	UserID            string `json:"userID"`
	GroupID           string `json:"groupID"`
	ShowName          string `json:"showName"`
	FaceURL           string `json:"faceURL"`
	RecvMsgOpt        int    `json:"recvMsgOpt"`
	UnreadCount       int    `json:"unreadCount"`
	LatestMsg         string `json:"latestMsg"`
	LatestMsgSendTime int64  `json:"latestMsgSendTime"`
	DraftText         string `json:"draftText"`
	DraftTimestamp    int64  `json:"draftTimestamp"`
	IsPinned          int    `json:"isPinned"`
}

// FileBaseInfo is bound to Java as alveria.FileBaseInfo.
type FileBaseInfo struct {
	FilePath  string `json:"filePath"`
	UUID      string `json:"uuid"`
	SourceURL string `json:"sourceURL"`
	FileName  string `json:"fileName"`
	FileSize  int64  `json:"fileSize"`
}

// GeneralWsReq is bound to Java as alveria.GeneralWsReq.
type GeneralWsReq struct {
	ReqIdentifier int32  `json:"reqIdentifier"`
	Token         string `json:"token"`
	SendID        string `json:"sendID"`
	OperationID   string `json:"operationID"`
	MsgIncr       string `json:"msgIncr"`
	Data          []byte `json:"data"`
}

// GeneralWsResp is bound to Java as alveria.GeneralWsResp.
type GeneralWsResp struct {
	ReqIdentifier int    `json:"reqIdentifier"`
	ErrCode       int    `json:"errCode"`
	ErrMsg        string `json:"errMsg"`
	MsgIncr       string `json:"msgIncr"`
	OperationID   string `json:"operationID"`
	Data          []byte `json:"data"`
}

// GroupApplicationInfo is bound to Java as alveria.GroupApplicationInfo.
type GroupApplicationInfo struct {
	HandUserID   string `json:"handUserID"`
	HandUserName string `json:"handUserName"`
	HandUserIcon string `json:"handUserIcon"`
}

// GroupApplicationResponseReq is bound to Java as alveria.GroupApplicationResponseReq.
type GroupApplicationResponseReq struct {
	OperationID      string `json:"operationID"`
	OwnerID          string `json:"ownerID"`
	GroupID          string `json:"groupID"`
	FromUserID       string `json:"fromUserID"`
	FromUserNickName string `json:"fromUserNickName"`
	FromUserFaceUrl  string `json:"fromUserFaceUrl"`
	ToUserID         string `json:"toUserID"`
	ToUserNickName   string `json:"toUserNickName"`
	ToUserFaceUrl    string `json:"toUserFaceUrl"`
	AddTime          int64  `json:"addTime"`
	RequestMsg       string `json:"requestMsg"`
	HandledMsg       string `json:"handledMsg"`
	Type             int32  `json:"type"`
	HandleStatus     int32  `json:"handleStatus"`
	HandleResult     int32  `json:"handleResult"`
}

// GroupReqListInfo is bound to Java as alveria.GroupReqListInfo.
type GroupReqListInfo struct {
	ID               string `json:"id"`
	GroupID          string `json:"groupID"`
	FromUserID       string `json:"fromUserID"`
	ToUserID         string `json:"toUserID"`
	Flag             int32  `json:"flag"`
	RequestMsg       string `json:"requestMsg"`
	HandledMsg       string `json:"handledMsg"`
	AddTime          int64  `json:"addTime"`
	FromUserNickname string `json:"fromUserNickname"`
	ToUserNickname   string `json:"toUserNickname"`
	FromUserFaceUrl  string `json:"fromUserFaceUrl"`
	ToUserFaceUrl    string `json:"toUserFaceUrl"`
	HandledUser      string `json:"handledUser"`
	Type             int32  `json:"type"`
	HandleStatus     int32  `json:"handleStatus"`
	HandleResult     int32  `json:"handleResult"`
}

// IMConfig is bound to Java as alveria.IMConfig.
type IMConfig struct {
	Platform  int32  `json:"platform"`
	IpApiAddr string `json:"ipApiAddr"`
	IpWsAddr  string `json:"ipWsAddr"`
	DbDir     string `json:"dbDir"`
}

// IMManager is bound to Java as alveria.IMManager.
type IMManager struct {
	LoginState int `json:"loginState"`
}

// LogInfo is bound to Java as alveria.LogInfo.
type LogInfo struct {
	Info string `json:"info"`
}

// MessageReceipt is bound to Java as alveria.MessageReceipt.
type MessageReceipt struct {
	UserID      string   `json:"userID"`
	ReadTime    int64    `json:"readTime"`
	MsgFrom     int32    `json:"msgFrom"`
	ContentType int32    `json:"contentType"`
	SessionType int32    `json:"sessionType"`
	MsgIDList   []string `json:"msgIDList"`
}

// MsgStruct is bound to Java as alveria.MsgStruct.
type MsgStruct struct {
	ClientMsgID    string `json:"clientMsgID"`
	ServerMsgID    string `json:"serverMsgID"`
	CreateTime     int64  `json:"createTime"`
	SendTime       int64  `json:"sendTime"`
	SessionType    int32  `json:"sessionType"`
	SendID         string `json:"sendID"`
	RecvID         string `json:"recvID"`
	MsgFrom        int32  `json:"msgFrom"`
	ContentType    int32  `json:"contentType"`
	PlatformID     int32  `json:"platformID"`
	SenderNickName string `json:"senderNickName"`
	SenderFaceURL  string `json:"senderFaceURL"`
	GroupID        string `json:"groupID"`
	Content        string `json:"content"`
	Seq            int64  `json:"seq"`
	IsRead         bool   `json:"isRead"`
	Status         int32  `json:"status"`
	Remark         string `json:"remark"`
}

// NotificationContent is bound to Java as alveria.NotificationContent.
type NotificationContent struct {
	IsDisplay   int32  `json:"isDisplay"`
	DefaultTips string `json:"defaultTips"`
	Detail      string `json:"detail"`
}

// PictureBaseInfo is bound to Java as alveria.PictureBaseInfo.
type PictureBaseInfo struct {
	UUID   string `json:"uuid"`
	Type   string `json:"type"`
	Size   int64  `json:"size"`
	Width  int32  `json:"width"`
	Height int32  `json:"height"`
	Url    string `json:"url"`
}

// PullMsgReq is bound to Java as alveria.PullMsgReq.
type PullMsgReq struct {
	UserID   string     `json:"userID"`
	GroupID  string     `json:"groupID"`
	StartMsg *MsgStruct `json:"startMsg"`
	Count    int        `json:"count"`
}

// PullUserMsgResp is bound to Java as alveria.PullUserMsgResp.
type PullUserMsgResp struct {
	ErrCode       int    `json:"errCode"`
	ErrMsg        string `json:"errMsg"`
	ReqIdentifier int    `json:"reqIdentifier"`
	MsgIncr       int    `json:"msgIncr"`
}

// SendMsgRespFromServer is bound to Java as alveria.SendMsgRespFromServer.
type SendMsgRespFromServer struct {
	ErrCode       int    `json:"errCode"`
	ErrMsg        string `json:"errMsg"`
	ReqIdentifier int    `json:"reqIdentifier"`
}

// SoundBaseInfo is bound to Java as alveria.SoundBaseInfo.
type SoundBaseInfo struct {
	UUID      string `json:"uuid"`
	SoundPath string `json:"soundPath"`
	SourceURL string `json:"sourceURL"`
	DataSize  int64  `json:"dataSize"`
	Duration  int64  `json:"duration"`
}

// SoundElem is bound to Java as alveria.SoundElem.
type SoundElem struct {
	UUID      string `json:"uuid"`
	SoundPath string `json:"soundPath"`
	SourceURL string `json:"sourceURL"`
	DataSize  int64  `json:"dataSize"`
	Duration  int64  `json:"duration"`
}

// TransferGroupOwnerReq is bound to Java as alveria.TransferGroupOwnerReq.
type TransferGroupOwnerReq struct {
	GroupID     string `json:"groupID"`
	OldOwner    string `json:"oldOwner"`
	NewOwner    string `json:"newOwner"`
	OperationID string `json:"operationID"`
}

// Uid2Flag is bound to Java as alveria.Uid2Flag.
type Uid2Flag struct {
	Uid  string `json:"uid"`
	Flag int32  `json:"flag"`
}

// VideoBaseInfo is bound to Java as alveria.VideoBaseInfo.
type VideoBaseInfo struct {
	VideoPath      string `json:"videoPath"`
	VideoUUID      string `json:"videoUUID"`
	VideoURL       string `json:"videoURL"`
	VideoType      string `json:"videoType"`
	VideoSize      int64  `json:"videoSize"`
	Duration       int64  `json:"duration"`
	SnapshotPath   string `json:"snapshotPath"`
	SnapshotUUID   string `json:"snapshotUUID"`
	SnapshotSize   int64  `json:"snapshotSize"`
	SnapshotURL    string `json:"snapshotURL"`
	SnapshotWidth  int32  `json:"snapshotWidth"`
	SnapshotHeight int32  `json:"snapshotHeight"`
}

// WsMsgData is bound to Java as alveria.WsMsgData.
type WsMsgData struct {
	PlatformID  int32  `json:"platformID"`
	SessionType int32  `json:"sessionType"`
	MsgFrom     int32  `json:"msgFrom"`
	ContentType int32  `json:"contentType"`
	RecvID      string `json:"recvID"`
	Content     string `json:"content"`
	ClientMsgID string `json:"clientMsgID"`
}

// WsSendMsgResp is bound to Java as alveria.WsSendMsgResp.
type WsSendMsgResp struct {
	ServerMsgID string `json:"serverMsgID"`
	ClientMsgID string `json:"clientMsgID"`
	SendTime    int64  `json:"sendTime"`
}

// ConversationListener is bound to Java as alveria.ConversationListener.
type ConversationListener struct {
	ConversationListenerx OnConversationListener `json:"conversationListenerx"`
}

// MsgData is bound to Java as alveria.MsgData.
type MsgData struct {
	SendID               string   `protobuf:"bytes,1,opt,name=sendID,proto3" json:"sendID,omitempty"`
	RecvID               string   `protobuf:"bytes,2,opt,name=recvID,proto3" json:"recvID,omitempty"`
	SessionType          int32    `protobuf:"varint,3,opt,name=sessionType,proto3" json:"sessionType,omitempty"`
	MsgFrom              int32    `protobuf:"varint,4,opt,name=msgFrom,proto3" json:"msgFrom,omitempty"`
	ContentType          int32    `protobuf:"varint,5,opt,name=contentType,proto3" json:"contentType,omitempty"`
	ServerMsgID          string   `protobuf:"bytes,6,opt,name=serverMsgID,proto3" json:"serverMsgID,omitempty"`
	Content              string   `protobuf:"bytes,7,opt,name=content,proto3" json:"content,omitempty"`
	SendTime             int64    `protobuf:"varint,8,opt,name=sendTime,proto3" json:"sendTime,omitempty"`
	Seq                  int64    `protobuf:"varint,9,opt,name=seq,proto3" json:"seq,omitempty"`
	SenderPlatformID     int32    `protobuf:"varint,10,opt,name=senderPlatformID,proto3" json:"senderPlatformID,omitempty"`
	SenderNickName       string   `protobuf:"bytes,11,opt,name=senderNickName,proto3" json:"senderNickName,omitempty"`
	SenderFaceURL        string   `protobuf:"bytes,12,opt,name=senderFaceURL,proto3" json:"senderFaceURL,omitempty"`
	ClientMsgID          string   `protobuf:"bytes,13,opt,name=clientMsgID,proto3" json:"clientMsgID,omitempty"`
	XXX_NoUnkeyedLiteral struct{} `json:"-"`
	XXX_unrecognized     []byte   `json:"-"`
	XXX_sizecache        int32    `json:"-"`
}

// MsgFormat is bound to Java as alveria.MsgFormat.
type MsgFormat struct {
	SendID               string   `protobuf:"bytes,1,opt,name=sendID,proto3" json:"sendID,omitempty"`
	RecvID               string   `protobuf:"bytes,2,opt,name=recvID,proto3" json:"recvID,omitempty"`
	MsgFrom              int32    `protobuf:"varint,3,opt,name=msgFrom,proto3" json:"msgFrom,omitempty"`
	ContentType          int32    `protobuf:"varint,4,opt,name=contentType,proto3" json:"contentType,omitempty"`
	ServerMsgID          string   `protobuf:"bytes,5,opt,name=serverMsgID,proto3" json:"serverMsgID,omitempty"`
	Content              string   `protobuf:"bytes,6,opt,name=content,proto3" json:"content,omitempty"`
	SendTime             int64    `protobuf:"varint,7,opt,name=sendTime,proto3" json:"sendTime,omitempty"`
	Seq                  int64    `protobuf:"varint,8,opt,name=seq,proto3" json:"seq,omitempty"`
	SenderPlatformID     int32    `protobuf:"varint,9,opt,name=senderPlatformID,proto3" json:"senderPlatformID,omitempty"`
	SenderNickName       string   `protobuf:"bytes,10,opt,name=senderNickName,proto3" json:"senderNickName,omitempty"`
	SenderFaceURL        string   `protobuf:"bytes,11,opt,name=senderFaceURL,proto3" json:"senderFaceURL,omitempty"`
	ClientMsgID          string   `protobuf:"bytes,12,opt,name=clientMsgID,proto3" json:"clientMsgID,omitempty"`
	XXX_NoUnkeyedLiteral struct{} `json:"-"`
	XXX_unrecognized     []byte   `json:"-"`
	XXX_sizecache        int32    `json:"-"`
}

// GatherFormat is bound to Java as alveria.GatherFormat.
type GatherFormat struct {
	ID                   string       `protobuf:"bytes,1,opt,name=id,proto3" json:"id,omitempty"`
	List                 []*MsgFormat `protobuf:"bytes,2,rep,name=list,proto3" json:"list,omitempty"`
	XXX_NoUnkeyedLiteral struct{}     `json:"-"`
	XXX_unrecognized     []byte       `json:"-"`
	XXX_sizecache        int32        `json:"-"`
}

// GetMaxAndMinSeqResp is bound to Java as alveria.GetMaxAndMinSeqResp.
type GetMaxAndMinSeqResp struct {
	MaxSeq               int64    `protobuf:"varint,1,opt,name=maxSeq,proto3" json:"maxSeq,omitempty"`
	MinSeq               int64    `protobuf:"varint,2,opt,name=minSeq,proto3" json:"minSeq,omitempty"`
	XXX_NoUnkeyedLiteral struct{} `json:"-"`
	XXX_unrecognized     []byte   `json:"-"`
	XXX_sizecache        int32    `json:"-"`
}

// PullMessageBySeqListReq is bound to Java as alveria.PullMessageBySeqListReq.
type PullMessageBySeqListReq struct {
	SeqList              []int64  `protobuf:"varint,1,rep,packed,name=seqList,proto3" json:"seqList,omitempty"`
	XXX_NoUnkeyedLiteral struct{} `json:"-"`
	XXX_unrecognized     []byte   `json:"-"`
	XXX_sizecache        int32    `json:"-"`
}

// PullMessageBySeqListResp is bound to Java as alveria.PullMessageBySeqListResp.
type PullMessageBySeqListResp struct {
	MaxSeq               int64           `protobuf:"varint,1,opt,name=maxSeq,proto3" json:"maxSeq,omitempty"`
	MinSeq               int64           `protobuf:"varint,2,opt,name=minSeq,proto3" json:"minSeq,omitempty"`
	SingleUserMsg        []*GatherFormat `protobuf:"bytes,3,rep,name=singleUserMsg,proto3" json:"singleUserMsg,omitempty"`
	GroupUserMsg         []*GatherFormat `protobuf:"bytes,4,rep,name=groupUserMsg,proto3" json:"groupUserMsg,omitempty"`
	XXX_NoUnkeyedLiteral struct{}        `json:"-"`
	XXX_unrecognized     []byte          `json:"-"`
	XXX_sizecache        int32           `json:"-"`
}

// UserSendMsgReq is bound to Java as alveria.UserSendMsgReq.
type UserSendMsgReq struct {
	SenderNickName       string           `protobuf:"bytes,1,opt,name=senderNickName,proto3" json:"senderNickName,omitempty"`
	SenderFaceURL        string           `protobuf:"bytes,2,opt,name=senderFaceURL,proto3" json:"senderFaceURL,omitempty"`
	PlatformID           int32            `protobuf:"varint,3,opt,name=platformID,proto3" json:"platformID,omitempty"`
	SessionType          int32            `protobuf:"varint,4,opt,name=sessionType,proto3" json:"sessionType,omitempty"`
	MsgFrom              int32            `protobuf:"varint,5,opt,name=msgFrom,proto3" json:"msgFrom,omitempty"`
	ContentType          int32            `protobuf:"varint,6,opt,name=contentType,proto3" json:"contentType,omitempty"`
	RecvID               string           `protobuf:"bytes,7,opt,name=recvID,proto3" json:"recvID,omitempty"`
	Content              string           `protobuf:"bytes,8,opt,name=content,proto3" json:"content,omitempty"`
	ClientMsgID          string           `protobuf:"bytes,9,opt,name=clientMsgID,proto3" json:"clientMsgID,omitempty"`
	Options              map[string]int32 `protobuf:"bytes,10,rep,name=options,proto3" protobuf_key:"bytes,1,opt,name=key,proto3" protobuf_val:"varint,2,opt,name=value,proto3" json:"options,omitempty"`
	XXX_NoUnkeyedLiteral struct{}         `json:"-"`
	XXX_unrecognized     []byte           `json:"-"`
	XXX_sizecache        int32            `json:"-"`
}

// UserSendMsgResp is bound to Java as alveria.UserSendMsgResp.
type UserSendMsgResp struct {
	ServerMsgID          string   `protobuf:"bytes,1,opt,name=serverMsgID,proto3" json:"serverMsgID,omitempty"`
	ClientMsgID          string   `protobuf:"bytes,2,opt,name=clientMsgID,proto3" json:"clientMsgID,omitempty"`
	SendTime             int64    `protobuf:"varint,3,opt,name=sendTime,proto3" json:"sendTime,omitempty"`
	XXX_NoUnkeyedLiteral struct{} `json:"-"`
	XXX_unrecognized     []byte   `json:"-"`
	XXX_sizecache        int32    `json:"-"`
}

func (m *MsgData) Reset()                       { *m = MsgData{} }
func (m *MsgData) String() string               { return proto.CompactTextString(m) }
func (*MsgData) ProtoMessage()                  {}
func (m *MsgData) XXX_Unmarshal(b []byte) error { return msgInfo.Unmarshal(m, b) }
func (m *MsgData) XXX_Marshal(b []byte, deterministic bool) ([]byte, error) {
	return msgInfo.Marshal(b, m, deterministic)
}
func (m *MsgData) XXX_Size() int       { return msgInfo.Size(m) }
func (m *MsgData) XXX_DiscardUnknown() { msgInfo.DiscardUnknown(m) }

func (m *MsgFormat) Reset()                       { *m = MsgFormat{} }
func (m *MsgFormat) String() string               { return proto.CompactTextString(m) }
func (*MsgFormat) ProtoMessage()                  {}
func (m *MsgFormat) XXX_Unmarshal(b []byte) error { return msgInfo.Unmarshal(m, b) }
func (m *MsgFormat) XXX_Marshal(b []byte, deterministic bool) ([]byte, error) {
	return msgInfo.Marshal(b, m, deterministic)
}
func (m *MsgFormat) XXX_Size() int       { return msgInfo.Size(m) }
func (m *MsgFormat) XXX_DiscardUnknown() { msgInfo.DiscardUnknown(m) }

func (m *GatherFormat) Reset()                       { *m = GatherFormat{} }
func (m *GatherFormat) String() string               { return proto.CompactTextString(m) }
func (*GatherFormat) ProtoMessage()                  {}
func (m *GatherFormat) XXX_Unmarshal(b []byte) error { return msgInfo.Unmarshal(m, b) }
func (m *GatherFormat) XXX_Marshal(b []byte, deterministic bool) ([]byte, error) {
	return msgInfo.Marshal(b, m, deterministic)
}
func (m *GatherFormat) XXX_Size() int       { return msgInfo.Size(m) }
func (m *GatherFormat) XXX_DiscardUnknown() { msgInfo.DiscardUnknown(m) }

func (m *GetMaxAndMinSeqResp) Reset()                       { *m = GetMaxAndMinSeqResp{} }
func (m *GetMaxAndMinSeqResp) String() string               { return proto.CompactTextString(m) }
func (*GetMaxAndMinSeqResp) ProtoMessage()                  {}
func (m *GetMaxAndMinSeqResp) XXX_Unmarshal(b []byte) error { return msgInfo.Unmarshal(m, b) }
func (m *GetMaxAndMinSeqResp) XXX_Marshal(b []byte, deterministic bool) ([]byte, error) {
	return msgInfo.Marshal(b, m, deterministic)
}
func (m *GetMaxAndMinSeqResp) XXX_Size() int       { return msgInfo.Size(m) }
func (m *GetMaxAndMinSeqResp) XXX_DiscardUnknown() { msgInfo.DiscardUnknown(m) }

func (m *PullMessageBySeqListReq) Reset()                       { *m = PullMessageBySeqListReq{} }
func (m *PullMessageBySeqListReq) String() string               { return proto.CompactTextString(m) }
func (*PullMessageBySeqListReq) ProtoMessage()                  {}
func (m *PullMessageBySeqListReq) XXX_Unmarshal(b []byte) error { return msgInfo.Unmarshal(m, b) }
func (m *PullMessageBySeqListReq) XXX_Marshal(b []byte, deterministic bool) ([]byte, error) {
	return msgInfo.Marshal(b, m, deterministic)
}
func (m *PullMessageBySeqListReq) XXX_Size() int       { return msgInfo.Size(m) }
func (m *PullMessageBySeqListReq) XXX_DiscardUnknown() { msgInfo.DiscardUnknown(m) }

func (m *PullMessageBySeqListResp) Reset()                       { *m = PullMessageBySeqListResp{} }
func (m *PullMessageBySeqListResp) String() string               { return proto.CompactTextString(m) }
func (*PullMessageBySeqListResp) ProtoMessage()                  {}
func (m *PullMessageBySeqListResp) XXX_Unmarshal(b []byte) error { return msgInfo.Unmarshal(m, b) }
func (m *PullMessageBySeqListResp) XXX_Marshal(b []byte, deterministic bool) ([]byte, error) {
	return msgInfo.Marshal(b, m, deterministic)
}
func (m *PullMessageBySeqListResp) XXX_Size() int       { return msgInfo.Size(m) }
func (m *PullMessageBySeqListResp) XXX_DiscardUnknown() { msgInfo.DiscardUnknown(m) }

func (m *UserSendMsgReq) Reset()                       { *m = UserSendMsgReq{} }
func (m *UserSendMsgReq) String() string               { return proto.CompactTextString(m) }
func (*UserSendMsgReq) ProtoMessage()                  {}
func (m *UserSendMsgReq) XXX_Unmarshal(b []byte) error { return msgInfo.Unmarshal(m, b) }
func (m *UserSendMsgReq) XXX_Marshal(b []byte, deterministic bool) ([]byte, error) {
	return msgInfo.Marshal(b, m, deterministic)
}
func (m *UserSendMsgReq) XXX_Size() int       { return msgInfo.Size(m) }
func (m *UserSendMsgReq) XXX_DiscardUnknown() { msgInfo.DiscardUnknown(m) }

func (m *UserSendMsgResp) Reset()                       { *m = UserSendMsgResp{} }
func (m *UserSendMsgResp) String() string               { return proto.CompactTextString(m) }
func (*UserSendMsgResp) ProtoMessage()                  {}
func (m *UserSendMsgResp) XXX_Unmarshal(b []byte) error { return msgInfo.Unmarshal(m, b) }
func (m *UserSendMsgResp) XXX_Marshal(b []byte, deterministic bool) ([]byte, error) {
	return msgInfo.Marshal(b, m, deterministic)
}
func (m *UserSendMsgResp) XXX_Size() int       { return msgInfo.Size(m) }
func (m *UserSendMsgResp) XXX_DiscardUnknown() { msgInfo.DiscardUnknown(m) }
