/*
 * Fixed build-time constants for the plugin: release build type, debugging off.
 */
package downloadspath;

public final class PluginBuildConfig {
  public static final boolean DEBUG = false;
  public static final String APPLICATION_ID = "it.nplace.downloadspathprovider";
  public static final String BUILD_TYPE = "release";
}
