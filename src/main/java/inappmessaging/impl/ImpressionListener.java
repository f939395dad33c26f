package inappmessaging.impl;

import model.ImpressionEvent;

/**
 * Single abstract method, so a lambda or method reference can implement it.
 */
public interface ImpressionListener {
  /** Triggered when an impression is detected */
  void impressionDetected(ImpressionEvent impression);
}
