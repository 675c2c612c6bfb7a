/*
 * Wraps a native notification record of three fields, IsDisplay as an int and DefaultTips and
 * Detail as Strings, reached only through native getters and setters keyed by an integer handle.
 * equals, hashCode and toString read those three fields in the same order, so equal objects also
 * hash alike.
 */
package alveria;

import go.Seq;

import java.util.Arrays;

public final class NotificationContent implements Seq.Proxy {
    static { Alveria.touch(); }
    
    /**
     * Handle naming the native object; final, set once by either constructor.
     */
    private final int refnum;

    @Override public final int incRefnum() {
        Seq.incGoRef(refnum, this);
        return refnum;
    }

    NotificationContent(int refnum) { this.refnum = refnum; Seq.trackGoRef(refnum, this); }



    public  NotificationContent() { this.refnum = __New(); Seq.trackGoRef(refnum, this); }
    
    private static native int __New();
    
    
    /**
     * Checks IsDisplay first with !=, then both Strings null-safely; the handle is not compared,
     * so two separate native objects holding the same three values are equal.
     */
    @Override public boolean equals(Object o) {
        if (o == null || !(o instanceof NotificationContent)) {
            return false;
        }
        NotificationContent that = (NotificationContent)o;
        
        if (this.getIsDisplay() != that.getIsDisplay()) {
            return false;
        }
        
        
        String thisDefaultTips = this.getDefaultTips();
        String thatDefaultTips = that.getDefaultTips();
        if (thisDefaultTips == null) {
            if (thatDefaultTips != null) {
                return false;
            }
        } else if (!thisDefaultTips.equals(thatDefaultTips)) {
            return false;
        }
        
        
        String thisDetail = this.getDetail();
        String thatDetail = that.getDetail();
        if (thisDetail == null) {
            if (thatDetail != null) {
                return false;
            }
        } else if (!thisDetail.equals(thatDetail)) {
            return false;
        }
        
        
        return true;
    }
    
    @Override public int hashCode() {
        return Arrays.hashCode(new Object[] {this.getIsDisplay(), this.getDefaultTips(), this.getDetail()});
    }
    
    /**
     * Puts a comma after every entry, e.g. IsDisplay 1, DefaultTips null and Detail ok give
     * NotificationContent{IsDisplay:1,DefaultTips:null,Detail:ok,}.
     */
    @Override public String toString() {
        StringBuilder b = new StringBuilder();
        b.append("NotificationContent").append("{");
        
        b.append("IsDisplay:").append(getIsDisplay()).append(",");
        
        b.append("DefaultTips:").append(getDefaultTips()).append(",");
        
        b.append("Detail:").append(getDetail()).append(",");
        
        return b.append("}").toString();
    }
    
    public final native int getIsDisplay();
    public final native void setIsDisplay(int v);
    
    public final native String getDefaultTips();
    public final native void setDefaultTips(String v);
    
    public final native String getDetail();
    public final native void setDetail(String v);
    
}
