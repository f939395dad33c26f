package inappmessaging.impl;

import com.google.firebase.inappmessaging.model.InAppMessage;

/**
 * Single abstract method, so a lambda or method reference can implement it.
 */
public interface ImpressionListener {
  /** Triggered when an impression is detected */
  void impressionDetected(InAppMessage impression);
}
