/*
 * Models a 96-port line card as a parent component that builds and feeds 96 port child components,
 * all tied to one slot number. _$acceptCArgs must run first: it stores the slot, software info,
 * interface mapper and variant, and opens a shadow object for that slot. m$passCArgs then gives
 * each child its port number, a pair of grid numbers and the shared context. m$evalPAttrs reads
 * one string from the shadow object, and m$passPArgs gives each child the character at its own
 * port's index. Both dispatch methods choose a child by subIdx minus $scBaseIdx, and the card also
 * supplies a fixed image, a menu and a dialog built from the stored slot and software info.
 */
package com.cisco.nm.cvw.devpkgs.Cat6000.V_C6K_CARD_MODULE;

import com.cisco.nm.cvw.cddbase.GeneratedIf;
import com.cisco.nm.cvw.cddbase.ct.ComponentDD;
import com.cisco.nm.cvw.cddbase.ct.VariantDD;
import com.cisco.nm.cvw.cddbase.dlg.DialogDD;
import com.cisco.nm.cvw.cddbase.dlg.MenuDD;
import com.cisco.nm.xms.xdi.transport.shadob.Dsg;
import com.cisco.nm.cvw.devpkgs.Cat6000.C6K_CARD_MODULE.Dialog_Wsx6allCfg;
import com.cisco.nm.cvw.devpkgs.Cat6000.C6K_CARD_MODULE.Menu_HydraMenu;
import com.cisco.nm.cvw.devpkgs.Cat6000.DEVICE_CONFIG.SwInfo;
import com.cisco.nm.cvw.devpkgs.Cat6000.Descriptor;
import com.cisco.nm.cvw.devpkgs.SwitchAddlets.IfMapper.AbstractIfMapper;
import com.cisco.nm.xms.xdi.transport.shadob.ShadowObject;

public class Component_V_LogicalWsx6148x2rj45 extends ComponentDD implements GeneratedIf
{
	private static final boolean isADP = false;

	public Component_V_LogicalWsx6148x2rj45()
	{
		// Every instance shares the same Descriptor._Object, so nothing in the descriptor varies
		// by slot or by variant.
		_descriptor = Descriptor._Object;
	}
    /**
     * Turning these three flags on is what makes m$getMenu and m$getDialog below relevant. With
     * _hasMenu or _hasDialog false, those factory methods would have no purpose for this card.
     */
    protected void m$initConsts()
    {
        _isSelectable = true;
        _hasMenu      = true;
        _hasDialog    = true;
    }

    // Components

    public Component_VLWsx6248Rj45PortUp $sc0;
    /**
     * $sc0 above and the fields from here on repeat the type pattern PortUp, PortUp, Port, Port 24
     * times, for 96 children. In m$passCArgs the PortUp children always receive odd port numbers
     * (2r+1 and 2r+49 in row r) and the Port children receive even ones (2r+2 and 2r+50). Changing
     * a field's type therefore changes how that parity of port is handled.
     */
    public Component_VLWsx6248Rj45PortUp $sc1;
    public Component_VLWsx6248Rj45Port $sc2;
    public Component_VLWsx6248Rj45Port $sc3;
    public Component_VLWsx6248Rj45PortUp $sc4;
    public Component_VLWsx6248Rj45PortUp $sc5;
    public Component_VLWsx6248Rj45Port $sc6;
    public Component_VLWsx6248Rj45Port $sc7;
    public Component_VLWsx6248Rj45PortUp $sc8;
    public Component_VLWsx6248Rj45PortUp $sc9;
    public Component_VLWsx6248Rj45Port $sc10;
    public Component_VLWsx6248Rj45Port $sc11;
    public Component_VLWsx6248Rj45PortUp $sc12;
    public Component_VLWsx6248Rj45PortUp $sc13;
    public Component_VLWsx6248Rj45Port $sc14;
    public Component_VLWsx6248Rj45Port $sc15;
    public Component_VLWsx6248Rj45PortUp $sc16;
    public Component_VLWsx6248Rj45PortUp $sc17;
    public Component_VLWsx6248Rj45Port $sc18;
    public Component_VLWsx6248Rj45Port $sc19;
    public Component_VLWsx6248Rj45PortUp $sc20;
    public Component_VLWsx6248Rj45PortUp $sc21;
    public Component_VLWsx6248Rj45Port $sc22;
    public Component_VLWsx6248Rj45Port $sc23;
    public Component_VLWsx6248Rj45PortUp $sc24;
    public Component_VLWsx6248Rj45PortUp $sc25;
    public Component_VLWsx6248Rj45Port $sc26;
    public Component_VLWsx6248Rj45Port $sc27;
    public Component_VLWsx6248Rj45PortUp $sc28;
    public Component_VLWsx6248Rj45PortUp $sc29;
    public Component_VLWsx6248Rj45Port $sc30;
    public Component_VLWsx6248Rj45Port $sc31;
    public Component_VLWsx6248Rj45PortUp $sc32;
    public Component_VLWsx6248Rj45PortUp $sc33;
    public Component_VLWsx6248Rj45Port $sc34;
    public Component_VLWsx6248Rj45Port $sc35;
    public Component_VLWsx6248Rj45PortUp $sc36;
    public Component_VLWsx6248Rj45PortUp $sc37;
    public Component_VLWsx6248Rj45Port $sc38;
    public Component_VLWsx6248Rj45Port $sc39;
    public Component_VLWsx6248Rj45PortUp $sc40;
    public Component_VLWsx6248Rj45PortUp $sc41;
    public Component_VLWsx6248Rj45Port $sc42;
    public Component_VLWsx6248Rj45Port $sc43;
    public Component_VLWsx6248Rj45PortUp $sc44;
    public Component_VLWsx6248Rj45PortUp $sc45;
    public Component_VLWsx6248Rj45Port $sc46;
    public Component_VLWsx6248Rj45Port $sc47;
    public Component_VLWsx6248Rj45PortUp $sc48;
    public Component_VLWsx6248Rj45PortUp $sc49;
    public Component_VLWsx6248Rj45Port $sc50;
    public Component_VLWsx6248Rj45Port $sc51;
    public Component_VLWsx6248Rj45PortUp $sc52;
    public Component_VLWsx6248Rj45PortUp $sc53;
    public Component_VLWsx6248Rj45Port $sc54;
    public Component_VLWsx6248Rj45Port $sc55;
    public Component_VLWsx6248Rj45PortUp $sc56;
    public Component_VLWsx6248Rj45PortUp $sc57;
    public Component_VLWsx6248Rj45Port $sc58;
    public Component_VLWsx6248Rj45Port $sc59;
    public Component_VLWsx6248Rj45PortUp $sc60;
    public Component_VLWsx6248Rj45PortUp $sc61;
    public Component_VLWsx6248Rj45Port $sc62;
    public Component_VLWsx6248Rj45Port $sc63;
    public Component_VLWsx6248Rj45PortUp $sc64;
    public Component_VLWsx6248Rj45PortUp $sc65;
    public Component_VLWsx6248Rj45Port $sc66;
    public Component_VLWsx6248Rj45Port $sc67;
    public Component_VLWsx6248Rj45PortUp $sc68;
    public Component_VLWsx6248Rj45PortUp $sc69;
    public Component_VLWsx6248Rj45Port $sc70;
    public Component_VLWsx6248Rj45Port $sc71;
    public Component_VLWsx6248Rj45PortUp $sc72;
    public Component_VLWsx6248Rj45PortUp $sc73;
    public Component_VLWsx6248Rj45Port $sc74;
    public Component_VLWsx6248Rj45Port $sc75;
    public Component_VLWsx6248Rj45PortUp $sc76;
    public Component_VLWsx6248Rj45PortUp $sc77;
    public Component_VLWsx6248Rj45Port $sc78;
    public Component_VLWsx6248Rj45Port $sc79;
    public Component_VLWsx6248Rj45PortUp $sc80;
    public Component_VLWsx6248Rj45PortUp $sc81;
    public Component_VLWsx6248Rj45Port $sc82;
    public Component_VLWsx6248Rj45Port $sc83;
    public Component_VLWsx6248Rj45PortUp $sc84;
    public Component_VLWsx6248Rj45PortUp $sc85;
    public Component_VLWsx6248Rj45Port $sc86;
    public Component_VLWsx6248Rj45Port $sc87;
    public Component_VLWsx6248Rj45PortUp $sc88;
    public Component_VLWsx6248Rj45PortUp $sc89;
    public Component_VLWsx6248Rj45Port $sc90;
    public Component_VLWsx6248Rj45Port $sc91;
    public Component_VLWsx6248Rj45PortUp $sc92;
    public Component_VLWsx6248Rj45PortUp $sc93;
    public Component_VLWsx6248Rj45Port $sc94;
    public Component_VLWsx6248Rj45Port $sc95;
    /**
     * Offset subtracted from the incoming subIdx in both m$passCArgs and m$passPArgs. Only subIdx
     * values from $scBaseIdx to $scBaseIdx+95 select a child, and any other value matches no case
     * and is silently ignored.
     */
    public int $scBaseIdx;

    /**
     * Slot number set by _$acceptCArgs. It instances the shadow object and is passed to every
     * child, to the menu and to the dialog.
     */
    public int slotNo;
    /**
     * Must be non-null before m$getDialog runs, since that method reads hiVer and loVer from it.
     * It is also passed to every child in m$passCArgs.
     */
    public SwInfo sw_info;
    public AbstractIfMapper ifMapper;
    public VariantDD varInst;
    /**
     * Because the field is transient, a deserialized instance has a null $so0 until _$acceptCArgs
     * runs again, and m$evalPAttrs would then throw a NullPointerException.
     */
    public transient ShadowObject $so0;

    /**
     * Has to be called before the other stages: m$passCArgs forwards these fields to the children,
     * and m$evalPAttrs reads the shadow object created here.
     */
    public void _$acceptCArgs(int newSlotNo, SwInfo newSwInfo,
															AbstractIfMapper newIfMapper, VariantDD newVarInst) throws Exception
	{
        slotNo = newSlotNo;
        sw_info = newSwInfo;
        ifMapper = newIfMapper;
        varInst = newVarInst;
        // Builds the shadow object from the fixed dotted identifier instanced by slotNo. Two cards
        // in different slots therefore read separate values, and m$evalPAttrs fetches its port
        // string from here.
        $so0 = _dc.createSO(Dsg.get(".1.3.6.1.4.1.9.5.1.3.1.1.15").inst(slotNo));
	}

    protected void m$evalCAttrs() throws Exception 
	{
        // Fixed image path. It does not depend on slot, variant or software info.
        _image = "card/VL_wsx6148x2rj45.gif";
	}

	/**
	 * Maps child index k = subIdx - $scBaseIdx to row r = k / 4 and position p = k % 4. The first
	 * grid number is 61, 50, 21 or 10 for p = 0 to 3, and the second is 63 + 22*r. The port number
	 * is 2r+1, 2r+49, 2r+2 or 2r+50 for p = 0 to 3. Across the 96 cases, each port number from 1
	 * to 96 is used exactly once.
	 */
	protected void m$passCArgs(int subIdx) throws Exception
	{
		// A k below 0 or above 95 falls through the switch with no effect, so no child is
		// configured for it.
		switch (subIdx - $scBaseIdx)
		{
		case 0:
		{
			// Row 0, p = 0: grid numbers (61, 63) and port 1, the first of the low half.
			h$initSub($sc0, 61, 63);
			$sc0._$acceptCArgs(ifMapper, slotNo, 1, sw_info);
		} break;
		case 1:
		{
			// Row 0, p = 1: the same second grid number as case 0, but port 49 = 2*0 + 49, the
			// first of the high half.
			h$initSub($sc1, 50, 63);
			$sc1._$acceptCArgs(ifMapper, slotNo, 49, sw_info);
		} break;
		case 2:
		{
			// Row 0, p = 2: port 2 with first grid number 21. Rows therefore hold two low-half and
			// two high-half ports.
			h$initSub($sc2, 21, 63);
			$sc2._$acceptCArgs(ifMapper, slotNo, 2, sw_info);
		} break;
		case 3:
		{
			h$initSub($sc3, 10, 63);
			$sc3._$acceptCArgs(ifMapper, slotNo, 50, sw_info);
		} break;
		case 4:
		{
			// Row 1 begins: the second grid number steps by 22 from 63 to 85, and the port climbs
			// by 2 to 3.
			h$initSub($sc4, 61, 85);
			$sc4._$acceptCArgs(ifMapper, slotNo, 3, sw_info);
		} break;
		case 5:
		{
			h$initSub($sc5, 50, 85);
			$sc5._$acceptCArgs(ifMapper, slotNo, 51, sw_info);
		} break;
		case 6:
		{
			h$initSub($sc6, 21, 85);
			$sc6._$acceptCArgs(ifMapper, slotNo, 4, sw_info);
		} break;
		case 7:
		{
			h$initSub($sc7, 10, 85);
			$sc7._$acceptCArgs(ifMapper, slotNo, 52, sw_info);
		} break;
		case 8:
		{
			h$initSub($sc8, 61, 107);
			$sc8._$acceptCArgs(ifMapper, slotNo, 5, sw_info);
		} break;
		case 9:
		{
			h$initSub($sc9, 50, 107);
			$sc9._$acceptCArgs(ifMapper, slotNo, 53, sw_info);
		} break;
		case 10:
		{
			h$initSub($sc10, 21, 107);
			$sc10._$acceptCArgs(ifMapper, slotNo, 6, sw_info);
		} break;
		case 11:
		{
			h$initSub($sc11, 10, 107);
			$sc11._$acceptCArgs(ifMapper, slotNo, 54, sw_info);
		} break;
		case 12:
		{
			h$initSub($sc12, 61, 129);
			$sc12._$acceptCArgs(ifMapper, slotNo, 7, sw_info);
		} break;
		case 13:
		{
			h$initSub($sc13, 50, 129);
			$sc13._$acceptCArgs(ifMapper, slotNo, 55, sw_info);
		} break;
		case 14:
		{
			h$initSub($sc14, 21, 129);
			$sc14._$acceptCArgs(ifMapper, slotNo, 8, sw_info);
		} break;
		case 15:
		{
			h$initSub($sc15, 10, 129);
			$sc15._$acceptCArgs(ifMapper, slotNo, 56, sw_info);
		} break;
		case 16:
		{
			h$initSub($sc16, 61, 151);
			$sc16._$acceptCArgs(ifMapper, slotNo, 9, sw_info);
		} break;
		case 17:
		{
			h$initSub($sc17, 50, 151);
			$sc17._$acceptCArgs(ifMapper, slotNo, 57, sw_info);
		} break;
		case 18:
		{
			h$initSub($sc18, 21, 151);
			$sc18._$acceptCArgs(ifMapper, slotNo, 10, sw_info);
		} break;
		case 19:
		{
			h$initSub($sc19, 10, 151);
			$sc19._$acceptCArgs(ifMapper, slotNo, 58, sw_info);
		} break;
		case 20:
		{
			h$initSub($sc20, 61, 173);
			$sc20._$acceptCArgs(ifMapper, slotNo, 11, sw_info);
		} break;
		case 21:
		{
			h$initSub($sc21, 50, 173);
			$sc21._$acceptCArgs(ifMapper, slotNo, 59, sw_info);
		} break;
		case 22:
		{
			h$initSub($sc22, 21, 173);
			$sc22._$acceptCArgs(ifMapper, slotNo, 12, sw_info);
		} break;
		case 23:
		{
			h$initSub($sc23, 10, 173);
			$sc23._$acceptCArgs(ifMapper, slotNo, 60, sw_info);
		} break;
		case 24:
		{
			h$initSub($sc24, 61, 195);
			$sc24._$acceptCArgs(ifMapper, slotNo, 13, sw_info);
		} break;
		case 25:
		{
			h$initSub($sc25, 50, 195);
			$sc25._$acceptCArgs(ifMapper, slotNo, 61, sw_info);
		} break;
		case 26:
		{
			h$initSub($sc26, 21, 195);
			$sc26._$acceptCArgs(ifMapper, slotNo, 14, sw_info);
		} break;
		case 27:
		{
			h$initSub($sc27, 10, 195);
			$sc27._$acceptCArgs(ifMapper, slotNo, 62, sw_info);
		} break;
		case 28:
		{
			h$initSub($sc28, 61, 217);
			$sc28._$acceptCArgs(ifMapper, slotNo, 15, sw_info);
		} break;
		case 29:
		{
			h$initSub($sc29, 50, 217);
			$sc29._$acceptCArgs(ifMapper, slotNo, 63, sw_info);
		} break;
		case 30:
		{
			h$initSub($sc30, 21, 217);
			$sc30._$acceptCArgs(ifMapper, slotNo, 16, sw_info);
		} break;
		case 31:
		{
			h$initSub($sc31, 10, 217);
			$sc31._$acceptCArgs(ifMapper, slotNo, 64, sw_info);
		} break;
		case 32:
		{
			h$initSub($sc32, 61, 239);
			$sc32._$acceptCArgs(ifMapper, slotNo, 17, sw_info);
		} break;
		case 33:
		{
			h$initSub($sc33, 50, 239);
			$sc33._$acceptCArgs(ifMapper, slotNo, 65, sw_info);
		} break;
		case 34:
		{
			h$initSub($sc34, 21, 239);
			$sc34._$acceptCArgs(ifMapper, slotNo, 18, sw_info);
		} break;
		case 35:
		{
			h$initSub($sc35, 10, 239);
			$sc35._$acceptCArgs(ifMapper, slotNo, 66, sw_info);
		} break;
		case 36:
		{
			h$initSub($sc36, 61, 261);
			$sc36._$acceptCArgs(ifMapper, slotNo, 19, sw_info);
		} break;
		case 37:
		{
			h$initSub($sc37, 50, 261);
			$sc37._$acceptCArgs(ifMapper, slotNo, 67, sw_info);
		} break;
		case 38:
		{
			h$initSub($sc38, 21, 261);
			$sc38._$acceptCArgs(ifMapper, slotNo, 20, sw_info);
		} break;
		case 39:
		{
			h$initSub($sc39, 10, 261);
			$sc39._$acceptCArgs(ifMapper, slotNo, 68, sw_info);
		} break;
		case 40:
		{
			h$initSub($sc40, 61, 283);
			$sc40._$acceptCArgs(ifMapper, slotNo, 21, sw_info);
		} break;
		case 41:
		{
			h$initSub($sc41, 50, 283);
			$sc41._$acceptCArgs(ifMapper, slotNo, 69, sw_info);
		} break;
		case 42:
		{
			h$initSub($sc42, 21, 283);
			$sc42._$acceptCArgs(ifMapper, slotNo, 22, sw_info);
		} break;
		case 43:
		{
			h$initSub($sc43, 10, 283);
			$sc43._$acceptCArgs(ifMapper, slotNo, 70, sw_info);
		} break;
		case 44:
		{
			h$initSub($sc44, 61, 305);
			$sc44._$acceptCArgs(ifMapper, slotNo, 23, sw_info);
		} break;
		case 45:
		{
			h$initSub($sc45, 50, 305);
			$sc45._$acceptCArgs(ifMapper, slotNo, 71, sw_info);
		} break;
		case 46:
		{
			h$initSub($sc46, 21, 305);
			$sc46._$acceptCArgs(ifMapper, slotNo, 24, sw_info);
		} break;
		case 47:
		{
			h$initSub($sc47, 10, 305);
			$sc47._$acceptCArgs(ifMapper, slotNo, 72, sw_info);
		} break;
		case 48:
		{
			h$initSub($sc48, 61, 327);
			$sc48._$acceptCArgs(ifMapper, slotNo, 25, sw_info);
		} break;
		case 49:
		{
			h$initSub($sc49, 50, 327);
			$sc49._$acceptCArgs(ifMapper, slotNo, 73, sw_info);
		} break;
		case 50:
		{
			// Worked check for k = 50: r = 12 and p = 2, so the grid numbers are 21 and 63 + 22*12
			// = 327, and the port is 2*12 + 2 = 26.
			h$initSub($sc50, 21, 327);
			$sc50._$acceptCArgs(ifMapper, slotNo, 26, sw_info);
		} break;
		case 51:
		{
			h$initSub($sc51, 10, 327);
			$sc51._$acceptCArgs(ifMapper, slotNo, 74, sw_info);
		} break;
		case 52:
		{
			h$initSub($sc52, 61, 349);
			$sc52._$acceptCArgs(ifMapper, slotNo, 27, sw_info);
		} break;
		case 53:
		{
			h$initSub($sc53, 50, 349);
			$sc53._$acceptCArgs(ifMapper, slotNo, 75, sw_info);
		} break;
		case 54:
		{
			h$initSub($sc54, 21, 349);
			$sc54._$acceptCArgs(ifMapper, slotNo, 28, sw_info);
		} break;
		case 55:
		{
			h$initSub($sc55, 10, 349);
			$sc55._$acceptCArgs(ifMapper, slotNo, 76, sw_info);
		} break;
		case 56:
		{
			h$initSub($sc56, 61, 371);
			$sc56._$acceptCArgs(ifMapper, slotNo, 29, sw_info);
		} break;
		case 57:
		{
			h$initSub($sc57, 50, 371);
			$sc57._$acceptCArgs(ifMapper, slotNo, 77, sw_info);
		} break;
		case 58:
		{
			h$initSub($sc58, 21, 371);
			$sc58._$acceptCArgs(ifMapper, slotNo, 30, sw_info);
		} break;
		case 59:
		{
			h$initSub($sc59, 10, 371);
			$sc59._$acceptCArgs(ifMapper, slotNo, 78, sw_info);
		} break;
		case 60:
		{
			h$initSub($sc60, 61, 393);
			$sc60._$acceptCArgs(ifMapper, slotNo, 31, sw_info);
		} break;
		case 61:
		{
			h$initSub($sc61, 50, 393);
			$sc61._$acceptCArgs(ifMapper, slotNo, 79, sw_info);
		} break;
		case 62:
		{
			h$initSub($sc62, 21, 393);
			$sc62._$acceptCArgs(ifMapper, slotNo, 32, sw_info);
		} break;
		case 63:
		{
			h$initSub($sc63, 10, 393);
			$sc63._$acceptCArgs(ifMapper, slotNo, 80, sw_info);
		} break;
		case 64:
		{
			h$initSub($sc64, 61, 415);
			$sc64._$acceptCArgs(ifMapper, slotNo, 33, sw_info);
		} break;
		case 65:
		{
			h$initSub($sc65, 50, 415);
			$sc65._$acceptCArgs(ifMapper, slotNo, 81, sw_info);
		} break;
		case 66:
		{
			h$initSub($sc66, 21, 415);
			$sc66._$acceptCArgs(ifMapper, slotNo, 34, sw_info);
		} break;
		case 67:
		{
			h$initSub($sc67, 10, 415);
			$sc67._$acceptCArgs(ifMapper, slotNo, 82, sw_info);
		} break;
		case 68:
		{
			h$initSub($sc68, 61, 437);
			$sc68._$acceptCArgs(ifMapper, slotNo, 35, sw_info);
		} break;
		case 69:
		{
			h$initSub($sc69, 50, 437);
			$sc69._$acceptCArgs(ifMapper, slotNo, 83, sw_info);
		} break;
		case 70:
		{
			h$initSub($sc70, 21, 437);
			$sc70._$acceptCArgs(ifMapper, slotNo, 36, sw_info);
		} break;
		case 71:
		{
			h$initSub($sc71, 10, 437);
			$sc71._$acceptCArgs(ifMapper, slotNo, 84, sw_info);
		} break;
		case 72:
		{
			h$initSub($sc72, 61, 459);
			$sc72._$acceptCArgs(ifMapper, slotNo, 37, sw_info);
		} break;
		case 73:
		{
			h$initSub($sc73, 50, 459);
			$sc73._$acceptCArgs(ifMapper, slotNo, 85, sw_info);
		} break;
		case 74:
		{
			h$initSub($sc74, 21, 459);
			$sc74._$acceptCArgs(ifMapper, slotNo, 38, sw_info);
		} break;
		case 75:
		{
			h$initSub($sc75, 10, 459);
			$sc75._$acceptCArgs(ifMapper, slotNo, 86, sw_info);
		} break;
		case 76:
		{
			h$initSub($sc76, 61, 481);
			$sc76._$acceptCArgs(ifMapper, slotNo, 39, sw_info);
		} break;
		case 77:
		{
			h$initSub($sc77, 50, 481);
			$sc77._$acceptCArgs(ifMapper, slotNo, 87, sw_info);
		} break;
		case 78:
		{
			h$initSub($sc78, 21, 481);
			$sc78._$acceptCArgs(ifMapper, slotNo, 40, sw_info);
		} break;
		case 79:
		{
			h$initSub($sc79, 10, 481);
			$sc79._$acceptCArgs(ifMapper, slotNo, 88, sw_info);
		} break;
		case 80:
		{
			h$initSub($sc80, 61, 503);
			$sc80._$acceptCArgs(ifMapper, slotNo, 41, sw_info);
		} break;
		case 81:
		{
			h$initSub($sc81, 50, 503);
			$sc81._$acceptCArgs(ifMapper, slotNo, 89, sw_info);
		} break;
		case 82:
		{
			h$initSub($sc82, 21, 503);
			$sc82._$acceptCArgs(ifMapper, slotNo, 42, sw_info);
		} break;
		case 83:
		{
			h$initSub($sc83, 10, 503);
			$sc83._$acceptCArgs(ifMapper, slotNo, 90, sw_info);
		} break;
		case 84:
		{
			h$initSub($sc84, 61, 525);
			$sc84._$acceptCArgs(ifMapper, slotNo, 43, sw_info);
		} break;
		case 85:
		{
			h$initSub($sc85, 50, 525);
			$sc85._$acceptCArgs(ifMapper, slotNo, 91, sw_info);
		} break;
		case 86:
		{
			h$initSub($sc86, 21, 525);
			$sc86._$acceptCArgs(ifMapper, slotNo, 44, sw_info);
		} break;
		case 87:
		{
			h$initSub($sc87, 10, 525);
			$sc87._$acceptCArgs(ifMapper, slotNo, 92, sw_info);
		} break;
		case 88:
		{
			h$initSub($sc88, 61, 547);
			$sc88._$acceptCArgs(ifMapper, slotNo, 45, sw_info);
		} break;
		case 89:
		{
			h$initSub($sc89, 50, 547);
			$sc89._$acceptCArgs(ifMapper, slotNo, 93, sw_info);
		} break;
		case 90:
		{
			h$initSub($sc90, 21, 547);
			$sc90._$acceptCArgs(ifMapper, slotNo, 46, sw_info);
		} break;
		case 91:
		{
			h$initSub($sc91, 10, 547);
			$sc91._$acceptCArgs(ifMapper, slotNo, 94, sw_info);
		} break;
		case 92:
		{
			h$initSub($sc92, 61, 569);
			$sc92._$acceptCArgs(ifMapper, slotNo, 47, sw_info);
		} break;
		case 93:
		{
			h$initSub($sc93, 50, 569);
			$sc93._$acceptCArgs(ifMapper, slotNo, 95, sw_info);
		} break;
		case 94:
		{
			h$initSub($sc94, 21, 569);
			$sc94._$acceptCArgs(ifMapper, slotNo, 48, sw_info);
		} break;
		case 95:
		{
			// Last case, k = 95: r = 23 and p = 3, so the second grid number is 63 + 22*23 = 569
			// and the port is 2*23 + 50 = 96, the highest port.
			h$initSub($sc95, 10, 569);
			$sc95._$acceptCArgs(ifMapper, slotNo, 96, sw_info);
		} break;
		}
	}

	// Object

    public String mPs;

    /**
     * Takes no parameters and has an empty body. The only per-card data this stage uses is the
     * string fetched in m$evalPAttrs.
     */
    public void _$acceptPArgs() throws Exception
	{
	}

	protected void m$evalPAttrs() throws Exception 
	{
        // Reads the shadow object's scalar value as one string. m$passPArgs indexes it by port
        // number, so it must be non-null and at least 97 characters long for every child to be
        // served.
        mPs = $so0.scalar().stringVal();
	}

	/**
	 * Child k receives mPs.charAt(n), where n is the same port number m$passCArgs gave child k.
	 * Index 0 of mPs is never read. An mPs shorter than n+1 characters makes charAt throw
	 * StringIndexOutOfBoundsException for that child, and a null mPs throws NullPointerException,
	 * so m$evalPAttrs has to run first.
	 */
	protected void m$passPArgs(int subIdx) throws Exception
	{
		switch (subIdx - $scBaseIdx)
		{
		case 0:
        // Child 0 was given port 1, so it reads index 1.
        $sc0._$acceptPArgs(mPs.charAt(1));
		break;
        case 1:
        // Child 1 was given port 49 in m$passCArgs, so it reads index 49. The index order follows
        // the port interleaving, not k.
        $sc1._$acceptPArgs(mPs.charAt(49));
		break;
        case 2:
        $sc2._$acceptPArgs(mPs.charAt(2));
		break;
        case 3:
        $sc3._$acceptPArgs(mPs.charAt(50));
		break;
        case 4:
        $sc4._$acceptPArgs(mPs.charAt(3));
		break;
        case 5:
        $sc5._$acceptPArgs(mPs.charAt(51));
		break;
        case 6:
        $sc6._$acceptPArgs(mPs.charAt(4));
		break;
        case 7:
        $sc7._$acceptPArgs(mPs.charAt(52));
		break;
        case 8:
        $sc8._$acceptPArgs(mPs.charAt(5));
		break;
        case 9:
        $sc9._$acceptPArgs(mPs.charAt(53));
		break;
        case 10:
        $sc10._$acceptPArgs(mPs.charAt(6));
		break;
        case 11:
        $sc11._$acceptPArgs(mPs.charAt(54));
		break;
        case 12:
        $sc12._$acceptPArgs(mPs.charAt(7));
		break;
        case 13:
        $sc13._$acceptPArgs(mPs.charAt(55));
		break;
        case 14:
        $sc14._$acceptPArgs(mPs.charAt(8));
		break;
        case 15:
        $sc15._$acceptPArgs(mPs.charAt(56));
		break;
        case 16:
        $sc16._$acceptPArgs(mPs.charAt(9));
		break;
        case 17:
        $sc17._$acceptPArgs(mPs.charAt(57));
		break;
        case 18:
        $sc18._$acceptPArgs(mPs.charAt(10));
		break;
        case 19:
        $sc19._$acceptPArgs(mPs.charAt(58));
		break;
        case 20:
        $sc20._$acceptPArgs(mPs.charAt(11));
		break;
        case 21:
        $sc21._$acceptPArgs(mPs.charAt(59));
		break;
        case 22:
        $sc22._$acceptPArgs(mPs.charAt(12));
		break;
        case 23:
        $sc23._$acceptPArgs(mPs.charAt(60));
		break;
        case 24:
        $sc24._$acceptPArgs(mPs.charAt(13));
		break;
        case 25:
        $sc25._$acceptPArgs(mPs.charAt(61));
		break;
        case 26:
        $sc26._$acceptPArgs(mPs.charAt(14));
		break;
        case 27:
        $sc27._$acceptPArgs(mPs.charAt(62));
		break;
        case 28:
        $sc28._$acceptPArgs(mPs.charAt(15));
		break;
        case 29:
        $sc29._$acceptPArgs(mPs.charAt(63));
		break;
        case 30:
        $sc30._$acceptPArgs(mPs.charAt(16));
		break;
        case 31:
        $sc31._$acceptPArgs(mPs.charAt(64));
		break;
        case 32:
        $sc32._$acceptPArgs(mPs.charAt(17));
		break;
        case 33:
        $sc33._$acceptPArgs(mPs.charAt(65));
		break;
        case 34:
        $sc34._$acceptPArgs(mPs.charAt(18));
		break;
        case 35:
        $sc35._$acceptPArgs(mPs.charAt(66));
		break;
        case 36:
        $sc36._$acceptPArgs(mPs.charAt(19));
		break;
        case 37:
        $sc37._$acceptPArgs(mPs.charAt(67));
		break;
        case 38:
        $sc38._$acceptPArgs(mPs.charAt(20));
		break;
        case 39:
        $sc39._$acceptPArgs(mPs.charAt(68));
		break;
        case 40:
        $sc40._$acceptPArgs(mPs.charAt(21));
		break;
        case 41:
        $sc41._$acceptPArgs(mPs.charAt(69));
		break;
        case 42:
        $sc42._$acceptPArgs(mPs.charAt(22));
		break;
        case 43:
        $sc43._$acceptPArgs(mPs.charAt(70));
		break;
        case 44:
        $sc44._$acceptPArgs(mPs.charAt(23));
		break;
        case 45:
        $sc45._$acceptPArgs(mPs.charAt(71));
		break;
        case 46:
        $sc46._$acceptPArgs(mPs.charAt(24));
		break;
        case 47:
        $sc47._$acceptPArgs(mPs.charAt(72));
		break;
        case 48:
        // k = 48 is row 12, p = 0, so port 2*12 + 1 = 25 and index 25, matching m$passCArgs case
        // 48.
        $sc48._$acceptPArgs(mPs.charAt(25));
		break;
        case 49:
        $sc49._$acceptPArgs(mPs.charAt(73));
		break;
        case 50:
        $sc50._$acceptPArgs(mPs.charAt(26));
		break;
        case 51:
        $sc51._$acceptPArgs(mPs.charAt(74));
		break;
        case 52:
        $sc52._$acceptPArgs(mPs.charAt(27));
		break;
        case 53:
        $sc53._$acceptPArgs(mPs.charAt(75));
		break;
        case 54:
        $sc54._$acceptPArgs(mPs.charAt(28));
		break;
        case 55:
        $sc55._$acceptPArgs(mPs.charAt(76));
		break;
        case 56:
        $sc56._$acceptPArgs(mPs.charAt(29));
		break;
        case 57:
        $sc57._$acceptPArgs(mPs.charAt(77));
		break;
        case 58:
        $sc58._$acceptPArgs(mPs.charAt(30));
		break;
        case 59:
        $sc59._$acceptPArgs(mPs.charAt(78));
		break;
        case 60:
        $sc60._$acceptPArgs(mPs.charAt(31));
		break;
        case 61:
        $sc61._$acceptPArgs(mPs.charAt(79));
		break;
        case 62:
        $sc62._$acceptPArgs(mPs.charAt(32));
		break;
        case 63:
        $sc63._$acceptPArgs(mPs.charAt(80));
		break;
        case 64:
        $sc64._$acceptPArgs(mPs.charAt(33));
		break;
        case 65:
        $sc65._$acceptPArgs(mPs.charAt(81));
		break;
        case 66:
        $sc66._$acceptPArgs(mPs.charAt(34));
		break;
        case 67:
        $sc67._$acceptPArgs(mPs.charAt(82));
		break;
        case 68:
        $sc68._$acceptPArgs(mPs.charAt(35));
		break;
        case 69:
        $sc69._$acceptPArgs(mPs.charAt(83));
		break;
        case 70:
        $sc70._$acceptPArgs(mPs.charAt(36));
		break;
        case 71:
        $sc71._$acceptPArgs(mPs.charAt(84));
		break;
        case 72:
        $sc72._$acceptPArgs(mPs.charAt(37));
		break;
        case 73:
        $sc73._$acceptPArgs(mPs.charAt(85));
		break;
        case 74:
        $sc74._$acceptPArgs(mPs.charAt(38));
		break;
        case 75:
        $sc75._$acceptPArgs(mPs.charAt(86));
		break;
        case 76:
        $sc76._$acceptPArgs(mPs.charAt(39));
		break;
        case 77:
        $sc77._$acceptPArgs(mPs.charAt(87));
		break;
        case 78:
        $sc78._$acceptPArgs(mPs.charAt(40));
		break;
        case 79:
        $sc79._$acceptPArgs(mPs.charAt(88));
		break;
        case 80:
        $sc80._$acceptPArgs(mPs.charAt(41));
		break;
        case 81:
        $sc81._$acceptPArgs(mPs.charAt(89));
		break;
        case 82:
        $sc82._$acceptPArgs(mPs.charAt(42));
		break;
        case 83:
        $sc83._$acceptPArgs(mPs.charAt(90));
		break;
        case 84:
        $sc84._$acceptPArgs(mPs.charAt(43));
		break;
        case 85:
        $sc85._$acceptPArgs(mPs.charAt(91));
		break;
        case 86:
        $sc86._$acceptPArgs(mPs.charAt(44));
		break;
        case 87:
        $sc87._$acceptPArgs(mPs.charAt(92));
		break;
        case 88:
        $sc88._$acceptPArgs(mPs.charAt(45));
		break;
        case 89:
        $sc89._$acceptPArgs(mPs.charAt(93));
		break;
        case 90:
        $sc90._$acceptPArgs(mPs.charAt(46));
		break;
        case 91:
        $sc91._$acceptPArgs(mPs.charAt(94));
		break;
        case 92:
        $sc92._$acceptPArgs(mPs.charAt(47));
		break;
        case 93:
        $sc93._$acceptPArgs(mPs.charAt(95));
		break;
        case 94:
        $sc94._$acceptPArgs(mPs.charAt(48));
		break;
        case 95:
        // The highest index read, 96. This is why mPs needs at least 97 characters.
        $sc95._$acceptPArgs(mPs.charAt(96));
		break;
        }
	}

	// Menu

	protected MenuDD m$getMenu() throws Exception 
	{
        // Each call builds a new menu from the stored slot and variant. varInst is only set in
        // _$acceptCArgs, so this depends on that call having run.
        return new Menu_HydraMenu(_dc, slotNo, varInst);
    }

	// Dialog

	protected DialogDD m$getDialog() throws Exception 
	{
        // Each call builds a new dialog for this slot and returns the result of i$construct. It
        // reads sw_info.hiVer and sw_info.loVer, so a null sw_info throws a NullPointerException
        // here.
        return new Dialog_Wsx6allCfg(_dc, slotNo, sw_info.hiVer, sw_info.loVer).i$construct();
	}
	// Dialog End

}
