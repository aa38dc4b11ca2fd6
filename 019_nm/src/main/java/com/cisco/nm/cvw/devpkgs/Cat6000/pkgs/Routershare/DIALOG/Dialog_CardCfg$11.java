/*
 * Group for the encryption connection table. m$construct wraps nine properties in one
 * Dialog_CardCfg$12 table element through h$set and makes that table the group's only element.
 * Five properties are bound with Dsg.walk to OID columns. The four Property_ classes are built
 * through _$acceptCArgs() with no arguments. Each property is also kept in a public field so that
 * other code can reach it after construction.
 */
package com.cisco.nm.cvw.devpkgs.Cat6000.pkgs.Routershare.DIALOG;

import com.cisco.nm.cvw.cddbase.dlg.ElementDD;
import com.cisco.nm.cvw.cddbase.dlg.ElmtConstrArg;
import com.cisco.nm.cvw.cddbase.dlg.GroupDD;
import com.cisco.nm.cvw.cddbase.dlg.IpAddressImplPropertyDD;
import com.cisco.nm.cvw.cddbase.dlg.LongImplPropertyDD;
import com.cisco.nm.cvw.cddbase.dlg.PropertyDD;
import com.cisco.nm.xms.xdi.transport.shadob.Dsg;

class Dialog_CardCfg$11 extends GroupDD
	{
	private final Dialog_CardCfg$10 parent;
	/**
	 * These fields stay null until m$construct runs, because they are assigned inside the array
	 * initializer below.
	 */
	public Property_cieConnIndexProp cieConnIndexProp;
	public IpAddressImplPropertyDD cieProtectedAddr;
	public IpAddressImplPropertyDD cieUnprotectedAddr;
	public Property_cieConnStatusProp cieConnStatusProp;
	public LongImplPropertyDD ciePktsEncrypted;
	public LongImplPropertyDD ciePktsDecrypted;
	public LongImplPropertyDD ciePktsDropped;
	public LongImplPropertyDD cieLocalTimeEstablished;
	public Property_cieAlgorithmTypeProp cieAlgorithmTypeProp;

	Dialog_CardCfg$11(Dialog_CardCfg$10 dialog_CardCfg$10, ElementDD e)
			throws Exception
		{
		super(e);
		this.parent = dialog_CardCfg$10;
		}

	protected void m$construct()
			throws Exception
		{
		// None of the nine properties receives parent.owner.index, so the card index the dialog
		// was opened with never reaches this table's bindings. The PropertyDD array order is the
		// order that h$set receives the columns in.
		h$setElements(new ElementDD[] { new Dialog_CardCfg$12(this,_thisElement,new ElmtConstrArg()).h$set(new PropertyDD[] { cieConnIndexProp = new Property_cieConnIndexProp(_thisElement,new ElmtConstrArg().label("cieConnIndexProp"))._$acceptCArgs(),cieProtectedAddr = new IpAddressImplPropertyDD(_thisElement,new ElmtConstrArg().label("cieProtectedAddr").alias("Protected Address"),Dsg.walk(".1.3.6.1.4.1.9.9.52.1.3.2.1.2")),cieUnprotectedAddr = new IpAddressImplPropertyDD(_thisElement,new ElmtConstrArg().label("cieUnprotectedAddr").alias("Unprotected Address"),Dsg.walk(".1.3.6.1.4.1.9.9.52.1.3.2.1.3")),cieConnStatusProp = new Property_cieConnStatusProp(_thisElement,new ElmtConstrArg().label("cieConnStatusProp"))._$acceptCArgs(),ciePktsEncrypted = new LongImplPropertyDD(_thisElement,new ElmtConstrArg().label("ciePktsEncrypted").alias("Packets Encrypted"),Dsg.walk(".1.3.6.1.4.1.9.9.52.1.3.2.1.5")),ciePktsDecrypted = new LongImplPropertyDD(_thisElement,new ElmtConstrArg().label("ciePktsDecrypted").alias("Packets Decrypted"),Dsg.walk(".1.3.6.1.4.1.9.9.52.1.3.2.1.6")),ciePktsDropped = new LongImplPropertyDD(_thisElement,new ElmtConstrArg().label("ciePktsDropped").alias("Packets Dropped"),Dsg.walk(".1.3.6.1.4.1.9.9.52.1.3.2.1.7")),cieLocalTimeEstablished = new LongImplPropertyDD(_thisElement,new ElmtConstrArg().label("cieLocalTimeEstablished").alias("Local Time Established"),Dsg.walk(".1.3.6.1.4.1.9.9.52.1.3.2.1.8")),cieAlgorithmTypeProp = new Property_cieAlgorithmTypeProp(_thisElement,new ElmtConstrArg().label("cieAlgorithmTypeProp"))._$acceptCArgs() }) });
		}

	}
