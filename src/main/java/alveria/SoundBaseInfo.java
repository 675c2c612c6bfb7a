/*
 * Java proxy for a Go value holding a sound's UUID, path, source URL, data size and duration, all
 * stored on the Go side and reached only through the native getters and setters. The int refnum
 * names that Go value: both constructors register the proxy with Seq.trackGoRef, and incRefnum
 * raises the Go reference count whenever the proxy is passed back to Go. equals, hashCode and
 * toString are built from the native getters, so every call to them crosses into Go.
 */
package alveria;

import go.Seq;

import java.util.Arrays;

public final class SoundBaseInfo implements Seq.Proxy {
    /**
     * Final, so a proxy stays bound to one Go value for its whole life.
     */
    private final int refnum;
    @Override public final int incRefnum() {
        Seq.incGoRef(refnum, this);
        return refnum;
    }
    
    static {
        // Runs once when the class is initialized, before any constructor or native method here
        // can run.
        Alveria.touch();
    }
    
    /**
     * Package-private: wraps a Go value that already exists and only registers it.
     */
    SoundBaseInfo(int refnum) {
        this.refnum = refnum;
        Seq.trackGoRef(refnum, this);
    }
    
    /**
     * Public: __New allocates a new Go value and returns its refnum.
     */
    public SoundBaseInfo() {
        this.refnum = __New();
        Seq.trackGoRef(refnum, this);
    }

    private static native int __New();
    
    /**
     * Compares field values, not refnums, so two separate Go values with the same five fields are
     * equal; a null string matches only another null.
     */
    @Override public boolean equals(Object o) {
        if (o == null || !(o instanceof SoundBaseInfo)) {
            return false;
        }
        SoundBaseInfo proxy = (SoundBaseInfo)o;
        String thisUUID = getUUID();
        String thatUUID = proxy.getUUID();
        if (thisUUID == null) {
            if (thatUUID != null) {
                return false;
            }
        } else if (!thisUUID.equals(thatUUID)) {
            return false;
        }
        String thisSoundPath = getSoundPath();
        String thatSoundPath = proxy.getSoundPath();
        if (thisSoundPath == null) {
            if (thatSoundPath != null) {
                return false;
            }
        } else if (!thisSoundPath.equals(thatSoundPath)) {
            return false;
        }
        String thisSourceURL = getSourceURL();
        String thatSourceURL = proxy.getSourceURL();
        if (thisSourceURL == null) {
            if (thatSourceURL != null) {
                return false;
            }
        } else if (!thisSourceURL.equals(thatSourceURL)) {
            return false;
        }
        if (getDataSize() != proxy.getDataSize()) {
            return false;
        }
        if (getDuration() != proxy.getDuration()) {
            return false;
        }
        return true;
    }
    
    @Override public int hashCode() {
        // The longs are boxed, and a null string hashes as 0, which agrees with equals treating
        // two nulls as equal.
        return Arrays.hashCode(new Object[] {getUUID(), getSoundPath(), getSourceURL(), getDataSize(), getDuration() });
    }
    
    @Override public String toString() {
        StringBuilder b = new StringBuilder();
        b.append("SoundBaseInfo").append("{");
        b.append("UUID:").append(getUUID()).append(",");
        b.append("SoundPath:").append(getSoundPath()).append(",");
        b.append("SourceURL:").append(getSourceURL()).append(",");
        b.append("DataSize:").append(getDataSize()).append(",");
        b.append("Duration:").append(getDuration()).append(",");
        return b.append("}").toString();
    }
    
    public final native String getUUID();
    public final native void setUUID(String v);
    public final native String getSoundPath();
    public final native void setSoundPath(String v);
    public final native String getSourceURL();
    public final native void setSourceURL(String v);
    public final native long getDataSize();
    public final native void setDataSize(long v);
    public final native long getDuration();
    public final native void setDuration(long v);
}
