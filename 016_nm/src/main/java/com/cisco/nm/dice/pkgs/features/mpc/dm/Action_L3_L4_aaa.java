/*
 * Carries an AAA server tag for an L3-L4 classification action and prints it in a star-lined block
 * after the base output.
 */
package com.cisco.nm.dice.pkgs.features.mpc.dm;

import java.io.Serializable;

/**
 * L3-L4 AAA feature
 **/
public class Action_L3_L4_aaa extends Action implements Serializable {

    public String _serverTag;   // to specify the AAA Server domain

    public Action_L3_L4_aaa() {
        _featureType = FeatureType.L3_L4_Classification;
    }

    public void printAction(StringBuffer sb) {
        super.printAction(sb);

        sb.append("*********************************\n");
        // A tag that was never set prints as null.
        sb.append("Server Tag: " + _serverTag + "\n");
        sb.append("*********************************\n");
    }

}
