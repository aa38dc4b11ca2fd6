/*
 * Models one card module that owns 98 child components: a status LED at local index 0, link LEDs
 * at local indexes 1 to 96, and a phone-status child at 97. _$acceptCArgs binds a shadow object to
 * this card's slot, and m$passCArgs then gives each child its setup values and calls the child's
 * own _$acceptCArgs. On each refresh, m$evalPAttrs copies the shadow object's octet value into
 * attr. m$passPArgs then gives each LED one character of modulePortStatus and gives the
 * phone-status child a code that retStatus derives from attr. Both dispatch methods subtract
 * $scBaseIdx first and pass any local index outside 0 to 97 to the superclass.
 */
package com.cisco.nm.cvw.devpkgs.Cat6000.C6K_CARD_MODULE;

import com.cisco.nm.cvw.cddbase.GeneratedIf;
import com.cisco.nm.cvw.cddbase.dlg.DialogDD;
import com.cisco.nm.cvw.cddbase.dlg.MenuDD;
import com.cisco.nm.xms.xdi.transport.shadob.Dsg;
import com.cisco.nm.cvw.devpkgs.Cat6000.DEVICE_CONFIG.SwInfo;
import com.cisco.nm.cvw.devpkgs.Cat6000.Descriptor;
import com.cisco.nm.cvw.devpkgs.Cat6000.UTIL.DUtil;
import com.cisco.nm.xms.xdi.transport.shadob.ShadowObject;

@SuppressWarnings("serial")
public class Component_Wsx6196rj21 extends Component_Wsx6all implements GeneratedIf
{

private static final boolean isADP = false;

    { _descriptor = Descriptor._Object; }

    /**
     * Calls the superclass first so that the three flags set here replace whatever values it
     * assigned. The result is that this card can be selected and offers both a menu and a dialog.
     */
    protected void m$initConsts()
    {
        super.m$initConsts();
        // Because the superclass call on the previous line runs first, any value it gave to this
        // flag is overwritten here.
        _isSelectable = true;
        _hasMenu      = true;
        _hasDialog    = true;
    }

    /**
     * Shadow object for this card's slot, created in _$acceptCArgs and read in m$evalPAttrs.
     * Because it is transient, it is not kept when the object is serialized and stays null until
     * _$acceptCArgs runs again. m$evalPAttrs would then fail on it.
     */
    public transient ShadowObject     $so0;

    /**
     * Runs the superclass handling first, then builds the slot-specific shadow object.
     * m$evalPAttrs needs that object, so this method must run before any refresh.
     */
    public void _$acceptCArgs(int p$slotNo, SwInfo p$sw_info) throws Exception {
        super._$acceptCArgs(p$slotNo, p$sw_info);
        // The instance is taken from the inherited slotNo field, not from the p$slotNo parameter.
        // This relies on that field already holding the right slot when this line runs, after the
        // superclass call.
        $so0 = _dc.createSO(Dsg.get(".1.3.6.1.4.1.9.5.1.3.1.1.28").inst(slotNo));
    }

    /**
     * Child at local index 0. It is set up with h$initSub and an argument-less _$acceptCArgs, and
     * at refresh it receives character 0 of modulePortStatus.
     */
    public    Component_WsxStatusLed $sc0;
    /**
     * Link LED children. Child $scN sits at local index N, is given port number N in m$passCArgs,
     * and reads character N of modulePortStatus in m$passPArgs; for example, $sc40 gets port 40
     * and character 40.
     */
    public    Component_WsxIndusLinkLed $sc1,$sc2,$sc3,$sc4,$sc5,$sc6,$sc7,$sc8,$sc9,$sc10,$sc11,$sc12,$sc13,$sc14,$sc15,
                                        $sc16,$sc17,$sc18,$sc19,$sc20,$sc21,$sc22,$sc23,$sc24,$sc25,$sc26,$sc27,$sc28,$sc29,$sc30,
                                        $sc31,$sc32,$sc33,$sc34,$sc35,$sc36,$sc37,$sc38,$sc39,$sc40,$sc41,$sc42,$sc43,$sc44,$sc45,
                                        $sc46,$sc47,$sc48,$sc49,$sc50,$sc51,$sc52,$sc53,$sc54,$sc55,$sc56,$sc57,$sc58,$sc59,$sc60,
                                        $sc61,$sc62,$sc63,$sc64,$sc65,$sc66,$sc67,$sc68,$sc69,$sc70,$sc71,$sc72,$sc73,$sc74,$sc75,
                                        $sc76,$sc77,$sc78,$sc79,$sc80,$sc81,$sc82,$sc83,$sc84,$sc85,$sc86,$sc87,$sc88,$sc89,$sc90,
                                        $sc91,$sc92,$sc93,$sc94,$sc95,$sc96;
    /**
     * Child at local index 97. Unlike the LEDs, its refresh value is the int that retStatus
     * returns for attr, not a character of the port status string.
     */
    public    Component_WsxPhoneStatus $sc97;
    
    /**
     * Offset between the framework's absolute child index and the local cases below. For example,
     * with a base of 10, an scIdx of 13 reaches case 3, which is $sc3.
     */
    public int $scBaseIdx;
    /**
     * Raw octets read from $so0 on each m$evalPAttrs call and decoded by retStatus for $sc97.
     * Until the first refresh it is null.
     */
    public byte[] attr;
    /**
     * Lets the superclass evaluate its attributes, then sets the image path afterwards so that
     * this card's picture replaces any image the superclass chose.
     */
    protected void m$evalCAttrs() throws Exception
    {
        super.m$evalCAttrs();
        _image = "card/wsx6196rj21.gif";
    }

    /**
     * Builds a fresh menu on every call, tied to this card's slot number.
     */
    protected MenuDD m$getMenu() throws Exception {
         return new Menu_CardMenu(_dc,slotNo);
    }

    /**
     * Builds a new configuration dialog for this slot on every call. It passes the hiVer and loVer
     * fields of sw_info, so sw_info must be set before a dialog is requested. The constructed
     * dialog is what gets returned.
     */
    protected DialogDD m$getDialog() throws Exception {
         return new Dialog_Wsx6allCfg(_dc,slotNo,sw_info.hiVer,sw_info.loVer).i$construct();
    }

    /**
     * Adds nothing beyond the superclass call. It exists as this class's own override point for
     * refresh-time arguments.
     */
    public void _$acceptPArgs() throws Exception {
       super._$acceptPArgs();
    }

    /**
     * Runs the superclass evaluation, then replaces attr with the octet value of $so0's scalar.
     * Case 97 of m$passPArgs reads attr, so the phone-status child sees the value stored by the
     * most recent call here.
     */
    protected void m$evalPAttrs() throws Exception
    {
        super.m$evalPAttrs();
        attr = $so0.scalar().octetVal();
    }

    /**
     * Dispatches setup for one child. For every child, h$initSub is called before that child's
     * _$acceptCArgs, and that order is kept in each case.
     */
    protected void m$passCArgs(int scIdx) throws Exception
    {
        // Converts the framework index to a local case number. Any result below 0 or above 97
        // falls through to the default branch.
        switch (scIdx - $scBaseIdx) {
            // The status LED takes the pair 31 and 50 and gets no interface-mapper or version
            // arguments.
            case 0: h$initSub($sc0,31,50);
                    $sc0._$acceptCArgs();
                    break;
            // Each link LED gets the values ifMapper, slotNo, its own index as the port number,
            // and sw_info. The first h$initSub number rises by 13 or 14 per port here: 12, 26, 39,
            // 52, 66. The second number stays 64 throughout.
            case 1:        h$initSub($sc1,12,64);$sc1._$acceptCArgs(ifMapper,slotNo,1,sw_info);
                           break;
            case 2:        h$initSub($sc2,26,64);$sc2._$acceptCArgs(ifMapper,slotNo,2,sw_info);
                           break;
            case 3:        h$initSub($sc3,39,64);$sc3._$acceptCArgs(ifMapper,slotNo,3,sw_info);
                           break;
            case 4:        h$initSub($sc4,52,64);$sc4._$acceptCArgs(ifMapper,slotNo,4,sw_info);
                           break;
            case 5:        h$initSub($sc5,66,64);$sc5._$acceptCArgs(ifMapper,slotNo,5,sw_info);
                           break;
            case 6:        h$initSub($sc6,79,64);$sc6._$acceptCArgs(ifMapper,slotNo,6,sw_info);
                           break;
            case 7:        h$initSub($sc7,92,64); $sc7._$acceptCArgs(ifMapper,slotNo,7,sw_info);
                           break;
            case 8:        h$initSub($sc8,106,64);$sc8._$acceptCArgs(ifMapper,slotNo,8,sw_info);
                           break;
            case 9:        h$initSub($sc9,119,64);$sc9._$acceptCArgs(ifMapper,slotNo,9,sw_info);
                           break;
            case 10:       h$initSub($sc10,132,64);$sc10._$acceptCArgs(ifMapper,slotNo,10,sw_info);
                           break;
            case 11:       h$initSub($sc11,146,64);$sc11._$acceptCArgs(ifMapper,slotNo,11,sw_info);
                           break;
            case 12:       h$initSub($sc12,159,64);$sc12._$acceptCArgs(ifMapper,slotNo,12,sw_info);
                           break;
            case 13:       h$initSub($sc13,172,64);$sc13._$acceptCArgs(ifMapper,slotNo,13,sw_info);
                           break;
            case 14:       h$initSub($sc14,186,64);$sc14._$acceptCArgs(ifMapper,slotNo,14,sw_info);
                           break;
            case 15:       h$initSub($sc15,199,64);$sc15._$acceptCArgs(ifMapper,slotNo,15,sw_info);
                           break;
            case 16:       h$initSub($sc16,212,64);$sc16._$acceptCArgs(ifMapper,slotNo,16,sw_info);
                           break;
            case 17:       h$initSub($sc17,226,64);$sc17._$acceptCArgs(ifMapper,slotNo,17,sw_info);
                           break;
            case 18:       h$initSub($sc18,239,64);$sc18._$acceptCArgs(ifMapper,slotNo,18,sw_info);
                           break;
            case 19:       h$initSub($sc19,252,64);$sc19._$acceptCArgs(ifMapper,slotNo,19,sw_info);
                           break;
            case 20:       h$initSub($sc20,266,64);$sc20._$acceptCArgs(ifMapper,slotNo,20,sw_info);
                           break;
            case 21:       h$initSub($sc21,279,64);$sc21._$acceptCArgs(ifMapper,slotNo,21,sw_info);
                           break;
            case 22:       h$initSub($sc22,292,64);$sc22._$acceptCArgs(ifMapper,slotNo,22,sw_info);
                           break;
            case 23:       h$initSub($sc23,306,64);$sc23._$acceptCArgs(ifMapper,slotNo,23,sw_info);
                           break;
            case 24:       h$initSub($sc24,319,64);$sc24._$acceptCArgs(ifMapper,slotNo,24,sw_info);
                           break;
            case 25:       h$initSub($sc25,332,64);$sc25._$acceptCArgs(ifMapper,slotNo,25,sw_info);
                           break;
            case 26:       h$initSub($sc26,346,64);$sc26._$acceptCArgs(ifMapper,slotNo,26,sw_info);
                           break;
            case 27:       h$initSub($sc27,359,64);$sc27._$acceptCArgs(ifMapper,slotNo,27,sw_info);
                           break;
            case 28:       h$initSub($sc28,372,64);$sc28._$acceptCArgs(ifMapper,slotNo,28,sw_info);
                           break;
            case 29:       h$initSub($sc29,386,64);$sc29._$acceptCArgs(ifMapper,slotNo,29,sw_info);
                           break;
            case 30:       h$initSub($sc30,399,64);$sc30._$acceptCArgs(ifMapper,slotNo,30,sw_info);
                           break;
            case 31:       h$initSub($sc31,412,64);$sc31._$acceptCArgs(ifMapper,slotNo,31,sw_info);
                           break;
            case 32:       h$initSub($sc32,426,64);$sc32._$acceptCArgs(ifMapper,slotNo,32,sw_info);
                           break;
            case 33:       h$initSub($sc33,439,64);$sc33._$acceptCArgs(ifMapper,slotNo,33,sw_info);
                           break;
            case 34:       h$initSub($sc34,452,64);$sc34._$acceptCArgs(ifMapper,slotNo,34,sw_info);
                           break;
            case 35:       h$initSub($sc35,466,64);$sc35._$acceptCArgs(ifMapper,slotNo,35,sw_info);
                           break;
            case 36:       h$initSub($sc36,479,64);$sc36._$acceptCArgs(ifMapper,slotNo,36,sw_info);
                           break;
            case 37:       h$initSub($sc37,492,64);$sc37._$acceptCArgs(ifMapper,slotNo,37,sw_info);
                           break;
            case 38:       h$initSub($sc38,506,64);$sc38._$acceptCArgs(ifMapper,slotNo,38,sw_info);
                           break;
            case 39:       h$initSub($sc39,519,64);$sc39._$acceptCArgs(ifMapper,slotNo,39,sw_info);
                           break;
            case 40:       h$initSub($sc40,532,64);$sc40._$acceptCArgs(ifMapper,slotNo,40,sw_info);
                           break;
            case 41:       h$initSub($sc41,546,64);$sc41._$acceptCArgs(ifMapper,slotNo,41,sw_info);
                           break;
            case 42:       h$initSub($sc42,559,64);$sc42._$acceptCArgs(ifMapper,slotNo,42,sw_info);
                           break;
            case 43:       h$initSub($sc43,572,64);$sc43._$acceptCArgs(ifMapper,slotNo,43,sw_info);
                           break;
            case 44:       h$initSub($sc44,586,64);$sc44._$acceptCArgs(ifMapper,slotNo,44,sw_info);
                           break;
            case 45:       h$initSub($sc45,599,64);$sc45._$acceptCArgs(ifMapper,slotNo,45,sw_info);
                           break;
            case 46:       h$initSub($sc46,612,64);$sc46._$acceptCArgs(ifMapper,slotNo,46,sw_info);
                           break;
            case 47:       h$initSub($sc47,626,64);$sc47._$acceptCArgs(ifMapper,slotNo,47,sw_info);
                           break;
            case 48:       h$initSub($sc48,639,64);$sc48._$acceptCArgs(ifMapper,slotNo,48,sw_info);
                           // Ports 1 to 48 end at 639. This closes the first run of h$initSub
                           // values.
                           break;         
                           
            // From port 49 the first h$initSub value starts over at 19 and climbs again in steps
            // of 13 or 14. This second run, for ports 49 to 96, ends at 646, while the second
            // value stays 64.
            case 49:       h$initSub($sc49,19,64);$sc49._$acceptCArgs(ifMapper,slotNo,49,sw_info);
                           break;
            case 50:       h$initSub($sc50,32,64);$sc50._$acceptCArgs(ifMapper,slotNo,50,sw_info);
                           break;
            case 51:       h$initSub($sc51,46,64);$sc51._$acceptCArgs(ifMapper,slotNo,51,sw_info);
                           break;
            case 52:       h$initSub($sc52,59,64);$sc52._$acceptCArgs(ifMapper,slotNo,52,sw_info);
                           break;
            case 53:       h$initSub($sc53,72,64);$sc53._$acceptCArgs(ifMapper,slotNo,53,sw_info);
                           break;
            case 54:       h$initSub($sc54,86,64);$sc54._$acceptCArgs(ifMapper,slotNo,54,sw_info);
                           break;
            case 55:       h$initSub($sc55,99,64);$sc55._$acceptCArgs(ifMapper,slotNo,55,sw_info);
                           break;
            case 56:       h$initSub($sc56,112,64);$sc56._$acceptCArgs(ifMapper,slotNo,56,sw_info);
                           break;
            case 57:       h$initSub($sc57,126,64);$sc57._$acceptCArgs(ifMapper,slotNo,57,sw_info);
                           break;
            case 58:       h$initSub($sc58,139,64);$sc58._$acceptCArgs(ifMapper,slotNo,58,sw_info);
                           break;
            case 59:       h$initSub($sc59,152,64);$sc59._$acceptCArgs(ifMapper,slotNo,59,sw_info);
                           break;
            case 60:       h$initSub($sc60,166,64);$sc60._$acceptCArgs(ifMapper,slotNo,60,sw_info);
                           break;
            case 61:       h$initSub($sc61,179,64);$sc61._$acceptCArgs(ifMapper,slotNo,61,sw_info);
                           break;
            case 62:       h$initSub($sc62,192,64);$sc62._$acceptCArgs(ifMapper,slotNo,62,sw_info);
                           break;
            case 63:       h$initSub($sc63,206,64);$sc63._$acceptCArgs(ifMapper,slotNo,63,sw_info);
                           break;
            case 64:       h$initSub($sc64,219,64);$sc64._$acceptCArgs(ifMapper,slotNo,64,sw_info);
                           break;
            case 65:       h$initSub($sc65,232,64);$sc65._$acceptCArgs(ifMapper,slotNo,65,sw_info);
                           break;
            case 66:       h$initSub($sc66,246,64);$sc66._$acceptCArgs(ifMapper,slotNo,66,sw_info);
                           break;
            case 67:       h$initSub($sc67,259,64);$sc67._$acceptCArgs(ifMapper,slotNo,67,sw_info);
                           break;
            case 68:       h$initSub($sc68,272,64);$sc68._$acceptCArgs(ifMapper,slotNo,68,sw_info);
                           break;
            case 69:       h$initSub($sc69,286,64);$sc69._$acceptCArgs(ifMapper,slotNo,69,sw_info);
                           break;
            case 70:       h$initSub($sc70,299,64);$sc70._$acceptCArgs(ifMapper,slotNo,70,sw_info);
                           break;
            case 71:       h$initSub($sc71,312,64);$sc71._$acceptCArgs(ifMapper,slotNo,71,sw_info);
                           break;
            case 72:       h$initSub($sc72,326,64);$sc72._$acceptCArgs(ifMapper,slotNo,72,sw_info);
                           break;
            case 73:       h$initSub($sc73,339,64);$sc73._$acceptCArgs(ifMapper,slotNo,73,sw_info);
                           break;
            case 74:       h$initSub($sc74,352,64);$sc74._$acceptCArgs(ifMapper,slotNo,74,sw_info);
                           break;
            case 75:       h$initSub($sc75,366,64);$sc75._$acceptCArgs(ifMapper,slotNo,75,sw_info);
                           break;
            case 76:       h$initSub($sc76,379,64);$sc76._$acceptCArgs(ifMapper,slotNo,76,sw_info);
                           break;
            case 77:       h$initSub($sc77,392,64);$sc77._$acceptCArgs(ifMapper,slotNo,77,sw_info);
                           break;
            case 78:       h$initSub($sc78,406,64); $sc78._$acceptCArgs(ifMapper,slotNo,78,sw_info);
                           break;
            case 79:       h$initSub($sc79,419,64);$sc79._$acceptCArgs(ifMapper,slotNo,79,sw_info);
                           break;
            case 80:       h$initSub($sc80,432,64);$sc80._$acceptCArgs(ifMapper,slotNo,80,sw_info);
                           break;
            case 81:       h$initSub($sc81,446,64);$sc81._$acceptCArgs(ifMapper,slotNo,81,sw_info);
                           break;
            case 82:       h$initSub($sc82,459,64);$sc82._$acceptCArgs(ifMapper,slotNo,82,sw_info);
                           break;
            case 83:       h$initSub($sc83,472,64);$sc83._$acceptCArgs(ifMapper,slotNo,83,sw_info);
                           break;
            case 84:       h$initSub($sc84,486,64);$sc84._$acceptCArgs(ifMapper,slotNo,84,sw_info);
                           break;
            case 85:       h$initSub($sc85,499,64);$sc85._$acceptCArgs(ifMapper,slotNo,85,sw_info);
                           break;
            case 86:       h$initSub($sc86,512,64);$sc86._$acceptCArgs(ifMapper,slotNo,86,sw_info);
                           break;
            case 87:       h$initSub($sc87,526,64);$sc87._$acceptCArgs(ifMapper,slotNo,87,sw_info);
                           break;
            case 88:       h$initSub($sc88,539,64);$sc88._$acceptCArgs(ifMapper,slotNo,88,sw_info);
                           break;
            case 89:       h$initSub($sc89,552,64);$sc89._$acceptCArgs(ifMapper,slotNo,89,sw_info);
                           break;
            case 90:       h$initSub($sc90,566,64);$sc90._$acceptCArgs(ifMapper,slotNo,90,sw_info);
                           break;
            case 91:       h$initSub($sc91,579,64);$sc91._$acceptCArgs(ifMapper,slotNo,91,sw_info);
                           break;
            case 92:       h$initSub($sc92,592,64);$sc92._$acceptCArgs(ifMapper,slotNo,92,sw_info);
                           break;
            case 93:       h$initSub($sc93,606,64);$sc93._$acceptCArgs(ifMapper,slotNo,93,sw_info);
                           break;
            case 94:       h$initSub($sc94,619,64);$sc94._$acceptCArgs(ifMapper,slotNo,94,sw_info);
                           break;
            case 95:       h$initSub($sc95,632,64);$sc95._$acceptCArgs(ifMapper,slotNo,95,sw_info);
                           break;
            case 96:       h$initSub($sc96,646,64);$sc96._$acceptCArgs(ifMapper,slotNo,96,sw_info);
                           break;
            // The phone-status child takes the pair 654 and 54 and, like the status LED, uses the
            // argument-less _$acceptCArgs.
            case 97:      h$initSub($sc97,654,54);
			               $sc97._$acceptCArgs();
						   break;



            
            // Indexes this card does not own are handed to the superclass. For example, with a
            // base of 0, an scIdx of 98 or -1 lands here.
            default:       super.m$passCArgs(scIdx);
        }
    }

    /**
     * Dispatches refresh values to one child using the same local numbering as m$passCArgs.
     * Whenever a case from 0 to 96 is reached, the inherited modulePortStatus must have at least
     * index+1 characters; otherwise charAt throws StringIndexOutOfBoundsException.
     */
    protected void m$passPArgs(int scIdx) throws Exception
    {
        // Same offset as in m$passCArgs, so the setup and refresh cases for a given child always
        // line up.
        switch (scIdx - $scBaseIdx) {
            // Character 0 of the port status string goes to the status LED. Port N then reads
            // character N, so the string carries one leading character ahead of port 1.
            case 0: $sc0._$acceptPArgs(modulePortStatus.charAt(0));
                    break;
            // Port 1's LED takes a single char, not an int. This mirrors the status LED but
            // differs from the phone-status child at case 97.
            case 1: $sc1._$acceptPArgs(modulePortStatus.charAt(1));
                    break;
            case 2: $sc2._$acceptPArgs(modulePortStatus.charAt(2));
                    break;
            case 3: $sc3._$acceptPArgs(modulePortStatus.charAt(3));
                    break;
            case 4: $sc4._$acceptPArgs(modulePortStatus.charAt(4));
                    break;
            case 5: $sc5._$acceptPArgs(modulePortStatus.charAt(5));
                    break;
            case 6: $sc6._$acceptPArgs(modulePortStatus.charAt(6));
                    break;
            case 7: $sc7._$acceptPArgs(modulePortStatus.charAt(7));
                    break;
            case 8: $sc8._$acceptPArgs(modulePortStatus.charAt(8));
                    break;
            case 9: $sc9._$acceptPArgs(modulePortStatus.charAt(9));
                    break;
            case 10: $sc10._$acceptPArgs(modulePortStatus.charAt(10));
                    break;
            case 11: $sc11._$acceptPArgs(modulePortStatus.charAt(11));
                    break;
            case 12: $sc12._$acceptPArgs(modulePortStatus.charAt(12));
                    break;
            case 13: $sc13._$acceptPArgs(modulePortStatus.charAt(13));
                    break;
            case 14: $sc14._$acceptPArgs(modulePortStatus.charAt(14));
                    break;
            case 15: $sc15._$acceptPArgs(modulePortStatus.charAt(15));
                    break;
            case 16: $sc16._$acceptPArgs(modulePortStatus.charAt(16));
                    break;
            case 17: $sc17._$acceptPArgs(modulePortStatus.charAt(17));
                    break;
            case 18: $sc18._$acceptPArgs(modulePortStatus.charAt(18));
                    break;
            case 19: $sc19._$acceptPArgs(modulePortStatus.charAt(19));
                    break;
            case 20: $sc20._$acceptPArgs(modulePortStatus.charAt(20));
                    break;
            case 21: $sc21._$acceptPArgs(modulePortStatus.charAt(21));
                    break;
            case 22: $sc22._$acceptPArgs(modulePortStatus.charAt(22));
                    break;
            case 23: $sc23._$acceptPArgs(modulePortStatus.charAt(23));
                    break;
            case 24: $sc24._$acceptPArgs(modulePortStatus.charAt(24));
                    break;
            case 25: $sc25._$acceptPArgs(modulePortStatus.charAt(25));
                    break;
            case 26: $sc26._$acceptPArgs(modulePortStatus.charAt(26));
                    break;
            case 27: $sc27._$acceptPArgs(modulePortStatus.charAt(27));
                    break;
            case 28: $sc28._$acceptPArgs(modulePortStatus.charAt(28));
                    break;
            case 29: $sc29._$acceptPArgs(modulePortStatus.charAt(29));
                    break;
           
            // From here on the cases continue the same pattern: the character index equals the
            // local case number and the LED number.
            case 30: $sc30._$acceptPArgs(modulePortStatus.charAt(30));
            break;
            case 31: $sc31._$acceptPArgs(modulePortStatus.charAt(31));
            break;
            case 32: $sc32._$acceptPArgs(modulePortStatus.charAt(32));
            break;
            case 33: $sc33._$acceptPArgs(modulePortStatus.charAt(33));
            break;
            case 34: $sc34._$acceptPArgs(modulePortStatus.charAt(34));
            break;
            case 35: $sc35._$acceptPArgs(modulePortStatus.charAt(35));
            break;
            case 36: $sc36._$acceptPArgs(modulePortStatus.charAt(36));
            break;
            case 37: $sc37._$acceptPArgs(modulePortStatus.charAt(37));
            break;
            case 38: $sc38._$acceptPArgs(modulePortStatus.charAt(38));
            break;
            case 39: $sc39._$acceptPArgs(modulePortStatus.charAt(39));
            break;
            case 40: $sc40._$acceptPArgs(modulePortStatus.charAt(40));
            break;
            case 41: $sc41._$acceptPArgs(modulePortStatus.charAt(41));
            break;
            case 42: $sc42._$acceptPArgs(modulePortStatus.charAt(42));
            break;
            case 43: $sc43._$acceptPArgs(modulePortStatus.charAt(43));
            break;
            case 44: $sc44._$acceptPArgs(modulePortStatus.charAt(44));
            break;
            case 45: $sc45._$acceptPArgs(modulePortStatus.charAt(45));
            break;
            case 46: $sc46._$acceptPArgs(modulePortStatus.charAt(46));
            break;
            case 47: $sc47._$acceptPArgs(modulePortStatus.charAt(47));
            break;
            case 48: $sc48._$acceptPArgs(modulePortStatus.charAt(48));
            break;
            case 49: $sc49._$acceptPArgs(modulePortStatus.charAt(49));
            break;
            case 50: $sc50._$acceptPArgs(modulePortStatus.charAt(50));
            break;
            case 51: $sc51._$acceptPArgs(modulePortStatus.charAt(51));
            break;
            case 52: $sc52._$acceptPArgs(modulePortStatus.charAt(52));
            break;
            case 53: $sc53._$acceptPArgs(modulePortStatus.charAt(53));
            break;
            case 54: $sc54._$acceptPArgs(modulePortStatus.charAt(54));
            break;
            case 55: $sc55._$acceptPArgs(modulePortStatus.charAt(55));
            break;
            case 56: $sc56._$acceptPArgs(modulePortStatus.charAt(56));
            break;
            case 57: $sc57._$acceptPArgs(modulePortStatus.charAt(57));
            break;
            case 58: $sc58._$acceptPArgs(modulePortStatus.charAt(58));
            break;
            case 59: $sc59._$acceptPArgs(modulePortStatus.charAt(59));
            break;
            case 60: $sc60._$acceptPArgs(modulePortStatus.charAt(60));
            break;
            case 61: $sc61._$acceptPArgs(modulePortStatus.charAt(61));
            break;
            case 62: $sc62._$acceptPArgs(modulePortStatus.charAt(62));
            break;
            case 63: $sc63._$acceptPArgs(modulePortStatus.charAt(63));
            break;
            case 64: $sc64._$acceptPArgs(modulePortStatus.charAt(64));
            break;
            case 65: $sc65._$acceptPArgs(modulePortStatus.charAt(65));
            break;
            case 66: $sc66._$acceptPArgs(modulePortStatus.charAt(66));
            break;
            case 67: $sc67._$acceptPArgs(modulePortStatus.charAt(67));
            break;
            case 68: $sc68._$acceptPArgs(modulePortStatus.charAt(68));
            break;
            case 69: $sc69._$acceptPArgs(modulePortStatus.charAt(69));
            break;
            case 70: $sc70._$acceptPArgs(modulePortStatus.charAt(70));
            break;
            case 71: $sc71._$acceptPArgs(modulePortStatus.charAt(71));
            break;
            case 72: $sc72._$acceptPArgs(modulePortStatus.charAt(72));
            break;
            case 73: $sc73._$acceptPArgs(modulePortStatus.charAt(73));
            break;
            case 74: $sc74._$acceptPArgs(modulePortStatus.charAt(74));
            break;
            case 75: $sc75._$acceptPArgs(modulePortStatus.charAt(75));
            break;
            case 76: $sc76._$acceptPArgs(modulePortStatus.charAt(76));
            break;
            case 77: $sc77._$acceptPArgs(modulePortStatus.charAt(77));
            break;
            case 78: $sc78._$acceptPArgs(modulePortStatus.charAt(78));
            break;
            case 79: $sc79._$acceptPArgs(modulePortStatus.charAt(79));
            break;
            case 80: $sc80._$acceptPArgs(modulePortStatus.charAt(80));
            break;
        // Cases 81 to 96 continue the same pattern, so case 96 needs modulePortStatus to be at
        // least 97 characters long.
        case 81: $sc81._$acceptPArgs(modulePortStatus.charAt(81));
            break;
        case 82: $sc82._$acceptPArgs(modulePortStatus.charAt(82));
            break;
        case 83: $sc83._$acceptPArgs(modulePortStatus.charAt(83));
            break;
        case 84: $sc84._$acceptPArgs(modulePortStatus.charAt(84));
            break;
        case 85: $sc85._$acceptPArgs(modulePortStatus.charAt(85));
            break;
        case 86: $sc86._$acceptPArgs(modulePortStatus.charAt(86));
            break;
        case 87: $sc87._$acceptPArgs(modulePortStatus.charAt(87));
            break;
        case 88: $sc88._$acceptPArgs(modulePortStatus.charAt(88));
            break;
        case 89: $sc89._$acceptPArgs(modulePortStatus.charAt(89));
            break;
        case 90: $sc90._$acceptPArgs(modulePortStatus.charAt(90));
            break;
        case 91: $sc91._$acceptPArgs(modulePortStatus.charAt(91));
            break;
        case 92: $sc92._$acceptPArgs(modulePortStatus.charAt(92));
            break;
        case 93: $sc93._$acceptPArgs(modulePortStatus.charAt(93));
            break;
        case 94: $sc94._$acceptPArgs(modulePortStatus.charAt(94));
            break;
        case 95: $sc95._$acceptPArgs(modulePortStatus.charAt(95));
            break;
        case 96: $sc96._$acceptPArgs(modulePortStatus.charAt(96));
            break;
        // Decodes attr on every call, so the result depends on m$evalPAttrs having filled attr
        // beforehand. A null attr reaches retStatus unchanged.
        case 97: $sc97._$acceptPArgs(retStatus(attr));
                    break;
                    
            // Any local index outside 0 to 97 goes to the superclass, matching the default branch
            // of m$passCArgs.
            default: super.m$passPArgs(scIdx);
        }
    }

    // Maps the leading bits of the octet value to a phone status code.
    int retStatus(byte[] resbyte){
		  // A new helper is created on each call. Its single argument is passed unchanged to the
		  // DUtil constructor.
		  DUtil util =new DUtil(1);
	    // The result is read only through charAt comparisons with '0' and '1', and at most its
	    // first three characters are examined.
	    String bitVal = util.OctetVal2bitString(resbyte,"");
	    // Only the first one to three characters decide the result. For example, "0…" gives 0,
	    // "100…" gives 2, "11…" gives 3, and "101…" falls through to 0. A leading '1' needs a
	    // second character, and "10" needs a third, or charAt throws. The value 1 is never
	    // returned.
	    if(bitVal.charAt(0)=='0')
	       return 0;
		    else if(bitVal.charAt(0)=='1' && bitVal.charAt(1)=='0'
				                            		        &&bitVal.charAt(2)=='0')
			return 2;
		else if(bitVal.charAt(0)=='1' && bitVal.charAt(1)=='1')
			return 3;
		else 
			return 0;
   }

}
