/*
 * Holds three integer codes for platform, session and sender, an integer content type, and
 * receiver ID, content and client message ID strings, all kept in a Go value behind a go.Seq
 * refnum. Construction either allocates through __New or wraps a refnum from the binding, and both
 * paths register the proxy with Seq. The native accessors read and write the Go value directly,
 * and equals, hashCode and toString are all built from them.
 */
package alveria;

import go.Seq;

import java.util.Arrays;

public final class WsMsgData implements Seq.Proxy {
    static { Alveria.touch(); }
    
    /**
     * The fixed refnum of the Go value; this proxy keeps no other Java-side state.
     */
    private final int refnum;
    
    @Override public final int incRefnum() {
        Seq.incGoRef(refnum, this);
        return refnum;
    }
    
    /**
     * Wraps an existing Go value whose refnum the binding supplies.
     */
    WsMsgData(int refnum) { this.refnum = refnum; Seq.trackGoRef(refnum, this); }
    
    public WsMsgData() { this.refnum = __New(); Seq.trackGoRef(refnum, this); }
    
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

    
    /**
     * Compares the four int codes first, then the three strings null-safely, all through native
     * getters, and returns false at the first difference.
     */
    @Override
    public boolean equals(Object o) {
        if (o == null || !(o instanceof WsMsgData)) {
            return false;
        }
        WsMsgData that = (WsMsgData)o;
        {
            int a = this.getPlatformID();
            int b = that.getPlatformID();
            if (a != b) return false;
        }
        {
            int a = this.getSessionType();
            int b = that.getSessionType();
            if (a != b) return false;
        }
        {
            int a = this.getMsgFrom();
            int b = that.getMsgFrom();
            if (a != b) return false;
        }
        {
            int a = this.getContentType();
            int b = that.getContentType();
            if (a != b) return false;
        }
        {
            String a = this.getRecvID();
            String b = that.getRecvID();
            if (a != null ? !a.equals(b) : b != null) return false;
        }
        {
            String a = this.getContent();
            String b = that.getContent();
            if (a != null ? !a.equals(b) : b != null) return false;
        }
        {
            String a = this.getClientMsgID();
            String b = that.getClientMsgID();
            if (a != null ? !a.equals(b) : b != null) return false;
        }
        return true;
    }
     
    /**
     * Hashes the seven values in the order equals uses, so equal messages share a hash.
     */
    @Override
    public int hashCode() {
        return Arrays.hashCode(new Object[] {this.getPlatformID(), this.getSessionType(), this.getMsgFrom(), this.getContentType(), this.getRecvID(), this.getContent(), this.getClientMsgID()});
    }
    
    /**
     * A trailing comma precedes the closing brace, for example {PlatformID:1,…,ClientMsgID:null,}.
     */
    @Override
    public String toString() {
        StringBuilder b = new StringBuilder();
        b.append("WsMsgData").append("{");
        b.append("PlatformID:").append(this.getPlatformID()).append(",");
        b.append("SessionType:").append(this.getSessionType()).append(",");
        b.append("MsgFrom:").append(this.getMsgFrom()).append(",");
        b.append("ContentType:").append(this.getContentType()).append(",");
        b.append("RecvID:").append(this.getRecvID()).append(",");
        b.append("Content:").append(this.getContent()).append(",");
        b.append("ClientMsgID:").append(this.getClientMsgID()).append(",");
        return b.append("}").toString();
    }
    
    /**
     * Allocates a new Go value and returns its refnum.
     */
    private static native int __New();
}
