/*
 * Holds a server message ID, a client message ID and a send time in a Go value that this proxy
 * reaches through its refnum and native accessors, with equality, hashing and text built from
 * those accessors.
 */
package alveria;

import go.Seq;

import java.util.Arrays;

public final class WsSendMsgResp implements Seq.Proxy {
    static { Alveria.touch(); }
    
    private final int refnum;
    
    @Override public final int incRefnum() {
        Seq.incGoRef(refnum, this);
        return refnum;
    }
    
    /**
     * Wraps a refnum supplied by the binding, whereas the public constructor allocates a fresh one
     * through __New.
     */
    WsSendMsgResp(int refnum) { this.refnum = refnum; Seq.trackGoRef(refnum, this); }
    
    public WsSendMsgResp() { this.refnum = __New(); Seq.trackGoRef(refnum, this); }
    
    public final native String getServerMsgID();
    public final native void setServerMsgID(String v);

    public final native String getClientMsgID();
    public final native void setClientMsgID(String v);

    public final native long getSendTime();
    public final native void setSendTime(long v);

    
    /**
     * Two responses are equal when both IDs match (two nulls count as a match) and their send
     * times are identical.
     */
    @Override
    public boolean equals(Object o) {
        if (o == null || !(o instanceof WsSendMsgResp)) {
            return false;
        }
        WsSendMsgResp that = (WsSendMsgResp)o;
        {
            String a = this.getServerMsgID();
            String b = that.getServerMsgID();
            if (a != null ? !a.equals(b) : b != null) return false;
        }
        {
            String a = this.getClientMsgID();
            String b = that.getClientMsgID();
            if (a != null ? !a.equals(b) : b != null) return false;
        }
        {
            long a = this.getSendTime();
            long b = that.getSendTime();
            if (a != b) return false;
        }
        return true;
    }
     
    /**
     * Hashing the same three values keeps the hash consistent with equals.
     */
    @Override
    public int hashCode() {
        return Arrays.hashCode(new Object[] {this.getServerMsgID(), this.getClientMsgID(), this.getSendTime()});
    }
    
    /**
     * Gives output such as WsSendMsgResp{ServerMsgID:null,ClientMsgID:c1,SendTime:0,}, with a
     * comma after the last field too.
     */
    @Override
    public String toString() {
        StringBuilder b = new StringBuilder();
        b.append("WsSendMsgResp").append("{");
        b.append("ServerMsgID:").append(this.getServerMsgID()).append(",");
        b.append("ClientMsgID:").append(this.getClientMsgID()).append(",");
        b.append("SendTime:").append(this.getSendTime()).append(",");
        return b.append("}").toString();
    }
    
    /**
     * Allocates a new Go value and returns its refnum.
     */
    private static native int __New();
}
