/*
 * Typed iterator over HeaderFields keys; next casts each element of the wrapped Iterator to
 * String.
 */
package com.cisco.nm.dice.pkgs.cssmgr.dm.loadbalancing.headerfieldgroup;

import com.cisco.nm.util.collections.IteratorBase;

import java.util.Iterator;

public final class HeaderFieldsKeysIterator
	extends IteratorBase
{
	HeaderFieldsKeysIterator ( Iterator it) { _iterator = it;}

	public String next () { return (String)_iterator.next ();}
}
