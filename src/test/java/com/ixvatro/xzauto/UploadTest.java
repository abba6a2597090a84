/*
 * Tests the photo-choice dialog and how three services upload local files before posting a form.
 * message builds a request with content and image paths, and file writes a real temporary file to
 * upload. last and id read back what the Backend stored: the newest row of a table and the number
 * in an uploaded file's URL. The Backend names each upload files/<id>-<name> with a rising id, so
 * the ids show the upload order.
 */
package com.ixvatro.xzauto;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.support.v4.app.FragmentActivity;

import cn.bc.http.MLHttpRequestMessage;
import cn.bc.http.MLHttpType;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.ixvatro.xzauto.comment.LoginActivity;
import com.ixvatro.xzauto.dialog.PhotoSelectDialog;
import com.ixvatro.xzauto.service.MLInteractService;
import com.ixvatro.xzauto.service.MLMeService;
import com.ixvatro.xzauto.service.MLUserService;

import java.io.File;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;

import org.junit.Test;
import org.robolectric.Robolectric;

import xzauto.backend.Backend;

public class UploadTest extends AppTestBase {

    @Test
    public void photoDialogReportsTheChoiceAndCloses() {
        FragmentActivity host = Robolectric.setupActivity(LoginActivity.class);
        List<Integer> results = new ArrayList<>();
        // Each button gets a new dialog, shown under the tag photo and clicked once.
        for (int button : new int[]{R.id.photo_select_btn_image, R.id.photo_select_btn_take, R.id.photo_select_btn_cancel}) {
            PhotoSelectDialog dialog = new PhotoSelectDialog();
            dialog.setResultListener(results::add);
            dialog.show(host.getSupportFragmentManager(), "photo");
            // Idling runs the pending fragment transaction so that getView is not null on the next
            // line.
            shadowOf(Looper.getMainLooper()).idle();
            click(dialog.getView().findViewById(button));
            assertNull(host.getSupportFragmentManager().findFragmentByTag("photo"));
        }
        // Image reports 0 and take reports 1; cancel reports nothing, yet every button closes the
        // dialog.
        assertEquals("[0, 1]", results.toString());
    }

    /**
     * The file holds its own name as bytes, and a new temporary folder per call keeps names from
     * clashing.
     */
    private static String file(String name) throws Exception {
        File file = new File(Files.createTempDirectory("upload").toFile(), name);
        Files.write(file.toPath(), name.getBytes());
        return file.getPath();
    }

    private static MLHttpRequestMessage message(MLHttpType.RequestType type, String... images) {
        MLHttpRequestMessage message = new MLHttpRequestMessage(type, new HashMap<>(), String.class, null);
        message.getStringParams().put("content", "刚做完保养");
        // COMMENT_IMAGE carries local paths; the services upload them and put the returned URLs
        // into the form.
        message.setOtherParmas("COMMENT_IMAGE", Arrays.asList(images));
        return message;
    }

    private static JsonObject last(String table) {
        JsonArray rows = Backend.table(table);
        // An empty table makes this call get(-1), which throws.
        return rows.get(rows.size() - 1).getAsJsonObject();
    }

    private static int id(String url) {
        // For a URL ending in /files/1003-video.mp4 the pattern keeps 1003.
        return Integer.parseInt(url.replaceAll(".*/files/(\\d+)-.*", "$1"));
    }

    @Test
    public void interactServiceUploadsTheFilesThenPosts() throws Exception {
        login("13800000000", "123456");
        MLHttpRequestMessage message = message(MLHttpType.RequestType.INTERACT_ADD, file("photo.jpg"));
        message.setOtherParmas("COMMENT_VIDEOES", file("video.mp4"));
        message.setOtherParmas("COMMENT_VIDEOES_IMAGE", file("preview.jpg"));
        assertEquals("true", MLInteractService.getInstance().httpPost(message));
        JsonObject post = last("interactions");
        assertEquals("刚做完保养", post.get("content").getAsString());
        // The Backend stores form fields as strings, so images is a JSON array encoded as text and
        // needs a second parse.
        JsonArray images = JsonParser.parseString(post.get("images").getAsString()).getAsJsonArray();
        assertTrue(images.get(0).getAsString().startsWith(System.getProperty("xzauto.server") + "files/"));
        assertTrue(images.get(0).getAsString().endsWith("-photo.jpg"));
        String video = JsonParser.parseString(post.get("videoes").getAsString()).getAsJsonArray().get(0).getAsString();
        String preview = JsonParser.parseString(post.get("videoPic").getAsString()).getAsJsonArray().get(0).getAsString();
        assertTrue(video.endsWith("-video.mp4") && preview.endsWith("-preview.jpg"));
        // The video got the lower id, so it was uploaded before its preview image.
        assertTrue(id(video) < id(preview));
    }

    @Test
    public void meAndUserServicesLeaveTheFieldOutWithoutAnId() throws Exception {
        login("13800000000", "123456");
        // A path with no file behind it yields no upload, and the feedback record then lacks
        // feedBackImages entirely.
        MLMeService.getInstance().httpPost(message(MLHttpType.RequestType.COMIT_FEEDBACK, "/no/such/file.jpg"));
        assertFalse(last("feedback/commit").has("feedBackImages"));
        MLUserService.getInstance().httpPost(message(MLHttpType.RequestType.USERINFO, "/no/such/file.jpg"));
        // The Backend writes userInfo form fields onto the session user and stores headPic as
        // interactionPic; after the missing file the field reads [].
        assertEquals("[]", Backend.table("users").get(0).getAsJsonObject().get("interactionPic").getAsString());
        MLUserService.getInstance().httpPost(message(MLHttpType.RequestType.USERINFO, file("head.jpg")));
        // With a real file the field ends with the uploaded URL closing a one-element JSON array.
        assertTrue(Backend.table("users").get(0).getAsJsonObject().get("interactionPic").getAsString().endsWith("-head.jpg\"]"));
    }
}
