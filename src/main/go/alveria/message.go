package alveria

import (
	"encoding/json"
	"image"
	_ "image/gif"
	_ "image/jpeg"
	_ "image/png"
	"os"
	"path/filepath"
	"time"
)

// Session types, message sources, content types and message states.
const (
	singleChat = 1
	groupChat  = 2

	userMsg = 1
	sysMsg  = 2

	text        = 1
	picture     = 2
	sound       = 3
	video       = 4
	file        = 5
	atText      = 6
	merger      = 7
	card        = 8
	location    = 9
	custom      = 10
	quote       = 11
	revoke      = 20
	readReceipt = 21
	typing      = 22

	msgSending = 1
	msgSent    = 2
	msgFailed  = 3
	msgDeleted = 4
	msgRevoked = 5
)

type pictureElem struct {
	SourcePath      string          `json:"sourcePath"`
	SourcePicture   PictureBaseInfo `json:"sourcePicture"`
	BigPicture      PictureBaseInfo `json:"bigPicture"`
	SnapshotPicture PictureBaseInfo `json:"snapshotPicture"`
}

func now() int64 { return time.Now().UnixMilli() }

// newMsg fills the fields every created message shares.
func (u *UserRelated) newMsg(contentType int32, content interface{}) *MsgStruct {
	self := u.selfInfo()
	m := &MsgStruct{ClientMsgID: newID(), CreateTime: now(), SendID: u.LoginUid, MsgFrom: userMsg, ContentType: contentType,
		PlatformID: u.config.Platform, SenderNickName: self.Name, SenderFaceURL: self.Icon, Status: msgSending}
	if s, ok := content.(string); ok {
		m.Content = s
	} else {
		m.Content = toJSON(content)
	}
	return m
}

func (u *UserRelated) create(contentType int32, content interface{}) string {
	return toJSON(u.newMsg(contentType, content))
}

// createFrom creates a message whose content is the JSON info decoded into v; "" when it is bad.
func (u *UserRelated) createFrom(contentType int32, info string, v interface{}) string {
	if json.Unmarshal([]byte(info), v) != nil {
		return ""
	}
	return u.create(contentType, v)
}

// CreateTextMessage creates a text message.
func (u *UserRelated) CreateTextMessage(content string) string { return u.create(text, content) }

// CreateTextAtMessage creates a text message that mentions the users of atUserList (JSON array).
func (u *UserRelated) CreateTextAtMessage(text, atUserList string) string {
	var users []string
	if json.Unmarshal([]byte(atUserList), &users) != nil {
		return ""
	}
	return u.create(atText, map[string]interface{}{"text": text, "atUserList": users})
}

// CreateLocationMessage creates a location message.
func (u *UserRelated) CreateLocationMessage(description string, longitude, latitude float64) string {
	return u.create(location, map[string]interface{}{"description": description, "longitude": longitude, "latitude": latitude})
}

// CreateCustomMessage creates a message of the app's own data.
func (u *UserRelated) CreateCustomMessage(data, extension, description string) string {
	return u.create(custom, map[string]string{"data": data, "extension": extension, "description": description})
}

// CreateCardMessage creates a card message of the given card JSON.
func (u *UserRelated) CreateCardMessage(cardInfo string) string {
	if !json.Valid([]byte(cardInfo)) {
		return ""
	}
	return u.create(card, cardInfo)
}

// CreateQuoteMessage creates a text message quoting message (MsgStruct JSON).
func (u *UserRelated) CreateQuoteMessage(text, message string) string {
	var quoted MsgStruct
	if json.Unmarshal([]byte(message), &quoted) != nil {
		return ""
	}
	return u.create(quote, map[string]interface{}{"text": text, "quoteMessage": quoted})
}

// CreateMergerMessage creates a message that carries several messages (JSON array of MsgStruct).
func (u *UserRelated) CreateMergerMessage(messageList, title, summaryList string) string {
	var msgs []MsgStruct
	var summary []string
	if json.Unmarshal([]byte(messageList), &msgs) != nil || json.Unmarshal([]byte(summaryList), &summary) != nil {
		return ""
	}
	return u.create(merger, map[string]interface{}{"title": title, "summaryList": summary, "multiMessage": msgs})
}

// CreateForwardMessage creates a copy of a message to be sent again by this user.
func (u *UserRelated) CreateForwardMessage(message string) string {
	var m MsgStruct
	if json.Unmarshal([]byte(message), &m) != nil {
		return ""
	}
	return u.create(m.ContentType, m.Content)
}

// localPath resolves a path relative to the config's dbDir.
func (u *UserRelated) localPath(path string) string { return filepath.Join(u.config.DbDir, path) }

func fileSize(path string) (int64, bool) {
	st, err := os.Stat(path)
	if err != nil || st.IsDir() {
		return 0, false
	}
	return st.Size(), true
}

func pictureInfo(path string) (PictureBaseInfo, bool) {
	size, ok := fileSize(path)
	f, err := os.Open(path)
	if !ok || err != nil {
		return PictureBaseInfo{}, false
	}
	defer f.Close()
	c, format, err := image.DecodeConfig(f)
	return PictureBaseInfo{UUID: newID(), Type: format, Size: size, Width: int32(c.Width), Height: int32(c.Height)}, err == nil
}

// CreateImageMessage creates a picture message of a file under dbDir.
func (u *UserRelated) CreateImageMessage(imagePath string) string {
	return u.CreateImageMessageFromFullPath(u.localPath(imagePath))
}

// CreateImageMessageFromFullPath creates a picture message of a file.
func (u *UserRelated) CreateImageMessageFromFullPath(imageFullPath string) string {
	info, ok := pictureInfo(imageFullPath)
	if !ok {
		return ""
	}
	return u.create(picture, pictureElem{SourcePath: imageFullPath, SourcePicture: info})
}

// CreateImageMessageByURL creates a picture message of uploaded pictures (PictureBaseInfo JSONs).
func (u *UserRelated) CreateImageMessageByURL(imageInfo, sourcePicture, bigPicture string) string {
	var p pictureElem
	for v, s := range map[*PictureBaseInfo]string{&p.SnapshotPicture: imageInfo, &p.SourcePicture: sourcePicture, &p.BigPicture: bigPicture} {
		if json.Unmarshal([]byte(s), v) != nil {
			return ""
		}
	}
	return u.create(picture, p)
}

// CreateSoundMessage creates a sound message of a file under dbDir.
func (u *UserRelated) CreateSoundMessage(soundPath string, duration int64) string {
	return u.CreateSoundMessageFromFullPath(u.localPath(soundPath), duration)
}

// CreateSoundMessageFromFullPath creates a sound message of a file.
func (u *UserRelated) CreateSoundMessageFromFullPath(soundPath string, duration int64) string {
	size, ok := fileSize(soundPath)
	if !ok {
		return ""
	}
	return u.create(sound, SoundElem{UUID: newID(), SoundPath: soundPath, DataSize: size, Duration: duration})
}

// CreateSoundMessageByURL creates a sound message of an uploaded file (SoundElem JSON).
func (u *UserRelated) CreateSoundMessageByURL(soundBaseInfo string) string {
	return u.createFrom(sound, soundBaseInfo, &SoundElem{})
}

// CreateVideoMessage creates a video message of files under dbDir.
func (u *UserRelated) CreateVideoMessage(videoPath, videoType string, duration int64, snapshotPath string) string {
	return u.CreateVideoMessageFromFullPath(u.localPath(videoPath), videoType, duration, u.localPath(snapshotPath))
}

// CreateVideoMessageFromFullPath creates a video message of a video file and its snapshot image.
func (u *UserRelated) CreateVideoMessageFromFullPath(videoFullPath, videoType string, duration int64, snapshotFullPath string) string {
	size, ok := fileSize(videoFullPath)
	snap, snapOK := pictureInfo(snapshotFullPath)
	if !ok || !snapOK {
		return ""
	}
	return u.create(video, VideoBaseInfo{VideoPath: videoFullPath, VideoUUID: newID(), VideoType: videoType, VideoSize: size,
		Duration: duration, SnapshotPath: snapshotFullPath, SnapshotUUID: snap.UUID, SnapshotSize: snap.Size,
		SnapshotWidth: snap.Width, SnapshotHeight: snap.Height})
}

// CreateVideoMessageByURL creates a video message of uploaded files (VideoBaseInfo JSON).
func (u *UserRelated) CreateVideoMessageByURL(videoBaseInfo string) string {
	return u.createFrom(video, videoBaseInfo, &VideoBaseInfo{})
}

// CreateFileMessage creates a file message of a file under dbDir.
func (u *UserRelated) CreateFileMessage(filePath, fileName string) string {
	return u.CreateFileMessageFromFullPath(u.localPath(filePath), fileName)
}

// CreateFileMessageFromFullPath creates a file message of a file.
func (u *UserRelated) CreateFileMessageFromFullPath(fileFullPath, fileName string) string {
	size, ok := fileSize(fileFullPath)
	if !ok {
		return ""
	}
	return u.create(file, FileBaseInfo{FilePath: fileFullPath, UUID: newID(), FileName: fileName, FileSize: size})
}

// CreateFileMessageByURL creates a file message of an uploaded file (FileBaseInfo JSON).
func (u *UserRelated) CreateFileMessageByURL(fileInfo string) string {
	return u.createFrom(file, fileInfo, &FileBaseInfo{})
}
