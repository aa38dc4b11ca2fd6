/*
 * A table element whose only behavior of its own is in initialization, which points its descriptor
 * at the package's shared Descriptor._Object; it also keeps the group that built it.
 */
package com.cisco.nm.cvw.devpkgs.Cat6000.pkgs.EmBlade.dialog;

import com.cisco.nm.cvw.cddbase.dlg.ElementDD;
import com.cisco.nm.cvw.cddbase.dlg.ElmtConstrArg;
import com.cisco.nm.cvw.cddbase.dlg.TableDD;
import com.cisco.nm.cvw.devpkgs.Cat6000.pkgs.EmBlade.Descriptor;

/**
 * Table for SSLM Configuration Management Dialog.
 */

		class Group_steConfGrp$1 extends TableDD

{
 
protected void m$init() throws Exception
    {
    _descriptor = Descriptor._Object;
    }


Group_steConfGrp$1(com.cisco.nm.cvw.devpkgs.Cat6000.pkgs.EmBlade.dialog.Group_steConfGrp outer,ElementDD _$parent,ElmtConstrArg _$cargs){
super(_$parent, _$cargs);
this.outer = outer;
}
	private final com.cisco.nm.cvw.devpkgs.Cat6000.pkgs.EmBlade.dialog.Group_steConfGrp outer;
		}
