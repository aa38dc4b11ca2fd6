/*
 * Runs discovery modules in a loop against a test engine. Engine and MIB-service options are
 * stripped from the arguments first. Of what remains, the first element names the configuration
 * for a TestEngine, which also initializes the DataCollector singleton, and each "-test<Name>"
 * argument instantiates a module class by reflection. Every module is initialized with the engine.
 * The loop then repeatedly takes a clue from the first module that has one, passes it through
 * every module's apply in command-line order and records the result by IP address. When no module
 * yields a clue, the recorded device addresses are printed and the program exits with status 0.
 */
package com.cisco.nm.discovery.test;

import com.cisco.nm.discovery.datacollector.DataCollectionException;
import com.cisco.nm.discovery.datacollector.DataCollector;
import com.cisco.nm.discovery.datacollector.TestEngine;
import com.cisco.nm.discovery.deviceinfo.DeviceObject;
import com.cisco.nm.discovery.modules.DiscoveryModuleIf;
import com.cisco.nm.discovery.modules.ModuleException;
import com.cisco.nm.xms.xdi.util.EngineOpts;

import java.util.Enumeration;
import java.util.Hashtable;
import java.util.Vector;

import org.apache.log4j.BasicConfigurator;

public class ModuleTester
{
    public static void main(String args[])
    {
        if(args.length==0)
        {
            System.out.println("Usage:\njavac -cp ... ModuleTester <config> -test<ModuleName>");
            System.exit(0);
        }

        // Configure Log4j
       BasicConfigurator.configure();



        // The array returned by the first load is fed to the MIB-service options, and only what
        // that call returns is used from here on, so remainArgs[0] must be the configuration.
        String[] remainArgs = EngineOpts.object.load(args);
        remainArgs = com.cisco.nm.util.mibservice.Opts.object.load(remainArgs);

        if (EngineOpts.printUsage)
        {
            System.out.println(EngineOpts.object.getUsage());
            System.out.println(com.cisco.nm.util.mibservice.Opts.object.getUsage());
            System.exit(0);
        }

        if (remainArgs.length==0)
        {
            System.out.println("Usage:\njavac -cp ... ModuleTester <config> -test<ModuleName>");
            System.exit(0);
        }


        System.out.println("initialize Data Collector");
        TestEngine engine=null;
        try
        {
            engine = new TestEngine(remainArgs[0]);
            if(engine==null)
            {
                System.out.println("Failed to create TestEgine");
                System.exit(1);
                
            }
            // The same engine is later passed to every module's initialize, so the collector and
            // the modules share one TestEngine.
            DataCollector.getInstance().initialize(engine);
        }
        catch(DataCollectionException ex)
        {
            ex.printStackTrace();
            System.out.println("Failed to initialize the DataCollector object");
            System.exit(1);
        }



        Vector modules = new Vector();
        DiscoveryModuleIf module;
        String moduleName;
        // Starts at 1 because remainArgs[0] is the configuration; arguments not starting with
        // "-test" are printed and otherwise ignored.
        for(int i=1; i<remainArgs.length; i++)
        {
            try
            {
                String param = remainArgs[i];
                if(param==null)
                    continue;

                System.out.println("Processing paramter - "+param);

                if(param.startsWith("-test"))
                {

                    // Strips the 5-character "-test" prefix, e.g. "-testFoo" loads
                    // com.cisco.nm.discovery.modules.Foo.
                    moduleName = param.substring(5);
                    if(moduleName==null||(moduleName.length()==0))
                        continue;

                    String className = "com.cisco.nm.discovery.modules."+moduleName;
                    System.out.println("loading class - "+className);
                    Class dmClass=null;
                    try
                    {
                        dmClass = Class.forName(className);
                    }
                    catch(ClassNotFoundException cex)
                    {
                        System.out.println("Failed to load module class: "+className);
                        continue;
                    }

                    
                    // An instantiation failure, or a class that is not a DiscoveryModuleIf,
                    // reaches the catch below, which reports it and moves on to the next argument.
                    modules.add(((DiscoveryModuleIf)dmClass.newInstance()));
                }
            }
            catch(Exception ex)
            {
                System.out.println("Failed to instanciate a instance of "+remainArgs[i]);
            }
        }

        
        int size=modules.size();
        for(int i=0; i<size; i++)
        {
            module = (DiscoveryModuleIf)modules.get(i);
            if(module==null)
                continue;

            try
            {
                // A module that fails to initialize ends the whole run with status 2, before any
                // clue is processed.
                module.initialize(engine,null);
            }
            catch(ModuleException ex)
            {
                ex.printStackTrace();
                System.exit(2);
            }
        }


         // Keyed by device IP address, so each address holds at most one DeviceObject, the one
         // stored last.
         Hashtable clues = new Hashtable();

         boolean keepgoing=true;
        while(keepgoing)
        {
            // Take the next clue from the first module that has one
            DeviceObject clue=null;
            // Modules are polled in list order and polling stops at the first non-null clue, so a
            // later module supplies clues only once every earlier module returns null.
            for(int i=0; i<size; i++)
            {
                module = (DiscoveryModuleIf)modules.get(i);
                if(module==null)
                    continue;

                clue = module.getNext();
                if(clue!=null)
                    break;
            }

            if(clue==null)
            {
                System.out.println("All clues are processed.\nProgran exits");
                break;
            }


            // A clue whose IP is already recorded is dropped unless it allows revisiting; a
            // revisitable clue runs through the modules again and replaces the stored entry.
            if(clue.canRevisit()==false && clues.containsKey(clue.getDeviceInfo().getIPAddress()))
                continue;




            // Each module's result becomes the input to the next, so the clue that gets stored is
            // the output of the last module.
            for(int i=0; i<size; i++)
            {
                module = (DiscoveryModuleIf)modules.get(i);
                if(module==null)
                    continue;

                try
                {
                    clue = module.apply(clue);
                }
                catch(ModuleException ex)
                {
                    ex.printStackTrace();
                    System.exit(2);
                }
            }
            
            
            clues.put(clue.getDeviceInfo().getIPAddress(), clue);
        }



        System.out.println("The following devices are processed");
        // Hashtable enumeration order is unspecified, so devices are not listed in discovery
        // order.
        Enumeration iter = clues.elements();
        while(iter.hasMoreElements())
        {
            DeviceObject clue = (DeviceObject)iter.nextElement();
            if(clue==null)
                continue;
            System.out.println("Found device: "+clue.getDeviceInfo().getIPAddress());
        }

        System.exit(0);
    }

}
