/*
 * Validates one port-match row of a config table, after the parent validator's
 * conditional-mandatory checks. validate reads the protocol and the source and destination port
 * operators, and requires that at least one operator is set. For each side, a "range" operator
 * needs numeric bounds in ascending order, and gt, lt, eq or neq need a non-empty port value.
 * Finally each single port value goes through checkport, which accepts a number from 0 to 65535 or
 * a service name listed for the row's protocol. The first rule that fails throws a
 * ValidateException with a user-facing message.
 */
package com.cisco.nm.dcm.rmo.server.virtualcontext.util;

import com.cisco.nm.dcm.cs.framework.metadata.MDMObject;
import com.cisco.nm.dcm.cs.framework.mgmtbase.util.CondMandatoryValidator;
import com.cisco.nm.dcm.cs.framework.mgmtbase.util.ValidateException;
import com.cisco.nm.dcm.cs.platform.config.ConfigEntryUtil;
import com.cisco.nm.dcm.cs.platform.config.ConfigTableEntry;
import com.cisco.nm.dcm.cs.platform.util.DataSet;

import java.util.Vector;

public class OGRowValidator extends CondMandatoryValidator{
    static Vector vtcp = new Vector();
    static Vector vudp = new Vector();
    static Vector vtcpudp = new Vector();

    public OGRowValidator() {
    }

    /**
     * Runs the inherited checks first, so mandatory-column errors are reported before any port
     * rule. Each rule throws at its first failure, so later rules never see a row that an earlier
     * rule rejected.
     */
    public void validate(ConfigTableEntry entry,MDMObject mdo,DataSet newDs, DataSet curDs) throws ValidateException{

        super.validate(entry, mdo, newDs, curDs);

        String protocol = (String)ConfigEntryUtil.getColumnValue(entry, "Protocol");
        String srcportoperator = (String)ConfigEntryUtil.getColumnValue(entry, "Sourceoperator");
        String destportoperator = (String)ConfigEntryUtil.getColumnValue(entry, "Operator");

        System.out.println("OGRowValidator was called and srcportis:"+srcportoperator);

        // A missing operator counts as none, so a row without either is rejected here.
        if (srcportoperator == null) srcportoperator = "";
        if (destportoperator == null) destportoperator = "";
        // When both operator columns are absent or empty, the row is rejected with a hint to use
        // the protocol tab instead.
        if ((srcportoperator.length() == 0) && (destportoperator.length() == 0)){
                throw new ValidateException("Please select an operation (Source or Destination Port or both).\nTo select protocol alone use Protocol selection tab.");
        }
        //First destination port operator. do minport and maxports exist? if they do are they in order?
        if ((destportoperator != null) && destportoperator.equalsIgnoreCase("range")){
                // The destination range bounds come from Port1 and Port2, which are separate from
                // the single-value column Portstr checked further down.
                String min=(String)ConfigEntryUtil.getColumnValue(entry, "Port1");
                String max = (String)ConfigEntryUtil.getColumnValue(entry, "Port2");
            // Bounds are compared numerically, so "9" against "10" passes. A non-numeric bound
            // is rejected with a validation message.
            if ((min != null) && (max != null) && (min.length() > 0) && (max.length()>0)){
                try {
                // Only min strictly greater than max is rejected, so 80 to 80 is accepted and 443
                // to 80 is not. The bounds are not checked against 0-65535, because checkport only
                // receives Sourceport and Portstr.
                if (    (Integer.parseInt(min)) > (Integer.parseInt(max)) )  {
                    throw new ValidateException("Lower port value cannot be greater than the higher port in a range.");
                }
                } catch (NumberFormatException e) {
                    throw new ValidateException("Min and Max values of a range need to be numbers.");
                }
                }else {
                    // This branch is reached only when a bound is null or empty, so it always
                    // raises the missing-value message.
                    if ( (min == null) || (max == null) || (min.length() == 0) || (max.length()==0)){
                        throw new ValidateException("Min and Max values need to be provided for a range.");
                    }
                }
        }
        //If the destination port is blank even as operator is set.
        if ( ((destportoperator != null) && destportoperator.equalsIgnoreCase("gt")) || destportoperator.equalsIgnoreCase("lt") || destportoperator.equalsIgnoreCase("eq") || destportoperator.equalsIgnoreCase("neq")){
            // Only an empty string is rejected here. A null Portstr passes this check and is also
            // skipped by the checkport call below.
            String destport = (String) ConfigEntryUtil.getColumnValue(entry, "Portstr");
            if ((destport != null) && (destport.length() == 0)){
                    throw new ValidateException("Port value needs to be provided.");
            }
        }
        //Now the source port operator.
        if ((srcportoperator != null) && srcportoperator.equalsIgnoreCase("range")){
            // The source range follows the same rules as the destination range, using the
            // Sourceminport and Sourcemaxport columns.
            String min=(String)ConfigEntryUtil.getColumnValue(entry, "Sourceminport");
            String max = (String)ConfigEntryUtil.getColumnValue(entry, "Sourcemaxport");
            if ((min != null) && (max != null) && (min.length() > 0) && (max.length()>0)){
                try {
                if (    (Integer.parseInt(min)) > (Integer.parseInt(max)) )  {
                    throw new ValidateException("Lower port value cannot be greater than the higher port in a range.");
                }
                } catch (NumberFormatException e) {
                    throw new ValidateException("Min and Max values of a range need to be numbers.");
                }
                }else {
                    if ( (min == null) || (max == null) || (min.length() == 0) || (max.length()==0)){
                        throw new ValidateException("Min and Max values need to be provided for a range.");
                    }
                }

        }
        //If the source port is blank even as operator is set.
        if ( ((srcportoperator != null) && srcportoperator.equalsIgnoreCase("gt")) || srcportoperator.equalsIgnoreCase("lt") || srcportoperator.equalsIgnoreCase("eq") || srcportoperator.equalsIgnoreCase("neq")){
            // As on the destination side, only an empty Sourceport fails; a null value passes.
            String sp = (String) ConfigEntryUtil.getColumnValue(entry, "Sourceport");
            if ((sp != null) && (sp.length() == 0)){
                throw new ValidateException("Port value needs to be provided.");
            }
        }
        //Now see if the srcp and destport are actual ports within the actual range.
        String srcport=(String)ConfigEntryUtil.getColumnValue(entry, "Sourceport");
        String destport = (String) ConfigEntryUtil.getColumnValue(entry, "Portstr");
        if ((srcport != null) && srcport.length()>0){
            checkport(srcport,protocol);
        }
        if ((destport != null) && destport.length() >0){
            checkport(destport,protocol);
        }

    }

    /**
     * A value that parses as an int must lie in 0-65535, so "80" passes and "70000" fails. Any
     * other value is treated as a service name and must match an entry of the protocol's list
     * exactly after trimming: "www" passes for tcp, while "WWW" or "snmp" fail. The chosen list is
     * copied into a new Vector on each call, and the rejection message prints that whole Vector.
     */
    private void checkport(String portname,String protocol) throws ValidateException{
        String[] udpallowedprotocols = {"biff","bootpc","bootps","discard","dnsix","domain","echo","isakmp","kerberos","mobile-ip","nameserver","netbios-dgm","netbios-ns","netbios-ssn","ntp","pcanywhere-status","radius",
"radius-acct","rip","snmp","snmptrap","sunrpc","syslog","tacacs","talk","tftp","time","who","wsp","wsp-wtls","wsp-wtls","wsp-wtp","wsp-wtp-wtls","xdmcp"};
        String[] tcpallowedprotocols = {"aol","bgp","chargen","citrix-ica","cmd","ctiqbe","daytime","discard","domain","echo","exec","finger","ftp","ftp-data","gopher","h323","hostname","http","https","ident","imap4","irc","kerberos","klogin","kshell","ldap","ldaps","login","lotusnotes","lpd","matip-a","netbios-ssn","nntp","pcanywhere-data","pim-auto-rp","pop2","pop3","pptp","rtsp","sip","skinny","smtp","sqlnet","ssh","sunrpc","tacacs","talk","telnet","time","uucp","whois","www"};
         String[] tcpudpallowedprotocols = {"discard","domain","echo","kerberos","netbios-ssn","ntp","pim-auto-rp","sip","sunrpc","tacacs","talk","time"};
         Vector v=new Vector();

         String srcport = portname.trim();
         System.out.println("portname is:"+portname);
         try {
             int i = Integer.parseInt(srcport.trim());
             System.out.println("int is :"+i);
             if ((i<0) || (i>65535) ){
                 throw new ValidateException("Port value is out of range.\nAllowed port range is 0-65535" );
             }
        }catch (ValidateException e){
            throw e;
        }catch (NumberFormatException e){
            System.out.println("CAught number format exception.. so checking from there on..");
            //This is a protocol test name. like www..
            System.out.println("Protocol is:"+protocol);
            // The protocol is compared ignoring case, but the port name is not. A protocol other
            // than tcp, udp or tcp-udp accepts any name, because no branch tests it.
            if ((protocol).equalsIgnoreCase("tcp")){
               for (int i = 0; i<tcpallowedprotocols.length ; i++){
                   v.add(tcpallowedprotocols[i]);
               }
               if (!v.contains(srcport)){
                   throw new ValidateException("Port string value is not allowed.\nAllowed port names are:"+v);
               }
            }else if ((protocol).equalsIgnoreCase("udp")){
               for (int i = 0; i<udpallowedprotocols.length ; i++){
                   v.add(udpallowedprotocols[i]);
               }
               if (!v.contains(srcport)){
                   throw new ValidateException("Port string value is not allowed.\nAllowed port names are:"+v);
               }
            }else if ((protocol).equalsIgnoreCase("tcp-udp")){
               for (int i = 0; i<tcpudpallowedprotocols.length ; i++){
                   v.add(tcpudpallowedprotocols[i]);
               }
               if (!v.contains(srcport)){
                   throw new ValidateException("Port string value is not allowed.\nAllowed port names are:"+v);
               }
            }

        }catch (Exception e){
            e.printStackTrace();
            throw new ValidateException("Unknown error while validating port string." +e);
        }


    }

}
