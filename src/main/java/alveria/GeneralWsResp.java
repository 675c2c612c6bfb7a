/*
 * Wraps a response record whose values live on the native side and are reached only through native
 * getters and setters keyed by refnum. Construction either allocates a new record through __New or
 * adopts an issued refnum, and both paths register the proxy with go.Seq. Unlike the request
 * wrapper, ReqIdentifier and ErrCode here are long values; equals, hashCode and toString fetch
 * every field afresh through the getters.
 */
package alveria;

public final class GeneralWsResp implements go.Seq.Proxy {
    static { Alveria.touch(); }
    
    /**
     * Native handle for the record, set once in a constructor and never reassigned.
     */
    private final int refnum;
    
    /**
     * Raises the go.Seq count on this refnum, then returns it for use on the native side.
     */
    @Override public final int incRefnum() {
        go.Seq.incGoRef(refnum, this);
        return refnum;
    }
    
    /**
     * Used when the native side already owns a record; no new one is allocated.
     */
    GeneralWsResp(int refnum) { this.refnum = refnum; go.Seq.trackGoRef(refnum, this); }
    
    public GeneralWsResp() { this.refnum = __New(); go.Seq.trackGoRef(refnum, this); }
    
    static private native int __New();
    
    
    public final native long getReqIdentifier();
    public final native void setReqIdentifier(long v);
    
    public final native long getErrCode();
    public final native void setErrCode(long v);
    
    public final native String getErrMsg();
    public final native void setErrMsg(String v);
    
    public final native String getMsgIncr();
    public final native void setMsgIncr(String v);
    
    public final native String getOperationID();
    public final native void setOperationID(String v);
    
    public final native byte[] getData();
    public final native void setData(byte[] v);
    
    /**
     * The two long fields are compared first as primitives, then strings null-safely, then data by
     * content; any single difference returns false.
     */
    public boolean equals(Object o) {
        if (o == null || !(o instanceof GeneralWsResp)) {
            return false;
        }
        GeneralWsResp that = (GeneralWsResp)o;
              if (this.getReqIdentifier() != that.getReqIdentifier()) { return false; }
              if (this.getErrCode() != that.getErrCode()) { return false; }
        String thisErrMsg = this.getErrMsg();
        String thatErrMsg = that.getErrMsg();
        if (thisErrMsg == null) {
            if (thatErrMsg != null) { return false; }
        } else if (!thisErrMsg.equals(thatErrMsg)) { return false; }
        String thisMsgIncr = this.getMsgIncr();
        String thatMsgIncr = that.getMsgIncr();
        if (thisMsgIncr == null) {
            if (thatMsgIncr != null) { return false; }
        } else if (!thisMsgIncr.equals(thatMsgIncr)) { return false; }
        String thisOperationID = this.getOperationID();
        String thatOperationID = that.getOperationID();
        if (thisOperationID == null) {
            if (thatOperationID != null) { return false; }
        } else if (!thisOperationID.equals(thatOperationID)) { return false; }
        byte[] thisData = this.getData();
        byte[] thatData = that.getData();
        if (thisData == null) {
            // Two null data arrays are equal; a null and an empty array are not, since the null
            // branch requires the other side to be null too.
            if (thatData != null) { return false; }
        } else if (!java.util.Arrays.equals(thisData, thatData)) { return false; }
        return true;
    }
    
    public int hashCode() {
        // The long fields box to Long, whose hash is (int)(v ^ (v >>> 32)), e.g. 5 for ErrCode 5;
        // data contributes its content hash, or 0 when null.
        return java.util.Arrays.hashCode(new Object[] {getReqIdentifier(), getErrCode(), getErrMsg(), getMsgIncr(), getOperationID(), java.util.Arrays.hashCode(getData()) });
    }
    
    public String toString() {
        // Output ends with a trailing comma before the closing brace, e.g. ...,Data:...,} and the
        // Data entry shows array identity text rather than bytes.
        StringBuilder b = new StringBuilder();
        b.append("GeneralWsResp").append("{");
        b.append("ReqIdentifier:").append(getReqIdentifier()).append(",");
        b.append("ErrCode:").append(getErrCode()).append(",");
        b.append("ErrMsg:").append(getErrMsg()).append(",");
        b.append("MsgIncr:").append(getMsgIncr()).append(",");
        b.append("OperationID:").append(getOperationID()).append(",");
        b.append("Data:").append(getData()).append(",");
        return b.append("}").toString();
    }
}
