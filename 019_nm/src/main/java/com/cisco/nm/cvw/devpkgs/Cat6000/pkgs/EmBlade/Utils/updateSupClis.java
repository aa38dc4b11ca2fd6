package com.cisco.nm.cvw.devpkgs.Cat6000.pkgs.EmBlade.Utils;

import java.io.Serializable;
import java.util.Vector;

/** Keeps the up-to-date SUP Clis in a shared static list.
 */
public class updateSupClis implements Serializable {
    public static Vector supclis;
    public updateSupClis() {
        // The list is static, so creating a new instance discards the list that all callers share.
        supclis=new Vector();

    }

    public Vector getSupClis(){
        return supclis;
    }

}
