/*
 * Builds the device's resource-class model from CLI output and turns later edits into CLI delivery
 * commands. init waits for the version model and sets the CLI parser from the device version. It
 * then runs a show context request, whose handler sets isAdminContext, and after that a show-run
 * request with this model as its response handler, so the parsed commands reach accept. Only when
 * both requests complete are this model and the abstract resource-class model marked constructed.
 * accept fills the collection held by the abstract model, and generateDelivery compares that
 * collection with the abstract model's backup to emit delete, add and modify commands in that
 * order.
 */
package com.cisco.nm.dice.pkgs.features.resourceclass.cli;

import com.cisco.nm.dice.ModelController;
import com.cisco.nm.dice.ModelState;
import com.cisco.nm.dice.pkgs.base.dm.abstractversion.AbstractVersionModel;
import com.cisco.nm.dice.pkgs.features.resourceclass.dm.AbstractResourceClassModel;
import com.cisco.nm.dice.pkgs.features.resourceclass.dm.ResourceClass;
import com.cisco.nm.dice.pkgs.features.resourceclass.dm.ResourceClassCollectionValuesIterator;
import com.cisco.nm.dice.pkgs.features.resourceclass.dm.ResourceClassProperties;
import com.cisco.nm.dice.pkgs.features.resourceclass.dm.ResourceClassProperty;
import com.cisco.nm.dice.transport.CmdValuesStream;
import com.cisco.nm.dice.transport.HttpRequest;
import com.cisco.nm.dice.transport.Request;
import com.cisco.nm.dice.transport.ShowRunHttpRequest;
import com.cisco.nm.dice.transport.ShowRunResponseHandlerIf;
import com.cisco.nm.util.Log;
import com.cisco.nm.xms.cliparser.CmdValues;
import com.cisco.nm.xms.cliparser.ConfigValues;

import java.util.Vector;

/**
 *
 * ResourceClassModel class.
 * Models the resource-class information on the device.
 *
 */

//ModelController for resource class model
public class ResourceClassModel 
extends 	ModelController 
implements 	ShowRunResponseHandlerIf
{

  // strings used to construct the CLI show-run
  // for add/modify/delete resource class
  public static String RESOURCE_CLASS_CLI="resource-class";
  /**
   * rscName, propertyname, minVal, maxVal and rateresource name the value slots that accept reads
   * from parsed commands and that delivery commands are filled with.
   */
  public static String RESOURCE_CLASS_NAME="rscName";
  public static String LIMIT_RESOURCE_CLI="limit-resource";
  public static String PROPERTY_NAME="propertyname";
  /**
   * Keyword keys: delivery stores each under its own literal text, for example minimum as
   * "minimum", so the keyword is emitted next to its value.
   */
  public static String MINIMUM_KEY_WORD="minimum";
  public static String MIN="minVal";
  public static String MAXIMUM_KEY_WORD="maximum";
  public static String MAX="maxVal";
  public static String RATE_KEY_WORD="rate";
  public static String RATE_SOURCE="rateresource";
  public static String BUFFER_KEY_WORD="buffer";
  public static String SYSLOG_KEY_WORD="syslog";
  
  //Model specific variables
  public boolean isAdminContext=false;
	
  //backup resource class model 
  public static transient ResourceClassModel _backup; 
  
  
  //dependencies
  transient AbstractVersionModel _abstractVersionModel; 
  /**
   * Owns the resource-class collection that accept fills and delivery reads; its _backup holds the
   * baseline that generateDelivery compares against.
   */
  transient AbstractResourceClassModel  _abstractResourceClassModel; 
  
  
  public ResourceClassModel(){}

  public void init() throws Exception {

    // Blocks until the version model is constructed, because its IOS version is needed on the next
    // line to choose the CLI parser.
    _abstractVersionModel.waitForState(ModelState.CONSTRUCTED);
    _device._dc.getCliContext().setCliParserInfo(_abstractVersionModel.getIosVersion());
    Request req = _device._dc.enqRequest(
      new HttpRequest(this, "show context", 300).setHandler(new ShowContext(this)));
    req.waitForCompletion();
    // The show context request must finish first, because accept reads isAdminContext at the end
    // of show-run parsing to decide whether to add the default class.
    Request cliSR = _device._dc.enqRequest(
    new ShowRunHttpRequest(this, 300, this));
    cliSR.waitForCompletion();

    // States change only after both requests have completed, so anything waiting for CONSTRUCTED
    // sees a filled collection.
    changeState(ModelState.CONSTRUCTED);
    _abstractResourceClassModel.changeState(ModelState.CONSTRUCTED);
    Log.println("In resource class model init, done with constructing resource class model. ");
  }

  /**
   * Looks the name up in the shared collection. Returns null when no abstract model is set or the
   * name is null; otherwise returns the collection's entry for that name.
   */
  public ResourceClass getResourceClass(String rname)
  {
    AbstractResourceClassModel cmodel = _abstractResourceClassModel; 
    if (cmodel == null) return null;
    if (rname == null) return null; 
    return cmodel._resourceclasscollection.get(rname);
  }
  /**
   * Stores the class under its _resourceClassName. Does nothing for null input, a missing model or
   * collection, or when this same object is already one of the values.
   */
  public void addResourceClass(ResourceClass rc)
  {
    if (rc == null) return; 
    AbstractResourceClassModel cmodel = _abstractResourceClassModel; 
    if (cmodel == null) return; 
    if (cmodel._resourceclasscollection == null) return; 
    if (cmodel._resourceclasscollection.containsValue(rc)) return; 
    cmodel._resourceclasscollection.put(rc._resourceClassName, rc); 
  }
  /**
   * Removes the named class if it is present and only logs otherwise; a null name is ignored.
   */
  public void deleteResourceClass(String rname)
  {
    AbstractResourceClassModel cmodel = _abstractResourceClassModel; 
    if (rname == null) return; 
    if (cmodel._resourceclasscollection.containsKey(rname))
    {
      cmodel._resourceclasscollection.remove(rname); 
    }
    else
    {
      Log.println("Resource class:" + rname + " does not exist"); 
    }

  }

  /**
   * Reads every parsed show-run command until read returns null and skips any command not named
   * resource-class. Each resource-class command becomes a ResourceClass built from its mode
   * subcommands and is put into the shared collection under its name.
   */
  public void accept(CmdValuesStream cvs) throws Exception    
  {     
    CmdValues cmd = null;
    String rscname="";
    String minval="";
    String maxVal="";
    String propertyname="";
    
    while ((cmd = cvs.read()) != null) {
      String cmdName = cmd.getCmdName();
      if (cmdName.equals(RESOURCE_CLASS_CLI)) {
        rscname = cmd.getValue(RESOURCE_CLASS_NAME);
        Log.println("In accept for ResourceClassModel resclass name is:"+rscname);
        ResourceClass rsc= new ResourceClass(rscname);
        ResourceClassProperties  rscprops= new ResourceClassProperties();

        // Subcommands entered in resource-class mode; each one adds a property keyed by its built
        // name.
        ConfigValues confV=cmd.getModeCmdsValues();
        int numCmds=confV.numCmds();
        for (int i=0;i<numCmds ;i++)
          {
            CmdValues subCv= confV.getCmdValues(i);
            if(subCv.getCmdName().equals(LIMIT_RESOURCE_CLI)){
              /*** The CmdValues for "limit-resource buffer syslog ..." and 
                   "limit-resource rate <resource> ..." carry different keys than 
                   "limit-resource <propertyname> ...", so the property name is 
                   built from those keys.
                   */ 
              if(subCv.containsKey("buffer")&&(subCv.containsKey("syslog")))
                    {
                        propertyname="buffer syslog";
                    }
              else if(subCv.containsKey("rate"))
                    {
                        // Example: a rateresource value of connection gives "rate connection",
                        // which translate then turns into "rate connections".
                        propertyname="rate "+subCv.getValue("rateresource");
                    }
              else
                    {
                        propertyname=subCv.getValue("propertyname");  
                    }
              propertyname=translate(propertyname); 
             
              Log.println("The propertyname is :" + propertyname); 
              // Minimum and maximum stay as the strings the parser stored, such as a number or
              // unlimited.
              minval = subCv.getValue(MIN);
              maxVal = subCv.getValue(MAX);
            }
            ResourceClassProperty rscprop= new ResourceClassProperty(propertyname,minval,maxVal,"","");
            rscprops.put(propertyname, rscprop);
            rscprop=null; 
          }
        rsc._props=rscprops;
        // Written straight into the shared collection by name, without going through
        // addResourceClass and its same-object check.
        _abstractResourceClassModel._resourceclasscollection.put(rscname, rsc); 
        rscprops=null;
        rsc=null;
      }
        
    }
    // Only the admin context gets the built-in default class, and only then is the model logged.
    if(isAdminContext) {
    addDefaultResourceClass();
    print();
    }
  }
    /**
     * Adds a class named default with a single property all, ranging from 0.00 to unlimited. Any
     * exception is logged and swallowed so that accept still completes.
     */
    private void addDefaultResourceClass() 
      {
        try{
        ResourceClass rsc =new ResourceClass("default");
        ResourceClassProperties  rscprops= new ResourceClassProperties();
        ResourceClassProperty rscprop= new ResourceClassProperty("all","0.00","unlimited","",""); 
        rscprops.put("all", rscprop);
        rsc._props=rscprops;
        _abstractResourceClassModel._resourceclasscollection.put("default", rsc);           
        }catch(Exception ex){Log.println("Caught exception trying to add default res. class:"+ex);}
      }
   
    
    /**
     * Generates delivery.
     */
    public void generateDelivery()
    {
      // Generate all the delta from the current model and the backup mode.
      //resource-class rscName <"some name">
      //   limit-resource <propertyname> minimum <num|unlimited> maximum <num|unlimited>
      //   no limit-resource <propertyname>
      ConfigValues cvs = _device._dc.getConfTCliContext().getDelivery();
      
      // Iterate through the current resource classes. 
      AbstractResourceClassModel currentModel = _abstractResourceClassModel;
      // The baseline for the comparison is the abstract model's _backup collection; both sides are
      // copied to arrays before the loops run.
      AbstractResourceClassModel backupModel  = currentModel._backup;
      ResourceClass[] currentRCS = 
        currentModel._resourceclasscollection.toArray();
      ResourceClass[] backupRCS = 
        backupModel._resourceclasscollection.toArray();
      
      // Check if each of the current ResourceClass exists in the backup model.
      // If there is a match, check if the two resource classes are same. 
      // Otherwise, the old resource class has been deleted. 
      // We will find any new resource classes at the same time.
      //
      
      Vector newRCS = new Vector();
      Vector deleteRCS = new Vector();
      Vector modifiedRCS = new Vector(); 
            
      // Every backup class starts as a delete candidate and is removed from the list when a
      // current class with the same name is found, so what remains was deleted.
      for(int i=0;i<backupRCS.length;i++){
        deleteRCS.addElement(backupRCS[i]);
      }
      
      // Matches classes by name with the null-aware stringCompare. A name match that is not equal
      // becomes a ModifiedResourceClass pair, and a current class with no match is new. Example:
      // backup {A, B} and current {B', C}, with B' not equal to B, gives delete A, new C, modify
      // B.
      for(int i=0;i<currentRCS.length;i++){
        ResourceClass crc= currentRCS[i];
        if(crc==null)
          continue;
        boolean found=false;
        for(int k=0;k<backupRCS.length;k++){
          ResourceClass brc =backupRCS[k];
          if(brc==null)
            continue;
          if(stringCompare(crc._resourceClassName,brc._resourceClassName)){
            found=true;
            deleteRCS.remove(brc);
            if(!crc.equals(brc)){
              ModifiedResourceClass mrc= new ModifiedResourceClass(crc,brc);
              modifiedRCS.addElement(mrc);
            }
            break;
          }          
        }//end for k
        if(!found){
           newRCS.addElement(crc);
        }
      }// end for i
      
      // Generate the delivery for the delete RCs
      //
      generateDeliveryForDeleteRCs(cvs,deleteRCS);
      
      // Generate the delivery for the new RCs
      //
      generateDeliveryForNewRCs(cvs,newRCS);
            
            
      // Generate the delivery for the modified RCs
      //
      generateDeliveryForModifiedRCs(cvs,modifiedRCS);
      
      
    }// end generateDelivery()
    
    /**
     * Appends one resource-class command per removed class, carrying only its name. Null entries
     * are skipped, and a null delivery or null list produces nothing.
     */
    private void generateDeliveryForDeleteRCs(ConfigValues cvs,Vector deleteRCS)
    {
      if(cvs==null||deleteRCS==null){
              return;
            }
            for(int i=0;i<deleteRCS.size();i++){
              ResourceClass rc = (ResourceClass)deleteRCS.elementAt(i);
              if(rc==null)
                continue;
              CmdValues cmd = new CmdValues(RESOURCE_CLASS_CLI);
              cmd.addValue(RESOURCE_CLASS_NAME,rc._resourceClassName);
              cmd.setAction(2);// delete RC
              cvs.addCmdValues(cmd);
            }
    }// end generateDeliveryForDeleteRCs(...)
    
    
    /**
     * Appends each new class as a resource-class command with one limit-resource add subcommand
     * per property. A class whose properties are null is sent with its name only.
     */
    private void generateDeliveryForNewRCs(ConfigValues cvs, Vector newRCS)
    {
      if(cvs==null||newRCS==null){
              return;
            }
            for(int i=0;i<newRCS.size();i++){
              ResourceClass rc = (ResourceClass)newRCS.elementAt(i);
              if(rc==null)
                continue;
              CmdValues cmd = new CmdValues(RESOURCE_CLASS_CLI);
              cmd.addValue(RESOURCE_CLASS_NAME,rc._resourceClassName);
              cmd.setAction(1);// add RC
              ResourceClassProperties props = rc._props;
              if(props!=null){
                ConfigValues subCv = new ConfigValues(); 
                ResourceClassProperty[] rcs = props.toArray();
                if(rcs!=null){
                  for(int k=0;k<rcs.length;k++){
                    ResourceClassProperty rcp = rcs[k];
                    if(rcp!=null){
                      generateResourceClassPropertyCmd(subCv,rcp,1);
                    }// end if (rcp!=null)
                  }//end for
                }// end if rcs!=null
                cmd.setModeCmdsValues(subCv);
              }// end if (props!=null)
              cvs.addCmdValues(cmd);
            }
    }// end generateDeliveryForNewRCs(...)
    
    /**
     * Builds one limit-resource subcommand for a property and appends it to the given mode values.
     * A property with a null name, minimum or maximum produces nothing. The property name decides
     * which keys are used, matching the way accept built the name.
     */
    private void generateResourceClassPropertyCmd(ConfigValues cvs,ResourceClassProperty rcp,
    int action)
    {
      if(rcp==null)
        return;
      String propertyName = rcp._propertyName;
      String min=rcp._definedMin;
      String max=rcp._definedMax;
      if(propertyName==null||min==null||max==null){
        return;
      }
      CmdValues cmd = new CmdValues(LIMIT_RESOURCE_CLI);
      
      /** Begin - delivery for different commands needs to be distinguished due to 
       * the different structure for commands of the type
       * limit-resource rate rate_property_name min .. max...
       * and for 
       * limit-resource buffer syslog min ...max...
       * 
       */ // begin change 
      if(propertyName.trim().startsWith("rate"))
	    {  
	        // Text after the first space is the rate resource; for example, "rate connections"
	        // yields connections.
	        String v=propertyName.trim().substring(propertyName.trim().indexOf(" ")).trim();
		    cmd.addValue(RATE_KEY_WORD,"rate");
		    cmd.addValue(RATE_SOURCE,v);
		    cmd.addValue(MINIMUM_KEY_WORD,"minimum");
		    cmd.addValue(MIN,min);
		    cmd.addValue(MAXIMUM_KEY_WORD,"maximum");
		    cmd.addValue(MAX,max);
	    }
	else {
	     // Names starting with buffer, such as "buffer syslog", are sent with fixed buffer and
	     // syslog keywords instead of text taken from the name.
	     if(propertyName.trim().startsWith("buffer"))
	    {
		     String v=propertyName.trim().substring(propertyName.trim().indexOf(" ")).trim();
		     cmd.addValue(BUFFER_KEY_WORD,"buffer");
		     cmd.addValue(SYSLOG_KEY_WORD,"syslog");
		     cmd.addValue(MINIMUM_KEY_WORD,"minimum");
		     cmd.addValue(MIN,min);
		     cmd.addValue(MAXIMUM_KEY_WORD,"maximum");
		     cmd.addValue(MAX,max);
	    }
	    else {
	       // Any other name goes into the propertyname slot unchanged.
	       cmd.addValue(PROPERTY_NAME,propertyName);
	       cmd.addValue(MINIMUM_KEY_WORD,"minimum");
	       cmd.addValue(MIN,min);
	       cmd.addValue(MAXIMUM_KEY_WORD,"maximum");
	       cmd.addValue(MAX,max);
	    }
	}     
	// end change 	
      cmd.setAction(action);
      cvs.addCmdValues(cmd);
    }
    
    /**
     * For each changed class, compares the backup and current properties by name in the same way
     * generateDelivery compares classes. It then sends one resource-class command whose
     * subcommands are deletions first, then new properties, then changed properties added again
     * with their current values.
     */
    private void generateDeliveryForModifiedRCs(ConfigValues cvs, Vector modifiedRCs)
    {
      for(int k=0;k<modifiedRCs.size();k++){
        ModifiedResourceClass mrc = (ModifiedResourceClass)modifiedRCs.elementAt(k);
        if(mrc==null)
          continue;
        ResourceClass orc = mrc._backup;
        ResourceClass nrc= mrc._current;
        // A pair missing either side, or a backup class without a name, stops the processing of
        // this pair and of all pairs after it.
        if(orc==null||nrc==null)
          return;
        String rname = orc._resourceClassName;
        if(rname==null)
          return;
        ResourceClassProperties oprops=orc._props;
        ResourceClassProperties nprops=nrc._props;
        Vector newRCPS= new Vector();
        Vector deleteRCPS = new Vector();
        Vector modifiedRCPS = new Vector(); 
        // Stays an empty array when the backup has no properties, so every current property counts
        // as new.
        ResourceClassProperty[] opa = new ResourceClassProperty[0];
          if(oprops!=null){
            opa = oprops.toArray();
            for(int i=0;i<opa.length;i++){
             deleteRCPS.addElement(opa[i]);
            }
          }
        if(nprops!=null){
          ResourceClassProperty[] npa = nprops.toArray();
          for(int j=0;j<npa.length;j++){
            if(npa[j]==null){
              continue;
            }
            ResourceClassProperty np=npa[j];
            boolean found =false;
            for(int m=0;m<opa.length;m++){
              ResourceClassProperty op = opa[m];
              if(op==null)
                continue;
              if(stringCompare(np._propertyName,op._propertyName)){
                found =true;
                deleteRCPS.removeElement(op);
                // A property with the same name but unequal contents is kept in its current
                // version, so its new minimum and maximum are the ones sent.
                if(!np.equals(op)){
                    modifiedRCPS.addElement(np);
                }
                break;
              }              
            } // end for m 
            if(!found){
              newRCPS.addElement(np);
            }
          } // end for j
        }//end if nprops!=null
        // Uses the backup's name, which equals the current name because pairs were matched by
        // name.
        CmdValues cmd = new CmdValues(RESOURCE_CLASS_CLI);
        cmd.addValue(RESOURCE_CLASS_NAME,rname);
        // Now, generate the Cmds for delete, add and modify for different props. 
        ConfigValues subCv= new ConfigValues();
        int action=1; // add 
        //1. First the delete property delivery
        for(int n=0;n<deleteRCPS.size();n++){
          action=2; // delete
          ResourceClassProperty p = (ResourceClassProperty)deleteRCPS.elementAt(n);
          if(p==null)
            continue;
          generateResourceClassPropertyCmd(subCv,p, action);          
          
        }

        //2. Then generate the delivery for the new properties
        for(int n=0;n<newRCPS.size();n++){
          action=1; // add 
          ResourceClassProperty p = (ResourceClassProperty)newRCPS.elementAt(n);
          if(p==null)
            continue;
          generateResourceClassPropertyCmd(subCv,p, action);
        }
        
        //3. Then the modified properties
        // Adding the properties again modifies them
        for(int n=0;n<modifiedRCPS.size();n++){
          action=1; // add
          ResourceClassProperty p = (ResourceClassProperty)modifiedRCPS.elementAt(n);
          if(p==null)
            continue;
          generateResourceClassPropertyCmd(subCv,p, action); 
        }
        // A command is sent for every pair, even when the subcommand list ends up empty.
        cmd.setModeCmdsValues(subCv);
        cvs.addCmdValues(cmd);
      } // end for k
       
    } // end generateDeliveryForModifiedRCs(....)

    /**
     * Logs the resource class model information.
     */
    public void print()
    {
      // Each resource class has a collection of resource class properties
      ResourceClassCollectionValuesIterator e = 
        _abstractResourceClassModel._resourceclasscollection.valuesIterator();
      // Logs each class name, followed by one line per property from getAllResourceProperties.
      while(e.hasNext()){
        ResourceClass  r = e.next();
        Log.println("** ResourceClass Name: " + r._resourceClassName);
        ResourceClassProperty[] arr = r.getAllResourceProperties();
        for (int i=0; i < arr.length; i++){
          Log.println(arr[i].toString()); 
        }
      }              
      Log.println("Resource Class Model - END");
    } 
      
      /**
       * Null-aware equality: two nulls match, a single null never matches, and otherwise
       * String.equals decides.
       */
      private boolean stringCompare(String first, String second) {
               if(first == null) {
                       if (second == null)
                               return true;
                       else
                               return false;
               } else {
                       if(second == null)
                               return false;
                       else
                               return first.equals(second);
               }
       }

     /**
       Maps the property name "rate connection" to "rate connections";
       any other name is returned unchanged.
           */
          public String translate(String value){
                 // The comparison ignores case, so "Rate Connection" also maps; a null value
                 // throws NullPointerException.
                 if(value.equalsIgnoreCase("rate connection")){
                         return "rate connections";
                 }
                 return value;
          }
    
}
