/*
 * Holds one device's CLI login settings and moves them to and from a single comma separated device
 * parameter. dump writes the fields in a fixed order and refresh reads them back in that same
 * order, so a field added or moved must change in both. Empty values are written as "?" so every
 * field is a non-empty token; StringTokenizer skips empty tokens, so two commas in a row would
 * shift each later field one place. updatePreferences is a read, change one field, write back
 * cycle built on these two methods.
 */
package com.cisco.nm.cvw.devpkgs.Cat6000.pkgs.EmBlade.cli;

import com.cisco.nm.cvw.devapi.DeviceList;

import java.io.Serializable;
import java.util.StringTokenizer;

/*

Holds the CLI login settings of a device. They are stored as one
comma separated device parameter, with "?" for empty values.

*/
public class CvCliUserProf implements Serializable
{
    /**
     * Sixteen credential fields in four groups of username, password, enable username and enable
     * password; each group is written and read as four adjacent tokens.
     */
    public String username = "";
    public String password = "";  
    public String enableUsername = "";
    public String enablePassword = ""; 
    public String Msfcusername = "";
    public String Msfcpassword = ""; 
    public String MsfcenableUsername = "";
    public String MsfcenablePassword = "";
    public String Fwsmusername = "";
    public String Fwsmpassword = ""; 
    public String FwsmenableUsername = "";
    public String FwsmenablePassword = "";
    public String Steusername = "";
    public String Stepassword = ""; 
    public String SteenableUsername = "";
    public String SteenablePassword = "";

    /**
     * Device the settings belong to; together with key it is passed to both DeviceList calls.
     */
    public String device = ""; 
  
    public String execprompt  = "";
    public String enableprompt = "";
    public String timeout      = "";
    
    public CvCliUserProf(String device) {
        this.device = device;
    }
    
    /**
     * Parameter name under which the whole comma separated line is stored for the device.
     */
    String key = "CvCliUserProf";
    
    /**
     * Builds the line and stores it in place of whatever was stored before. With every field empty
     * the result is eighteen "?," tokens followed by "30": nineteen tokens in all, with no
     * trailing comma.
     */
    public void dump() throws Exception {
        StringBuffer sb = new StringBuffer();
       
        if (username.equals(""))        { sb = sb.append("?,");     } else { sb = sb.append(username).append(',');  }
        if (password.equals(""))        { sb.append("?,");          } else { sb = sb.append(password).append(',');  }
        if (enableUsername.equals(""))  { sb = sb.append("?,");     } else { sb = sb.append(enableUsername).append(',');  }
        if (enablePassword.equals(""))  { sb.append("?,");          } else { sb = sb.append(enablePassword).append(','); }
        
        if (Msfcusername.equals(""))        { sb = sb.append("?,");     } else { sb = sb.append(Msfcusername).append(',');  }
        if (Msfcpassword.equals(""))        { sb.append("?,");          } else { sb = sb.append(Msfcpassword).append(',');  }
        if (MsfcenableUsername.equals(""))  { sb = sb.append("?,");     } else { sb = sb.append(MsfcenableUsername).append(',');  }
        if (MsfcenablePassword.equals(""))  { sb.append("?,");          } else { sb = sb.append(MsfcenablePassword).append(','); }
        
        if (Fwsmusername.equals(""))        { sb = sb.append("?,");     } else { sb = sb.append(Fwsmusername).append(',');  }
        if (Fwsmpassword.equals(""))        { sb.append("?,");          } else { sb = sb.append(Fwsmpassword).append(',');  }
        if (FwsmenableUsername.equals(""))  { sb = sb.append("?,");     } else { sb = sb.append(FwsmenableUsername).append(',');  }
        if (FwsmenablePassword.equals(""))  { sb.append("?,");          } else { sb = sb.append(FwsmenablePassword).append(','); }
        
        if (Steusername.equals(""))        { sb = sb.append("?,");     } else { sb = sb.append(Steusername).append(',');  }
        if (Stepassword.equals(""))        { sb.append("?,");          } else { sb = sb.append(Stepassword).append(',');  }
        if (SteenableUsername.equals(""))  { sb = sb.append("?,");     } else { sb = sb.append(SteenableUsername).append(',');  }
        if (SteenablePassword.equals(""))  { sb.append("?,");          } else { sb = sb.append(SteenablePassword).append(','); }
        
        
        if (execprompt.equals(""))      { sb.append("?,");          } else { sb = sb.append(execprompt).append(','); }
        if (enableprompt.equals(""))     { sb.append("?,");  } else { sb = sb.append(enableprompt).append(','); }
        // Timeout is the last token, so no comma follows it, and an empty timeout is written as 30
        // rather than "?".
        if (timeout.equals(""))         { sb.append("30");          } else { sb = sb.append(timeout); }
        
        DeviceList.setDeviceParam(device,key,sb.toString());
    }
    
    /**
     * Only the four main credentials and both prompts are cleared before reading. The Msfc, Fwsm,
     * Ste and timeout fields keep their current values when nothing is stored or the stored line
     * runs short.
     */
    public void refresh() throws Exception  {
        username        = "";
        password        = "";  
        enableUsername  = "";
        enablePassword  = ""; 
        execprompt      = "";
        enableprompt    = "";
        
        String details = DeviceList.getDeviceParam(device,key);
        // A missing or empty stored line leaves the cleared fields empty and is not an error.
        if (details == null || details.equals("")) return;
        
        // Fields are read in the fixed order written by dump.
        StringTokenizer st = new StringTokenizer(details,",");
        // nextToken throws once the line has fewer than nineteen tokens, and the catch below ends
        // the read there. Fields already read keep their new values and later ones keep what they
        // had.
        try {
            username        =   st.nextToken(); if (username.equals("?")) username = "";  
            password        =   st.nextToken(); if (password.equals("?")) password = "";
            enableUsername  =   st.nextToken(); if (enableUsername.equals("?")) enableUsername = "";
            enablePassword  =   st.nextToken(); if (enablePassword.equals("?")) enablePassword = "";
            Msfcusername        =   st.nextToken(); if (Msfcusername.equals("?")) Msfcusername = "";
            Msfcpassword        =   st.nextToken(); if (Msfcpassword.equals("?")) Msfcpassword = "";
            MsfcenableUsername  =   st.nextToken(); if (MsfcenableUsername.equals("?")) MsfcenableUsername = "";
            MsfcenablePassword  =   st.nextToken(); if (MsfcenablePassword.equals("?")) MsfcenablePassword = "";
            Fwsmusername        =   st.nextToken(); if (Fwsmusername.equals("?")) Fwsmusername = "";
            Fwsmpassword        =   st.nextToken(); if (Fwsmpassword.equals("?")) Fwsmpassword = "";
            FwsmenableUsername  =   st.nextToken(); if (FwsmenableUsername.equals("?")) FwsmenableUsername = "";
            FwsmenablePassword  =   st.nextToken(); if (FwsmenablePassword.equals("?")) FwsmenablePassword = "";
            Steusername         =   st.nextToken(); if (Steusername.equals("?")) Steusername = "";
            Stepassword         =   st.nextToken(); if (Stepassword.equals("?")) Stepassword = "";
            SteenableUsername   =   st.nextToken(); if (SteenableUsername.equals("?")) SteenableUsername = "";
            SteenablePassword   =   st.nextToken(); if (SteenablePassword.equals("?")) SteenablePassword = "";
            execprompt      =   st.nextToken(); if (execprompt.equals("?")) execprompt = "";
            enableprompt    =   st.nextToken(); if (enableprompt.equals("?")) enableprompt = "";
            // A stored "?" for timeout is read back as 5.
            timeout         =   st.nextToken(); if (timeout.equals("?")) timeout = "5";
        } catch (Exception e) {
        }
    }
    
    /**
     * Loads the stored settings for the address, sets the one field named by parameter and writes
     * the whole line back. Only seven names are matched; any other name changes nothing, but the
     * line is still rewritten. A null parameter throws from equals.
     */
    public static void updatePreferences(String ipaddress, String parameter, String value)
    {
	CvCliUserProf pref = new CvCliUserProf(ipaddress);
	
	try
	{
	    pref.refresh();
	}
	catch (Exception e)
	{
	    // If the stored settings cannot be read, nothing is written back.
	    return;
	}
        if(parameter.equals("username")) { 
            pref.username = value;
        }
        if(parameter.equals("password")) { 
            pref.password = value;
        }
        if(parameter.equals("enableUsername")) { 
            pref.enableUsername = value;
        }
        if(parameter.equals("enablePassword")) { 
            pref.enablePassword = value;
        }
        if(parameter.equals("execprompt")) { 
            pref.execprompt = value;
        }
        if(parameter.equals("enableprompt")) { 
            pref.enableprompt = value;
        }
        
        if(parameter.equals("timeout")) { 
            pref.timeout = value;
        }
       
	try
	{
	    // A failure while writing is printed; the login that asked for the update goes on.
	    pref.dump();	
	}
	catch (Exception e)
	{
	    e.printStackTrace();
	}
    }
}
