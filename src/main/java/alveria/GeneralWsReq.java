/*
 * Wraps a request record whose field values are held on the native side, with every getter and
 * setter a native call and the Java object holding only its refnum. The public constructor
 * allocates a fresh record through __New, and the package-private one adopts a number the native
 * side already issued; both register the proxy with go.Seq so the record is tied to this object's
 * lifetime. equals, hashCode and toString read each field back through those native getters on
 * every call, so they reflect the record's current values.
 */
package alveria;

public final class GeneralWsReq implements go.Seq.Proxy {
    static { Alveria.touch(); }
    
    /**
     * The handle naming the native record; it is the only Java-side state and is fixed at
     * construction.
     */
    private final int refnum;
    
    /**
     * Increments the go.Seq reference count for this refnum before handing the number out, so
     * passing it across keeps the record referenced.
     */
    @Override public final int incRefnum() {
        go.Seq.incGoRef(refnum, this);
        return refnum;
    }
    
    /**
     * Adopts an existing native record instead of allocating one; trackGoRef links it to this
     * proxy just as the public constructor does.
     */
    GeneralWsReq(int refnum) { this.refnum = refnum; go.Seq.trackGoRef(refnum, this); }
    
    public GeneralWsReq() { this.refnum = __New(); go.Seq.trackGoRef(refnum, this); }
    
    static private native int __New();
    
    
    public final native int getReqIdentifier();
    public final native void setReqIdentifier(int v);
    
    public final native String getToken();
    public final native void setToken(String v);
    
    public final native String getSendID();
    public final native void setSendID(String v);
    
    public final native String getOperationID();
    public final native void setOperationID(String v);
    
    public final native String getMsgIncr();
    public final native void setMsgIncr(String v);
    
    public final native byte[] getData();
    public final native void setData(byte[] v);
    
    /**
     * Compares fields in declaration order and returns false at the first mismatch; for strings
     * and data, two nulls count as equal and otherwise contents are compared, so two distinct
     * records holding the same values are equal.
     */
    public boolean equals(Object o) {
        if (o == null || !(o instanceof GeneralWsReq)) {
            return false;
        }
        GeneralWsReq that = (GeneralWsReq)o;
              if (this.getReqIdentifier() != that.getReqIdentifier()) { return false; }
        String thisToken = this.getToken();
        String thatToken = that.getToken();
        if (thisToken == null) {
            if (thatToken != null) { return false; }
        } else if (!thisToken.equals(thatToken)) { return false; }
        String thisSendID = this.getSendID();
        String thatSendID = that.getSendID();
        if (thisSendID == null) {
            if (thatSendID != null) { return false; }
        } else if (!thisSendID.equals(thatSendID)) { return false; }
        String thisOperationID = this.getOperationID();
        String thatOperationID = that.getOperationID();
        if (thisOperationID == null) {
            if (thatOperationID != null) { return false; }
        } else if (!thisOperationID.equals(thatOperationID)) { return false; }
        String thisMsgIncr = this.getMsgIncr();
        String thatMsgIncr = that.getMsgIncr();
        if (thisMsgIncr == null) {
            if (thatMsgIncr != null) { return false; }
        } else if (!thisMsgIncr.equals(thatMsgIncr)) { return false; }
        byte[] thisData = this.getData();
        byte[] thatData = that.getData();
        if (thisData == null) {
            if (thatData != null) { return false; }
        } else if (!java.util.Arrays.equals(thisData, thatData)) { return false; }
        return true;
    }
    
    public int hashCode() {
        // Data is reduced to a content hash with Arrays.hashCode, matching the content check in
        // equals; any setter changes the result, so an instance must not be modified while stored
        // in a hash-based collection.
        return java.util.Arrays.hashCode(new Object[] {getReqIdentifier(), getToken(), getSendID(), getOperationID(), getMsgIncr(), java.util.Arrays.hashCode(getData()) });
    }
    
    public String toString() {
        StringBuilder b = new StringBuilder();
        // Yields text such as GeneralWsReq{ReqIdentifier:7,Token:null,...,}, with a comma after
        // every field including the last; null strings print as null.
        b.append("GeneralWsReq").append("{");
        b.append("ReqIdentifier:").append(getReqIdentifier()).append(",");
        b.append("Token:").append(getToken()).append(",");
        b.append("SendID:").append(getSendID()).append(",");
        b.append("OperationID:").append(getOperationID()).append(",");
        b.append("MsgIncr:").append(getMsgIncr()).append(",");
        // StringBuilder.append(Object) on a byte array writes the array's type-and-identity text,
        // not its contents.
        b.append("Data:").append(getData()).append(",");
        return b.append("}").toString();
    }
}
