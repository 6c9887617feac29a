/*
 * Connects a Flutter method channel to work done in the hosting activity: picture translation, a
 * permission screen and app-info collection. setupChannel registers this object on a fixed channel
 * name and must run before Dart calls arrive. Picture requests are checked, built into a multipart
 * upload and sent asynchronously through one shared OkHttp client. The callback then switches back
 * to the UI thread to complete the Flutter result. App-info requests collect device and package
 * details into a model and return it as JSON text.
 */
package translate;

import android.os.Build;

import com.ixroren.interpreter.MainActivity;
import com.ixroren.interpreter.model.InitAppModel;
import com.ixroren.interpreter.permission.PermissionsActivity;
import com.ixroren.interpreter.utils.AppUtils;
import com.ixroren.interpreter.utils.GsonUtil;
import com.ixroren.interpreter.utils.SystemUtil;

import io.flutter.plugin.common.BinaryMessenger;
import io.flutter.plugin.common.MethodCall;
import io.flutter.plugin.common.MethodChannel;

import java.io.File;
import java.io.IOException;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

/**
 * 百度图片翻译 Flutter 插件
 * 使用 OkHttp 直接请求百度图片翻译接口。
 */
public class TranslatePicturePlugin implements MethodChannel.MethodCallHandler {

    /**
     * onMethodCall switches on these exact strings, so renaming one changes which case runs.
     */
    public static final String METHOD_TRANSLATE_PICTURE = "zh_translate_picture";
    public static final String METHOD_PERMISSION_REQUEST = "zh_permission_request";
    public static final String METHOD_INIT_APP = "zh_init_app";

    /** System property naming the picture-translation address; unset, the public one is used. */
    public static final String TRANSLATE_PICTURE_URL = "translate.picture.url";

    /**
     * Host activity, used for context lookups, for launching the permission screen and for posting
     * results back to the UI thread.
     */
    public MainActivity activity;
    public MethodChannel methodChannel;
    /**
     * One client is shared by every upload, so its connection pool and threads are reused.
     */
    public final OkHttpClient httpClient = new OkHttpClient();

    // 存储待返回的 result 引用
    public MethodChannel.Result pendingResult;

    public boolean initialized = false;

    public TranslatePicturePlugin(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onMethodCall(MethodCall call, MethodChannel.Result result) {
        pendingResult = result;
        switch (call.method) {
            case METHOD_TRANSLATE_PICTURE:
                handleTranslatePicture(call, result);
                break;
            case METHOD_PERMISSION_REQUEST:
                // Answers true right after launching the screen, before the user responds, so true
                // means only that the screen was started.
                PermissionsActivity.start(activity);
                result.success(true);
                break;
            case METHOD_INIT_APP:
                // Every field is read fresh on each call, and the model is then serialized into a
                // single string for Dart.
                InitAppModel initModel = new InitAppModel(
                    SystemUtil.getOSVersion(),
                    AppUtils.getAndroidId(activity),
                    SystemUtil.getAppMetaData(activity),
                    SystemUtil.getPackageName(activity),
                    SystemUtil.getAppName(activity),
                    AppUtils.getVersionCode(activity),
                    AppUtils.getVersionName(activity),
                    Build.VERSION.SDK_INT
                );
                result.success(GsonUtil.GsonToString(initModel));
                break;
            default:
                break;
        }
    }

    /**
     * 设置 MethodChannel
     * 
     * @param messenger BinaryMessenger
     */
    public void setupChannel(BinaryMessenger messenger) {
        // The channel name must match the one used on the Dart side; setting the handler here is
        // what routes calls to onMethodCall.
        methodChannel = new MethodChannel(messenger, "zh_method_channel");
        methodChannel.setMethodCallHandler(this);
    }

    /**
     * 处理图片翻译请求（OkHttp 直接调用百度图片翻译接口）
     */
    private void handleTranslatePicture(MethodCall call, MethodChannel.Result result) {
        String path = call.argument("path");
        String accessToken = call.argument("accessToken");
        // Missing from and to values default to "auto" and "en"; for example, a call with only
        // path and token sends from=auto and to=en.
        String from = call.argument("from") != null ? call.argument("from") : "auto";
        String to = call.argument("to") != null ? call.argument("to") : "en";
        // A missing paste value becomes 0; a value that is present is cast to int.
        int paste = call.argument("paste") != null ? (int) call.argument("paste") : 0;

        // This check runs after the defaults, so only path and token are required; if either is
        // missing, the call answers INVALID_ARGS without using the network.
        if (path == null || accessToken == null) {
            result.error("INVALID_ARGS", "参数缺失", null);
            return;
        }

        translatePicture(path, accessToken, from, to, paste, result);
    }

    /**
     * OkHttp 直接调用百度图片翻译上传接口
     * <p>
     * 协议：https://aip.baidubce.com/file/2.0/mt/pictrans/v1?access_token=xxx
     * multipart/form-data，字段：from、to、v=3、paste、image（文件）
     */
    public final void translatePicture(String path, String accessToken,
                                  String from, String to, int paste,
                                  MethodChannel.Result result) {
        // A system property can replace the endpoint; the token is appended as-is as the only
        // query parameter, so token abc gives ...?access_token=abc.
        String url = System.getProperty(TRANSLATE_PICTURE_URL, "https://aip.baidubce.com/file/2.0/mt/pictrans/v1") + "?access_token=" + accessToken;

        File file = new File(path);
        // Checked before the body is built, so a bad path answers FILE_NOT_FOUND at once instead
        // of failing during the upload.
        if (!file.exists()) {
            result.error("FILE_NOT_FOUND", "文件不存在: " + path, null);
            return;
        }

        // Fields sent are from, to, version 3, the paste flag, and the image under its own file
        // name with a wildcard image type.
        MultipartBody requestBody = new MultipartBody.Builder()
                    .setType(MultipartBody.FORM)
                    .addFormDataPart("from", from)
                    .addFormDataPart("to", to)
                    .addFormDataPart("v", "3")
                    .addFormDataPart("paste", String.valueOf(paste))
                    .addFormDataPart("image", file.getName(),
                            RequestBody.create(file, MediaType.parse("image/*")))
                    .build();

        Request request = new Request.Builder()
                .url(url)
                    .post(requestBody)
                    .build();

        // enqueue returns immediately and runs the call on OkHttp threads, so result is completed
        // later by exactly one of the two callbacks.
        httpClient.newCall(request).enqueue(new Callback() {

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                // The finally closes the response on both branches, after any body has been read;
                // the body is read here and the answer is given on the main thread.
                try {
                    // A non-2xx status reports HTTP_ERROR, with the status code in the message and
                    // the raw error body as details.
                    if (!response.isSuccessful()) {
                        String errorBody = response.body() != null ? response.body().string() : null;
                        activity.runOnUiThread(() -> result.error("HTTP_ERROR", "code=" + response.code(), errorBody));
                        return;
                    }
                    // A successful response with no body still succeeds, with an empty string.
                    String responseBody = response.body() != null ? response.body().string() : "";
                    activity.runOnUiThread(() -> result.success(responseBody));
                } finally {
                    response.close();
                }
            }

            @Override
            public void onFailure(Call call, IOException e) {
                // Connection, timeout and cancellation failures arrive here and are reported as
                // NETWORK_ERROR with the exception message.
                activity.runOnUiThread(() -> result.error("NETWORK_ERROR", e.getMessage(), null));
            }
        });
    }
}
