package com.cisco.nm.cvw.devpkgs.Cat6000.pkgs.Routershare.DIALOG;

import com.cisco.nm.cvw.cddbase.dlg.CategoryDD;
import com.cisco.nm.cvw.cddbase.dlg.DialogDD;
import com.cisco.nm.cvw.cddbase.dlg.ElementDD;
import com.cisco.nm.cvw.cddbase.dlg.ElmtConstrArg;
import com.cisco.nm.cvw.cddbase.dlg.GroupDD;
import com.cisco.nm.cvw.cddbase.dlg.LongImplPropertyDD;
import com.cisco.nm.xms.xdi.transport.shadob.Dsg;

/**
 * Controller General category: the controller's totals of sessions and members and its session
 * thresholds.
 */
class DialogDevConClosure173 extends CategoryDD
{
	DialogDevConClosure173( Dialog_DevCon outer, DialogDD parent, String id, String name, String descr ) throws Exception
	{
		super( parent, id, name, descr );
		this.outer = outer;
	}

	protected void m$construct() throws Exception
	{
		h$setInlineGroup( new GroupDD( _category )
		{
			protected void m$construct() throws Exception
			{
				h$setElements( new ElementDD[]
				{
					new LongImplPropertyDD( _thisElement, new ElmtConstrArg().label("cCdmaClusterTotalSessions"), Dsg.get(".1.3.6.1.4.1.9.9.157.1.8.2.3.1").inst(0) ),
					new LongImplPropertyDD( _thisElement, new ElmtConstrArg().label("cCdmaClusterSessHighThreshold"), Dsg.get(".1.3.6.1.4.1.9.9.157.1.8.2.3.2").inst(0) ),
					new LongImplPropertyDD( _thisElement, new ElmtConstrArg().label("cCdmaClusterSessLowThreshold"), Dsg.get(".1.3.6.1.4.1.9.9.157.1.8.2.3.3").inst(0) ),
					new LongImplPropertyDD( _thisElement, new ElmtConstrArg().label("cCdmaClusterTotalMembers"), Dsg.get(".1.3.6.1.4.1.9.9.157.1.8.2.3.4").inst(0) )
				} );
			}
		} );
	}

	private final Dialog_DevCon outer;
}
