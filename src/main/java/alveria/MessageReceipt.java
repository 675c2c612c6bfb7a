/*
 * Holds a record of a user ID string, a long read time and three int codes, all stored on the
 * native side behind the reference number. equals compares the five fields in declaration order
 * and returns at the first difference. hashCode combines the same five values, and toString lists
 * them as Name:value pairs.
 */
package alveria;

public final class MessageReceipt implements go.Seq.Proxy {
	static { Alveria.touch(); }
	
	private final int refnum;
	
	@Override public final int incRefnum() {
		go.Seq.incGoRef(refnum, this);
		return refnum;
	}
	
	MessageReceipt(int refnum) { this.refnum = refnum; go.Seq.trackGoRef(refnum, this); }
	
	public MessageReceipt() { this.refnum = __New(); go.Seq.trackGoRef(refnum, this); }
	
	private static native int __New();
	
	public final native String getUserID();
	public final native void setUserID(String v);
	
	public final native long getReadTime();
	public final native void setReadTime(long v);
	
	public final native int getMsgFrom();
	public final native void setMsgFrom(int v);
	
	public final native int getContentType();
	public final native void setContentType(int v);
	
	public final native int getSessionType();
	public final native void setSessionType(int v);
	
	@Override public boolean equals(Object o) {
		if (o == null || !(o instanceof MessageReceipt)) {
			return false;
		}
		MessageReceipt that = (MessageReceipt)o;
		{
			// The user ID is the only reference-typed field here; null matches only null,
			// otherwise String.equals decides.
			String v1 = this.getUserID(), v2 = that.getUserID();
			if (v1 == null) { if (v2 != null) { return false; } }
			else if (!v1.equals(v2)) { return false; }
		}
		// The remaining four fields are primitives, so plain != comparison is exact.
		if (this.getReadTime() != that.getReadTime()) {
			return false;
		}
		if (this.getMsgFrom() != that.getMsgFrom()) {
			return false;
		}
		if (this.getContentType() != that.getContentType()) {
			return false;
		}
		if (this.getSessionType() != that.getSessionType()) {
			return false;
		}
		return true;
	}
	
	@Override public int hashCode() {
		// Uses exactly the fields that equals compares, so receipts that compare equal also hash
		// alike; the primitives are boxed so Arrays.hashCode can mix them with the string.
		return java.util.Arrays.hashCode(new Object[] {this.getUserID(), this.getReadTime(), this.getMsgFrom(), this.getContentType(), this.getSessionType()});
	}
	
	@Override public String toString() {
		StringBuilder b = new StringBuilder();
		b.append("MessageReceipt").append("{");
		// Output has the form
		// MessageReceipt{UserID:u,ReadTime:0,MsgFrom:0,ContentType:0,SessionType:0,} with a
		// trailing comma before the brace, and a null user ID prints as null.
		b.append("UserID:").append(this.getUserID()).append(",");
		b.append("ReadTime:").append(this.getReadTime()).append(",");
		b.append("MsgFrom:").append(this.getMsgFrom()).append(",");
		b.append("ContentType:").append(this.getContentType()).append(",");
		b.append("SessionType:").append(this.getSessionType()).append(",");
		return b.append("}").toString();
	}
}
