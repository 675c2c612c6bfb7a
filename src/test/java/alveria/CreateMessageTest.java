/*
 * Tests of the SDK's local message builders, each of which returns a message as a JSON string, or
 * an empty string when an input cannot be read or parsed. Each test logs in one user so that
 * messages carry its sender fields. The fields are then checked, often through content, because
 * non-text kinds keep their details as a JSON string inside the content field. png writes real
 * image files under the shared dir, which is also the dbDir, so relative paths given to the
 * builders resolve to those files; ChatTest reuses png for uploads.
 */
package alveria;

import static org.junit.jupiter.api.Assertions.*;

import java.awt.image.BufferedImage;
import java.io.File;
import java.nio.file.Files;
import java.nio.file.Path;
import javax.imageio.ImageIO;
import org.json.JSONObject;
import org.junit.jupiter.api.Test;

class CreateMessageTest extends ImTest {
    /**
     * Parses twice: first the outer message, then its content string, e.g. an at-message whose
     * content holds atUserList.
     */
    static JSONObject content(String message) {
        return new JSONObject(new JSONObject(message).getString("content"));
    }

    /**
     * Writes an all-black RGB PNG of the given size to dir/name, replacing any earlier file of
     * that name, and returns its path.
     */
    static Path png(String name, int width, int height) throws Exception {
        Path p = dir.resolve(name);
        ImageIO.write(new BufferedImage(width, height, BufferedImage.TYPE_INT_RGB), "png", p.toFile());
        return p;
    }

    @Test
    void textAndAtTextCarryTheSenderAndContent() throws Exception {
        Client a = login();
        JSONObject m = new JSONObject(a.sdk.createTextMessage("hello"));
        // Plain text keeps content as the raw string, so it is read directly and not through
        // content.
        assertEquals(1, m.getInt("contentType"));
        assertEquals("hello", m.getString("content"));
        assertEquals(a.uid, m.getString("sendID"));
        // The sender fields come from the registration in token, e.g. name-u5 for uid u5.
        assertEquals("name-" + a.uid, m.getString("senderNickName"));
        assertEquals(1, m.getInt("status"));
        assertFalse(m.getString("clientMsgID").isEmpty());

        String at = a.sdk.createTextAtMessage("hi @b", "[\"b\"]");
        assertEquals(6, new JSONObject(at).getInt("contentType"));
        assertEquals("b", content(at).getJSONArray("atUserList").getString(0));
        // A user list that is not JSON makes the builder return an empty string instead of
        // throwing.
        assertEquals("", a.sdk.createTextAtMessage("hi", "not json"));
    }

    @Test
    void filesGiveTheirRealSizesAndRelativePathsResolveUnderDbDir() throws Exception {
        Client a = login();
        Path pic = png("pic.png", 3, 2);
        JSONObject source = content(a.sdk.createImageMessageFromFullPath(pic.toString())).getJSONObject("sourcePicture");
        // Width and height come from the image itself: png wrote it at 3 by 2.
        assertEquals(3, source.getInt("width"));
        assertEquals(2, source.getInt("height"));
        assertEquals(Files.size(pic), source.getLong("size"));
        assertEquals("png", source.getString("type"));
        // The relative name resolves under dbDir, which is dir, so it gives the same absolute
        // path.
        assertEquals(pic.toString(), content(a.sdk.createImageMessage("pic.png")).getString("sourcePath"));
        // A missing file, whether named by a relative or an absolute path, gives an empty string.
        assertEquals("", a.sdk.createImageMessage("missing.png"));
        assertEquals("", a.sdk.createFileMessageFromFullPath(new File(dir.toFile(), "missing").getPath(), "x"));

        // The file is 1234 zero bytes, because the checks below only need its length.
        Path clip = Files.write(dir.resolve("clip.mp4"), new byte[1234]);
        // The clip and snapshot are given by relative names; the snapshot width 3 comes from
        // pic.png and the duration 9 is passed through unchanged.
        JSONObject video = content(a.sdk.createVideoMessage("clip.mp4", "mp4", 9, "pic.png"));
        assertEquals(1234, video.getLong("videoSize"));
        assertEquals(3, video.getInt("snapshotWidth"));
        assertEquals(9, video.getLong("duration"));
        // The same file serves as a sound and as a plain file, and each reports 1234 under its own
        // field name.
        assertEquals(1234, content(a.sdk.createSoundMessageFromFullPath(clip.toString(), 5)).getLong("dataSize"));
        assertEquals(1234, content(a.sdk.createFileMessage("clip.mp4", "clip")).getLong("fileSize"));
    }

    @Test
    void byUrlKeepsTheGivenUrls() throws Exception {
        Client a = login();
        // The first argument becomes snapshotPicture and the second sourcePicture, each keeping
        // its URL as given.
        String m = a.sdk.createImageMessageByURL("{\"url\":\"http://s/snap\"}", "{\"url\":\"http://s/src\"}", "{\"url\":\"http://s/big\"}");
        assertEquals("http://s/snap", content(m).getJSONObject("snapshotPicture").getString("url"));
        assertEquals("http://s/src", content(m).getJSONObject("sourcePicture").getString("url"));
        assertEquals("http://s/f", content(a.sdk.createFileMessageByURL("{\"sourceURL\":\"http://s/f\",\"fileSize\":3}")).getString("sourceURL"));
        // Unparseable JSON gives an empty string.
        assertEquals("", a.sdk.createSoundMessageByURL("{bad"));
    }

    @Test
    void forwardQuoteAndMergerCarryTheGivenMessages() throws Exception {
        Client a = login();
        String original = a.sdk.createLocationMessage("here", 1.5, 2.5);
        // Forwarding copies the content, sets contentType to 9 and gives the message a new
        // clientMsgID.
        JSONObject forward = new JSONObject(a.sdk.createForwardMessage(original));
        assertEquals(9, forward.getInt("contentType"));
        assertEquals(new JSONObject(original).getString("content"), forward.getString("content"));
        assertNotEquals(new JSONObject(original).getString("clientMsgID"), forward.getString("clientMsgID"));

        String quote = a.sdk.createQuoteMessage("look", original);
        // The quoted message sits in quoteMessage and its content is still a JSON string, so
        // reaching the location's description "here" takes one more parse.
        assertEquals("here", new JSONObject(content(quote).getJSONObject("quoteMessage").getString("content")).getString("description"));
        // The messages go in as a JSON array of full message strings, and the third argument is a
        // JSON array of strings.
        String merger = a.sdk.createMergerMessage("[" + original + "]", "title", "[\"one\"]");
        assertEquals(new JSONObject(original).getString("clientMsgID"),
                content(merger).getJSONArray("multiMessage").getJSONObject(0).getString("clientMsgID"));
        assertEquals("title", content(merger).getString("title"));
    }
}
