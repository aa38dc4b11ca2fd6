/*
 * Switch port whose mode is neither access nor trunk; checkL2Interface builds one for private-vlan
 * and dot1qtunnel modes. On top of the common L2 settings, it records the mode keyword and reports
 * it through getModeType.
 */
package com.cisco.nm.dice.pkgs.features.interfaces.dm;

import com.cisco.nm.dice.Env;
import com.cisco.nm.dice.pkgs.c6kmgr.Descr;
import com.cisco.nm.util.Log;
import com.cisco.nm.xms.cliparser.CmdValues;
import com.cisco.nm.xms.cliparser.ConfigValues;

/**
 * Level 2 interface of a switch port mode that is not supported,
 * such as private-vlan and dot1qtunnel.
 */
public class L2Other extends L2Interface
    {
    public String _modeType;
    
    public L2Other (String intfName, CmdValues cv, InterfaceModel im)
        {
        super (intfName, im);
        if (Env.verbose && Descr.tracePortsDM) Log.println ("creating Other switching PORT");
        populate (cv);
        }
    
    /**
     * Runs the common switchport parse first, then scans the same sub-commands again. If several
     * mode lines appear, the last one wins.
     */
    public void populate (CmdValues cv)
        {
        super.populate (cv);
        ConfigValues cfgVals = cv.getModeCmdsValues ();
        for (int i = 0; i < cfgVals.numCmds (); i++)
            {
            CmdValues cmdval = cfgVals.getCmdValues (i);
            if (cmdval.getCmdName ().equals ("switchport") && cmdval.containsKey ("mode") && cmdval
                                                                                                    .containsKey ("modeType"))
                {
                _modeType = cmdval.getValue ("modeType");
                }
            }
        }
    
    public void print ()
        {
        super.print ();
        Log.println ("This is unsupported SWITCH PORT");
        }
    
    public String getTypeAsStr ()
        {
        return "SwitchPort";
        }
    
    public String getModeType ()
        {
        // With no recorded mode the label is "SwitchPort". Otherwise the mode is appended, for
        // example "SwitchPort (dot1qtunnel)".
        if (_modeType == null)
            {
            return "SwitchPort";
            }
        return "SwitchPort (" + _modeType + ")";
        }
    }
