/*
 * Builds the inline group for the DialogDevConClosure162 category. It holds four of the
 * Dialog_DevCon$161 elements, created in m$construct with the same classes, labels and arguments,
 * stored in fields and passed in order to h$setElements.
 */
package com.cisco.nm.cvw.devpkgs.Cat6000.pkgs.Routershare.DIALOG;

import com.cisco.nm.cvw.cddbase.dlg.ElementDD;
import com.cisco.nm.cvw.cddbase.dlg.ElmtConstrArg;
import com.cisco.nm.cvw.cddbase.dlg.GroupDD;
import com.cisco.nm.cvw.devpkgs.Cat6000.pkgs.Routershare.PROPERTY.Property_StringROProp;
import com.cisco.nm.cvw.devpkgs.Cat6000.pkgs.Routershare.PROPERTY.Property_cCdmaRegReqFailedNotifEnabledprop;
import com.cisco.nm.cvw.devpkgs.Cat6000.pkgs.Routershare.PROPERTY.Property_cCdmaServingPdsnHostnameprop;
import com.cisco.nm.cvw.devpkgs.Cat6000.pkgs.Routershare.PROPERTY.Property_cCdmaSystemStatusprop;

class Dialog_DevCon$163 extends GroupDD
{
	public Property_cCdmaServingPdsnHostnameprop cCdmaServingPdsnHostnameprop;
	public Property_StringROProp StringROProp;
	public Property_cCdmaRegReqFailedNotifEnabledprop cCdmaRegReqFailedNotifEnabledprop;
	public Property_cCdmaSystemStatusprop cCdmaSystemStatusprop;

	/**
	 * Receives the owning DialogDevConClosure162 as outer and that category's _category as e.
	 */
	Dialog_DevCon$163( DialogDevConClosure162 outer, ElementDD e ) throws Exception
	{
		super( e );
		this.outer = outer;
	}

	protected void m$construct() throws Exception
	{
		// The comma after the last entry is allowed in Java array initializers and adds no slot,
		// so the array has length four. Both the StringROProp arguments and the status argument 0
		// repeat those used in Dialog_DevCon$161.
		ElementDD elmts[] =
		{

			cCdmaServingPdsnHostnameprop = new Property_cCdmaServingPdsnHostnameprop( _thisElement, new ElmtConstrArg().label("cCdmaServingPdsnHostnameprop") )._$acceptCArgs( ),

			StringROProp = new Property_StringROProp( _thisElement, new ElmtConstrArg().label("StringROProp") )._$acceptCArgs( "cCdmaSystemVersion","cCdmaSystemVersion","PDSN System Version",0 ),

			cCdmaRegReqFailedNotifEnabledprop = new Property_cCdmaRegReqFailedNotifEnabledprop( _thisElement, new ElmtConstrArg().label("cCdmaRegReqFailedNotifEnabledprop") )._$acceptCArgs( ),

			cCdmaSystemStatusprop = new Property_cCdmaSystemStatusprop( _thisElement, new ElmtConstrArg().label("cCdmaSystemStatusprop") )._$acceptCArgs( 0 ),

		};
		h$setElements( elmts );
	}

	private final DialogDevConClosure162 outer;
}
