/*
 * Reads a discovery configuration named by the first argument, builds a DiscoveryController from
 * it and hands that controller to the DataCollector singleton. It then walks the remaining
 * arguments from left to right. A "-collect<Name>" argument loads an info class by reflection,
 * "-pname"/"-pvalue" set one name/value pair, and any other argument is taken as a device address
 * that is populated with every info class loaded so far. Because arguments are handled in order,
 * only the infos and the parameter pair given before a device apply to it. Exit status is 0 on
 * completion, 1 on setup or collection errors and 2 on other failures.
 */
package com.cisco.nm.discovery.test;

import com.cisco.nm.discovery.config.ConfigException;
import com.cisco.nm.discovery.config.DiscoveryConfigManager;
import com.cisco.nm.discovery.config.info.DiscoveryConfigInfo;
import com.cisco.nm.discovery.datacollector.CollectResult;
import com.cisco.nm.discovery.datacollector.CollectorTimeoutException;
import com.cisco.nm.discovery.datacollector.DataCollectionException;
import com.cisco.nm.discovery.datacollector.DataCollector;
import com.cisco.nm.discovery.datacollector.info.InfoIf;
import com.cisco.nm.discovery.deviceinfo.DeviceInfo;
import com.cisco.nm.discovery.deviceinfo.DeviceObject;
import com.cisco.nm.discovery.framework.DiscoveryController;
import com.cisco.nm.discovery.framework.DiscoveryOperationException;

import java.net.InetAddress;
import java.util.Hashtable;

import org.apache.log4j.BasicConfigurator;

public class DataCollectorTester
{
    public static void main(String args[])
    {
        // With exactly one argument the usage text is printed but the run goes on, using that
        // argument as the configuration; only an empty argument list exits, with status 1.
        if(args.length<2)
        {
            System.out.println("Usage: java -cp ... DataCollectorTester <config> -collect<Info> -collect<Info> <ip> <ip>");
            if(args.length<1)
                System.exit(1);
        }

       // Configure Log4j
        BasicConfigurator.configure();


        System.out.println("initialize Data Collector");
        try
        {
            DiscoveryConfigInfo cfg = DiscoveryConfigManager.getInstance().getConfig(args[0]);
            DiscoveryController engine = new DiscoveryController(cfg);
            if(engine==null)
            {
                System.out.println("Failed to create TestEgine");
                System.exit(1);
                
            }
            // Every later populate call goes through this singleton, so it must be initialized
            // here before any device argument is processed.
            DataCollector.getInstance().initialize(engine);
        }
        catch(ConfigException ex)
        {
            ex.printStackTrace();
            System.out.println("Failed to read the configuration - "+args[0]);
            System.exit(1);
        }
        catch(DiscoveryOperationException ex)
        {
            ex.printStackTrace();
            System.out.println("Failed to initialize the discovery engine");
            System.exit(1);
        }
        catch(DataCollectionException ex)
        {
            ex.printStackTrace();
            System.out.println("Failed to initialize the DataCollector object");
            System.exit(1);
        }


        System.out.println("Test DataCollector");

        // Sized to the whole argument count, so it cannot overflow: at most args.length - 1
        // arguments can be -collect options. infoCount marks how many leading slots are filled.
        InfoIf[] infos = new InfoIf[args.length];
        int infoCount = 0;
        // Both stay null until set, and a later option overwrites an earlier one, so at most one
        // pair is active at a time.
        String pname=null,pvalue=null;
        for(int i=1; i<args.length; i++)
        {
            try
            {
                String param = args[i];
                if(param==null)
                    continue;

                System.out.println("Processing paramter - "+param);


                if(param.startsWith("-collect"))
                {
                    // Strips the 8-character "-collect" prefix, e.g. "-collectFoo" gives "Foo"; a
                    // bare "-collect" yields an empty name and is ignored.
                    String infoName = param.substring(8);
                    if(infoName==null||(infoName.length()==0))
                        continue;

                    String className = "com.cisco.nm.discovery.datacollector.info."+infoName;
                    System.out.println("loading class - "+className);
                    Class dmClass=null;
                    try
                    {
                        dmClass = Class.forName(className);
                    }
                    catch(ClassNotFoundException cex)
                    {
                        System.out.println("Failed to load info class: "+className);
                        continue;
                    }

                    // newInstance needs an accessible no-argument constructor; on failure, or when
                    // the object is not an InfoIf, infoCount does not move, so the next loaded
                    // info reuses the slot.
                    try
                    {
                        infos[infoCount] = (InfoIf)dmClass.newInstance();
                        infoCount++;
                    }
                    catch(Exception ex)
                    {
                        System.out.println("Failed to instanciate a instance of "+className);
                    }
                    continue;
                }



                if(param.startsWith("-pname"))
                {
                    String name = param.substring(6);
                    if(name==null||(name.length()==0))
                        continue;

                    pname = name;
                    continue;
                }



                if(param.startsWith("-pvalue"))
                {
                    // Strips the 7-character "-pvalue" prefix, just as "-pname" strips 6; an empty
                    // value leaves the previous value in place.
                    String value = param.substring(7);
                    if(value==null||(value.length()==0))
                        continue;

                    pvalue = value;
                    continue;
                }



               System.out.println("process device "+args[i]);
               DeviceObject dobj =null;

                // A new DeviceObject is built for each device argument, so nothing collected for
                // one device carries over to the next.
                dobj = new DeviceObject(new DeviceInfo());

                // getByName accepts a literal address or a host name; an unresolvable one throws
                // UnknownHostException, which reaches the generic handler and exits with status 2.
                dobj.getDeviceInfo().setIPAddress(InetAddress.getByName(args[i]));
                CollectResult cr = null;
                InfoIf info=null;

                for(int j=0; j<infoCount; j++)
                {
                    if(infos[j]==null)
                        continue;

                    Hashtable ht=null;
                    // The parameter table is passed only when both name and value are set;
                    // otherwise populate receives null.
                    if(pname!=null && pvalue!=null)
                    {
                        ht=new Hashtable();
                        ht.put(pname, pvalue);
                    }
                    cr = DataCollector.getInstance().populate(dobj, infos[j].name(), ht);
                    info = (InfoIf)cr.get();

                    System.out.println("Data collected from device "+param);

                    System.out.println("Data collected using "+cr.getMethod());
                    System.out.println("credentails = "+cr.getCredential().toString());
                    System.out.println(info.toString());
                }
            }
            catch(CollectorTimeoutException ex)
            {
                // A timeout is only reported: the remaining infos for this device are skipped and
                // the loop moves on to the next argument, whereas any other collection error ends
                // the run.
                ex.printStackTrace();
            }
            catch(DataCollectionException ex)
            {
                ex.printStackTrace();
                System.out.println("ERROR: "+ex.getMessage());
                System.exit(1);
            }
            catch(Exception ex)
            {
                ex.printStackTrace();
                System.exit(2);
            }
        }
        System.exit(0);
    }
    
}
