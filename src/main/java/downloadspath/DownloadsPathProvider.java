/*
 * Answers a Flutter method channel with the absolute path of the device's public Downloads
 * directory. registerWith binds a new handler to the named channel, and onMethodCall returns the
 * path only for one recognised method name.
 */
package downloadspath;

import android.os.Environment;

import io.flutter.plugin.common.MethodCall;
import io.flutter.plugin.common.MethodChannel;
import io.flutter.plugin.common.PluginRegistry;

public class DownloadsPathProvider implements MethodChannel.MethodCallHandler {

  public static void registerWith(PluginRegistry.Registrar registrar) {
    MethodChannel channel = new MethodChannel(
      registrar.messenger(),
      "downloads_path_provider_28"
    );

    channel.setMethodCallHandler(new DownloadsPathProvider());
  }

  @Override
  public void onMethodCall(MethodCall call, MethodChannel.Result result) {
    // Any other method name goes to result.notImplemented instead of returning a path.
    if (call.method.equals("getDownloadsDirectory")) {
      result.success(getDownloadsDirectoryPath());
    } else {
      result.notImplemented();
    }
  }

  /**
   * Looked up again on every call, so nothing is cached between requests.
   */
  public final String getDownloadsDirectoryPath() {
    return Environment
      .getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS)
      .getAbsolutePath();
  }
}
