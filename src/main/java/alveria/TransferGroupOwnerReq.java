/*
 * Java proxy for a Go value carrying a group-owner transfer request made of four strings: group
 * ID, old owner, new owner and operation ID. Each field is stored on the Go side and reached
 * through the native getters and setters. The refnum ties the proxy to its Go value: the
 * constructors register it with Seq.trackGoRef, and incRefnum counts each time it is handed back
 * to Go. Value comparison, hashing and text output all read the fields through native calls.
 */
package alveria;

import go.Seq;

import java.util.Arrays;

public final class TransferGroupOwnerReq implements Seq.Proxy {
    /**
     * Identifies the Go value; it is never reassigned after construction.
     */
    private final int refnum;
    @Override public final int incRefnum() {
        Seq.incGoRef(refnum, this);
        return refnum;
    }
    
    static {
        // Runs once at class initialization, ahead of any use of the class.
        Alveria.touch();
    }
    
    /**
     * Wraps an existing Go value by its refnum.
     */
    TransferGroupOwnerReq(int refnum) {
        this.refnum = refnum;
        Seq.trackGoRef(refnum, this);
    }
    
    /**
     * Allocates a new Go value through __New and then registers it.
     */
    public TransferGroupOwnerReq() {
        this.refnum = __New();
        Seq.trackGoRef(refnum, this);
    }

    private static native int __New();
    
    /**
     * All four strings must match for equality, and a null matches only null; the refnum plays no
     * part.
     */
    @Override public boolean equals(Object o) {
        if (o == null || !(o instanceof TransferGroupOwnerReq)) {
            return false;
        }
        TransferGroupOwnerReq proxy = (TransferGroupOwnerReq)o;
        String thisGroupID = getGroupID();
        String thatGroupID = proxy.getGroupID();
        if (thisGroupID == null) {
            if (thatGroupID != null) {
                return false;
            }
        } else if (!thisGroupID.equals(thatGroupID)) {
            return false;
        }
        String thisOldOwner = getOldOwner();
        String thatOldOwner = proxy.getOldOwner();
        if (thisOldOwner == null) {
            if (thatOldOwner != null) {
                return false;
            }
        } else if (!thisOldOwner.equals(thatOldOwner)) {
            return false;
        }
        String thisNewOwner = getNewOwner();
        String thatNewOwner = proxy.getNewOwner();
        if (thisNewOwner == null) {
            if (thatNewOwner != null) {
                return false;
            }
        } else if (!thisNewOwner.equals(thatNewOwner)) {
            return false;
        }
        String thisOperationID = getOperationID();
        String thatOperationID = proxy.getOperationID();
        if (thisOperationID == null) {
            if (thatOperationID != null) {
                return false;
            }
        } else if (!thisOperationID.equals(thatOperationID)) {
            return false;
        }
        return true;
    }
    
    @Override public int hashCode() {
        // The four strings in equals order; a null field contributes 0.
        return Arrays.hashCode(new Object[] {getGroupID(), getOldOwner(), getNewOwner(), getOperationID() });
    }
    
    @Override public String toString() {
        // For example, with only GroupID set to g1 this gives
        // TransferGroupOwnerReq{GroupID:g1,OldOwner:null,NewOwner:null,OperationID:null,}.
        StringBuilder b = new StringBuilder();
        b.append("TransferGroupOwnerReq").append("{");
        b.append("GroupID:").append(getGroupID()).append(",");
        b.append("OldOwner:").append(getOldOwner()).append(",");
        b.append("NewOwner:").append(getNewOwner()).append(",");
        b.append("OperationID:").append(getOperationID()).append(",");
        return b.append("}").toString();
    }
    
    public final native String getGroupID();
    public final native void setGroupID(String v);
    public final native String getOldOwner();
    public final native void setOldOwner(String v);
    public final native String getNewOwner();
    public final native void setNewOwner(String v);
    public final native String getOperationID();
    public final native void setOperationID(String v);
}
