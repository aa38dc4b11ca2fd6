package com.cisco.nm.workflow.steps;

/** Called to save/load metadata associated with a package */
public interface MetaDataSource {
  /**
   * Save previously loaded metadata
   * @param collection a populated metadata collection
   */
  void saveMetaData(MetaDataCollection collection);

  /**
   * Call to load metadata and populate the collection
   * @param collection the empty metadata collection that will be populated
   */
  void loadMetaData(MetaDataCollection collection);
}
