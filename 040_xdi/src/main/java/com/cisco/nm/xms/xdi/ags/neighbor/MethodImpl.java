/*
 * Holds a changeable id, name and description behind MethodIf.
 */
package com.cisco.nm.xms.xdi.ags.neighbor;

public class MethodImpl
    implements MethodIf
{
    private int _id;
    private String _name;
    private String _descr;

    public MethodImpl(int id, String name, String descr)
    {
	_id = id;
	_name = name;
	_descr = descr;
    }

    public int getId()
    { return _id; }

    public String getName()
    { return _name; }

    public String getDescr()
    { return _descr; }

    public void setId(int id)
    { _id = id; }

    public void setName(String name)
    { _name = name; }

    public void setDescr(String descr)
    { _descr = descr; }

    /**
     * Only ids are compared, so two methods with different names but the same id count as equal.
     * Being an overload, it is not used by hash-based collections.
     */
    public boolean equals(MethodIf e)
    {
	return (_id == e.getId());
    }
}
