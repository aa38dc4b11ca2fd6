package com.cisco.nm.dice;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

/**
 * Holds registered delivery callbacks and notifies all of them.
 */
public class DeliveryCallbackRegistry {
    private List _callbacks = new ArrayList();

    /**
     * This is an aggregator of delivery callback.
     *
     */
    public void generateDelivery() {
        Iterator it = _callbacks.iterator();

        while (it.hasNext()) {
            DeliveryCallbackIf cb = (DeliveryCallbackIf)it.next();
            cb.generateDelivery();
        }
    }

    /**
     * Registers a callback.
     *
     */
    public void register(DeliveryCallbackIf cb) {
        _callbacks.add(cb);
    }
}
