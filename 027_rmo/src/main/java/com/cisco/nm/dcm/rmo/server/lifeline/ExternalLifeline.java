/*
 * Standalone entry point that builds a lifeline package outside the running server. main loads
 * properties, then takes the output directory from the arguments or asks for it. It points the
 * lifeline and diagnostics settings at configured paths and constructs the lifeline component.
 * Next it registers generators through setGenerators and runs LlManager.createLifeline. The exit
 * status is 0 on success and 1 on any failure.
 */
package com.cisco.nm.dcm.rmo.server.lifeline;

import com.cisco.nm.dcm.cs.ems.ese.EseUtil;
import com.cisco.nm.dcm.cs.ems.ese.lifeline.GeneratorEvents;
import com.cisco.nm.dcm.cs.platform.init.Init;
import com.cisco.nm.dcm.cs.platform.lifeline.InfGenerator;
import com.cisco.nm.dcm.cs.platform.util.FileUtil;
import com.cisco.nm.dcm.cs.platform.util.PropertyManager;

import java.io.BufferedReader;
import java.io.File;
import java.io.InputStreamReader;
import java.util.Properties;

public class ExternalLifeline {

  /**
   * Create, register and enable generators to be used by RMOLifeline
   *
   */
  public void setGenerators() {
    // Registers five named generators through LlRegistrar, each with a category, two numeric
    // settings and a description, then registers an events generator that is enabled first. Any
    // throwable is printed and swallowed, so generators registered before a failure stay
    // registered.
    try {
      /**
       * create and register lifeline generators
       */
      LlRegistrar.addGenerator(null, false, InfGenerator.Generator.Config_db.name(),
              InfGenerator.Category.predefined, 3, 100, "dmc_ps database backup");
      LlRegistrar.addGenerator(null, false, InfGenerator.Generator.Networking.name(),
              InfGenerator.Category.generic, 2, 100, "Networking informaiton");
      LlRegistrar.addGenerator(null, false, InfGenerator.Generator.ANM_console.name(),
              InfGenerator.Category.generic, 1, 100, "Console logs");
      LlRegistrar.addGenerator(null, false, InfGenerator.Generator.Properties.name(),
              InfGenerator.Category.generic, 1, 100, "ANM and OS/VM properties");
      LlRegistrar.addGenerator(null, false, InfGenerator.Generator.System_info.name(),
              InfGenerator.Category.generic, 1, 100, "Operating System information");
      /**
       * diag log data
       */
      GeneratorEvents elg = new GeneratorEvents();
      elg.setDescription("Diagnostic events, audits, etc.");
      elg.setCategory(InfGenerator.Category.predefined);
      elg.setEnabled(true);
      // register generator
      LlRegistrar.getInstance().registerGenerator(elg);
    } catch (Throwable th) {
      th.printStackTrace();
    }
  }

  public static void main(String[] args) {
    try {
      // Properties must be loaded before PropertyManager is read below.
      Init.loadProperties();
      Thread.sleep(1000);
      System.out.println("Starting Standalone Lifeline...");
      // ask user for lifeline package dir
      System.out.print("Save lifeline to (enter for current directory):");
      String loc = null;
      // A first argument, if given, is used as the directory and the typed input is not read;
      // otherwise a blank line means the current directory. If input has ended, readLine returns
      // null, so trim throws and the run exits with status 1.
      if (args.length > 0) {
         loc = args[0];
      }else {
        // read user input from a console
        BufferedReader reader = new BufferedReader(new InputStreamReader(System.in));
        loc = reader.readLine();
        reader.close();
        if (loc.trim().length() < 1)
          loc = ".";
      }
      File dir = new File(loc);
      // A missing directory is an error; it is not created.
      if (!dir.isDirectory()) {
        throw new java.lang.Exception("Directory \"" + loc + "\" does not exist!");
      }
      // The canonical form is stored, so the package path is absolute whatever was typed.
      LlAttributes.getInstance().setPkgPath(dir.getCanonicalPath());
      System.out.println("Lifeline package location: " + dir.getCanonicalPath());

      Properties props = PropertyManager.getInstance().getProperties();
      // set script dir
      String scriptDir = props.getProperty("cisco.lifeline.cmd.script.dir");
      LlAttributes.getInstance().setScriptPath(scriptDir);
      System.out.println("Lifeline exec script location: " + scriptDir);

      // set the HUB for Diagnostics data and enable the component
      String jurnalHub = props.getProperty("cisco.ese.message.file.root.dir");
      EseUtil.getEseAttr().setJournalHub(jurnalHub);
      System.out.println("Diagnostic root location: " + jurnalHub);
      // set devlog dir
      String currentEventLocation = EseUtil.getEventHubDir() + File.separator
          + FileUtil.createDateFileNameBody();
      currentEventLocation += File.separator + "dev";
      EseUtil.setDevlogDir(currentEventLocation);

      // instantiate Lifeline factory
      ExternalLifeline ell = new ExternalLifeline();

      // The lifeline component is created with its node path and name before generators are
      // registered and before createLifeline is called.
      new RMOLifeline("/dcm/sw/lifeline", "Standalone Lifeline");


      // add generator to a Lifeline Registrar and register
      ell.setGenerators();

      // execute Lifeline generators
      LlManager.getInstance().createLifeline("create lifeline", "Standalone Lifeline");
      System.out.println("LIFELINE COMPLEATE AT: " + GeneratorUtil.getTimestamp());
      // Exits with 0 on success.
      System.exit(0);
    } catch (Throwable th) {
      th.printStackTrace();
      System.exit(1);
    }
  }
}
