package com.cisco.nm.dice.pkgs.c6kmgr.ui.vlan.wizards;

public class PageSummary {

        // Summary lines of what a page configures;
        // null entries are skipped
        String _summary[];    

        /**
         * Joins the non-null lines, each ending in <br>; a null array yields a single space
         * instead.
         */
        public String getSummary(){
            String summaryStr = new String();
            if (_summary == null)
                return " ";
            for (int i=0; i<_summary.length; i++){
                if (_summary[i] != null)
                    summaryStr = summaryStr + _summary[i]+"<br>";
            }
            return summaryStr;
        }

    }
