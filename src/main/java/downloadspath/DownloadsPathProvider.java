package downloadspath;

import android.os.Environment;

import f9.l;
import f9.m;
import f9.o;

public class DownloadsPathProvider implements m.c {

  public static void registerWith(o.d_2 registrar) {
    m channel = new m(
      registrar.u(),
      "downloads_path_provider_28"
    );

    channel.f(new DownloadsPathProvider());
  }

  @Override
  public void D(l call, m.d_2 result) {
    // Any other method name goes to result.c instead of returning a path.
    if (call.a.equals("getDownloadsDirectory")) {
      result.a(getDownloadsDirectoryPath());
    } else {
      result.c();
    }
  }

  /**
   * This is the shared public Downloads directory, not an app-private one.
   */
  public final String getDownloadsDirectoryPath() {
    return Environment
      .getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS)
      .getAbsolutePath();
  }
}
