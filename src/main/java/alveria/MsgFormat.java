/*
 * Holds a message record like MsgData but without a session type: sender and receiver IDs, two
 * type codes, content, sequence number, send time, sender details and a client message ID. Every
 * field sits on the native side, and the class adds native reset, text, marshal, unmarshal,
 * discard and size operations. equals and hashCode cover all fourteen fields, including the raw
 * byte array and the size cache. toString returns the native string() result.
 */
package alveria;

public final class MsgFormat implements go.Seq.Proxy {
	static { Alveria.touch(); }
	
	private final int refnum;
	
	@Override public final int incRefnum() {
		go.Seq.incGoRef(refnum, this);
		return refnum;
	}
	
	MsgFormat(int refnum) { this.refnum = refnum; go.Seq.trackGoRef(refnum, this); }
	
	public MsgFormat() { this.refnum = __New(); go.Seq.trackGoRef(refnum, this); }
	
	private static native int __New();
	
	public final native String getSendID();
	public final native void setSendID(String v);
	
	public final native String getRecvID();
	public final native void setRecvID(String v);
	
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
	 * Unnamed raw bytes kept with the record; equality compares them by content, not by array
	 * identity.
	 */
	public final native byte[] getXXX_unrecognized();
	public final native void setXXX_unrecognized(byte[] v);
	
	/**
	 * Counts toward equality and hashing, so records that differ only here compare unequal.
	 */
	public final native int getXXX_sizecache();
	public final native void setXXX_sizecache(int v);
	
	public native void protoMessage();
	
	public native void reset();
	
	public native String string();
	
	/**
	 * Serializes to bytes using the given array and flag; a failure is raised as the declared
	 * checked Exception.
	 */
	public native byte[] xxX_Marshal(byte[] b, boolean deterministic) throws Exception;
	/**
	 * Reads fields back from bytes and may throw the declared Exception on input it cannot use.
	 */
	public native void xxX_Unmarshal(byte[] b) throws Exception;
	public native void xxX_DiscardUnknown();
	
	public native long xxX_Size();
	
	@Override public boolean equals(Object o) {
		if (o == null || !(o instanceof MsgFormat)) {
			return false;
		}
		MsgFormat that = (MsgFormat)o;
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
		// Seq is compared before SendTime, unlike the field order; the order only decides which
		// check ends a mismatch first, not the result.
		if (this.getSeq() != that.getSeq()) {
			return false;
		}
		if (this.getSendTime() != that.getSendTime()) {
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
			// Null matches only null; otherwise both arrays must have the same length and bytes.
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
		// Hashes the same fourteen fields that equals compares, with the byte array first reduced
		// to its content hash (0 for null), so equal records hash alike.
		return java.util.Arrays.hashCode(new Object[] {this.getSendID(), this.getRecvID(), this.getMsgFrom(), this.getContentType(), this.getServerMsgID(), this.getContent(), this.getSeq(), this.getSendTime(), this.getSenderPlatformID(), this.getSenderNickName(), this.getSenderFaceURL(), this.getClientMsgID(), java.util.Arrays.hashCode(this.getXXX_unrecognized()), this.getXXX_sizecache()});
	}
	
	@Override public String toString() {
		// Text comes from the native string() call, so its format is decided on the native side.
		return this.string();
	}
}
