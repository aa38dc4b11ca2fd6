package com.cisco.nm.uii.hos;

import com.cisco.nm.xms.ogs.client.ostaglib.util.ObjectSelectorTreeGeneratorIf;

import java.io.Serializable;
import java.util.Hashtable;

/**
 * The state of one HOS object selector tree, kept in the session under "<tree id>.TREE.STATE":
 * the tree and its nodes by id (HOSNode), which nodes are open, selected, disabled, grayed or
 * still to be fetched on demand, the selection lists, the selector's settings (selection mode
 * "single" or "multiple", sort "n"one, "a"scending or "d"escending, what a check selects) and
 * the tree generator that supplies the entries, the script functions of the page and the images
 * the tree is drawn with.
 */
public class HOSTreeProperties implements Serializable {
    protected Hashtable allNodes = new Hashtable();
    protected Hashtable selectedNodes = new Hashtable();
    protected Hashtable openNodes = new Hashtable();
    protected Hashtable onDemandNodes = new Hashtable();
    protected Hashtable disabledNodes = new Hashtable();
    protected Hashtable grayedNodes = new Hashtable();
    protected Hashtable tooltipInfo = new Hashtable();
    protected Hashtable customImgTypesWhenClosed = new Hashtable();
    protected Hashtable customImgTypesWhenOpened = new Hashtable();
    protected Hashtable selectionTabEntry = new Hashtable();
    protected StringBuffer selectedList = new StringBuffer();
    protected StringBuffer selectionTabEntryList = new StringBuffer();
    protected HOSTree hosTree = null;
    protected ObjectSelectorTreeGeneratorIf objSelGenerator = null;
    protected Object treeProperty = null;
    protected String treeGenerator = null;
    protected String selectionMode = null;
    protected String sort = "n";
    protected String selectAllChild = "false";
    protected String unSelectAllChild = "false";
    protected String selectAncestors = "false";
    protected String unSelectAncestors = "false";
    protected String numberOfTabs = "2";
    protected String onSelectFunction = "";
    protected String onUnSelectFunction = "";
    protected String onCachingExpandFunction = "";
    protected String onHighLightFunction = "";
    protected String checkWhenLabelClickFunction = "";
    protected String bkgColor = null;
    protected String bkgColorSelect = null;
    protected String fontName = null;
    protected String fontSize = null;
    protected String hosAction = null;
    protected String nodeCountExceedMessage = null;
    protected String quickFilter = "";
    protected String highLightedNodeKey = "";
    protected String nodeIdForHidingChildren = "";
    protected String topLevelGroupsData = "";
    protected String xposition = "0";
    protected String yposition = "0";
    protected String leafImage = "images/leaf.gif";
    protected String closedBranchImage = "images/folder_closed.gif";
    protected String openedBranchImage = "images/folder_open.gif";
    protected String closedHandleImage = "images/plus.gif";
    protected String openedHandleImage = "images/minus.gif";
    protected int currentNodeCount = 0;
    protected int maxNumber = 5000;
    protected int nodeDifference = 0;
    protected boolean customFlag = false;
    protected boolean deDuplicate = false;
    protected boolean isGroupSelector = false;
    protected boolean isPreserveSelection = false;
    protected boolean isSlidingSelector = false;
    protected boolean isTreeEntriesFromAdapter = false;
    protected boolean mixSelection = false;
    protected boolean singleSelectionTriggerHandler = false;
    protected boolean multiSelectionTriggerHandler = false;

    public Hashtable getAllNodes() { return allNodes; }
    public void setAllNodes(Hashtable allNodes) { this.allNodes = allNodes; }
    public Hashtable getSelectedNodes() { return selectedNodes; }
    public void setSelectedNodes(Hashtable selectedNodes) { this.selectedNodes = selectedNodes; }
    public Hashtable getOpenNodes() { return openNodes; }
    public void setOpenNodes(Hashtable openNodes) { this.openNodes = openNodes; }
    public Hashtable getOnDemandNodes() { return onDemandNodes; }
    public void setOnDemandNodes(Hashtable onDemandNodes) { this.onDemandNodes = onDemandNodes; }
    public Hashtable getDisabledNodes() { return disabledNodes; }
    public void setDisabledNodes(Hashtable disabledNodes) { this.disabledNodes = disabledNodes; }
    public Hashtable getGrayedNodes() { return grayedNodes; }
    public void setGrayedNodes(Hashtable grayedNodes) { this.grayedNodes = grayedNodes; }
    public Hashtable getTooltipInfo() { return tooltipInfo; }
    public void setTooltipInfo(Hashtable tooltipInfo) { this.tooltipInfo = tooltipInfo; }
    public Hashtable getCustomImgTypesWhenClosed() { return customImgTypesWhenClosed; }
    public void setCustomImgTypesWhenClosed(Hashtable customImgTypesWhenClosed) { this.customImgTypesWhenClosed = customImgTypesWhenClosed; }
    public Hashtable getCustomImgTypesWhenOpened() { return customImgTypesWhenOpened; }
    public void setCustomImgTypesWhenOpened(Hashtable customImgTypesWhenOpened) { this.customImgTypesWhenOpened = customImgTypesWhenOpened; }
    public Hashtable getSelectionTabEntry() { return selectionTabEntry; }
    public void setSelectionTabEntry(Hashtable selectionTabEntry) { this.selectionTabEntry = selectionTabEntry; }
    public StringBuffer getSelectedList() { return selectedList; }
    public void setSelectedList(StringBuffer selectedList) { this.selectedList = selectedList; }
    public StringBuffer getSelectionTabEntryList() { return selectionTabEntryList; }
    public void setSelectionTabEntryList(StringBuffer selectionTabEntryList) { this.selectionTabEntryList = selectionTabEntryList; }
    public HOSTree getHOSTree() { return hosTree; }
    public void setHOSTree(HOSTree hosTree) { this.hosTree = hosTree; }
    public ObjectSelectorTreeGeneratorIf getObjSelGenerator() { return objSelGenerator; }
    public void setObjSelGenerator(ObjectSelectorTreeGeneratorIf objSelGenerator) { this.objSelGenerator = objSelGenerator; }
    public Object getTreeProperty() { return treeProperty; }
    public void setTreeProperty(Object treeProperty) { this.treeProperty = treeProperty; }
    public String getTreeGenerator() { return treeGenerator; }
    public void setTreeGenerator(String treeGenerator) { this.treeGenerator = treeGenerator; }
    public String getSelectionMode() { return selectionMode; }
    public void setSelectionMode(String selectionMode) { this.selectionMode = selectionMode; }
    public String getSort() { return sort; }
    public void setSort(String sort) { this.sort = sort; }
    public String getSelectAllChild() { return selectAllChild; }
    public void setSelectAllChild(String selectAllChild) { this.selectAllChild = selectAllChild; }
    public String getUnSelectAllChild() { return unSelectAllChild; }
    public void setUnSelectAllChild(String unSelectAllChild) { this.unSelectAllChild = unSelectAllChild; }
    public String getSelectAncestors() { return selectAncestors; }
    public void setSelectAncestors(String selectAncestors) { this.selectAncestors = selectAncestors; }
    public String getUnSelectAncestors() { return unSelectAncestors; }
    public void setUnSelectAncestors(String unSelectAncestors) { this.unSelectAncestors = unSelectAncestors; }
    public String getNumberOfTabs() { return numberOfTabs; }
    public void setNumberOfTabs(String numberOfTabs) { this.numberOfTabs = numberOfTabs; }
    public String getOnSelectFunction() { return onSelectFunction; }
    public void setOnSelectFunction(String onSelectFunction) { this.onSelectFunction = onSelectFunction; }
    public String getOnUnSelectFunction() { return onUnSelectFunction; }
    public void setOnUnSelectFunction(String onUnSelectFunction) { this.onUnSelectFunction = onUnSelectFunction; }
    public String getOnCachingExpandFunction() { return onCachingExpandFunction; }
    public void setOnCachingExpandFunction(String onCachingExpandFunction) { this.onCachingExpandFunction = onCachingExpandFunction; }
    public String getOnHighLightFunction() { return onHighLightFunction; }
    public void setOnHighLightFunction(String onHighLightFunction) { this.onHighLightFunction = onHighLightFunction; }
    public String getCheckWhenLabelClickFunction() { return checkWhenLabelClickFunction; }
    public void setCheckWhenLabelClickFunction(String checkWhenLabelClickFunction) { this.checkWhenLabelClickFunction = checkWhenLabelClickFunction; }
    public String getBkgColor() { return bkgColor; }
    public void setBkgColor(String bkgColor) { this.bkgColor = bkgColor; }
    public String getBkgColorSelect() { return bkgColorSelect; }
    public void setBkgColorSelect(String bkgColorSelect) { this.bkgColorSelect = bkgColorSelect; }
    public String getFontName() { return fontName; }
    public void setFontName(String fontName) { this.fontName = fontName; }
    public String getFontSize() { return fontSize; }
    public void setFontSize(String fontSize) { this.fontSize = fontSize; }
    public String getHosAction() { return hosAction; }
    public void setHosAction(String hosAction) { this.hosAction = hosAction; }
    public String getNodeCountExceedMessage() { return nodeCountExceedMessage; }
    public void setNodeCountExceedMessage(String nodeCountExceedMessage) { this.nodeCountExceedMessage = nodeCountExceedMessage; }
    public String getQuickFilter() { return quickFilter; }
    public void setQuickFilter(String quickFilter) { this.quickFilter = quickFilter; }
    public String getHighLightedNodeKey() { return highLightedNodeKey; }
    public void setHighLightedNodeKey(String highLightedNodeKey) { this.highLightedNodeKey = highLightedNodeKey; }
    public String getNodeIdForHidingChildren() { return nodeIdForHidingChildren; }
    public void setNodeIdForHidingChildren(String nodeIdForHidingChildren) { this.nodeIdForHidingChildren = nodeIdForHidingChildren; }
    public String getTopLevelGroupsData() { return topLevelGroupsData; }
    public void setTopLevelGroupsData(String topLevelGroupsData) { this.topLevelGroupsData = topLevelGroupsData; }
    public String getXposition() { return xposition; }
    public void setXposition(String xposition) { this.xposition = xposition; }
    public String getYposition() { return yposition; }
    public void setYposition(String yposition) { this.yposition = yposition; }
    public String getLeafImage() { return leafImage; }
    public void setLeafImage(String leafImage) { this.leafImage = leafImage; }
    public String getClosedBranchImage() { return closedBranchImage; }
    public void setClosedBranchImage(String closedBranchImage) { this.closedBranchImage = closedBranchImage; }
    public String getOpenedBranchImage() { return openedBranchImage; }
    public void setOpenedBranchImage(String openedBranchImage) { this.openedBranchImage = openedBranchImage; }
    public String getClosedHandleImage() { return closedHandleImage; }
    public void setClosedHandleImage(String closedHandleImage) { this.closedHandleImage = closedHandleImage; }
    public String getOpenedHandleImage() { return openedHandleImage; }
    public void setOpenedHandleImage(String openedHandleImage) { this.openedHandleImage = openedHandleImage; }
    public int getCurrentNodeCount() { return currentNodeCount; }
    public void setCurrentNodeCount(int currentNodeCount) { this.currentNodeCount = currentNodeCount; }
    public int getMaxNumber() { return maxNumber; }
    public void setMaxNumber(int maxNumber) { this.maxNumber = maxNumber; }
    public int getNodeDifference() { return nodeDifference; }
    public void setNodeDifference(int nodeDifference) { this.nodeDifference = nodeDifference; }
    public boolean getCustomFlag() { return customFlag; }
    public void setCustomFlag(boolean customFlag) { this.customFlag = customFlag; }
    public boolean getDeDuplicate() { return deDuplicate; }
    public void setDeDuplicate(boolean deDuplicate) { this.deDuplicate = deDuplicate; }
    public boolean getIsGroupSelector() { return isGroupSelector; }
    public void setIsGroupSelector(boolean isGroupSelector) { this.isGroupSelector = isGroupSelector; }
    public boolean getIsPreserveSelection() { return isPreserveSelection; }
    public void setIsPreserveSelection(boolean isPreserveSelection) { this.isPreserveSelection = isPreserveSelection; }
    public boolean getIsSlidingSelector() { return isSlidingSelector; }
    public void setIsSlidingSelector(boolean isSlidingSelector) { this.isSlidingSelector = isSlidingSelector; }
    public boolean getIsTreeEntriesFromAdapter() { return isTreeEntriesFromAdapter; }
    public void setIsTreeEntriesFromAdapter(boolean isTreeEntriesFromAdapter) { this.isTreeEntriesFromAdapter = isTreeEntriesFromAdapter; }
    public boolean getMixSelection() { return mixSelection; }
    public void setMixSelection(boolean mixSelection) { this.mixSelection = mixSelection; }
    public boolean getSingleSelectionTriggerHandler() { return singleSelectionTriggerHandler; }
    public void setSingleSelectionTriggerHandler(boolean singleSelectionTriggerHandler) { this.singleSelectionTriggerHandler = singleSelectionTriggerHandler; }
    public boolean getMultiSelectionTriggerHandler() { return multiSelectionTriggerHandler; }
    public void setMultiSelectionTriggerHandler(boolean multiSelectionTriggerHandler) { this.multiSelectionTriggerHandler = multiSelectionTriggerHandler; }

}
