package com.cisco.nm.cvw.devpkgs.Cat6000.pkgs.Routershare.PROPERTY;

import com.cisco.nm.cvw.cddbase.GeneratedIf;
import com.cisco.nm.cvw.cddbase.dlg.ChoicePropertyDD;
import com.cisco.nm.cvw.cddbase.dlg.ElementDD;
import com.cisco.nm.cvw.cddbase.dlg.ElmtConstrArg;
import com.cisco.nm.xms.xdi.transport.shadob.Dsg;
import com.cisco.nm.cvw.devpkgs.Cat6000.pkgs.Routershare.Descriptor;
import com.cisco.nm.xms.xdi.transport.shadob.ShadowObject;

/**
 * Class for a single choice valued property of element Property_cCdmaClusterTypeprop
 */
public class Property_cCdmaClusterTypeprop extends ChoicePropertyDD implements GeneratedIf 
{
   private static final boolean isADP = false;
   public transient ShadowObject $so0;
   public int inst;

   /**
	* Sole constructor. (For invocation by subclass constructors, typically implicit.)
	* @param parent parent element
	* @param elmtConstrArg  constructor argument block containing args from elementDD()  
	*/
   public Property_cCdmaClusterTypeprop( ElementDD parent, ElmtConstrArg elmtConstrArg) 
   {
		 super( parent, elmtConstrArg ); 
		 // The descriptor is set only after the superclass constructor has run, so it replaces
		 // whatever the parent assigned.
		 _descriptor = Descriptor._Object;

		  // Choice positions are 0-based: index 0 shows "nonCluster", 1 "peerToPeer", 2
		  // "controllerMember". The trailing comma adds no fourth entry.
		  _labels = new String[] {  
			 "nonCluster",
			 "peerToPeer",
			 "controllerMember",	 
		  };
		  // The property is display only; this class defines no write path.
		  _isReadonly = true;
	}
	
	/**
	 * Must be called before m$read, because it creates $so0. It returns this so construction and
	 * argument binding can be chained.
	 */
	public Property_cCdmaClusterTypeprop _$acceptCArgs(int i) throws Exception
	{
	   inst = i;
	   // The scalar OID is qualified by the instance number i, so one object of this class reads
	   // one instance.
	   $so0 = _dc.createSO( Dsg.get(".1.3.6.1.4.1.9.9.157.1.8.2.1.1").inst (inst));
		 
	   // _label is assigned unconditionally here, so the null fallback below never applies to it.
	   _label = "cCdmaClusterType";
			 
	   // A caller-supplied alias is kept; the default is used only when none was set.
	   if (_alias == null) _alias = "PDSN Cluster";
       if (_label == null) 
	   {
		  _label = "cCdmaClusterTypeprop";	  
	   }
	   if (_alias == null) _alias = _label;
	
	   return this;
	}   

   	/**
	 * Getter for the "value" read-through property that works by accessing ShadowObject <code>$so0</code>, 
	 * and assigning  to the <code>value</code> property held in the parent class.
	 * @throws Exception access to SNMP possible
	 */
	protected void m$read() throws Exception {
	   int t;

	   // The raw integer goes straight into the choice index with no offset, so a device value of
	   // 1 selects "peerToPeer", not the first label.
	   t = $so0.scalar().intVal();
	   value = t;
	}
   
}
