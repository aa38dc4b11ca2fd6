package com.cisco.nm.cvw.cddbase.dlg;

/** Stand-in for the device-view host program: a group of elements (properties, tables, buttons). */
public class GroupDD extends ElementDD {

    public ElementDD[] _elements;
    public ButtonDD[] _buttons;

    public GroupDD(ElementDD parent, ElmtConstrArg arg) {
        super(parent, arg);
    }

    public GroupDD(ElementDD parent) {
        super(parent, null);
    }

    protected void m$construct() throws Exception {
    }

    /** The elements, less those left out (null). */
    public GroupDD h$setElements(ElementDD[] elements) throws Exception {
        _elements = (ElementDD[]) DialogDD.nonNull(elements, new ElementDD[0]);
        for (int i = 0; i < _elements.length; i++)
            if (_elements[i] instanceof GroupDD)
                ((GroupDD) _elements[i]).construct();
        return this;
    }

    public void h$setButtons(ButtonDD[] buttons) {
        _buttons = (ButtonDD[]) DialogDD.nonNull(buttons, new ButtonDD[0]);
    }

    /** Reads the group's properties (a failure is kept in the property) and tables. */
    public void read() throws Exception {
        for (int i = 0; i < _elements.length; i++)
            if (_elements[i] instanceof PropertyDD)
                ((PropertyDD) _elements[i]).read();
            else if (_elements[i] instanceof TableDD)
                ((TableDD) _elements[i]).read();
            else if (_elements[i] instanceof GroupDD)
                ((GroupDD) _elements[i]).read();
    }

    /** Writes the properties whose value the user changed. */
    public void write() throws Exception {
        for (int i = 0; i < _elements.length; i++)
            if (_elements[i] instanceof PropertyDD && ((PropertyDD) _elements[i])._changed)
                ((PropertyDD) _elements[i]).write();
            else if (_elements[i] instanceof GroupDD)
                ((GroupDD) _elements[i]).write();
    }

    /** The element labelled label, in this group or a group in it; null where there is none. */
    public ElementDD element(String label) {
        for (int i = 0; i < _elements.length; i++) {
            ElementDD e = _elements[i];
            if (label.equals(e._label))
                return e;
            if (e instanceof GroupDD && (e = ((GroupDD) e).element(label)) != null)
                return e;
        }
        return null;
    }

    /** Builds the elements unless the group's own arguments already did. */
    public void construct() throws Exception {
        if (_elements == null)
            m$construct();
        if (_elements == null)
            _elements = new ElementDD[0];
    }
}
