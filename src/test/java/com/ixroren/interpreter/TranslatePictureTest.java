/*
 * Runs zh_translate_picture end to end against a local server. Before each test the server starts,
 * the plugin's address property is pointed at it, and a 300-byte menu.png and an access token are
 * put in the arguments. The server echoes what it received, so the tests can check the sent
 * fields, the file details and that answers come on the main thread. They also check the error
 * codes.
 */
package com.ixroren.interpreter;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.File;
import java.nio.file.Files;
import java.util.HashMap;
import java.util.Map;

import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import pictrans.PictureTranslateServer;
import translate.TranslatePicturePlugin;

@RunWith(RobolectricTestRunner.class)
public class TranslatePictureTest {
    @Rule
    public TemporaryFolder folder = new TemporaryFolder();
    private PictureTranslateServer server;
    private MainActivity activity;
    private Map<String, Object> arguments = new HashMap<>();

    @Before
    public void startServerAndApp() throws Exception {
        server = new PictureTranslateServer();
        System.setProperty(TranslatePicturePlugin.TRANSLATE_PICTURE_URL, server.url());
        activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        File picture = folder.newFile("menu.png");
        Files.write(picture.toPath(), new byte[300]);
        arguments.put("path", picture.getPath());
        arguments.put("accessToken", "token-7");
    }

    @After
    public void stopServer() {
        server.stop();
        // The property is cleared so the address does not carry over into other tests that run in
        // the same JVM.
        System.clearProperty(TranslatePicturePlugin.TRANSLATE_PICTURE_URL);
    }

    private Reply translate() throws InterruptedException {
        return Reply.call(activity, "zh_method_channel", "zh_translate_picture", arguments, 10);
    }

    @Test
    public void picturePostsToTheApiAndAnswersItsBody() throws Exception {
        // This is the Integer 1, as Flutter sends whole numbers. The server echoes form fields as
        // text, so it comes back as "1".
        arguments.put("paste", 1);
        Reply reply = translate();
        assertTrue(reply.onMainThread);
        JsonObject json = JsonParser.parseString((String) reply.value).getAsJsonObject();
        assertEquals("token-7", json.get("accessToken").getAsString());
        assertEquals("auto", json.get("from").getAsString());
        assertEquals("en", json.get("to").getAsString());
        assertEquals("3", json.get("v").getAsString());
        assertEquals("1", json.get("paste").getAsString());
        assertEquals("menu.png", json.getAsJsonObject("image").get("fileName").getAsString());
        assertEquals(300, json.getAsJsonObject("image").get("size").getAsInt());
    }

    @Test
    public void missingArgumentsOrFileAreRefusedBeforeSending() throws Exception {
        // Without the token the call is refused with INVALID_ARGS. Then a path to a file that was
        // never created gives FILE_NOT_FOUND.
        arguments.remove("accessToken");
        assertEquals("INVALID_ARGS", translate().code);
        arguments.put("accessToken", "token-7");
        arguments.put("path", new File(folder.getRoot(), "gone.png").getPath());
        assertEquals("FILE_NOT_FOUND", translate().code);
    }

    @Test
    public void refusedOrUnreachableServerIsAnError() throws Exception {
        // The property is changed after the activity was built and still takes effect, so the
        // address is read on each call. The server answers 404 for any other path.
        System.setProperty(TranslatePicturePlugin.TRANSLATE_PICTURE_URL, server.url() + "/other");
        Reply refused = translate();
        assertEquals("HTTP_ERROR", refused.code);
        assertEquals("code=404", refused.message);
        assertTrue(refused.onMainThread);
        System.setProperty(TranslatePicturePlugin.TRANSLATE_PICTURE_URL, server.url());
        // Once the server stops, nothing listens at the address, so the connection fails and the
        // plugin answers NETWORK_ERROR.
        server.stop();
        Reply unreachable = translate();
        assertEquals("NETWORK_ERROR", unreachable.code);
        assertTrue(unreachable.onMainThread);
    }
}
