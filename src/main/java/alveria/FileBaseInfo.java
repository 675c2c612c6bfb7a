package alveria;

import go.Seq;

/**
 * Proxy for a Go-side file description; only the refnum is kept in Java.
 */
public final class FileBaseInfo implements Seq.Proxy {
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
    
    /**
     * Wraps a refnum supplied by Go and registers it for release with this object.
     */
    FileBaseInfo(int refnum) { this.refnum = refnum; Seq.trackGoRef(refnum, this); }
    
    public FileBaseInfo() { this.refnum = __New(); Seq.trackGoRef(refnum, this); }
    
    static private native int __New();
    
    /**
     * Equality over path, UUID, source URL, name and size, each read from Go on every call.
     */
    @Override public boolean equals(Object o) {
        if (o == null || !(o instanceof FileBaseInfo)) {
            return false;
        }
        FileBaseInfo that = (FileBaseInfo)o;
        java.lang.String thisFilePath = this.getFilePath();
        java.lang.String thatFilePath = that.getFilePath();
        // null and a non-null string are unequal; two nulls are equal.
        if (thisFilePath == null) {
        	if (thatFilePath != null) {
        		return false;
        	}
        } else if (!thisFilePath.equals(thatFilePath)) {
        	return false;
        }
        java.lang.String thisUUID = this.getUUID();
        java.lang.String thatUUID = that.getUUID();
        if (thisUUID == null) {
        	if (thatUUID != null) {
        		return false;
        	}
        } else if (!thisUUID.equals(thatUUID)) {
        	return false;
        }
        java.lang.String thisSourceURL = this.getSourceURL();
        java.lang.String thatSourceURL = that.getSourceURL();
        if (thisSourceURL == null) {
        	if (thatSourceURL != null) {
        		return false;
        	}
        } else if (!thisSourceURL.equals(thatSourceURL)) {
        	return false;
        }
        java.lang.String thisFileName = this.getFileName();
        java.lang.String thatFileName = that.getFileName();
        if (thisFileName == null) {
        	if (thatFileName != null) {
        		return false;
        	}
        } else if (!thisFileName.equals(thatFileName)) {
        	return false;
        }
        // FileSize is a long compared by value.
        if (this.getFileSize() !=  that.getFileSize()) {
        	return false;
        }
        return true;
    }
    
    @Override public int hashCode() {
        // Hashes the same five fields as equals, with FileSize boxed to Long.
        return java.util.Arrays.hashCode(new Object[]{this.getFilePath(), this.getUUID(), this.getSourceURL(), this.getFileName(), this.getFileSize()});
    }
    
    @Override public String toString() {
        StringBuilder b = new StringBuilder();
        b.append("FileBaseInfo").append("{");
        b.append("FilePath:").append(this.getFilePath()).append(",");
        b.append("UUID:").append(this.getUUID()).append(",");
        b.append("SourceURL:").append(this.getSourceURL()).append(",");
        b.append("FileName:").append(this.getFileName()).append(",");
        b.append("FileSize:").append(this.getFileSize()).append(",");
        return b.append("}").toString();
    }
    
    public final native java.lang.String getFilePath();
    public final native void setFilePath(java.lang.String v);
    
    public final native java.lang.String getUUID();
    public final native void setUUID(java.lang.String v);
    
    public final native java.lang.String getSourceURL();
    public final native void setSourceURL(java.lang.String v);
    
    public final native java.lang.String getFileName();
    public final native void setFileName(java.lang.String v);
    
    public final native long getFileSize();
    public final native void setFileSize(long v);
    
}
