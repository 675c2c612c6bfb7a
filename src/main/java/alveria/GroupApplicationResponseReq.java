/*
 * Wraps a native record describing a response to a group application: who sent and who received
 * it, the group and owner, the request and handling messages, a time value and three int codes.
 * The Java object holds only a refnum, and every getter and setter is a native call against the
 * record it names. The public constructor allocates a fresh record through __New and the
 * package-private one adopts an existing refnum; both register with go.Seq so the record's
 * lifetime follows this proxy. equals, hashCode and toString each walk all fifteen fields through
 * the native getters, so every call costs one native round trip per field and reflects the current
 * values.
 */
package alveria;

public final class GroupApplicationResponseReq implements go.Seq.Proxy {
    static { Alveria.touch(); }
    
    /**
     * The only Java-side state; all field values are read from and written to the native record
     * this number names.
     */
    private final int refnum;
    
    /**
     * Increments the go.Seq reference count on this refnum, then returns it so the native side can
     * refer to the same record.
     */
    @Override public final int incRefnum() {
        go.Seq.incGoRef(refnum, this);
        return refnum;
    }
    
    /**
     * Adopts a refnum the native side issued, rather than allocating through __New; trackGoRef
     * registers this proxy for it.
     */
    GroupApplicationResponseReq(int refnum) { this.refnum = refnum; go.Seq.trackGoRef(refnum, this); }
    
    /**
     * Allocates a new native record; its fields start at whatever defaults the native side gives
     * them.
     */
    public GroupApplicationResponseReq() { this.refnum = __New(); go.Seq.trackGoRef(refnum, this); }
    
    static private native int __New();
    
    
    public final native String getOperationID();
    public final native void setOperationID(String v);
    
    public final native String getOwnerID();
    public final native void setOwnerID(String v);
    
    public final native String getGroupID();
    public final native void setGroupID(String v);
    
    public final native String getFromUserID();
    public final native void setFromUserID(String v);
    
    public final native String getFromUserNickName();
    public final native void setFromUserNickName(String v);
    
    public final native String getFromUserFaceUrl();
    public final native void setFromUserFaceUrl(String v);
    
    public final native String getToUserID();
    public final native void setToUserID(String v);
    
    public final native String getToUserNickName();
    public final native void setToUserNickName(String v);
    
    public final native String getToUserFaceUrl();
    public final native void setToUserFaceUrl(String v);
    
    /**
     * AddTime is a primitive long, so it is compared with != in equals and boxed to Long for
     * hashCode.
     */
    public final native long getAddTime();
    public final native void setAddTime(long v);
    
    public final native String getRequestMsg();
    public final native void setRequestMsg(String v);
    
    public final native String getHandledMsg();
    public final native void setHandledMsg(String v);
    
    /**
     * Type, HandleStatus and HandleResult are plain ints with no range check on the Java side; any
     * int value is passed to the native setter as is.
     */
    public final native int getType();
    public final native void setType(int v);
    
    public final native int getHandleStatus();
    public final native void setHandleStatus(int v);
    
    public final native int getHandleResult();
    public final native void setHandleResult(int v);
    
    /**
     * Returns true only when all fifteen fields match; the checks run in declaration order and
     * return false at the first difference, so the order matters only for how many native reads
     * happen.
     */
    public boolean equals(Object o) {
        if (o == null || !(o instanceof GroupApplicationResponseReq)) {
            return false;
        }
        GroupApplicationResponseReq that = (GroupApplicationResponseReq)o;
        // Each string pair uses the same pattern: both null counts as equal, one null does not,
        // and otherwise String.equals compares contents.
        String thisOperationID = this.getOperationID();
        String thatOperationID = that.getOperationID();
        if (thisOperationID == null) {
            if (thatOperationID != null) { return false; }
        } else if (!thisOperationID.equals(thatOperationID)) { return false; }
        String thisOwnerID = this.getOwnerID();
        String thatOwnerID = that.getOwnerID();
        if (thisOwnerID == null) {
            if (thatOwnerID != null) { return false; }
        } else if (!thisOwnerID.equals(thatOwnerID)) { return false; }
        String thisGroupID = this.getGroupID();
        String thatGroupID = that.getGroupID();
        if (thisGroupID == null) {
            if (thatGroupID != null) { return false; }
        } else if (!thisGroupID.equals(thatGroupID)) { return false; }
        String thisFromUserID = this.getFromUserID();
        String thatFromUserID = that.getFromUserID();
        if (thisFromUserID == null) {
            if (thatFromUserID != null) { return false; }
        } else if (!thisFromUserID.equals(thatFromUserID)) { return false; }
        String thisFromUserNickName = this.getFromUserNickName();
        String thatFromUserNickName = that.getFromUserNickName();
        if (thisFromUserNickName == null) {
            if (thatFromUserNickName != null) { return false; }
        } else if (!thisFromUserNickName.equals(thatFromUserNickName)) { return false; }
        String thisFromUserFaceUrl = this.getFromUserFaceUrl();
        String thatFromUserFaceUrl = that.getFromUserFaceUrl();
        if (thisFromUserFaceUrl == null) {
            if (thatFromUserFaceUrl != null) { return false; }
        } else if (!thisFromUserFaceUrl.equals(thatFromUserFaceUrl)) { return false; }
        String thisToUserID = this.getToUserID();
        String thatToUserID = that.getToUserID();
        if (thisToUserID == null) {
            if (thatToUserID != null) { return false; }
        } else if (!thisToUserID.equals(thatToUserID)) { return false; }
        String thisToUserNickName = this.getToUserNickName();
        String thatToUserNickName = that.getToUserNickName();
        if (thisToUserNickName == null) {
            if (thatToUserNickName != null) { return false; }
        } else if (!thisToUserNickName.equals(thatToUserNickName)) { return false; }
        String thisToUserFaceUrl = this.getToUserFaceUrl();
        String thatToUserFaceUrl = that.getToUserFaceUrl();
        if (thisToUserFaceUrl == null) {
            if (thatToUserFaceUrl != null) { return false; }
        } else if (!thisToUserFaceUrl.equals(thatToUserFaceUrl)) { return false; }
              // Primitive comparison of the time values; 0 on both sides counts as equal.
              if (this.getAddTime() != that.getAddTime()) { return false; }
        String thisRequestMsg = this.getRequestMsg();
        String thatRequestMsg = that.getRequestMsg();
        if (thisRequestMsg == null) {
            if (thatRequestMsg != null) { return false; }
        } else if (!thisRequestMsg.equals(thatRequestMsg)) { return false; }
        String thisHandledMsg = this.getHandledMsg();
        String thatHandledMsg = that.getHandledMsg();
        if (thisHandledMsg == null) {
            if (thatHandledMsg != null) { return false; }
        } else if (!thisHandledMsg.equals(thatHandledMsg)) { return false; }
              // The three int codes are compared last, as primitives.
              if (this.getType() != that.getType()) { return false; }
              if (this.getHandleStatus() != that.getHandleStatus()) { return false; }
              if (this.getHandleResult() != that.getHandleResult()) { return false; }
        return true;
    }
    
    /**
     * Combines the fifteen values in the same order as equals, so equal records hash alike;
     * changing any field through a setter changes the hash, so an instance must not be modified
     * while held in a HashSet or as a HashMap key.
     */
    public int hashCode() {
        // Null strings contribute 0; AddTime boxes to Long and contributes (int)(v ^ (v >>> 32)),
        // e.g. 1000 for 1000; the ints box to Integer and contribute their own value.
        return java.util.Arrays.hashCode(new Object[] {getOperationID(), getOwnerID(), getGroupID(), getFromUserID(), getFromUserNickName(), getFromUserFaceUrl(), getToUserID(), getToUserNickName(), getToUserFaceUrl(), getAddTime(), getRequestMsg(), getHandledMsg(), getType(), getHandleStatus(), getHandleResult() });
    }
    
    public String toString() {
        // Builds text such as
        // GroupApplicationResponseReq{OperationID:op1,OwnerID:null,...,HandleResult:1,}, with each
        // field followed by a comma, including the last.
        StringBuilder b = new StringBuilder();
        b.append("GroupApplicationResponseReq").append("{");
        b.append("OperationID:").append(getOperationID()).append(",");
        b.append("OwnerID:").append(getOwnerID()).append(",");
        b.append("GroupID:").append(getGroupID()).append(",");
        b.append("FromUserID:").append(getFromUserID()).append(",");
        b.append("FromUserNickName:").append(getFromUserNickName()).append(",");
        b.append("FromUserFaceUrl:").append(getFromUserFaceUrl()).append(",");
        b.append("ToUserID:").append(getToUserID()).append(",");
        b.append("ToUserNickName:").append(getToUserNickName()).append(",");
        b.append("ToUserFaceUrl:").append(getToUserFaceUrl()).append(",");
        b.append("AddTime:").append(getAddTime()).append(",");
        b.append("RequestMsg:").append(getRequestMsg()).append(",");
        b.append("HandledMsg:").append(getHandledMsg()).append(",");
        b.append("Type:").append(getType()).append(",");
        b.append("HandleStatus:").append(getHandleStatus()).append(",");
        b.append("HandleResult:").append(getHandleResult()).append(",");
        return b.append("}").toString();
    }
}
