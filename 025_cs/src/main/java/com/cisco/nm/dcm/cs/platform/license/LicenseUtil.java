/*
 * Command-line client for the remote license service on a given host, reached through
 * LicenseServiceProxy. "add <filename>" uploads the file's text, and "getLicense" prints all
 * licenses folded into one AggregateLicense. Argument counts are checked before connecting, and
 * commands match case-insensitively.
 */
package com.cisco.nm.dcm.cs.platform.license;

import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.util.List;

public class LicenseUtil {
    
    public static void printUsage()
    {
       System.out.println("Usage: java com.cisco.nm.dcm.cs.platform.license.LicenseUtil (localhost|ip-address) (add <filename> |getLicense)"); 
    }
    
    
    public static void main(String args[])    
    {
        LicenseService service = null;
        // Host and command are required, and "add" also needs a filename; otherwise it prints
        // usage and exits with status 1.
        if(args.length<2)
        {
            printUsage();
            System.exit(1);
        }
        // Exact-case match only: "ADD" without a filename gets past this check, reaches args[2]
        // and ends in the generic error handler.
        if(args[1].equals("add")&& args.length<3)
        {
            printUsage();
            System.exit(1);
        }
        String ipAddress = args[0];
        String cmd = args[1];
        String filename = null;
        
               
        try
        {
            service = new LicenseServiceProxy(args[0]);

            if(cmd.equalsIgnoreCase("add"))
            {
                filename = args[2];
                FileInputStream fis = new FileInputStream(filename);
                // A single read into a buffer sized by available(); the bytes become text in the
                // platform default charset.
                byte[] b = new byte[fis.available()];
                fis.read(b);
                String context = new String(b);
                service.addLicenseFile(context);
            }
            else if(cmd.equalsIgnoreCase("getLicense"))
            {
                List<License> licenses = service.getLicenses();
                AggregateLicense lic = new AggregateLicense(licenses);
                System.out.println(lic);
            }
            else
            {
                printUsage();
            }
        }
        catch(FileNotFoundException fx)
        {
            System.out.println("Error: file "+filename+" does not exist");
        }
        catch(Exception e)
        {
            System.out.println("error:"+e.getMessage());
        }
    }


}
