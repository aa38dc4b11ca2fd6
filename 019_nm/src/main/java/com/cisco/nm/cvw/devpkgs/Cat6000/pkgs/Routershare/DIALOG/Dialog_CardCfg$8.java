/*
 * Group for the encryption engine status table. m$construct wraps six properties in one
 * DialogCardCfgClosure9 element through h$set and makes that element the group's only one. Four
 * properties are Property_ classes built with no constructor arguments. cieEngineCardIndex and
 * cieEnginePublicKey are bound with Dsg.walk to OID columns.
 */
package com.cisco.nm.cvw.devpkgs.Cat6000.pkgs.Routershare.DIALOG;

import com.cisco.nm.cvw.cddbase.dlg.ElementDD;
import com.cisco.nm.cvw.cddbase.dlg.ElmtConstrArg;
import com.cisco.nm.cvw.cddbase.dlg.GroupDD;
import com.cisco.nm.cvw.cddbase.dlg.IntegerImplPropertyDD;
import com.cisco.nm.cvw.cddbase.dlg.OctetsImplPropertyDD;
import com.cisco.nm.cvw.cddbase.dlg.PropertyDD;
import com.cisco.nm.xms.xdi.transport.shadob.Dsg;

class Dialog_CardCfg$8 extends GroupDD
	{
	private final Dialog_CardCfg$7 parent;
	public Property_cieEngineIDProp cieEngineIDProp;
	public IntegerImplPropertyDD cieEngineCardIndex;
	public Property_cieEsaTamperedProp cieEsaTamperedProp;
	public Property_cieEsaAuthenticatedProp cieEsaAuthenticatedProp;
	public Property_cieEsaModeProp cieEsaModeProp;
	public OctetsImplPropertyDD cieEnginePublicKey;

	Dialog_CardCfg$8(Dialog_CardCfg$7 dialog_CardCfg$7, ElementDD _category)
			throws Exception
		{
		super(_category);
		this.parent = dialog_CardCfg$7;
		}

	protected void m$construct()
			throws Exception
		{
		// None of these six properties receives parent.owner.index, so the dialog's card index
		// plays no part in this table's bindings. The fields are null until this method runs.
		h$setElements(new ElementDD[] { new DialogCardCfgClosure9(this,_thisElement,new ElmtConstrArg()).h$set(new PropertyDD[] { cieEngineIDProp = new Property_cieEngineIDProp(_thisElement,new ElmtConstrArg().label("cieEngineIDProp"))._$acceptCArgs(),cieEngineCardIndex = new IntegerImplPropertyDD(_thisElement,new ElmtConstrArg().label("cieEngineCardIndex").alias("Engine Card Number"),Dsg.walk(".1.3.6.1.4.1.9.9.52.1.2.1.1.2")),cieEsaTamperedProp = new Property_cieEsaTamperedProp(_thisElement,new ElmtConstrArg().label("cieEsaTamperedProp"))._$acceptCArgs(),cieEsaAuthenticatedProp = new Property_cieEsaAuthenticatedProp(_thisElement,new ElmtConstrArg().label("cieEsaAuthenticatedProp"))._$acceptCArgs(),cieEsaModeProp = new Property_cieEsaModeProp(_thisElement,new ElmtConstrArg().label("cieEsaModeProp"))._$acceptCArgs(),cieEnginePublicKey = new OctetsImplPropertyDD(_thisElement,new ElmtConstrArg().label("cieEnginePublicKey").alias("Engine Public Key"),Dsg.walk(".1.3.6.1.4.1.9.9.52.1.2.1.1.3")) }) });
		}

	}
