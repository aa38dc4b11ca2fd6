package com.cisco.nm.uid.base;

import com.cisco.nm.util.Str;

/**
	EnumFieldBD is the base class for all enum fields.
*/
public abstract class EnumFieldBD extends FieldBD
{
	/**
	 * The Class object is looked up by name once and cached in enumFieldBDClass. If the class
	 * cannot be found, NoClassDefFoundError is raised during class initialization.
	 */
	public static final Class _Class = EnumFieldBD.enumFieldBDClass == null ? (EnumFieldBD.enumFieldBDClass = loadClass("com.cisco.nm.uid.base.EnumFieldBD")) : EnumFieldBD.enumFieldBDClass;

	/**
		This class only supports the radio-button and combo-box styles.
	*/
	public static final long OPTION_radio	= 0x01;
	public static final long OPTION_combo	= 0x02;

	/**
		Currently selected option.
	*/
	protected int _currIndex;

	public String getKindName()
	{
		return "EnumField";
	}

	/**
		Return the number of possible choices.
	*/
	public abstract int g$getNumberOfLabels();

	/**
		Return the user-friendly string (as displayed in choice) of one of the choices.
	*/
	public abstract String g$getLabel(int index);

	/**
		Return the current choice index (-1 means nothing has been selected.)
	*/
	public int g$getCurrentIndex()
	{
		return _currIndex;
	}

	/**
		Set the current choice index (-1 means nothing has been selected.)
	*/
	public void g$setNewIndex(int index)
	{
		_currIndex = index;
	}

	/*********** Class implementation. ************/

	/**
		Return a string version of the current field value.
		Combo fields and Radio fields return the selected Label string (not a number representation of the choice)
	*/
	public String getStringVal()
	{
		int i = g$getCurrentIndex();
		// An index outside 0..count-1, including -1 for no selection, yields null. A valid index
		// returns the label passed through Str.unquoted, not the index.
		return 0 <= i && i < g$getNumberOfLabels() ? Str.unquoted(g$getLabel(i)) : null;
	}

	static Class enumFieldBDClass;
	static Class loadClass(String className)
	{
		try{
			return Class.forName(className);
		}
		catch(ClassNotFoundException e)
		{
			// The checked exception is rethrown as an Error so it can escape the static field
			// initializer.
			throw new NoClassDefFoundError(e.getMessage());
		}
	}
}
