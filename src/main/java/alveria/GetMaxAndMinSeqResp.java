/*
 * Wraps a native record carrying a maximum and minimum sequence number, plus bookkeeping fields
 * and native operations for resetting, sizing, encoding and decoding it. All state sits behind
 * native calls keyed by refnum, and both constructors register the proxy with go.Seq. equals and
 * hashCode cover the two sequence values, the unrecognized bytes and the size cache, while
 * toString defers entirely to the native string().
 */
package alveria;

public final class GetMaxAndMinSeqResp implements go.Seq.Proxy {
    static { Alveria.touch(); }
    
    /**
     * Handle for the native record; the only field held in Java.
     */
    private final int refnum;
    
    @Override public final int incRefnum() {
        go.Seq.incGoRef(refnum, this);
        return refnum;
    }
    
    /**
     * Adopts a refnum already issued by the native side rather than allocating.
     */
    GetMaxAndMinSeqResp(int refnum) { this.refnum = refnum; go.Seq.trackGoRef(refnum, this); }
    
    public GetMaxAndMinSeqResp() { this.refnum = __New(); go.Seq.trackGoRef(refnum, this); }
    
    static private native int __New();
    
    
    public final native long getMaxSeq();
    public final native void setMaxSeq(long v);
    
    public final native long getMinSeq();
    public final native void setMinSeq(long v);
    
    /**
     * These operations run natively against the record named by refnum; their behaviour is defined
     * there.
     */
    public native void reset();
    public native String string();
    public native void protoMessage();
    public native long xxX_Size();
    /**
     * Declared to throw a checked Exception, so callers of marshal and unmarshal must handle or
     * propagate native-side failures.
     */
    public native byte[] xxX_Marshal(byte[] b, boolean deterministic) throws Exception;
    public native void xxX_Unmarshal(byte[] b) throws Exception;
    public native void xxX_DiscardUnknown();
    public final native byte[] getXXX_unrecognized();
    public final native void setXXX_unrecognized(byte[] v);
    public final native int getXXX_sizecache();
    public final native void setXXX_sizecache(int v);
    /**
     * The size cache takes part in equality, so two records with equal sequences but different
     * cached sizes compare unequal.
     */
    public boolean equals(Object o) {
        if (o == null || !(o instanceof GetMaxAndMinSeqResp)) {
            return false;
        }
        GetMaxAndMinSeqResp that = (GetMaxAndMinSeqResp)o;
              if (this.getMaxSeq() != that.getMaxSeq()) { return false; }
              if (this.getMinSeq() != that.getMinSeq()) { return false; }
        byte[] thisXXX_unrecognized = this.getXXX_unrecognized();
        byte[] thatXXX_unrecognized = that.getXXX_unrecognized();
        if (thisXXX_unrecognized == null) {
            if (thatXXX_unrecognized != null) { return false; }
        } else if (!java.util.Arrays.equals(thisXXX_unrecognized, thatXXX_unrecognized)) { return false; }
              if (this.getXXX_sizecache() != that.getXXX_sizecache()) { return false; }
        return true;
    }
    
    public int hashCode() {
        // With MaxSeq 5, MinSeq 1, null unrecognized bytes (hash 0) and sizecache 0:
        // ((((31+5)*31+1)*31+0)*31+0) = 1073437.
        return java.util.Arrays.hashCode(new Object[] {getMaxSeq(), getMinSeq(), java.util.Arrays.hashCode(getXXX_unrecognized()), getXXX_sizecache() });
    }
    
    public String toString() {
        // Text comes from the native string() method, not from Java formatting.
        return string();
    }
}
