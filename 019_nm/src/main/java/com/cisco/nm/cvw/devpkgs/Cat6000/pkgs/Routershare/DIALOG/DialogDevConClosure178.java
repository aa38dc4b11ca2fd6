package com.cisco.nm.cvw.devpkgs.Cat6000.pkgs.Routershare.DIALOG;

import com.cisco.nm.cvw.cddbase.dlg.CategoryDD;
import com.cisco.nm.cvw.cddbase.dlg.DialogDD;
import com.cisco.nm.cvw.cddbase.dlg.ElementDD;
import com.cisco.nm.cvw.cddbase.dlg.ElmtConstrArg;
import com.cisco.nm.cvw.cddbase.dlg.GroupDD;
import com.cisco.nm.cvw.cddbase.dlg.LongImplPropertyDD;
import com.cisco.nm.cvw.cddbase.dlg.PropertyDD;
import com.cisco.nm.cvw.cddbase.dlg.TableDD;
import com.cisco.nm.xms.xdi.transport.shadob.Dsg;

/**
 * PCF and Service Option based RP Session Update category: one row per PCF and service option
 * (cCdmaPcfSoRpSessUpdStatsTable) with its session update counters.
 */
class DialogDevConClosure178 extends CategoryDD
{
	DialogDevConClosure178( Dialog_DevCon outer, DialogDD parent, String id, String name, String descr ) throws Exception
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
					new TableDD( _thisElement, new ElmtConstrArg().label("cCdmaPcfSoRpSessUpdStatsTable") ).h$set( new PropertyDD[]
					{
						new LongImplPropertyDD( _thisElement, new ElmtConstrArg().label("cCdmaPcfSoRpSessUpdServiceOption"), Dsg.walk(".1.3.6.1.4.1.9.9.157.1.7.14.1.1.3") ),
						new LongImplPropertyDD( _thisElement, new ElmtConstrArg().label("cCdmaPcfSoRpSessUpdTxdReqs"), Dsg.walk(".1.3.6.1.4.1.9.9.157.1.7.14.1.1.4") ),
						new LongImplPropertyDD( _thisElement, new ElmtConstrArg().label("cCdmaPcfSoRpSessUpdAcptdReqs"), Dsg.walk(".1.3.6.1.4.1.9.9.157.1.7.14.1.1.5") ),
						new LongImplPropertyDD( _thisElement, new ElmtConstrArg().label("cCdmaPcfSoRpSessUpdDeniedReqs"), Dsg.walk(".1.3.6.1.4.1.9.9.157.1.7.14.1.1.6") ),
						new LongImplPropertyDD( _thisElement, new ElmtConstrArg().label("cCdmaPcfSoRpSessUpdNotAckedReqs"), Dsg.walk(".1.3.6.1.4.1.9.9.157.1.7.14.1.1.7") ),
						new LongImplPropertyDD( _thisElement, new ElmtConstrArg().label("cCdmaPcfSoRpSessUpdInitTxdReqs"), Dsg.walk(".1.3.6.1.4.1.9.9.157.1.7.14.1.1.8") ),
						new LongImplPropertyDD( _thisElement, new ElmtConstrArg().label("cCdmaPcfSoRpSessUpdReTxdReqs"), Dsg.walk(".1.3.6.1.4.1.9.9.157.1.7.14.1.1.9") ),
						new LongImplPropertyDD( _thisElement, new ElmtConstrArg().label("cCdmaPcfSoRpSessUpdRcvdAcks"), Dsg.walk(".1.3.6.1.4.1.9.9.157.1.7.14.1.1.10") ),
						new LongImplPropertyDD( _thisElement, new ElmtConstrArg().label("cCdmaPcfSoRpSessUpdDiscardedAcks"), Dsg.walk(".1.3.6.1.4.1.9.9.157.1.7.14.1.1.11") )
					} )
				} );
			}
		} );
	}

	private final Dialog_DevCon outer;
}
