/*
 * Adds no methods to InAppMessageListener, only giving listeners a separate type.
 */
package inappmessaging.impl;

import listener.InAppMessageListener;

public interface MessageDisplayListener extends InAppMessageListener {}
