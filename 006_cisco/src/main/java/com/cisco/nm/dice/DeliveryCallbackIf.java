package com.cisco.nm.dice;

/**
 * If you want to receive delivery callback implement this interface
 * and register yourself with a DeliveryCallbackRegistry.
 *
 */
public interface DeliveryCallbackIf {
    /** Called when a delivery is generated. */
    void generateDelivery();
}
