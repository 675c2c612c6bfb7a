/*
 * Holds a message record with sender and receiver IDs, type codes, content, send time, sequence
 * number, sender details and a client message ID, each kept on the native side. Besides the field
 * accessors it offers native operations to reset the record, render it as text, marshal it to
 * bytes and back, discard unknown data and report a size. equals checks all fifteen fields,
 * including the raw byte array and the size cache. toString hands off to the native string()
 * rather than building text here.
 */
package alveria;

public final class MsgData implements go.Seq.Proxy {
	static { Alveria.touch(); }
	
	private final int refnum;
	
	@Override public final int incRefnum() {
		go.Seq.incGoRef(refnum, this);
		return refnum;
	}
	
	MsgData(int refnum) { this.refnum = refnum; go.Seq.trackGoRef(refnum, this); }
	
	public MsgData() { this.refnum = __New(); go.Seq.trackGoRef(refnum, this); }
	
	private static native int __New();
	
	public final native String getSendID();
	public final native void setSendID(String v);
	
	public final native String getRecvID();
	public final native void setRecvID(String v);
	
	public final native int getSessionType();
	public final native void setSessionType(int v);
	
	public final native int getMsgFrom();
	public final native void setMsgFrom(int v);
	
	public final native int getContentType();
	public final native void setContentType(int v);
	
	public final native String getServerMsgID();
	public final native void setServerMsgID(String v);
	
	public final native String getContent();
	public final native void setContent(String v);
	
	public final native long getSendTime();
	public final native void setSendTime(long v);
	
	public final native long getSeq();
	public final native void setSeq(long v);
	
	public final native int getSenderPlatformID();
	public final native void setSenderPlatformID(int v);
	
	public final native String getSenderNickName();
	public final native void setSenderNickName(String v);
	
	public final native String getSenderFaceURL();
	public final native void setSenderFaceURL(String v);
	
	public final native String getClientMsgID();
	public final native void setClientMsgID(String v);
	
	/**
	 * Raw bytes held alongside the named fields; equals compares them by content with
	 * Arrays.equals, not by reference.
	 */
	public final native byte[] getXXX_unrecognized();
	public final native void setXXX_unrecognized(byte[] v);
	
	/**
	 * Takes part in equals and hashCode like any other field, so a change to this value alone
	 * makes otherwise identical records unequal.
	 */
	public final native int getXXX_sizecache();
	public final native void setXXX_sizecache(int v);
	
	public native void protoMessage();
	
	public native void reset();
	
	public native String string();
	
	/**
	 * Serializes the record; the given array and the deterministic flag go to the native side, and
	 * failures arrive as the declared checked Exception.
	 */
	public native byte[] xxX_Marshal(byte[] b, boolean deterministic) throws Exception;
	/**
	 * Fills the fields from bytes; callers must handle the declared Exception, for example on
	 * input that cannot be parsed.
	 */
	public native void xxX_Unmarshal(byte[] b) throws Exception;
	public native void xxX_DiscardUnknown();
	
	public native long xxX_Size();
	
	@Override public boolean equals(Object o) {
		if (o == null || !(o instanceof MsgData)) {
			return false;
		}
		MsgData that = (MsgData)o;
		{
			String v1 = this.getSendID(), v2 = that.getSendID();
			if (v1 == null) { if (v2 != null) { return false; } }
			else if (!v1.equals(v2)) { return false; }
		}
		{
			String v1 = this.getRecvID(), v2 = that.getRecvID();
			if (v1 == null) { if (v2 != null) { return false; } }
			else if (!v1.equals(v2)) { return false; }
		}
		if (this.getSessionType() != that.getSessionType()) {
			return false;
		}
		if (this.getMsgFrom() != that.getMsgFrom()) {
			return false;
		}
		if (this.getContentType() != that.getContentType()) {
			return false;
		}
		{
			String v1 = this.getServerMsgID(), v2 = that.getServerMsgID();
			if (v1 == null) { if (v2 != null) { return false; } }
			else if (!v1.equals(v2)) { return false; }
		}
		{
			String v1 = this.getContent(), v2 = that.getContent();
			if (v1 == null) { if (v2 != null) { return false; } }
			else if (!v1.equals(v2)) { return false; }
		}
		if (this.getSendTime() != that.getSendTime()) {
			return false;
		}
		if (this.getSeq() != that.getSeq()) {
			return false;
		}
		if (this.getSenderPlatformID() != that.getSenderPlatformID()) {
			return false;
		}
		{
			String v1 = this.getSenderNickName(), v2 = that.getSenderNickName();
			if (v1 == null) { if (v2 != null) { return false; } }
			else if (!v1.equals(v2)) { return false; }
		}
		{
			String v1 = this.getSenderFaceURL(), v2 = that.getSenderFaceURL();
			if (v1 == null) { if (v2 != null) { return false; } }
			else if (!v1.equals(v2)) { return false; }
		}
		{
			String v1 = this.getClientMsgID(), v2 = that.getClientMsgID();
			if (v1 == null) { if (v2 != null) { return false; } }
			else if (!v1.equals(v2)) { return false; }
		}
		{
			// A null array equals only a null array; otherwise the lengths and every byte must
			// match.
			byte[] v1 = this.getXXX_unrecognized(), v2 = that.getXXX_unrecognized();
			if (v1 == null) { if (v2 != null) { return false; } }
			else if (!java.util.Arrays.equals(v1, v2)) { return false; }
		}
		if (this.getXXX_sizecache() != that.getXXX_sizecache()) {
			return false;
		}
		return true;
	}
	
	@Override public int hashCode() {
		// The byte array is reduced to its content hash first, because an array's own hashCode is
		// identity-based and would disagree with the Arrays.equals check in equals; a null array
		// contributes 0.
		return java.util.Arrays.hashCode(new Object[] {this.getSendID(), this.getRecvID(), this.getSessionType(), this.getMsgFrom(), this.getContentType(), this.getServerMsgID(), this.getContent(), this.getSendTime(), this.getSeq(), this.getSenderPlatformID(), this.getSenderNickName(), this.getSenderFaceURL(), this.getClientMsgID(), java.util.Arrays.hashCode(this.getXXX_unrecognized()), this.getXXX_sizecache()});
	}
	
	@Override public String toString() {
		// The text format is set by the native string() call, so it differs from the Name:value
		// form of the other classes.
		return this.string();
	}
}
