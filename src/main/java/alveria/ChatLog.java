package alveria;

import go.Seq;

/**
 * Proxy for a Go-side chat record; all fields live in Go, and this object holds only the refnum.
 */
public final class ChatLog implements Seq.Proxy {
    static { Alveria.touch(); }
    
    private final int refnum;
    
    /**
     * Bumps the Go-side count for this refnum so the value survives being handed back into Go.
     */
    @Override public final int incRefnum() {
    	Seq.incGoRef(refnum, this);
    	return refnum;
    }
    
    /**
     * Wraps an existing Go value by refnum and registers it so the Go side is released with this
     * object.
     */
    ChatLog(int refnum) { this.refnum = refnum; Seq.trackGoRef(refnum, this); }
    
    /**
     * Creates a new zero-valued Go struct.
     */
    public ChatLog() { this.refnum = __New(); Seq.trackGoRef(refnum, this); }
    
    static private native int __New();
    
    /**
     * Value equality over all thirteen fields, read through native getters; the refnum itself is
     * never compared.
     */
    @Override public boolean equals(Object o) {
        if (o == null || !(o instanceof ChatLog)) {
            return false;
        }
        ChatLog that = (ChatLog)o;
        java.lang.String thisMsgId = this.getMsgId();
        java.lang.String thatMsgId = that.getMsgId();
        // A null MsgId matches only another null MsgId.
        if (thisMsgId == null) {
        	if (thatMsgId != null) {
        		return false;
        	}
        } else if (!thisMsgId.equals(thatMsgId)) {
        	return false;
        }
        java.lang.String thisSendID = this.getSendID();
        java.lang.String thatSendID = that.getSendID();
        if (thisSendID == null) {
        	if (thatSendID != null) {
        		return false;
        	}
        } else if (!thisSendID.equals(thatSendID)) {
        	return false;
        }
        // IsRead, Status, SessionType, ContentType, MsgFrom and SenderPlatformID are ints, and
        // Seq, SendTime and CreateTime are longs, so these compare with != and need no null check.
        if (this.getIsRead() !=  that.getIsRead()) {
        	return false;
        }
        if (this.getSeq() !=  that.getSeq()) {
        	return false;
        }
        if (this.getStatus() !=  that.getStatus()) {
        	return false;
        }
        if (this.getSessionType() !=  that.getSessionType()) {
        	return false;
        }
        java.lang.String thisRecvID = this.getRecvID();
        java.lang.String thatRecvID = that.getRecvID();
        if (thisRecvID == null) {
        	if (thatRecvID != null) {
        		return false;
        	}
        } else if (!thisRecvID.equals(thatRecvID)) {
        	return false;
        }
        if (this.getContentType() !=  that.getContentType()) {
        	return false;
        }
        if (this.getMsgFrom() !=  that.getMsgFrom()) {
        	return false;
        }
        java.lang.String thisContent = this.getContent();
        java.lang.String thatContent = that.getContent();
        if (thisContent == null) {
        	if (thatContent != null) {
        		return false;
        	}
        } else if (!thisContent.equals(thatContent)) {
        	return false;
        }
        if (this.getSenderPlatformID() !=  that.getSenderPlatformID()) {
        	return false;
        }
        if (this.getSendTime() !=  that.getSendTime()) {
        	return false;
        }
        if (this.getCreateTime() !=  that.getCreateTime()) {
        	return false;
        }
        return true;
    }
    
    @Override public int hashCode() {
        // Must list the same fields equals checks; if a field is added to one, add it to the other
        // or equal records may hash differently.
        return java.util.Arrays.hashCode(new Object[]{this.getMsgId(), this.getSendID(), this.getIsRead(), this.getSeq(), this.getStatus(), this.getSessionType(), this.getRecvID(), this.getContentType(), this.getMsgFrom(), this.getContent(), this.getSenderPlatformID(), this.getSendTime(), this.getCreateTime()});
    }
    
    /**
     * Every getter is called, so building this string makes one native call per field.
     */
    @Override public String toString() {
        StringBuilder b = new StringBuilder();
        b.append("ChatLog").append("{");
        b.append("MsgId:").append(this.getMsgId()).append(",");
        b.append("SendID:").append(this.getSendID()).append(",");
        b.append("IsRead:").append(this.getIsRead()).append(",");
        b.append("Seq:").append(this.getSeq()).append(",");
        b.append("Status:").append(this.getStatus()).append(",");
        b.append("SessionType:").append(this.getSessionType()).append(",");
        b.append("RecvID:").append(this.getRecvID()).append(",");
        b.append("ContentType:").append(this.getContentType()).append(",");
        b.append("MsgFrom:").append(this.getMsgFrom()).append(",");
        b.append("Content:").append(this.getContent()).append(",");
        b.append("SenderPlatformID:").append(this.getSenderPlatformID()).append(",");
        b.append("SendTime:").append(this.getSendTime()).append(",");
        b.append("CreateTime:").append(this.getCreateTime()).append(",");
        return b.append("}").toString();
    }
    
    public final native java.lang.String getMsgId();
    public final native void setMsgId(java.lang.String v);
    
    public final native java.lang.String getSendID();
    public final native void setSendID(java.lang.String v);
    
    public final native int getIsRead();
    public final native void setIsRead(int v);
    
    public final native long getSeq();
    public final native void setSeq(long v);
    
    public final native int getStatus();
    public final native void setStatus(int v);
    
    public final native int getSessionType();
    public final native void setSessionType(int v);
    
    public final native java.lang.String getRecvID();
    public final native void setRecvID(java.lang.String v);
    
    public final native int getContentType();
    public final native void setContentType(int v);
    
    public final native int getMsgFrom();
    public final native void setMsgFrom(int v);
    
    public final native java.lang.String getContent();
    public final native void setContent(java.lang.String v);
    
    public final native int getSenderPlatformID();
    public final native void setSenderPlatformID(int v);
    
    public final native long getSendTime();
    public final native void setSendTime(long v);
    
    public final native long getCreateTime();
    public final native void setCreateTime(long v);
    
}
