/*
 * Wraps a native record for one entry in a group request list, covering its ID, group, both users
 * with nickname and face URL, messages, time value, handler and four int codes. Every getter and
 * setter is a native call against the record named by refnum, and construction either allocates
 * through __New or adopts an existing refnum, registering with go.Seq either way. equals and
 * hashCode cover all sixteen fields, read through native getters on each call; key() is a separate
 * native method and neither equals nor hashCode uses it.
 */
package alveria;

public final class GroupReqListInfo implements go.Seq.Proxy {
    static { Alveria.touch(); }
    
    /**
     * Refnum naming the native record; set once and never reassigned.
     */
    private final int refnum;
    
    /**
     * Increments the go.Seq reference count for this refnum and returns the same number.
     */
    @Override public final int incRefnum() {
        go.Seq.incGoRef(refnum, this);
        return refnum;
    }
    
    /**
     * Adopts a refnum issued by the native side; no new record is created.
     */
    GroupReqListInfo(int refnum) { this.refnum = refnum; go.Seq.trackGoRef(refnum, this); }
    
    /**
     * Creates a fresh native record through __New and registers this proxy for it.
     */
    public GroupReqListInfo() { this.refnum = __New(); go.Seq.trackGoRef(refnum, this); }
    
    static private native int __New();
    
    
    public final native String getID();
    public final native void setID(String v);
    
    public final native String getGroupID();
    public final native void setGroupID(String v);
    
    public final native String getFromUserID();
    public final native void setFromUserID(String v);
    
    public final native String getToUserID();
    public final native void setToUserID(String v);
    
    /**
     * Flag, Type, HandleStatus and HandleResult are plain ints passed through unchanged; no range
     * check happens on the Java side.
     */
    public final native int getFlag();
    public final native void setFlag(int v);
    
    public final native String getRequestMsg();
    public final native void setRequestMsg(String v);
    
    public final native String getHandledMsg();
    public final native void setHandledMsg(String v);
    
    /**
     * AddTime is a long, compared as a primitive in equals and boxed to Long in hashCode.
     */
    public final native long getAddTime();
    public final native void setAddTime(long v);
    
    public final native String getFromUserNickname();
    public final native void setFromUserNickname(String v);
    
    public final native String getToUserNickname();
    public final native void setToUserNickname(String v);
    
    public final native String getFromUserFaceUrl();
    public final native void setFromUserFaceUrl(String v);
    
    public final native String getToUserFaceUrl();
    public final native void setToUserFaceUrl(String v);
    
    public final native String getHandledUser();
    public final native void setHandledUser(String v);
    
    public final native int getType();
    public final native void setType(int v);
    
    public final native int getHandleStatus();
    public final native void setHandleStatus(int v);
    
    public final native int getHandleResult();
    public final native void setHandleResult(int v);
    
    /**
     * Computed natively; equals and hashCode do not use it, so two entries may share a key yet
     * compare unequal.
     */
    public native String key();
    /**
     * Returns true only if all sixteen fields match; it checks them in declaration order and
     * returns false at the first difference.
     */
    public boolean equals(Object o) {
        if (o == null || !(o instanceof GroupReqListInfo)) {
            return false;
        }
        GroupReqListInfo that = (GroupReqListInfo)o;
        // Strings use null-safe equality: both null is equal, exactly one null is not, otherwise
        // String.equals compares contents.
        String thisID = this.getID();
        String thatID = that.getID();
        if (thisID == null) {
            if (thatID != null) { return false; }
        } else if (!thisID.equals(thatID)) { return false; }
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
        String thisToUserID = this.getToUserID();
        String thatToUserID = that.getToUserID();
        if (thisToUserID == null) {
            if (thatToUserID != null) { return false; }
        } else if (!thisToUserID.equals(thatToUserID)) { return false; }
              // Flag is compared between the string fields, following declaration order.
              if (this.getFlag() != that.getFlag()) { return false; }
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
              // Primitive long comparison of the time values; 0 on both sides is equal.
              if (this.getAddTime() != that.getAddTime()) { return false; }
        String thisFromUserNickname = this.getFromUserNickname();
        String thatFromUserNickname = that.getFromUserNickname();
        if (thisFromUserNickname == null) {
            if (thatFromUserNickname != null) { return false; }
        } else if (!thisFromUserNickname.equals(thatFromUserNickname)) { return false; }
        String thisToUserNickname = this.getToUserNickname();
        String thatToUserNickname = that.getToUserNickname();
        if (thisToUserNickname == null) {
            if (thatToUserNickname != null) { return false; }
        } else if (!thisToUserNickname.equals(thatToUserNickname)) { return false; }
        String thisFromUserFaceUrl = this.getFromUserFaceUrl();
        String thatFromUserFaceUrl = that.getFromUserFaceUrl();
        if (thisFromUserFaceUrl == null) {
            if (thatFromUserFaceUrl != null) { return false; }
        } else if (!thisFromUserFaceUrl.equals(thatFromUserFaceUrl)) { return false; }
        String thisToUserFaceUrl = this.getToUserFaceUrl();
        String thatToUserFaceUrl = that.getToUserFaceUrl();
        if (thisToUserFaceUrl == null) {
            if (thatToUserFaceUrl != null) { return false; }
        } else if (!thisToUserFaceUrl.equals(thatToUserFaceUrl)) { return false; }
        String thisHandledUser = this.getHandledUser();
        String thatHandledUser = that.getHandledUser();
        if (thisHandledUser == null) {
            if (thatHandledUser != null) { return false; }
        } else if (!thisHandledUser.equals(thatHandledUser)) { return false; }
              // The last three int codes end the comparison; reaching the return means every field
              // matched.
              if (this.getType() != that.getType()) { return false; }
              if (this.getHandleStatus() != that.getHandleStatus()) { return false; }
              if (this.getHandleResult() != that.getHandleResult()) { return false; }
        return true;
    }
    
    /**
     * Hashes the sixteen values in equals order, so equal entries get equal hashes; any setter
     * call changes the result, so an entry must not be modified while stored in a hash-based
     * collection.
     */
    public int hashCode() {
        // Nulls contribute 0, ints their own value and AddTime (int)(v ^ (v >>> 32)); e.g. an
        // entry with only Flag 2 set and all else null or 0 hashes to 31^16 + 2*31^11, reduced
        // modulo 2^32.
        return java.util.Arrays.hashCode(new Object[] {getID(), getGroupID(), getFromUserID(), getToUserID(), getFlag(), getRequestMsg(), getHandledMsg(), getAddTime(), getFromUserNickname(), getToUserNickname(), getFromUserFaceUrl(), getToUserFaceUrl(), getHandledUser(), getType(), getHandleStatus(), getHandleResult() });
    }
    
    public String toString() {
        // Produces text such as GroupReqListInfo{ID:r1,GroupID:g1,...,HandleResult:0,}, with null
        // strings printed as null and a comma after the last field.
        StringBuilder b = new StringBuilder();
        b.append("GroupReqListInfo").append("{");
        b.append("ID:").append(getID()).append(",");
        b.append("GroupID:").append(getGroupID()).append(",");
        b.append("FromUserID:").append(getFromUserID()).append(",");
        b.append("ToUserID:").append(getToUserID()).append(",");
        b.append("Flag:").append(getFlag()).append(",");
        b.append("RequestMsg:").append(getRequestMsg()).append(",");
        b.append("HandledMsg:").append(getHandledMsg()).append(",");
        b.append("AddTime:").append(getAddTime()).append(",");
        b.append("FromUserNickname:").append(getFromUserNickname()).append(",");
        b.append("ToUserNickname:").append(getToUserNickname()).append(",");
        b.append("FromUserFaceUrl:").append(getFromUserFaceUrl()).append(",");
        b.append("ToUserFaceUrl:").append(getToUserFaceUrl()).append(",");
        b.append("HandledUser:").append(getHandledUser()).append(",");
        b.append("Type:").append(getType()).append(",");
        b.append("HandleStatus:").append(getHandleStatus()).append(",");
        b.append("HandleResult:").append(getHandleResult()).append(",");
        return b.append("}").toString();
    }
}
