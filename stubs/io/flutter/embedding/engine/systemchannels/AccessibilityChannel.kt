// Stand-in for Flutter's AccessibilityChannel: the FlutterJNI its accessibility features go to.
package io.flutter.embedding.engine.systemchannels

import io.flutter.embedding.engine.FlutterJNI

class AccessibilityChannel(@JvmField val flutterJNI: FlutterJNI)
