/*
 * Native-backed proxy exposing no fields, only the handle, so any two instances compare equal,
 * hash to 1 and print as SliceMock{}.
 */
package alveria;

import go.Seq;

import java.util.Arrays;

public final class SliceMock implements Seq.Proxy {
    static { Alveria.touch(); }
    
    private final int refnum;

    @Override public final int incRefnum() {
        Seq.incGoRef(refnum, this);
        return refnum;
    }

    SliceMock(int refnum) { this.refnum = refnum; Seq.trackGoRef(refnum, this); }



    public  SliceMock() { this.refnum = __New(); Seq.trackGoRef(refnum, this); }
    
    private static native int __New();
    
    
    
    @Override public boolean equals(Object o) {
        if (o == null || !(o instanceof SliceMock)) {
            return false;
        }
        
        return true;
    }
    
    @Override public int hashCode() {
        // Arrays.hashCode of an empty array returns its starting value 1, matching equals, which
        // treats every SliceMock as the same.
        return Arrays.hashCode(new Object[] {});
    }
    
    @Override public String toString() {
        StringBuilder b = new StringBuilder();
        b.append("SliceMock").append("{");
        
        return b.append("}").toString();
    }
    
}
