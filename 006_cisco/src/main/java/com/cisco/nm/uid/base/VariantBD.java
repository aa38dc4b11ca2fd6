/*
 * Holds an ordered array of groups, the index of the one currently selected, and a separate
 * boolean value. Adding, removing or showing a group updates local state first and then calls the
 * matching engine method. A change to the boolean value raises a value-change event. Loading,
 * display and hide calls go only to the selected group, and toAscii writes a Variant element that
 * contains its groups.
 */
package com.cisco.nm.uid.base;

import com.cisco.nm.util.Str;

public class VariantBD extends LabeledTypedBD {

    public VariantBD() {
    }

    public VariantType _type = VariantType.BOOLEAN;

    public ComboValue _value = new ComboValue();

    public boolean _bValue = false;

    /**
     * Position in _groups of the selected group, starting at 0; getCurrentGroup, load, g$onDisplay
     * and g$onHide all read it.
     */
    private int currentIdx = 0;

    public GroupBD[] _groups;

    public boolean _bshowImageonTab;

	public Constant _tabPlacement = Constant.TOP;

    public int i$getCurrIdx()  {
        return currentIdx;
    }

    public void i$setCurrIdx(int currIdx) {
        this.currentIdx = currIdx;
    }

    public void showIndex(int currIdx) {
        // The index is stored before showVariant is called, so the variant passed to the engine
        // already carries the new selection.
        this.currentIdx = currIdx;
        getEngineIf().showVariant(this);
    }

    public GroupBD getCurrentGroup() {
        // Returns null both when there are no groups and when the index is past the end, for
        // example index 3 with three groups.
        if(_groups != null && currentIdx < _groups.length)
            return _groups[currentIdx];
        else
            return null;
    }

    /**
     * Returns the previous value and raises an event only on a real change, so setting true while
     * already true sends nothing.
     */
    public boolean setVal(boolean v) {
        boolean ov = _bValue;
        this._bValue = v;
        if(v != ov) notifyChange();
        return ov;
    }
    public int getSelectedIndex() {
        return currentIdx;
    }

    public boolean getVal() {
        return _bValue;
    }

    public void setGroups(GroupBD[] grps) {
        this._groups = grps;
    }

    public void addGroup(GroupBD group, boolean closable, boolean focus) {
    	addGroup(group, closable);
    	if (focus)
    	{
    		// The appended group is always last, so with two existing groups it gets index 2.
    		showIndex(_groups.length - 1);
    	}
    }

    public void addGroup(GroupBD group, boolean closable) {
        group._isClosable = closable;
        if (_groups == null) {
            _groups = new GroupBD[] { group };
        }
        else {
            // Grows the array by one copy per add; the engine is told only after _groups already
            // holds the new group.
            GroupBD[] ngroups = new GroupBD[_groups.length + 1];
            System.arraycopy(_groups, 0, ngroups, 0, _groups.length);
            ngroups[_groups.length] = group;
            _groups = ngroups;
        }
        getEngineIf().addGroup(this,group);
    }

    public int getIndex(GroupBD grp)
    {
        if(_groups == null || grp == null)
            return -1;

        int j = 0;
        for (int i = 0;i < _groups.length;i++)
        {
            // Matches by equals and returns the first hit, or -1 for a null argument, no groups or
            // no match.
            if (_groups[i].equals(grp))
                return i;
        }
        return -1;
    }

    public void removeGroup(GroupBD grp) {
        if(_groups == null || grp == null)
            return;

        GroupBD[] ngroups = null;

        int j = 0;
        for (int i = 0;i < _groups.length;i++)
        {
            if (_groups[i].equals(grp))
            {
                ngroups = new GroupBD[_groups.length - 1];
                System.arraycopy(_groups,0,ngroups,0,i);
                // The elements after i shift down by one: removing index 1 from four groups copies
                // one element, then two more starting from old index 2.
                System.arraycopy(_groups, i + 1, ngroups, i, ngroups.length -i);
                getEngineIf().removeGroup(this,grp);
                break;
            }
        }

        // When no group matches, _groups and the engine are left untouched.
        if (ngroups != null)
        {
            _groups = ngroups;
        }
    }

    public void showImageonTab(boolean v)
    {
        this._bshowImageonTab = v;
    }

	public void setTabPlacement(Constant placement) {
		_tabPlacement = placement;
	}

    public void load() throws Exception {
        if(currentIdx >= 0 && _groups != null) {
            _groups[currentIdx].load();
        }
    }

    public void g$onDisplay() throws Exception {
        if(currentIdx >= 0 && _groups != null) {
            _groups[currentIdx].g$onDisplay();
        }
    }

    public void g$onHide() throws Exception {
        if(currentIdx >= 0 && _groups != null) {
             _groups[currentIdx].g$onHide();
         }
    }

    protected void
    notifyChange() {
        // The event carries this variant as its source and the value-change type.
        getEngineIf().notifyChange(new UIDEvent(this, UIDEvent.VALUE_CHANGE_EVENT));
    }

    // /////////////////////////////////////////
	// CONTAINER METHODS (see ComponentBD)

	/**
	 * looks for the first match in any of the contained groups.
	 */
	public ComponentBD getComponent(String label) {
	   if(_groups == null)
	       return null;

       ComponentBD retComp = null;

       // Groups are searched in array order, and the first non-null result wins.
       for(int i = 0; i < _groups.length; i++) {
         retComp = _groups[i].getComponent(label);
         if(retComp != null)
             break;
       }
	   return retComp;
	}

    void
    toAscii( StringBuffer sb, String ind )
    {
        sb.append(ind + "<Variant id=" + _id + " label=" + Str.quoted(_label));

        // With no groups the element closes itself; otherwise each non-null group is written three
        // spaces deeper.
        if(_groups == null)
            sb.append("/>\n");
        else {
            sb.append(">\n");

            String nind = ind + "   ";
            for(int i = 0; i < _groups.length; i++) {
                GroupBD grp = _groups[i];
                if(grp != null)
                    grp.toAscii(sb,nind);
            }
            sb.append(ind + "</Variant>\n");
        }
    }
}
