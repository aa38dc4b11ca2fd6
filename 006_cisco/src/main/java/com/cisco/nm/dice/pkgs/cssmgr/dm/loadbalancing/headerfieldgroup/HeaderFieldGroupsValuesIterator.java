/*
 * Typed iterator over HeaderFieldGroup values; it wraps a plain Iterator and casts each element
 * that next returns.
 */
package com.cisco.nm.dice.pkgs.cssmgr.dm.loadbalancing.headerfieldgroup;

import com.cisco.nm.util.collections.IteratorBase;

import java.util.Iterator;

public final class HeaderFieldGroupsValuesIterator
	extends IteratorBase
{
	HeaderFieldGroupsValuesIterator ( Iterator it) { _iterator = it;}

	public HeaderFieldGroup next () { return (HeaderFieldGroup)_iterator.next ();}
}
