/*
 * Wraps a MetricType enum value in an EnumFieldBD field. The base class stores the value as an
 * index, and MetricType.lookupIndex turns that index back into the value. The labels offered are
 * the descriptions of MetricType.getAll(), in that array's order.
 */
package com.cisco.nm.dice.pkgs.features.routingprotocols.dm.ospf;

import com.cisco.nm.uid.base.EnumFieldBD;

public class MetricTypeField extends EnumFieldBD {

	/**
	 * Reads the previous value before replacing it, so callers get back what was overwritten.
	 */
	public final MetricType setVal(final MetricType elem) {
		final MetricType old = getVal();
		g$setBaseVal_FromImpl(elem);
		return old;
	}
	
	public final MetricType getVal() {
	    return MetricType.lookupIndex(g$getIndex());
	}

	public final String getStringVal() {
	    final MetricType v = getVal();
	    
	    return v == null ? null 
	                     : v.toString();
	}
	
	public final int g$getNumberOfLabels() {
		return MetricType.getAll().length;
	}
	
	public final String g$getLabel(final int idx) {
		return MetricType.getAll()[idx].getDescr();
	}

	public static MetricTypeField create(final String fieldname, final MetricType value) {
	  final MetricTypeField fld = new MetricTypeField();
	  
	  fld.setAlias(fieldname);
	  fld.setVal(value);
	  
	  return fld;
	}
}
