/*
 * Java proxy for a Go value describing a sound element: UUID, path, source URL, data size and
 * duration. The fields live only on the Go side and are read and written through the native
 * accessors. The proxy is tied to its Go value by refnum: the constructors register it with
 * Seq.trackGoRef, and incRefnum counts each hand-off back to Go. equals, hashCode and toString
 * read every field through native calls.
 */
package alveria;

import go.Seq;

import java.util.Arrays;

public final class SoundElem implements Seq.Proxy {
    private final int refnum;
    @Override public final int incRefnum() {
        Seq.incGoRef(refnum, this);
        return refnum;
    }
    
    static {
        Alveria.touch();
    }
    
    /**
     * Used when a Go value already exists; it only records and registers the given refnum.
     */
    SoundElem(int refnum) {
        this.refnum = refnum;
        Seq.trackGoRef(refnum, this);
    }
    
    /**
     * Creates a new Go value through __New before registering it.
     */
    public SoundElem() {
        this.refnum = __New();
        Seq.trackGoRef(refnum, this);
    }

    private static native int __New();
    
    /**
     * Equality is by field values rather than refnum; strings are compared null-safely and the two
     * longs with !=.
     */
    @Override public boolean equals(Object o) {
        if (o == null || !(o instanceof SoundElem)) {
            return false;
        }
        SoundElem proxy = (SoundElem)o;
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
        // Uses the same five fields as equals, so equal proxies always hash alike.
        return Arrays.hashCode(new Object[] {getUUID(), getSoundPath(), getSourceURL(), getDataSize(), getDuration() });
    }
    
    @Override public String toString() {
        // The output keeps a comma before the closing brace and prints null strings as null, e.g.
        // SoundElem{UUID:a,SoundPath:null,SourceURL:null,DataSize:0,Duration:5,}.
        StringBuilder b = new StringBuilder();
        b.append("SoundElem").append("{");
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
