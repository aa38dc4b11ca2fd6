/*
 * Command-line SOAP client that starts a device discovery on the urn:pniMgr service. The
 * constructor only parses the Axis switches into opts. discoverDevices then builds an Axis Call to
 * the URL from those options, sends four string arrays as SOAP array parameters with basic-auth
 * credentials and prints the server's string reply. main supplies fixed sample arrays.
 */
package com.cisco.nm.pni.webServiceLayer;

import java.net.URL;

import javax.xml.namespace.QName;
import javax.xml.rpc.ParameterMode;

import org.apache.axis.Constants;
import org.apache.axis.client.Call;
import org.apache.axis.client.Service;
import org.apache.axis.encoding.XMLType;
import org.apache.axis.utils.Options;

public class PNIDiscClient
{
  private Options opts = null;
  String []args1;
  String dev = null;
  String userN = null;
  String password = null;
  String en = null;
  public static String api = null;

  public PNIDiscClient(String [] args)
   {
      try
       {
        System.out.println("constructing PNIDiscClient ");
        // Options supplies the endpoint URL, user and password that discoverDevices reads; a parse
        // failure is rethrown unchecked with the original as cause.
        opts = new Options( args );
        String[] args1 = opts.getRemainingArgs();// remaining options
       }
      catch(Exception e)
       {
         System.out.println("exception in PNIDiscClient "+e);
         throw new IllegalArgumentException("invalid options for PNIDiscClient", e);
       }
   }

  public void discoverDevices(String[] discMethods,
					  String[] snmpCreds,
					  String[] telnetCreds,
					  String[] tacacsCreds)
    throws Exception {
    URL url = new URL(opts.getURL());
    String user = opts.getUser();
    String passwd = opts.getPassword();

    Service service = new Service();
    Call call = (Call) service.createCall();

    call.setTargetEndpointAddress(url);
        // The namespace and operation name must match the server deployment.
        call.setOperationName(new QName("urn:pniMgr", "discoverDevices"));

    QName qn1 = new QName("ArrayOf_xsd_string");

    // Each parameter is passed as a SOAP array of strings
    call.addParameter("discmethod", Constants.SOAP_ARRAY, ParameterMode.IN);
    // The three credential parameters are typed as SOAP arrays like discmethod, so each Java
    // String[] is sent as an array.
    call.addParameter("snmpcred", Constants.SOAP_ARRAY, ParameterMode.IN);
    call.addParameter("telnetcred", Constants.SOAP_ARRAY, ParameterMode.IN);
    call.addParameter("tacacscred", Constants.SOAP_ARRAY, ParameterMode.IN);

    call.setReturnType(XMLType.XSD_STRING);
    
    call.setUsername(user);
    call.setPassword(passwd);

    // The argument order must match the addParameter order, with discovery methods first and
    // TACACS credentials last.
    String result = (String) call.invoke(new Object[]{discMethods, snmpCreds,
						      telnetCreds, tacacsCreds });
    System.out.println(result);
  }
 
  public static void main(String[] args)
  {
    try {
      PNIDiscClient cli = new PNIDiscClient(args);

      // Each entry is a single comma-separated string passed through unchanged; the fields are
      // split and interpreted only by the server.
      String []discMethods = {"neighbor,enable,172.20.28.36,8",
			      "pingsweep,enable,172.20.28.36,255.255.255.248"
      };
    
      String []snmpCreds = { "*.*.*.*,,3,30,public,public" };

      String []telnetCreds = { "*.*.*.*,,,cisco,cisco",
			       "*.*.*.*,,,lab,cisco"
      };
      String []tacacsCreds = { "*.*.*.*,,level15,level15,,level15",
			       "*.*.*.*,,level15,level15,,level14"
      };

      // Runs one discovery request with the sample arrays; any failure is printed as a stack
      // trace.
      cli.discoverDevices(discMethods,snmpCreds,telnetCreds,tacacsCreds);

    } catch (Exception e) {
      e.printStackTrace();
    }
  }
}
