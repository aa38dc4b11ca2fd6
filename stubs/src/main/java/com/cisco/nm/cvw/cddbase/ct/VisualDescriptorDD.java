package com.cisco.nm.cvw.cddbase.ct;

/** Stand-in for the device-view host program: the named set of states of a component's visual. */
public class VisualDescriptorDD {
    public String _name;
    public VisualItemDD[] _items;
    public VisualItemDD _default;

    public VisualDescriptorDD h$set(String name, VisualItemDD[] items) {
        _name = name;
        _items = items;
        return this;
    }

    public VisualDescriptorDD h$set(String name, VisualItemDD defaultItem, VisualItemDD[] items) {
        _default = defaultItem;
        return h$set(name, items);
    }

    /** The item for key: its own, else the default (null where there is none). */
    public VisualItemDD item(int key) {
        for (int i = 0; i < _items.length; i++)
            if (_items[i]._key == key)
                return _items[i];
        return _default;
    }
}
