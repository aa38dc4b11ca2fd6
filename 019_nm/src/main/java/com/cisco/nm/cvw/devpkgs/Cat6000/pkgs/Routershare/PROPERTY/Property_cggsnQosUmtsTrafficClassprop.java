/*
 * Presents a read-only five-way choice taken from a table row's index rather than from its value.
 * _$acceptCArgs builds the column object, and m$read(index) maps the first index component of the
 * chosen row onto a label position. _$acceptCArgs must run before m$read.
 */
package com.cisco.nm.cvw.devpkgs.Cat6000.pkgs.Routershare.PROPERTY;

import com.cisco.nm.cvw.cddbase.GeneratedIf;
import com.cisco.nm.cvw.cddbase.dlg.ChoicePropertyDD;
import com.cisco.nm.cvw.cddbase.dlg.ElementDD;
import com.cisco.nm.cvw.cddbase.dlg.ElmtConstrArg;
import com.cisco.nm.xms.xdi.transport.shadob.Dsg;
import com.cisco.nm.cvw.devpkgs.Cat6000.pkgs.Routershare.Descriptor;
import com.cisco.nm.xms.xdi.transport.shadob.ShadowObject;

public class Property_cggsnQosUmtsTrafficClassprop extends ChoicePropertyDD implements GeneratedIf
{
	private  static  final boolean isADP = false ;
	public transient ShadowObject $so0 ;
	public Property_cggsnQosUmtsTrafficClassprop(ElementDD parent, ElmtConstrArg elmtConstrArg)
	{
		super(parent, elmtConstrArg);
		this._descriptor = Descriptor._Object ;
		// Label position is the first index component minus one, so component 1 gives "signalling"
		// and 5 gives "background".
		this._labels	=new String[]{ "signalling", "conversational", "streaming","interactive","background" } ; 
		this._isReadonly = true;	
	}
	public Property_cggsnQosUmtsTrafficClassprop _$acceptCArgs() throws Exception  
	{

		// Only rows of this column are used; their values are never read, only their indices.
		this.$so0 = this._dc.createSO( Dsg.walk( ".1.3.6.1.4.1.9.9.241.1.3.1.1.2" ) ) ;
		this._label	= "cggsnQosUmtsTrafficClass" ;
		if ( this._alias == null)
			this._alias = "Traffic Class"; 
		if ( this._label == null)
			this._label = "cggsnQosUmtsTrafficClassprop" ; 
		if ( this._alias == null)
			this._alias = this._label ; 
		return this ;
	
	}
	protected void m$read(int index)  throws Exception  
	{
		int[] intIndx;

		intIndx = this.$so0.row( index ).intIndex();
		// The class comes from the row's index, not its value: intIndx [3, ...] yields 2,
		// "streaming". An empty index array would throw here.
		this.value = intIndx[0]-1;
	
	}
	
}
