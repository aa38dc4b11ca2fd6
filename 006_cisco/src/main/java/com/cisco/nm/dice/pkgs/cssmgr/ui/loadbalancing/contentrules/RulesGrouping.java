/*
 * Enumeration of rule grouping modes built on the DescrBase pattern. Each constant carries an int
 * value, a label and a description. Constants are indexed by value in _ValueMap, which each
 * constructor hands to the superclass, and by label in _LabelMap, built lazily from _All on the
 * first label lookup or extension. lookupIndex resolves a position in _All, which the column and
 * field types use to turn stored indexes back into constants. extendWith can append further
 * members at runtime.
 */
package com.cisco.nm.dice.pkgs.cssmgr.ui.loadbalancing.contentrules;

import com.cisco.nm.util.enum_.Base;
import com.cisco.nm.util.enum_.DescrBase;

import java.util.HashMap;
import java.util.Map;

public final class RulesGrouping extends DescrBase {
	
	
	static final long serialVersionUID = -4763238605719389509L;
	
	/**
	 * This is declared before the constants so it already exists when their constructors run,
	 * because static fields initialise in textual order.
	 */
	private static Map _ValueMap = new HashMap();
	/**
	 * It stays null until first needed, since it is built from _All, which is assigned only after
	 * the constants.
	 */
	private static Map _LabelMap = null;
	
	public static final int NOGROUPING_Val  = 0;  
	public static final int GROUPBYVIP_Val  = 1;  
	
	// - -  private constructor  - -
	
	private RulesGrouping() {
		// dummy constructor for new private enums
	}
	
	private RulesGrouping(int value, String label, String descr) {
		
		super(_ValueMap, value, label, descr);
	}
	
	// - -  end private constructor  - -
	
	// - -  public methods  - -
	
	public static void extendWith(int[] values, String[] labels, String[] descrs) throws Exception {
		
		if (_LabelMap == null) _LabelMap = constructLabelMap(_All);
			
		RulesGrouping[] tmp = new RulesGrouping[_All.length + labels.length];
		System.arraycopy(_All, 0, tmp, 0, _All.length);
		int dst = _All.length;
		// Values continue from the last member. With _All holding 0 and 1, extendWith(new int[0],
		// {"A","B"}, ...) assigns 2 and 3. An entry in values overrides the counter, and later
		// labels count on from it.
		int value = _All[_All.length - 1]._value;
		for (int i = 0; i < labels.length; i++) {	
			final String label = labels[i];
			
			if (i < values.length)
				value = values[i];
			else
				value++;
			
			RulesGrouping e = new RulesGrouping();
			e._value  = value;
			e._label  = label;
			// The index is the map size before this entry is added, i.e. the next free slot.
			e._index  = _ValueMap.size();
			if (i < descrs.length)
				e._descr = descrs[i];
			Object o = _ValueMap.get(new Integer(value));
			// Re-registering an existing value with the same label is skipped without error, while
			// a different label for that value throws.
			if (o != null) {
				if (!((RulesGrouping)o)._label.equals(label))
					throw new Exception(
						"inconsistent enumeration extension " +
						e.toAsn1String());
			} else {
				// A new value must bring a new label, so each label maps to a single member.
				if (_LabelMap.get(label) != null)
					throw new Exception(
						"label of enumeration " +
					    e.toAsn1String() +
					    " already defined");
				_LabelMap.put(label, e);
				_ValueMap.put(new Integer(value), e);
				tmp[dst++] = e;
			}
		}
		// This trims tmp to the entries actually added, dropping the slots left by skipped
		// duplicates.
		_All = new RulesGrouping[dst];
		System.arraycopy(tmp, 0, _All, 0, dst);
	}
	
	protected Base lookup(int value) {
		
		return (Base)_ValueMap.get(new Integer(value));
	}
	
	protected Base lookup(String label) {
		
		return RulesGrouping.lookupEnum(label);
	}
	
	public static RulesGrouping lookupEnum(String label) {
		
		if (_LabelMap == null) _LabelMap = constructLabelMap(_All);
			
		return (RulesGrouping)_LabelMap.get(label);
	}
	
	public static RulesGrouping lookupEnum(int value) {
		
		return (RulesGrouping)_ValueMap.get(new Integer(value));
	}
	
	public static String lookupLabel(int value) {
		
		Object o = _ValueMap.get(new Integer(value));
		// An unknown value gives a placeholder such as "RulesGrouping(7)" instead of null.
		return o == null ?
			"RulesGrouping(" + value + ")" : ((RulesGrouping)o)._label;
	}
	
	public static RulesGrouping lookupIndex(Integer index) {
		
		// A null or out-of-range index gives null rather than throwing.
		if (index != null) {
			int i = index.intValue();
			if (0 <= i && i < _All.length)
				return _All[i];
			else
				return null;
		} else
			return null;
	}
	
	public static RulesGrouping[] getAll() {
		
		return _All;
	}
	
	public static String toAsn1Syntax() {
		
		return Base.toAsn1Syntax(_All);
	}
	
	// - -  end public methods  - -
	
	//  - -  constant objects  - -
	
	
	public static final RulesGrouping
	NOGROUPING = new RulesGrouping(
					NOGROUPING_Val,
					"NOGROUPING",
					"NO Grouping"
	),
	
	GROUPBYVIP = new RulesGrouping(
					GROUPBYVIP_Val,
					"GROUPBYVIP",
					"Group By VIP"
	);	
	
	//  - -  end of enum objects   - -
	
	// - --  all enum objects as an array  - -
	
	private static RulesGrouping[] _All = {
		NOGROUPING,
		GROUPBYVIP
	};
	
	// - --  end of array  - -
}
