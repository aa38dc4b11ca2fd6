/*
 * Lays out the card category's six properties. Each is bound to one OID column and instanced by
 * the owning dialog's index, which it reaches through category.dialog. m$construct stores each
 * property in a public field and passes the same objects to h$setElements, so the fields and the
 * displayed elements are the same instances.
 */
package com.cisco.nm.cvw.devpkgs.Cat6000.pkgs.Routershare.PA;

import com.cisco.nm.cvw.cddbase.dlg.ChoiceImplPropertyDD;
import com.cisco.nm.cvw.cddbase.dlg.ElementDD;
import com.cisco.nm.cvw.cddbase.dlg.ElmtConstrArg;
import com.cisco.nm.cvw.cddbase.dlg.GroupDD;
import com.cisco.nm.cvw.cddbase.dlg.IntegerImplPropertyDD;
import com.cisco.nm.cvw.cddbase.dlg.StringImplPropertyDD;
import com.cisco.nm.xms.xdi.transport.shadob.Dsg;
import com.cisco.nm.xms.xdi.transport.shadob.ShadobException;
import com.cisco.nm.lib.snmp.lib.SnmpException;

class Dialog_fddiConfig$2 extends GroupDD
{
    private final Dialog_fddiConfig$1 category;

    Dialog_fddiConfig$2(Dialog_fddiConfig$1 p$category, ElementDD p$parentElement) throws SnmpException, ShadobException
    {
        super(p$parentElement);
        // This is kept so that m$construct can reach the owning dialog's index through
        // category.dialog.
        category = p$category;
    }

    protected void m$construct() throws Exception
    {
        // The property class follows each value's kind: a choice for cardType, strings for the
        // description and version texts, and integers for the serial and slot number. All six are
        // instanced by the same category.dialog.index, so they describe one card entry.
        h$setElements(new ElementDD[] {
           cardType = new ChoiceImplPropertyDD(_thisElement, new ElmtConstrArg().label("cardType"),
                                                                                            Dsg.get(".1.3.6.1.4.1.9.3.6.11.1.2").inst(category.dialog.index)),
           cardDescr = new StringImplPropertyDD(_thisElement, new ElmtConstrArg().label("cardDescr"),
                                                                                             Dsg.get(".1.3.6.1.4.1.9.3.6.11.1.3").inst(category.dialog.index)),
           cardSerial = new IntegerImplPropertyDD(_thisElement, new ElmtConstrArg().label("cardSerial"),
                                                                                              Dsg.get(".1.3.6.1.4.1.9.3.6.11.1.4").inst(category.dialog.index)),
           cardHwVersion = new StringImplPropertyDD(_thisElement, new ElmtConstrArg().label("cardHwVersion"),
                                                                                                Dsg.get(".1.3.6.1.4.1.9.3.6.11.1.5").inst(category.dialog.index)),
           cardSwVersion = new StringImplPropertyDD(_thisElement, new ElmtConstrArg().label("cardSwVersion"),
                                                                                                Dsg.get(".1.3.6.1.4.1.9.3.6.11.1.6").inst(category.dialog.index)),
           cardSlotNumber = new IntegerImplPropertyDD(_thisElement, new ElmtConstrArg().label("cardSlotNumber"),
                                                                                                  Dsg.get(".1.3.6.1.4.1.9.3.6.11.1.7").inst(category.dialog.index))
        });
    }

    //-------------------------------------------------------------------------
    public ChoiceImplPropertyDD cardType;
    /**
     * These are public handles to the properties built in m$construct; they stay null until it
     * runs.
     */
    public StringImplPropertyDD cardDescr;
    public IntegerImplPropertyDD cardSerial;
    public StringImplPropertyDD cardHwVersion;
    public StringImplPropertyDD cardSwVersion;
    public IntegerImplPropertyDD cardSlotNumber;
}
