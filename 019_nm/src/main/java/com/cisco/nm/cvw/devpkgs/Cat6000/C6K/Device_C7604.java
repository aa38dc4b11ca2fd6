/*
 * Describes a four-card chassis to the device framework: two power supplies, a fan, four cards and
 * one hot-swap part. When m$isApplicable runs, it reads the model over SNMP and stores the
 * version, address, module software versions and sw_info. The dialog factories and the argument
 * switches then read these fields. Unlike the thirteen-slot class, it always builds the same two
 * views, so the model string does not choose the pictures here. m$passCArgs and m$passPArgs must
 * use the same offset order.
 */
package com.cisco.nm.cvw.devpkgs.Cat6000.C6K;

import com.cisco.nm.cvw.Version;
import com.cisco.nm.cvw.cddbase.GeneratedIf;
import com.cisco.nm.cvw.cddbase.ct.ComponentDD;
import com.cisco.nm.cvw.cddbase.ct.DeviceDD;
import com.cisco.nm.cvw.cddbase.ct.ViewDD;
import com.cisco.nm.cvw.cddbase.dlg.DialogDD;
import com.cisco.nm.cvw.cddbase.dlg.MenuDD;
import com.cisco.nm.xms.xdi.transport.shadob.Dsg;
import com.cisco.nm.cvw.devpkgs.Cat6000.C6K_PORT_MODULE.Component_ChassisFan;
import com.cisco.nm.cvw.devpkgs.Cat6000.C6K_PORT_MODULE.Component_Ps;
import com.cisco.nm.cvw.devpkgs.Cat6000.DEVICE_CONFIG.Dialog_DevCfg;
import com.cisco.nm.cvw.devpkgs.Cat6000.DEVICE_CONFIG.Dialog_DevMon;
import com.cisco.nm.cvw.devpkgs.Cat6000.DEVICE_CONFIG.Menu_DevMenu1;
import com.cisco.nm.cvw.devpkgs.Cat6000.DEVICE_CONFIG.SwInfo;
import com.cisco.nm.cvw.devpkgs.Cat6000.Descriptor;
import com.cisco.nm.cvw.devpkgs.Cat6000.pkgs.EmBlade.credDataModel.LoginData;
import com.cisco.nm.xms.xdi.transport.shadob.ShadowObject;
import com.cisco.nm.lib.snmp.lib.SnmpOid;

public class Device_C7604 extends DeviceDD   implements GeneratedIf
{
   private static final boolean isADP = false;
   
   public Device_C7604()
   {
       _descriptor = Descriptor._Object;
   }

   /**
    * The order here matches the offsets in both switches, except that the fan comes after the
    * cards, at offset 6, and the hot-swap part is last, at offset 7.
    */
   public Component_Ps power1;
   public Component_Ps power2;     
   public Component_Wsx6XXX card1;
   public Component_Wsx6XXX card2;
   public Component_Wsx6XXX card3; 
   public Component_Wsx6XXX card4;
   public Component_ChassisFan chassisFan;
   public Component_HotSwap $sc7;
   public int $scBaseIdx;   
   
   public transient ShadowObject $so0;//For getting Model   
   
   protected boolean m$isApplicable(SnmpOid oid) throws Exception
   {
       _hasMenu = true;
       _hasDialog = true;
       _hasMonitor = true;
       // The scalar string read here is stored in model.
       $so0 = _dc.createImmediateSO(Dsg.get(".1.3.6.1.4.1.9.5.1.2.16.0"));
       model =$so0.scalar().stringVal() ;
       Version_2 = com.cisco.nm.cvw.Version.name(); // store the CV Build number in the package level
       ipaddress= dc().ipAddress();
       // Version_2 and ipaddress must already be set, because clearLoginData and its version check
       // read them.
       isEmptyData = clearLoginData(); 	 
       msw = new modSwVer(dc());
       moduleSwVersion=msw.getModuleSwVersion();	  
       // sw_info is built after moduleSwVersion exists, because the dialogs and card arguments
       // depend on it.
       sw_info = new SwInfo(moduleSwVersion);
       return true;// applicability
   }
   
   
   
   protected MenuDD m$getMenu() throws Exception
   {
       return new Menu_DevMenu1(_dc);
   }

   protected DialogDD m$getDialog() throws Exception
   { 
       return new Dialog_DevCfg(_dc,sw_info).i$construct();
   }
   protected DialogDD m$getMonitor() throws Exception
   {
       // The monitor dialog gets sw_info and the constant 9.
       return new Dialog_DevMon(_dc,sw_info,9).i$construct();
   }
   protected void m$passCArgs(int scIdx) throws Exception
   {
       
       
       // Offsets 0 to 7 are handled; any other offset falls through with no action.
       switch (scIdx-$scBaseIdx)
       {		       	
	           // Both power supplies share the first number 5 and differ only in the second, 200
	           // against 4; they also get their slot number and the hiVer and loVer values from
	           // sw_info.
	           case 0: h$initSub(power1,"power1",5,200); power1._$acceptCArgs(1,sw_info.hiVer,sw_info.loVer); break;
   	       case 1: h$initSub(power2, "power2",5,4);  power2._$acceptCArgs(2,sw_info.hiVer,sw_info.loVer); break;
           // The cards' second number steps by 80, from 64 up to 304, and the slot numbers 1 to 4
           // are passed on.
           case 2: h$initSub(card1, "card1", 52,64); card1._$acceptCArgs(1,sw_info); break;
           case 3: h$initSub(card2, "card2", 52,144); card2._$acceptCArgs(2,sw_info); break;
           case 4: h$initSub(card3, "card3", 52,224); card3._$acceptCArgs(3,sw_info); break;
           case 5: h$initSub(card4, "card4", 52,304); card4._$acceptCArgs(4,sw_info); break;
           case 6: h$initSub(chassisFan, "chassisFan",22,72); chassisFan._$acceptCArgs(); break;
           case 7: h$initSub($sc7);$sc7._$acceptCArgs();break;     
       }
   }

   ViewDD front;
   ViewDD rear;
   protected void m$constructViews() throws Exception
   {
       // Both views are always built. The front holds the power supplies and the rear holds the
       // fan and cards, and $sc7 is listed in both.
       _views = new ViewDD[]{
       front = new ViewDD(this,"front","cvcat:home","device/CISCO-7604-f.gif",new ComponentDD[]{power1,power2,$sc7}),
       rear= new ViewDD(this,"rear","cvcat:home","device/CISCO-7604-r.gif",new ComponentDD[]{chassisFan,card1,card2,card3,card4,$sc7})};
   }

   protected void m$passPArgs(int scIdx) throws Exception
   {
       // This must mirror m$passCArgs offset for offset so that each component gets its own second
       // stage.
       switch (scIdx-$scBaseIdx)
       {
           case 0: power1._$acceptPArgs(); break;
           case 1: power2._$acceptPArgs(); break;   	       
           case 2: card1._$acceptPArgs(); break;
           case 3: card2._$acceptPArgs(); break;
           case 4: card3._$acceptPArgs(); break;
           case 5: card4._$acceptPArgs(); break;
           case 6: chassisFan._$acceptPArgs(); break;
           case 7: $sc7._$acceptPArgs(); break;
       };
   }

   /**
    * LoginData is only created when the version check passes; otherwise the result is false.
    */
   boolean clearLoginData()
   {
	   if(isValidCVversion())
	   {
           LoginData LD =new LoginData();
	       boolean flag=LD.clearLoginData(ipaddress);
	       return flag;
	   }
          return false;
   }
   
   /**
    * Uses the same scan as the thirteen-slot class. For example, "5.3.12" reaches the build digits
    * after skipping two characters, collects 12 and returns true. A first digit other than 5, a
    * null string or an index past the end all give false.
    */
   boolean isValidCVversion()
   {// true for CV 5.3.4 and later, or 5.4 and later
            try
            {
               final int len=Version_2.length();
               for (int i=0;i<=len;)
               {
                  char c;
                  if (Character.isDigit(c=Version_2.charAt(i++)))
                  {
                     int lv=c-'0';
                     if (lv==5)
                     {
                        if(++i>=len) break;
                        c=Version_2.charAt(i);
                        lv=c-'0';
                        while (i+1<len && Character.isDigit(Version_2.charAt(i+1))) lv=lv*10+(Version_2.charAt(++i)-'0');
                        if(lv<3) break;
                        if(lv==3)
                        {
                           i+=2;
                           if(i>=len) break;
                           c=Version_2.charAt(i);
                           lv=c-'0';
                           while (++i<len && Character.isDigit(c=Version_2.charAt(i))) lv=lv*10+(c-'0');
                           if(lv>=4) return true; //Build Number>=4
                           break;
                        }
                        if(lv>=4) return true; //second char >=4
                     }//lv
                     else break;
                  }//digit
               }//for
            }//try
            catch (Exception ex) {}
            return false;
   }

   /**
    * Accepts only dots and digits, and returns true for an empty string.
    */
   boolean isDottedDecimal(String s)
   {
          final int n=s.length();
          for (int i=0;i<n;i++)
          {
             char c;
             if ((c=s.charAt(i))!='.' && !Character.isDigit(c))
                return false;
          }
          return true;
   }

       /**
        * Set from clearLoginData during m$isApplicable.
        */
       public boolean isEmptyData;
       public String  moduleSwVersion;
       public String model,Version_2,ipaddress;
       public modSwVer msw;
       public SwInfo sw_info;
       void resetDevice(){}
       void clearDevice(){}
}
