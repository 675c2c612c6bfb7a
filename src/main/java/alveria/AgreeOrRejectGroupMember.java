package alveria;

import go.Seq;

/**
 * Proxy for a value held on the Go side: every getter and setter crosses into Go, so the Java
 * object stores no fields of its own, only the reference number.
 */
public final class AgreeOrRejectGroupMember implements Seq.Proxy {
    static { Alveria.touch(); }
    
    private final int refnum;
    
    /**
     * Bumps the Go-side count for this refnum and returns it, so the referenced value stays alive
     * while it is passed back into Go.
     */
    @Override public final int incRefnum() {
    	Seq.incGoRef(refnum, this);
    	return refnum;
    }
    
    /**
     * Wraps a refnum handed out by Go; tracking it here ties the Go value's lifetime to this Java
     * object.
     */
    AgreeOrRejectGroupMember(int refnum) { this.refnum = refnum; Seq.trackGoRef(refnum, this); }
    
    /**
     * Allocates a fresh zero-valued struct in Go and tracks it the same way as a wrapped one.
     */
    public AgreeOrRejectGroupMember() { this.refnum = __New(); Seq.trackGoRef(refnum, this); }
    
    static private native int __New();
    
    /**
     * Compares field by field through the native getters, not by refnum, so two distinct Go values
     * with equal fields are equal. Each getter call crosses into Go.
     */
    @Override public boolean equals(Object o) {
        if (o == null || !(o instanceof AgreeOrRejectGroupMember)) {
            return false;
        }
        AgreeOrRejectGroupMember that = (AgreeOrRejectGroupMember)o;
        java.lang.String thisGroupId = this.getGroupId();
        java.lang.String thatGroupId = that.getGroupId();
        // Two null strings count as equal; a null on only one side does not.
        if (thisGroupId == null) {
        	if (thatGroupId != null) {
        		return false;
        	}
        } else if (!thisGroupId.equals(thatGroupId)) {
        	return false;
        }
        java.lang.String thisUserId = this.getUserId();
        java.lang.String thatUserId = that.getUserId();
        if (thisUserId == null) {
        	if (thatUserId != null) {
        		return false;
        	}
        } else if (!thisUserId.equals(thatUserId)) {
        	return false;
        }
        // Role is a primitive long, so plain inequality is enough.
        if (this.getRole() !=  that.getRole()) {
        	return false;
        }
        java.lang.String thisNickName = this.getNickName();
        java.lang.String thatNickName = that.getNickName();
        if (thisNickName == null) {
        	if (thatNickName != null) {
        		return false;
        	}
        } else if (!thisNickName.equals(thatNickName)) {
        	return false;
        }
        java.lang.String thisFaceUrl = this.getFaceUrl();
        java.lang.String thatFaceUrl = that.getFaceUrl();
        if (thisFaceUrl == null) {
        	if (thatFaceUrl != null) {
        		return false;
        	}
        } else if (!thisFaceUrl.equals(thatFaceUrl)) {
        	return false;
        }
        java.lang.String thisReason = this.getReason();
        java.lang.String thatReason = that.getReason();
        if (thisReason == null) {
        	if (thatReason != null) {
        		return false;
        	}
        } else if (!thisReason.equals(thatReason)) {
        	return false;
        }
        return true;
    }
    
    @Override public int hashCode() {
        // Hashes the same six fields equals compares, keeping equal objects' hashes equal; Role is
        // boxed to Long by the array.
        return java.util.Arrays.hashCode(new Object[]{this.getGroupId(), this.getUserId(), this.getRole(), this.getNickName(), this.getFaceUrl(), this.getReason()});
    }
    
    @Override public String toString() {
        StringBuilder b = new StringBuilder();
        b.append("AgreeOrRejectGroupMember").append("{");
        b.append("GroupId:").append(this.getGroupId()).append(",");
        b.append("UserId:").append(this.getUserId()).append(",");
        b.append("Role:").append(this.getRole()).append(",");
        b.append("NickName:").append(this.getNickName()).append(",");
        b.append("FaceUrl:").append(this.getFaceUrl()).append(",");
        // The last field is also followed by a comma, so the output ends in ",}".
        b.append("Reason:").append(this.getReason()).append(",");
        return b.append("}").toString();
    }
    
    public final native java.lang.String getGroupId();
    public final native void setGroupId(java.lang.String v);
    
    public final native java.lang.String getUserId();
    public final native void setUserId(java.lang.String v);
    
    public final native long getRole();
    public final native void setRole(long v);
    
    public final native java.lang.String getNickName();
    public final native void setNickName(java.lang.String v);
    
    public final native java.lang.String getFaceUrl();
    public final native void setFaceUrl(java.lang.String v);
    
    public final native java.lang.String getReason();
    public final native void setReason(java.lang.String v);
    
}
