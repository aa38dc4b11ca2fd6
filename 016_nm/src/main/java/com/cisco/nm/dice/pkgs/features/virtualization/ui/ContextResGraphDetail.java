/*
 * Shows a line chart of one context resource's utilization together with a combo box that picks
 * which resource the chart is titled for. The chart sits inside a monitor group that starts its
 * plot task when it is displayed and stops it when it is hidden. While running, the task pushes a
 * new value into the chart each time it executes. Changing the combo selection only changes the
 * chart title and refreshes it.
 */
package com.cisco.nm.dice.pkgs.features.virtualization.ui;

import com.cisco.nm.uid.base.AnchorType;
import com.cisco.nm.uid.base.ChartBD;
import com.cisco.nm.uid.base.ChartType;
import com.cisco.nm.uid.base.ComboFieldBD;
import com.cisco.nm.uid.base.FillType;
import com.cisco.nm.uid.base.GroupBD;
import com.cisco.nm.uid.base.LayoutConstraints;
import com.cisco.nm.uid.library.MonitorGroupBD;

public class ContextResGraphDetail extends GroupBD {
	private ChartBD _resUtilizationChart;
	private MonitorGroupBD _graphGroup;
	private ComboFieldBD _resourceListField;
    
	
	public ContextResGraphDetail(){
		_label = "Context Resource Utilization";
		setBorderDepressed(true);
		constructUI();
	}
	
	private void constructUI(){
		_resUtilizationChart = new ChartBD();
		
		_resUtilizationChart.setChartType(ChartType.LINE);
	    // The y axis is capped at 100, which matches the 0 to 100 range of values the plot task
	    // produces.
	    _resUtilizationChart.setMaxY(100.0);   
	    _resUtilizationChart.setLegends(new String[]{"Resource Utilization"});
	    _resUtilizationChart.setSize(500,300);
        
	    // Plotting is tied to visibility: start on display and stop on hide, so no values are
	    // pushed while the group is off screen.
	    _graphGroup = new MonitorGroupBD() {
			public void g$onHide() {
	           stop();
			}
			public void g$onDisplay() {
				start();
			}
		};
		
		_resourceListField = new ComboFieldBD(){
			public void g$onChange() throws Exception{
				resourceChangeAction();	
			}			
		};
		_resourceListField.setWidth("WWWWWWWWWWWWWWWWWWWWWWWWWWWW");
		_resourceListField.setAlias("Resources :");
		
		String[] resourceList = {"Connections", "Proxy-Connections", "NBAR state", "Regexp state", "Sticky entries", "Xlates",
				"Http-CNBAR Buffer", "TCP OOO buffer", "IP Reassembly buffer", "ACL Memory", "MAC addresses", 
				"Connections per sec","Bandwidth (bits/sec)", "Fixups per sec", "Syslog rate per sec", "Syslog buffer", 
				"ARP packets per sec","BPDU packets per sec", "Probes"};
		_resourceListField.add(resourceList);
		
		// Add the chart to the centre of the group
		LayoutConstraints constraints = new LayoutConstraints();
		constraints.setGridx(0);
		constraints.setGridy(0);
		constraints.setWeightx(1.0);
		constraints.setWeighty(1.0);
		constraints.setFill(FillType.BOTH);
	    _graphGroup.add(_resUtilizationChart, constraints);
		// The task is attached after the chart is added, and it draws on _resUtilizationChart
		// directly rather than on anything passed in.
		_graphGroup.setPlotTask(new ChartPlotTask());
	
		
		GroupBD resourceGroup = new GroupBD();
		LayoutConstraints resourceConstraints = new LayoutConstraints();
		resourceConstraints.setInsets(3,0,0,3);
		resourceConstraints.setAnchor(AnchorType.CENTER);
		resourceGroup.add(_resourceListField,resourceConstraints);
		
		add(resourceGroup);
		add(_graphGroup);
	}
	private void resourceChangeAction(){
		// Picking "Xlates", for example, gives the title "Xlates Utilization"; the same chart
		// object is reused across selections.
		String selectedResource  = _resourceListField.getStringVal();
		_resUtilizationChart.setTitle(selectedResource + " Utilization");
		
		// Refresh the chart with the new title
		_resUtilizationChart.refresh();
		
	}
	class ChartPlotTask implements Runnable {
		public void run() {
			// Math.random() returns a value in [0, 1), so each plotted value falls in [0, 100) and
			// never reaches the axis maximum.
			_resUtilizationChart.updateVal(Math.random()*100.0);
		}	
	}
}
