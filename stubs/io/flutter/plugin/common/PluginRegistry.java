package io.flutter.plugin.common;

/** Stand-in for Flutter's plugin registry. */
public interface PluginRegistry {
    /** Stand-in for a plugin registrar: it hands a plugin the messenger. */
    interface Registrar {
        BinaryMessenger messenger();
    }
}
