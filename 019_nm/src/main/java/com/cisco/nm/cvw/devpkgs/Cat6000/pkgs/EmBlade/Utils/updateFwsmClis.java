package com.cisco.nm.cvw.devpkgs.Cat6000.pkgs.EmBlade.Utils;

import java.io.Serializable;
import java.util.Vector;

/** Keeps the up-to-date FWSM Clis in a shared static list.
 */
public class updateFwsmClis implements Serializable {
    public static Vector fwsmclis;
    public updateFwsmClis() {
        // The list is static, so creating a new instance discards the list that all callers share.
        fwsmclis=new Vector();

    }

    public Vector getFwsmClis(){
        return fwsmclis;
    }

}
