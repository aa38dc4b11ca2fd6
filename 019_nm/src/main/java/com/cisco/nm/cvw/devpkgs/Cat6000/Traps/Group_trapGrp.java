/*
 * Builds a dialog group with a trap receiver address property, a community string property, and OK
 * and Cancel buttons. Its write step registers that address as a trap receiver with one SNMP set.
 * create runs the constructor, then _$acceptCArgs, which calls m$construct to build the two
 * properties and the buttons, and then registers the group on the category. m$write reads the two
 * property fields that m$construct assigns, so construction must come first. OK asks the current
 * dialog to modify and closes it only when that call returns true.
 */
package com.cisco.nm.cvw.devpkgs.Cat6000.Traps;

import com.cisco.nm.cvw.cddbase.GeneratedIf;
import com.cisco.nm.cvw.cddbase.dlg.ButtonDD;
import com.cisco.nm.cvw.cddbase.dlg.CategoryDD;
import com.cisco.nm.cvw.cddbase.dlg.ElementDD;
import com.cisco.nm.cvw.cddbase.dlg.ElmtConstrArg;
import com.cisco.nm.cvw.cddbase.dlg.GroupDD;
import com.cisco.nm.cvw.cddbase.dlg.StdButtonDD;
import com.cisco.nm.cvw.devapi.Device;
import com.cisco.nm.cvw.devapi.DevApiException;
import com.cisco.nm.cvw.devapi.SnmpResult;
import com.cisco.nm.cvw.devpkgs.Cat6000.Descriptor;
import com.cisco.nm.lib.snmp.lib.SnmpException;
import com.cisco.nm.lib.snmp.lib.SnmpInteger32;

public class Group_trapGrp extends GroupDD implements GeneratedIf 
{
  private static final boolean isADP =false;
  
  public
  static 
  void create(CategoryDD c) throws Exception 
  {
    // The group is fully built by _$acceptCArgs before it is handed to the category.
    c.h$setNamedGroup(new Group_trapGrp(c,null)._$acceptCArgs());
  }

  public Group_trapGrp(ElementDD parent, ElmtConstrArg elmtConstrArg) 
  {
    super(parent,elmtConstrArg);
    _descriptor=Descriptor._Object;
    _label="trapGrp";
  }

  public
  Group_trapGrp _$acceptCArgs() throws Exception
  {
    m$construct();
    return this;
  }

  protected
  void m$construct() throws Exception 
  {
    // The property fields are assigned inside the array initializer, so the same objects sit in
    // the element list and are later read by m$write.
    h$setElements(new ElementDD[] {
      sysTrapReceiverAddrProp=new Property_sysTrapReceiverAddrProp(_thisElement,new ElmtConstrArg().label("sysTrapReceiverAddrProp"))._$acceptCArgs()
      ,
      sysTrapReceiverCommProp=new Property_sysTrapReceiverCommProp(_thisElement,new ElmtConstrArg().label("sysTrapReceiverCommProp"))._$acceptCArgs()
    });
    
    h$setButtons(new ButtonDD[] 
    {
      ok=new ButtonDD(_thisElement,new ElmtConstrArg().label("ok").alias("OK")) {
      protected void m$action() throws Exception 
       {
         // Close the dialog only when the changes were applied
         if ( Device.getDialog().modify() ) 
         Device.getDialog().close();
       }
      },
      
      cancel=new StdButtonDD(_thisElement,new ElmtConstrArg().label("cancel"),7) ,
    });
    
  }

  protected
  void m$write() throws Exception 
  {
  try{
      // A missing address is rejected before any OID is built, so no set is sent without an
      // instance suffix.
      if(sysTrapReceiverAddrProp.value==null){
          DevApiException ex = new DevApiException(" Please enter a valid IP Address");
          throw ex;
      }

      // Two slots are needed, one for the receiver type and one for the community; the placeholder
      // entries are overwritten below.
      String   oidList[]={"x","y"};
      Object   valList[]={"x","y"};

      // The address value is appended as the instance suffix, so the receiver's row is indexed by
      // the address itself, and its type is set to integer 1.
      oidList[0]="sysTrapReceiverType."+sysTrapReceiverAddrProp.value;
      valList[0]=new SnmpInteger32(1L);

      // If no community string is entered, default to "".
      if(sysTrapReceiverCommProp.value=="" || sysTrapReceiverCommProp.value==null) {
          // Both branches use the same OID and differ only in the value sent.
          oidList[1]="sysTrapReceiverComm."+sysTrapReceiverAddrProp.value;
          valList[1]=new String("");
      }else{
          oidList[1]="sysTrapReceiverComm."+sysTrapReceiverAddrProp.value;
          valList[1]=new String(sysTrapReceiverCommProp.value);
      }

      SnmpResult result=null;
      try{
        // Both varbinds go in a single set call; SNMP and null pointer failures are replaced by
        // DevApiExceptions with fixed messages.
        result=snmpSet(oidList, valList);
      }catch (SnmpException snmpEx){
           DevApiException ex = new DevApiException("Wrong value or Community String");
           throw ex;
      }
      catch (NullPointerException excep){  
            DevApiException ex = new DevApiException("Null Pointer Exception");
            throw ex;
      }

      // A nonzero error status is printed and reported as a DevApiException.
      int status=result.errStatus();
          if ( status != 0 ) {
          System.out.println(" Set Failed Status : "+status);
          throw new DevApiException(" Set Failed Status : "+status);
          }
        }

        catch (DevApiException ex){
             // DevApiExceptions from the checks above are rethrown unchanged to the caller.
             throw ex;
        }
    }
    /**
     * Both buttons are assigned in m$construct.
     */
    public ButtonDD ok;

    public ButtonDD cancel;
    
 /**
  * Holds the address entered by the user; m$write takes its value as the OID instance.
  */
 public Property_sysTrapReceiverAddrProp sysTrapReceiverAddrProp;
    ;
    public Property_sysTrapReceiverCommProp sysTrapReceiverCommProp;
    ;

}
