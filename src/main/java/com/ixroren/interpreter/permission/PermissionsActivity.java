/*
 * Shows a full-screen list of the permissions this app declares, each with a Chinese explanation
 * and grouped by category title, plus a close button. onCreate first adjusts the window, then
 * binds the layout, then builds the rows through getPermissionItems. That method reads the
 * requested permissions from the package manager, matches them against a fixed catalog and merges
 * entries that share a title. The resulting list goes to PermissionAdapter, whose rows open the
 * system settings page for this app.
 */
package com.ixroren.interpreter.permission;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import androidx.appcompat.app.AppCompatActivity;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.ixroren.interpreter.R;
import com.ixroren.interpreter.databinding.ActivityPermissionsBinding;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import bean.PermissionInfo;

public class PermissionsActivity extends AppCompatActivity {
    /**
     * Starts the screen with an explicit intent and no extras, so its content depends only on this
     * package's declared permissions.
     */
    public static void start(Context context) {
        Intent toPermission = new Intent(context, PermissionsActivity.class);
        context.startActivity(toPermission);
    }

    /**
     * Lets content draw behind the status bar, keeps insets stable and asks for dark status bar
     * icons, then makes the bar transparent. FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS is needed for
     * setStatusBarColor to take effect.
     */
    public void setupWindow() {
        Window window = getWindow();
        View decorView = window.getDecorView();
        int option = View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LAYOUT_STABLE | View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR;
        decorView.setSystemUiVisibility(option);
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        window.setStatusBarColor(Color.TRANSPARENT);
    }

    /**
     * Assigned in onCreate by data binding and null before that.
     */
    public ActivityPermissionsBinding binding;

    //筛选出权限
    public final ArrayList<PermissionInfo> getPermissionItems() {
        // The catalog is rebuilt on every call, so the description merging below never carries
        // over into a later call. Several entries share a title, and entries that share a title
        // end up as one row.
        List<PermissionInfo> list = new ArrayList<>();
        list.add(new PermissionInfo("日历权限", "android.permission.WRITE_CALENDAR", "当你写入日程，但不可读取时需设置此权限，关闭后您将无法使用该功能"));
        list.add(new PermissionInfo("日历权限", "android.permission.READ_CALENDAR", "当你允许程序读取日程信息时需设置此权限，关闭后您将无法使用该功能"));
        list.add(new PermissionInfo("相机权限", "android.permission.CAMERA", "当你允许访问摄像头拍照、录像、扫描、上传图片时需设置此权限，关闭后您将无法使用该功能"));
        list.add(new PermissionInfo("通讯录权限", "android.permission.CONTACTS", "当你允许应用访问联系人通讯录信息时需设置此权限，关闭后您将无法使用该功能"));
        list.add(new PermissionInfo("通讯录权限", "android.permission.READ_CONTACTS", "当你允许应用读取联系人时需要设置此权限，关闭后您将无法使用该功能"));
        list.add(new PermissionInfo("通讯录权限", "android.permission.WRITE_CONTACTS", "当你写入联系人，但不可读取时需设置此权限，关闭后您将无法使用该功能"));
        list.add(new PermissionInfo("位置权限", "android.permission.ACCESS_FINE_LOCATION", "当你通过GPS芯片接收卫星的定位信息，定位精度达10米以内时需设置此权限，关闭后您将无法使用该功能"));
        list.add(new PermissionInfo("位置权限", "android.permission.ACCESS_COARSE_LOCATION", "当你通过WiFi或移动基站的方式获取用户错略的经纬度信息，定位精度大概误差在30~1500米时需设置此权限，关闭后您将无法使用该功能"));
        list.add(new PermissionInfo("麦克风权限", "android.permission.RECORD_AUDIO", "当你录制声音通过手机或耳机的麦克时需设置此权限，关闭后您将无法使用该功能"));
        list.add(new PermissionInfo("电话权限", "android.permission.READ_PHONE_STATE", "当你访问电话状态时需设置此权限，关闭后您将无法使用该功能"));
        list.add(new PermissionInfo("电话权限", "android.permission.CALL_PHONE", "当你允许程序从非系统拨号器里输入电话号码时需设置此权限，关闭后您将无法使用该功能"));
        list.add(new PermissionInfo("通话记录", "android.permission.READ_CALL_LOG", "当你读取通话记录时需设置此权限，关闭后您将无法使用该功能"));
        list.add(new PermissionInfo("通话记录", "android.permission.WRITE_CALL_LOG", "当你允许程序写入（但是不能读）用户的联系人数据时需设置此权限，关闭后您将无法使用该功能"));
        list.add(new PermissionInfo("语音邮件", "android.permission.ADD_VOICEMAIL", "当你允许一个应用程序添加语音邮件系统时需设置此权限，关闭后您将无法使用该功能"));
        list.add(new PermissionInfo("视频服务", "android.permission.USE_SIP", "当你允许程序使用SIP视频服务时需设置此权限，关闭后您将无法使用该功能"));
        list.add(new PermissionInfo("电话权限", "android.permission.PROCESS_OUTGOING_CALLS", "当你允许程序监视，修改或放弃播出电话时需设置此权限，关闭后您将无法使用该功能"));
        list.add(new PermissionInfo("传感器权限", "android.permission.BODY_SENSORS", "当你允许应用程序访问数据从传感器的用户使用 衡量他/她的体内正在发生什么,比如心率，关闭后您将无法使用该功能"));
        list.add(new PermissionInfo("短信权限", "android.permission.SEND_SMS", "当你发送短信时需设置此权限，关闭后您将无法使用该功能"));
        list.add(new PermissionInfo("短信权限", "android.permission.RECEIVE_SMS", "当你接收短信时需设置此权限，关闭后您将无法使用该功能"));
        list.add(new PermissionInfo("短信权限", "android.permission.READ_SMS", "当你读取短信内容时需设置此权限，关闭后您将无法使用该功能"));
        list.add(new PermissionInfo("短信权限", "android.permission.RECEIVE_WAP_PUSH", "接收WAP PUSH信息时需设置此权限，关闭后您将无法使用该功能"));
        list.add(new PermissionInfo("短信权限", "android.permission.RECEIVE_MMS", "当你接收彩信时需设置此权限，关闭后您将无法使用该功能"));
        list.add(new PermissionInfo("存储权限", "android.permission.READ_EXTERNAL_STORAGE", "当你程序可以读取设备外部存储空间（内置SDcard和外置SDCard）的文件时需设置此权限，关闭后您将无法使用该功能"));
        list.add(new PermissionInfo("存储权限", "android.permission.WRITE_EXTERNAL_STORAGE", "当你允许程序写入外部存储，如SD卡上写文件，需设置此权限，关闭后您将无法使用该功能"));

        // GET_PERMISSIONS fills requestedPermissions with the names this package declares. If the
        // lookup fails, the exception is printed, packageInfo stays null and the method returns
        // null.
        PackageInfo packageInfo = null;
        Map<String, PermissionInfo> map = new HashMap<>();
        try {
            packageInfo = getPackageManager().getPackageInfo(getPackageName(), PackageManager.GET_PERMISSIONS);
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        if (null != packageInfo) {
            String[] requestedPermissions = packageInfo.requestedPermissions;
            // Each requested permission is matched against the list in order and stops at the
            // first entry with the same permission string.
            for (String permission : requestedPermissions) {
                for (PermissionInfo info : list) {
                    // Empty names are skipped, and names absent from the catalog add nothing.
                    // Every catalog permission string is unique, so stopping at the first match
                    // loses nothing.
                    if (!TextUtils.isEmpty(permission) && permission.equals(info.getPermission())) {
                        String key = info.getTitle();
                        // The first match for a title is stored as is, and later matches append
                        // their description after a newline. Example: if WRITE_CALENDAR is
                        // requested before READ_CALENDAR, the single 日历权限 row shows the write
                        // text, a newline, then the read text. The order follows the requested
                        // order, not the catalog order.
                        if (map.containsKey(key)) {
                            PermissionInfo obj = map.get(key);
                            if (null != obj) {
                                //描述合并
                                obj.setDescription(String.format("%s\n%s", obj.getDescription(), info.getDescription()));
                                map.put(key, obj);
                            }
                        } else {
                            map.put(key, info);
                        }
                        break;
                    }
                }
            }
            //转换成ArrayList
            ArrayList<PermissionInfo> results = new ArrayList<>();
            // HashMap iteration order is unspecified, so the row order need not follow the catalog
            // or the request order. If none of the catalog permissions are requested, the result
            // is an empty list.
            for (String key : map.keySet()) {
                results.add(map.get(key));
            }
            return results;
        }
        // Reached only when the package lookup failed.
        return null;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setupWindow();

        // Inflates activity_permissions and keeps the binding, which gives typed access to the
        // close icon and the recycler view.
        binding = DataBindingUtil.setContentView(this, R.layout.activity_permissions);
        binding.mCloseIv.setOnClickListener(this::onCloseClick);

        // A LinearLayoutManager lists one row per title group, and the adapter keeps the list
        // returned here directly.
        binding.mRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        PermissionAdapter adapter = new PermissionAdapter(this, getPermissionItems());
        binding.mRecyclerView.setAdapter(adapter);
    }

    private void onCloseClick(View view) {
        // Closes this screen and returns to whatever started it.
        finish();
    }
}
