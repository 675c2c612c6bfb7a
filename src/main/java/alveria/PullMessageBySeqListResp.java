/*
 * Native-backed response carrying MaxSeq and MinSeq as longs plus a byte array and an int, with
 * the same native operations as PullMessageBySeqListReq. Values sit behind the integer handle;
 * equals and hashCode read the four fields through native getters, and toString hands off to the
 * native string().
 */
package alveria;

import go.Seq;

import java.util.Arrays;

public final class PullMessageBySeqListResp implements Seq.Proxy {
    static { Alveria.touch(); }
    
    private final int refnum;

    @Override public final int incRefnum() {
        Seq.incGoRef(refnum, this);
        return refnum;
    }

    PullMessageBySeqListResp(int refnum) { this.refnum = refnum; Seq.trackGoRef(refnum, this); }



    public  PullMessageBySeqListResp() { this.refnum = __New(); Seq.trackGoRef(refnum, this); }
    
    private static native int __New();
    
    
    /**
     * Checks MaxSeq and MinSeq first, then the byte array by content via Arrays.equals, then the
     * int; the first mismatch returns false.
     */
    @Override public boolean equals(Object o) {
        if (o == null || !(o instanceof PullMessageBySeqListResp)) {
            return false;
        }
        PullMessageBySeqListResp that = (PullMessageBySeqListResp)o;
        
        if (this.getMaxSeq() != that.getMaxSeq()) {
            return false;
        }
        
        
        if (this.getMinSeq() != that.getMinSeq()) {
            return false;
        }
        
        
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
     * The byte array enters as its Arrays.hashCode Integer rather than as the array object, whose
     * hash would follow identity and break agreement with equals; e.g. the bytes {1} give 31 * 1 +
     * 1 = 32.
     */
    @Override public int hashCode() {
        return Arrays.hashCode(new Object[] {this.getMaxSeq(), this.getMinSeq(), Arrays.hashCode(this.getXXX_unrecognized()), this.getXXX_sizecache()});
    }
    
    @Override public String toString() {
        return string();
    }
    
    public final native long getMaxSeq();
    public final native void setMaxSeq(long v);
    
    public final native long getMinSeq();
    public final native void setMinSeq(long v);
    
    public final native byte[] getXXX_unrecognized();
    public final native void setXXX_unrecognized(byte[] v);
    
    public final native int getXXX_sizecache();
    public final native void setXXX_sizecache(int v);
    
    
    public native void reset();
    public native void protoMessage();
    /**
     * Marshal and unmarshal declare throws Exception, so callers must catch or propagate it.
     */
    public native void xxX_Unmarshal(byte[] b) throws Exception;
    public native byte[] xxX_Marshal(byte[] b, boolean deterministic) throws Exception;
    public native long xxX_Size();
    public native void xxX_DiscardUnknown();
    
    public native String string();
    
}
