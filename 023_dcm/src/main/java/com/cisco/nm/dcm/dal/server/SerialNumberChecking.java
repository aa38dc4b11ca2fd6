/*
 * Reads a device's hardware serial number through an HTTPS CLI pass-through and compares it with
 * an expected value. getSerialNumber takes its timeout from dal.discovery.timeout, can ping the
 * address first, runs "show hardware", and maps known error texts in the first result to
 * DALExceptions. It then hands that text to extract, which pulls the number out of either plain
 * CLI or XML output. isSerialNumberMatched turns both steps into a case-insensitive yes or no.
 */
package com.cisco.nm.dcm.dal.server;

import com.cisco.nm.dcm.cs.platform.log.Logger;
import com.cisco.nm.dcm.cs.platform.util.PropertyManager;
import com.cisco.nm.dcm.dal.common.DALErrorCode;
import com.cisco.nm.dcm.dal.common.DALException;
import com.cisco.nm.dcm.dal.common.DALResponse;
import com.cisco.nm.dcm.dal.common.DeviceAccessCredential;
import com.cisco.nm.dcm.dal.common.DeviceType;
import com.cisco.nm.dcm.dal.common.ProtocolType;

public class SerialNumberChecking {

    public static Logger logger = Logger.getLogger(SerialNumberChecking.class);

    //the default timeout in milliseconds for serial number matching is 30 seconds
    public static int DEFAULT_TIME_OUT = 30 * 1000;

    /**
     * Every failure reaches the caller as a DALException. Those raised here pass through
     * unchanged; any other exception is logged and replaced by the same message used for "refused"
     * output. Returns null when the output holds no serial number.
     */
    public static String getSerialNumber(String ipAddress, DeviceAccessCredential cred) throws DALException {
        String serialNumber = null;
        try {
            CLIPassThruServiceDeployer cliPass =
                new CLIPassThruServiceDeployer("cli-pass-thru", new String[] {"show hardware"},
                ipAddress, "Admin", DeviceType.TRINITY_VIRTUAL_CONTEXT, null,
                cred, ProtocolType.HTTPS, "ItascaPlatform");
            PropertyManager pm = PropertyManager.getInstance();
            String timeoutStr = pm.getProperty("dal.discovery.timeout");
            int timeoutInt = DEFAULT_TIME_OUT;
            try {
                if (timeoutStr != null) {
                    // Converts seconds to milliseconds, so a property value of "60" gives 60000.
                    timeoutInt = (Integer.valueOf(timeoutStr).intValue() * 1000);
                }
            } catch (Exception e) {
                timeoutInt = DEFAULT_TIME_OUT;
                logger.error("the value of dal.discovery.timout in dal.properties should be an integer");
            }
            cliPass.setTimeout(timeoutInt);

            String checkPingStr = pm.getProperty("dal.discovery.checkpingable");
            // The ping is skipped only when the property equals "false", in any letter case; a
            // missing property or any other value keeps the check.
            if (checkPingStr == null || !checkPingStr.equalsIgnoreCase("false")) {
            	//check that the device is reachable before sending the command
            	boolean isPingable = DiceServer.isPingable(ipAddress);
            	if (!isPingable) {
            		throw new DALException("Device is not pingable/reachable");
            	}
            }

            DALResponse res = cliPass.execute();

            // Expects the response data to be a String array and looks only at its first element.
            // Any other type throws ClassCastException, which the outer catch turns into the
            // "refused" message.
            String [] results = (String [])res.getData();

            if (results[0] != null) {
                // The checks run in this order and the first substring found wins. Output
                // containing both "timed out" and "Authentication" is therefore reported as
                // unreachable.
                if (results[0].indexOf("timed out") != -1) {
                    throw new DALException(DALErrorCode.DEVICE_NOT_REACHABLE.getMessage() + " for " +
                            ipAddress, DALErrorCode.DEVICE_NOT_REACHABLE);
                }
                else if (results[0].indexOf("refused") != -1) {
                    throw new DALException("The blade is not an ACE module, please " +
                            "provide the correct IP address");
                }
                else if (results[0].indexOf("Authentication") != -1) {
                    throw new DALException(DALErrorCode.DEVICE_AUTHENTICATION_ERROR.getMessage() +
                            " for " + ipAddress, DALErrorCode.DEVICE_AUTHENTICATION_ERROR);
                }
                else if (results[0].indexOf("redirected too many") != -1) {
                    throw new DALException(DALErrorCode.DEVICE_AUTHENTICATION_ERROR.getMessage() +
                            " for " + ipAddress, DALErrorCode.DEVICE_AUTHENTICATION_ERROR);
                }
                else if (results[0].indexOf("Please change the password") != -1) {
                    throw new DALException("please change the admin password on the device");
                }

            }

            // Reached only when no error text matched. A null results[0] also lands here and gives
            // a null serial number.
            serialNumber = SerialNumberChecking.extract(results[0]);
        } catch (Exception e) {
            if (e instanceof DALException) {
                throw (DALException)e;
            } else {
                logger.error("cannot get the serial number:"+e.getMessage());
                //convert any other exception to the "not an ACE module" error
                throw new DALException("The blade is not an ACE module, please " +
                    "provide the correct IP address");
            }
        }
        return serialNumber;
    }

    //Parses the serial number from either the CLI output ("Serial Number:  ..." line)
    //or the XML output (<xml_hw_serial_num>...</xml_hw_serial_num>).
    public static String extract(String data) {
        // The CLI form is tried first and needs exactly two spaces after the colon. The value runs
        // to the next newline or the end of the text, so "Serial Number:  ABC123\nModel" yields
        // "ABC123".
        String pattern = "Serial Number:  ";
        String pattern1 = "<xml_hw_serial_num>";

        if (data != null) {
            int  pos = data.indexOf(pattern);
            if (pos != -1) {
                String rest = data.substring(pos);
                int end = rest.indexOf("\n");
                if (end == -1) {
                    end = rest.length();
                }
                return rest.substring(pattern.length(), end);
            } else {
                pos = data.indexOf(pattern1);
                if (pos != -1) {
                    String rest = data.substring(pos);
                    // The closing tag must follow the opening one:
                    // "<xml_hw_serial_num>XYZ</xml_hw_serial_num>" yields "XYZ". Without it, end
                    // is -1 and substring throws.
                    int end = rest.indexOf("</xml_hw_serial_num>");
                    return rest.substring(pattern1.length(), end);
                }
            }
            logger.error("cannot find the Serial Number:"+pattern+" or" + " pattern1");
        }
        // Null input, or text containing neither marker, gives null.
        return null;
    }

    public static boolean isSerialNumberMatched(String given, String ipAddress, DeviceAccessCredential cred)
    throws DALException {
        // Exceptions from getSerialNumber propagate; false comes only from output that carried no
        // serial number.
        String serialNumber = getSerialNumber(ipAddress, cred);
        if (serialNumber == null) {
            return false;
        } else {
            // The comparison ignores case, and a null given value gives false.
            return (serialNumber.equalsIgnoreCase(given));
        }
    }

    /**
     * Manual check that queries the address in args[0] with fixed credentials and a fixed expected
     * serial, then prints the result or the stack trace.
     */
    public static void main(String[] args) {
        try {
            boolean find = isSerialNumberMatched("SAD095003LC", args[0], new DeviceAccessCredential("admin", "admin", "admin"));
            System.out.println("find serial number:" + find);
        } catch (Exception e) {
        	e.printStackTrace();
        }
    }

}
