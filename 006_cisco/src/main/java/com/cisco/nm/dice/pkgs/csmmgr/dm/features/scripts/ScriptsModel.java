/*
 * Builds the list of scripts configured on this module from the running configuration, and turns
 * the SystemModel's script changes into delivery commands. init waits until the Containment and
 * SystemModel are constructed, then enqueues one ShowRunRequest with this object as handler. It
 * waits for that request to complete and then marks itself constructed. accept reads the parsed
 * commands and passes the module entry for this slot to parse. parse appends each script file name
 * to the SystemModel's _showrunScriptfiles. generateDelivery later reads that list together with
 * the new, deleted and reloaded lists shared on the same SystemModel.
 */
package com.cisco.nm.dice.pkgs.csmmgr.dm.features.scripts;

import com.cisco.nm.dice.ModelController;
import com.cisco.nm.dice.ModelState;
import com.cisco.nm.dice.pkgs.csmmgr.Descr;
import com.cisco.nm.dice.pkgs.csmmgr.dm.containment.Containment;
import com.cisco.nm.dice.pkgs.csmmgr.dm.system.SystemModel;
import com.cisco.nm.dice.transport.CmdValuesStream;
import com.cisco.nm.dice.transport.ExtendedCmdValues;
import com.cisco.nm.dice.transport.Request;
import com.cisco.nm.dice.transport.ShowRunRequest;
import com.cisco.nm.dice.transport.ShowRunResponseHandlerIf;
import com.cisco.nm.xms.cliparser.CmdValues;
import com.cisco.nm.xms.cliparser.ConfigValues;

import java.io.Serializable;
import java.util.Hashtable;

/**
* Extracts the configured scripts of the module from the running configuration.
* The script filenames found are added to the SystemModel, and the new, deleted
* and reloaded scripts of the SystemModel are turned into delivery commands.
*/
public class ScriptsModel extends ModelController implements ShowRunResponseHandlerIf, Serializable
{
   public transient ScriptsModel _backup;
   private transient ConfigValues _cli;
   private int _numofVservers = 0;

   transient SystemModel _systemModel;

   Hashtable _vServers = new Hashtable();


   /**
    * One initial request, matching the single ShowRunRequest that init enqueues.
    */
   protected int nofInitialRequests() { return 1;}

   public void init() throws Exception
   {
      _device.lookupModel(Containment.class).waitForState(ModelState.CONSTRUCTED);

      _device.lookupModel(SystemModel.class).waitForState(ModelState.CONSTRUCTED);

      Request rr = _device._dc.enqRequest(new ShowRunRequest(this, 300, this));                  

      rr.waitForCompletion();
      changeState(ModelState.CONSTRUCTED);
   }

   public void accept(CmdValuesStream cvs) throws Exception
   {
      // Reads until the stream returns null; every other top-level command is skipped.
      for (;;)
      {
         com.cisco.nm.xms.cliparser.CmdValues cv = cvs.read();
         if (cv == null)
            return;

         // The containsKey checks come first, so getValue("MODULE-NUMBER") is called only when the
         // key exists. The slot number is compared as text, so a slotNo of 4 matches "4" but not
         // "04".
         if (cv.getCmdName().equals("module")
               && cv.containsKey("ContentSwitchingModule")
               && cv.containsKey("MODULE-NUMBER")
               && cv.getValue("MODULE-NUMBER").equals(Descr.slotNo + ""))
            parse(cv);
      }
   }

   void parse(com.cisco.nm.xms.cliparser.CmdValues cv) throws Exception
   {
      ConfigValues cfgVals =  cv.getModeCmdsValues();
      // A module entry with no sub-mode commands adds nothing.
      if( cfgVals == null ) return;

      for ( int i = 0; i < cfgVals.numCmds(); i ++) {
         com.cisco.nm.xms.cliparser.CmdValues subcv = cfgVals.getCmdValues(i);    
         if (subcv.getCmdName().equals("script")) {
            // Names are appended without a duplicate check, and a second matching module entry
            // adds to the same list.
            _systemModel._showrunScriptfiles.addElement(subcv.getValue("FILE_NAME"));
         }
      }
   }
   //New scripts are added, deleted scripts are removed.
   //Reloaded scripts that are already configured are removed first and then added again.
   public void generateDelivery(ConfigValues subCmdCfg)
   {
      // Commands are added in a fixed order: all new scripts first, then all deleted scripts, then
      // the reloaded ones.
      int scpts = _systemModel._newScriptfiles.size();
      for ( int i = 0 ; i < scpts; i++ ) {
         ExtendedCmdValues subcmd = new ExtendedCmdValues("script");
         subcmd.addValue("file", "file");
         subcmd.addValue("FILE_NAME", (String)_systemModel._newScriptfiles.elementAt(i));
         subcmd.setAction(1);
         // Only commands for new scripts carry this delivery timeout; delete and reload commands
         // are plain CmdValues.
         subcmd._extAttrs._deliveryTimeout = new Long(60000);
         subCmdCfg.addCmdValues(subcmd);
      }
      int dscpts = _systemModel._deletedScriptfiles.size();
      for ( int i = 0 ; i < dscpts; i++ ) {
         com.cisco.nm.xms.cliparser.CmdValues subcmd = new com.cisco.nm.xms.cliparser.CmdValues("script");
         subcmd.addValue("file", "file");
         subcmd.addValue("FILE_NAME", (String)_systemModel._deletedScriptfiles.elementAt(i));
         subcmd.setAction(2);
         subCmdCfg.addCmdValues(subcmd);
      }
      //ReloadScripts
      int rscpts = _systemModel._reloadedScriptfiles.size();
      for ( int i = 0 ; i < rscpts; i++ ) {
         String rel_script = (String)_systemModel._reloadedScriptfiles.elementAt(i) ;
         // Example: with reloaded [a, b] and only a in the show-run list, this emits a with action
         // 2, then a with action 1, then b with action 1 alone.
         if (_systemModel._showrunScriptfiles.indexOf(rel_script)!= -1)
         { //A configured script
            com.cisco.nm.xms.cliparser.CmdValues subcmd = new com.cisco.nm.xms.cliparser.CmdValues("script");
            subcmd.addValue("file", "file");
            subcmd.addValue("FILE_NAME", rel_script);
            subcmd.setAction(2);
            subCmdCfg.addCmdValues(subcmd);
         }
         com.cisco.nm.xms.cliparser.CmdValues subcmd1 = new com.cisco.nm.xms.cliparser.CmdValues("script");
         subcmd1.addValue("file", "file");
         subcmd1.addValue("FILE_NAME", rel_script);
         subcmd1.setAction(1);
         subCmdCfg.addCmdValues(subcmd1);
      }
   }

}
