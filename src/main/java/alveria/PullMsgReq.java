/*
 * Native-backed request holding a user ID, a group ID, a starting MsgStruct and a long count. The
 * nested MsgStruct is read and set through native accessors, so equality, hashing and printing of
 * this request reach into that message's own eighteen fields.
 */
package alveria;

import go.Seq;

import java.util.Arrays;

public final class PullMsgReq implements Seq.Proxy {
    static { Alveria.touch(); }
    
    private final int refnum;

    @Override public final int incRefnum() {
        Seq.incGoRef(refnum, this);
        return refnum;
    }

    PullMsgReq(int refnum) { this.refnum = refnum; Seq.trackGoRef(refnum, this); }



    public  PullMsgReq() { this.refnum = __New(); Seq.trackGoRef(refnum, this); }
    
    private static native int __New();
    
    
    /**
     * StartMsg is compared with MsgStruct.equals, a field-by-field check, so two requests pointing
     * at different native messages with identical contents are equal; a null StartMsg matches only
     * another null.
     */
    @Override public boolean equals(Object o) {
        if (o == null || !(o instanceof PullMsgReq)) {
            return false;
        }
        PullMsgReq that = (PullMsgReq)o;
        
        String thisUserID = this.getUserID();
        String thatUserID = that.getUserID();
        if (thisUserID == null) {
            if (thatUserID != null) {
                return false;
            }
        } else if (!thisUserID.equals(thatUserID)) {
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
        
        
        MsgStruct thisStartMsg = this.getStartMsg();
        MsgStruct thatStartMsg = that.getStartMsg();
        if (thisStartMsg == null) {
            if (thatStartMsg != null) {
                return false;
            }
        } else if (!thisStartMsg.equals(thatStartMsg)) {
            return false;
        }
        
        
        if (this.getCount() != that.getCount()) {
            return false;
        }
        
        
        return true;
    }
    
    /**
     * Arrays.hashCode calls MsgStruct.hashCode for StartMsg, which itself reads eighteen native
     * fields; a null StartMsg contributes 0.
     */
    @Override public int hashCode() {
        return Arrays.hashCode(new Object[] {this.getUserID(), this.getGroupID(), this.getStartMsg(), this.getCount()});
    }
    
    /**
     * StartMsg is appended through its own toString, so the output nests MsgStruct{...} inside
     * PullMsgReq{...}, or shows null when StartMsg is null.
     */
    @Override public String toString() {
        StringBuilder b = new StringBuilder();
        b.append("PullMsgReq").append("{");
        
        b.append("UserID:").append(getUserID()).append(",");
        
        b.append("GroupID:").append(getGroupID()).append(",");
        
        b.append("StartMsg:").append(getStartMsg()).append(",");
        
        b.append("Count:").append(getCount()).append(",");
        
        return b.append("}").toString();
    }
    
    public final native String getUserID();
    public final native void setUserID(String v);
    
    public final native String getGroupID();
    public final native void setGroupID(String v);
    
    /**
     * Getter and setter carry a whole MsgStruct proxy rather than a primitive, which is why
     * equals, hashCode and toString above delegate to MsgStruct.
     */
    public final native MsgStruct getStartMsg();
    public final native void setStartMsg(MsgStruct v);
    
    public final native long getCount();
    public final native void setCount(long v);
    
}
