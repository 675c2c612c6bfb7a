package alveria;

import go.Seq;

/**
 * Proxy for a Go-side conversation record; fields are read and written in Go through the refnum.
 */
public final class ConversationStruct implements Seq.Proxy {
    static { Alveria.touch(); }
    
    private final int refnum;
    
    /**
     * Bumps the Go-side count for this refnum and returns it, so the value stays alive when passed
     * back into Go.
     */
    @Override public final int incRefnum() {
    	Seq.incGoRef(refnum, this);
    	return refnum;
    }
    
    /**
     * Wraps a refnum from Go and ties the Go value's lifetime to this object.
     */
    ConversationStruct(int refnum) { this.refnum = refnum; Seq.trackGoRef(refnum, this); }
    
    /**
     * Allocates a zero-valued Go struct for callers that build a record from Java.
     */
    public ConversationStruct() { this.refnum = __New(); Seq.trackGoRef(refnum, this); }
    
    static private native int __New();
    
    /**
     * Compares all thirteen fields through native getters; the refnum is not part of equality.
     */
    @Override public boolean equals(Object o) {
        if (o == null || !(o instanceof ConversationStruct)) {
            return false;
        }
        ConversationStruct that = (ConversationStruct)o;
        java.lang.String thisConversationID = this.getConversationID();
        java.lang.String thatConversationID = that.getConversationID();
        // Null-safe string comparison: null equals only null.
        if (thisConversationID == null) {
        	if (thatConversationID != null) {
        		return false;
        	}
        } else if (!thisConversationID.equals(thatConversationID)) {
        	return false;
        }
        // ConversationType, RecvMsgOpt, UnreadCount, LatestMsgSendTime, DraftTimestamp and
        // IsPinned are all longs here, compared by value.
        if (this.getConversationType() !=  that.getConversationType()) {
        	return false;
        }
        java.lang.String thisUserID = this.getUserID();
        java.lang.String thatUserID = that.getUserID();
        if (thisUserID == null) {
        	if (thatUserID != null) {
        		return false;
        	}
        } else if (!thisUserID.equals(thatUserID)) {
        	return false;
        }
        java.lang.String thisGroupID = this.getGroupID();
        java.lang.String thatGroupID = that.getGroupID();
        if (thisGroupID == null) {
        	if (thatGroupID != null) {
        		return false;
        	}
        } else if (!thisGroupID.equals(thatGroupID)) {
        	return false;
        }
        java.lang.String thisShowName = this.getShowName();
        java.lang.String thatShowName = that.getShowName();
        if (thisShowName == null) {
        	if (thatShowName != null) {
        		return false;
        	}
        } else if (!thisShowName.equals(thatShowName)) {
        	return false;
        }
        java.lang.String thisFaceURL = this.getFaceURL();
        java.lang.String thatFaceURL = that.getFaceURL();
        if (thisFaceURL == null) {
        	if (thatFaceURL != null) {
        		return false;
        	}
        } else if (!thisFaceURL.equals(thatFaceURL)) {
        	return false;
        }
        // A change to the unread count or pin flag alone makes two otherwise identical records
        // unequal.
        if (this.getRecvMsgOpt() !=  that.getRecvMsgOpt()) {
        	return false;
        }
        if (this.getUnreadCount() !=  that.getUnreadCount()) {
        	return false;
        }
        java.lang.String thisLatestMsg = this.getLatestMsg();
        java.lang.String thatLatestMsg = that.getLatestMsg();
        if (thisLatestMsg == null) {
        	if (thatLatestMsg != null) {
        		return false;
        	}
        } else if (!thisLatestMsg.equals(thatLatestMsg)) {
        	return false;
        }
        if (this.getLatestMsgSendTime() !=  that.getLatestMsgSendTime()) {
        	return false;
        }
        java.lang.String thisDraftText = this.getDraftText();
        java.lang.String thatDraftText = that.getDraftText();
        if (thisDraftText == null) {
        	if (thatDraftText != null) {
        		return false;
        	}
        } else if (!thisDraftText.equals(thatDraftText)) {
        	return false;
        }
        if (this.getDraftTimestamp() !=  that.getDraftTimestamp()) {
        	return false;
        }
        if (this.getIsPinned() !=  that.getIsPinned()) {
        	return false;
        }
        return true;
    }
    
    @Override public int hashCode() {
        // Covers exactly the fields equals does, so equal conversations share a hash; keep the two
        // lists in step.
        return java.util.Arrays.hashCode(new Object[]{this.getConversationID(), this.getConversationType(), this.getUserID(), this.getGroupID(), this.getShowName(), this.getFaceURL(), this.getRecvMsgOpt(), this.getUnreadCount(), this.getLatestMsg(), this.getLatestMsgSendTime(), this.getDraftText(), this.getDraftTimestamp(), this.getIsPinned()});
    }
    
    /**
     * Reads every field through Go; the output ends in ",}" because each field is followed by a
     * comma.
     */
    @Override public String toString() {
        StringBuilder b = new StringBuilder();
        b.append("ConversationStruct").append("{");
        b.append("ConversationID:").append(this.getConversationID()).append(",");
        b.append("ConversationType:").append(this.getConversationType()).append(",");
        b.append("UserID:").append(this.getUserID()).append(",");
        b.append("GroupID:").append(this.getGroupID()).append(",");
        b.append("ShowName:").append(this.getShowName()).append(",");
        b.append("FaceURL:").append(this.getFaceURL()).append(",");
        b.append("RecvMsgOpt:").append(this.getRecvMsgOpt()).append(",");
        b.append("UnreadCount:").append(this.getUnreadCount()).append(",");
        b.append("LatestMsg:").append(this.getLatestMsg()).append(",");
        b.append("LatestMsgSendTime:").append(this.getLatestMsgSendTime()).append(",");
        b.append("DraftText:").append(this.getDraftText()).append(",");
        b.append("DraftTimestamp:").append(this.getDraftTimestamp()).append(",");
        b.append("IsPinned:").append(this.getIsPinned()).append(",");
        return b.append("}").toString();
    }
    
    public final native java.lang.String getConversationID();
    public final native void setConversationID(java.lang.String v);
    
    public final native long getConversationType();
    public final native void setConversationType(long v);
    
    public final native java.lang.String getUserID();
    public final native void setUserID(java.lang.String v);
    
    public final native java.lang.String getGroupID();
    public final native void setGroupID(java.lang.String v);
    
    public final native java.lang.String getShowName();
    public final native void setShowName(java.lang.String v);
    
    public final native java.lang.String getFaceURL();
    public final native void setFaceURL(java.lang.String v);
    
    public final native long getRecvMsgOpt();
    public final native void setRecvMsgOpt(long v);
    
    public final native long getUnreadCount();
    public final native void setUnreadCount(long v);
    
    public final native java.lang.String getLatestMsg();
    public final native void setLatestMsg(java.lang.String v);
    
    public final native long getLatestMsgSendTime();
    public final native void setLatestMsgSendTime(long v);
    
    public final native java.lang.String getDraftText();
    public final native void setDraftText(java.lang.String v);
    
    public final native long getDraftTimestamp();
    public final native void setDraftTimestamp(long v);
    
    /**
     * IsPinned is a long, not a boolean, so callers store a number here.
     */
    public final native long getIsPinned();
    public final native void setIsPinned(long v);
    
}
