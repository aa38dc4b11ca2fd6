/*
 * Surfaces one read-only counter in "Nos" for a chosen instance. The flow has two steps. First,
 * _$acceptCArgs records the instance, builds an SNMP GET for the OID with the instance as its
 * suffix, and fills in label and alias. Second, m$read fetches that scalar and stores it as a long
 * in value. Until the first step runs, $so0 is null and reading fails.
 */
package com.cisco.nm.cvw.devpkgs.Cat6000.pkgs.Routershare.PROPERTY;

import com.cisco.nm.cvw.cddbase.GeneratedIf;
import com.cisco.nm.cvw.cddbase.dlg.ElementDD;
import com.cisco.nm.cvw.cddbase.dlg.ElmtConstrArg;
import com.cisco.nm.cvw.cddbase.dlg.LongPropertyDD;
import com.cisco.nm.xms.xdi.transport.shadob.Dsg;
import com.cisco.nm.cvw.devpkgs.Cat6000.pkgs.Routershare.Descriptor;
import com.cisco.nm.xms.xdi.transport.shadob.ShadowObject;

public class Property_faRegRepliesRelayedprop extends LongPropertyDD implements GeneratedIf
{
	private static final boolean isADP = false;
	
	/** @clientCardinality 1 
		@clientQualifier _dc 
	*/
	public transient ShadowObject $so0;
	public int inst;	

	public Property_faRegRepliesRelayedprop(ElementDD parent, ElmtConstrArg elmtConstrArg)
	{
		super( parent, elmtConstrArg );
		_descriptor = Descriptor._Object;
		_units = "Nos";
		_isReadonly = true;
	}
	
	public Property_faRegRepliesRelayedprop _$acceptCArgs ( int i) throws Exception
	{
			this.inst = i;
			
			$so0 = _dc.createSO (
				Dsg.get(".1.3.6.1.2.1.44.1.5.3.14").inst(i)
			);
			_label = "faRegRepliesRelayed";
            // Leaves any alias that was set earlier untouched and only fills a null one.
            if( _alias == null )
                _alias = "Regn Replies Relayed";
            if( _label == null )
                _label = "faRegRepliesRelayedprop";
            if( _alias == null )
                _alias = _label;
			return this;
	}
	
	/**
	* Reads the property value from the agent using an SNMP GET 
	*/
	protected void m$read() throws Exception
	{
		// ..Use ShadowObject and Dsg for an SNMP Walk/ Get	
		value = $so0.scalar().longVal();
		
	}
	
}
