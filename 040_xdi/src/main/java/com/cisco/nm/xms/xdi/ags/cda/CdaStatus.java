/*
 * Typed enumeration of result codes for credential checks, each a singleton with an int value, a
 * label and a description. Declaration order matters during class initialization: _ValueMap is
 * created before the constants hand it to the DescrBase constructor, and _All is built after them
 * from the finished constants. Values resolve through _ValueMap, labels through _LabelMap, which
 * is built lazily from _All, and positions through _All itself; extendWith can grow the set while
 * the program runs.
 */
package com.cisco.nm.xms.xdi.ags.cda;

import com.cisco.nm.util.enum_.Base;
import com.cisco.nm.util.enum_.DescrBase;

import java.util.HashMap;
import java.util.Map;

public final class CdaStatus extends DescrBase {
	static final long serialVersionUID = -4763238605719389509L;

	private static Map _ValueMap =  new HashMap();
	/**
	 * Stays null until a label lookup or extendWith needs it, since _All does not exist yet when
	 * this field is initialized.
	 */
	private static Map _LabelMap	=  null;
	public static final int SUCCESS_Val = 1;
	public static final int NO_AUTHENTICATION_CONFIGURED_Val = 2;
	public static final int INCORRECT_CREDENTIAL_Val = 3;
	public static final int NO_DATA_YET_Val = 4;
	public static final int DID_NOT_TRY_Val = 5;
	public static final int NO_VALUE_TO_TEST_Val = 6;
	public static final int NOT_SUPPORTED_Val = 7;
	public static final int FAILURE_Val = 8;
	public static final int NOT_IMPLEMENTED_YET_Val = 9;

			private CdaStatus() {
			}

			private CdaStatus(int value, String label, String descr) {
					super(_ValueMap, value, label, descr);
			}

	/**
	 * Adds entries after the built-in nine. When values runs out, each further label takes the
	 * previous value plus one: with NOT_IMPLEMENTED_YET at 9, empty values and labels {X, Y} give
	 * X=10 and Y=11. Re-adding an existing value under its own label is a no-op; the same value
	 * under a different label, or a new value reusing a taken label, throws an Exception.
	 */
	public static void extendWith(int[] values, String[] labels, String[] descrs) throws Exception {
		if (_LabelMap == null)	_LabelMap = constructLabelMap(_All);
		CdaStatus tmp[] = new CdaStatus[_All.length + labels.length];
		System.arraycopy (_All, 0, tmp, 0,_All.length);
		int i, dst = _All.length, value =  _All[_All.length -1]._value;
		for (i = 0 ; i < labels.length; i++) {
				String label = labels[i];
				if (i < values.length)	value = values[i];
				else value++;
				CdaStatus e_ = new CdaStatus();
				e_._value = value;
				e_._label = label;
				// _index is the number of entries in _ValueMap before this one is inserted.
				e_._index = _ValueMap.size();
				if (i < descrs.length) e_._descr = descrs[i];

				Object o = _ValueMap.get (new Integer (value));
				if (o != null)	{
					if (((CdaStatus)o)._label.equals(label) == false)
						throw new Exception("inconsistent enumeration extension "+e_.toAsn1String());
				}
				else	{ // if not already there
					if (_LabelMap.get (label) != null)
							throw new Exception("label of enumeration "+e_.toAsn1String()+" already defined");
					_ValueMap.put (new Integer (value), e_);
					_LabelMap.put (label, e_);
					tmp[dst++] = e_;
				}
		}
		// _All becomes a fresh array holding only the entries actually added, so arrays returned
		// by getAll earlier are not updated.
		_All = new CdaStatus[dst];
		System.arraycopy (tmp, 0,  _All, 0, dst);
	}

	protected Base lookup(int value) {
			return (Base) _ValueMap.get(new Integer(value));
	}

	protected Base lookup(String label) {
			return lookupEnum(label);
	}

	public static CdaStatus lookupEnum(String label) {
			if (_LabelMap == null)  _LabelMap = constructLabelMap(_All);
			return (CdaStatus)_LabelMap.get(label);
	}

	public static CdaStatus lookupEnum(int value) {
			return (CdaStatus)_ValueMap.get(new Integer(value));
	}

	/**
	 * Falls back to a text such as CdaStatus(42) when the value is unknown, so callers always get
	 * a printable string.
	 */
	public static String lookupLabel(int value) {
			Object o = _ValueMap.get(new Integer(value));
			if (o == null) return "CdaStatus("+ value+")";
			else return ((CdaStatus)o)._label;
	}

	public static CdaStatus lookupIndex(Integer index) {
			// Returns null for a null index or any position outside the current _All.
			if (index != null) {
					int i = index.intValue();
					if (0 <= i && i < _All.length)  return  _All[i];
			}
			return null;
	}

	/**
	 * Hands out the internal array itself, not a copy.
	 */
	public static CdaStatus[] getAll() {
			return _All;
	}

	public static String toAsn1Syntax() {
		return Base.toAsn1Syntax(_All);
	}

	public static final CdaStatus SUCCESS = new CdaStatus(SUCCESS_Val, "SUCCESS", "OK");
	public static final CdaStatus NO_AUTHENTICATION_CONFIGURED = new CdaStatus(NO_AUTHENTICATION_CONFIGURED_Val, "NO_AUTHENTICATION_CONFIGURED", "No Authentication Configured");
	public static final CdaStatus INCORRECT_CREDENTIAL = new CdaStatus(INCORRECT_CREDENTIAL_Val, "INCORRECT_CREDENTIAL", "Incorrect");
	public static final CdaStatus NO_DATA_YET = new CdaStatus(NO_DATA_YET_Val, "NO_DATA_YET", "No Data Yet");
	public static final CdaStatus DID_NOT_TRY = new CdaStatus(DID_NOT_TRY_Val, "DID_NOT_TRY", "Did Not Try");
	public static final CdaStatus NO_VALUE_TO_TEST = new CdaStatus(NO_VALUE_TO_TEST_Val, "NO_VALUE_TO_TEST", "No Value To Test");
	public static final CdaStatus NOT_SUPPORTED = new CdaStatus(NOT_SUPPORTED_Val, "NOT_SUPPORTED", "Not Supported");
	public static final CdaStatus FAILURE = new CdaStatus(FAILURE_Val, "FAILURE", "Failed");
	public static final CdaStatus NOT_IMPLEMENTED_YET = new CdaStatus(NOT_IMPLEMENTED_YET_Val, "NOT_IMPLEMENTED_YET", "Not Implemented Yet");

	private static CdaStatus _All [] =
			{SUCCESS,
					NO_AUTHENTICATION_CONFIGURED,
					INCORRECT_CREDENTIAL,
					NO_DATA_YET,
					DID_NOT_TRY,
					NO_VALUE_TO_TEST,
					NOT_SUPPORTED,
					FAILURE,
					NOT_IMPLEMENTED_YET
			};
}
