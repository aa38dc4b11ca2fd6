/*
 * Builds the credential form for the modules reported for a device. The constructor collects four
 * per-module arrays from Blade_Array for the DeviceContext, merges them into bladeDB rows with
 * printArray, and walks the rows adding one titled section per chosen module. Each add*Panel
 * method wraps an InputPanel.addEntry grid in a bordered panel and appends it to _contentPanel, so
 * sections appear in the order they are added. Typed values are read back with getLoginValue using
 * keys such as supTname plus the slot. PanelKey, slotno and isvlanviz decide which modules get
 * sections.
 */
package com.cisco.nm.cvw.devpkgs.Cat6000.pkgs.EmBlade.vlanCred;

import com.cisco.nm.cvw.devpkgs.Cat6000.pkgs.EmBlade.ServiceBlade_DB.Blade_Array;
import com.cisco.nm.cvw.ucl.DeviceContext;

import java.awt.Font;
import java.io.Serializable;

import javax.swing.BoxLayout;
import javax.swing.JPanel;
import javax.swing.border.CompoundBorder;
import javax.swing.border.EmptyBorder;
import javax.swing.border.TitledBorder;

public class LoginPanel extends InputPanel implements Serializable{

  /**
   * This field hides InputPanel's own blades array; addEntry and getBladeDetails still use the
   * inherited String[][].
   */
  Blade_Array blades;
  int modType[];
  int modStat[];
  int modstatus[];
  int[][] modTypeIdx;
  /**
   * Rows are read by column: 0 is compared against module type names, 1 against slot numbers, and
   * 3 against "2".
   */
  String[][] bladeDB;

  public LoginPanel() {
  }

  public LoginPanel(DeviceContext dc,String PanelKey,String slotno, String username, String usernamepassword, String enableUsernamePassword,boolean isvlanviz) {
     //Getting blade information from the device
     int i,k;
     blades = new Blade_Array();
     modType = blades.getModules(dc);
     modTypeIdx = blades.getModuleIndex(dc);
     modStat = blades.getModuleStandbyStatus(dc);
     modstatus = blades.getModuleStatus(dc);
     bladeDB = blades.printArray(modType,modTypeIdx,modStat,modstatus);

     for(i=0;i<bladeDB.length;i++) {
        // A supervisor row only counts when column 3 is "2", and column 3 is read only after the
        // type matches. Other supervisor rows fall to the else branch, where they match none of
        // the FWSM or STE tests.
        if(((bladeDB[i][0].equals("SUP") || bladeDB[i][0].equals("SUP1") || bladeDB[i][0].equals("SUP1A") || bladeDB[i][0].equals("SUP720")) && bladeDB[i][3].equals("2"))){
           addSupPanel(bladeDB[i][1],username,usernamepassword,enableUsernamePassword);
           // finding MSFC slot
           if(PanelKey.equals("FWSM")) {
             // With PanelKey FWSM the supervisor section is kept, but no MSFC sections are added.
             continue;
           } else {
           // Starts at i, but row i is a supervisor type, so only later rows can match as MSFC.
           for(k=i;k<bladeDB.length;k++) {
              if(bladeDB[k][0].equals("MSFC") || bladeDB[k][0].equals("MSFC2") || bladeDB[k][0].equals("MSFC3")) {
                // && binds tighter than ||, so this reads as MSFC slot 15 with supervisor slot 1,
                // 5 or 7; the next test pairs slot 16 with 2, 6 or 8. Example: supervisor slot 1
                // and MSFC slot 15 give a section titled Slot 1 with keys such as msfcTname15.
                if(bladeDB[k][1].equals("15") && bladeDB[i][1].equals("1") || bladeDB[k][1].equals("15") && bladeDB[i][1].equals("5") || bladeDB[k][1].equals("15") && bladeDB[i][1].equals("7")) {
                    addMsfcPanel(bladeDB[i][1],bladeDB[k][1],username,usernamepassword,enableUsernamePassword);
                }else if(bladeDB[k][1].equals("16") && bladeDB[i][1].equals("2") || bladeDB[k][1].equals("16") && bladeDB[i][1].equals("6") || bladeDB[k][1].equals("16") && bladeDB[i][1].equals("8")) {
                    addMsfcPanel(bladeDB[i][1],bladeDB[k][1],username,usernamepassword,enableUsernamePassword);
                }
               }
             }
           }
        } else {
            // Without isvlanviz, only the FWSM whose slot equals slotno gets a section. With it,
            // the next test adds every FWSM row for the same PanelKey values.
            if(((bladeDB[i][0].equals("FWSM") && (PanelKey.equals("SUP") || PanelKey.equals("SUP720") || PanelKey.equals("FWSM")) && (bladeDB[i][1].equals(slotno)) && !isvlanviz))){
              addFwsmPanel(bladeDB[i][1],username,usernamepassword,enableUsernamePassword);
            }else if(((bladeDB[i][0].equals("FWSM") && (PanelKey.equals("SUP") || PanelKey.equals("SUP720") || PanelKey.equals("FWSM")) && isvlanviz ))){
              addFwsmPanel(bladeDB[i][1],username,usernamepassword,enableUsernamePassword);
            } else if(((bladeDB[i][0].equals("STE")) && (PanelKey.equals("SUP") || PanelKey.equals("SUP720") || PanelKey.equals("STE"))) && isvlanviz){
              addStePanel(bladeDB[i][1],username,usernamepassword,enableUsernamePassword);
      }
    }
  }

  } //end of constructor


  public void addSupPanel(String slotNo,String Tname, String Tpassword, String Epassword){
     JPanel telnetPane = new JPanel();
     telnetPane.setLayout(new BoxLayout (telnetPane,BoxLayout.Y_AXIS));
     String descr= new String(" Supervisor");
     descr = descr.concat(" Module - Slot "). concat(slotNo).concat(" ");
     Font font = new Font("Helvetica",Font.BOLD , 13);
     TitledBorder titledBorder2 = new TitledBorder(descr);
     titledBorder2.setTitleFont(font);
     titledBorder2.setTitlePosition(TitledBorder.TOP);
     titledBorder2.setTitleJustification(TitledBorder.CENTER);
     telnetPane.setBorder(new CompoundBorder(titledBorder2,
                      new EmptyBorder(2,2,2,2)));
     // Stores fields under supTname, supTpass and supEpass with slotNo appended, and maps "SUP" to
     // slotNo; e.g. slot "5" gives supTname5.
     telnetPane.add(addEntry(bladeDB,slotNo,"SUP","supTname",Tname,"supTpass",Tpassword,"supEpass",Epassword));
     _contentPanel.add(telnetPane);
   }

    public void addMsfcPanel(String supSlot,String slotNo,String Tname, String Tpassword, String Epassword){
     JPanel telnetPane = new JPanel();
     telnetPane.setLayout(new BoxLayout (telnetPane,BoxLayout.Y_AXIS));
     String descr= new String(" MSFC");
     String slot = new String();
     slot = supSlot;
     // The title shows the supervisor's slot, while addEntry below keys the fields by the MSFC's
     // own slot.
     descr = descr.concat(" Module - Slot "). concat(slot).concat(" ");
     TitledBorder titledBorder2 = new TitledBorder(descr);
     titledBorder2.setTitleFont(new Font("Helvetica",Font.BOLD , 13));
     titledBorder2.setTitlePosition(TitledBorder.TOP);
     titledBorder2.setTitleJustification(TitledBorder.CENTER);
     telnetPane.setBorder(new CompoundBorder(titledBorder2,
                      new EmptyBorder(2,2,2,2)));
      telnetPane.add(addEntry(bladeDB,slotNo,"MSFC","msfcTname",Tname,"msfcTpass",Tpassword,"msfcEpass",Epassword));
     _contentPanel.add(telnetPane);
   }
    public void addFwsmPanel(String slotNo,String Tname, String Tpassword, String Epassword){
     JPanel telnetPane = new JPanel();
     telnetPane.setLayout(new BoxLayout (telnetPane,BoxLayout.Y_AXIS));
     String descr= new String(" Firewall Service");
     descr = descr.concat(" Module - Slot "). concat(slotNo).concat(" ");
     TitledBorder titledBorder2 = new TitledBorder(descr);
     titledBorder2.setTitleFont(new Font("Helvetica",Font.BOLD , 13));
     titledBorder2.setTitlePosition(TitledBorder.TOP);
     titledBorder2.setTitleJustification(TitledBorder.CENTER);
     telnetPane.setBorder(new CompoundBorder(titledBorder2,
                      new EmptyBorder(2,2,2,2)));
     telnetPane.add(addEntry(bladeDB,slotNo,"FWSM","fwsmTname",Tname,"fwsmTpass",Tpassword,"fwsmEpass",Epassword));
     _contentPanel.add(telnetPane);
   }
    public void addStePanel(String slotNo,String Tname, String Tpassword, String Epassword){
     JPanel telnetPane = new JPanel();
     telnetPane.setLayout(new BoxLayout (telnetPane,BoxLayout.Y_AXIS));
     String descr= new String(" SSL Termination");
     descr = descr.concat(" Engine - Slot "). concat(slotNo).concat(" ");
     TitledBorder titledBorder2 = new TitledBorder(descr);
     titledBorder2.setTitleFont(new Font("Helvetica",Font.BOLD , 13));
     titledBorder2.setTitlePosition(TitledBorder.TOP);
     titledBorder2.setTitleJustification(TitledBorder.CENTER);
     telnetPane.setBorder(new CompoundBorder(titledBorder2,
                      new EmptyBorder(2,2,2,2)));
     telnetPane.add(addEntry(bladeDB,slotNo,"STE","steTname",Tname,"steTpass",Tpassword,"steEpass",Epassword));
     _contentPanel.add(telnetPane);
   }

}//end of class
