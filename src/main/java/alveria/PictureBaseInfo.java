/*
 * Describes one picture through six native-backed fields: UUID, Type and Url as Strings, Size as a
 * long, Width and Height as ints. The Java object stores only an integer handle, and every
 * accessor is a native call on it. equals, hashCode and toString read the six fields in the same
 * order, so the three agree on what makes two pictures alike.
 */
package alveria;

import go.Seq;

import java.util.Arrays;

public final class PictureBaseInfo implements Seq.Proxy {
    static { Alveria.touch(); }
    
    private final int refnum;

    @Override public final int incRefnum() {
        Seq.incGoRef(refnum, this);
        return refnum;
    }

    PictureBaseInfo(int refnum) { this.refnum = refnum; Seq.trackGoRef(refnum, this); }



    public  PictureBaseInfo() { this.refnum = __New(); Seq.trackGoRef(refnum, this); }
    
    private static native int __New();
    
    
    /**
     * Stops at the first differing field; Strings match null-safely and numbers with !=. Two
     * pictures with the same six values are equal even when their handles differ.
     */
    @Override public boolean equals(Object o) {
        if (o == null || !(o instanceof PictureBaseInfo)) {
            return false;
        }
        PictureBaseInfo that = (PictureBaseInfo)o;
        
        String thisUUID = this.getUUID();
        String thatUUID = that.getUUID();
        if (thisUUID == null) {
            if (thatUUID != null) {
                return false;
            }
        } else if (!thisUUID.equals(thatUUID)) {
            return false;
        }
        
        
        String thisType = this.getType();
        String thatType = that.getType();
        if (thisType == null) {
            if (thatType != null) {
                return false;
            }
        } else if (!thisType.equals(thatType)) {
            return false;
        }
        
        
        if (this.getSize() != that.getSize()) {
            return false;
        }
        
        
        if (this.getWidth() != that.getWidth()) {
            return false;
        }
        
        
        if (this.getHeight() != that.getHeight()) {
            return false;
        }
        
        
        String thisUrl = this.getUrl();
        String thatUrl = that.getUrl();
        if (thisUrl == null) {
            if (thatUrl != null) {
                return false;
            }
        } else if (!thisUrl.equals(thatUrl)) {
            return false;
        }
        
        
        return true;
    }
    
    /**
     * Size is a long, so its boxed hash is (int)(value ^ (value >>> 32)); for Size 2048 that is
     * just 2048, while Width and Height contribute their own int values.
     */
    @Override public int hashCode() {
        return Arrays.hashCode(new Object[] {this.getUUID(), this.getType(), this.getSize(), this.getWidth(), this.getHeight(), this.getUrl()});
    }
    
    /**
     * Prints PictureBaseInfo{UUID:...,Type:...,Size:...,Width:...,Height:...,Url:...,} with a
     * trailing comma before the brace; a null String appears as null.
     */
    @Override public String toString() {
        StringBuilder b = new StringBuilder();
        b.append("PictureBaseInfo").append("{");
        
        b.append("UUID:").append(getUUID()).append(",");
        
        b.append("Type:").append(getType()).append(",");
        
        b.append("Size:").append(getSize()).append(",");
        
        b.append("Width:").append(getWidth()).append(",");
        
        b.append("Height:").append(getHeight()).append(",");
        
        b.append("Url:").append(getUrl()).append(",");
        
        return b.append("}").toString();
    }
    
    public final native String getUUID();
    public final native void setUUID(String v);
    
    public final native String getType();
    public final native void setType(String v);
    
    public final native long getSize();
    public final native void setSize(long v);
    
    public final native int getWidth();
    public final native void setWidth(int v);
    
    public final native int getHeight();
    public final native void setHeight(int v);
    
    public final native String getUrl();
    public final native void setUrl(String v);
    
}
