package com.cisco.nm.cvw.devpkgs.Cat6000.pkgs.Routershare.DIALOG;

import com.cisco.nm.cvw.cddbase.dlg.ElementDD;
import com.cisco.nm.cvw.cddbase.dlg.ElmtConstrArg;
import com.cisco.nm.cvw.cddbase.dlg.GroupDD;
import com.cisco.nm.cvw.cddbase.dlg.LongImplPropertyDD;
import com.cisco.nm.xms.xdi.transport.shadob.Dsg;

/**
 * Group of the Member General category: what a cluster member knows of its cluster, the number of
 * controllers (cCdmaClusterTotalControllers).
 */
class DialogDevConClosure169 extends GroupDD
{
	DialogDevConClosure169( DialogDevConClosure168 outer, ElementDD e ) throws Exception
	{
		super( e );
		this.outer = outer;
	}

	protected void m$construct() throws Exception
	{
		h$setElements( new ElementDD[]
		{
			new LongImplPropertyDD( _thisElement, new ElmtConstrArg().label("cCdmaClusterTotalControllers").alias("Total Controllers"),
				Dsg.get(".1.3.6.1.4.1.9.9.157.1.8.2.2.1").inst(0) )
		} );
	}

	private final DialogDevConClosure168 outer;
}
