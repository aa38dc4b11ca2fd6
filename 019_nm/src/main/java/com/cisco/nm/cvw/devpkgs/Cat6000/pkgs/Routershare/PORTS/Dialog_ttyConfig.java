/*
 * Builds the configuration dialog for one console, auxiliary or TTY line. A static factory
 * constructs the dialog for a port, and m$construct nests a single category whose inline group
 * holds twelve property elements. Each element is bound to a device value by OID, with the port
 * number as the instance, either through Dsg.get(...).inst(portNo) or, for the three Property_*
 * classes, through their _$acceptCArgs(portNo). portNo is the only state the nested anonymous
 * classes share with the outer dialog, so every element in one dialog addresses the same line.
 */
package com.cisco.nm.cvw.devpkgs.Cat6000.pkgs.Routershare.PORTS;

import com.cisco.nm.cvw.cddapi.Device;
import com.cisco.nm.cvw.cddbase.GeneratedIf;
import com.cisco.nm.cvw.cddbase.dlg.CategoryDD;
import com.cisco.nm.cvw.cddbase.dlg.ChoiceImplPropertyDD;
import com.cisco.nm.cvw.cddbase.dlg.DialogDD;
import com.cisco.nm.cvw.cddbase.dlg.ElementDD;
import com.cisco.nm.cvw.cddbase.dlg.ElmtConstrArg;
import com.cisco.nm.cvw.cddbase.dlg.GroupDD;
import com.cisco.nm.cvw.cddbase.dlg.IntegerImplPropertyDD;
import com.cisco.nm.xms.xdi.transport.shadob.Dsg;
import com.cisco.nm.cvw.devpkgs.Cat6000.pkgs.Routershare.Descriptor;
import com.cisco.nm.cvw.ucl.DeviceContext;

public class Dialog_ttyConfig extends DialogDD implements GeneratedIf
{
    
    private static final boolean isADP = false;
    /**
     * Line index used as the instance for every element's OID; the anonymous category and group
     * classes below read it when they build their elements.
     */
    public int portNo;                          
    
    
    /**
     * Builds the dialog for the given context and port, then returns whatever
     * Device.getEffDialogDD yields for it rather than the raw instance.
     */
    public static DialogDD create(DeviceContext dc, int port) throws Exception
    {
        return (Device.getEffDialogDD(new Dialog_ttyConfig(dc, port)));
    }
    
    /**
     * Same as the two-argument factory except that the DeviceContext passed to the constructor is
     * null.
     */
    public static DialogDD create(int port) throws Exception
    {
        return (Device.getEffDialogDD(new Dialog_ttyConfig(null, port)));
    }
    
    
    
    /**
     * Only records the context and the port; no categories or elements are built here.
     */
    public Dialog_ttyConfig(DeviceContext dc, int port) throws Exception 
    {
        super(dc);
        portNo = port;
    }
    
    /**
     * Sets the descriptor and the title, builds the category tree, and returns this dialog itself.
     * The title is the device's IP address followed by ": Auxiliary/Console Configuration".
     */
    protected DialogDD m$construct() throws Exception
    {
        
        _descriptor = Descriptor._Object;
        // _dialog must be set before the category is created, because it is evaluated as the
        // CategoryDD constructor's parent argument just below.
        _dialog = this;
        _title = dc().ipAddress() + ": " + "Auxiliary/Console Configuration";
        
        // A single category with an empty first argument, a display name, and a key string split
        // across two literals; the category's own m$construct supplies its contents.
        h$setCategories(new CategoryDD[]
        {
            new CategoryDD(_dialog, "",
                "Configuration Information",
                "config:Console_Auxiliary_and"+
                "_TTY_Port_Configuration_Information")
        {
            
            
            // Gives the category one inline group, with _category as the parent that the group
            // attaches to.
            protected void m$construct() throws Exception
            {
                
                
                
                
                h$setInlineGroup( new GroupDD(_category)
                {
                    // These handles let other code reach each element. They are assigned inside
                    // the array initializer below, so they stay null until the group's m$construct
                    // has run.
                    public IntegerImplPropertyDD    tsLineActive;
                    public IntegerImplPropertyDD    tsLineAutobaud;
                    public IntegerImplPropertyDD    tsLineSpeedin;
                    public IntegerImplPropertyDD    tsLineSpeedout;
                    public IntegerImplPropertyDD    tsLineTmo;
                    public IntegerImplPropertyDD    tsLineNses;
                    public ChoiceImplPropertyDD     tsLineType;
                    public ChoiceImplPropertyDD     tsLineFlow;
                    public ChoiceImplPropertyDD     tsLineModem;
                    // The three string properties use their own classes because each one creates
                    // its shadow object, with a fixed OID, inside _$acceptCArgs instead of taking
                    // it as an argument here.
                    public Property_tsLineLocprop   tsLineLocprop;
                    public Property_tsLineTermprop  tsLineTermprop;
                    public Property_tsLineUserprop  tsLineUserprop;
                    
                    // Creates all twelve elements and registers them in one array; h$setElements
                    // receives them in the order of this array, not the field order above.
                    protected void m$construct() throws Exception
                    {
                        
                        // The Integer and Choice elements take their shadow descriptor directly.
                        // For port 2, Dsg.get(oid).inst(2) selects instance 2 of the columns
                        // ending .1 to .7, .13 and .17. The three Property_* elements get columns
                        // .8, .9 and .18 inside _$acceptCArgs, which returns the same object, so
                        // the field and the array slot refer to the configured property.
                        h$setElements(new ElementDD[] 
                        {                            
                            
                            
                            
                            tsLineActive = new IntegerImplPropertyDD
                            (
                                _thisElement, 
                                new ElmtConstrArg().label("tsLineActive"), 
                                Dsg.get(".1.3.6.1.4.1.9.2.9.2.1.1").inst(portNo)
                            ),
                            
                            
                            
                            
                            tsLineType = new ChoiceImplPropertyDD
                            (
                                _thisElement, 
                                new ElmtConstrArg().label("tsLineType"), 
                                Dsg.get(".1.3.6.1.4.1.9.2.9.2.1.2").inst(portNo)
                            ),
                            
                            
                            
                            
                            tsLineAutobaud = new IntegerImplPropertyDD
                            (
                                _thisElement,
                                new ElmtConstrArg().label("tsLineAutobaud"),
                                Dsg.get(".1.3.6.1.4.1.9.2.9.2.1.3").inst(portNo)
                            ),
                            
                            
                            
                            
                            tsLineSpeedin = new IntegerImplPropertyDD
                            (
                                _thisElement,
                                new ElmtConstrArg().label("tsLineSpeedin"),
                                Dsg.get(".1.3.6.1.4.1.9.2.9.2.1.4").inst(portNo)
                            ),
                            
                            
                            
                            tsLineSpeedout = new IntegerImplPropertyDD
                            (
                                _thisElement,
                                new ElmtConstrArg().label("tsLineSpeedout"),
                                Dsg.get(".1.3.6.1.4.1.9.2.9.2.1.5").inst(portNo)
                            ),
                            
                            
                            
                            
                            
                            tsLineFlow = new ChoiceImplPropertyDD
                            (
                                _thisElement,
                                new ElmtConstrArg().label("tsLineFlow"),
                                Dsg.get(".1.3.6.1.4.1.9.2.9.2.1.6").inst(portNo)
                                
                            ),
                            
                            
                            
                            tsLineModem = new ChoiceImplPropertyDD
                            (
                                _thisElement,
                                new ElmtConstrArg().label("tsLineModem"),
                                Dsg.get(".1.3.6.1.4.1.9.2.9.2.1.7").inst(portNo)
                            ),
                            
                            
                            
                            
                            
                            
                            tsLineLocprop = new Property_tsLineLocprop
                            (
                                _thisElement,
                                new ElmtConstrArg().label("tsLineLocprop")
                                )._$acceptCArgs(portNo),
                                
                                
                                tsLineTermprop = new Property_tsLineTermprop
                                (
                                    _thisElement,
                                    new ElmtConstrArg().label("tsLineTermprop")
                                    )._$acceptCArgs(portNo),
                                    
                                    
                                    
                                    
                                    
                                    
                                    
                                    tsLineTmo = new IntegerImplPropertyDD
                                    (
                                        _thisElement,
                                        new ElmtConstrArg().label("tsLineTmo"),
                                        Dsg.get(".1.3.6.1.4.1.9.2.9.2.1.13").inst(portNo)
                                    ),
                                    
                                    tsLineNses = new IntegerImplPropertyDD
                                    (
                                        _thisElement,
                                        new ElmtConstrArg().label("tsLineNses"),
                                        Dsg.get(".1.3.6.1.4.1.9.2.9.2.1.17").inst(portNo)
                                    ),
                                    
                                    
                                    
                                    
                                    tsLineUserprop = new Property_tsLineUserprop
                                    (
                                        _thisElement,
                                        new ElmtConstrArg().label("tsLineUserprop")
                                        )._$acceptCArgs(portNo),
                                    });
                            }
                        });
                    }
                }
        });
        // Returns the dialog itself, now with its category tree attached.
        return this;
    }
}
