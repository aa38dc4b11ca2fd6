/*
 * Defines a fixed set of named integer codes that the state machine uses both as result codes and
 * as state kinds, each with a value, label and description. The constructors are private, so new
 * members appear only as the public constants or through extendWith. Three static tables hold
 * them: _ValueMap keyed by boxed value, _LabelMap keyed by label and built lazily from _All, and
 * _All in declaration order. Lookups read these tables, and extendWith appends new codes to all
 * three while rejecting values or labels that clash.
 */
package com.cisco.nm.xms.xdi.lib.fsm;

import com.cisco.nm.util.enum_.Base;
import com.cisco.nm.util.enum_.DescrBase;

import java.util.HashMap;
import java.util.Map;

/**
 * Enumeration of FSM result codes and state types: (Sucess=0)
 *         (InProgrss=1) (Empty=2) (NoStartState=3) (Error=4)
 *         (DependencyFailed=5) (NoEndState=6) (MultipleStartState=7)
 *         (InvalidDef=8) (Aborted=9) (NoNextState=10)
 *         (InvocationFail=11) (NotStarted=12) (StartState=13) (EndState=14)
 *         (ErrorState=15) (MiddleState=16)
 */
public final class FSMType extends DescrBase {

	/**
	 * Resolves a raw value to its constant through _ValueMap; an unknown value yields null.
	 */
	protected Base lookup(final int value) {
		return (Base) _ValueMap.get(new Integer(value));
	}

	/**
	 * Label lookups delegate to the static lookupEnum, so both paths share the lazily built label
	 * table.
	 */
	protected Base lookup(final String label) {
		return FSMType.lookupEnum(label);
	}

	public static FSMType lookupEnum(final String label) {
		// The label table is created from _All on first use, and extendWith adds to this same
		// table, so labels added there are found too.
		if (FSMType._LabelMap == null) {
			FSMType._LabelMap = Base.constructLabelMap(FSMType._All);
		}

		return (FSMType) FSMType._LabelMap.get(label);
	}

	/**
	 * Returns null when no constant has the value, for example 99 unless extendWith added it.
	 */
	public static FSMType lookupEnum(final int value) {
		return (FSMType) FSMType._ValueMap.get(new Integer(value));
	}

	public static String lookupLabel(final int value) {
		final Object o = FSMType._ValueMap.get(new Integer(value));
		// Unknown values still get a printable label, so 99 yields the text FSMType(99).
		return (o == null) ? ("FSMType(" + value + ")") : (((FSMType) o)._label);
	}

	public static FSMType lookupIndex(final Integer index) {
		if ((index != null)) {
			final int i = index.intValue();
			// The index is a position in _All, not a value; for the built-in constants positions
			// match values, so 13 returns StartState, while null, negative or past-the-end indexes
			// return null.
			if ((0 <= i) && (i < FSMType._All.length)) {
				return FSMType._All[i];
			}
		}

		return null;
	}

	public static FSMType[] getAll() {
		return FSMType._All;
	}

	static final long serialVersionUID = -4763238605719389509L;

	/**
	 * Used only by extendWith, which fills the inherited fields itself instead of using the
	 * four-argument constructor.
	 */
	private FSMType() {
	}

	/**
	 * Passes the shared value table, the value, the label and the description to the DescrBase
	 * constructor.
	 */
	private FSMType(final int value, final String label, final String descr) {
		super(FSMType._ValueMap, value, label, descr);
	}

	/**
	 * @throws Exception
	 *             If an extension value is already registered with a different label.
	 * @throws Exception
	 *             If an extension label is already defined.
	 */
	public static void extendWith(final int[] values, final String[] labels, final String[] descrs)
			throws Exception {
		// The label table must exist before the loop, because duplicate labels are checked and
		// recorded in it.
		if (FSMType._LabelMap == null) {
			FSMType._LabelMap = Base.constructLabelMap(FSMType._All);
		}

		// Sized for the case where every label is new; slots stay empty for labels skipped as
		// already registered.
		final FSMType[] tmp = new FSMType[FSMType._All.length + labels.length];
		System.arraycopy(FSMType._All, 0, tmp, 0, FSMType._All.length);
		int dst = FSMType._All.length;
		// Labels without an explicit value continue numbering from the last value in _All: with
		// MiddleState last at 16, values {20} and labels {A, B} give A 20 and B 21.
		int value = FSMType._All[FSMType._All.length - 1]._value;
		for (int i = 0; i < labels.length; i++) {
			final String label = labels[i];
			if (i < values.length) {
				value = values[i];
			} else {
				value++;
			}

			FSMType e = null;
			e = new FSMType();
			e._value = value;
			e._label = label;
			e._index = FSMType._ValueMap.size();
			if (i < descrs.length) {
				e._descr = descrs[i];
			}

			final Object o = FSMType._ValueMap.get(new Integer(value));
			// Registering an existing value again with the same label is ignored, so repeating an
			// extension changes nothing; a different label throws.
			if (o != null) {
				if (!((FSMType) o)._label.equals(label)) {
					throw new Exception("inconsistent enumeration extension " + e.toAsn1String());
				}
			} else if (FSMType._LabelMap.get(label) != null) {
				throw new Exception("label of enumeration " + e.toAsn1String() + " already defined");
			} else {
				FSMType._LabelMap.put(label, e);
				FSMType._ValueMap.put(new Integer(value), e);
				tmp[dst++] = e;
			}
		}

		// Trims the array to the constants actually added, dropping the unused trailing slots.
		FSMType._All = new FSMType[dst];
		System.arraycopy(tmp, 0, FSMType._All, 0, dst);
	}

	/**
	 * Declared before the constants, so the table exists when their constructors run during class
	 * initialization.
	 */
	private static Map _ValueMap = new HashMap();

	private static Map _LabelMap = null;

	/*
	 *@ConstantValue = 0
	 */
	public static final int Sucess_Val = 0;

	/*
	 *@ConstantValue = 1
	 */
	public static final int InProgrss_Val = 1;

	/*
	 *@ConstantValue = 2
	 */
	public static final int Empty_Val = 2;

	/*
	 *@ConstantValue = 3
	 */
	public static final int NoStartState_Val = 3;

	/*
	 *@ConstantValue = 4
	 */
	public static final int Error_Val = 4;

	/*
	 *@ConstantValue = 5
	 */
	public static final int DependencyFailed_Val = 5;

	/*
	 *@ConstantValue = 6
	 */
	public static final int NoEndState_Val = 6;

	/*
	 *@ConstantValue = 7
	 */
	public static final int MultipleStartState_Val = 7;

	/*
	 *@ConstantValue = 8
	 */
	public static final int InvalidDef_Val = 8;

	/*
	 *@ConstantValue = 9
	 */
	public static final int Aborted_Val = 9;

	/*
	 *@ConstantValue = 10
	 */
	public static final int NoNextState_Val = 10;

	/*
	 *@ConstantValue = 11
	 */
	public static final int InvocationFail_Val = 11;

	/*
	 *@ConstantValue = 12
	 */
	public static final int NotStarted_Val = 12;

	/*
	 *@ConstantValue = 13
	 */
	public static final int StartState_Val = 13;

	/*
	 *@ConstantValue = 14
	 */
	public static final int EndState_Val = 14;

	/*
	 *@ConstantValue = 15
	 */
	public static final int ErrorState_Val = 15;

	/*
	 *@ConstantValue = 16
	 */
	public static final int MiddleState_Val = 16;

	/*
	 *@EnumLabel = Sucess
	 *@EnumDescription = Sucess
	 */
	public static final FSMType Sucess = new FSMType(FSMType.Sucess_Val, "Sucess", "Sucess");

	/*
	 *@EnumLabel = InProgrss
	 *@EnumDescription = InProgrss
	 */
	public static final FSMType InProgrss = new FSMType(FSMType.InProgrss_Val, "InProgrss",
			"InProgrss");

	/*
	 *@EnumLabel = Empty
	 *@EnumDescription = Empty
	 */
	public static final FSMType Empty = new FSMType(FSMType.Empty_Val, "Empty", "Empty");

	/*
	 *@EnumLabel = NoStartState
	 *@EnumDescription = NoStartState
	 */
	public static final FSMType NoStartState = new FSMType(FSMType.NoStartState_Val,
			"NoStartState", "NoStartState");

	/*
	 *@EnumLabel = Error
	 *@EnumDescription = Error
	 */
	public static final FSMType Error = new FSMType(FSMType.Error_Val, "Error", "Error");

	/*
	 *@EnumLabel = DependencyFailed
	 *@EnumDescription = DependencyFailed
	 */
	public static final FSMType DependencyFailed = new FSMType(FSMType.DependencyFailed_Val,
			"DependencyFailed", "DependencyFailed");

	/*
	 *@EnumLabel = NoEndState
	 *@EnumDescription = NoEndState
	 */
	public static final FSMType NoEndState = new FSMType(FSMType.NoEndState_Val, "NoEndState",
			"NoEndState");

	/*
	 *@EnumLabel = MultipleStartState
	 *@EnumDescription = MultipleStartState
	 */
	public static final FSMType MultipleStartState = new FSMType(
			FSMType.MultipleStartState_Val, "MultipleStartState", "MultipleStartState");

	/*
	 *@EnumLabel = InvalidDef
	 *@EnumDescription = InvalidDef
	 */
	public static final FSMType InvalidDef = new FSMType(FSMType.InvalidDef_Val, "InvalidDef",
			"InvalidDef");

	/*
	 *@EnumLabel = Aborted
	 *@EnumDescription = Aborted
	 */
	public static final FSMType Aborted = new FSMType(FSMType.Aborted_Val, "Aborted", "Aborted");

	/*
	 *@EnumLabel = NoNextState
	 *@EnumDescription = NoNextState
	 */
	public static final FSMType NoNextState = new FSMType(FSMType.NoNextState_Val, "NoNextState",
			"NoNextState");

	/*
	 *@EnumLabel = InvocationFail
	 *@EnumDescription = InvocationFail
	 */
	public static final FSMType InvocationFail = new FSMType(FSMType.InvocationFail_Val,
			"InvocationFail", "InvocationFail");

	/*
	 *@EnumLabel = NotStarted
	 *@EnumDescription = NotStarted
	 */
	public static final FSMType NotStarted = new FSMType(FSMType.NotStarted_Val, "NotStarted",
			"NotStarted");

	/*
	 *@EnumLabel = StartState
	 *@EnumDescription = this is Begin State
	 */
	public static final FSMType StartState = new FSMType(FSMType.StartState_Val, "StartState",
			"this is Begin State");

	/*
	 *@EnumLabel = EndState
	 *@EnumDescription = this is End State
	 */
	public static final FSMType EndState = new FSMType(FSMType.EndState_Val, "EndState",
			"this is End State");

	/*
	 *@EnumLabel = ErrorState
	 *@EnumDescription = ErrorState
	 */
	public static final FSMType ErrorState = new FSMType(FSMType.ErrorState_Val, "ErrorState",
			"ErrorState");

	/*
	 *@EnumLabel = MiddleState
	 *@EnumDescription = MiddleState
	 */
	public static final FSMType MiddleState = new FSMType(FSMType.MiddleState_Val, "MiddleState",
			"MiddleState");

	/**
	 * Placed after the constants, so each element is already set; its order fixes the positions
	 * that lookupIndex uses.
	 */
	private static FSMType[] _All = { FSMType.Sucess, FSMType.InProgrss, FSMType.Empty,
			FSMType.NoStartState, FSMType.Error, FSMType.DependencyFailed, FSMType.NoEndState,
			FSMType.MultipleStartState, FSMType.InvalidDef, FSMType.Aborted, FSMType.NoNextState,
			FSMType.InvocationFail, FSMType.NotStarted, FSMType.StartState, FSMType.EndState,
			FSMType.ErrorState, FSMType.MiddleState, };

	/**
	 * Covers every constant in _All, including any added by extendWith.
	 */
	public static String toAsn1Syntax() {
		return Base.toAsn1Syntax(FSMType._All);
	}
}
