/*
 * Native-backed request whose Java side exposes a byte array, an int and a set of native
 * operations named as they stand, among them xxX_Unmarshal and xxX_Marshal, which can throw a
 * checked Exception. Field state sits behind the integer handle, and toString delegates to the
 * native string() instead of building text in Java.
 */
package alveria;

import go.Seq;

import java.util.Arrays;

public final class PullMessageBySeqListReq implements Seq.Proxy {
    static { Alveria.touch(); }
    
    private final int refnum;

    @Override public final int incRefnum() {
        Seq.incGoRef(refnum, this);
        return refnum;
    }

    PullMessageBySeqListReq(int refnum) { this.refnum = refnum; Seq.trackGoRef(refnum, this); }



    public  PullMessageBySeqListReq() { this.refnum = __New(); Seq.trackGoRef(refnum, this); }
    
    private static native int __New();
    
    
    
    /**
     * The byte array is compared by content with Arrays.equals, so two different arrays holding
     * the same bytes match; null matches only null.
     */
    @Override public boolean equals(Object o) {
        if (o == null || !(o instanceof PullMessageBySeqListReq)) {
            return false;
        }
        PullMessageBySeqListReq that = (PullMessageBySeqListReq)o;
        
        byte[] thisXXX_unrecognized = this.getXXX_unrecognized();
        byte[] thatXXX_unrecognized = that.getXXX_unrecognized();
        if (thisXXX_unrecognized == null) {
            if (thatXXX_unrecognized != null) {
                return false;
            }
        } else if (!Arrays.equals(thisXXX_unrecognized, thatXXX_unrecognized)) {
            return false;
        }
        
        
        if (this.getXXX_sizecache() != that.getXXX_sizecache()) {
            return false;
        }
        
        
        return true;
    }
    
    /**
     * Hashes the byte array's content first and boxes the result; a null array contributes 0 and
     * an empty one 1, while equals also tells these two apart.
     */
    @Override public int hashCode() {
        return Arrays.hashCode(new Object[] {Arrays.hashCode(this.getXXX_unrecognized()), this.getXXX_sizecache()});
    }
    
    @Override public String toString() {
        return string();
    }
    
    public final native byte[] getXXX_unrecognized();
    public final native void setXXX_unrecognized(byte[] v);
    
    public final native int getXXX_sizecache();
    public final native void setXXX_sizecache(int v);
    
    
    public native void reset();
    public native void protoMessage();
    public native void xxX_Unmarshal(byte[] b) throws Exception;
    public native byte[] xxX_Marshal(byte[] b, boolean deterministic) throws Exception;
    public native long xxX_Size();
    public native void xxX_DiscardUnknown();
    
    public native String string();
    
}
