/*
 * Finds the interface description that belongs to one port and shows it as a read-only string
 * property. _$acceptCArgs stores the expected position (parent slot, slot, port) and card details,
 * and sets up two walks over one column. m$read(i) passes row i to parse, which pulls the numbers
 * out of the description and compares them with that position. On a match, the row's text from the
 * second walk becomes value; otherwise value is "XXXXXX".
 */
package com.cisco.nm.cvw.devpkgs.Cat6000.pkgs.Routershare.DIALOG;

import com.cisco.nm.cvw.cddbase.GeneratedIf;
import com.cisco.nm.cvw.cddbase.dlg.ElementDD;
import com.cisco.nm.cvw.cddbase.dlg.ElmtConstrArg;
import com.cisco.nm.cvw.cddbase.dlg.StringPropertyDD;
import com.cisco.nm.xms.xdi.transport.shadob.Dsg;
import com.cisco.nm.cvw.devpkgs.Cat6000.pkgs.Routershare.Descriptor;
import com.cisco.nm.xms.xdi.transport.shadob.ShadowObject;

import java.util.StringTokenizer;

public class Property_ifDescrprop
    extends StringPropertyDD
    implements GeneratedIf
{
    private static final boolean isADP = false;

    public Property_ifDescrprop(ElementDD parent, ElmtConstrArg elmtConstrArg) {
	super(parent,elmtConstrArg);
    	_descriptor = Descriptor._Object;
    	_isReadonly = true;
    }

    //	arguments
    //
    public int parentSlot, portNo;
    public int slot,cardType;
    public String sEntPhyVendorType;

    //	SnmpObjects
    //
    public transient ShadowObject $so0;
    public transient ShadowObject $so1;

    public Property_ifDescrprop _$acceptCArgs(int parentSlotValue, int portNoValue,int slotValue, int cardTypeValue, String sEntPhyVendorTypeValue ) throws Exception {

	//	arguments
	//
	parentSlot= parentSlotValue;
	portNo = portNoValue;
	slot = slotValue;
	cardType=cardTypeValue;
	sEntPhyVendorType = sEntPhyVendorTypeValue;

	//	SnmpObjects
	//
	this.$so0 = _dc.createSO(Dsg.walk(".1.3.6.1.2.1.2.2.1.2"));
	this.$so1 = _dc.createSO(Dsg.walk(".1.3.6.1.2.1.2.2.1.2"));

	_label = "ifDescr";
	if (_alias == null)
	    _alias = "Description";
	if (_label == null)
	    _label = "ifDescrprop";
	// Default the alias to the label if one wasn't provided
	if (_alias == null)
	    _alias = _label;

	return this;
    }

    protected void m$read(int i) throws Exception {
	String ifDescrval = null;
	String returncode=null;

	ifDescrval=this.$so0.row(i).stringVal();
	returncode=parse(ifDescrval);
        // parse returns the literal "true" on a match, and that is the same interned object, so
        // this reference test succeeds for it. "false" and the empty string both give the
        // placeholder.
        if (returncode=="true")
           value=this.$so1.row(i).stringVal();
	else
	   value="XXXXXX";
    }
    String parse(String ifDescrval) { 
	        
        // Stays empty when the outer check is skipped, which m$read treats as no match.
        String returnvalue = new String();
    	String ValToBParsed=ifDescrval; 
    	int pslot=0;//Parent slot number extracted from the description
    	int slotno=0;//Slot number extracted from the description
    	int portno=0;//Port number extracted from the description
    	StringTokenizer check=new StringTokenizer(ValToBParsed,":");
    	// Numbers are only parsed when the card type is not 247, the vendor type differs from the
    	// given OID, and splitting on ':' gives other than one token. A description with no colon
    	// gives one token and is rejected.
    	if((cardType!=247) && !sEntPhyVendorType.equals(".1.3.6.1.4.1.9.12.3.1.9.4.18") && (check.countTokens()!=1))
        {
        
     
        // Letters, space and &-/: all act as separators, so only the digit runs remain. For
        // example, "Serial2/1/3:0" yields 2, 1, 3 and 0, so c is 4.
        String delim=" ABCDEFGHIJKLMNOPQRSTUVWXYZabcdefghijklmnopqrstuvwxyz&-/:";
        StringTokenizer no=new StringTokenizer(ValToBParsed,delim);
        int c=no.countTokens();
        
        // Without a parent slot the numbers are slot and port
        if((c==3 || c==4) && parentSlot==-1){
	        
		    String dir1=no.nextToken();
		    String dir2=no.nextToken();
	    	    pslot=-1;
	    	    slotno=Integer.parseInt(dir1);
	    	    portno=Integer.parseInt(dir2);
	        }
        // With a parent slot the numbers are parent slot, slot and port
	     if(c>3 && parentSlot!=-1 ){
	        
		     String dir1=no.nextToken();
		     pslot=Integer.parseInt(dir1);
	    	     String dir2=no.nextToken();
	             slotno=Integer.parseInt(dir2);
		     String dir3=no.nextToken();
	    	     portno=Integer.parseInt(dir3);
		 
	        }
	  	     
        	// If neither branch ran, all three numbers are still 0 and are compared as 0.
        	if(((pslot==parentSlot) && (portno==(portNo)) && (slotno==slot)) )
        	{
        	   // A description starting with "BRI" is rejected even when its numbers match.
        	   if(ValToBParsed.startsWith("BRI"))
        		  returnvalue="false";     		            	        
        	   else
        		  returnvalue="true";
        	}
        else
           returnvalue="false";  
     }
      return returnvalue;
  }
}
