/*
 * Wraps a native object with a single string field, Info, which equals, hashCode and toString each
 * read again through a native call.
 */
package alveria;

public final class LogInfo implements go.Seq.Proxy {
	static { Alveria.touch(); }
	
	private final int refnum;
	
	@Override public final int incRefnum() {
		go.Seq.incGoRef(refnum, this);
		return refnum;
	}
	
	LogInfo(int refnum) { this.refnum = refnum; go.Seq.trackGoRef(refnum, this); }
	
	public LogInfo() { this.refnum = __New(); go.Seq.trackGoRef(refnum, this); }
	
	private static native int __New();
	
	public final native String getInfo();
	public final native void setInfo(String v);
	
	@Override public boolean equals(Object o) {
		if (o == null || !(o instanceof LogInfo)) {
			return false;
		}
		LogInfo that = (LogInfo)o;
		{
			// A null Info equals only another null Info; otherwise String.equals decides.
			String v1 = this.getInfo(), v2 = that.getInfo();
			if (v1 == null) { if (v2 != null) { return false; } }
			else if (!v1.equals(v2)) { return false; }
		}
		return true;
	}
	
	@Override public int hashCode() {
		// Hashes a one-element array, so a null Info gives 31 (31 times 1 plus 0) and any other
		// value gives 31 plus its string hash.
		return java.util.Arrays.hashCode(new Object[] {this.getInfo()});
	}
	
	@Override public String toString() {
		StringBuilder b = new StringBuilder();
		b.append("LogInfo").append("{");
		b.append("Info:").append(this.getInfo()).append(",");
		return b.append("}").toString();
	}
}
