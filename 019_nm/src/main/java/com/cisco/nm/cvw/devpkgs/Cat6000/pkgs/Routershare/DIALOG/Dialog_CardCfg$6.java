/*
 * Inline group of encryption scalars for one card. m$construct builds four properties. Three are
 * bound with Dsg.get(oid).inst(parent.owner.index), and Property_cieConfiguredAlgorithmsProp gets
 * the same index through _$acceptCArgs.
 */
package com.cisco.nm.cvw.devpkgs.Cat6000.pkgs.Routershare.DIALOG;

import com.cisco.nm.cvw.cddbase.dlg.ElementDD;
import com.cisco.nm.cvw.cddbase.dlg.ElmtConstrArg;
import com.cisco.nm.cvw.cddbase.dlg.GroupDD;
import com.cisco.nm.cvw.cddbase.dlg.IntegerImplPropertyDD;
import com.cisco.nm.cvw.cddbase.dlg.LongImplPropertyDD;
import com.cisco.nm.xms.xdi.transport.shadob.Dsg;

class Dialog_CardCfg$6 extends GroupDD
	{
	private final Dialog_CardCfg$5 parent;
	public Property_cieConfiguredAlgorithmsProp cieConfiguredAlgorithmsProp;
	public LongImplPropertyDD cieNumberOfCryptoEngines;
	public LongImplPropertyDD cieNumberOfConnections;
	public IntegerImplPropertyDD cieEncryptionKeyTimeout;

	Dialog_CardCfg$6(Dialog_CardCfg$5 dialog_CardCfg$5, ElementDD _category)
			throws Exception
		{
		super(_category);
		this.parent = dialog_CardCfg$5;
		}

	protected void m$construct()
			throws Exception
		{
		// The array order differs from the field order: cieEncryptionKeyTimeout comes before
		// cieNumberOfConnections, and h$setElements receives them in the array's order.
		h$setElements(new ElementDD[] { cieConfiguredAlgorithmsProp = new Property_cieConfiguredAlgorithmsProp(_thisElement,new ElmtConstrArg().label("cieConfiguredAlgorithmsProp"))._$acceptCArgs(parent.owner.index),cieNumberOfCryptoEngines = new LongImplPropertyDD(_thisElement,new ElmtConstrArg().label("cieNumberOfCryptoEngines"),Dsg.get(".1.3.6.1.4.1.9.9.52.1.1.3").inst(parent.owner.index)),cieEncryptionKeyTimeout = new IntegerImplPropertyDD(_thisElement,new ElmtConstrArg().label("cieEncryptionKeyTimeout"),Dsg.get(".1.3.6.1.4.1.9.9.52.1.1.2").inst(parent.owner.index)),cieNumberOfConnections = new LongImplPropertyDD(_thisElement,new ElmtConstrArg().label("cieNumberOfConnections"),Dsg.get(".1.3.6.1.4.1.9.9.52.1.3.1").inst(parent.owner.index)) });
		}

	}
