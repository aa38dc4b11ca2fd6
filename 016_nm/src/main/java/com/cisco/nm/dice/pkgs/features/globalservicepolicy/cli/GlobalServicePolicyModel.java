/*
 * Loads service-policy commands from the device's running configuration into the shared
 * AbstractGlobalSPModel, then turns differences between that model and its backup into delivery
 * commands. init sets the CLI parser for the device's version, queues a show-run request with this
 * object as its response handler, and blocks until the request completes. generateDelivery
 * compares the current policy map with the backup's by name. It appends one service-policy command
 * for each added or removed policy. The transient models must be set before init or accept run,
 * since both dereference them directly.
 */
package com.cisco.nm.dice.pkgs.features.globalservicepolicy.cli;

import com.cisco.nm.dice.ModelController;
import com.cisco.nm.dice.ModelState;
import com.cisco.nm.dice.pkgs.base.dm.abstractconnection.AbstractConnectionModel;
import com.cisco.nm.dice.pkgs.base.dm.abstractversion.AbstractVersionModel;
import com.cisco.nm.dice.pkgs.features.globalservicepolicy.dm.AbstractGlobalSPModel;
import com.cisco.nm.dice.pkgs.features.globalservicepolicy.dm.AccessRuleDirection;
import com.cisco.nm.dice.pkgs.features.globalservicepolicy.dm.GlobalServicePolicies;
import com.cisco.nm.dice.pkgs.features.globalservicepolicy.dm.GlobalServicePoliciesValuesIterator;
import com.cisco.nm.dice.pkgs.features.globalservicepolicy.dm.GlobalServicePolicy;
import com.cisco.nm.dice.transport.CmdValuesStream;
import com.cisco.nm.dice.transport.Request;
import com.cisco.nm.dice.transport.ShowRunHttpRequest;
import com.cisco.nm.dice.transport.ShowRunResponseHandlerIf;
import com.cisco.nm.xms.cliparser.CmdValues;
import com.cisco.nm.xms.cliparser.ConfigValues;

import java.io.Serializable;
import java.util.Vector;

public class GlobalServicePolicyModel extends ModelController implements ShowRunResponseHandlerIf,Serializable
{

   /**
    * Transient, so these references are not written when the model is serialized.
    */
   transient AbstractVersionModel    _abstractVersionModel;
   transient AbstractConnectionModel _connectionModel;
   transient AbstractGlobalSPModel   _globalSPModel;
   public transient GlobalServicePolicyModel _backup;

   public GlobalServicePolicyModel()
   {
      super();
   }

   /**
    * Order matters here. The version model must reach CONSTRUCTED before its version is read to
    * choose the parser, and the parser is set before the show-run request is queued. Both models
    * are marked CONSTRUCTED only after waitForCompletion returns.
    */
   public void init() throws Exception 
   {
       _abstractVersionModel.waitForState(ModelState.CONSTRUCTED);

       //set the IOS specific CLI parser
       _device._dc.getCliContext().setCliParserInfo(_abstractVersionModel.getIosVersion());
       // Read entire running configuration
       Request rr = _device._dc.enqRequest(new ShowRunHttpRequest(this,300,this));
       rr.waitForCompletion();

       _globalSPModel.changeState(ModelState.CONSTRUCTED);
       changeState(ModelState.CONSTRUCTED);
   }

    /**
     * Reads parsed commands until read returns null and keeps only the service-policy ones. Each
     * is stored under its servicePolicyName, so a later command with the same name replaces the
     * earlier entry. The text input, in-out or output selects the direction; any other text leaves
     * the direction null.
     */
    public void accept(CmdValuesStream cvs) throws Exception
    {
        CmdValues cmd = null;
        while ((cmd = cvs.read()) != null)
        {
	        if (cmd.getCmdName().equals("service-policy")) {
				String direction = cmd.getValue("direction");
				String name = cmd.getValue("servicePolicyName");
				//set type
				AccessRuleDirection dir = null;
				if (direction.equals("input"))
				dir = AccessRuleDirection.INPUT;
				else if (direction.equals("in-out"))
				dir = AccessRuleDirection.INOUT;
				else if (direction.equals("output"))
				dir = AccessRuleDirection.OUTPUT;
				//add type to the list
				GlobalServicePolicy gsp = new GlobalServicePolicy(name, dir);
				_globalSPModel._globalServicePolicies.put(name, gsp);
				System.out.println("Global service policy is: " + name);
			}
		}
	
		if (_globalSPModel == null)
		{
			System.out.println("gspModel is null");
		}
		else
		{
			System.out.println("gspModel is not null");
			// Logs each policy through print, then writes each name once more to standard output.
			_globalSPModel.printAllGlobalServicePolicies();
		
			GlobalServicePoliciesValuesIterator e = _globalSPModel._globalServicePolicies.valuesIterator();
			while (e.hasNext()) {
				GlobalServicePolicy gsp = e.next();
				System.out.println("Global service policy is: " + gsp._name);
			}
		}
    }

    /**
     * Both maps come from the shared AbstractGlobalSPModel: its current map and the map of its
     * _backup snapshot, not this class's own _backup field.
     */
    public void generateDelivery() {
        ConfigValues cv = _device._dc.getConfTCliContext().getDelivery();

        GlobalServicePolicies currSPs = _globalSPModel._globalServicePolicies;
        GlobalServicePolicies bkupSPs = _globalSPModel._backup._globalServicePolicies;
        generateGlobalServicePoliciesDelivery(currSPs, bkupSPs, cv);
    }

    /**
     * Entries are matched by name alone, so a policy whose direction changed under the same name
     * yields no command. Example: current {A, B} and backup {B, C} give deleted [C] and new [A]; C
     * is emitted with action 2, then A with action 1. With no backup, every current entry counts
     * as new, and a null or empty current map emits nothing.
     */
    private void generateGlobalServicePoliciesDelivery(GlobalServicePolicies current, 
		GlobalServicePolicies backup, 
		ConfigValues cv) 
	{
        GlobalServicePoliciesValuesIterator e;
        GlobalServicePolicy   cm,bcm;
        Vector newCM = new Vector();
        Vector deletedCM = new Vector();

        if (backup != null) 
		{
            e=current.valuesIterator();
            while (e.hasNext())
            {
                cm = e.next();
                bcm = backup.get(cm._name);
                if (bcm == null) // does not exist in backup so new one
                    newCM.addElement(cm);
            }

            e=backup.valuesIterator();  // Now do reverse search
            while (e.hasNext())
            {
                bcm = e.next();
                cm = current.get(bcm._name);
                if (cm == null) // does not exist in current, so deleted one.
                    deletedCM.addElement(bcm);
            }
        } 
		else  // backup is null, do some init processing
        {
            if ( (current != null) && (current.size() > 0) )
            {
                // Every current policy is a new one
                e=current.valuesIterator();
                while (e.hasNext())
                {
                    cm = e.next();
                    newCM.addElement(cm);
                }
            }
        }

        // Now generate delivery commands based on the new/deleted tables
        GlobalServicePolicy gsp;
        
        // Deletions are appended to the delivery before additions.
        if (deletedCM.size() > 0) 
		{
            for (int i=0; i<deletedCM.size(); i++) 
			{
                gsp = (GlobalServicePolicy)deletedCM.elementAt(i);
                generateGSPDeliveryCmd(cv,gsp,2);
            }
        }

        if (newCM.size() > 0) 
		{
            for (int i=0; i<newCM.size(); i++) 
			{
                gsp = (GlobalServicePolicy)newCM.elementAt(i);
                generateGSPDeliveryCmd(cv,gsp,1);
            }
        }

        newCM.removeAllElements();
        deletedCM.removeAllElements();
        newCM = null;
        deletedCM = null;
    }

    /**
     * Builds the same command shape that accept parses, turning the direction back into its CLI
     * text with GlobalServicePolicy.getDirection; a null direction is passed on as a null value.
     */
    private void generateGSPDeliveryCmd(ConfigValues cv,GlobalServicePolicy gsp, int action)
    {
        CmdValues cmd = new CmdValues("service-policy");
        cmd.addValue("direction", GlobalServicePolicy.getDirection(gsp._ruleDirection));
        cmd.addValue("servicePolicyName", gsp._name);
        cmd.setAction(action);
        cv.addCmdValues(cmd);
    }
    
    protected void reinitializeTransients(ModelController original) throws Exception 
	{
    }
}
