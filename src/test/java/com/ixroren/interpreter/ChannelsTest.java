/*
 * Calls MainActivity's channels under Robolectric the way the Flutter side would, through Reply,
 * and checks three things: the app-info JSON that zh_init_app returns, the start of the
 * permissions screen, and the downloads-path channel. Before each test a fixed ANDROID_ID is
 * stored, so the udid field has a known value to compare against.
 */
package com.ixroren.interpreter;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Build;
import android.os.Environment;
import android.provider.Settings;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.ixroren.interpreter.permission.PermissionsActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class ChannelsTest {
    private MainActivity activity;

    @Before
    public void startApp() {
        // This is written to Robolectric's settings provider before the activity is built, so
        // AppUtils.getAndroidId returns this exact string.
        Settings.Secure.putString(RuntimeEnvironment.getApplication().getContentResolver(),
                Settings.Secure.ANDROID_ID, "9774d56d682e549c");
        activity = Robolectric.buildActivity(MainActivity.class).setup().get();
    }

    @Test
    public void initAppAnswersTheRunningAppsValues() throws Exception {
        Reply reply = Reply.call(activity, "zh_method_channel", "zh_init_app", null, 5);
        JsonObject json = JsonParser.parseString((String) reply.value).getAsJsonObject();
        assertEquals(Build.VERSION.RELEASE, json.get("osVersion").getAsString());
        assertEquals("9774d56d682e549c", json.get("udid").getAsString());
        // channel is the manifest meta-data value under CHANNEL, as SystemUtil.getAppMetaData
        // reads it.
        assertEquals("google", json.get("channel").getAsString());
        assertEquals("com.ixroren.interpreter", json.get("packName").getAsString());
        assertEquals(activity.getString(R.string.app_name), json.get("appName").getAsString());
        assertEquals(20, json.get("versionCode").getAsInt());
        assertEquals("2.0.0", json.get("versionName").getAsString());
        assertEquals(Build.VERSION.SDK_INT, json.get("sdkVersion").getAsInt());
    }

    @Test
    public void permissionRequestStartsThePermissionsScreen() throws Exception {
        Reply reply = Reply.call(activity, "zh_method_channel", "zh_permission_request", null, 5);
        // The answer is true, and Robolectric records the started intent rather than showing the
        // screen, so the intent can be read back and its class checked.
        assertEquals(true, reply.value);
        assertEquals(PermissionsActivity.class.getName(),
                shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void downloadsChannelAnswersThePublicDownloadsPathOnly() throws Exception {
        String path = (String) Reply.call(activity, "downloads_path_provider_28", "getDownloadsDirectory", null, 5).value;
        assertEquals(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS).getAbsolutePath(), path);
        // A second method on the same channel, getTemporaryDirectory, must answer notImplemented.
        assertTrue(Reply.call(activity, "downloads_path_provider_28", "getTemporaryDirectory", null, 5).notImplemented);
    }
}
