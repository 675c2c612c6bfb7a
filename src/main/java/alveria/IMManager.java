/*
 * Wraps a native object with one long field, the login state, read and written through native
 * calls keyed by the reference number.
 */
package alveria;

public final class IMManager implements go.Seq.Proxy {
	static { Alveria.touch(); }
	
	private final int refnum;
	
	/**
	 * Records one more use of this number with go.Seq and then returns the number unchanged.
	 */
	@Override public final int incRefnum() {
		go.Seq.incGoRef(refnum, this);
		return refnum;
	}
	
	IMManager(int refnum) { this.refnum = refnum; go.Seq.trackGoRef(refnum, this); }
	
	public IMManager() { this.refnum = __New(); go.Seq.trackGoRef(refnum, this); }
	
	private static native int __New();
	
	public final native long getLoginState();
	public final native void setLoginState(long v);
	
	@Override public boolean equals(Object o) {
		if (o == null || !(o instanceof IMManager)) {
			return false;
		}
		IMManager that = (IMManager)o;
		// Two managers are equal by login state alone, so distinct native objects with the same
		// state compare equal and hash alike.
		if (this.getLoginState() != that.getLoginState()) {
			return false;
		}
		return true;
	}
	
	@Override public int hashCode() {
		return java.util.Arrays.hashCode(new Object[] {this.getLoginState()});
	}
	
	@Override public String toString() {
		StringBuilder b = new StringBuilder();
		b.append("IMManager").append("{");
		b.append("LoginState:").append(this.getLoginState()).append(",");
		return b.append("}").toString();
	}
}
