package com.cisco.nm.cvw.cddbase.ct;

/** Stand-in for the device-view host program: one view (front, rear) of a device. */
public class ViewDD {
    public final ComponentDD _owner;
    public final String _name, _helpKey, _image;
    public final ComponentDD[] _components;

    public ViewDD(ComponentDD owner, String name, String helpKey, String image, ComponentDD[] components) {
        _owner = owner;
        _name = name;
        _helpKey = helpKey;
        _image = image;
        _components = components == null ? new ComponentDD[0] : components;
    }

    public ViewDD(ComponentDD owner, String name, String helpKey, ComponentDD[] components) {
        this(owner, name, helpKey, null, components);
    }
}
