/*
 * Adds no methods to InAppMessageListener; it exists only as a distinct listener type.
 */
package inappmessaging.impl;

import listener.InAppMessageListener;

public interface MessageEventListener extends InAppMessageListener {}
