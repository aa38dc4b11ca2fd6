/*
 * Table element for the UDP columns; its only setup is pointing _descriptor at Descriptor._Object
 * in m$init, without the row creation and deletion flags that Dialog_DevCfg$70 turns on.
 */
package com.cisco.nm.cvw.devpkgs.Cat6000.DEVICE_CONFIG;

import com.cisco.nm.cvw.cddbase.dlg.ElementDD;
import com.cisco.nm.cvw.cddbase.dlg.ElmtConstrArg;
import com.cisco.nm.cvw.cddbase.dlg.TableDD;
import com.cisco.nm.cvw.devpkgs.Cat6000.Descriptor;

class Dialog_DevCfg$74 extends TableDD
{
	private final Dialog_DevCfg$73 outer;

	Dialog_DevCfg$74( Dialog_DevCfg$73 outer, ElementDD parent, ElmtConstrArg constrArg)
	{ super( parent, constrArg); this.outer = outer; }

	protected void m$init() throws Exception
	{
		_descriptor= Descriptor._Object;
	}

}
