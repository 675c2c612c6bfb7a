/*
 * Holds a configuration record with a platform number, two address strings and a database
 * directory. Every field lives on the native side behind a reference number and is read or written
 * through a native call. The static block calls Alveria.touch before any instance exists, and the
 * package-private constructor wraps an existing native object. equals, hashCode and toString read
 * the fields again on every call, so their results change if a setter runs in between.
 */
package alveria;

public final class IMConfig implements go.Seq.Proxy {
	static { Alveria.touch(); }
	
	/**
	 * Number that names the native object; it is fixed at construction and given to
	 * go.Seq.trackGoRef together with this wrapper.
	 */
	private final int refnum;
	
	@Override public final int incRefnum() {
		go.Seq.incGoRef(refnum, this);
		return refnum;
	}
	
	IMConfig(int refnum) { this.refnum = refnum; go.Seq.trackGoRef(refnum, this); }
	
	/**
	 * Asks the native side for a fresh object through __New, then registers it the same way as the
	 * wrapping constructor does.
	 */
	public IMConfig() { this.refnum = __New(); go.Seq.trackGoRef(refnum, this); }
	
	private static native int __New();
	
	public final native int getPlatform();
	public final native void setPlatform(int v);
	
	public final native String getIpApiAddr();
	public final native void setIpApiAddr(String v);
	
	public final native String getIpWsAddr();
	public final native void setIpWsAddr(String v);
	
	public final native String getDbDir();
	public final native void setDbDir(String v);
	
	@Override public boolean equals(Object o) {
		if (o == null || !(o instanceof IMConfig)) {
			return false;
		}
		IMConfig that = (IMConfig)o;
		// Compares the platform first and then the three strings, returning at the first
		// difference; a null string matches only another null.
		if (this.getPlatform() != that.getPlatform()) {
			return false;
		}
		{
			String v1 = this.getIpApiAddr(), v2 = that.getIpApiAddr();
			if (v1 == null) { if (v2 != null) { return false; } }
			else if (!v1.equals(v2)) { return false; }
		}
		{
			String v1 = this.getIpWsAddr(), v2 = that.getIpWsAddr();
			if (v1 == null) { if (v2 != null) { return false; } }
			else if (!v1.equals(v2)) { return false; }
		}
		{
			String v1 = this.getDbDir(), v2 = that.getDbDir();
			if (v1 == null) { if (v2 != null) { return false; } }
			else if (!v1.equals(v2)) { return false; }
		}
		return true;
	}
	
	@Override public int hashCode() {
		return java.util.Arrays.hashCode(new Object[] {this.getPlatform(), this.getIpApiAddr(), this.getIpWsAddr(), this.getDbDir()});
	}
	
	@Override public String toString() {
		StringBuilder b = new StringBuilder();
		b.append("IMConfig").append("{");
		b.append("Platform:").append(this.getPlatform()).append(",");
		b.append("IpApiAddr:").append(this.getIpApiAddr()).append(",");
		b.append("IpWsAddr:").append(this.getIpWsAddr()).append(",");
		b.append("DbDir:").append(this.getDbDir()).append(",");
		return b.append("}").toString();
	}
}
