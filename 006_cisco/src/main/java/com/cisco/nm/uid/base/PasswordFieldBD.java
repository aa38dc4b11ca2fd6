package com.cisco.nm.uid.base;

import com.cisco.nm.util.Helper;

/**
 * PasswordFieldBD is a contrete extension to FieldBD implementing the essential methods
 * which are statically not bound.
 */
public class  PasswordFieldBD extends FieldBD

{
	//
	// the members
	//
	public String _value;


	/**
	 * The field is always overwritten, but notifyChange runs only when Helper.areEqual reports a
	 * difference. The old value is returned.
	 */
	public String setVal(String v)
	{
		String ov = _value;
		_value = v;

		if (!Helper.areEqual(v, ov)) {
			notifyChange();
		}

		return ov;
	}


	public String getVal()
	{
		return _value;
	}

	/**
	 * Returns the raw value, unquoted, unlike PasswordColumnBD.
	 */
	public String getStringVal()
	{
		return _value;
	}


	/**
	 * PasswordFieldBD constructor.
	 * 
	 * @param  alias   the alias
	 * @param  value   the value
	 */
	public static PasswordFieldBD create(String alias, String value)
	{
		PasswordFieldBD f = new PasswordFieldBD();
		f.setAlias(alias);
		f.setVal(value);
		return f;
	}
 }
