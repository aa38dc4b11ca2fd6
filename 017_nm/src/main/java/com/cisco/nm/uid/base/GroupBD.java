/*
 * Holds child ComponentBDs and passes load, save, clear and text dumps down to them. load reads
 * the group itself with g$read before its children, while save writes the children first and the
 * group last with g$write. g$onLoad builds script lines that disable or hide children, and equals
 * compares the children pairwise after the superclass check.
 */
package com.cisco.nm.uid.base;

import java.util.Hashtable;

public class GroupBD extends ComponentBD
{
	/**
	 * On class initialization, the class is looked up by name and cached in groupBDClass;
	 * loadClass turns a missing class into NoClassDefFoundError.
	 */
	public static final Class _Class = GroupBD.groupBDClass == null ? (GroupBD.groupBDClass = loadClass("com.cisco.nm.uid.base.GroupBD")) : GroupBD.groupBDClass;
	public Grid _layout;

	public boolean _hasAction = false;
	public ComponentBD[] _components;

	public String getKindName()
	{
		return "Group";
	}
	/**
	 * Runs ComponentBD.subConstruct on the new array when it is not null; a null array is stored
	 * as it is.
	 */
	public void h$setComponents(ComponentBD[] components)
	{
		_components = components;
		if(_components != null)
		{
			ComponentBD.subConstruct(_components);
		}
	}
    public boolean equals(Object inObj){
        boolean retVal = false;
        if (!(inObj instanceof GroupBD)) return false;
        GroupBD that = (GroupBD)inObj;

        retVal = super.equals(inObj);
        // When this group has no components, the result is only the superclass check, with no
        // comparison of lengths or _hasAction.
        if (_components == null) return retVal;

        if (retVal)
            retVal = (this._components.length == that._components.length);
        if (retVal)
            retVal = (this._hasAction == that._hasAction);

        // Children are compared by position, so the same children in another order are unequal.
        for (int i=0; retVal && i < this._components.length; i++){
            retVal = this._components[i].equals(that._components[i]);
            if(!retVal) break;
        }
        return retVal;
    }
    public void populateAttributes(String prefix, Hashtable _table)
    {
    }
	public void load()
		throws Exception
	{
		this.g$read();
		// A group without components stops after reading itself, and null slots are skipped.
		if (_components == null)
			return;
		for (int i=0;i<_components.length; i++)
		{
			if (_components[i]==null)
				continue;
			_components[i].load();
		}
	}

	public void clear()
		throws Exception
	{
		if (_components == null)
			return;
		for (int i=0;i<_components.length; i++)
		{
			if (_components[i] == null)
				continue;
			_components[i].clear();
			// Each child is cleared and then dropped from its slot, so after clear the array keeps
			// its length but holds only nulls.
			_components[i]=null;
		}
	}

	public void save()
		throws Exception
	{
		// Children are saved before g$write runs on the group itself, and null slots are skipped.
		for (int i=0;i<_components.length; i++)
		{
			if (_components[i] == null)
				continue;
			if(_components[i]!=null)
				_components[i].save();
		}
		this.g$write();
	}

	public String toAscii()
		throws Exception
	{
		StringBuffer sb = new StringBuffer();
		if (_components == null)
			return sb.toString();
		for (int i=0;i<_components.length; i++)
		{
			// Null slots are still listed as "null", so the indexes in the text match the array;
			// entries run together with no separator.
			if(_components[i]!=null)
				sb.append("_component["+i+"] = "+_components[i].toAscii());
			else
				sb.append("_component["+i+"] = "+_components[i]);
		}
		return sb.toString();
	}

	public String _image;

	public void setImage(String imageName)
	{
		_image = imageName;
	}

	/**
		A Group's option allows you to determine whether you want it to be selectable.
	*/
	public long		_option;

	/**
	 * Group option bits; from 0x0010 on they differ from FieldBD constants of the same name, for
	 * example OPTION_noBorder is 0x0010 here but 0x0200 in FieldBD.
	 */
	public static final long OPTION_selectable				=	0x0001;
	public static final long OPTION_draggable				=	0x0002;
	public static final long OPTION_nocompound				=	0x0004;
	public static final long OPTION_compoundonly			=	0x0008;
	public static final long OPTION_noBorder				=	0x0010;
	public static final long OPTION_displaySeparator		=	0x0020;
	public static final long OPTION_stdBtnGroup				=	0x0040;
	public static final long OPTION_callOnChangeOnLoad		=   0x0080;

	/**
		Builds the script lines that disable or hide the group's disabled or invisible components.
	*/
	public String g$onLoad()
		throws Exception
	{
		String returnString = new String();
		if(_components == null)
			return "";
		for (int i=0; i<_components.length; i++)
		{
			// A disabled ButtonBD gets a setEnabled line and any other disabled component gets
			// setDisabled; a disabled button with _id 7 yields setEnabled(false,"ID7");.
			if(!_components[i].getEnabled()){
				if(_components[i] instanceof ButtonBD)
					returnString += "setEnabled(false,\"ID"+_components[i]._id+"\");\n";
				else
					returnString += "setDisabled(\"ID"+_components[i]._id+"\");\n";
			}
			// Visibility is checked on its own, so a child that is both disabled and hidden gets
			// two lines.
			if(!_components[i].getVisible())
			{
				returnString += "setVisible(\"false\",\"ID"+_components[i]._id+"\");\n";
			}
		}
		return returnString;
	}

static Class groupBDClass;
static Class	loadClass(String className)
{
	try{
		return Class.forName(className);
	}
	catch(ClassNotFoundException e)
	{
		throw new NoClassDefFoundError(e.getMessage());
	}
}
}
