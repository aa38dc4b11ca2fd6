package com.cisco.nm.cvw.devpkgs.Cat6000.pkgs.Routershare.DIALOG;

import com.cisco.nm.cvw.cddbase.dlg.CategoryDD;
import com.cisco.nm.cvw.cddbase.dlg.DialogDD;
import com.cisco.nm.cvw.cddbase.dlg.ElementDD;
import com.cisco.nm.cvw.cddbase.dlg.ElmtConstrArg;
import com.cisco.nm.cvw.cddbase.dlg.GroupDD;
import com.cisco.nm.cvw.cddbase.dlg.LongImplPropertyDD;
import com.cisco.nm.cvw.cddbase.dlg.PropertyDD;
import com.cisco.nm.cvw.cddbase.dlg.TableDD;
import com.cisco.nm.cvw.devpkgs.Cat6000.pkgs.Routershare.PROPERTY.Property_cCdmaClusterMemberAddressTypeprop;
import com.cisco.nm.cvw.devpkgs.Cat6000.pkgs.Routershare.PROPERTY.Property_cCdmaClusterMemberAddressprop;
import com.cisco.nm.cvw.devpkgs.Cat6000.pkgs.Routershare.PROPERTY.Property_cCdmaClusterMemberStatusprop;
import com.cisco.nm.xms.xdi.transport.shadob.Dsg;

/**
 * Cluster Member Table category: the members of the cluster this controller controls, with their
 * address type, address, status and load.
 */
class DialogDevConClosure175 extends CategoryDD
{
	DialogDevConClosure175( Dialog_DevCon outer, DialogDD parent, String id, String name, String descr ) throws Exception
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
					new TableDD( _thisElement, new ElmtConstrArg().label("cCdmaClusterMemberTable") ).h$set( new PropertyDD[]
					{
						new Property_cCdmaClusterMemberAddressTypeprop( _thisElement, new ElmtConstrArg().label("cCdmaClusterMemberAddressTypeprop") )._$acceptCArgs(),
						new Property_cCdmaClusterMemberAddressprop( _thisElement, new ElmtConstrArg().label("cCdmaClusterMemberAddressprop") )._$acceptCArgs(),
						new Property_cCdmaClusterMemberStatusprop( _thisElement, new ElmtConstrArg().label("cCdmaClusterMemberStatusprop") )._$acceptCArgs(),
						new LongImplPropertyDD( _thisElement, new ElmtConstrArg().label("cCdmaClusterMemberLoad"), Dsg.walk(".1.3.6.1.4.1.9.9.157.1.8.2.3.5.1.4") )
					} )
				} );
			}
		} );
	}

	private final Dialog_DevCon outer;
}
