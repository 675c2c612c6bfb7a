/*
 * Holds metadata for a video and its snapshot image (paths, UUIDs, URLs, type, sizes, duration and
 * snapshot dimensions). Every value lives in a Go object reached through go.Seq, and the Java
 * object keeps only an integer refnum. Both constructors register the proxy with Seq under that
 * refnum, whether it was freshly allocated or handed over by the binding. Because every accessor
 * is native, equals, hashCode and toString read current Go-side values rather than cached Java
 * fields.
 */
package alveria;

import go.Seq;

import java.util.Arrays;

public final class VideoBaseInfo implements Seq.Proxy {
    static { Alveria.touch(); }
    
    /**
     * The only Java-side state is this handle to the Go value, and it never changes after
     * construction.
     */
    private final int refnum;
    
    /**
     * Asks Seq to add a Go reference for this refnum before returning it, so the value can be
     * passed back across the binding while this proxy still holds it.
     */
    @Override public final int incRefnum() {
        Seq.incGoRef(refnum, this);
        return refnum;
    }
    
    /**
     * Package-private path that wraps a Go value the binding already owns, instead of allocating a
     * new one.
     */
    VideoBaseInfo(int refnum) { this.refnum = refnum; Seq.trackGoRef(refnum, this); }
    
    /**
     * __New allocates a fresh Go value and returns its refnum, which is then tracked exactly as in
     * the wrapping constructor.
     */
    public VideoBaseInfo() { this.refnum = __New(); Seq.trackGoRef(refnum, this); }
    
    public final native String getVideoPath();
    public final native void setVideoPath(String v);

    public final native String getVideoUUID();
    public final native void setVideoUUID(String v);

    public final native String getVideoURL();
    public final native void setVideoURL(String v);

    public final native String getVideoType();
    public final native void setVideoType(String v);

    public final native long getVideoSize();
    public final native void setVideoSize(long v);

    public final native long getDuration();
    public final native void setDuration(long v);

    public final native String getSnapshotPath();
    public final native void setSnapshotPath(String v);

    public final native String getSnapshotUUID();
    public final native void setSnapshotUUID(String v);

    public final native long getSnapshotSize();
    public final native void setSnapshotSize(long v);

    public final native String getSnapshotURL();
    public final native void setSnapshotURL(String v);

    public final native int getSnapshotWidth();
    public final native void setSnapshotWidth(int v);

    public final native int getSnapshotHeight();
    public final native void setSnapshotHeight(int v);

    
    /**
     * Value equality over all twelve fields, each read through the native getters, so two distinct
     * proxies with the same contents compare equal. Strings match when both are null or equal;
     * null against non-null fails, and numbers use ==. The first mismatch returns false without
     * reading the remaining fields.
     */
    @Override
    public boolean equals(Object o) {
        if (o == null || !(o instanceof VideoBaseInfo)) {
            return false;
        }
        VideoBaseInfo that = (VideoBaseInfo)o;
        {
            String a = this.getVideoPath();
            String b = that.getVideoPath();
            if (a != null ? !a.equals(b) : b != null) return false;
        }
        {
            String a = this.getVideoUUID();
            String b = that.getVideoUUID();
            if (a != null ? !a.equals(b) : b != null) return false;
        }
        {
            String a = this.getVideoURL();
            String b = that.getVideoURL();
            if (a != null ? !a.equals(b) : b != null) return false;
        }
        {
            String a = this.getVideoType();
            String b = that.getVideoType();
            if (a != null ? !a.equals(b) : b != null) return false;
        }
        {
            long a = this.getVideoSize();
            long b = that.getVideoSize();
            if (a != b) return false;
        }
        {
            long a = this.getDuration();
            long b = that.getDuration();
            if (a != b) return false;
        }
        {
            String a = this.getSnapshotPath();
            String b = that.getSnapshotPath();
            if (a != null ? !a.equals(b) : b != null) return false;
        }
        {
            String a = this.getSnapshotUUID();
            String b = that.getSnapshotUUID();
            if (a != null ? !a.equals(b) : b != null) return false;
        }
        {
            long a = this.getSnapshotSize();
            long b = that.getSnapshotSize();
            if (a != b) return false;
        }
        {
            String a = this.getSnapshotURL();
            String b = that.getSnapshotURL();
            if (a != null ? !a.equals(b) : b != null) return false;
        }
        {
            int a = this.getSnapshotWidth();
            int b = that.getSnapshotWidth();
            if (a != b) return false;
        }
        {
            int a = this.getSnapshotHeight();
            int b = that.getSnapshotHeight();
            if (a != b) return false;
        }
        return true;
    }
     
    /**
     * Hashes the same twelve values, in the same order equals checks them, so equal objects get
     * equal hashes; a null string contributes 0.
     */
    @Override
    public int hashCode() {
        return Arrays.hashCode(new Object[] {this.getVideoPath(), this.getVideoUUID(), this.getVideoURL(), this.getVideoType(), this.getVideoSize(), this.getDuration(), this.getSnapshotPath(), this.getSnapshotUUID(), this.getSnapshotSize(), this.getSnapshotURL(), this.getSnapshotWidth(), this.getSnapshotHeight()});
    }
    
    /**
     * A comma follows every field, the last one included, giving output such as
     * {…,SnapshotHeight:720,}, and a null string prints as null.
     */
    @Override
    public String toString() {
        StringBuilder b = new StringBuilder();
        b.append("VideoBaseInfo").append("{");
        b.append("VideoPath:").append(this.getVideoPath()).append(",");
        b.append("VideoUUID:").append(this.getVideoUUID()).append(",");
        b.append("VideoURL:").append(this.getVideoURL()).append(",");
        b.append("VideoType:").append(this.getVideoType()).append(",");
        b.append("VideoSize:").append(this.getVideoSize()).append(",");
        b.append("Duration:").append(this.getDuration()).append(",");
        b.append("SnapshotPath:").append(this.getSnapshotPath()).append(",");
        b.append("SnapshotUUID:").append(this.getSnapshotUUID()).append(",");
        b.append("SnapshotSize:").append(this.getSnapshotSize()).append(",");
        b.append("SnapshotURL:").append(this.getSnapshotURL()).append(",");
        b.append("SnapshotWidth:").append(this.getSnapshotWidth()).append(",");
        b.append("SnapshotHeight:").append(this.getSnapshotHeight()).append(",");
        return b.append("}").toString();
    }
    
    /**
     * Allocates a new Go value and returns its refnum.
     */
    private static native int __New();
}
