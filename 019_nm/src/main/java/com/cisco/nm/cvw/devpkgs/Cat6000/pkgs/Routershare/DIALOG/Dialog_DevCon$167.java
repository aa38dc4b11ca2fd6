/*
 * Builds the inline group for the DialogDevConClosure166 category: two property elements, each
 * finished by _$acceptCArgs with the argument 0 in m$construct, stored in its field and passed in
 * order to h$setElements.
 */
package com.cisco.nm.cvw.devpkgs.Cat6000.pkgs.Routershare.DIALOG;

import com.cisco.nm.cvw.cddbase.dlg.ElementDD;
import com.cisco.nm.cvw.cddbase.dlg.ElmtConstrArg;
import com.cisco.nm.cvw.cddbase.dlg.GroupDD;
import com.cisco.nm.cvw.devpkgs.Cat6000.pkgs.Routershare.PROPERTY.Property_cCdmaClusterRoleprop;
import com.cisco.nm.cvw.devpkgs.Cat6000.pkgs.Routershare.PROPERTY.Property_cCdmaClusterTypeprop;

class Dialog_DevCon$167 extends GroupDD
{
	public Property_cCdmaClusterTypeprop cCdmaClusterTypeprop;
	public Property_cCdmaClusterRoleprop cCdmaClusterRoleprop;

	Dialog_DevCon$167( DialogDevConClosure166 outer, ElementDD e ) throws Exception
	{
		super( e );
		this.outer = outer;
	}

	protected void m$construct() throws Exception
	{
		// The trailing comma adds no slot, so the array holds exactly the type element followed by
		// the role element.
		ElementDD elmts[] =
		{

			cCdmaClusterTypeprop = new Property_cCdmaClusterTypeprop( _thisElement, new ElmtConstrArg().label("cCdmaClusterTypeprop") )._$acceptCArgs( 0 ),

			cCdmaClusterRoleprop = new Property_cCdmaClusterRoleprop( _thisElement, new ElmtConstrArg().label("cCdmaClusterRoleprop") )._$acceptCArgs( 0 ),

		};
		h$setElements( elmts );
	}

	private final DialogDevConClosure166 outer;
}
