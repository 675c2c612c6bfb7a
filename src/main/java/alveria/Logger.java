/*
 * Wraps a native logger object that exposes a long Pid field and three native operations: exit
 * with a code, setNoLock and setReportCaller. Equality and hashing depend on Pid alone, so two
 * loggers with different settings from the last two calls still compare equal.
 */
package alveria;

public final class Logger implements go.Seq.Proxy {
	static { Alveria.touch(); }
	
	private final int refnum;
	
	@Override public final int incRefnum() {
		go.Seq.incGoRef(refnum, this);
		return refnum;
	}
	
	Logger(int refnum) { this.refnum = refnum; go.Seq.trackGoRef(refnum, this); }
	
	public Logger() { this.refnum = __New(); go.Seq.trackGoRef(refnum, this); }
	
	private static native int __New();
	
	public final native long getPid();
	public final native void setPid(long v);
	
	public native void exit(long code);
	
	public native void setNoLock();
	
	public native void setReportCaller(boolean reportCaller);
	
	@Override public boolean equals(Object o) {
		if (o == null || !(o instanceof Logger)) {
			return false;
		}
		Logger that = (Logger)o;
		if (this.getPid() != that.getPid()) {
			return false;
		}
		return true;
	}
	
	@Override public int hashCode() {
		// Pid is boxed to a Long, whose hash folds its high and low 32 bits; for Pid 5 the result
		// is 31 + 5 = 36.
		return java.util.Arrays.hashCode(new Object[] {this.getPid()});
	}
	
	@Override public String toString() {
		StringBuilder b = new StringBuilder();
		b.append("Logger").append("{");
		b.append("Pid:").append(this.getPid()).append(",");
		return b.append("}").toString();
	}
}
