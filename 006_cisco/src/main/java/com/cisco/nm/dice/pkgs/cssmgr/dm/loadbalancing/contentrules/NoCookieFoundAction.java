/*
 * Defines the fixed set of actions for a missing cookie. Each action has an int value, a label and
 * a description. Static lookups find an action by value (_ValueMap), by label (_LabelMap, built
 * lazily from _All) and by index (_All). The column, field and set classes store indices and turn
 * them back into entries through lookupIndex and getAll. extendWith appends entries at run time,
 * updating both maps and replacing _All.
 */
package com.cisco.nm.dice.pkgs.cssmgr.dm.loadbalancing.contentrules;

import com.cisco.nm.util.enum_.Base;
import com.cisco.nm.util.enum_.DescrBase;

import java.util.HashMap;
import java.util.Map;

public final class NoCookieFoundAction extends DescrBase {

	static final long serialVersionUID = -4763238605719389509L;
	private static Map _ValueMap = new HashMap();
	private static Map _LabelMap = null;

	private NoCookieFoundAction() {
		}

	private NoCookieFoundAction(int value, String label, String descr) {
		super(_ValueMap, value, label, descr);
		}

	public static void extendWith(int[] values, String[] labels, String[] descrs) throws Exception {
		if (_LabelMap == null) {
			_LabelMap = constructLabelMap(_All);
			}
		// Sized for the case where every label is new; skipped duplicates leave slack, so _All is
		// trimmed to dst at the end.
		NoCookieFoundAction[] tmp = new NoCookieFoundAction[_All.length + labels.length];
		System.arraycopy(_All, 0, tmp, 0, _All.length);
		int dst = _All.length;
		int value = _All[_All.length - 1]._value;
		for(int i = 0; i < labels.length; i++) {
			String label = labels[i];
			// Labels past the end of values take the previous value plus one. For example, values
			// {10} with labels {"a","b"} gives 10 and 11, and empty values start after none (4),
			// giving 5.
			if(i < values.length) {
				value = values[i];
				}
			else {
				++value;
				}
			NoCookieFoundAction e = new NoCookieFoundAction();
			e._value = value;
			e._label = label;
			e._index = _ValueMap.size();
			if(i < descrs.length) {
				e._descr = descrs[i];
				}
			Object o = _ValueMap.get(new Integer(value));
			// A known value with the same label is skipped, and a different label throws. On a
			// throw, _All is left unchanged while map entries added earlier in this call remain.
			if(o != null) {
				if(!((NoCookieFoundAction)o)._label.equals(label)) {
					throw new Exception("inconsistent enumeration extension " + e.toAsn1String());
					}
				}
			else {
				if(_LabelMap.get(label) != null) {
					throw new Exception("label of enumeration " + e.toAsn1String() + " already defined");
					}
				_LabelMap.put(label, e);
				_ValueMap.put(new Integer(value), e);
				tmp[dst++] = e;
				}
			}
		_All = new NoCookieFoundAction[dst];
		System.arraycopy(tmp, 0, _All, 0, dst);
		}

	protected Base lookup(int value) {
		return (Base)_ValueMap.get(new Integer(value));
		}

	protected Base lookup(String label) {
		return lookupEnum(label);
		}

	public static NoCookieFoundAction lookupEnum(String label) {
		if(_LabelMap == null) {
			_LabelMap = constructLabelMap(_All);
			}
		return (NoCookieFoundAction)_LabelMap.get(label);
		}

	public static NoCookieFoundAction lookupEnum(int value) {
		return (NoCookieFoundAction)_ValueMap.get(new Integer(value));
		}

	public static String lookupLabel(int value) {
		Object o = _ValueMap.get(new Integer(value));
		// Unknown values get a synthetic label, e.g. 7 yields "NoCookieFoundAction(7)".
		return o == null ? "NoCookieFoundAction(" + value + ")" : ((NoCookieFoundAction)o)._label;
		}

	public static NoCookieFoundAction lookupIndex(Integer index) {
		if(index != null) {
			int i = index.intValue();
			if(0 <= i && i < _All.length) {
				return _All[i];
				}
			}
		return null;
		}

	public static NoCookieFoundAction[] getAll() {
		return _All;
		}

	public static String toAsn1Syntax() {
		return Base.toAsn1Syntax(_All);
		}

	public static final int loadbalance_Val = 0;
	public static final NoCookieFoundAction loadbalance = new NoCookieFoundAction(loadbalance_Val, "loadbalance", "loadbalance");
	public static final int reject_Val = 1;
	public static final NoCookieFoundAction reject = new NoCookieFoundAction(reject_Val, "reject", "reject");
	public static final int redirect_Val = 2;
	public static final NoCookieFoundAction redirect = new NoCookieFoundAction(redirect_Val, "redirect", "redirect");
	public static final int service_Val = 3;
	public static final NoCookieFoundAction service = new NoCookieFoundAction(service_Val, "service", "service");
	public static final int none_Val = 4;
	public static final NoCookieFoundAction none = new NoCookieFoundAction(none_Val, "none", "none");

	/**
	 * lookupIndex returns _All[i], so the position here is the index that columns and fields
	 * store.
	 */
	private static NoCookieFoundAction[] _All = {
		loadbalance,
		reject,
		redirect,
		service,
		none,
		};

	}
