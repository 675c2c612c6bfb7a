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
        byte[] wire = sent.xxX_Marshal(new byte[0], false);

        MsgData got = new MsgData();
        got.xxX_Unmarshal(wire);
        assertEquals(wire.length, got.xxX_Size());
        assertEquals(sent, got);
        assertEquals("u1", got.getSendID());
        assertEquals(7, got.getSeq());

        assertThrows(Exception.class, () -> got.xxX_Unmarshal(new byte[] {(byte) 0xff}));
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
        assertEquals("Uid2Flag{Uid:u1,Flag:1,}", a.toString());
        b.setFlag(0);
        assertNotEquals(a, b);

    }

    @Test
    void loggerMadeFromJavaTakesItsSettings() {
        Logger log = new Logger();
        log.setReportCaller(true);
        log.setNoLock();
    }
}
