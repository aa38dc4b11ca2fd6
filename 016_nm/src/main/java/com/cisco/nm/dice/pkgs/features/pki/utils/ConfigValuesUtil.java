package com.cisco.nm.dice.pkgs.features.pki.utils;

import com.cisco.nm.dice.transport.CliParserInfo;
import com.cisco.nm.dice.transport.DeviceContext;
import com.cisco.nm.util.Log;
import com.cisco.nm.util.Str;
import com.cisco.nm.xms.cliparser.CliBuilder;
import com.cisco.nm.xms.cliparser.CliGPBException;
import com.cisco.nm.xms.cliparser.CmdValues;
import com.cisco.nm.xms.cliparser.ConfigValues;

import java.util.Vector;

public class ConfigValuesUtil {
    
    /**
     * Shortcut method for getCfg(cmd, null, cfg);
     * @param cmd
     * @param cfg
     * @return CmdValues
     */
    public static CmdValues getCfg(String cmd, ConfigValues cfg) {
        return getCfg(cmd, null, cfg);
    }
        
    /**
     * Gets CmdValues matching the command and key
     * @param cmd
     * @param key
     * @param cfg
     * @return CmdValues
     */
    public static CmdValues getCfg(String cmd, String key, ConfigValues cfg)
    {
        int cmdCount = 0;
        CmdValues cmdVal = null;
        
        cmdCount = cfg.numCmds();
        for(int idx = 0; idx < cmdCount; idx++) {
            cmdVal = cfg.getCmdValues(idx);
            if(cmd.equals(cmdVal.getCmdName())) {
                if(key == null) {
                    return cmdVal;
                }
                if(cmdVal.containsKey(key)) {
                    return cmdVal;
                }
            }
        }
        return null;
    }
    
    /**
     * Shortcut method for getCfgs(cmd, null, cfg);
     * @param cmd
     * @param cfg
     * @return Vector of CmdValues
     */
    public static Vector getCfgs(String cmd, ConfigValues cfg) {
        return getCfgs(cmd, null, cfg);
    }    
    
    /**
     * Retrieves a Vector of matching CmdValues
     * @param cmd
     * @param key
     * @param cfg
     * @return Vector of CmdValues
     */
    public static Vector getCfgs(String cmd, String key, ConfigValues cfg) {
        Vector cmds = new Vector();
        int cmdCount = 0;
        CmdValues cmdVal = null;
        
        cmdCount = cfg.numCmds();
        for(int idx = 0; idx < cmdCount; idx++) {
            cmdVal = cfg.getCmdValues(idx);
            if(cmd.equals(cmdVal.getCmdName())) {
                if(key != null) {
                    if(cmdVal.containsKey(key)) {
                        cmds.addElement(cmdVal);
                    }
                } else {
                    cmds.addElement(cmdVal);    
                }
            }
        }
        return cmds;
    }    
    
    /**
     * Retrieves a Vector of matching CmdValues
     * @param cmds
     * @param cfg
     * @return Vector of CmdValues
     */    
    public static Vector getCfgs(String [] cmds, ConfigValues cfg) {
        Vector cmdVals = new Vector();
        int cmdCount = 0;
        CmdValues cmd = null;
        
        cmdCount = cfg.numCmds();
        for(int idx = 0; idx < cmdCount; idx++) {            
            cmd = cfg.getCmdValues(idx);
            String cmdName = cmd.getCmdName();
            for(int cmdIdx = 0; cmdIdx < cmds.length; cmdIdx++) {
                if(cmdName.equals(cmds[cmdIdx])) {
                    cmdVals.addElement(cmd);
                }
            }
        }        
        return cmdVals;
    }
    
    /**
     * Shortcut function for getCmds(dc, cfg, false);
     * @param dc
     * @param cfg
     * @return CLI strings generated from supplied ConfigValues data.
     */
     
    public static String [] getCmds(DeviceContext dc, ConfigValues cfg) 
        throws CliGPBException
    {        
        return getCmds(dc, cfg, false);
    }
    
    /**
     * Generate CLI from supplied data
     * @param dc
     * @param cfg
     * @param encryptData
     * @return CLI strings generated from supplied ConfigValues data.
     */
    public static String [] getCmds(DeviceContext dc, 
        ConfigValues cfg, boolean encryptData) throws CliGPBException {
        
        CliParserInfo parserInfo = dc.getCliContext().getCliParserInfo();
        CliBuilder cb = new CliBuilder(parserInfo.getIosVersion(), null,
            parserInfo.getGrammarDir());
                                            
        Vector cmdVec = cb.getClis(cfg, true, encryptData, false);
        String [] cmds = new String[cmdVec.size()];
        cmdVec.copyInto(cmds);
        
        return cmds;
    }
    
    /**
     * Generates a CLI preview for the CmdValues.
     * @param dc
     * @param cmd
     * @param html
     * @return Preview
     */    
    public static String getCfgPreview(DeviceContext dc, CmdValues cmd, boolean html) {
        final String LABEL_B = "";
        final String LABEL_E = "";
        final String VAL_B   = "";
        final String VAL_E   = "";
        final String EOL     = "<BR>\n";
        final String BSP     = "&nbsp;";
        final String TAB     = "&nbsp;&nbsp;&nbsp;&nbsp;";

        StringBuffer sb = new StringBuffer();
        
        if(cmd != null) {
            try {
                ConfigValues cfg = new ConfigValues();
                cfg.addCmdValues(cmd);
                String [] cmds = ConfigValuesUtil.getCmds(dc, cfg, true);
                
                if(html) {
                    for (int idx = 0; idx < cmds.length; idx++)
                    {
                        if(idx == 0) {
                            sb = sb.append(LABEL_B);
                            sb = sb.append(Str.htmlEscaped(cmds[idx]));
                            sb = sb.append(LABEL_E + EOL);    
                        } else {
                            sb = sb.append(LABEL_B + BSP + LABEL_E);
                            sb = sb.append(Str.htmlEscaped(cmds[idx]));
                            sb = sb.append(LABEL_E + EOL);                            
                        }
                    }
                } else {
                    for (int idx = 0; idx < cmds.length; idx++)
                    {
                        sb = sb.append(cmds[idx]).append(Str.EOL);
                    }    
                }
                
                return sb.toString();                
            } catch (CliGPBException e) {
                Log.printStackTrace(e);
                return "";
            }                    
        }
        return "";
    }
}
