/*
 * Holds the listeners registered on the policy model and, for each model event, calls the method
 * on every listener that matches the event value, passing the affected policy. A value outside the
 * three cases calls no listener. add, remove and clear edit the shared PolicyModelListeners
 * collection directly.
 */
package com.cisco.nm.dice.pkgs.features.connectionpolicy.dm;

public class PolicyModelListenerList {

    PolicyModelListeners _listeners = new PolicyModelListeners();

    void notifyEvent(PolicyModelEvent event, Policy policy) {

        PolicyModelListenerIf listener = null;
        int size = _listeners.size();
        // Returns before building an iterator when no listener is registered.
        if (size == 0)
            return;
        PolicyModelListenersIterator i = _listeners.iterator();
        while (i.hasNext()) {
            listener = i.next();
            // event values: 0 = added, 1 = deleted, 2 = association changed
            switch (event.getValue()) {
                case PolicyModelEvent.ADD_Val :
                    listener.policyAdded(policy);
                    break;
                case PolicyModelEvent.DELETE_Val :
                    listener.policyDeleted(policy);
                    break;
                case PolicyModelEvent.ASSOCIATION_CHANGE_Val :
                    listener.policyAssociationChanged(policy);
                    break;
            }
        } // while
    } // notifyEvent()

    void add(PolicyModelListenerIf listener) {
        // Skips a listener that is already present, so no listener is called twice for one event.
        if (!_listeners.contains(listener)) {
            _listeners.add(listener);
        }
    }

    void remove(PolicyModelListenerIf listener) {
        _listeners.remove(listener);
    }

    void clear() {
        _listeners.clear();
    }

    int size() {
        return _listeners.size();
    }

}
