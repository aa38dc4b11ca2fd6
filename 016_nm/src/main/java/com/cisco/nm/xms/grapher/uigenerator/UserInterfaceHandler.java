/*
 * Picks the page generator for a numeric UI type and builds it around the given task.
 */
package com.cisco.nm.xms.grapher.uigenerator;

import com.cisco.nm.xms.grapher.requesthandler.TaskInterface;

public class UserInterfaceHandler{
  public static final int NEW_CHART_UI = 1;
  public static final int CHANGE_REFRESH_UI = 2;
  public static final int RELOAD_IMG_UI = 3;
  public static final int START_PLOT_UI = 4;
  public static final int STOP_PLOT_UI = 5;
  public  static final int API_UI=6;
  /**
   * Builds a new generator on each call. API_UI has no case of its own, so it and any unknown
   * value fall to the default NewChartGUI.
   */
  public static GUIInterface createUI(int UIType, TaskInterface taskIf){
    switch(UIType){
      case NEW_CHART_UI:
        return new NewChartGUI(taskIf);
      case CHANGE_REFRESH_UI:
        return new ChangeRefreshRateGUI(taskIf);
      case START_PLOT_UI:
        return new StartPlotGUI(taskIf);
      case RELOAD_IMG_UI:
        return new ReloadImageGUI(taskIf);
      case STOP_PLOT_UI:
        return new StopPlotGUI(taskIf);
      default:
        return new NewChartGUI(taskIf);
    }
  }
}
