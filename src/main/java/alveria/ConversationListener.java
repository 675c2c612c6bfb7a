package alveria;

import go.Seq;

/**
 * Proxy holding a single Go-side listener field behind a refnum.
 */
public final class ConversationListener implements Seq.Proxy {
    static { Alveria.touch(); }
    
    private final int refnum;
    
    /**
     * Bumps the Go-side count for this refnum and returns it, so the value stays alive when passed
     * into Go.
     */
    @Override public final int incRefnum() {
    	Seq.incGoRef(refnum, this);
    	return refnum;
    }
    
    /**
     * Wraps an existing Go value and tracks it so the Go side is freed with this object.
     */
    ConversationListener(int refnum) { this.refnum = refnum; Seq.trackGoRef(refnum, this); }
    
    public ConversationListener() { this.refnum = __New(); Seq.trackGoRef(refnum, this); }
    
    static private native int __New();
    
    /**
     * Equality rests entirely on the held listener's own equals; two holders with null listeners
     * are equal.
     */
    @Override public boolean equals(Object o) {
        if (o == null || !(o instanceof ConversationListener)) {
            return false;
        }
        ConversationListener that = (ConversationListener)o;
        alveria.OnConversationListener thisConversationListenerx = this.getConversationListenerx();
        alveria.OnConversationListener thatConversationListenerx = that.getConversationListenerx();
        if (thisConversationListenerx == null) {
        	if (thatConversationListenerx != null) {
        		return false;
        	}
        } else if (!thisConversationListenerx.equals(thatConversationListenerx)) {
        	return false;
        }
        return true;
    }
    
    @Override public int hashCode() {
        // Hashes only the listener, in step with equals; a null listener contributes zero.
        return java.util.Arrays.hashCode(new Object[]{this.getConversationListenerx()});
    }
    
    @Override public String toString() {
        StringBuilder b = new StringBuilder();
        b.append("ConversationListener").append("{");
        b.append("ConversationListenerx:").append(this.getConversationListenerx()).append(",");
        return b.append("}").toString();
    }
    
    public final native alveria.OnConversationListener getConversationListenerx();
    public final native void setConversationListenerx(alveria.OnConversationListener v);
    
}
