/*
 * Native-backed reply with three fields: ErrCode and ReqIdentifier as longs and ErrMsg as a
 * String. Only the integer handle lives in Java; equals, hashCode and toString each read the three
 * fields through native getters in the same order.
 */
package alveria;

import go.Seq;

import java.util.Arrays;

public final class SendMsgRespFromServer implements Seq.Proxy {
    static { Alveria.touch(); }
    
    /**
     * Handle for the native object, fixed at construction.
     */
    private final int refnum;

    @Override public final int incRefnum() {
        Seq.incGoRef(refnum, this);
        return refnum;
    }

    SendMsgRespFromServer(int refnum) { this.refnum = refnum; Seq.trackGoRef(refnum, this); }



    public  SendMsgRespFromServer() { this.refnum = __New(); Seq.trackGoRef(refnum, this); }
    
    private static native int __New();
    
    
    /**
     * Two replies are equal when code, message and identifier all match; ErrMsg uses the null-safe
     * check, so null equals only null.
     */
    @Override public boolean equals(Object o) {
        if (o == null || !(o instanceof SendMsgRespFromServer)) {
            return false;
        }
        SendMsgRespFromServer that = (SendMsgRespFromServer)o;
        
        if (this.getErrCode() != that.getErrCode()) {
            return false;
        }
        
        
        String thisErrMsg = this.getErrMsg();
        String thatErrMsg = that.getErrMsg();
        if (thisErrMsg == null) {
            if (thatErrMsg != null) {
                return false;
            }
        } else if (!thisErrMsg.equals(thatErrMsg)) {
            return false;
        }
        
        
        if (this.getReqIdentifier() != that.getReqIdentifier()) {
            return false;
        }
        
        
        return true;
    }
    
    /**
     * Covers the same three fields as equals, so equal replies hash alike.
     */
    @Override public int hashCode() {
        return Arrays.hashCode(new Object[] {this.getErrCode(), this.getErrMsg(), this.getReqIdentifier()});
    }
    
    /**
     * Follows the field order with a comma after each entry, e.g.
     * SendMsgRespFromServer{ErrCode:0,ErrMsg:null,ReqIdentifier:7,}.
     */
    @Override public String toString() {
        StringBuilder b = new StringBuilder();
        b.append("SendMsgRespFromServer").append("{");
        
        b.append("ErrCode:").append(getErrCode()).append(",");
        
        b.append("ErrMsg:").append(getErrMsg()).append(",");
        
        b.append("ReqIdentifier:").append(getReqIdentifier()).append(",");
        
        return b.append("}").toString();
    }
    
    public final native long getErrCode();
    public final native void setErrCode(long v);
    
    public final native String getErrMsg();
    public final native void setErrMsg(String v);
    
    public final native long getReqIdentifier();
    public final native void setReqIdentifier(long v);
    
}
