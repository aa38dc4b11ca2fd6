package com.cisco.nm.cvw.cddbase.dlg;

import com.cisco.nm.xms.xdi.transport.shadob.ShadowObjectGroup;

/**
 * Stand-in for the device-view host program: a category of a dialog, shown as one page; its
 * m$construct sets the group the page shows.
 */
public class CategoryDD extends ElementDD {

    public String _helpKey;
    public GroupDD _group;
    public transient ShadowObjectGroup _soGroup;

    public CategoryDD(ElementDD dialog, String name, String label, String helpKey) {
        super(dialog, null);
        _category = this;
        _name = name;
        _label = label;
        _helpKey = helpKey;
    }

    protected void m$construct() throws Exception {
    }

    public void h$setInlineGroup(GroupDD group) throws Exception {
        _group = group;
    }

    public void h$setNamedGroup(GroupDD group) throws Exception {
        _group = group;
    }

    /**
     * Builds the page the first time, its shadow objects in a polling group of their own, loads
     * them from the device and reads every property and table of the page.
     */
    public GroupDD read() throws Exception {
        if (_soGroup == null) {
            _soGroup = _dc.newGroup();
            m$construct();
            if (_group != null)
                _group.construct();
        }
        _soGroup.load();
        if (_group != null)
            _group.read();
        return _group;
    }

    /** Writes the properties the user changed and saves the page's shadow objects. */
    public void apply() throws Exception {
        if (_group != null)
            _group.write();
        _soGroup.save();
        read();
    }
}
