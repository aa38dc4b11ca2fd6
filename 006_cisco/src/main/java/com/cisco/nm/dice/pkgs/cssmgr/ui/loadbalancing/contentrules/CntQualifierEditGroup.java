/*
 * Builds the editing panel for a content rule's content qualifier. The qualifier is one of three
 * mutually exclusive choices: a plain URL, a URL path paired with an EQL name, or a URQL name. The
 * panel also holds a redirect URL and an HTTP header field group. Each constructor waits on the
 * owner-rules model, builds every widget through construct(), and then fills them from a rule
 * through updateDetails. updateContentRule copies the selected choice back into a ContentRule. The
 * three radio handlers share the field references, clear the fields of the choices not taken and
 * enable only the matching subgroup.
 */
package com.cisco.nm.dice.pkgs.cssmgr.ui.loadbalancing.contentrules;

import com.cisco.nm.dice.Device;
import com.cisco.nm.dice.DiceException;
import com.cisco.nm.dice.ModelState;
import com.cisco.nm.dice.pkgs.cssmgr.dm.loadbalancing.contentrules.ContentRule;
import com.cisco.nm.dice.pkgs.cssmgr.dm.loadbalancing.contentrules.OperationStatus;
import com.cisco.nm.dice.pkgs.cssmgr.dm.loadbalancing.contentrules.OwnerRulesController;
import com.cisco.nm.dice.pkgs.cssmgr.dm.loadbalancing.eql.Eql;
import com.cisco.nm.dice.pkgs.cssmgr.dm.loadbalancing.eql.EqlController;
import com.cisco.nm.dice.pkgs.cssmgr.dm.loadbalancing.headerfieldgroup.HeaderFieldGroupController;
import com.cisco.nm.dice.pkgs.cssmgr.dm.loadbalancing.urql.Urql;
import com.cisco.nm.dice.pkgs.cssmgr.dm.loadbalancing.urql.UrqlController;
import com.cisco.nm.dice.pkgs.cssmgr.ui.GBCHelper;
import com.cisco.nm.dice.pkgs.cssmgr.ui.Util;
import com.cisco.nm.dice.pkgs.cssmgr.ui.loadbalancing.contentqualifiers.eqls.EqlDlg;
import com.cisco.nm.dice.pkgs.cssmgr.ui.loadbalancing.contentqualifiers.headerfieldgroups.HFGDlg;
import com.cisco.nm.dice.pkgs.cssmgr.ui.loadbalancing.contentqualifiers.urqls.UrqlDlg;
import com.cisco.nm.dice.pkgs.cssmgr.ui.loadbalancing.contentrules.wizards.EQLSelectorDlg;
import com.cisco.nm.dice.pkgs.cssmgr.ui.loadbalancing.contentrules.wizards.HFGSelectorDlg;
import com.cisco.nm.dice.pkgs.cssmgr.ui.loadbalancing.contentrules.wizards.URQLSelectorDlg;
import com.cisco.nm.uid.base.ActionMenuItemBD;
import com.cisco.nm.uid.base.BooleanFieldBD;
import com.cisco.nm.uid.base.ComponentBD;
import com.cisco.nm.uid.base.FieldOption;
import com.cisco.nm.uid.base.FillType;
import com.cisco.nm.uid.base.GroupBD;
import com.cisco.nm.uid.base.MenuBD;
import com.cisco.nm.uid.base.MenuButtonBD;
import com.cisco.nm.uid.base.SelectorFieldBD;
import com.cisco.nm.uid.base.StringFieldBD;
import com.cisco.nm.uid.dapi.NullException;
import com.cisco.nm.uid.dapi.UIDException;
import com.cisco.nm.uid.dapi.UIDMessageDialog;

/**
 * Swing-like panel made of GroupBD descriptors; every field below is created in construct(), so
 * none may be touched before it runs.
 */
public class CntQualifierEditGroup extends GroupBD{
    StringFieldBD url;
    StringFieldBD urlPath;
    SelectorFieldBD eqlName;
    SelectorFieldBD urqlName;
    StringFieldBD redirectUrl;
    SelectorFieldBD httpHeaderField;

    GroupBD contentGrp;

    /**
     * These three radio options form one group. Each change handler re-selects its own option if
     * the user would leave none selected, so at least one stays true once any has been set.
     */
    BooleanFieldBD opt1,opt2,opt3;

    GroupBD urlGrp;
    GroupBD eqlGrp;
    GroupBD urqlGrp;

    /**
     * Rule name and owner used by updateDetails() to look the rule up in the owner-rules model.
     */
    String rule;
    String owner;

    Device device;
    OwnerRulesController dm;
    EqlController eqlCtrl;
    UrqlController urqlCtrl;
    HeaderFieldGroupController httpGpCtrl;

    /**
     * The rule currently shown, either looked up by name or passed in by the caller.
     */
    ContentRule cntRule;
    public static final String REDIRECT_NOTE =
        "Specify the alternate location for the content.";
    /**
     * Edits a rule identified by name; with a null name the fields are built but left empty and no
     * radio option is set.
     */
    public CntQualifierEditGroup(Device device, String owner, String rule) {
        this.device = device;
        this.owner = owner;
        this.rule = rule;

        dm = (OwnerRulesController) device.getModel(OwnerRulesController.class);
        try {
            // Any exception from waiting is swallowed, so construction continues even if the model
            // has not reached CONSTRUCTED.
            dm.waitForState(ModelState.CONSTRUCTED);
        }
        catch (Exception e) { }
        // construct() must come before updateDetails, because updateDetails writes into the
        // widgets it creates.
        construct();
        if (this.rule != null)
            updateDetails();
    }

/**
 * Takes the rule object directly, so no lookup in the model is done; the stored name is copied
 * from the object.
 */
public CntQualifierEditGroup(Device device, String owner, ContentRule rule) {
        this.device = device;
        this.owner = owner;
        dm = (OwnerRulesController) device.getModel(OwnerRulesController.class);
        try {
            dm.waitForState(ModelState.CONSTRUCTED);
        }
        catch (Exception e) { }
        construct();
        if (rule != null) {
          this.rule = rule.getName();
          cntRule=rule;
          updateDetails(cntRule);
        }
    }
    void construct() {
      try {
        contentGrp = new GroupBD();
        contentGrp.setLabel("Content Qualifiers");
        url = new StringFieldBD();
        url.setAlias("URL");
        urlGrp = new GroupBD();
        urlGrp.add(url, GBCHelper.getGBC(0,0,1.0,1.0));


        urlPath = new StringFieldBD();
        urlPath.setAlias("URL Path");

        ActionMenuItemBD[] eqlItems = new ActionMenuItemBD[3];
        // The New action fetches the EQL model each time it runs and opens a dialog on a fresh
        // Eql. Only when the dialog reports action 0 is the created name copied into the EQL
        // field.
        eqlItems[0] = new ActionMenuItemBD() {
                        public void m$action() throws Exception {
                         eqlCtrl = (EqlController) device.getModel(EqlController.class);
                        try {
                        eqlCtrl.waitForState(ModelState.CONSTRUCTED);
                         }
                         catch (Exception e) { }

                        //If NEW EQL is created, select the EQL name.
                         EqlDlg dlg= new EqlDlg(new Eql(),eqlCtrl,false);
                         dlg.open();
                         if (dlg.getAction() == 0) {
                            String var = dlg.getEQLName() ;
                            eqlName.setVal(var);
                         }
                    }
                };
        eqlItems[0].setLabel("New");
        eqlItems[0].setAlias("New");
        eqlItems[1] = new ActionMenuItemBD() {
                     public void m$action() throws Exception {
                     EQLSelectorDlg dlg = new EQLSelectorDlg(device);
                    dlg.open();
                     if (dlg.getAction() == 0) {
                     eqlName.setVal(dlg.getSelectedEQL());
                     }
                }
                 };
        eqlItems[1].setLabel("Select an existing EQL");
        eqlItems[1].setAlias("Select an existing EQL");
        eqlItems[2] = new ActionMenuItemBD() {
        public void m$action() throws Exception {

                    // Clear stores null, whereas the radio handlers blank this field with an empty
                    // string.
                    eqlName.setVal(null);
                }
    };
        eqlItems[2].setLabel("Clear");
        eqlItems[2].setAlias("Clear");
        MenuBD eqlMenu = new MenuBD();
        eqlMenu._items = eqlItems;


        MenuButtonBD menuButtonEQL = new MenuButtonBD();
        menuButtonEQL._menu = eqlMenu;
        menuButtonEQL.setLabel("...");

        eqlName = new SelectorFieldBD();
        eqlName.setAlias("EQL Name");
        eqlName._menuBtn = menuButtonEQL;
        // Marked uneditable, so the user can set the name only through the "..." menu actions.
        eqlName._options.incl(FieldOption.UNEDITABLE);

        eqlGrp = new GroupBD();
        eqlGrp.add(urlPath, GBCHelper.getGBC(0,0,1.0,1.0));
        eqlGrp.add(eqlName, GBCHelper.getGBC(0,1,1.0,1.0));

         ActionMenuItemBD[] urqlItems = new ActionMenuItemBD[3];
         urqlItems[0] = new ActionMenuItemBD() {
                public void m$action() throws Exception {
                    urqlCtrl= (UrqlController)device.getModel(UrqlController.class);
                    try {
                            urqlCtrl.waitForState(ModelState.CONSTRUCTED);
                        }
                        catch (Exception e) { }
                     UrqlDlg dlg= new UrqlDlg(urqlCtrl, new Urql(), false);
                    dlg.open();
                    if (dlg.getAction() == 0) {
                         String var = dlg.getURQLName();
                         urqlName.setVal(var);
                        }
                 }
                    };
         urqlItems[0].setLabel("New");
         urqlItems[0].setAlias("New");
         urqlItems[1] = new ActionMenuItemBD() {
                    public void m$action() throws Exception {
                      URQLSelectorDlg dlg = new URQLSelectorDlg(device);
                      dlg.open();
                       if (dlg.getAction() == 0) {
                       urqlName.setVal(dlg.getSelectedURQL());
                        }
                    }
                    };
         urqlItems[1].setLabel("Select an existing URQL");
         urqlItems[1].setAlias("Select an existing URQL");
         urqlItems[2] = new ActionMenuItemBD() {
                     public void m$action() throws Exception {
                               urqlName.setVal(null);
                     }
                    };
         urqlItems[2].setLabel("Clear");
         urqlItems[2].setAlias("Clear");
         MenuBD urqlMenu= new MenuBD();
         urqlMenu._items = urqlItems;

         MenuButtonBD menuButtonURQL = new MenuButtonBD();
           menuButtonURQL._menu = urqlMenu;
           menuButtonURQL.setLabel("...");

           urqlName = new SelectorFieldBD();
           urqlName.setAlias("URQL Name");
           urqlName._menuBtn = menuButtonURQL;
          urqlName._options.incl(FieldOption.UNEDITABLE);
          urqlGrp= new GroupBD();
          urqlGrp.add(urqlName, GBCHelper.getGBC(0,0,1.0,1.0));

        // opt1 handler. If opt1 is selected, it clears opt2, opt3 and the URL path, EQL and URQL
        // fields, then enables only the URL subgroup. The url field itself is kept, so a typed URL
        // survives re-selection.
        opt1= new BooleanFieldBD() {
            public void g$onChange() throws Exception {
                if(!opt1.getVal() && !opt2.getVal() && !opt3.getVal()) {
                      opt1.setVal(true);
                      return;
                }
                if(opt1.getVal()) {
                    opt2.setVal(false);
                    opt3.setVal(false);
                    urlPath.setVal("");
                    eqlName.setVal("");
                    urqlName.setVal("");
                    urlGrp.setEnabled(true);
                    eqlGrp.setEnabled(false);
                    urqlGrp.setEnabled(false);
                }
                }
    };//end of BooleanFieldBD

    // RADIO renders the boolean as a radio button; exclusivity comes from the handlers, not from
    // this option.
    opt1._options.incl(FieldOption.RADIO);
    opt1.setAlias("URL");


     // opt2 handler. For example, moving from opt1 to opt2 turns opt1 and opt3 off, blanks url and
     // the URQL name and enables only the EQL subgroup; the URL path and EQL name are left as they
     // were.
     opt2= new BooleanFieldBD() {
         public void g$onChange() throws Exception {
             if(!opt1.getVal() && !opt2.getVal() && !opt3.getVal()) {
                   opt2.setVal(true);
                   return;
             }

                 if(opt2.getVal()) {
                     opt1.setVal(false);
                     opt3.setVal(false);
                     url.setVal("");
                     urqlName.setVal("");
                     urlGrp.setEnabled(false);
                     eqlGrp.setEnabled(true);
                     urqlGrp.setEnabled(false);
                 }
             }
        };//BooleanFieldBD end

        opt2._options.incl(FieldOption.RADIO);
        opt2.setAlias("URL Using Extension Qualifier List");


     // opt3 handler. Selecting it turns the other two off, blanks url, the URL path and the EQL
     // name, and enables only the URQL subgroup.
     opt3= new BooleanFieldBD() {
         public void g$onChange() throws Exception {
             if(!opt1.getVal() && !opt2.getVal() && !opt3.getVal()) {
                   opt3.setVal(true);
                   return;
             }

                 if(opt3.getVal()) {
                     opt1.setVal(false);
                     opt2.setVal(false);
                     url.setVal("");
                     urlPath.setVal("");
                     eqlName.setVal("");
                     urlGrp.setEnabled(false);
                     eqlGrp.setEnabled(false);
                     urqlGrp.setEnabled(true);
                 }
             }
        };  //BooleanFieldBD end

        opt3._options.incl(FieldOption.RADIO);
        opt3.setAlias("URL Using URL Qualifier List(URQL)");


        GroupBD opt1Group = new GroupBD();
        opt1Group.add(opt1, GBCHelper.getGBC(0,0,0.0,0.0));

        GroupBD redirectGroup = new GroupBD();
        redirectUrl = StringFieldBD.create("Redirect URL", "");
        redirectGroup.add(redirectUrl,  GBCHelper.getGBC(0,0,1.0,0.0,FillType.HORIZONTAL));


        // The layout runs down one column with rows 0 to 7. Each option is followed by its
        // subgroup, indented 20 on the left, and then come the redirect note and the redirect
        // field, both spanning four columns.
        contentGrp.add(opt1Group, GBCHelper.getGBC(0,0,0.0,0.0));
        contentGrp.add(urlGrp, GBCHelper.getGBC(0,1,1.0,0.0).setInsets(0,20,0,0));
        contentGrp.add(encloseGroup(opt2), GBCHelper.getGBC(0,2,1.0,0.0));
        contentGrp.add(eqlGrp, GBCHelper.getGBC(0,3,1.0,0.0).setInsets(0,20,0,0));
        contentGrp.add(encloseGroup(opt3), GBCHelper.getGBC(0,4,1.0,0.0));
        contentGrp.add(urqlGrp, GBCHelper.getGBC(0,5,1.0,0.0).setInsets(0,20,0,0));
        contentGrp.add(Util.getLabelInGroup(REDIRECT_NOTE,90), GBCHelper.getGBC(0,6,1.0,0.0).setGridwidth(4));
        contentGrp.add(redirectGroup, GBCHelper.getGBC(0,7,1.0,1.0).setGridwidth(4).setFill(FillType.HORIZONTAL));

        ActionMenuItemBD[] httpItems = new ActionMenuItemBD[3];
        // The New header-group action opens a dialog for a new group. A group without any header
        // fields is rejected: an error dialog is shown and NullException is thrown instead of
        // setting the field, so the field keeps its earlier value.
        httpItems[0] = new ActionMenuItemBD() {
                        public void m$action() throws Exception {
                        httpGpCtrl= (HeaderFieldGroupController) device.getModel(HeaderFieldGroupController.class);
                        try {
                            httpGpCtrl.waitForState(ModelState.CONSTRUCTED);
                        }
                        catch (Exception e) { }
                        HFGDlg dlg = new HFGDlg(httpGpCtrl,null,false);
                        dlg.open();
                        if (dlg.getAction() == 0) {
                    try {

                         if(!httpGpCtrl.getHeaderFieldGroup(dlg.getHGFName()).hasHeaderFields()) {
                          throw new DiceException("Cannot " + "assign" + " this " +
                                  "HTTP Header field group to content rule. " +
                                                      "\nThe HTTP Header field group must have atleast one HTTP Header field configured.");
                         }
                          httpHeaderField.setVal(dlg.getHGFName());
                    }catch(DiceException de){
                        UIDMessageDialog.showErrorDialog(UIDMessageDialog.ERROR,null,"Content Rule Edit Error",de.getMessage());
                        throw new NullException();
                    }
                        }
                    }
                };
        httpItems[0].setLabel("New");
        httpItems[0].setAlias("New");
        httpItems[1] = new ActionMenuItemBD() {
                // This action declares only UIDException, unlike the others, which declare
                // Exception.
                public void m$action() throws UIDException {
                    HFGSelectorDlg dlg = new HFGSelectorDlg(device);
                     dlg.open();
                     if (dlg.getAction() == 0) {
                     httpHeaderField.setVal(dlg.getSelectedHFG()) ;
                     }
                }
                 };
        httpItems[1].setLabel("Select an existing HTTP Header Field Group");
        httpItems[1].setAlias("Select an existing HTTP Header Field Group");
        httpItems[2] = new ActionMenuItemBD() {
                public void m$action() throws Exception {

                   httpHeaderField.setVal(null);
                }
                };
        httpItems[2].setLabel("Clear");
        httpItems[2].setAlias("Clear");
        MenuBD httpMenu= new MenuBD();
        httpMenu._items = httpItems;

        MenuButtonBD httpbtn= new MenuButtonBD();
            httpbtn._menu = httpMenu;
            httpbtn.setLabel("...");

             // Created after contentGrp has been assembled, but before any menu action can run, so
             // the handlers above that reference it are safe to build first.
             httpHeaderField= new SelectorFieldBD();
             httpHeaderField.setAlias("HTTP Header Field Group");
             httpHeaderField._menuBtn = httpbtn;
             httpHeaderField._options.incl(FieldOption.UNEDITABLE);

             GroupBD headeField=new GroupBD();
             headeField.setLabel("HTTP Header Field Group");
             headeField.add(httpHeaderField,GBCHelper.getGBC(0,0,1.0,1.0,FillType.BOTH));

             // Wraps the whole qualifier group and the header group. Only the header group gets
             // vertical weight, so it takes the extra height.
             GroupBD eqlGroup= new GroupBD();
             eqlGroup.add(contentGrp, GBCHelper.getGBC(0,2,1.0,0.0,FillType.HORIZONTAL));
             eqlGroup.add(headeField,GBCHelper.getGBC(0,3,1.0,1.0,FillType.BOTH));

           add(eqlGroup, GBCHelper.getGBC(0,0,1.0,1.0,FillType.BOTH).setInsets(5,5,5,5));
      } catch (Throwable t) {
          // Rethrows whatever construction raised, checked or not, so construct() need not declare
          // checked exceptions. Writing "throw" lets Java treat the statement as ending the block.
          throw rethrowUnchecked(t);
      }

    }

    /**
     * Puts one component alone in cell 0,0 of a new group with horizontal weight 1.0, so it sits
     * in the parent grid like a subgroup.
     */
    public  GroupBD encloseGroup(ComponentBD comp) {
        GroupBD grp = new GroupBD();
        grp.add(comp, GBCHelper.getGBC(0, 0, 1.0,0.0));
        return grp;
    }


    /**
     * Requires a non-null rule name and a model that can return that rule; the result also becomes
     * cntRule.
     */
    void updateDetails() {
       cntRule = dm.getContentRule(owner,rule);
        updateDetails(cntRule);
    }

   /**
    * Picks the radio option by precedence: a non-empty URL wins, then a non-empty EQL, then a
    * non-empty URQL, and otherwise opt1 with empty fields. For example, a URL of "" with an EQL of
    * "E1" selects opt2 and fills the URL path and EQL name. Null and "" are treated alike at each
    * step.
    */
   void updateDetails(ContentRule cntRule){
       String urlStr = cntRule.getURL();
       if (urlStr == null || urlStr.equals("")) {
              if (cntRule.geteql() == null || cntRule.geteql().equals("")) {
                  if (cntRule.getURQL() == null || cntRule.getURQL().equals("")) {
                      opt1.setVal(true);
                  }
                  else {
                      opt3.setVal(true);
                      urqlName.setVal(cntRule.getURQL());
                     }
            } else {
                opt2.setVal(true);
                urlPath.setVal(cntRule.getURLPath());
                eqlName.setVal(cntRule.geteql());
            }
      } else {
            opt1.setVal(true);
            url.setVal(urlStr);
      }

       // Redirect URL and header group are copied whichever option was chosen.
       redirectUrl.setVal(cntRule.getRedirectURL());
       httpHeaderField.setVal(cntRule.getHeaderFieldGroup());

       //not allowed to modify any field when (rule state==active) except suspend and modify
       if(!cntRule.isSuspendAndModifyEnabled() &&
           cntRule.getStatus()==OperationStatus.active) {
              // Only the qualifier fields and radio options are locked; the redirect URL stays
              // editable even for an active rule.
              url.setEnabled(false);
      urlPath.setEnabled(false);
      eqlName.setEnabled(false);
      urqlName.setEnabled(false);
      httpHeaderField.setEnabled(false);
      opt1.setEnabled(false);
      opt2.setEnabled(false);
      opt3.setEnabled(false);
           	}

    }


    /**
     * Writes into the given rule according to whichever radio option is set, nulling the other
     * qualifier kinds. For example, with opt3 set and URQL "Q1", the URL and EQL are cleared and
     * the URQL becomes "Q1". If no option is set, only the redirect URL and header group are
     * written.
     */
    void updateContentRule(ContentRule cntRule) throws UIDException{
      try {
        if (opt1.getVal()) {
            cntRule.setURL(url.getVal());
            cntRule.setURLPath(null);
            cntRule.seteql(null);
            cntRule.setURQL(null);
        } else if (opt2.getVal()) {
            cntRule.setURL(null);
            cntRule.setEql(urlPath.getVal(), eqlName.getVal(),true);
            cntRule.setURQL(null);
        }else if (opt3.getVal()) {
            cntRule.setURL(null);
            cntRule.setEql(null, null);
            cntRule.setURQL(urqlName.getVal());
          }
        cntRule.setRedirectURL(redirectUrl.getVal());
        cntRule.setHeaderFieldGroup(httpHeaderField.getVal());

       }
      catch (DiceException de) {
         // Only DiceException is wrapped, with a fixed title; any other exception from the setters
         // propagates unchanged.
         throw new UIDException("Content Rule Edit " + " Error", de);
       }

    }

    // Rethrows any throwable, checked or not, without wrapping it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrowUnchecked(Throwable thrown) throws T {
        // The cast to T is unchecked and erased, so no cast check happens at run time and the
        // original throwable is thrown as-is.
        throw (T) thrown;
    }
}
