package com.cisco.nm.uid.base;

/**
	FieldBD is the base class for all fields.
*/
public abstract class FieldBD extends LabeledTypedBD
{
	/**
	 * The Class object is resolved by name once and cached. A missing class surfaces as
	 * NoClassDefFoundError.
	 */
	public static final Class _Class = FieldBD.fieldBDClass == null ? (FieldBD.fieldBDClass = loadClass("com.cisco.nm.uid.base.FieldBD")) : FieldBD.fieldBDClass;
	int _value;

	public abstract String getStringVal();

	/**
	 * A bit set built by OR-ing OPTION_ constants, one bit each. GroupBD uses different meanings
	 * for the same bits.
	 */
	public long _option;
	public static final long OPTION_selectable				=	0x0001;
	public static final long OPTION_draggable				=	0x0002;
	public static final long OPTION_nocompound				=	0x0004;
	public static final long OPTION_compoundonly			=	0x0008;
	public static final long OPTION_deltamonitoring			=	0x0010;
	public static final long OPTION_editable				=	0x0020;
	public static final long OPTION_validate				=	0x0040;
	public static final long OPTION_fixedSize				=	0x0080;
	public static final long OPTION_fixedValue				=	0x0100;
	public static final long OPTION_noBorder				=	0x0200;
	public static final long OPTION_ipv6					=	0x0400;
	public static final long OPTION_showZero				=	0x0800;
	public static final long OPTION_emptyValForNull			=	0x1000;

	public String _alias;

	public String _unit;

	public String getKindName()
	{
		return "Field";
	}
	private boolean _isReadOnly = false;
	private String _error = null;

	/**
	 * Returns the read-only status of the field. A field is readOnly if it represents
	 * information and cannot be modified by the user. The default is false.
	 * @see #setReadOnly
	 */
    public boolean getReadOnly()
	{
		return _isReadOnly;
	}

    public void setReadOnly(boolean val)
	{
		_isReadOnly = val;
	}

    public String getError()
	{
		return _error;
	}

    public void setError(String val)
	{
		_error = val;
	}

	/**
	 * Reads the field; on failure the field is marked "N/A" and made read-only.
	 */
	public void load()
		throws Exception
	{
		try
		{
			// Any Exception from g$read is absorbed: the field shows "N/A" and becomes read-only.
			// Only Errors escape, despite the throws clause.
			g$read();
		}
		catch (Exception ex)
		{
			setError("N/A");
			setReadOnly(true);
		}
	}

public void i$initialize()
{
    // Default does nothing. GraphFieldBD overrides it to build its chart.
    return;
}

static Class fieldBDClass;
static Class loadClass(String className)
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
