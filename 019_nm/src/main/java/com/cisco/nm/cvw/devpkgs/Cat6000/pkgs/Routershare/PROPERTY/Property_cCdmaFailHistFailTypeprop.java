package com.cisco.nm.cvw.devpkgs.Cat6000.pkgs.Routershare.PROPERTY;

import com.cisco.nm.cvw.cddbase.GeneratedIf;
import com.cisco.nm.cvw.cddbase.dlg.ElementDD;
import com.cisco.nm.cvw.cddbase.dlg.ElmtConstrArg;
import com.cisco.nm.cvw.cddbase.dlg.StringPropertyDD;
import com.cisco.nm.xms.xdi.transport.shadob.Dsg;
import com.cisco.nm.cvw.devpkgs.Cat6000.pkgs.Routershare.Descriptor;
import com.cisco.nm.xms.xdi.transport.shadob.ShadowObject;

/**
 * Class for an single valued string property of element Property_cCdmaFailHistFailTypeprop
 */
public class Property_cCdmaFailHistFailTypeprop extends StringPropertyDD implements GeneratedIf 
{
    private static final boolean isADP = false;
	public transient ShadowObject $so0;

	/**
	 * Sole constructor. (For invocation by subclass constructors, typically implicit.)
	 * @param parent parent element
	 * @param elmtConstrArg  constructor argument block containing args from elementDD()  
	 */

	public Property_cCdmaFailHistFailTypeprop( ElementDD parent, ElmtConstrArg elmtConstrArg) 
   	{
		 super( parent, elmtConstrArg ); 
		 // The descriptor is assigned after super() so it takes precedence over the parent's
		 // value.
		 _descriptor = Descriptor._Object;

		 _isReadonly = true;
	}
	
	public Property_cCdmaFailHistFailTypeprop _$acceptCArgs() throws Exception
	{
	   // The column is walked rather than fetched by instance, so rows are addressed by position
	   // in m$read(int).
	   $so0 = _dc.createSO( Dsg.walk(".1.3.6.1.4.1.9.9.157.1.4.1.1.10"));
		 
	   // Always non-null, so the fallback label below is not taken.
	   _label = "cCdmaFailHistFailType";
	 
	   if (_alias == null) _alias = "Failure Type";
	   
	   if (_label == null) 
	   {
		  _label = "cCdmaFailHistFailTypeprop";	  
	   }
	   if (_alias == null) _alias = _label;
	
	   return this;
	}   

   	/**
	 * Getter for the "value" read-through property that works by accessing ShadowObject <code>$so0</code>, 
	 * and assigning  to the <code>value</code> property held in the parent class.
	  * @param row index of the row for which to retrieve the value of the property
	 * @throws Exception access to SNMP possible
	 */
   protected void m$read(int row) throws Exception 
   {
	  int tmp;
	
	  // The device code is mapped to fixed text. Codes 1 to 17 are recognised; any other code
	  // leaves value as it was, so an earlier row's text can remain.
	  tmp = $so0.row(row).intVal();
	  if      (tmp==1)   { value = "Other"; }
	  else if (tmp==2)   { value = "pppAuthenticationFailure"; }
	  else if (tmp==3)   { value = "mobileIpAuthenticationFailure"; }
	  else if (tmp==4)   { value = "mobileIpRegistrationTimeout";  }
	  else if (tmp==5)   { value = "a10a11SessionTimeout";  }
	  else if (tmp==6)   { value = "maxAllowedSessionReached";  }
	  else if (tmp==7)   { value = "maxAllowedPcfReached";  }
	  else if (tmp==8)   { value = "sessionFormatError";  }
	  else if (tmp==9)   { value = "adminProhibited";  }
	  else if (tmp==10)  { value = "insufficientResource";  }
	  else if (tmp==11)  { value = "mnAuthenticationFailed";  }
	  else if (tmp==12)  { value = "registrationIdentMismatched"; }
	  else if (tmp==13)  { value = "poorlyFormedRequest";  }
	  else if (tmp==14)  { value = "unknownHAAddress";  }
	  else if (tmp==15)  { value = "reverseTunnelUnavail";  }
	  else if (tmp==16)  { value = " tNotSet";  }
	  else if (tmp==17)  { value = "unsupportedVIDorBadCVSE";  }
   }

  
}
