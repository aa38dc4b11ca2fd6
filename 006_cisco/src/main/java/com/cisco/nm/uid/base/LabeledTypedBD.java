package com.cisco.nm.uid.base;

/**
Labeled type.
 */
public class LabeledTypedBD
  extends ComponentBD
{
/**
The alias name of this labeled type.
 */
public String _alias;

/**
The units of values of this labeled type.
 */
public String _units;

/**
Set the type alias name of this labeled type.
@param	s		New alias name of this labeled type.
 */
public
void setAlias(
 String s
)
{
	_alias = s;
}

/**
Set the units of values of this labeled type.
@param		s		New units of values of this labeled type.
 */
public
void setUnits(
 String s
)
{
	_units = s;
}

/**
Return a textual representation of this labeled type.
@return			The textual representation of this labeled type.
 */
public String toAscii()
{
	// _label comes from the superclass; _units is not included.
	StringBuffer sb = new StringBuffer();
	sb.append("  _alias = " + _alias);
	sb.append("  _label = " + _label);
	return sb.toString();
}
}
