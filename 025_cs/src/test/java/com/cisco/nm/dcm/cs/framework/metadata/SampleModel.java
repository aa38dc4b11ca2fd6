package com.cisco.nm.dcm.cs.framework.metadata;

/** A model class whose metadata, SampleModel.xml, the metadata tests read. */
public class SampleModel {
}
