/*
 * Keeps a set of FileCopyProtocol values as the keys of the base class's _elemTab, with _all set
 * to the full list; incl and excl return the set so calls can be chained.
 */
package com.cisco.nm.dice.pkgs.features.pki.ui.wizards.cert;

import com.cisco.nm.util.enum_.SetBase;

public final class FileCopyProtocolSet extends SetBase {
    public FileCopyProtocolSet() {
        _all = FileCopyProtocol.getAll();
    }
    public FileCopyProtocolSet incl(FileCopyProtocol v) {
        _elemTab.put(v, Boolean.TRUE);
        return this;
    }

    public FileCopyProtocolSet excl(FileCopyProtocol v) {
        _elemTab.remove(v);
        return this;
    }

    public boolean contains(FileCopyProtocol v) {
        return _elemTab.containsKey(v);
    }
}
