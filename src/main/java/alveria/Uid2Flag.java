/*
 * Java proxy for a Go value pairing a string Uid with an int Flag, stored on the Go side and
 * reached by native accessors. The refnum is registered by both constructors and counted again by
 * incRefnum on each hand-off to Go.
 */
package alveria;

import go.Seq;

import java.util.Arrays;

public final class Uid2Flag implements Seq.Proxy {
    private final int refnum;
    @Override public final int incRefnum() {
        Seq.incGoRef(refnum, this);
        return refnum;
    }
    
    static {
        Alveria.touch();
    }
    
    Uid2Flag(int refnum) {
        this.refnum = refnum;
        Seq.trackGoRef(refnum, this);
    }
    
    public Uid2Flag() {
        this.refnum = __New();
        Seq.trackGoRef(refnum, this);
    }

    private static native int __New();
    
    /**
     * Equal when the Uid strings match null-safely and the flags are the same int.
     */
    @Override public boolean equals(Object o) {
        if (o == null || !(o instanceof Uid2Flag)) {
            return false;
        }
        Uid2Flag proxy = (Uid2Flag)o;
        String thisUid = getUid();
        String thatUid = proxy.getUid();
        if (thisUid == null) {
            if (thatUid != null) {
                return false;
            }
        } else if (!thisUid.equals(thatUid)) {
            return false;
        }
        if (getFlag() != proxy.getFlag()) {
            return false;
        }
        return true;
    }
    
    @Override public int hashCode() {
        return Arrays.hashCode(new Object[] {getUid(), getFlag() });
    }
    
    @Override public String toString() {
        // For example, Uid u1 with Flag 2 prints as Uid2Flag{Uid:u1,Flag:2,}.
        StringBuilder b = new StringBuilder();
        b.append("Uid2Flag").append("{");
        b.append("Uid:").append(getUid()).append(",");
        b.append("Flag:").append(getFlag()).append(",");
        return b.append("}").toString();
    }
    
    public final native String getUid();
    public final native void setUid(String v);
    public final native int getFlag();
    public final native void setFlag(int v);
}
