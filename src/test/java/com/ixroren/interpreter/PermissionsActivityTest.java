/*
 * Drives PermissionsActivity under Robolectric in two ways. First it starts the screen from the
 * intent that the zh_permission_request call produced. Second it builds the screen directly after
 * replacing the requested permissions. The checks cover which rows appear, that the permissions of
 * one group share a row with one description line each, that a row's settings area opens this
 * app's details screen in a new task, and that the close icon finishes the screen.
 */
package com.ixroren.interpreter;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.provider.Settings;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.ixroren.interpreter.permission.PermissionsActivity;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import bean.PermissionInfo;

@RunWith(RobolectricTestRunner.class)
public class PermissionsActivityTest {
    @Test
    public void screenListsRequestedPermissionsClosesAndOpensSettings() throws Exception {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        Reply.call(main, "zh_method_channel", "zh_permission_request", null, 5);
        // The screen is built from the very intent MainActivity started, just as the app launches
        // it.
        PermissionsActivity screen = Robolectric.buildActivity(PermissionsActivity.class,
                shadowOf(main).getNextStartedActivity()).setup().get();
        // RecyclerView creates row views only after a measure and layout pass. So the window is
        // laid out at 1080 by 1920 and the main looper is drained before any rows are read.
        View decor = screen.getWindow().getDecorView();
        decor.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        decor.layout(0, 0, 1080, 1920);
        shadowOf(Looper.getMainLooper()).idle();

        RecyclerView list = screen.binding.mRecyclerView;
        Map<String, String> rows = new HashMap<>();
        for (int i = 0; i < list.getChildCount(); i++) {
            View row = list.getChildAt(i);
            rows.put(((TextView) row.findViewById(R.id.mTitleTv)).getText().toString(),
                    ((TextView) row.findViewById(R.id.mDesTv)).getText().toString());
        }
        // Three titles are expected. Storage appears once even though its description has two
        // lines, one for reading and one for writing external storage.
        assertEquals(new HashSet<>(Arrays.asList("相机权限", "麦克风权限", "存储权限")), rows.keySet());
        String[] storage = rows.get("存储权限").split("\n");
        assertEquals(2, storage.length);
        assertTrue(storage[0].contains("读取设备外部存储"));
        assertTrue(storage[1].contains("写入外部存储"));

        list.getChildAt(0).findViewById(R.id.mGoSettingLy).performClick();
        Intent settings = shadowOf(screen).getNextStartedActivity();
        assertEquals(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, settings.getAction());
        assertEquals("package:com.ixroren.interpreter", settings.getDataString());
        // Only the NEW_TASK bit is compared, so other flags may be set as well.
        assertEquals(Intent.FLAG_ACTIVITY_NEW_TASK, settings.getFlags() & Intent.FLAG_ACTIVITY_NEW_TASK);

        screen.binding.mCloseIv.performClick();
        assertTrue(screen.isFinishing());
    }

    @Test
    public void bothCalendarPermissionsMergeIntoOneRow() {
        // The requested permissions are replaced in Robolectric's package info before the screen
        // is built, so the rows come from these two calendar permissions alone.
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager())
                .getInternalMutablePackageInfo("com.ixroren.interpreter").requestedPermissions =
                new String[] {"android.permission.READ_CALENDAR", "android.permission.WRITE_CALENDAR"};
        ArrayList<PermissionInfo> rows = Robolectric.buildActivity(PermissionsActivity.class).setup().get().getPermissionItems();
        assertEquals(1, rows.size());
        assertEquals("日历权限", rows.get(0).getTitle());
        String[] texts = rows.get(0).getDescription().split("\n");
        assertEquals(2, texts.length);
        assertTrue(texts[0].contains("读取日程"));
        assertTrue(texts[1].contains("写入日程"));
    }
}
