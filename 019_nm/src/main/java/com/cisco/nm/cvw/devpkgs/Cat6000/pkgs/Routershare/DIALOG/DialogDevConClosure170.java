package com.cisco.nm.cvw.devpkgs.Cat6000.pkgs.Routershare.DIALOG;

import com.cisco.nm.cvw.cddbase.dlg.CategoryDD;
import com.cisco.nm.cvw.cddbase.dlg.DialogDD;
import com.cisco.nm.cvw.cddbase.dlg.ElementDD;
import com.cisco.nm.cvw.cddbase.dlg.ElmtConstrArg;
import com.cisco.nm.cvw.cddbase.dlg.GroupDD;
import com.cisco.nm.cvw.cddbase.dlg.PropertyDD;
import com.cisco.nm.cvw.cddbase.dlg.TableDD;
import com.cisco.nm.cvw.devpkgs.Cat6000.pkgs.Routershare.PROPERTY.Property_cCdmaClusterCtrlAddressTypeprop;
import com.cisco.nm.cvw.devpkgs.Cat6000.pkgs.Routershare.PROPERTY.Property_cCdmaClusterCtrlAddressprop;
import com.cisco.nm.cvw.devpkgs.Cat6000.pkgs.Routershare.PROPERTY.Property_cCdmaClusterCtrlStatusprop;

/**
 * Cluster Controller Table category: the controllers of the cluster this member belongs to, with their
 * address type, address and status.
 */
class DialogDevConClosure170 extends CategoryDD
{
	DialogDevConClosure170( Dialog_DevCon outer, DialogDD parent, String id, String name, String descr ) throws Exception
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
					new TableDD( _thisElement, new ElmtConstrArg().label("cCdmaClusterCtrlTable") ).h$set( new PropertyDD[]
					{
						new Property_cCdmaClusterCtrlAddressTypeprop( _thisElement, new ElmtConstrArg().label("cCdmaClusterCtrlAddressTypeprop") )._$acceptCArgs(),
						new Property_cCdmaClusterCtrlAddressprop( _thisElement, new ElmtConstrArg().label("cCdmaClusterCtrlAddressprop") )._$acceptCArgs(),
						new Property_cCdmaClusterCtrlStatusprop( _thisElement, new ElmtConstrArg().label("cCdmaClusterCtrlStatusprop") )._$acceptCArgs()
					} )
				} );
			}
		} );
	}

	private final Dialog_DevCon outer;
}
