/*
 * Java proxy for a Go value holding a user's send-message request: sender nickname and face URL,
 * platform, session type, origin, content type, receiver, content, client message ID, plus a byte
 * array and an int size field. Fields live on the Go side and are reached through the native
 * accessors. The refnum is registered by the constructors and counted by incRefnum on each
 * hand-off to Go. Beyond field access, the proxy exposes native reset, string and marshal, size
 * and unmarshal calls, and toString delegates to the native string().
 */
package alveria;

import go.Seq;

import java.util.Arrays;

public final class UserSendMsgReq implements Seq.Proxy {
    /**
     * Handle to the Go value; all accessors and operations below act on it.
     */
    private final int refnum;
    @Override public final int incRefnum() {
        Seq.incGoRef(refnum, this);
        return refnum;
    }
    
    static {
        // Runs once at class initialization, before any instance exists.
        Alveria.touch();
    }
    
    /**
     * Wraps an existing Go value identified by refnum.
     */
    UserSendMsgReq(int refnum) {
        this.refnum = refnum;
        Seq.trackGoRef(refnum, this);
    }
    
    /**
     * Allocates a new Go value through __New, then registers it.
     */
    public UserSendMsgReq() {
        this.refnum = __New();
        Seq.trackGoRef(refnum, this);
    }

    private static native int __New();
    
    /**
     * Compares every field that has an accessor, in declaration order. Strings are null-safe and
     * ints use !=, and XXX_sizecache is included, so two requests with the same message fields but
     * different size values are unequal.
     */
    @Override public boolean equals(Object o) {
        if (o == null || !(o instanceof UserSendMsgReq)) {
            return false;
        }
        UserSendMsgReq proxy = (UserSendMsgReq)o;
        String thisSenderNickName = getSenderNickName();
        String thatSenderNickName = proxy.getSenderNickName();
        if (thisSenderNickName == null) {
            if (thatSenderNickName != null) {
                return false;
            }
        } else if (!thisSenderNickName.equals(thatSenderNickName)) {
            return false;
        }
        String thisSenderFaceURL = getSenderFaceURL();
        String thatSenderFaceURL = proxy.getSenderFaceURL();
        if (thisSenderFaceURL == null) {
            if (thatSenderFaceURL != null) {
                return false;
            }
        } else if (!thisSenderFaceURL.equals(thatSenderFaceURL)) {
            return false;
        }
        if (getPlatformID() != proxy.getPlatformID()) {
            return false;
        }
        if (getSessionType() != proxy.getSessionType()) {
            return false;
        }
        if (getMsgFrom() != proxy.getMsgFrom()) {
            return false;
        }
        if (getContentType() != proxy.getContentType()) {
            return false;
        }
        String thisRecvID = getRecvID();
        String thatRecvID = proxy.getRecvID();
        if (thisRecvID == null) {
            if (thatRecvID != null) {
                return false;
            }
        } else if (!thisRecvID.equals(thatRecvID)) {
            return false;
        }
        String thisContent = getContent();
        String thatContent = proxy.getContent();
        if (thisContent == null) {
            if (thatContent != null) {
                return false;
            }
        } else if (!thisContent.equals(thatContent)) {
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
        // Arrays are compared by content, so two byte arrays with the same bytes count as equal.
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
    
    /**
     * Arrays.hashCode returns 0 for both a null and an empty array. That collision is allowed,
     * because equals still treats null and empty as different.
     */
    @Override public int hashCode() {
        // The byte array is hashed by content, which matches how equals compares it.
        return Arrays.hashCode(new Object[] {getSenderNickName(), getSenderFaceURL(), getPlatformID(), getSessionType(), getMsgFrom(), getContentType(), getRecvID(), getContent(), getClientMsgID(), Arrays.hashCode(getXXX_unrecognized()), getXXX_sizecache() });
    }
    
    /**
     * The text comes from the native string() call, not from the getters as in the simpler
     * proxies.
     */
    @Override public String toString() {
        return string();
    }
    
    public final native String getSenderNickName();
    public final native void setSenderNickName(String v);
    public final native String getSenderFaceURL();
    public final native void setSenderFaceURL(String v);
    public final native int getPlatformID();
    public final native void setPlatformID(int v);
    public final native int getSessionType();
    public final native void setSessionType(int v);
    public final native int getMsgFrom();
    public final native void setMsgFrom(int v);
    public final native int getContentType();
    public final native void setContentType(int v);
    public final native String getRecvID();
    public final native void setRecvID(String v);
    public final native String getContent();
    public final native void setContent(String v);
    public final native String getClientMsgID();
    public final native void setClientMsgID(String v);
    public final native byte[] getXXX_unrecognized();
    public final native void setXXX_unrecognized(byte[] v);
    public final native int getXXX_sizecache();
    public final native void setXXX_sizecache(int v);
    public native void protoMessage();
    public native void reset();
    public native String string();
    public native void xxX_DiscardUnknown();
    /**
     * xxX_Marshal and xxX_Unmarshal are declared to throw Exception, so a failure in either native
     * call surfaces as a checked exception the caller must handle.
     */
    public native byte[] xxX_Marshal(byte[] data, boolean deterministic) throws Exception;
    public native long xxX_Size();
    public native void xxX_Unmarshal(byte[] data) throws Exception;
}
