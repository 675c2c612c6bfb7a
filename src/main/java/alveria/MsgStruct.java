/*
 * Holds one message record of eighteen fields that are reached only through native getters and
 * setters keyed by an integer handle, so the Java object keeps no field values of its own. An
 * instance either gets a fresh handle from __New or wraps a handle passed in, and both paths
 * register it with Seq. equals, hashCode and toString all read the same eighteen fields through
 * the getters in one order, so the three stay consistent with each other.
 */
package alveria;

import go.Seq;

import java.util.Arrays;

public final class MsgStruct implements Seq.Proxy {
    static { Alveria.touch(); }
    
    /**
     * Handle naming the native-side object; final, so one Java instance never switches to another
     * object, and every getter and setter below acts on the object this number names.
     */
    private final int refnum;

    /**
     * Calls Seq.incGoRef with the handle and this proxy, then returns the same number, so the
     * caller can pass the handle on after the extra reference has been recorded.
     */
    @Override public final int incRefnum() {
        Seq.incGoRef(refnum, this);
        return refnum;
    }

    /**
     * Wraps a handle that already exists instead of asking __New for one; package-private, so only
     * classes in alveria can build a proxy from a raw number, and the handle is registered against
     * this proxy just as in the public constructor.
     */
    MsgStruct(int refnum) { this.refnum = refnum; Seq.trackGoRef(refnum, this); }



    /**
     * Obtains a fresh handle from __New and registers it; field values before any setter runs are
     * whatever the native side starts with.
     */
    public  MsgStruct() { this.refnum = __New(); Seq.trackGoRef(refnum, this); }
    
    private static native int __New();
    
    
    /**
     * Compares all eighteen fields in declaration order and returns false at the first difference,
     * so one call makes up to thirty-six native getter calls. A null or non-MsgStruct argument
     * returns false before any native call. The handle itself is never compared, so two different
     * native objects holding the same values are equal.
     */
    @Override public boolean equals(Object o) {
        if (o == null || !(o instanceof MsgStruct)) {
            return false;
        }
        MsgStruct that = (MsgStruct)o;
        
        String thisClientMsgID = this.getClientMsgID();
        String thatClientMsgID = that.getClientMsgID();
        // Null-safe pattern used for every String field: two nulls match, one null does not,
        // otherwise String.equals decides.
        if (thisClientMsgID == null) {
            if (thatClientMsgID != null) {
                return false;
            }
        } else if (!thisClientMsgID.equals(thatClientMsgID)) {
            return false;
        }
        
        
        String thisServerMsgID = this.getServerMsgID();
        String thatServerMsgID = that.getServerMsgID();
        if (thisServerMsgID == null) {
            if (thatServerMsgID != null) {
                return false;
            }
        } else if (!thisServerMsgID.equals(thatServerMsgID)) {
            return false;
        }
        
        
        // Primitive fields compare with !=, so CreateTime 100 against 101 ends the check here
        // without reading any later field.
        if (this.getCreateTime() != that.getCreateTime()) {
            return false;
        }
        
        
        if (this.getSendTime() != that.getSendTime()) {
            return false;
        }
        
        
        if (this.getSessionType() != that.getSessionType()) {
            return false;
        }
        
        
        String thisSendID = this.getSendID();
        String thatSendID = that.getSendID();
        if (thisSendID == null) {
            if (thatSendID != null) {
                return false;
            }
        } else if (!thisSendID.equals(thatSendID)) {
            return false;
        }
        
        
        String thisRecvID = this.getRecvID();
        String thatRecvID = that.getRecvID();
        if (thisRecvID == null) {
            if (thatRecvID != null) {
                return false;
            }
        } else if (!thisRecvID.equals(thatRecvID)) {
            return false;
        }
        
        
        if (this.getMsgFrom() != that.getMsgFrom()) {
            return false;
        }
        
        
        if (this.getContentType() != that.getContentType()) {
            return false;
        }
        
        
        if (this.getPlatformID() != that.getPlatformID()) {
            return false;
        }
        
        
        String thisSenderNickName = this.getSenderNickName();
        String thatSenderNickName = that.getSenderNickName();
        if (thisSenderNickName == null) {
            if (thatSenderNickName != null) {
                return false;
            }
        } else if (!thisSenderNickName.equals(thatSenderNickName)) {
            return false;
        }
        
        
        String thisSenderFaceURL = this.getSenderFaceURL();
        String thatSenderFaceURL = that.getSenderFaceURL();
        if (thisSenderFaceURL == null) {
            if (thatSenderFaceURL != null) {
                return false;
            }
        } else if (!thisSenderFaceURL.equals(thatSenderFaceURL)) {
            return false;
        }
        
        
        String thisGroupID = this.getGroupID();
        String thatGroupID = that.getGroupID();
        if (thisGroupID == null) {
            if (thatGroupID != null) {
                return false;
            }
        } else if (!thisGroupID.equals(thatGroupID)) {
            return false;
        }
        
        
        String thisContent = this.getContent();
        String thatContent = that.getContent();
        if (thisContent == null) {
            if (thatContent != null) {
                return false;
            }
        } else if (!thisContent.equals(thatContent)) {
            return false;
        }
        
        
        if (this.getSeq() != that.getSeq()) {
            return false;
        }
        
        
        if (this.getIsRead() != that.getIsRead()) {
            return false;
        }
        
        
        if (this.getStatus() != that.getStatus()) {
            return false;
        }
        
        
        String thisRemark = this.getRemark();
        String thatRemark = that.getRemark();
        if (thisRemark == null) {
            if (thatRemark != null) {
                return false;
            }
        } else if (!thisRemark.equals(thatRemark)) {
            return false;
        }
        
        
        return true;
    }
    
    /**
     * Boxes the same eighteen getter values and folds them with Arrays.hashCode, starting at 1 and
     * taking 31 * result + element hash, where a null String counts as 0; covering exactly the
     * fields equals compares keeps equal messages at equal hashes. The hash is recomputed from
     * current values on each call, so a message held in a hashed collection must not have its
     * fields changed meanwhile.
     */
    @Override public int hashCode() {
        return Arrays.hashCode(new Object[] {this.getClientMsgID(), this.getServerMsgID(), this.getCreateTime(), this.getSendTime(), this.getSessionType(), this.getSendID(), this.getRecvID(), this.getMsgFrom(), this.getContentType(), this.getPlatformID(), this.getSenderNickName(), this.getSenderFaceURL(), this.getGroupID(), this.getContent(), this.getSeq(), this.getIsRead(), this.getStatus(), this.getRemark()});
    }
    
    /**
     * Builds MsgStruct{Name:value,...} in the same field order as equals; a null String prints as
     * null and every entry, the last one included, is followed by a comma, so the text ends in
     * Remark:value,}.
     */
    @Override public String toString() {
        StringBuilder b = new StringBuilder();
        b.append("MsgStruct").append("{");
        
        b.append("ClientMsgID:").append(getClientMsgID()).append(",");
        
        b.append("ServerMsgID:").append(getServerMsgID()).append(",");
        
        b.append("CreateTime:").append(getCreateTime()).append(",");
        
        b.append("SendTime:").append(getSendTime()).append(",");
        
        b.append("SessionType:").append(getSessionType()).append(",");
        
        b.append("SendID:").append(getSendID()).append(",");
        
        b.append("RecvID:").append(getRecvID()).append(",");
        
        b.append("MsgFrom:").append(getMsgFrom()).append(",");
        
        b.append("ContentType:").append(getContentType()).append(",");
        
        b.append("PlatformID:").append(getPlatformID()).append(",");
        
        b.append("SenderNickName:").append(getSenderNickName()).append(",");
        
        b.append("SenderFaceURL:").append(getSenderFaceURL()).append(",");
        
        b.append("GroupID:").append(getGroupID()).append(",");
        
        b.append("Content:").append(getContent()).append(",");
        
        b.append("Seq:").append(getSeq()).append(",");
        
        b.append("IsRead:").append(getIsRead()).append(",");
        
        b.append("Status:").append(getStatus()).append(",");
        
        b.append("Remark:").append(getRemark()).append(",");
        
        return b.append("}").toString();
    }
    
    /**
     * Accessors come in native get/set pairs, one pair per field; nothing on the Java side caches
     * or checks the values, so each read is a native call.
     */
    public final native String getClientMsgID();
    public final native void setClientMsgID(String v);
    
    public final native String getServerMsgID();
    public final native void setServerMsgID(String v);
    
    public final native long getCreateTime();
    public final native void setCreateTime(long v);
    
    public final native long getSendTime();
    public final native void setSendTime(long v);
    
    public final native int getSessionType();
    public final native void setSessionType(int v);
    
    public final native String getSendID();
    public final native void setSendID(String v);
    
    public final native String getRecvID();
    public final native void setRecvID(String v);
    
    public final native int getMsgFrom();
    public final native void setMsgFrom(int v);
    
    public final native int getContentType();
    public final native void setContentType(int v);
    
    public final native int getPlatformID();
    public final native void setPlatformID(int v);
    
    public final native String getSenderNickName();
    public final native void setSenderNickName(String v);
    
    public final native String getSenderFaceURL();
    public final native void setSenderFaceURL(String v);
    
    public final native String getGroupID();
    public final native void setGroupID(String v);
    
    public final native String getContent();
    public final native void setContent(String v);
    
    public final native long getSeq();
    public final native void setSeq(long v);
    
    /**
     * IsRead is the only boolean field; equals compares it with != like the numeric fields.
     */
    public final native boolean getIsRead();
    public final native void setIsRead(boolean v);
    
    public final native int getStatus();
    public final native void setStatus(int v);
    
    public final native String getRemark();
    public final native void setRemark(String v);
    
}
