/*
 * Checks the generated value types without any server. MsgData must survive a marshal and
 * unmarshal round trip, including unrecognized raw bytes, and malformed input must be rejected.
 * Plain structs must compare and hash by their fields and print them in a fixed format. Types that
 * carry byte arrays must be equal to themselves with a stable hash. The Logger test only confirms
 * that its setters can be called from Java.
 */
package alveria;

import static org.junit.jupiter.api.Assertions.*;

import org.junit.jupiter.api.Test;

class ValueTypesTest {
    @Test
    void protobufMessageRoundTripsAndRejectsBadBytes() throws Exception {
        MsgData sent = new MsgData();
        sent.setSendID("u1");
        sent.setSessionType(2);
        sent.setContent("hi");
        sent.setSeq(7);
        byte[] unknownField = {(byte) 0xf8, 0x01, 0x01};
        // The raw bytes sit in XXX_unrecognized, so the round trip also checks that unknown fields
        // are kept verbatim.
        sent.setXXX_unrecognized(unknownField);
        // Marshalling appends to the given buffer; an empty one makes the result exactly the
        // encoded message.
        byte[] wire = sent.xxX_Marshal(new byte[0], false);

        MsgData got = new MsgData();
        got.xxX_Unmarshal(wire);
        // The size reported after decoding must match the byte count just produced.
        assertEquals(wire.length, got.xxX_Size());
        assertEquals(sent, got);
        assertEquals(sent.hashCode(), got.hashCode());
        assertEquals("u1", got.getSendID());
        assertEquals(7, got.getSeq());

        // A single malformed byte must make unmarshalling throw.
        assertThrows(Exception.class, () -> got.xxX_Unmarshal(new byte[] {(byte) 0xff}));

        MsgFormat format = new MsgFormat();
        format.setXXX_unrecognized(unknownField);
        assertEqualToItself(format);
        PullMessageBySeqListResp pulled = new PullMessageBySeqListResp();
        pulled.setXXX_unrecognized(unknownField);
        assertEqualToItself(pulled);
        GetMaxAndMinSeqResp seqs = new GetMaxAndMinSeqResp();
        seqs.setXXX_unrecognized(unknownField);
        assertEqualToItself(seqs);
    }

    @Test
    void valueStructsCompareByTheirFields() {
        Uid2Flag a = new Uid2Flag();
        a.setUid("u1");
        a.setFlag(1);
        Uid2Flag b = new Uid2Flag();
        b.setUid("u1");
        b.setFlag(1);
        assertEquals(a, b);
        assertEquals(a.hashCode(), b.hashCode());
        // toString lists each field as Name:value followed by a comma, inside braces after the
        // type name.
        assertEquals("Uid2Flag{Uid:u1,Flag:1,}", a.toString());
        b.setFlag(0);
        assertNotEquals(a, b);

        GeneralWsReq req = new GeneralWsReq();
        req.setData(new byte[] {1});
        assertEqualToItself(req);
        GeneralWsResp resp = new GeneralWsResp();
        resp.setData(new byte[] {1});
        assertEqualToItself(resp);
    }

    /**
     * Checks that equals is reflexive and that hashCode is stable across two calls; it is used for
     * types holding byte arrays or unrecognized bytes.
     */
    private static void assertEqualToItself(Object o) {
        assertEquals(o, o);
        assertEquals(o.hashCode(), o.hashCode());
    }

    @Test
    void loggerMadeFromJavaTakesItsSettings() {
        // Nothing is asserted; the test passes as long as construction and both setters run
        // without throwing.
        Logger log = new Logger();
        log.setReportCaller(true);
        log.setNoLock();
    }
}
