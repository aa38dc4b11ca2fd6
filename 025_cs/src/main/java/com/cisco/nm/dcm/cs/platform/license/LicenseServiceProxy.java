package com.cisco.nm.dcm.cs.platform.license;

import com.cisco.nm.dcm.cs.platform.util.PropertyManager;

import java.net.MalformedURLException;
import java.rmi.Naming;
import java.rmi.NotBoundException;
import java.rmi.RemoteException;
import java.util.List;

public class LicenseServiceProxy implements  LicenseService {

    private String serverName;
    
    private String url;
    
    /**
     * Stub from the latest successful lookup; a failed lookup throws before assignment, so the
     * previous stub stays in place.
     */
    private LicenseService server;
    
    public LicenseServiceProxy(String serverName)throws LicenseException{
        this.serverName = serverName;
        url = "rmi://" + serverName + ":" + getSystemDefinedPort() + "/" + "LicenseService";
        reconnect();
    }
    
    /**
     * Prints the stack trace, then rethrows. Unbound-name and remote failures share the same
     * communication error code, so callers cannot tell them apart by code.
     */
    public void reconnect(
                     )
        throws LicenseException
    {
        try
        {
            server = (LicenseService) Naming.lookup(url);
            return;
        }
        catch (NotBoundException e)
        {
           e.printStackTrace();
           throw new LicenseException("Cannot communicate with the remote server:"+serverName+" with url:"+url +
                                      "  or the License Manager is not running", LicenseException.ERROR_CANNOT_COMMUNICATE_WITH_LICENSE_MANAGER );
        }
        catch (RemoteException e)
        {
            e.printStackTrace();
            throw new
                LicenseException("Cannot communicate with the remote server:"+serverName+" with url:"+url +
                                   "  or the License Manager is not running",LicenseException.ERROR_CANNOT_COMMUNICATE_WITH_LICENSE_MANAGER);
        } 
        catch (MalformedURLException e)
        {
            e.printStackTrace();
            throw new
            LicenseException("url string:"+url+" is malformed",LicenseException.ERROR_RMI_URL_MALFORMED);
        }
     }

    @Override
    public String handshake(String message) throws RemoteException {
       return  server.handshake(message);
    }

    @Override
    public void restart() throws LicenseException, RemoteException {
        reconnect();
        server.restart();
    }
    
    @Override
    public void start() throws LicenseException, RemoteException {
        server.start();
        reconnect();
    }

    @Override
    public void stop() throws LicenseException, RemoteException {
        reconnect();
        server.stop();
    }

    @Override
    public void addLicenseFile(String fileName, String content) throws LicenseException, RemoteException {
        reconnect();
        server.addLicenseFile(fileName,content);
    }
    
    @Override
    public void addLicenseFile(String content) throws LicenseException, RemoteException {
        reconnect();
        server.addLicenseFile(content);
    }


    @Override
    public void deleteLicenseFile(String fileName) throws LicenseException, RemoteException {
        reconnect();
        server.deleteLicenseFile(fileName);        
    }

    @Override
    public void updateLicenseFile(String fileName, String content) throws LicenseException, RemoteException {
        reconnect();
        server.updateLicenseFile(fileName,content);        
    }

    @Override
    public List<License> getLicenses()   throws LicenseException, RemoteException{
        reconnect();
        return server.getLicenses();        
    }
    
    /**
     * Any parseable integer is returned as is, including zero or negatives; null or text such as
     * "abc" gives 10444.
     */
    public int getSystemDefinedPort()
    {
        String definedPort = PropertyManager.getInstance().getProperty("license.port");
        if(definedPort == null)
        {
            return 10444;
        }
        try
        {
            return Integer.parseInt(definedPort);
        }
        catch(Exception e)
        {
          return 10444;  
        }
        
    }
    
    /**
     * A missing host argument raises an index exception, which the catch below prints like any
     * other error.
     */
    public static void main(String args[])
    {
        try 
        {
            LicenseServiceProxy proxy = new LicenseServiceProxy(args[0]);
            List<License> licenses = proxy.getLicenses();
            for(License lic : licenses)
            {
                System.out.println("license:"+lic.toString());
            }
        } 
        catch (Exception e)
        {
            e.printStackTrace();
            System.out.println("error:"+e.getMessage());
        }
    }
}
