package com.cisco.nm.cvw.cddbase.ct;

/**
 * Stand-in for the device-view host program: a component's visual; each poll passes it the key
 * of the state to show.
 */
public class VisualDD {
    public final ComponentDD _component;
    public final VisualDescriptorDD _descr;
    public VisualItemDD _current;

    public VisualDD(ComponentDD component, VisualDescriptorDD descr) {
        _component = component;
        _descr = descr;
    }

    public void m$acceptPArgs(int key) {
        _current = _descr.item(key);
    }
}
