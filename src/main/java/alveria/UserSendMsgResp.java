/*
 * Java proxy for a Go value holding the reply to a send request: server message ID, client message
 * ID, send time, a byte array and an int size field. Fields are stored on the Go side and reached
 * through the native accessors. The constructors register the refnum with Seq.trackGoRef, and
 * incRefnum counts each hand-off to Go. Marshal, size, unmarshal, reset and string are native
 * calls on the same value, and toString returns the native string().
 */
package alveria;

import go.Seq;

import java.util.Arrays;

public final class UserSendMsgResp implements Seq.Proxy {
    /**
     * Identifies the Go value behind this proxy for its whole life.
     */
    private final int refnum;
    @Override public final int incRefnum() {
        Seq.incGoRef(refnum, this);
        return refnum;
    }
    
    static {
        // Runs once at class initialization, ahead of any constructor.
        Alveria.touch();
    }
    
    /**
     * Used to wrap a Go value that already exists.
     */
    UserSendMsgResp(int refnum) {
        this.refnum = refnum;
        Seq.trackGoRef(refnum, this);
    }
    
    /**
     * Creates a fresh Go value through __New and registers it.
     */
    public UserSendMsgResp() {
        this.refnum = __New();
        Seq.trackGoRef(refnum, this);
    }

    private static native int __New();
    
    /**
     * Strings are compared null-safely and the long send time with !=. The size field is included,
     * so two replies that differ only in it compare unequal.
     */
    @Override public boolean equals(Object o) {
        if (o == null || !(o instanceof UserSendMsgResp)) {
            return false;
        }
        UserSendMsgResp proxy = (UserSendMsgResp)o;
        String thisServerMsgID = getServerMsgID();
        String thatServerMsgID = proxy.getServerMsgID();
        if (thisServerMsgID == null) {
            if (thatServerMsgID != null) {
                return false;
            }
        } else if (!thisServerMsgID.equals(thatServerMsgID)) {
            return false;
        }
        String thisClientMsgID = getClientMsgID();
        String thatClientMsgID = proxy.getClientMsgID();
        if (thisClientMsgID == null) {
            if (thatClientMsgID != null) {
                return false;
            }
        } else if (!thisClientMsgID.equals(thatClientMsgID)) {
            return false;
        }
        if (getSendTime() != proxy.getSendTime()) {
            return false;
        }
        // Compares the arrays by content; two nulls also match.
        byte[] thisUnrecognized = getXXX_unrecognized();
        byte[] thatUnrecognized = proxy.getXXX_unrecognized();
        if (thisUnrecognized == null) {
            if (thatUnrecognized != null) {
                return false;
            }
        } else if (!Arrays.equals(thisUnrecognized, thatUnrecognized)) {
            return false;
        }
        if (getXXX_sizecache() != proxy.getXXX_sizecache()) {
            return false;
        }
        return true;
    }
    
    @Override public int hashCode() {
        // Hashes the same fields equals compares, with the array hashed by content.
        return Arrays.hashCode(new Object[] {getServerMsgID(), getClientMsgID(), getSendTime(), Arrays.hashCode(getXXX_unrecognized()), getXXX_sizecache() });
    }
    
    @Override public String toString() {
        // Delegates to the native string() instead of building the text from the getters.
        return string();
    }
    
    public final native String getServerMsgID();
    public final native void setServerMsgID(String v);
    public final native String getClientMsgID();
    public final native void setClientMsgID(String v);
    public final native long getSendTime();
    public final native void setSendTime(long v);
    public final native byte[] getXXX_unrecognized();
    public final native void setXXX_unrecognized(byte[] v);
    public final native int getXXX_sizecache();
    public final native void setXXX_sizecache(int v);
    public native void protoMessage();
    public native void reset();
    public native String string();
    public native void xxX_DiscardUnknown();
    /**
     * Both xxX_Marshal and xxX_Unmarshal declare Exception, so the caller must handle a failed
     * native call.
     */
    public native byte[] xxX_Marshal(byte[] data, boolean deterministic) throws Exception;
    public native long xxX_Size();
    public native void xxX_Unmarshal(byte[] data) throws Exception;
}
