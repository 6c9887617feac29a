package com.ixroren.interpreter;

import java.util.HashMap;
import java.util.Map;

import org.junit.Test;
import org.junit.runner.JUnitCore;
import org.junit.runner.Result;
import org.junit.runner.RunWith;
import org.junit.runner.notification.Failure;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import pictrans.PictureTranslateServer;
import translate.TranslatePicturePlugin;

/**
 * The start, for a person (not a test): starts MainActivity under Robolectric and, playing the
 * Flutter side, calls one method on one channel and prints the answer.
 * Arguments: CHANNEL METHOD [key=value ...]; whole numbers arrive as Integer, as Flutter sends
 * them. For zh_translate_picture it starts the stand-in picture-translation server and points
 * the plugin at it.
 */
@RunWith(RobolectricTestRunner.class)
public class ChannelExample {
    public static void main(String[] args) {
        // JUnit's runner takes only the class, so the arguments travel in a property, one per
        // line; an argument that contains a newline is split apart again.
        System.setProperty("example.call", String.join("\n", args));
        Result result = JUnitCore.runClasses(ChannelExample.class);
        for (Failure failure : result.getFailures()) {
            System.err.println(failure.getTrace());
        }
        // Exits 1 if the run failed and 0 otherwise.
        System.exit(result.wasSuccessful() ? 0 : 1);
    }

    @Test
    public void call() throws Exception {
        String[] words = System.getProperty("example.call").split("\n");
        if (words.length < 2) {
            System.out.println("usage: CHANNEL METHOD [key=value ...]");
            return;
        }
        Map<String, Object> arguments = new HashMap<>();
        for (int i = 2; i < words.length; i++) {
            // A limit of 2 keeps any later '=' in the value; a word with no '=' has no pair[1] and
            // throws.
            String[] pair = words[i].split("=", 2);
            // Only an optional minus and digits become an Integer, so "3.5" or "1e3" stay strings;
            // digits beyond the int range make valueOf throw.
            arguments.put(pair[0], pair[1].matches("-?\\d+") ? (Object) Integer.valueOf(pair[1]) : pair[1]);
        }
        PictureTranslateServer server = null;
        // The local server is started only for the picture method; other methods need no network.
        if (words[1].equals(TranslatePicturePlugin.METHOD_TRANSLATE_PICTURE)) {
            server = new PictureTranslateServer();
            System.setProperty(TranslatePicturePlugin.TRANSLATE_PICTURE_URL, server.url());
        }
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        Reply reply = Reply.call(activity, words[0], words[1], arguments, 15);
        System.out.println(reply != null ? reply : "no answer");
        if (server != null) {
            server.stop();
        }
    }
}
