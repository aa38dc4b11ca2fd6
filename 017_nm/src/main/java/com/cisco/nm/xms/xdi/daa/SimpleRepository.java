/*
 * Keeps device attributes in a hash table keyed by the device context's string form, a bar and the
 * type. Defaults are stored under a null context and used when a device has no entry of its own.
 */
package com.cisco.nm.xms.xdi.daa;

import com.cisco.nm.xms.xdi.DeviceContext;

import java.util.Hashtable;
import java.util.Vector;

public class SimpleRepository implements DAARepositoryIf
{
	Hashtable	_tab = new Hashtable();

	public DAA	getAttr(DeviceContext dc, DAAType type)
	{
Object o = _tab.get(dc + "|" + type);
// fall back to the default stored under a null device context
if (o == null) { o = _tab.get("null" + "|" + type); }
		return (DAA)o;
	}

	public DAA	setAttr(DeviceContext dc, DAA attr)
	{
		// Returns the entry this one replaced, or null. A null dc is concatenated as the text
		// null, which is where getAttr's fallback looks.
		return (DAA)_tab.put(dc + "|" + attr._type, attr);
	}

	public DAA[]	getAttrs(DeviceContext dc)
	{
		Vector	v = new Vector();
		DAAType[] ts = DAAType.getAll();
		// The result follows _All order and includes any defaults that apply.
		for (int i = 0; i < ts.length; i++)
		{
			DAA a = getAttr(dc, ts[i]);
			if (a != null)
			{
				v.addElement(a);
			}
		}
		DAA[] as = new DAA[v.size()];
		v.copyInto(as);
		return as;
	}

	public SimpleRepository addDefault(DAAType type, String value)
	{
		setAttr(null, new DAA(type, value));
		return this;
	}

	public static SimpleRepository	getDefaultRepository()
	{
		// Each call builds a fresh repository, so changing one does not affect later ones.
		return new SimpleRepository()
			.addDefault(DAAType.SNMP_V2_RO_COMM_STRING, "public")
			.addDefault(DAAType.SNMP_V2_RW_COMM_STRING, "private")
			.addDefault(DAAType.SNMP_TIMEOUT,           "5000")
			.addDefault(DAAType.SNMP_RETRIES,           "3");
	}
}
