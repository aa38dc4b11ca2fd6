package com.cisco.nm.dcm.wme.me.browser;

import com.cisco.nm.dcm.wme.me.MeUtil;

/**
 * A table of a database as the web explorer lists it: its name, its number of records and the
 * icon it is shown with.
 */
public class DbTable
{
    public String name;
    public String size;
    public String icon;

    public String getName() { return name; }
    public String getSize() { return size; }
    public String getIcon() { return icon; }

    public String toString() { return getName(); }

    public DbTable(String _name, String _size, String _icon)
    {
        name = MeUtil.nonempty(_name);
        size = MeUtil.nonempty(_size);
        icon = MeUtil.nonempty(_icon);
    }
}
