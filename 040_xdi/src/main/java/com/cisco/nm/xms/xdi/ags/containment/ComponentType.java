/*
 * Defines a set of hardware component kinds as constant objects, each with an int value, a label
 * and a description, plus static lookups by value, by label and by position. Each constant is
 * registered through the DescrBase constructor with the shared _ValueMap. The label map is built
 * lazily from _All on the first label lookup or extension. extendWith can append further kinds at
 * runtime. Declaration order matters because static initializers run top to bottom: _ValueMap must
 * exist before the constants, and _All must come after them.
 */
package com.cisco.nm.xms.xdi.ags.containment;

import com.cisco.nm.util.enum_.Base;
import com.cisco.nm.util.enum_.DescrBase;

import java.util.HashMap;
import java.util.Map;

public final class ComponentType
	extends DescrBase
{
	/**
	 * Fixed serialization id; the same number is used by the other enumerations in this package.
	 */
	static final long serialVersionUID = -4763238605719389509L;

	/**
	 * Created eagerly because the constant initializers below pass it to the superclass
	 * constructor while the class is still initializing.
	 */
	private static Map _ValueMap = new HashMap();
	/**
	 * Stays null until lookupEnum(String) or extendWith first needs it, then it is built from the
	 * current _All.
	 */
	private static Map _LabelMap = null;

	public static final int unknown_Val = 0;
	public static final int other_Val = 1;
	public static final int rack_Val = 2;
	public static final int chassis_Val = 3;
	public static final int backplane_Val = 4;
	public static final int container_Val = 5;
	public static final int powerSupply_Val = 6;
	public static final int fan_Val = 7;
	public static final int sensor_Val = 8;
	public static final int module_Val = 9;
	public static final int port_Val = 10;
	public static final int battery_Val = 11;
	public static final int processor_Val = 12;
	public static final int flash_Val = 13;
	public static final int DRAM_Val = 14;
	public static final int SRAM_Val = 15;
	public static final int VRAM_Val = 16;
	public static final int maskedROM_Val = 17;
	public static final int PROM_Val = 18;
	public static final int EEPROM_Val = 19;
	public static final int NVRAM_Val = 20;
	public static final int generator_Val = 21;
	public static final int diskStorage_Val = 22;

	/**
	 * Used only by extendWith, which sets _value, _label, _index and _descr directly instead of
	 * calling the superclass constructor.
	 */
	private ComponentType()
	{
	}

	private ComponentType(
		int value,
		String label,
		String descr)
	{
		super(_ValueMap, value, label, descr);
	}

	// Adds entries at runtime; a label without a given value takes the previous value plus one,
	// and a value already defined with the same label is skipped.
	public static void extendWith(
		int[] values,
		String[] labels,
		String[] descrs)
		throws Exception
	{
		// The label map is built first so the duplicate-label check below covers every existing
		// constant.
		if ( _LabelMap == null )
		{
			_LabelMap = Base.constructLabelMap(_All);
		}
		// Sized for the case where every label is new, and trimmed to dst entries at the end.
		ComponentType[] tmp = new ComponentType[_All.length + labels.length];
		System.arraycopy(_All, 0, tmp, 0, _All.length);
		int dst = _All.length;
		// Numbering continues from the last entry of _All. With no values given, labels {"a","b"}
		// become 23 and 24 after diskStorage (22). With values {30}, they become 30 and 31.
		int value = _All[_All.length - 1]._value;
		for ( int i = 0; i < labels.length; ++i )
		{
			String label = labels[i];
			if ( i < values.length )
			{
				value = values[i];
			}
			else
			{
				value = value + 1;
			}
			ComponentType e = new ComponentType();
			e._value = value;
			e._label = label;
			e._index = _ValueMap.size();
			if ( i < descrs.length )
				e._descr = descrs[i];
			Object o = _ValueMap.get(new Integer(value));
			if ( o != null )
			{
				// A value already taken under a different label is rejected.
				if ( !((ComponentType)o)._label.equals(label) )
				{
					throw new Exception(
						"inconsistent enumeration extension " + e.toAsn1String());
				}
			}
			else
			{
				// A new value may not reuse a label that already names another constant.
				if ( _LabelMap.get(label) != null )
				{
					throw new Exception(
						"label of enumeration " +
						e.toAsn1String() +
						" already defined");
				}
				_ValueMap.put(new Integer(value), e);
				_LabelMap.put(label, e);
				tmp[dst++] = e;
			}
		}
		// _All is replaced by a trimmed copy, so arrays returned earlier by getAll do not show the
		// new entries.
		_All = new ComponentType[dst];
		System.arraycopy(tmp, 0, _All, 0, dst);
	}

	/**
	 * Resolves through _ValueMap and gives null for any value not registered, such as 23 before
	 * any extension.
	 */
	protected Base lookup(int value)
	{
		return (Base)_ValueMap.get(new Integer(value));
	}

	/**
	 * Delegates to lookupEnum, so the label map is built on demand.
	 */
	protected Base lookup(String label)
	{
		return lookupEnum(label);
	}

	public static ComponentType lookupEnum(String label)
	{
		if ( _LabelMap == null )
		{
			_LabelMap = Base.constructLabelMap(_All);
		}
		return (ComponentType)_LabelMap.get(label);
	}

	public static ComponentType lookupEnum(int value)
	{
		return (ComponentType)_ValueMap.get(new Integer(value));
	}

	/**
	 * Never returns null: an unregistered value such as 99 is rendered as "ComponentType(99)".
	 */
	public static String lookupLabel(int value)
	{
		Object o = _ValueMap.get(new Integer(value));
		return
			o == null ?
			"ComponentType(" + value + ")" :
			((ComponentType)o)._label;
	}

	/**
	 * Looks up by position in _All, not by value. A null argument or a position outside 0 to
	 * _All.length-1 gives null.
	 */
	public static ComponentType lookupIndex(Integer index)
	{
		if ( index != null )
		{
			int i = index.intValue();
			if ( 0 <= i && i < _All.length )
			{
				return _All[i];
			}
		}
		return null;
	}

	/**
	 * Returns the live array rather than a copy, so writing into it changes what lookupIndex and
	 * toAsn1Syntax see.
	 */
	public static ComponentType[] getAll()
	{
		return _All;
	}

	public static String toAsn1Syntax()
	{
		return Base.toAsn1Syntax(_All);
	}

	public static final ComponentType unknown = new ComponentType(unknown_Val, "unknown", "unknown");
	public static final ComponentType other = new ComponentType(other_Val, "other", "other");
	public static final ComponentType rack = new ComponentType(rack_Val, "rack", "rack");
	public static final ComponentType chassis = new ComponentType(chassis_Val, "chassis", "chassis");
	public static final ComponentType backplane = new ComponentType(backplane_Val, "backplane", "backplane");
	public static final ComponentType container = new ComponentType(container_Val, "container", "container");
	public static final ComponentType powerSupply = new ComponentType(powerSupply_Val, "powerSupply", "powerSupply");
	public static final ComponentType fan = new ComponentType(fan_Val, "fan", "fan");
	public static final ComponentType sensor = new ComponentType(sensor_Val, "sensor", "sensor");
	public static final ComponentType module = new ComponentType(module_Val, "module", "module");
	public static final ComponentType port = new ComponentType(port_Val, "port", "port");
	public static final ComponentType battery = new ComponentType(battery_Val, "battery", "battery");
	public static final ComponentType processor = new ComponentType(processor_Val, "processor", "processor");
	public static final ComponentType flash = new ComponentType(flash_Val, "flash", "flash");
	public static final ComponentType DRAM = new ComponentType(DRAM_Val, "DRAM", "DRAM");
	public static final ComponentType SRAM = new ComponentType(SRAM_Val, "SRAM", "SRAM");
	public static final ComponentType VRAM = new ComponentType(VRAM_Val, "VRAM", "VRAM");
	public static final ComponentType maskedROM = new ComponentType(maskedROM_Val, "maskedROM", "maskedROM");
	public static final ComponentType PROM = new ComponentType(PROM_Val, "PROM", "PROM");
	public static final ComponentType EEPROM = new ComponentType(EEPROM_Val, "EEPROM", "EEPROM");
	public static final ComponentType NVRAM = new ComponentType(NVRAM_Val, "NVRAM", "NVRAM");
	public static final ComponentType generator = new ComponentType(generator_Val, "generator", "generator");
	public static final ComponentType diskStorage = new ComponentType(diskStorage_Val, "diskStorage", "diskStorage");

	/**
	 * This order fixes each constant's position for lookupIndex, and for these constants the
	 * position equals the value, 0 through 22.
	 */
	private static ComponentType[] _All =
	{
		unknown,
		other,
		rack,
		chassis,
		backplane,
		container,
		powerSupply,
		fan,
		sensor,
		module,
		port,
		battery,
		processor,
		flash,
		DRAM,
		SRAM,
		VRAM,
		maskedROM,
		PROM,
		EEPROM,
		NVRAM,
		generator,
		diskStorage,
	};
}
