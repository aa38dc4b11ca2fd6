package com.cisco.nm.uid.engine.components;

import javax.swing.BoundedRangeModel;
import javax.swing.JScrollBar;
import javax.swing.event.ChangeEvent;
import javax.swing.event.ChangeListener;

/** Listens to one scroll bar's model and moves another scroll bar to the same value. */
class ScrollBarSynchronizer implements ChangeListener {
    private final JScrollBar _target;

    ScrollBarSynchronizer(JScrollBar target) {
        _target = target;
    }

    public void stateChanged(ChangeEvent e) {
        int value = ((BoundedRangeModel) e.getSource()).getValue();
        if (_target.getValue() != value)
            _target.setValue(value);
    }
}
