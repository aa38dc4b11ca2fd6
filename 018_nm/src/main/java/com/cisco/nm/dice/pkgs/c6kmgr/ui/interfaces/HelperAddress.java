/*
 * Provides a read-only selector field for the helper IP addresses of an L3Interface. It keeps the
 * displayed comma-separated text and a Vector of the separate addresses. The "..." menu button
 * opens SelectHelpDlg seeded with the current list. Action 0 adopts the dialog's input vector and
 * rebuilds the text from it, and action 1 cancels. setTunnelInterface and clear reset the text and
 * the vector together.
 */
package com.cisco.nm.dice.pkgs.c6kmgr.ui.interfaces;

import com.cisco.nm.dice.pkgs.features.interfaces.dm.L3Interface;
import com.cisco.nm.uid.base.FieldOption;
import com.cisco.nm.uid.base.MenuButtonBD;
import com.cisco.nm.uid.base.SelectorFieldBD;

import java.util.StringTokenizer;
import java.util.Vector;

public class HelperAddress extends SelectorFieldBD {
    private L3Interface _l3i = null;
    private Vector _inputVector = new Vector();

    public HelperAddress(L3Interface l3i) {
        construct(l3i);
    }

    private void construct(L3Interface l3i) {
        setAlias("Helper IP Addresses");
        // The field cannot be typed into, so its text changes only through the dialog or the
        // setters.
        _options.incl(FieldOption.UNEDITABLE);
        _menuBtn = constructMenuButton();
        setTunnelInterface(l3i);
    }

    private MenuButtonBD constructMenuButton() {

        MenuButtonBD menu = new MenuButtonBD() {
            public void m$action() {
                SelectHelpDlg dlg = new SelectHelpDlg(getCommaString());
                dlg.open();
                if(dlg.getAction()== 0){
                    // The field takes the dialog's input vector directly, and the display text is
                    // then rebuilt from it.
                    _inputVector = dlg.input;
                    setVal(getCommaString());
                    dlg.doOK();
                }
                if(dlg.getAction()== 1){
                    dlg.doCancel();
                }            
            }
        };
        menu.setLabel("...");
        return menu;

    }

    public void clear() {
        setVal("");
        _inputVector = new Vector(); 
    }

    public void setTunnelInterface(L3Interface l3i) {
        _l3i = l3i;
        // If the interface has no helper address vector, the text and _inputVector are both
        // cleared.
        if (_l3i != null && _l3i.getHelperAddressVector() != null) {
            // The text and the vector are both derived from the same helper address string, which
            // keeps them in step. The branch is chosen by whether the address vector is non-null.
            setVal(_l3i.getHelperAddress());
            _inputVector = getVector(_l3i.getHelperAddress());
        }
        else {
            setVal("");
            _inputVector = new Vector();
        }
    }


    public void setHelperAddress(String address) {
        // Only the displayed text changes here. _inputVector keeps its previous contents.
        setVal(address);
    }


    /**
     * Joins the non-null entries with ", " and skips nulls. For example [a, null, b] becomes "a,
     * b", and an empty vector gives "".
     */
    private String getCommaString(){
        String sap="";
        for(int i=0; i< _inputVector.size(); i++){
            if(_inputVector.get(i)!=null){
                if(sap.length()==0)
                    sap = _inputVector.get(i).toString();
                else
                if(i<_inputVector.size()){
                    sap += ", " + _inputVector.get(i).toString(); 
                }
            }
        }
        return sap;
    }    

    /**
     * Splits on commas and trims each token. StringTokenizer yields no empty tokens, so "a,,b" and
     * "a, b" both give [a, b].
     */
    public Vector getVector(String hs) {
        Vector hv = new Vector();
        StringTokenizer st = new StringTokenizer(hs,",");
        while(st.hasMoreTokens())
            hv.add(st.nextToken().trim());
        return hv;
    } 

}
