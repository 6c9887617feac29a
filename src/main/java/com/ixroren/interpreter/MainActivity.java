package com.ixroren.interpreter;

import android.app.Activity;
import android.os.Bundle;

import downloadspath.DownloadsPathProvider;
import io.flutter.plugin.common.BinaryMessenger;
import translate.TranslatePicturePlugin;

/**
 * The start: Flutter draws the screens, and this activity joins the Flutter side's channels to
 * the app's plugins, as Flutter's plugin registrant would.
 */
public class MainActivity extends Activity {
    /** The messenger through which the Flutter side calls the channels. */
    public final BinaryMessenger messenger = new BinaryMessenger();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Both handlers must be set on the messenger before any call is sent, because a channel
        // with no handler answers not implemented.
        new TranslatePicturePlugin(this).setupChannel(messenger);
        DownloadsPathProvider.registerWith(() -> messenger);
    }
}
