/*
 * Defines the management states a component can report, as constant objects each with an int
 * value, a label and a description. Static lookups work by value through _ValueMap, by label
 * through a lazily built _LabelMap, and by position in _All. extendWith appends entries at runtime
 * and keeps the two maps and _All in step. The values are not contiguous, so position and value
 * differ for the later constants. Static initialization depends on the order: _ValueMap comes
 * before the constants and _All after them.
 */
package com.cisco.nm.xms.xdi.ags.containment;

import com.cisco.nm.util.enum_.Base;
import com.cisco.nm.util.enum_.DescrBase;

import java.util.HashMap;
import java.util.Map;

public final class ManagementState
	extends DescrBase
{
	/**
	 * Same fixed serialization id as the other enumerations in this package.
	 */
	static final long serialVersionUID = -4763238605719389509L;
	
	/**
	 * Must be initialized before the constants below, whose constructors hand it to DescrBase.
	 */
	private static Map _ValueMap = new HashMap();
	/**
	 * Built from _All on first use by lookupEnum(String) or extendWith.
	 */
	private static Map _LabelMap = null;
	
	public static final int Unknown_Val = 0;
	public static final int Other_Val = 1;
	public static final int OK_Val = 2;
	public static final int Degraded_Val = 3;
	public static final int Stressed_Val = 4;
	public static final int PredictiveFailure_Val = 5;
	public static final int Error_Val = 6;
	public static final int NonRecoverableError_Val = 7;
	public static final int Starting_Val = 8;
	public static final int Stopping_Val = 9;
	public static final int StoppedOrSuspended_Val = 10;
	public static final int InService_Val = 11;
	public static final int NoContact_Val = 12;
	public static final int LostCommunication_Val = 13;
	public static final int Aborted_Val = 14;
	public static final int Dormant_Val = 15;
	public static final int SupportingEntityInError_Val = 16;
	/**
	 * Value 17 has no constant, so lookupEnum(17) returns null and lookupLabel(17) gives
	 * "ManagementState(17)".
	 */
	public static final int SupportingEntityMissing_Val = 18;
	public static final int PendingOrDiscoveryInProgress_Val = 19;
	public static final int SyncInProgress_Val = 20;
	public static final int SelfTest_Val = 21;
	public static final int EnvironmentalProblem_Val = 22;
	public static final int HardwareMismatch_Val = 23;
	public static final int ConfigurationMismatch_Val = 24;
	
	/**
	 * Used only by extendWith, which assigns the fields directly.
	 */
	private ManagementState()
	{
	}
	
	private ManagementState(int value, String label, String descr)
	{
		super(_ValueMap, value, label, descr);
	}
	
	// Adds entries at runtime; a label without a given value takes the previous value plus one,
	// and a value already defined with the same label is skipped.
	public static void extendWith(int[] values,
								  String[] labels,
								  String[] descrs)
		throws Exception
	{
		// The label map must exist before the duplicate-label check below.
		if ( _LabelMap == null )
		{
			_LabelMap = Base.constructLabelMap(_All);
		}
		// Sized for all labels being new, then trimmed to dst.
		ManagementState[] tmp = new ManagementState[_All.length + labels.length];
		System.arraycopy(_All, 0, tmp, 0, _All.length);
		int dst = _All.length;
		// Extensions continue from ConfigurationMismatch (24). Labels {"A","B"} with no values
		// become 25 and 26. Because 17 is unused, values {17} with a new label would pass both
		// checks.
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
			ManagementState e = new ManagementState();
			e._value = value;
			e._label = label;
			// Index is the count of registered values at this moment.
			e._index = _ValueMap.size();
			if ( i < descrs.length )
				e._descr = descrs[i];
			Object o = _ValueMap.get(new Integer(value));
			if ( o != null )
			{
				// Re-adding an existing value is accepted only under the same label, and otherwise
				// it throws.
				if ( !((ManagementState)o)._label.equals(label) )
				{
					throw new Exception(
						"inconsistent enumeration extension " + e.toAsn1String());
				}
			}
			else
			{
				// A new value may not take a label already in use.
				if ( _LabelMap.containsKey(label) )
				{
					throw new Exception(
						"label of enumeration " +
						e.toAsn1String() +
						" already defined");
				}
				_LabelMap.put(label, e);
				_ValueMap.put(new Integer(value), e);
				tmp[dst++] = e;
			}
		}
		// The trimmed copy replaces _All, so earlier getAll results do not see additions.
		_All = new ManagementState[dst];
		System.arraycopy(tmp, 0, _All, 0, dst);
	}
	
	/**
	 * Null for unregistered values such as 17.
	 */
	protected Base lookup(int value)
	{
		return (Base)_ValueMap.get(new Integer(value));
	}
	
	/**
	 * Goes through lookupEnum, so the label map gets built if needed.
	 */
	protected Base lookup(String label)
	{
		return lookupEnum(label);
	}
	
	public static ManagementState lookupEnum(String label)
	{
		if ( _LabelMap == null )
		{
			_LabelMap = Base.constructLabelMap(_All);
		}
		return (ManagementState)_LabelMap.get(label);
	}
	
	public static ManagementState lookupEnum(int value)
	{
		return (ManagementState)_ValueMap.get(new Integer(value));
	}
	
	/**
	 * Unregistered values give a placeholder string instead of null.
	 */
	public static String lookupLabel(int value)
	{
		Object o = _ValueMap.get(new Integer(value));
		return
			o == null ?
			"ManagementState(" + value + ")" :
			((ManagementState)o)._label;
	}
	
	/**
	 * Position, not value. Positions 0 to 16 match their values, but from position 17 on the value
	 * is one higher. So lookupIndex(17) returns SupportingEntityMissing (18), and lookupIndex(23)
	 * returns ConfigurationMismatch (24).
	 */
	public static ManagementState lookupIndex(Integer index)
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
	 * Returns the live array, not a copy.
	 */
	public static ManagementState[] getAll()
	{
		return _All;
	}
	
	/**
	 * Built from the current _All, so it includes entries added through extendWith.
	 */
	public static String toAsn1Syntax()
	{
		return Base.toAsn1Syntax(_All);
	}
	
	public static final ManagementState Unknown = new ManagementState(Unknown_Val, "Unknown", "Unknown");
	public static final ManagementState Other = new ManagementState(Other_Val, "Other", "Other");
	public static final ManagementState OK = new ManagementState(OK_Val, "OK", "OK");
	public static final ManagementState Degraded =
		new ManagementState(Degraded_Val, "Degraded", "Degraded");
	public static final ManagementState Stressed =
		new ManagementState(Stressed_Val, "Stressed", "Stressed");
	public static final ManagementState PredictiveFailure =
		new ManagementState(PredictiveFailure_Val, "PredictiveFailure", "PredictiveFailure");
	public static final ManagementState Error = new ManagementState(Error_Val, "Error", "Error");
	public static final ManagementState NonRecoverableError =
		new ManagementState(NonRecoverableError_Val, "NonRecoverableError", "NonRecoverableError");
	public static final ManagementState Starting = new ManagementState(Starting_Val, "Starting", "Starting");
	public static final ManagementState Stopping = new ManagementState(Stopping_Val, "Stopping", "Stopping");
	public static final ManagementState StoppedOrSuspended =
		new ManagementState(StoppedOrSuspended_Val, "StoppedOrSuspended", "StoppedOrSuspended");
	public static final ManagementState InService =
		new ManagementState(InService_Val, "InService", "InService");
	public static final ManagementState NoContact =
		new ManagementState(NoContact_Val, "NoContact", "NoContact");
	public static final ManagementState LostCommunication =
		new ManagementState(LostCommunication_Val, "LostCommunication", "LostCommunication");
	public static final ManagementState Aborted = new ManagementState(Aborted_Val, "Aborted", "Aborted");
	public static final ManagementState Dormant = new ManagementState(Dormant_Val, "Dormant", "Dormant");
	public static final ManagementState SupportingEntityInError =
		new ManagementState(SupportingEntityInError_Val, "SupportingEntityInError", "SupportingEntityInError");
	public static final ManagementState SupportingEntityMissing =
		new ManagementState(SupportingEntityMissing_Val, "SupportingEntityMissing", "SupportingEntityMissing");
	public static final ManagementState PendingOrDiscoveryInProgress =
		new ManagementState(PendingOrDiscoveryInProgress_Val, "PendingOrDiscoveryInProgress", "PendingOrDiscoveryInProgress");
	public static final ManagementState SyncInProgress =
		new ManagementState(SyncInProgress_Val, "SyncInProgress", "SyncInProgress");
	public static final ManagementState SelfTest = new ManagementState(SelfTest_Val, "SelfTest", "SelfTest");
	public static final ManagementState EnvironmentalProblem =
		new ManagementState(EnvironmentalProblem_Val, "EnvironmentalProblem", "EnvironmentalProblem");
	public static final ManagementState HardwareMismatch =
		new ManagementState(HardwareMismatch_Val, "HardwareMismatch", "HardwareMismatch");
	public static final ManagementState ConfigurationMismatch =
		new ManagementState(ConfigurationMismatch_Val, "ConfigurationMismatch", "ConfigurationMismatch");
	
	/**
	 * Declared after the constants so it holds them rather than nulls, and its order fixes the
	 * positions used by lookupIndex.
	 */
	private static ManagementState[] _All = {
		Unknown,
		Other,
		OK,
		Degraded,
		Stressed,
		PredictiveFailure,
		Error,
		NonRecoverableError,
		Starting,
		Stopping,
		StoppedOrSuspended,
		InService,
		NoContact,
		LostCommunication,
		Aborted,
		Dormant,
		SupportingEntityInError,
		SupportingEntityMissing,
		PendingOrDiscoveryInProgress,
		SyncInProgress,
		SelfTest,
		EnvironmentalProblem,
		HardwareMismatch,
		ConfigurationMismatch
	};
	
}
