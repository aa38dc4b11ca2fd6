/*
 * Builds a monitor dialog of compression statistics for one card index. The create methods build a
 * new dialog, with or without an explicit device context, and return what Device.getEffDialogDD
 * gives for it. m$construct first creates a shadow object for a fixed OID instanced by index, then
 * reads the card type through it into cardType. It then builds one category whose inline group
 * holds nine statistic properties, each given the same index.
 */
package com.cisco.nm.cvw.devpkgs.Cat6000.pkgs.Routershare.DIALOG;

import com.cisco.nm.cvw.cddbase.dlg.CategoryDD;
import com.cisco.nm.cvw.cddbase.dlg.DialogDD;
import com.cisco.nm.cvw.cddbase.dlg.ElementDD;
import com.cisco.nm.cvw.cddbase.dlg.ElmtConstrArg;
import com.cisco.nm.cvw.cddbase.dlg.GroupDD;
import com.cisco.nm.cvw.devpkgs.Cat6000.pkgs.Routershare.Descriptor;

/**
 * Monitoring dialog for compression card statistics
 */
public class Dialog_compressionCardMonitor extends DialogDD implements com.cisco.nm.cvw.cddbase.GeneratedIf {
  private static final boolean isADP = false;
  public int index;
  /**
   * Shadow object created in m$construct and read by readCardType; being transient, it is left out
   * of serialized state.
   */
  public transient com.cisco.nm.xms.xdi.transport.shadob.ShadowObject $so0;
  /**
   * Card type read during m$construct, or -1 when that read fails.
   */
  public int cardType;

  /** Reads the card type, -1 if it cannot be read. */
  private int readCardType() {
    int cardType = -1;
    // Any Exception from the scalar read is swallowed and leaves the result at -1, including a
    // NullPointerException when $so0 has not been created yet.
    try {
      cardType = $so0.scalar().intVal();     
    } catch (Exception ignore) {}
    return cardType;

  }

  /**
   * Create dialog descriptor in the context of particular deviceContext
   * @return dialog descriptor's generated code
   */
  public static com.cisco.nm.cvw.cddbase.dlg.DialogDD create(com.cisco.nm.cvw.ucl.DeviceContext dc, int index) throws Exception {
    // Returns what getEffDialogDD gives for a new dialog on dc; any Exception from the constructor
    // propagates to the caller.
    return com.cisco.nm.cvw.cddapi.Device.getEffDialogDD(new Dialog_compressionCardMonitor(dc, index));
  }

  /**
   * Create dialog descriptor in the context of current deviceContext
   * @return dialog descriptor's generated code
   */
  public static DialogDD create(int index) throws Exception {
    return com.cisco.nm.cvw.cddapi.Device.getEffDialogDD(new Dialog_compressionCardMonitor(null, index));
  }

  /**
   * Constructor.
   * @param dc device context
   */
  public Dialog_compressionCardMonitor(com.cisco.nm.cvw.ucl.DeviceContext dc, int index) throws Exception {
    super(dc);
    // Index is read later by m$construct, both for the shadow object's instance and for every
    // property, so it must be set here.
    this.index = index;
    _isMonitor = true;
  }

  /**
   * Dialog's construction method.
   * @return dialog descriptor (this)
   */
  protected DialogDD m$construct() throws Exception {
    _descriptor = Descriptor._Object; _dialog = this;
    _isMonitor = true; 
    // Creates the shadow object on the dialog's device context _dc from the OID descriptor with
    // index appended as its instance. This must come before readCardType, which would otherwise
    // see a null $so0 and yield -1.
    $so0 = _dc.createImmediateSO(
          com.cisco.nm.xms.xdi.transport.shadob.Dsg.get(
          ".1.3.6.1.4.1.9.3.6.11.1.2").
              inst(index));

    // A failed read does not stop construction: cardType becomes -1 and the category is still
    // built.
    cardType = readCardType();

    h$setCategories(new CategoryDD[] {
      new CategoryDD(_dialog, "", "Compression Statistics", "monitor:Monitoring_Compression") {

        protected void m$construct() throws Exception {
          h$setInlineGroup(
            new GroupDD(_category) {
              public Property_csaInOct csaInOct;
              public Property_csaOutOct csaOutOct;
              public Property_csaInPkt csaInPkt;
              public Property_csaOutPkt csaOutPkt;
              public Property_csaInPktDrop csaInPktDrop;
              public Property_csaOutPktDrop csaOutPktDrop;
              public Property_csaRestarts csaRestarts;
              public Property_csaCompRatio csaCompRatio;
              public Property_csaDecompRatio csaDecompRatio;

              protected void m$construct() throws Exception {
                // Nine properties, each labelled with its field name and given index through
                // _$acceptCArgs. The first seven use chart(0), and the two ratio properties use
                // chart(1).
                h$setElements(new ElementDD[] {
                csaInOct = 
                        new 
                          Property_csaInOct(_thisElement, new 
                            ElmtConstrArg().label("csaInOct").chart(0)).
                              _$acceptCArgs(index),
                csaOutOct = 
                        new 
                          Property_csaOutOct(_thisElement, new 
                            ElmtConstrArg().label("csaOutOct").chart(0)).
                              _$acceptCArgs(index),
                csaInPkt = 
                        new 
                          Property_csaInPkt(_thisElement, new 
                            ElmtConstrArg().label("csaInPkt").chart(0)).
                              _$acceptCArgs(index),
                csaOutPkt = 
                        new 
                          Property_csaOutPkt(_thisElement, new 
                            ElmtConstrArg().label("csaOutPkt").chart(0)).
                              _$acceptCArgs(index),
                csaInPktDrop = 
                        new 
                          Property_csaInPktDrop(_thisElement, new 
                            ElmtConstrArg().label("csaInPktDrop").chart(0)).
                              _$acceptCArgs(index),
                csaOutPktDrop = 
                        new 
                          Property_csaOutPktDrop(_thisElement, new 
                            ElmtConstrArg().label("csaOutPktDrop").chart(0)).
                              _$acceptCArgs(index),
                csaRestarts = 
                        new 
                          Property_csaRestarts(_thisElement, new 
                            ElmtConstrArg().label("csaRestarts").chart(0)).
                              _$acceptCArgs(index),
                csaCompRatio = 
                        new 
                          Property_csaCompRatio(_thisElement, new 
                            ElmtConstrArg().label("csaCompRatio").chart(1)).
                              _$acceptCArgs(index),
                csaDecompRatio = 
                        new 
                          Property_csaDecompRatio(_thisElement, new 
                            ElmtConstrArg().label("csaDecompRatio").chart(1)).
                              _$acceptCArgs(index)});
              }
          });
        }
      }
    });  /* categories */

    return this;
  }  

}
