package alveria;

import go.Seq;

/**
 * Proxy for a Go protobuf-style message; the XXX_ fields and the proto methods are exposed as they
 * are.
 */
public final class GatherFormat implements Seq.Proxy {
    static { Alveria.touch(); }
    
    private final int refnum;
    
    /**
     * Bumps the Go-side count for this refnum and returns it, so the value stays alive when handed
     * back to Go.
     */
    @Override public final int incRefnum() {
    	Seq.incGoRef(refnum, this);
    	return refnum;
    }
    
    GatherFormat(int refnum) { this.refnum = refnum; Seq.trackGoRef(refnum, this); }
    
    public GatherFormat() { this.refnum = __New(); Seq.trackGoRef(refnum, this); }
    
    static private native int __New();
    
    /**
     * Equality includes the unrecognized bytes and the size cache, so two messages with the same
     * ID can still be unequal.
     */
    @Override public boolean equals(Object o) {
        if (o == null || !(o instanceof GatherFormat)) {
            return false;
        }
        GatherFormat that = (GatherFormat)o;
        java.lang.String thisID = this.getID();
        java.lang.String thatID = that.getID();
        if (thisID == null) {
        	if (thatID != null) {
        		return false;
        	}
        } else if (!thisID.equals(thatID)) {
        	return false;
        }
        byte[] thisXXX_unrecognized = this.getXXX_unrecognized();
        byte[] thatXXX_unrecognized = that.getXXX_unrecognized();
        // Byte arrays compare by content through Arrays.equals; two null arrays are equal.
        if (thisXXX_unrecognized == null) {
        	if (thatXXX_unrecognized != null) {
        		return false;
        	}
        } else if (!java.util.Arrays.equals(thisXXX_unrecognized, thatXXX_unrecognized)) {
        	return false;
        }
        if (this.getXXX_sizecache() !=  that.getXXX_sizecache()) {
        	return false;
        }
        return true;
    }
    
    @Override public int hashCode() {
        // The byte array is hashed by content first, so equal contents give equal hashes; a null
        // array hashes to zero.
        return java.util.Arrays.hashCode(new Object[]{this.getID(), java.util.Arrays.hashCode(this.getXXX_unrecognized()), this.getXXX_sizecache()});
    }
    
    @Override public String toString() {
        // Delegates to the Go string() method, unlike the other proxies, which build their text in
        // Java.
        return string();
    }
    
    public final native java.lang.String getID();
    public final native void setID(java.lang.String v);
    
    public final native byte[] getXXX_unrecognized();
    public final native void setXXX_unrecognized(byte[] v);
    
    public final native int getXXX_sizecache();
    public final native void setXXX_sizecache(int v);
    
    public native void protoMessage();
    public native void reset();
    public native java.lang.String string();
    public native void xxX_DiscardUnknown();
    /**
     * Marshalling and unmarshalling run in Go and surface Go errors as Exceptions.
     */
    public native byte[] xxX_Marshal(byte[] b, boolean deterministic) throws Exception;
    public native long xxX_Size();
    public native void xxX_Unmarshal(byte[] b) throws Exception;
}
