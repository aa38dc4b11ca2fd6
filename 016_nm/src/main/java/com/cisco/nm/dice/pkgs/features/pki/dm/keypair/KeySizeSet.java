/*
 * Set of KeySize values drawn from all known sizes, held as table keys so including a value twice
 * has no effect.
 */
package com.cisco.nm.dice.pkgs.features.pki.dm.keypair;

import com.cisco.nm.util.enum_.SetBase;

public final class KeySizeSet extends SetBase
{
	public KeySizeSet() { _all = KeySize.getAll(); }
	public KeySizeSet incl(KeySize v) { _elemTab.put(v, Boolean.TRUE); return this; }
	public KeySizeSet excl(KeySize v) { _elemTab.remove(v); return this; }
	public boolean contains(KeySize v) { return _elemTab.containsKey(v); }
}
