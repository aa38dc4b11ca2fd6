/*
 * Builds and feeds a card made of 97 child components: a status LED at local slot 0, then 48
 * ports, each followed by its link LED. m$passCArgs and m$passPArgs receive an absolute index,
 * subtract $scBaseIdx to get a local slot from 0 to 96, and pass any other slot to
 * Component_Wsx6all. m$passCArgs calls h$initSub on the chosen child and then gives each port the
 * interface mapper, slot number, its 1-based port number and the software info. m$passPArgs hands
 * out one character of modulePortStatus to each child, and each port shares its character with the
 * LED after it. The card is selectable and draggable, and it builds its menu and configuration
 * dialog on demand.
 */
package com.cisco.nm.cvw.devpkgs.Cat6000.C6K_CARD_MODULE;

import com.cisco.nm.cvw.cddbase.GeneratedIf;
import com.cisco.nm.cvw.cddbase.dlg.DialogDD;
import com.cisco.nm.cvw.cddbase.dlg.MenuDD;
import com.cisco.nm.cvw.devpkgs.Cat6000.DEVICE_CONFIG.SwInfo;
import com.cisco.nm.cvw.devpkgs.Cat6000.Descriptor;

//CIAO_TAG:Image


public class Component_Wsx6748getx extends Component_Wsx6all implements GeneratedIf  {
	/**
	 * Only the descriptor is set here; the interaction flags are set in m$initConsts and the image
	 * in m$evalCAttrs.
	 */
	public Component_Wsx6748getx()
	{
        // Every instance of this class points at the same Descriptor._Object value; no other
        // descriptor is assigned anywhere in this class.
        _descriptor = Descriptor._Object;

	}


    /**
     * Sets this card's interaction flags on top of the constants the superclass defines.
     */
    protected void m$initConsts()
    {
        // The super call runs first, so the four assignments below replace any values
        // Component_Wsx6all gave the same fields. Moving it below them would let the superclass
        // values win.
        super.m$initConsts(); 
        _isSelectable = true;
        _isDragable = true;
        // _hasMenu and _hasDialog go with m$getMenu and m$getDialog below, which are the only
        // places in this class that build a menu or a dialog.
        _hasMenu = true;
        _hasDialog = true;

    }

	/**
	 * The slotNo parameter shadows the inherited slotNo field, so this method only forwards the
	 * parameter and swInfo unchanged. This class never assigns the slotNo or sw_info fields that
	 * its other methods read.
	 */
	public void _$acceptCArgs(int slotNo, SwInfo swInfo) throws java.lang.Exception
	{
		super._$acceptCArgs(slotNo, swInfo);

	}

	/**
	 * Keeps every attribute Component_Wsx6all computes and replaces only the image path.
	 */
	protected void m$evalCAttrs() throws java.lang.Exception
	{
		super.m$evalCAttrs();
		// Assigned after the super call so that this card's picture replaces any _image value the
		// superclass set during its own evaluation.
		_image = "card/wsx6748GETX.gif";
    }

	/**
	 * Builds a new menu on every call from _dc and the inherited slotNo field, so the menu always
	 * reflects whatever slot number the object holds at that moment.
	 */
	protected MenuDD m$getMenu() throws java.lang.Exception
	{
		return new Menu_CardMenu(_dc, slotNo);
	}

	/**
	 * Arguments are evaluated before the constructor runs, so a null sw_info throws a
	 * NullPointerException at sw_info.hiVer and no dialog is created. Otherwise the dialog
	 * receives _dc, the slot and both version fields. The method returns whatever i$construct
	 * returns, only after that call completes.
	 */
	protected DialogDD m$getDialog() throws java.lang.Exception
	{
		return new Dialog_Wsx6allCfg(_dc, slotNo, sw_info.hiVer, sw_info.loVer).i$construct();
	}

	/**
	 * The card takes no parameters of its own here; per-child status is distributed in m$passPArgs
	 * instead.
	 */
	public void _$acceptPArgs() throws java.lang.Exception
	{
		super._$acceptPArgs();
	}

	/**
	 * Initialises one child chosen by an absolute index. Local slot 0 is the status LED, odd slot
	 * 2n−1 is port n, and even slot 2n is port n's link LED. Example: with $scBaseIdx 100 and idx
	 * 147, the slot is 47, so $sc47 gets h$initSub values 322 and 42 and port number (47 + 1) / 2
	 * = 24. Slots below 0 or above 96 go to the superclass.
	 */
	protected void m$passCArgs(int idx) throws java.lang.Exception
		{
        // The subtraction maps the caller's index onto local cases 0 to 96 wherever this card's
        // children begin in the caller's numbering. If $scBaseIdx is never assigned, it keeps
        // Java's default of 0 and idx is used unchanged.
        switch(idx - this.$scBaseIdx)
        {
        // Status LED. It takes no construction arguments, and its second h$initSub value, 50,
        // appears in no other case; every link LED uses 65. Like every case, it calls h$initSub on
        // the child before that child's _$acceptCArgs.
        case 0:
            h$initSub(this.$sc0, 40, 50);
            this.$sc0._$acceptCArgs();
            break;

        // Port 1. Ports at slots 1, 5, 9 and so on are Component_Wsx6248Rj45PortUp and use 20 as
        // the second h$initSub value. Ports at slots 3, 7, 11 and so on are
        // Component_Wsx6248Rj45Port and use 42. Both ports of a pair share the first value, here
        // 57.
        case 1:
            h$initSub(this.$sc1, 57, 20);
            // The third argument is the 1-based port number, (1 + 1) / 2 = 1. ifMapper, slotNo and
            // sw_info are inherited fields read at this moment, so the child receives whatever
            // they hold when this method runs.
            this.$sc1._$acceptCArgs(ifMapper, slotNo, 1, sw_info);
        break;

        // Link LED of port 1. Like every link LED, it gets only its two h$initSub values and an
        // argument-free _$acceptCArgs.
        case 2:
            h$initSub(this.$sc2, 64, 65);
            this.$sc2._$acceptCArgs();
            break;
        case 3:
            // Port 2, the second port of the first pair. It shares 57 with port 1, uses 42 as its
            // second value, and gets port number (3 + 1) / 2 = 2.
            h$initSub(this.$sc3, 57, 42);
            this.$sc3._$acceptCArgs(ifMapper, slotNo, 2, sw_info);
        break;

        case 4:
            // Each link LED's first value is listed separately rather than derived from its port's
            // values, so moving one LED means editing only its own case.
            h$initSub(this.$sc4, 75, 65);
            this.$sc4._$acceptCArgs();
            break;
        // Port 3 starts the second pair with first value 81; port 4 at slot 7 repeats 81 with 42.
        case 5:
            h$initSub(this.$sc5, 81, 20);
            this.$sc5._$acceptCArgs(ifMapper, slotNo, 3, sw_info);
        break;

        case 6:
            h$initSub(this.$sc6, 86, 65);
            this.$sc6._$acceptCArgs();
            break;
        case 7:
            h$initSub(this.$sc7, 81, 42);
            this.$sc7._$acceptCArgs(ifMapper, slotNo, 4, sw_info);
        break;

        case 8:
            h$initSub(this.$sc8, 97, 65);
            this.$sc8._$acceptCArgs();
            break;
        case 9:
            h$initSub(this.$sc9, 105, 20);
            this.$sc9._$acceptCArgs(ifMapper, slotNo, 5, sw_info);
        break;

        case 10:
            h$initSub(this.$sc10, 108, 65);
            this.$sc10._$acceptCArgs();
            break;
        case 11:
            h$initSub(this.$sc11, 105, 42);
            this.$sc11._$acceptCArgs(ifMapper, slotNo, 6, sw_info);
        break;

        case 12:
            h$initSub(this.$sc12, 119, 65);
            this.$sc12._$acceptCArgs();
            break;
        case 13:
            h$initSub(this.$sc13, 129, 20);
            this.$sc13._$acceptCArgs(ifMapper, slotNo, 7, sw_info);
        break;

        case 14:
            h$initSub(this.$sc14, 130, 65);
            this.$sc14._$acceptCArgs();
            break;
        case 15:
            h$initSub(this.$sc15, 129, 42);
            this.$sc15._$acceptCArgs(ifMapper, slotNo, 8, sw_info);
        break;

        case 16:
            h$initSub(this.$sc16, 141, 65);
            this.$sc16._$acceptCArgs();
            break;
        case 17:
            h$initSub(this.$sc17, 153, 20);
            this.$sc17._$acceptCArgs(ifMapper, slotNo, 9, sw_info);
        break;

        case 18:
            h$initSub(this.$sc18, 152, 65);
            this.$sc18._$acceptCArgs();
            break;
        case 19:
            h$initSub(this.$sc19, 153, 42);
            this.$sc19._$acceptCArgs(ifMapper, slotNo, 10, sw_info);
        break;

        case 20:
            h$initSub(this.$sc20, 163, 65);
            this.$sc20._$acceptCArgs();
            break;
        case 21:
            h$initSub(this.$sc21, 177, 20);
            this.$sc21._$acceptCArgs(ifMapper, slotNo, 11, sw_info);
        break;

        case 22:
            h$initSub(this.$sc22, 174, 65);
            this.$sc22._$acceptCArgs();
            break;
        case 23:
            h$initSub(this.$sc23, 177, 42);
            this.$sc23._$acceptCArgs(ifMapper, slotNo, 12, sw_info);
        break;

        case 24:
            h$initSub(this.$sc24, 185, 65);
            this.$sc24._$acceptCArgs();
            break;
        // Port 13 at slot 25 starts a pair with first value 202, which port 14 at slot 27 repeats;
        // the LED between them, at slot 26, uses 209.
        case 25:
            h$initSub(this.$sc25, 202, 20);
            this.$sc25._$acceptCArgs(ifMapper, slotNo, 13, sw_info);
        break;

        case 26:
            h$initSub(this.$sc26, 209, 65);
            this.$sc26._$acceptCArgs();
            break;
        case 27:
            h$initSub(this.$sc27, 202, 42);
            this.$sc27._$acceptCArgs(ifMapper, slotNo, 14, sw_info);
        break;

        case 28:
            h$initSub(this.$sc28, 220, 65);
            this.$sc28._$acceptCArgs();
            break;
        case 29:
            h$initSub(this.$sc29, 226, 20);
            this.$sc29._$acceptCArgs(ifMapper, slotNo, 15, sw_info);
        break;

        case 30:
            h$initSub(this.$sc30, 231, 65);
            this.$sc30._$acceptCArgs();
            break;
        case 31:
            h$initSub(this.$sc31, 226, 42);
            this.$sc31._$acceptCArgs(ifMapper, slotNo, 16, sw_info);
        break;

        case 32:
            h$initSub(this.$sc32, 242, 65);
            this.$sc32._$acceptCArgs();
            break;
        case 33:
            h$initSub(this.$sc33, 250, 20);
            this.$sc33._$acceptCArgs(ifMapper, slotNo, 17, sw_info);
        break;

        case 34:
            h$initSub(this.$sc34, 253, 65);
            this.$sc34._$acceptCArgs();
            break;
        case 35:
            h$initSub(this.$sc35, 250, 42);
            this.$sc35._$acceptCArgs(ifMapper, slotNo, 18, sw_info);
        break;

        case 36:
            h$initSub(this.$sc36, 264, 65);
            this.$sc36._$acceptCArgs();
            break;
        case 37:
            h$initSub(this.$sc37, 274, 20);
            this.$sc37._$acceptCArgs(ifMapper, slotNo, 19, sw_info);
        break;

        case 38:
            h$initSub(this.$sc38, 275, 65);
            this.$sc38._$acceptCArgs();
            break;
        case 39:
            h$initSub(this.$sc39, 274, 42);
            this.$sc39._$acceptCArgs(ifMapper, slotNo, 20, sw_info);
        break;

        case 40:
            h$initSub(this.$sc40, 286, 65);
            this.$sc40._$acceptCArgs();
            break;
        case 41:
            h$initSub(this.$sc41, 298, 20);
            this.$sc41._$acceptCArgs(ifMapper, slotNo, 21, sw_info);
        break;

        case 42:
            h$initSub(this.$sc42, 297, 65);
            this.$sc42._$acceptCArgs();
            break;
        case 43:
            h$initSub(this.$sc43, 298, 42);
            this.$sc43._$acceptCArgs(ifMapper, slotNo, 22, sw_info);
        break;

        case 44:
            h$initSub(this.$sc44, 308, 65);
            this.$sc44._$acceptCArgs();
            break;
        case 45:
            h$initSub(this.$sc45, 322, 20);
            this.$sc45._$acceptCArgs(ifMapper, slotNo, 23, sw_info);
        break;

        case 46:
            h$initSub(this.$sc46, 319, 65);
            this.$sc46._$acceptCArgs();
            break;
        // Slot 47 is port 24, the last port of the first half. Its port number 24 must stay equal
        // to the character index m$passPArgs reads for slot 47, or a port's status would come from
        // a different port's position.
        case 47:
            h$initSub(this.$sc47, 322, 42);
            this.$sc47._$acceptCArgs(ifMapper, slotNo, 24, sw_info);
        break;

        case 48:
            h$initSub(this.$sc48, 330, 65);
            this.$sc48._$acceptCArgs();
            break;
        // Port 25 at slot 49 = 2 × 25 − 1. It gets first value 347 and port number 25, matching
        // charAt(25) in m$passPArgs.
        case 49:
            h$initSub(this.$sc49, 347, 20);
            this.$sc49._$acceptCArgs(ifMapper, slotNo, 25, sw_info);
        break;

        case 50:
            h$initSub(this.$sc50, 354, 65);
            this.$sc50._$acceptCArgs();
            break;
        case 51:
            h$initSub(this.$sc51, 347, 42);
            this.$sc51._$acceptCArgs(ifMapper, slotNo, 26, sw_info);
        break;

        case 52:
            h$initSub(this.$sc52, 365, 65);
            this.$sc52._$acceptCArgs();
            break;
        case 53:
            h$initSub(this.$sc53, 371, 20);
            this.$sc53._$acceptCArgs(ifMapper, slotNo, 27, sw_info);
        break;

        case 54:
            h$initSub(this.$sc54, 376, 65);
            this.$sc54._$acceptCArgs();
            break;
        case 55:
            h$initSub(this.$sc55, 371, 42);
            this.$sc55._$acceptCArgs(ifMapper, slotNo, 28, sw_info);
        break;

        case 56:
            h$initSub(this.$sc56, 387, 65);
            this.$sc56._$acceptCArgs();
            break;
        case 57:
            h$initSub(this.$sc57, 395, 20);
            this.$sc57._$acceptCArgs(ifMapper, slotNo, 29, sw_info);
        break;

        case 58:
            h$initSub(this.$sc58, 398, 65);
            this.$sc58._$acceptCArgs();
            break;
        case 59:
            h$initSub(this.$sc59, 395, 42);
            this.$sc59._$acceptCArgs(ifMapper, slotNo, 30, sw_info);
        break;

        case 60:
            h$initSub(this.$sc60, 409, 65);
            this.$sc60._$acceptCArgs();
            break;
        case 61:
            h$initSub(this.$sc61, 419, 20);
            this.$sc61._$acceptCArgs(ifMapper, slotNo, 31, sw_info);
        break;

        case 62:
            h$initSub(this.$sc62, 420, 65);
            this.$sc62._$acceptCArgs();
            break;
        case 63:
            h$initSub(this.$sc63, 419, 42);
            this.$sc63._$acceptCArgs(ifMapper, slotNo, 32, sw_info);
        break;

        case 64:
            h$initSub(this.$sc64, 431, 65);
            this.$sc64._$acceptCArgs();
            break;
        case 65:
            h$initSub(this.$sc65, 443, 20);
            this.$sc65._$acceptCArgs(ifMapper, slotNo, 33, sw_info);
        break;

        case 66:
            h$initSub(this.$sc66, 442, 65);
            this.$sc66._$acceptCArgs();
            break;
        case 67:
            h$initSub(this.$sc67, 443, 42);
            this.$sc67._$acceptCArgs(ifMapper, slotNo, 34, sw_info);
        break;

        case 68:
            h$initSub(this.$sc68, 453, 65);
            this.$sc68._$acceptCArgs();
            break;
        case 69:
            h$initSub(this.$sc69, 467, 20);
            this.$sc69._$acceptCArgs(ifMapper, slotNo, 35, sw_info);
        break;

        case 70:
            h$initSub(this.$sc70, 464, 65);
            this.$sc70._$acceptCArgs();
            break;
        case 71:
            h$initSub(this.$sc71, 467, 42);
            this.$sc71._$acceptCArgs(ifMapper, slotNo, 36, sw_info);
        break;

        case 72:
            h$initSub(this.$sc72, 475, 65);
            this.$sc72._$acceptCArgs();
            break;
        case 73:
            h$initSub(this.$sc73, 492, 20);
            this.$sc73._$acceptCArgs(ifMapper, slotNo, 37, sw_info);
        break;

        case 74:
            h$initSub(this.$sc74, 499, 65);
            this.$sc74._$acceptCArgs();
            break;
        case 75:
            h$initSub(this.$sc75, 492, 42);
            this.$sc75._$acceptCArgs(ifMapper, slotNo, 38, sw_info);
        break;

        case 76:
            h$initSub(this.$sc76, 510, 65);
            this.$sc76._$acceptCArgs();
            break;
        case 77:
            h$initSub(this.$sc77, 516, 20);
            this.$sc77._$acceptCArgs(ifMapper, slotNo, 39, sw_info);
        break;

        case 78:
            h$initSub(this.$sc78, 521, 65);
            this.$sc78._$acceptCArgs();
            break;
        case 79:
            h$initSub(this.$sc79, 516, 42);
            this.$sc79._$acceptCArgs(ifMapper, slotNo, 40, sw_info);
        break;

        case 80:
            h$initSub(this.$sc80, 532, 65);
            this.$sc80._$acceptCArgs();
            break;
        case 81:
            h$initSub(this.$sc81, 540, 20);
            this.$sc81._$acceptCArgs(ifMapper, slotNo, 41, sw_info);
        break;

        case 82:
            h$initSub(this.$sc82, 543, 65);
            this.$sc82._$acceptCArgs();
            break;
        case 83:
            h$initSub(this.$sc83, 540, 42);
            this.$sc83._$acceptCArgs(ifMapper, slotNo, 42, sw_info);
        break;

        case 84:
            h$initSub(this.$sc84, 554, 65);
            this.$sc84._$acceptCArgs();
            break;
        case 85:
            h$initSub(this.$sc85, 564, 20);
            this.$sc85._$acceptCArgs(ifMapper, slotNo, 43, sw_info);
        break;

        case 86:
            h$initSub(this.$sc86, 565, 65);
            this.$sc86._$acceptCArgs();
            break;
        case 87:
            h$initSub(this.$sc87, 564, 42);
            this.$sc87._$acceptCArgs(ifMapper, slotNo, 44, sw_info);
        break;

        case 88:
            h$initSub(this.$sc88, 576, 65);
            this.$sc88._$acceptCArgs();
            break;
        case 89:
            h$initSub(this.$sc89, 588, 20);
            this.$sc89._$acceptCArgs(ifMapper, slotNo, 45, sw_info);
        break;

        case 90:
            h$initSub(this.$sc90, 587, 65);
            this.$sc90._$acceptCArgs();
            break;
        case 91:
            h$initSub(this.$sc91, 588, 42);
            this.$sc91._$acceptCArgs(ifMapper, slotNo, 46, sw_info);
        break;

        case 92:
            h$initSub(this.$sc92, 598, 65);
            this.$sc92._$acceptCArgs();
            break;
        case 93:
            h$initSub(this.$sc93, 612, 20);
            this.$sc93._$acceptCArgs(ifMapper, slotNo, 47, sw_info);
        break;

        case 94:
            h$initSub(this.$sc94, 609, 65);
            this.$sc94._$acceptCArgs();
            break;
        // Port 48 at slot 95 is the highest port number passed to any child.
        case 95:
            h$initSub(this.$sc95, 612, 42);
            this.$sc95._$acceptCArgs(ifMapper, slotNo, 48, sw_info);
        break;

        // Last child, the link LED of port 48. Adding a port needs a new odd and even case here, a
        // matching pair in m$passPArgs and two more $sc fields; slot 97 now reaches the
        // superclass.
        case 96:
            h$initSub(this.$sc96, 620, 65);
            this.$sc96._$acceptCArgs();
            break;

        // Any slot outside 0 to 96 goes to the superclass, including negative slots when idx is
        // below $scBaseIdx. This way, children the superclass owns still receive their arguments
        // through this override.
        default:
                super.m$passCArgs(idx);
                break;

       }
    }


    /**
     * Hands each child one character of modulePortStatus. Slot 0 gets charAt(0), and port n at
     * slot 2n−1 and its LED at slot 2n both get charAt(n). Example: slots 47 and 48 both read
     * charAt(24). The highest index read is 48, so the string needs at least 49 characters. A
     * shorter string makes charAt throw StringIndexOutOfBoundsException for the later slots, and a
     * null one throws NullPointerException.
     */
    protected void m$passPArgs(int idx) throws java.lang.Exception
    {
        // Uses the same base subtraction as m$passCArgs, so a given idx selects the same child in
        // both methods.
        switch(idx - this.$scBaseIdx)
        {
        // Character 0 goes only to the status LED; no port or link LED reads it.
        case 0:
            this.$sc0._$acceptPArgs(this.modulePortStatus.charAt(0));
            break;
        // Odd slot s reads charAt((s + 1) / 2): slot 1 gives 1, the same number m$passCArgs passes
        // as the port number.
        case 1:
            this.$sc1._$acceptPArgs(this.modulePortStatus.charAt(1));
        break;
        // Even slot s reads charAt(s / 2): slot 2 gives 1, the index of the port at slot s − 1, so
        // the LED receives its own port's character.
        case 2:
            this.$sc2._$acceptPArgs(this.modulePortStatus.charAt(1));
            break;
        // Slot 3 reads charAt((3 + 1) / 2) = 2, which is port 2's number.
        case 3:
            this.$sc3._$acceptPArgs(this.modulePortStatus.charAt(2));
        break;
        // Slot 4 reads charAt(4 / 2) = 2, the same character as port 2 just before it.
        case 4:
            this.$sc4._$acceptPArgs(this.modulePortStatus.charAt(2));
            break;
        case 5:
            this.$sc5._$acceptPArgs(this.modulePortStatus.charAt(3));
        break;
        case 6:
            this.$sc6._$acceptPArgs(this.modulePortStatus.charAt(3));
            break;
        case 7:
            this.$sc7._$acceptPArgs(this.modulePortStatus.charAt(4));
        break;
        case 8:
            this.$sc8._$acceptPArgs(this.modulePortStatus.charAt(4));
            break;
        case 9:
            this.$sc9._$acceptPArgs(this.modulePortStatus.charAt(5));
        break;
        case 10:
            this.$sc10._$acceptPArgs(this.modulePortStatus.charAt(5));
            break;
        case 11:
            this.$sc11._$acceptPArgs(this.modulePortStatus.charAt(6));
        break;
        case 12:
            this.$sc12._$acceptPArgs(this.modulePortStatus.charAt(6));
            break;
        case 13:
            this.$sc13._$acceptPArgs(this.modulePortStatus.charAt(7));
        break;
        case 14:
            this.$sc14._$acceptPArgs(this.modulePortStatus.charAt(7));
            break;
        case 15:
            this.$sc15._$acceptPArgs(this.modulePortStatus.charAt(8));
        break;
        case 16:
            this.$sc16._$acceptPArgs(this.modulePortStatus.charAt(8));
            break;
        case 17:
            this.$sc17._$acceptPArgs(this.modulePortStatus.charAt(9));
        break;
        case 18:
            this.$sc18._$acceptPArgs(this.modulePortStatus.charAt(9));
            break;
        case 19:
            this.$sc19._$acceptPArgs(this.modulePortStatus.charAt(10));
        break;
        case 20:
            this.$sc20._$acceptPArgs(this.modulePortStatus.charAt(10));
            break;
        case 21:
            this.$sc21._$acceptPArgs(this.modulePortStatus.charAt(11));
        break;
        case 22:
            this.$sc22._$acceptPArgs(this.modulePortStatus.charAt(11));
            break;
        case 23:
            this.$sc23._$acceptPArgs(this.modulePortStatus.charAt(12));
        break;
        case 24:
            this.$sc24._$acceptPArgs(this.modulePortStatus.charAt(12));
            break;
        case 25:
            this.$sc25._$acceptPArgs(this.modulePortStatus.charAt(13));
        break;
        case 26:
            this.$sc26._$acceptPArgs(this.modulePortStatus.charAt(13));
            break;
        case 27:
            this.$sc27._$acceptPArgs(this.modulePortStatus.charAt(14));
        break;
        case 28:
            this.$sc28._$acceptPArgs(this.modulePortStatus.charAt(14));
            break;
        case 29:
            this.$sc29._$acceptPArgs(this.modulePortStatus.charAt(15));
        break;
        case 30:
            this.$sc30._$acceptPArgs(this.modulePortStatus.charAt(15));
            break;
        case 31:
            this.$sc31._$acceptPArgs(this.modulePortStatus.charAt(16));
        break;
        case 32:
            this.$sc32._$acceptPArgs(this.modulePortStatus.charAt(16));
            break;
        case 33:
            this.$sc33._$acceptPArgs(this.modulePortStatus.charAt(17));
        break;
        case 34:
            this.$sc34._$acceptPArgs(this.modulePortStatus.charAt(17));
            break;
        case 35:
            this.$sc35._$acceptPArgs(this.modulePortStatus.charAt(18));
        break;
        case 36:
            this.$sc36._$acceptPArgs(this.modulePortStatus.charAt(18));
            break;
        case 37:
            this.$sc37._$acceptPArgs(this.modulePortStatus.charAt(19));
        break;
        case 38:
            this.$sc38._$acceptPArgs(this.modulePortStatus.charAt(19));
            break;
        case 39:
            this.$sc39._$acceptPArgs(this.modulePortStatus.charAt(20));
        break;
        case 40:
            this.$sc40._$acceptPArgs(this.modulePortStatus.charAt(20));
            break;
        case 41:
            this.$sc41._$acceptPArgs(this.modulePortStatus.charAt(21));
        break;
        case 42:
            this.$sc42._$acceptPArgs(this.modulePortStatus.charAt(21));
            break;
        case 43:
            this.$sc43._$acceptPArgs(this.modulePortStatus.charAt(22));
        break;
        case 44:
            this.$sc44._$acceptPArgs(this.modulePortStatus.charAt(22));
            break;
        case 45:
            this.$sc45._$acceptPArgs(this.modulePortStatus.charAt(23));
        break;
        case 46:
            this.$sc46._$acceptPArgs(this.modulePortStatus.charAt(23));
            break;
        // Slot 47 reads charAt(24), matching the port number 24 given to $sc47 in m$passCArgs.
        case 47:
            this.$sc47._$acceptPArgs(this.modulePortStatus.charAt(24));
        break;
        // Slot 48 reads charAt(48 / 2) = 24, so port 24 and its LED share one status character.
        case 48:
            this.$sc48._$acceptPArgs(this.modulePortStatus.charAt(24));
            break;
        // Slot 49 reads charAt(25), the first character read by the second half of the ports.
        case 49:
            this.$sc49._$acceptPArgs(this.modulePortStatus.charAt(25));
        break;
        case 50:
            this.$sc50._$acceptPArgs(this.modulePortStatus.charAt(25));
            break;
        case 51:
            this.$sc51._$acceptPArgs(this.modulePortStatus.charAt(26));
        break;
        case 52:
            this.$sc52._$acceptPArgs(this.modulePortStatus.charAt(26));
            break;
        case 53:
            this.$sc53._$acceptPArgs(this.modulePortStatus.charAt(27));
        break;
        case 54:
            this.$sc54._$acceptPArgs(this.modulePortStatus.charAt(27));
            break;
        case 55:
            this.$sc55._$acceptPArgs(this.modulePortStatus.charAt(28));
        break;
        case 56:
            this.$sc56._$acceptPArgs(this.modulePortStatus.charAt(28));
            break;
        case 57:
            this.$sc57._$acceptPArgs(this.modulePortStatus.charAt(29));
        break;
        case 58:
            this.$sc58._$acceptPArgs(this.modulePortStatus.charAt(29));
            break;
        case 59:
            this.$sc59._$acceptPArgs(this.modulePortStatus.charAt(30));
        break;
        case 60:
            this.$sc60._$acceptPArgs(this.modulePortStatus.charAt(30));
            break;
        case 61:
            this.$sc61._$acceptPArgs(this.modulePortStatus.charAt(31));
        break;
        case 62:
            this.$sc62._$acceptPArgs(this.modulePortStatus.charAt(31));
            break;
        case 63:
            this.$sc63._$acceptPArgs(this.modulePortStatus.charAt(32));
        break;
        case 64:
            this.$sc64._$acceptPArgs(this.modulePortStatus.charAt(32));
            break;
        case 65:
            this.$sc65._$acceptPArgs(this.modulePortStatus.charAt(33));
        break;
        case 66:
            this.$sc66._$acceptPArgs(this.modulePortStatus.charAt(33));
            break;
        case 67:
            this.$sc67._$acceptPArgs(this.modulePortStatus.charAt(34));
        break;
        case 68:
            this.$sc68._$acceptPArgs(this.modulePortStatus.charAt(34));
            break;
        case 69:
            this.$sc69._$acceptPArgs(this.modulePortStatus.charAt(35));
        break;
        case 70:
            this.$sc70._$acceptPArgs(this.modulePortStatus.charAt(35));
            break;
        case 71:
            this.$sc71._$acceptPArgs(this.modulePortStatus.charAt(36));
        break;
        case 72:
            this.$sc72._$acceptPArgs(this.modulePortStatus.charAt(36));
            break;
        case 73:
            this.$sc73._$acceptPArgs(this.modulePortStatus.charAt(37));
        break;
        case 74:
            this.$sc74._$acceptPArgs(this.modulePortStatus.charAt(37));
            break;
        case 75:
            this.$sc75._$acceptPArgs(this.modulePortStatus.charAt(38));
        break;
        case 76:
            this.$sc76._$acceptPArgs(this.modulePortStatus.charAt(38));
            break;
        case 77:
            this.$sc77._$acceptPArgs(this.modulePortStatus.charAt(39));
        break;
        case 78:
            this.$sc78._$acceptPArgs(this.modulePortStatus.charAt(39));
            break;
        case 79:
            this.$sc79._$acceptPArgs(this.modulePortStatus.charAt(40));
        break;
        case 80:
            this.$sc80._$acceptPArgs(this.modulePortStatus.charAt(40));
            break;
        case 81:
            this.$sc81._$acceptPArgs(this.modulePortStatus.charAt(41));
        break;
        case 82:
            this.$sc82._$acceptPArgs(this.modulePortStatus.charAt(41));
            break;
        case 83:
            this.$sc83._$acceptPArgs(this.modulePortStatus.charAt(42));
        break;
        case 84:
            this.$sc84._$acceptPArgs(this.modulePortStatus.charAt(42));
            break;
        case 85:
            this.$sc85._$acceptPArgs(this.modulePortStatus.charAt(43));
        break;
        case 86:
            this.$sc86._$acceptPArgs(this.modulePortStatus.charAt(43));
            break;
        case 87:
            this.$sc87._$acceptPArgs(this.modulePortStatus.charAt(44));
        break;
        case 88:
            this.$sc88._$acceptPArgs(this.modulePortStatus.charAt(44));
            break;
        case 89:
            this.$sc89._$acceptPArgs(this.modulePortStatus.charAt(45));
        break;
        case 90:
            this.$sc90._$acceptPArgs(this.modulePortStatus.charAt(45));
            break;
        case 91:
            this.$sc91._$acceptPArgs(this.modulePortStatus.charAt(46));
        break;
        case 92:
            this.$sc92._$acceptPArgs(this.modulePortStatus.charAt(46));
            break;
        case 93:
            this.$sc93._$acceptPArgs(this.modulePortStatus.charAt(47));
        break;
        case 94:
            this.$sc94._$acceptPArgs(this.modulePortStatus.charAt(47));
            break;
        // Slot 95 reads charAt((95 + 1) / 2) = 48, the last port's character.
        case 95:
            this.$sc95._$acceptPArgs(this.modulePortStatus.charAt(48));
        break;
        // charAt(48) is the highest index read in this method, which is why the string needs at
        // least 49 characters.
        case 96:
            this.$sc96._$acceptPArgs(this.modulePortStatus.charAt(48));
            break;
        // Slots outside 0 to 96 go to the superclass, mirroring m$passCArgs, so the superclass's
        // children still receive their status.
        default:
            super.m$passPArgs(idx);
            break;
        }
    }


	/**
	 * A private static constant fixed at false: it is shared by all instances and not visible to
	 * subclasses.
	 */
	static private final boolean isADP = false;


//		REFL_SUB_BEGIN:$sc0
	public Component_WsxStatusLed $sc0;
//		REFL_SUB_END:$sc0

//		REFL_SUB_BEGIN:$sc1
	public Component_Wsx6248Rj45PortUp $sc1;
//		REFL_SUB_END:$sc1

//		REFL_SUB_BEGIN:$sc2
	public Component_WsxLinkLed $sc2;
//		REFL_SUB_END:$sc2

//		REFL_SUB_BEGIN:$sc3
	public Component_Wsx6248Rj45Port $sc3;
//		REFL_SUB_END:$sc3

//		REFL_SUB_BEGIN:$sc4
	public Component_WsxLinkLed $sc4;
//		REFL_SUB_END:$sc4

//		REFL_SUB_BEGIN:$sc5
	public Component_Wsx6248Rj45PortUp $sc5;
//		REFL_SUB_END:$sc5

//		REFL_SUB_BEGIN:$sc6
	public Component_WsxLinkLed $sc6;
//		REFL_SUB_END:$sc6

//		REFL_SUB_BEGIN:$sc7
	public Component_Wsx6248Rj45Port $sc7;
//		REFL_SUB_END:$sc7

//		REFL_SUB_BEGIN:$sc8
	public Component_WsxLinkLed $sc8;
//		REFL_SUB_END:$sc8

//		REFL_SUB_BEGIN:$sc9
	public Component_Wsx6248Rj45PortUp $sc9;
//		REFL_SUB_END:$sc9

//		REFL_SUB_BEGIN:$sc10
	public Component_WsxLinkLed $sc10;
//		REFL_SUB_END:$sc10

//		REFL_SUB_BEGIN:$sc11
	public Component_Wsx6248Rj45Port $sc11;
//		REFL_SUB_END:$sc11

//		REFL_SUB_BEGIN:$sc12
	public Component_WsxLinkLed $sc12;
//		REFL_SUB_END:$sc12

//		REFL_SUB_BEGIN:$sc13
	public Component_Wsx6248Rj45PortUp $sc13;
//		REFL_SUB_END:$sc13

//		REFL_SUB_BEGIN:$sc14
	public Component_WsxLinkLed $sc14;
//		REFL_SUB_END:$sc14

//		REFL_SUB_BEGIN:$sc15
	public Component_Wsx6248Rj45Port $sc15;
//		REFL_SUB_END:$sc15

//		REFL_SUB_BEGIN:$sc16
	public Component_WsxLinkLed $sc16;
//		REFL_SUB_END:$sc16

//		REFL_SUB_BEGIN:$sc17
	public Component_Wsx6248Rj45PortUp $sc17;
//		REFL_SUB_END:$sc17

//		REFL_SUB_BEGIN:$sc18
	public Component_WsxLinkLed $sc18;
//		REFL_SUB_END:$sc18

//		REFL_SUB_BEGIN:$sc19
	public Component_Wsx6248Rj45Port $sc19;
//		REFL_SUB_END:$sc19

//		REFL_SUB_BEGIN:$sc20
	public Component_WsxLinkLed $sc20;
//		REFL_SUB_END:$sc20

//		REFL_SUB_BEGIN:$sc21
	public Component_Wsx6248Rj45PortUp $sc21;
//		REFL_SUB_END:$sc21

//		REFL_SUB_BEGIN:$sc22
	public Component_WsxLinkLed $sc22;
//		REFL_SUB_END:$sc22

//		REFL_SUB_BEGIN:$sc23
	public Component_Wsx6248Rj45Port $sc23;
//		REFL_SUB_END:$sc23

//		REFL_SUB_BEGIN:$sc24
	public Component_WsxLinkLed $sc24;
//		REFL_SUB_END:$sc24

//		REFL_SUB_BEGIN:$sc25
	public Component_Wsx6248Rj45PortUp $sc25;
//		REFL_SUB_END:$sc25

//		REFL_SUB_BEGIN:$sc26
	public Component_WsxLinkLed $sc26;
//		REFL_SUB_END:$sc26

//		REFL_SUB_BEGIN:$sc27
	public Component_Wsx6248Rj45Port $sc27;
//		REFL_SUB_END:$sc27

//		REFL_SUB_BEGIN:$sc28
	public Component_WsxLinkLed $sc28;
//		REFL_SUB_END:$sc28

//		REFL_SUB_BEGIN:$sc29
	public Component_Wsx6248Rj45PortUp $sc29;
//		REFL_SUB_END:$sc29

//		REFL_SUB_BEGIN:$sc30
	public Component_WsxLinkLed $sc30;
//		REFL_SUB_END:$sc30

//		REFL_SUB_BEGIN:$sc31
	public Component_Wsx6248Rj45Port $sc31;
//		REFL_SUB_END:$sc31

//		REFL_SUB_BEGIN:$sc32
	public Component_WsxLinkLed $sc32;
//		REFL_SUB_END:$sc32

//		REFL_SUB_BEGIN:$sc33
	public Component_Wsx6248Rj45PortUp $sc33;
//		REFL_SUB_END:$sc33

//		REFL_SUB_BEGIN:$sc34
	public Component_WsxLinkLed $sc34;
//		REFL_SUB_END:$sc34

//		REFL_SUB_BEGIN:$sc35
	public Component_Wsx6248Rj45Port $sc35;
//		REFL_SUB_END:$sc35

//		REFL_SUB_BEGIN:$sc36
	public Component_WsxLinkLed $sc36;
//		REFL_SUB_END:$sc36

//		REFL_SUB_BEGIN:$sc37
	public Component_Wsx6248Rj45PortUp $sc37;
//		REFL_SUB_END:$sc37

//		REFL_SUB_BEGIN:$sc38
	public Component_WsxLinkLed $sc38;
//		REFL_SUB_END:$sc38

//		REFL_SUB_BEGIN:$sc39
	public Component_Wsx6248Rj45Port $sc39;
//		REFL_SUB_END:$sc39

//		REFL_SUB_BEGIN:$sc40
	public Component_WsxLinkLed $sc40;
//		REFL_SUB_END:$sc40

//		REFL_SUB_BEGIN:$sc41
	public Component_Wsx6248Rj45PortUp $sc41;
//		REFL_SUB_END:$sc41

//		REFL_SUB_BEGIN:$sc42
	public Component_WsxLinkLed $sc42;
//		REFL_SUB_END:$sc42

//		REFL_SUB_BEGIN:$sc43
	public Component_Wsx6248Rj45Port $sc43;
//		REFL_SUB_END:$sc43

//		REFL_SUB_BEGIN:$sc44
	public Component_WsxLinkLed $sc44;
//		REFL_SUB_END:$sc44

//		REFL_SUB_BEGIN:$sc45
	public Component_Wsx6248Rj45PortUp $sc45;
//		REFL_SUB_END:$sc45

//		REFL_SUB_BEGIN:$sc46
	public Component_WsxLinkLed $sc46;
//		REFL_SUB_END:$sc46

//		REFL_SUB_BEGIN:$sc47
	public Component_Wsx6248Rj45Port $sc47;
//		REFL_SUB_END:$sc47

//		REFL_SUB_BEGIN:$sc48
	public Component_WsxLinkLed $sc48;
//		REFL_SUB_END:$sc48

//		REFL_SUB_BEGIN:$sc49
	public Component_Wsx6248Rj45PortUp $sc49;
//		REFL_SUB_END:$sc49

//		REFL_SUB_BEGIN:$sc50
	public Component_WsxLinkLed $sc50;
//		REFL_SUB_END:$sc50

//		REFL_SUB_BEGIN:$sc51
	public Component_Wsx6248Rj45Port $sc51;
//		REFL_SUB_END:$sc51

//		REFL_SUB_BEGIN:$sc52
	public Component_WsxLinkLed $sc52;
//		REFL_SUB_END:$sc52

//		REFL_SUB_BEGIN:$sc53
	public Component_Wsx6248Rj45PortUp $sc53;
//		REFL_SUB_END:$sc53

//		REFL_SUB_BEGIN:$sc54
	public Component_WsxLinkLed $sc54;
//		REFL_SUB_END:$sc54

//		REFL_SUB_BEGIN:$sc55
	public Component_Wsx6248Rj45Port $sc55;
//		REFL_SUB_END:$sc55

//		REFL_SUB_BEGIN:$sc56
	public Component_WsxLinkLed $sc56;
//		REFL_SUB_END:$sc56

//		REFL_SUB_BEGIN:$sc57
	public Component_Wsx6248Rj45PortUp $sc57;
//		REFL_SUB_END:$sc57

//		REFL_SUB_BEGIN:$sc58
	public Component_WsxLinkLed $sc58;
//		REFL_SUB_END:$sc58

//		REFL_SUB_BEGIN:$sc59
	public Component_Wsx6248Rj45Port $sc59;
//		REFL_SUB_END:$sc59

//		REFL_SUB_BEGIN:$sc60
	public Component_WsxLinkLed $sc60;
//		REFL_SUB_END:$sc60

//		REFL_SUB_BEGIN:$sc61
	public Component_Wsx6248Rj45PortUp $sc61;
//		REFL_SUB_END:$sc61

//		REFL_SUB_BEGIN:$sc62
	public Component_WsxLinkLed $sc62;
//		REFL_SUB_END:$sc62

//		REFL_SUB_BEGIN:$sc63
	public Component_Wsx6248Rj45Port $sc63;
//		REFL_SUB_END:$sc63

//		REFL_SUB_BEGIN:$sc64
	public Component_WsxLinkLed $sc64;
//		REFL_SUB_END:$sc64

//		REFL_SUB_BEGIN:$sc65
	public Component_Wsx6248Rj45PortUp $sc65;
//		REFL_SUB_END:$sc65

//		REFL_SUB_BEGIN:$sc66
	public Component_WsxLinkLed $sc66;
//		REFL_SUB_END:$sc66

//		REFL_SUB_BEGIN:$sc67
	public Component_Wsx6248Rj45Port $sc67;
//		REFL_SUB_END:$sc67

//		REFL_SUB_BEGIN:$sc68
	public Component_WsxLinkLed $sc68;
//		REFL_SUB_END:$sc68

//		REFL_SUB_BEGIN:$sc69
	public Component_Wsx6248Rj45PortUp $sc69;
//		REFL_SUB_END:$sc69

//		REFL_SUB_BEGIN:$sc70
	public Component_WsxLinkLed $sc70;
//		REFL_SUB_END:$sc70

//		REFL_SUB_BEGIN:$sc71
	public Component_Wsx6248Rj45Port $sc71;
//		REFL_SUB_END:$sc71

//		REFL_SUB_BEGIN:$sc72
	public Component_WsxLinkLed $sc72;
//		REFL_SUB_END:$sc72

//		REFL_SUB_BEGIN:$sc73
	public Component_Wsx6248Rj45PortUp $sc73;
//		REFL_SUB_END:$sc73

//		REFL_SUB_BEGIN:$sc74
	public Component_WsxLinkLed $sc74;
//		REFL_SUB_END:$sc74

//		REFL_SUB_BEGIN:$sc75
	public Component_Wsx6248Rj45Port $sc75;
//		REFL_SUB_END:$sc75

//		REFL_SUB_BEGIN:$sc76
	public Component_WsxLinkLed $sc76;
//		REFL_SUB_END:$sc76

//		REFL_SUB_BEGIN:$sc77
	public Component_Wsx6248Rj45PortUp $sc77;
//		REFL_SUB_END:$sc77

//		REFL_SUB_BEGIN:$sc78
	public Component_WsxLinkLed $sc78;
//		REFL_SUB_END:$sc78

//		REFL_SUB_BEGIN:$sc79
	public Component_Wsx6248Rj45Port $sc79;
//		REFL_SUB_END:$sc79

//		REFL_SUB_BEGIN:$sc80
	public Component_WsxLinkLed $sc80;
//		REFL_SUB_END:$sc80

//		REFL_SUB_BEGIN:$sc81
	public Component_Wsx6248Rj45PortUp $sc81;
//		REFL_SUB_END:$sc81

//		REFL_SUB_BEGIN:$sc82
	public Component_WsxLinkLed $sc82;
//		REFL_SUB_END:$sc82

//		REFL_SUB_BEGIN:$sc83
	public Component_Wsx6248Rj45Port $sc83;
//		REFL_SUB_END:$sc83

//		REFL_SUB_BEGIN:$sc84
	public Component_WsxLinkLed $sc84;
//		REFL_SUB_END:$sc84

//		REFL_SUB_BEGIN:$sc85
	public Component_Wsx6248Rj45PortUp $sc85;
//		REFL_SUB_END:$sc85

//		REFL_SUB_BEGIN:$sc86
	public Component_WsxLinkLed $sc86;
//		REFL_SUB_END:$sc86

//		REFL_SUB_BEGIN:$sc87
	public Component_Wsx6248Rj45Port $sc87;
//		REFL_SUB_END:$sc87

//		REFL_SUB_BEGIN:$sc88
	public Component_WsxLinkLed $sc88;
//		REFL_SUB_END:$sc88

//		REFL_SUB_BEGIN:$sc89
	public Component_Wsx6248Rj45PortUp $sc89;
//		REFL_SUB_END:$sc89

//		REFL_SUB_BEGIN:$sc90
	public Component_WsxLinkLed $sc90;
//		REFL_SUB_END:$sc90

//		REFL_SUB_BEGIN:$sc91
	public Component_Wsx6248Rj45Port $sc91;
//		REFL_SUB_END:$sc91

//		REFL_SUB_BEGIN:$sc92
	public Component_WsxLinkLed $sc92;
//		REFL_SUB_END:$sc92

//		REFL_SUB_BEGIN:$sc93
	public Component_Wsx6248Rj45PortUp $sc93;
//		REFL_SUB_END:$sc93

//		REFL_SUB_BEGIN:$sc94
	public Component_WsxLinkLed $sc94;
//		REFL_SUB_END:$sc94

//		REFL_SUB_BEGIN:$sc95
	public Component_Wsx6248Rj45Port $sc95;
//		REFL_SUB_END:$sc95

//		REFL_SUB_BEGIN:$sc96
	public Component_WsxLinkLed $sc96;
//		REFL_SUB_END:$sc96

	public int $scBaseIdx;
}
