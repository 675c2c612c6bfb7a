/*
 * Wraps a native record holding three string values about the user who handled a group
 * application, reached through native getters and setters keyed by refnum. Creating the object
 * either allocates a record through __New or adopts an issued refnum, registering it with go.Seq
 * in both cases. equals, hashCode and toString read all three strings back through native calls
 * each time.
 */
package alveria;

public final class GroupApplicationInfo implements go.Seq.Proxy {
    static { Alveria.touch(); }
    
    /**
     * Refnum of the native record; fixed for the lifetime of this proxy.
     */
    private final int refnum;
    
    @Override public final int incRefnum() {
        go.Seq.incGoRef(refnum, this);
        return refnum;
    }
    
    /**
     * Wraps a record the native side already created; the public constructor below allocates a new
     * one.
     */
    GroupApplicationInfo(int refnum) { this.refnum = refnum; go.Seq.trackGoRef(refnum, this); }
    
    public GroupApplicationInfo() { this.refnum = __New(); go.Seq.trackGoRef(refnum, this); }
    
    static private native int __New();
    
    
    public final native String getHandUserID();
    public final native void setHandUserID(String v);
    
    public final native String getHandUserName();
    public final native void setHandUserName(String v);
    
    public final native String getHandUserIcon();
    public final native void setHandUserIcon(String v);
    
    /**
     * All three strings are compared with null-safe equality, in order, stopping at the first
     * difference.
     */
    public boolean equals(Object o) {
        if (o == null || !(o instanceof GroupApplicationInfo)) {
            return false;
        }
        GroupApplicationInfo that = (GroupApplicationInfo)o;
        String thisHandUserID = this.getHandUserID();
        String thatHandUserID = that.getHandUserID();
        if (thisHandUserID == null) {
            if (thatHandUserID != null) { return false; }
        } else if (!thisHandUserID.equals(thatHandUserID)) { return false; }
        String thisHandUserName = this.getHandUserName();
        String thatHandUserName = that.getHandUserName();
        if (thisHandUserName == null) {
            if (thatHandUserName != null) { return false; }
        } else if (!thisHandUserName.equals(thatHandUserName)) { return false; }
        String thisHandUserIcon = this.getHandUserIcon();
        String thatHandUserIcon = that.getHandUserIcon();
        if (thisHandUserIcon == null) {
            if (thatHandUserIcon != null) { return false; }
        } else if (!thisHandUserIcon.equals(thatHandUserIcon)) { return false; }
        return true;
    }
    
    /**
     * Arrays.hashCode starts at 1 and folds each element as 31*h + hash, with nulls contributing
     * 0; all three null gives ((31+0)*31+0)*31+0 = 29791.
     */
    public int hashCode() {
        return java.util.Arrays.hashCode(new Object[] {getHandUserID(), getHandUserName(), getHandUserIcon() });
    }
    
    public String toString() {
        // Produces e.g. GroupApplicationInfo{HandUserID:u1,HandUserName:null,HandUserIcon:i,},
        // with null strings printed as null and a trailing comma.
        StringBuilder b = new StringBuilder();
        b.append("GroupApplicationInfo").append("{");
        b.append("HandUserID:").append(getHandUserID()).append(",");
        b.append("HandUserName:").append(getHandUserName()).append(",");
        b.append("HandUserIcon:").append(getHandUserIcon()).append(",");
        return b.append("}").toString();
    }
}
