package alveria;

import go.Seq;

/**
 * Proxy for a Go struct that exposes no fields, so any two instances compare equal and share one
 * hash.
 */
public final class Friend implements Seq.Proxy {
    static { Alveria.touch(); }
    
    private final int refnum;
    
    /**
     * Still keeps the Go value alive across calls, even though nothing can be read from it.
     */
    @Override public final int incRefnum() {
    	Seq.incGoRef(refnum, this);
    	return refnum;
    }
    
    Friend(int refnum) { this.refnum = refnum; Seq.trackGoRef(refnum, this); }
    
    public Friend() { this.refnum = __New(); Seq.trackGoRef(refnum, this); }
    
    static private native int __New();
    
    /**
     * With no fields to compare, any Friend equals any other Friend.
     */
    @Override public boolean equals(Object o) {
        if (o == null || !(o instanceof Friend)) {
            return false;
        }
        return true;
    }
    
    @Override public int hashCode() {
        // Hash of an empty array, the same constant for every instance.
        return java.util.Arrays.hashCode(new Object[]{});
    }
    
    @Override public String toString() {
        StringBuilder b = new StringBuilder();
        b.append("Friend").append("{");
        return b.append("}").toString();
    }
    
}
