/*
 * Typed iterator over HeaderFields values, built by valuesIterator; next casts each wrapped
 * element to HeaderField.
 */
package com.cisco.nm.dice.pkgs.cssmgr.dm.loadbalancing.headerfieldgroup;

import com.cisco.nm.util.collections.IteratorBase;

import java.util.Iterator;

public final class HeaderFieldsValuesIterator
	extends IteratorBase
{
	HeaderFieldsValuesIterator ( Iterator it) { _iterator = it;}

	public HeaderField next () { return (HeaderField)_iterator.next ();}
}
