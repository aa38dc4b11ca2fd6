/*
 * Builds bullseye chart data with one pie per domain and one ring per layer label in LAYERS, where
 * a domain is a VSS or a tree domain depending on categorizeBy. produceDatasets queries the VR
 * beans and builds a map from domain display name to id. It then gives each domain an array of
 * four statistics per layer (VR count, minimum, maximum and average SAI) and fills it from the
 * VRs. It can keep only the maxPies domains with the most VRs. For each kept domain and layer it
 * adds an RGB colour value, a drilldown URL and a tooltip before the base class builds the
 * datasets.
 */
package com.cisco.nm.dcm.app.web.charts;

import com.cisco.nm.dcm.app.appbase.beans.ManagedPersistentList;
import com.cisco.nm.dcm.app.appbase.beans.MenuItem;
import com.cisco.nm.dcm.app.appbase.beans.VrBean;
import com.cisco.nm.dcm.app.appbase.beans.VssBean;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

/**
 * User interface chart for displaying SAI data
 */
public class SaiChart extends SimpleChart
{
	/**
	 * Each layer owns four consecutive slots in a domain's stats array: count, minimum, maximum
	 * and average.
	 */
	private static final List LAYERS = Arrays.asList( new String[] { "1", "2", "3" } );
	private Map data;
	/**
	 * Display name to id; it supplies the object_id in drilldown URLs and the set of domains to
	 * chart.
	 */
	private Map domain_ids = new HashMap();
	private String categorizeBy = "vss";
	/**
	 * A value of zero or less means every domain gets a pie.
	 */
	private int maxPies = 0;
	
	/**
	 * Orders domains by their largest per-layer VR count, highest first. If d1 peaks at 5 and d2
	 * at 8, the result is 3, so d2 sorts ahead of d1.
	 */
	class DomainComparator implements Comparator {
		Map domainmap = null;
		public DomainComparator(Map domainmap) {
			this.domainmap = domainmap;
		}
		public int compare( Object o1, Object o2 ) {
			String k1= (String)o1, k2=(String)o2;
			double[] d1 = (double[])domainmap.get(k1);
			double[] d2 = (double[])domainmap.get(k2);
			double vr1=0.0, vr2=0.0;
			for ( int i=0; i<LAYERS.size(); i++ ) {
				double dvr1 = d1[(i*4)+0];
				double dvr2 = d2[(i*4)+0];
				vr1 = Math.max(dvr1,vr1);
				vr2 = Math.max(dvr2,vr2);
			}
			return (int)(vr2-vr1); // swap order here to get list in desired order for Collections.sort
		}
	}

	public SaiChart() {
		super();
		
		chart.setChartType( "bullseye" );
		chart.setLegendLocation( "none" );
		// sort data by key
		chart.setDataSorter( AbstractChart.KEY_SORTER );
	}
	
	public String getCategorizeBy() {
		return categorizeBy;
	}

	public void setCategorizeBy(String categorizeBy) {
		this.categorizeBy = categorizeBy;
	}

	public void setMaxPies( int maxPies ) {
		this.maxPies = maxPies;
	}
	
	protected Map[] produceDatasets() {

		try {
			// collect VRs
			Map m = loginSession.query( 9, 0, "", null );
			VrBean[] vrs = (VrBean[])m.get("");
			Map vss_domain_map = new HashMap();
			// For tree domains, each VSS id is mapped to its domain's display name so that VRs can
			// be grouped by domain.
			if ( !("vss".equals(categorizeBy)) ) {
				// get map of domain to VSS
				Map vss_tree_map = loginSession.getTreeControl().getTreeBranches( 5 );
				for ( Iterator i=vss_tree_map.entrySet().iterator(); i.hasNext(); ) {
					Map.Entry me = (Map.Entry)i.next();
					String domain = (String)me.getKey();
					String domain_name = loginSession.getName( 5, domain );
					domain_ids.put( domain_name, domain );
					String[] vssarr = (String[])me.getValue();
					for ( int j=0; j<vssarr.length; j++ )
						vss_domain_map.put( vssarr[j], domain_name );
				}
			} else {
				// use the VSS beans directly, skipping those in state 2
				ManagedPersistentList l = loginSession.getObjectList( 12 );
				for ( Iterator i=l.getFullList().iterator(); i.hasNext(); ) {
					VssBean vss = (VssBean)i.next();
					if ( vss.getState() != 2 )
						domain_ids.put( vss.getNameDisplayable(), vss.getId() ); 
				}
			}

			// prep data structure for all the domains
			data = new HashMap();
			for ( Iterator i=domain_ids.keySet().iterator(); i.hasNext(); ) {
				String domain_name = (String)i.next();
				data.put( domain_name, new double[ 4 * LAYERS.size() ] );
			}
			
			// get data from VR beans
			for ( int i=0; i<vrs.length; i++ ) {
				VrBean vr = vrs[i];
				vr.setSession( loginSession );
				String vss = vr.getVss();
				// VRs whose VSS has no domain entry fall back to the VSS display name, which
				// matches the keys used when categorizing by VSS.
				String domain = (String)vss_domain_map.get( vss );
				if ( domain == null )
					domain = vr.getVssDisplayable();
				double[] vals = (double[])data.get(domain);
				
				int layerpos = LAYERS.indexOf( "" );
				// VRs in state 4, VRs in a domain with no stats array, and VRs whose layer is not
				// in LAYERS are not counted.
				if ( layerpos >= 0 && vr.getState() != 4 && vals != null ) {
					int base_idx = (layerpos * 4);

					// update per-branch VR counts and avg SAI
					double sai = 0.0;

					vals[base_idx + 0]++;	// increment total # VRs  
					// Running average: with a prior average of 2 over 1 VR, the count becomes 2,
					// so avg = 2*1/2 = 1, plus |sai|/2; an sai of 4 gives 3.
					double avg = (vals[base_idx + 3]*(vals[base_idx + 0] - 1))/vals[base_idx +0]; // compute new average
					avg += java.lang.Math.abs(sai)/vals[base_idx + 0];
					vals[base_idx + 3] = avg;
					// The slots start at zero, so the minimum never rises above 0 and the maximum
					// never drops below 0.
					vals[base_idx + 1] = java.lang.Math.min( vals[base_idx + 1], sai );
					vals[base_idx + 2] = java.lang.Math.max( vals[base_idx + 2], sai );
				}
			}
			
			// menu item for the VR drilldown links
			MenuItem mi = loginSession.getMenuItem( "/vr" );

			// keep the domains with the most VRs when limiting pies, then sort alphabetically
			List keys = new ArrayList( data.keySet() );
			// For example, with 10 domains and maxPies 3, the 3 domains with the highest counts
			// are kept and then re-sorted by name.
			if ( maxPies > 0 && maxPies < keys.size() ) {
				Collections.sort( keys, new DomainComparator(data) );
				keys = keys.subList( 0, maxPies );
			}
			Collections.sort( keys );
			for ( Iterator it=keys.iterator(); it.hasNext(); ) {
				String key = (String)it.next();
				double[] vals = (double[])data.get(key);
				for ( int j=0; j<LAYERS.size(); j++ ) {
					String layer = (String) LAYERS.get(j);
					int base_idx = (j*4);
					double num_vr = vals[base_idx + 0];
					double min_sai = vals[base_idx + 1];
					double max_sai = vals[base_idx + 2];
					double avg_sai = vals[base_idx + 3];
					// gray when there are no VRs
					int clr_val = 0xc0c0c0;
					if (num_vr > 0) {
						String clr = "#7f7f7f";
						clr_val = Integer.parseInt(clr.substring(1), 16);
					}

					addValue( 0, layer, key, new Integer(clr_val) );

					if (mi != null) {
						// drilldown URL filtered to the layer for the selected domain
						String url = mi.formatUrl( loginSession );
						String domain_id = (String)domain_ids.get(key);
						// The object type depends on categorizeBy (12 for VSS, 5 otherwise), and
						// filter_15 restricts the drilldown to this layer.
						StringBuffer buf = new StringBuffer(url).append(url.indexOf('?')<0?'?':'&')
							.append("object_type=").append( "vss".equals(categorizeBy) ? 12 : 5).append("&object_id=").append(domain_id)
							.append('&').append("filter_").append( 15 ).append("=").append(layer);
						setUrl( 0, layer, key, buf.toString() );
					}
					String tip = loginSession.formatMessage("report.sai.pie_tooltip",
						new Object[]{ layer, key, new Double(num_vr), new Double(min_sai), new Double(max_sai), new Double(avg_sai) } );
					setTooltip( 0, layer, key, tip );
				}
			}
		} catch (Exception e) {
			loginSession.getExceptionMessage(e);
		}

		// Runs even after an exception, so whatever was added before the failure is still charted.
		return super.produceDatasets();
	}
}
