/*
 * Defines a fixed set of cipher constants. Each has an int value, a label and a description, and
 * can be looked up by value, label or position. Each constant adds itself to _ValueMap through the
 * base constructor when it is created. _All holds the constants in position order, and _LabelMap
 * is built from _All when a label is first needed. extendWith adds constants at run time and
 * updates all three tables.
 */
package com.cisco.nm.dice.pkgs.features.probes.dm;

import com.cisco.nm.util.enum_.Base;
import com.cisco.nm.util.enum_.DescrBase;

import java.util.HashMap;
import java.util.Map;

public final class Cipher extends DescrBase {

	/**
	 * Builds the label map on first use; an unknown label gives null.
	 */
	public static Cipher lookupEnum(String label) {
		if (_LabelMap == null)
			_LabelMap = constructLabelMap(_All);
		return (Cipher) _LabelMap.get(label);
	}

	public static Cipher lookupEnum(int value) {
		return (Cipher) _ValueMap.get(new Integer(value));
	}

	public static String lookupLabel(int value) {
		Object o = _ValueMap.get(new Integer(value));
		// An unknown value gives text such as Cipher(42) rather than null.
		return o == null ? "Cipher(" + value + ")" : ((Cipher) o)._label;
	}

	/**
	 * Looks up by position in _All, not by value. Index 0 gives RSA_ANY, which has value 1. A
	 * null, negative or too-large index gives null.
	 */
	public static Cipher lookupIndex(Integer index) {
		if (null == index)
			return null;
		int i = index.intValue();
		if (0 <= i && i < _All.length)
			return _All[i];
		else
			return null;
	}

	public static Cipher[] getAll() {
		return _All;
	}

	public static String toAsn1Syntax() {
		return toAsn1Syntax(_All);
	}

	/**
	 * Only extendWith uses this; it sets the fields directly instead of going through the base
	 * constructor.
	 */
	private Cipher() {
	}

	private Cipher(int value, String label, String descr) {
		super(_ValueMap, value, label, descr);
	}

	static final long serialVersionUID = -4763238605719389509L;
	// must be initialized before the constants below register themselves
	private static Map _ValueMap = new HashMap();
	public static final int RSA_ANY_Val = 1;
	public static final int RSA_EXPORT1024_WITH_DES_CBC_SHA_Val = 2;
	public static final int RSA_EXPORT1024_WITH_RC4_56_MD5_Val = 3;
	public static final int RSA_EXPORT1024_WITH_RC4_56_SHA_Val = 4;
	public static final int RSA_EXPORT_WITH_DES40_CBC_SHA_Val = 5;
	public static final int RSA_EXPORT_WITH_RC4_40_MD5_Val = 6;
	public static final int RSA_WITH_3DES_EDE_CBC_SHA_Val = 7;
	public static final int RSA_WITH_AES_128_CBC_SHA_Val = 8;
	public static final int RSA_WITH_AES_256_CBC_SHA_Val = 9;
	public static final int RSA_WITH_DES_CBC_SHA_Val = 10;
	public static final int RSA_WITH_RC4_128_MD5_Val = 11;
	public static final int RSA_WITH_RC4_128_SHA_Val = 12;
	public static final Cipher RSA_ANY = new Cipher(1, "RSA_ANY",
			"Any-RSA-Cipher");
	public static final Cipher RSA_EXPORT1024_WITH_DES_CBC_SHA = new Cipher(2,
			"RSA_EXPORT1024_WITH_DES_CBC_SHA", "EXP1024-DES-CBC-SHA");
	public static final Cipher RSA_EXPORT1024_WITH_RC4_56_MD5 = new Cipher(3,
			"RSA_EXPORT1024_WITH_RC4_56_MD5", "EXP1024-RC4-MD5");
	public static final Cipher RSA_EXPORT1024_WITH_RC4_56_SHA = new Cipher(4,
			"RSA_EXPORT1024_WITH_RC4_56_SHA", "EXP1024-RC4-SHA");
	public static final Cipher RSA_EXPORT_WITH_DES40_CBC_SHA = new Cipher(5,
			"RSA_EXPORT_WITH_DES40_CBC_SHA", "EXP-DES-CBC-SHA");
	public static final Cipher RSA_EXPORT_WITH_RC4_40_MD5 = new Cipher(6,
			"RSA_EXPORT_WITH_RC4_40_MD5", "EXP-RC4-MD5");
	public static final Cipher RSA_WITH_3DES_EDE_CBC_SHA = new Cipher(7,
			"RSA_WITH_3DES_EDE_CBC_SHA", "3DES-EDE-CBC-SHA");
	public static final Cipher RSA_WITH_AES_128_CBC_SHA = new Cipher(8,
			"RSA_WITH_AES_128_CBC_SHA", "AES-128-CBC-SHA");
	public static final Cipher RSA_WITH_AES_256_CBC_SHA = new Cipher(9,
			"RSA_WITH_AES_256_CBC_SHA", "AES-256-CBC-SHA");
	public static final Cipher RSA_WITH_DES_CBC_SHA = new Cipher(10,
			"RSA_WITH_DES_CBC_SHA", "DES-CBC-SHA");
	public static final Cipher RSA_WITH_RC4_128_MD5 = new Cipher(11,
			"RSA_WITH_RC4_128_MD5", "RC4-MD5");
	public static final Cipher RSA_WITH_RC4_128_SHA = new Cipher(12,
			"RSA_WITH_RC4_128_SHA", "RC4-SHA");

	/**
	 * Base-class hooks that answer from the same static tables.
	 */
	protected Base lookup(int value) {
		return (Base) _ValueMap.get(new Integer(value));
	}

	protected Base lookup(String label) {
		return lookupEnum(label);
	}

	private static Cipher _All[] = new Cipher[] { RSA_ANY,
			RSA_EXPORT1024_WITH_DES_CBC_SHA, RSA_EXPORT1024_WITH_RC4_56_MD5,
			RSA_EXPORT1024_WITH_RC4_56_SHA, RSA_EXPORT_WITH_DES40_CBC_SHA,
			RSA_EXPORT_WITH_RC4_40_MD5, RSA_WITH_3DES_EDE_CBC_SHA,
			RSA_WITH_AES_128_CBC_SHA, RSA_WITH_AES_256_CBC_SHA,
			RSA_WITH_DES_CBC_SHA, RSA_WITH_RC4_128_MD5, RSA_WITH_RC4_128_SHA };

	private static Map _LabelMap = null;

	/**
	 * Adds constants with the given labels. Each takes its value from the same position in values,
	 * or else the previous value plus one; descriptions are optional in the same way. With last
	 * value 12, labels {X, Y} and values {20}, X gets 20 and Y gets 21. If a value already exists
	 * with the same label, it is skipped. If it exists with another label, or the label is already
	 * taken, the method throws. Entries added earlier in that call stay in the maps, but _All is
	 * left as it was.
	 */
	public static void extendWith(int[] values, String labels[], String descrs[])
			throws Exception {
		if (_LabelMap == null)
			_LabelMap = constructLabelMap(_All);
		Cipher tmp[] = new Cipher[_All.length + labels.length];
		System.arraycopy(_All, 0, tmp, 0, _All.length);
		int dst = _All.length;
		int value = _All[_All.length - 1]._value;
		for (int i = 0; i < labels.length; i++) {
			String label = labels[i];
			if (i < values.length)
				value = values[i];
			else
				++value;
			Cipher e = new Cipher();
			e._value = value;
			e._label = label;
			// Takes the value map's size before the new entry is added.
			e._index = _ValueMap.size();
			if (i < descrs.length)
				e._descr = descrs[i];
			Object o = _ValueMap.get(new Integer(value));
			if (o != null) {
				if (!((Cipher) o)._label.equals(label))
					throw new Exception(
							"inconsistent enumeration extension "
									+ e.toAsn1String());
			} else {
				if (_LabelMap.get(label) != null)
					throw new Exception("label of enumeration "
							+ e.toAsn1String() + " already defined");
				_LabelMap.put(label, e);
				_ValueMap.put(new Integer(value), e);
				tmp[dst++] = e;
			}
		}
		// Trims away slots left empty by skipped entries.
		_All = new Cipher[dst];
		System.arraycopy(tmp, 0, _All, 0, dst);
	}

}
