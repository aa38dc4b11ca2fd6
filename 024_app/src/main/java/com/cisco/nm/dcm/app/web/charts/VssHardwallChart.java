/*
 * Draws a 3D bar chart of resource use, in percent, for each slot of a VSS. setVss builds slot
 * labels and their card categories from the cards and takes the session from the VSS. setUsageData
 * supplies the raw numbers, and setCategoryInclude limits which resources each category shows.
 * produceDatasets loops over every labelled slot and each of six fixed resources. For each pair
 * with usage data that isIncluded allows, it adds one bar with a tooltip, then returns what the
 * superclass builds.
 */
package com.cisco.nm.dcm.app.web.charts;

import com.cisco.nm.dcm.app.appbase.beans.VssBean;
import com.cisco.nm.dcm.app.appbase.beans.VssCardBean;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

/**
 * This control is used to display hardwall usage information for the specified
 * VSS.
 */
public class VssHardwallChart extends SimpleChart {
    
    public static final String CPU_RESOURCE = "cpu";
    public static final String IOM_RESOURCE = "interface-speed";
    public static final String BANDWIDTH_RESOURCE = "bandwidth";
    public static final String VR_RESOURCE = "racks-space";
    public static final String RAM_RESOURCE = "ram";
    public static final String SESSIONS_RESOURCE = "max-sessions";
    
    /**
     * Rebuilt on each produceDatasets call. Index i holds the label for resource i in that call's
     * resource list.
     */
    private String[] resourceNames = null;
    private Map labels = null;              // Map<slot key, label>
    /**
     * Maps a slot key to its card category as a string; isIncluded reads this category.
     */
    private Map labelCategories = null;
    private VssBean vss = null;
    /**
     * The usage data object<br>
     * type:        Map&lt;String&gt; slot-#|spm-#, Map&lt;String&gt; resource_id,
     * Object[] { String short_msg, long[] { int_range_low, int_range_hi, int_alloc, 0 } }<br>
     */
    Map usageData = null;
    
    /** Stores a map between a category and the list of resources included in this chart.
     * Map<String category, List includes>
     */
    Map categoryIncludes = new HashMap();
    
    /**
     * Initialize the control.
     */
    public VssHardwallChart() {
        chart.setChartType("bar");
        chart.setLineTypes( new String [] { "bar" });
        chart.setThreeDimension(true);
    }
    
    
    /**
     * This rebuilds the slot labels from the VSS cards, using "slot-" and the card index as the key for
     * categories 0 and 1. It also takes the login session from the VSS, so it must be called
     * before produceDatasets.
     */
    public void setVss(VssBean vss) throws Exception {
        this.vss = vss;
        setLoginSession(vss.getSession());
        VssCardBean[] cards = vss.getCards();
        labels = new HashMap();
        labelCategories = new HashMap();
        for(int j = 0; j < cards.length; j++) {
            Object key = null;
            Object[] labelParams =null;
            VssCardBean card = cards[j];
            // Categories 0 and 1 build the same label: the slot name for this model at index j,
            // the card type name, and an empty third part.
            switch(card.getCategory()) {
                case 0 :
                    key = "slot-" + j;
                    labelParams = new Object[] { loginSession.getResource("vss.slot.name." + vss.getModel() + ".list", j ),
                    loginSession.getResource("vss.card.namelist", card.getType()), "" };
                    break;
                    
                case 1 :
                    key = "slot-" + j;
                    labelParams = new Object [] { loginSession.getResource("vss.slot.name." + vss.getModel() + ".list", j ),
                    loginSession.getResource("vss.card.namelist", card.getType()), "" };
                    break;
                    
                case 2 :
                    int spm = -1;
                    if (spm != -1) {
                        key = "spm-" + spm;
                        String l = (String)labels.get(key);
                        if (l == null) {
                            labelParams = new Object[] { "",
                            loginSession.getResource("vss.card.namelist",card.getType()),
                            loginSession.getResource("vss.spm.namelist",spm) };
                        } else {
                            key = null;
                        }
                    }
                    break;
            }
            // Only cards that produced a key get a label and a category.
            if(key != null) {
                String label = loginSession.formatMessage("report.vssresource.slot_label", labelParams);
                labels.put(key, label);
                labelCategories.put(key, String.valueOf(card.getCategory()));
            }
        }
    }
    
    public void setUsageData(Map usageData) {
        this.usageData = usageData;
    }
    
    public List getCategoryInclude(int category) {
        List retval = (List)categoryIncludes.get(String.valueOf(category));
        return retval;
    }
    
    public boolean isIncluded(String category, String resource_id) {
        boolean retval = false;
        // Everything is included when the category is null or empty, or when the only rule stored
        // is the one for -1. Otherwise the category needs a list that contains the resource id or
        // is exactly ["*"]. A category with no list is excluded.
        if (category == null || category.length() == 0 ||
        categoryIncludes.size() == 1 && categoryIncludes.get("-1") != null) {
            retval =true;
        }else {
            List includes = (List)categoryIncludes.get(category);
            if (includes != null) {
                retval = includes.indexOf(resource_id) >= 0 ||
                includes.size() == 1 && includes.get(0).equals("*");
            }
        }
        return retval;
    }
    /**
     * @param category The category (VssCardBean) or -1 for all categories.
     * @param includes The resource ids included for the category, or a single "*" for all resources.
     */
    public void setCategoryInclude(int category, List includes) {
        // The key is the category as a string, so -1 is stored as "-1", the key isIncluded checks.
        // A second call for the same category replaces the earlier list.
        categoryIncludes.put(String.valueOf(category), includes);
    }
    /**
     * Generate the chart
     */
    @Override
    protected Map[] produceDatasets() {
        try {
            chart.setVerticalLabels( new String[] {
                loginSession.formatMessage("percentage_label")
            });
            
            //Get the usage
            Map slot_usage = usageData;
            
            //Generate the list of interested resources
            List resource_ids = new ArrayList();
            // This order sets the order of the bars within each slot and matches resourceNames by
            // index.
            resource_ids.add(CPU_RESOURCE);
            resource_ids.add(IOM_RESOURCE);
            resource_ids.add(BANDWIDTH_RESOURCE);
            resource_ids.add(RAM_RESOURCE);
            resource_ids.add(SESSIONS_RESOURCE);
            resource_ids.add(VR_RESOURCE);
            //The label for each interested resource
            resourceNames = new String[resource_ids.size()];
            for(int i = 0; i < resourceNames.length; i++) {
                String rid = (String)resource_ids.get(i);
                resourceNames[i] = loginSession.formatMessage("resource_" + rid + "_label" );
            }
            
            //The display names for each slot
            if(labels == null) {
                labels = new HashMap(slot_usage.size());
                Iterator i = slot_usage.keySet().iterator();
                while(i.hasNext()) {
                    Object key = i.next();
                    labels.put(key, key.toString());
                }
                Iterator spmIterator = loginSession.getResourceAsList("vss.spm.namelist").iterator();
                while( spmIterator.hasNext() ) {
                    String spm_key = (String)spmIterator.next();
                    String spm_label = loginSession.getResource("vss.card.namelist", 8) + " " + spm_key;
                    labels.put(spm_key, spm_label);
                }
            }
            // The labels are a HashMap, so slots are visited in no fixed order.
            Iterator i =labels.entrySet().iterator();
            while(i.hasNext()) {
                Map.Entry entry = (Map.Entry)i.next();
                Object key = entry.getKey();
                String label = (String)entry.getValue();
                // Without setVss, or for keys that have no category, the category is empty or
                // null, so isIncluded shows every resource.
                String category = labelCategories == null ? "" : (String)labelCategories.get(key);
                Map usage = (Map)slot_usage.get(key);
                // Slots with no usage entry add no bars.
                for(int j = 0; usage != null && j < resource_ids.size(); j++) {
                    String rid = (String)resource_ids.get(j);
                    Object[] resource_usage = (Object[])usage.get(rid);
                    if ((resource_usage != null)  && isIncluded(category, rid)) {
                        long[] numbers = (long[])resource_usage[1];
                        // Percent is numbers[0] out of numbers[1]. Example: {30, 120} gives 25.0,
                        // and a zero denominator gives 0.0 instead of dividing.
                        double val = numbers[1] == 0 ? 0.0 : (double)numbers[0]*100 / (double)numbers[1];
                        addValue(0, label, resourceNames[j], new Double(val));
                        // The tooltip takes the short message, numbers[0], numbers[1], numbers[2]
                        // or 0 when the array is shorter, the difference numbers[1] − numbers[0],
                        // and the fraction, which is 0.25 in the example above.
                        setTooltip(0, label, resourceNames[j], loginSession.formatMessage("report.vssresource.usage_msg", new Object[] {
                            resource_usage[0],
                            new Long(numbers[0]),
                            new Long(numbers[1]),
                            new Long(numbers.length > 2 ? numbers[2] : 0),
                            new Long(numbers[1] - numbers[0]),
                            new Double(val/100)
                        }));
                    }
                }
            }
        } catch(Exception e) {
            loginSession.getExceptionMessage(e);
        }
        // Any exception above goes to getExceptionMessage. Bars added before it stay in the
        // returned datasets.
        return super.produceDatasets();
    }
}
