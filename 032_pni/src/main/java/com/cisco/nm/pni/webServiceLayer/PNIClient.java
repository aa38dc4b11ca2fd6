/*
 * Command-line SOAP client for the urn:pniMgr service. The constructor parses the arguments into
 * the static api name and the device and credential fields. main then picks one of four methods by
 * that name. Each method builds a fresh Axis Call to the endpoint URL given in the options, adds
 * basic-auth credentials from the same options, sends the device fields it needs and prints the
 * string the server returns. The fields are set once in the constructor, so each call sees the
 * values parsed at construction.
 */
package com.cisco.nm.pni.webServiceLayer;

import java.net.URL;

import javax.xml.namespace.QName;
import javax.xml.rpc.ParameterMode;

import org.apache.axis.client.Call;
import org.apache.axis.client.Service;
import org.apache.axis.encoding.XMLType;
import org.apache.axis.utils.Options;

/**
This is the client class for the web service to connect to the PNI Server, it has defined 
methods which contain the api and are like thin proxies for the PNI Server api.
*/
public class PNIClient
{
  /**
   * Holds the Axis switches (URL, user, password) that every call method reads; it is set before
   * argument parsing, so parse failures still leave it assigned.
   */
  private Options opts = null;
  String []args1;
  String dev = null;
  String userN = null;
  String password = null;
  String en = null;
  /**
   * Static so that main can dispatch on it after construction; it keeps the value from the last
   * PNIClient built.
   */
  public static String api = null;
  
  public PNIClient(String [] args) 
   {
      try
       {
        System.out.println("constructing PNIClient ");
        opts = new Options( args );
        // Options removes the switches it recognises, so only positional words remain here, with
        // the operation name always first.
        String[] args1 = opts.getRemainingArgs();// remaining options
        // With five words, for example "addDevice r1 admin pw en", api becomes addDevice, dev r1,
        // userN admin, password pw and en en.
        if((args1!=null)&&(args1.length==5))
         {
           dev = args1[1]; 
           userN = args1[2]; 
           password = args1[3];
           en = args1[4];
           api = args1[0];
         }
        else if((args1!=null)&&(args1.length==2))
         {
 	        // With two words, for example "deleteDevice r1", only api and dev are set, which is
 	        // the form used by deleteDevice and rediscoverDevice.
 	        api = args1[0];
           dev = args1[1];
         }
        else if((args1!=null)&&(args1.length==1))
         {
           // A single word, such as rediscoverAll, sets only the operation name.
           api = args1[0];
         }
        else
          {
           // Reached for zero words or for counts of three, four or more than five. In that case
           // no field is set and api keeps any earlier value.
           System.out.println("Usage:\nUsage: PNIClient addDevice device user password enable_password\nor PNIClient deleteDevice device\nor PNIClient rediscoverDeivce  device\nor PNIClient rediscoverAll");
         }
        System.out.println("dev1 "+dev+userN+api);
       }
      catch(ArrayIndexOutOfBoundsException aiobe)
       {
         System.out.println("api is "+api);
         System.out.println("exception in Pniclient "+aiobe);
       } 
      catch(Exception e)
       {
         System.out.println("exception in Pniclient "+e);
         // Any failure other than a bad index is rethrown unchecked, with the original as cause,
         // so construction aborts.
         throw new IllegalArgumentException("invalid options for PNIClient", e);
       }
   }

    public void addDevice() throws Exception {

        System.out.println("dev2 "+dev+userN);
        // All four values come only from the five-word form, so any other form exits the process
        // here before a request is made.
        if (dev == null || userN == null || password == null || en == null) {
            System.err.println("Usage: PNIClient api device user password enable_password");
            System.exit(1);
        }

        URL url = new URL(opts.getURL());
        String user = opts.getUser();
        String passwd = opts.getPassword();
    
        Service service = new Service();
        Float rc = new Float(0f);

        Call call = (Call) service.createCall();

        call.setTargetEndpointAddress(url);
        // The namespace and operation name must match the server's deployment, or the call fails
        // at the server.
        call.setOperationName(new QName("urn:pniMgr", "addDevice"));

        // The addDevice call takes 4 arguments
        call.addParameter("deviceName", XMLType.XSD_STRING, ParameterMode.IN);
        call.addParameter("userName", XMLType.XSD_STRING, ParameterMode.IN);
        call.addParameter("password", XMLType.XSD_STRING, ParameterMode.IN);
        call.addParameter("enPassword", XMLType.XSD_STRING, ParameterMode.IN);

        // The server's reply is declared as an xsd string, which is why the invoke result is cast
        // to String.
        call.setReturnType(XMLType.XSD_STRING);

        // These are the Axis switch credentials for the HTTP request, separate from the device
        // user and passwords sent as parameters.
        call.setUsername(user);
        call.setPassword(passwd);

        // The argument order must match the order of the addParameter calls above.
        String result = (String) call.invoke(new Object[]{
            dev, userN, password, en});
        System.out.println("result " +result);
    }

    public void deleteDevice() throws Exception {

        URL url = new URL(opts.getURL());
        String user = opts.getUser();
        String passwd = opts.getPassword();
    
        Float rc = new Float(0f);

        Service service = new Service();
        Call call = (Call) service.createCall();

        call.setTargetEndpointAddress(url);
        call.setOperationName(new QName("urn:pniMgr", "deleteDevice"));

        // The deleteDevice call takes 1 argument
        call.addParameter("deviceName", XMLType.XSD_STRING, ParameterMode.IN);

        call.setReturnType(XMLType.XSD_STRING);

        call.setUsername(user);
        call.setPassword(passwd);

        // dev is sent as given; it is null when only the operation name was supplied.
        String result = (String) call.invoke(new Object[]{dev});
        System.out.println("result " +result);
    }

   public void rediscoverDevice() throws Exception {
        
        URL url = new URL(opts.getURL());
        String user = opts.getUser();
        String passwd = opts.getPassword();
        
        Float rc = new Float(0f);
        
        Service service = new Service();
        Call call = (Call) service.createCall();
        
        call.setTargetEndpointAddress(url);
        call.setOperationName(new QName("urn:pniMgr", "rediscoverDevice"));
        
        // The rediscoverDevice call takes 1 argument
        call.addParameter("deviceName", XMLType.XSD_STRING, ParameterMode.IN);
        
        call.setReturnType(XMLType.XSD_STRING);
        
        call.setUsername(user);
        call.setPassword(passwd);
        
        String result = (String) call.invoke(new Object[]{dev});
        System.out.println("result " +result);
   }
   
   public void rediscoverAll() throws Exception {
        
        URL url = new URL(opts.getURL());
        String user = opts.getUser();
        String passwd = opts.getPassword();
        
        Float rc = new Float(0f);
        
        Service service = new Service();
        Call call = (Call) service.createCall();
        
        call.setTargetEndpointAddress(url);
        call.setOperationName(new QName("urn:pniMgr", "rediscoverAll"));
        
        // The rediscoverAll call takes 0 arguments
        call.setReturnType(XMLType.XSD_STRING);
        
        call.setUsername(user);
        call.setPassword(passwd);
        
        // An empty argument array matches the call's empty parameter list.
        String result = (String) call.invoke(new Object[]{});
        System.out.println("result " +result);
   }
 

  public static void main(String[] args)
  {
    try {
      PNIClient cli = new PNIClient(args);
      // Only addDevice is matched case-sensitively; the other three names are matched ignoring
      // case.
      if(api.equals("addDevice"))
      {
       cli.addDevice();
       System.out.println("device added ");
      }
      else if(api.equalsIgnoreCase("deleteDevice"))
      {
       cli.deleteDevice();
       System.out.println("device deleted ");
      }
      else if(api.equalsIgnoreCase("rediscoverDevice"))
      {
       cli.rediscoverDevice();
       System.out.println("rediscovered device ");
      }
      else if(api.equalsIgnoreCase("rediscoverAll"))
      {
       cli.rediscoverAll();
       System.out.println("rediscovered all devices ");
      }
      // Printed whether or not api matched any operation.
      System.out.println("done");
    } catch (Exception e) {
      e.printStackTrace();
    }
  }

}
