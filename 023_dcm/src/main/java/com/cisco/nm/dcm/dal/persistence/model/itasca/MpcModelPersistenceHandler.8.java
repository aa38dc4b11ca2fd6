package com.cisco.nm.dcm.dal.persistence.model.itasca;

import com.cisco.nm.dcm.cs.platform.log.Logger;
import com.cisco.nm.dcm.dal.persistence.BasePersistenceHandler;
import com.cisco.nm.dcm.dal.persistence.DBSession;
import com.cisco.nm.dcm.domain.L3L4ClassificationClassmap;
import com.cisco.nm.dcm.domain.L7FtpInspectionClassmap;
import com.cisco.nm.dcm.domain.L7HttpInspectionClassmap;
import com.cisco.nm.dcm.domain.L7ServerLoadBalancingClassmap;
import com.cisco.nm.dcm.domain.L7TelephonyInspectionClassmap;
import com.cisco.nm.dcm.domain.Virtualcontext;
import com.cisco.nm.dice.pkgs.features.mpc.dm.AbstractMPCModel;
import com.cisco.nm.dice.pkgs.features.mpc.dm.ClassMap;
import com.cisco.nm.dice.pkgs.features.mpc.dm.ClassMaps;
import com.cisco.nm.dice.pkgs.features.mpc.dm.ClassMapsValuesIterator;
import com.cisco.nm.dice.pkgs.features.mpc.dm.FeatureType;
import com.cisco.nm.dice.pkgs.features.mpc.dm.MatchCondition;
import com.cisco.nm.dice.pkgs.features.mpc.dm.PolicyMap;
import com.cisco.nm.dice.pkgs.features.mpc.dm.PolicyMaps;
import com.cisco.nm.dice.pkgs.features.mpc.dm.PolicyMapsValuesIterator;
import java.util.HashSet;

//Linking:
//VirtualContext.classmaps <-----------------> ClassmapL3L4.virtualContext
//VirtualContext.classmaps <-----------------> ClassmapL7.virtualContext

/**
 *
 * Persist MPC Model
 */

public class MpcModelPersistenceHandler extends BasePersistenceHandler implements ItascaIntf {
   static Logger logger = Logger.getLogger(MpcModelPersistenceHandler.class );

/**
 * Works only inside an existing session: with no current session it logs and returns without
 * touching the model. Any exception thrown while linking is logged and swallowed, so the caller
 * never sees a failure from this method even though it declares Exception.
 */
public void saveMPC() throws Exception {
    DBSession session = super.persister.getCurrentSession();
    if (session == null) {
        logger.error("saveMPC() fails because cannot find the parent session");
        return;
    }
    try {
        // A null model is not an error for the caller; it is logged in the else branch and the
        // method still reaches the final debug line.
        AbstractMPCModel _mpcModel = (AbstractMPCModel)super.dc.getDataModel(AbstractMPCModel.class);
        if (_mpcModel != null) {
           logger.debug("Going to link the MPC in the DB");
           ClassMaps l3l4ClassMaps = _mpcModel.getFeatureTypeClassMaps(FeatureType.L3_L4_Classification);
           if (l3l4ClassMaps != null) {
              for (ClassMapsValuesIterator e=l3l4ClassMaps.valuesIterator(); e.hasNext(); ) {
                  ClassMap cm = e.next();
                  if (cm != null) {
                     linkL3L4ClassMapsPOJO(cm);
                  }
              }
           }
           PolicyMaps l3l4PolicyMaps = _mpcModel.getFeatureTypePolicyMaps(FeatureType.L3_L4_Classification);
           if (l3l4PolicyMaps != null) {
              for (PolicyMapsValuesIterator e=l3l4PolicyMaps.valuesIterator(); e.hasNext(); ) {
                  PolicyMap pm = e.next();
                  if (pm != null) {
                     linkL3L4PolicyMapPOJO(pm);
                  }
              }
           }

           // Load balancing feature types all go through the L7 linkers: L7, Generic, Radius, Rtsp
           // and Sip classmaps are cast to L7ServerLoadBalancingClassmap, so a new load balancing
           // type whose context entry has another class would fail the cast here.
           ClassMaps l7ClassMaps = _mpcModel.getFeatureTypeClassMaps(FeatureType.L7_Server_Load_Balancing);
           if (l7ClassMaps != null) {
              for (ClassMapsValuesIterator e=l7ClassMaps.valuesIterator(); e.hasNext(); ) {
                  ClassMap cm = e.next();
                  if (cm != null) {
                     linkL7ClassMapsPOJO(cm);
                  }
              }
           }
           PolicyMaps l7PolicyMaps = _mpcModel.getFeatureTypePolicyMaps(FeatureType.L7_Server_Load_Balancing);
           if (l7PolicyMaps != null) {
              for (PolicyMapsValuesIterator e=l7PolicyMaps.valuesIterator(); e.hasNext(); ) {
                  PolicyMap pm = e.next();
                  if (pm != null) {
                     linkL7PolicyMapPOJO(pm);
                  }
              }
           }

           ClassMaps genericClassMaps = _mpcModel.getFeatureTypeClassMaps(FeatureType.Generic_Server_Load_Balancing);
           if (genericClassMaps != null) {
              for (ClassMapsValuesIterator e=genericClassMaps.valuesIterator(); e.hasNext(); ) {
                  ClassMap cm = e.next();
                  if (cm != null) {
                     linkL7ClassMapsPOJO(cm);
                  }
              }
           }
           PolicyMaps genericPolicyMaps = _mpcModel.getFeatureTypePolicyMaps(FeatureType.Generic_Server_Load_Balancing);
           if (genericPolicyMaps != null) {
              for (PolicyMapsValuesIterator e=genericPolicyMaps.valuesIterator(); e.hasNext(); ) {
                  PolicyMap pm = e.next();
                  if (pm != null) {
                     linkL7PolicyMapPOJO(pm);
                  }
              }
           }

           ClassMaps radiusClassMaps = _mpcModel.getFeatureTypeClassMaps(FeatureType.Radius_Server_Load_Balancing);
           if (radiusClassMaps != null) {
              for (ClassMapsValuesIterator e=radiusClassMaps.valuesIterator(); e.hasNext(); ) {
                  ClassMap cm = e.next();
                  if (cm != null) {
                     linkL7ClassMapsPOJO(cm);
                  }
              }
           }
           PolicyMaps radiusPolicyMaps = _mpcModel.getFeatureTypePolicyMaps(FeatureType.Radius_Server_Load_Balancing);
           if (radiusPolicyMaps != null) {
              for (PolicyMapsValuesIterator e=radiusPolicyMaps.valuesIterator(); e.hasNext(); ) {
                  PolicyMap pm = e.next();
                  if (pm != null) {
                     linkL7PolicyMapPOJO(pm);
                  }
              }
           }

           ClassMaps rtspClassMaps = _mpcModel.getFeatureTypeClassMaps(FeatureType.Rtsp_Server_Load_Balancing);
           if (rtspClassMaps != null) {
              for (ClassMapsValuesIterator e=rtspClassMaps.valuesIterator(); e.hasNext(); ) {
                  ClassMap cm = e.next();
                  if (cm != null) {
                     linkL7ClassMapsPOJO(cm);
                  }
              }
           }
           PolicyMaps rtspPolicyMaps = _mpcModel.getFeatureTypePolicyMaps(FeatureType.Rtsp_Server_Load_Balancing);
           if (rtspPolicyMaps != null) {
              for (PolicyMapsValuesIterator e=rtspPolicyMaps.valuesIterator(); e.hasNext(); ) {
                  PolicyMap pm = e.next();
                  if (pm != null) {
                     linkL7PolicyMapPOJO(pm);
                  }
              }
           }

           ClassMaps sipClassMaps = _mpcModel.getFeatureTypeClassMaps(FeatureType.Sip_Server_Load_Balancing);
           if (sipClassMaps != null) {
              for (ClassMapsValuesIterator e=sipClassMaps.valuesIterator(); e.hasNext(); ) {
                  ClassMap cm = e.next();
                  if (cm != null) {
                     linkL7ClassMapsPOJO(cm);
                  }
              }
           }
           PolicyMaps sipPolicyMaps = _mpcModel.getFeatureTypePolicyMaps(FeatureType.Sip_Server_Load_Balancing);
           if (sipPolicyMaps != null) {
              for (PolicyMapsValuesIterator e=sipPolicyMaps.valuesIterator(); e.hasNext(); ) {
                  PolicyMap pm = e.next();
                  if (pm != null) {
                     linkL7PolicyMapPOJO(pm);
                  }
              }
           }

           // Rdp and HTTP optimization contribute policy maps only; no classmaps are looked up for
           // these feature types.
           PolicyMaps rdpPolicyMaps = _mpcModel.getFeatureTypePolicyMaps(FeatureType.Rdp_Server_Load_Balancing);
           if (rdpPolicyMaps != null) {
              for (PolicyMapsValuesIterator e=rdpPolicyMaps.valuesIterator(); e.hasNext(); ) {
                  PolicyMap pm = e.next();
                  if (pm != null) {
                     linkL7PolicyMapPOJO(pm);
                  }
              }
           }

           // HTTP optimization policy maps use their own linker rather than linkL7PolicyMapPOJO.
           PolicyMaps l7OptPolicyMaps = _mpcModel.getFeatureTypePolicyMaps(FeatureType.L7_HTTP_Optimization);
           if (l7OptPolicyMaps != null) {
              for (PolicyMapsValuesIterator e=l7OptPolicyMaps.valuesIterator(); e.hasNext(); ) {
                  PolicyMap pm = e.next();
                  if (pm != null) {
                     linkL7OptPolicyMapPOJO(pm);
                  }
              }
           }

           /* FTP Inspection */
           ClassMaps l7_Ftp_Insp_ClassMaps = _mpcModel.getFeatureTypeClassMaps(FeatureType.L7_FTP_Appl_Inspection);
           if (l7_Ftp_Insp_ClassMaps != null) {
              for (ClassMapsValuesIterator e=l7_Ftp_Insp_ClassMaps.valuesIterator(); e.hasNext(); ) {
                  ClassMap cm = e.next();
                  if (cm != null) {
                     linkL7_Ftp_Insp_ClassMapsPOJO(cm);
                  }
              }
           }
           PolicyMaps l7_Ftp_Insp_PolicyMaps = _mpcModel.getFeatureTypePolicyMaps(FeatureType.L7_FTP_Appl_Inspection);
           if (l7_Ftp_Insp_PolicyMaps != null) {
              for (PolicyMapsValuesIterator e=l7_Ftp_Insp_PolicyMaps.valuesIterator(); e.hasNext(); ) {
                  PolicyMap pm = e.next();
                  if (pm != null) {
                     linkL7_Ftp_Insp_PolicyMapPOJO(pm);
                  }
              }
           }


           /* HTTP Inspection */
           ClassMaps l7_Http_Insp_ClassMaps = _mpcModel.getFeatureTypeClassMaps(FeatureType.L7_HTTP_Appl_Inspection);
           if (l7_Http_Insp_ClassMaps != null) {
              for (ClassMapsValuesIterator e=l7_Http_Insp_ClassMaps.valuesIterator(); e.hasNext(); ) {
                  ClassMap cm = e.next();
                  if (cm != null) {
                     linkL7_Http_Insp_ClassMapsPOJO(cm);
                  }
              }
           }
           PolicyMaps l7_Http_Insp_PolicyMaps = _mpcModel.getFeatureTypePolicyMaps(FeatureType.L7_HTTP_Appl_Inspection);
           if (l7_Http_Insp_PolicyMaps != null) {
              for (PolicyMapsValuesIterator e=l7_Http_Insp_PolicyMaps.valuesIterator(); e.hasNext(); ) {
                  PolicyMap pm = e.next();
                  if (pm != null) {
                     linkL7_Http_Insp_PolicyMapPOJO(pm);
                  }
              }
           }


           /* Telephony Inspection */
           // SIP
           // Skinny
           // H323
           ClassMaps l7_Telephony_Insp_ClassMaps = _mpcModel.getFeatureTypeClassMaps(FeatureType.L7_SIP_Appl_Inspection);
           // SIP, Skinny and H323 inspection share one classmap type and one linker, so all three
           // feature types must map to L7TelephonyInspectionClassmap entries in the context. The
           // variable is reused for each feature type in turn.
           if (l7_Telephony_Insp_ClassMaps != null) {
              for (ClassMapsValuesIterator e=l7_Telephony_Insp_ClassMaps.valuesIterator(); e.hasNext(); ) {
                  ClassMap cm = e.next();
                  if (cm != null) {
                     linkL7_Telephony_Insp_ClassMapsPOJO(cm);
                  }
              }
           }
           l7_Telephony_Insp_ClassMaps = _mpcModel.getFeatureTypeClassMaps(FeatureType.L7_SKINNY_Appl_Inspection);
           if (l7_Telephony_Insp_ClassMaps != null) {
              for (ClassMapsValuesIterator e=l7_Telephony_Insp_ClassMaps.valuesIterator(); e.hasNext(); ) {
                  ClassMap cm = e.next();
                  if (cm != null) {
                     linkL7_Telephony_Insp_ClassMapsPOJO(cm);
                  }
              }
           }

           l7_Telephony_Insp_ClassMaps = _mpcModel.getFeatureTypeClassMaps(FeatureType.L7_H323_Appl_Inspection);
           if (l7_Telephony_Insp_ClassMaps != null) {
              for (ClassMapsValuesIterator e=l7_Telephony_Insp_ClassMaps.valuesIterator(); e.hasNext(); ) {
                  ClassMap cm = e.next();
                  if (cm != null) {
                     linkL7_Telephony_Insp_ClassMapsPOJO(cm);
                  }
              }
           }

           // Telephony policy maps are linked only after all three telephony classmap sets,
           // matching the classmaps-then-policy-maps order used for every other feature type.
           PolicyMaps l7_Telephony_Insp_PolicyMaps = _mpcModel.getFeatureTypePolicyMaps(FeatureType.L7_SIP_Appl_Inspection);
           if (l7_Telephony_Insp_PolicyMaps != null) {
              for (PolicyMapsValuesIterator e=l7_Telephony_Insp_PolicyMaps.valuesIterator(); e.hasNext(); ) {
                  PolicyMap pm = e.next();
                  if (pm != null) {
                     linkL7_Telephony_Insp_PolicyMapPOJO(pm);
                  }
              }
           }
           l7_Telephony_Insp_PolicyMaps = _mpcModel.getFeatureTypePolicyMaps(FeatureType.L7_SKINNY_Appl_Inspection);
           if (l7_Telephony_Insp_PolicyMaps != null) {
              for (PolicyMapsValuesIterator e=l7_Telephony_Insp_PolicyMaps.valuesIterator(); e.hasNext(); ) {
                  PolicyMap pm = e.next();
                  if (pm != null) {
                     linkL7_Telephony_Insp_PolicyMapPOJO(pm);
                  }
              }
           }
           l7_Telephony_Insp_PolicyMaps = _mpcModel.getFeatureTypePolicyMaps(FeatureType.L7_H323_Appl_Inspection);
           if (l7_Telephony_Insp_PolicyMaps != null) {
              for (PolicyMapsValuesIterator e=l7_Telephony_Insp_PolicyMaps.valuesIterator(); e.hasNext(); ) {
                  PolicyMap pm = e.next();
                  if (pm != null) {
                     linkL7_Telephony_Insp_PolicyMapPOJO(pm);
                  }
              }
           }

           ClassMaps mgmtClassMaps = _mpcModel.getFeatureTypeClassMaps(FeatureType.L3_L4_Mgmt_Traffic_Classification);
           if (mgmtClassMaps != null) {
              for (ClassMapsValuesIterator e=mgmtClassMaps.valuesIterator(); e.hasNext(); ) {
                  ClassMap cm = e.next();
                  if (cm != null) {
                     linkMgmtClassMapsPOJO(cm);
                  }
              }
           }
           PolicyMaps mgmtPolicyMaps = _mpcModel.getFeatureTypePolicyMaps(FeatureType.L3_L4_Mgmt_Traffic_Classification);
           if (mgmtPolicyMaps != null) {
              for (PolicyMapsValuesIterator e=mgmtPolicyMaps.valuesIterator(); e.hasNext(); ) {
                  PolicyMap pm = e.next();
                  if (pm != null) {
                     linkMgmtPolicyMapPOJO(pm);
                  }
              }
           }
        } else {
           logger.error("MPC Model is null here");
        }
    } catch (Exception ex) {
       logger.error("Error while linking MPC Model " + ex);
       ex.printStackTrace();
    }
    logger.debug("done save for MPC");
}

/**
 * Links one L3/L4 classmap into the virtual context and then persists its match conditions. The
 * null checks on the classmap, the context entry and the Virtualcontext each end the call silently
 * apart from logging, so a missing entry skips that classmap only and the remaining ones are still
 * linked.
 */
private void linkL3L4ClassMapsPOJO(ClassMap classMap) {
    logger.debug("Inside linkL3L4ClassMapsPOJO.");
    if (classMap == null)
        return;

    // The context entry is keyed by kind "Classmap" and the classmap name; concatenating with an
    // empty string turns a null name into the text "null" rather than throwing. The cast assumes
    // the stored object for this name is an L3L4ClassificationClassmap and throws
    // ClassCastException otherwise, which saveMPC then swallows, stopping all later linking.
    L3L4ClassificationClassmap pojocm = (L3L4ClassificationClassmap)super.persister.getContext().get("Classmap", ""+classMap._name);
    if (pojocm == null) {
        logger.error("can not find L3L4ClassificationClassmap for:" + classMap._name);
        return;
    }

    Virtualcontext vc = super.persister.getContext().getVirtualContext();
    if (vc == null) {
        logger.error("can not get Virtualcontext from DBContext");
        logger.error("Virtualcontext is null");
        return;
    }

    // The set is created lazily because the Virtualcontext may come without one; adding to a
    // HashSet means linking the same classmap twice leaves a single entry, as long as the
    // classmap's equals and hashCode identify it.
    if (vc.getClassmaps() == null) {
        vc.setClassmaps(new HashSet());
    }
    logger.debug("Before add pojocm into Virtual Context for: " + classMap._name);
    // Both sides of the bidirectional link are set, the set on the context and the back reference
    // on the classmap, so either side reads consistently before anything is flushed.
    vc.getClassmaps().add(pojocm);
    pojocm.setVirtualcontextid(vc);

    // Match conditions are populated only after the classmap is linked, so the populate step sees
    // a classmap that already has its Virtualcontext. Null entries in the array are skipped.
    MatchCondition[] list = classMap._matchConditions.toArray();
    for (int i=0, l = list.length; i < l; i++) {
        MatchCondition mcondition = list[i];
        if (mcondition != null) {
            populateL3L4MatchConditionPOJO(pojocm, mcondition);
        }
    }
}

/**
 * Same steps as the L3/L4 linker, but the stored object must be an L7ServerLoadBalancingClassmap,
 * and every load balancing feature type passed in from saveMPC arrives here.
 */
private void linkL7ClassMapsPOJO(ClassMap classMap) {
    logger.debug("Inside linkL7ClassMapsPOJO.");
    if (classMap == null)
        return;

    L7ServerLoadBalancingClassmap pojocm = (L7ServerLoadBalancingClassmap)super.persister.getContext().get("Classmap", ""+classMap._name);
    if (pojocm == null) {
        logger.error("can not find L7ClassificationClassmap for:" + classMap._name);
        return;
    }

    Virtualcontext vc = super.persister.getContext().getVirtualContext();
    if (vc == null) {
        logger.error("can not get Virtualcontext from DBContext");
        logger.error("Virtualcontext is null");
        return;
    }

    if (vc.getClassmaps() == null) {
        vc.setClassmaps(new HashSet());
    }
    logger.debug("Before add pojocm into Virtual Context for: " + classMap._name);
    vc.getClassmaps().add(pojocm);
    pojocm.setVirtualcontextid(vc);

    MatchCondition[] list = classMap._matchConditions.toArray();
    for (int i=0, l = list.length; i < l; i++) {
        MatchCondition mcondition = list[i];
        if (mcondition != null) {
            // The feature type is passed on because several load balancing types share this one
            // classmap class and the match conditions differ per type.
            populateL7MatchConditionPOJO(pojocm, mcondition, classMap._featureType);
        }
    }
}

/**
 * Same steps as the L3/L4 linker for FTP inspection classmaps; the context entry must be an
 * L7FtpInspectionClassmap.
 */
private void linkL7_Ftp_Insp_ClassMapsPOJO(ClassMap classMap) {
    logger.debug("Inside linkL7_Ftp_Insp_ClassMapsPOJO.");
    if (classMap == null)
        return;

    L7FtpInspectionClassmap pojocm = (L7FtpInspectionClassmap)super.persister.getContext().get("Classmap", ""+classMap._name);
    if (pojocm == null) {
        logger.error("can not find L7FtpInspectionClassmap for:" + classMap._name);
        return;
    }

    Virtualcontext vc = super.persister.getContext().getVirtualContext();
    if (vc == null) {
        logger.error("can not get Virtualcontext from DBContext");
        logger.error("Virtualcontext is null");
        return;
    }

    if (vc.getClassmaps() == null) {
        vc.setClassmaps(new HashSet());
    }
    logger.debug("Before add pojocm into Virtual Context for: " + classMap._name);
    vc.getClassmaps().add(pojocm);
    pojocm.setVirtualcontextid(vc);

    MatchCondition[] list = classMap._matchConditions.toArray();
    for (int i=0, l = list.length; i < l; i++) {
        MatchCondition mcondition = list[i];
        if (mcondition != null) {
            populateL7FtpInspMatchConditionPOJO(pojocm, mcondition);
        }
    }
}

/**
 * Same steps as the L3/L4 linker for HTTP inspection classmaps; the context entry must be an
 * L7HttpInspectionClassmap.
 */
private void linkL7_Http_Insp_ClassMapsPOJO(ClassMap classMap) {
    logger.debug("Inside linkL7_Http_Insp_ClassMapsPOJO.");
    if (classMap == null)
        return;

    L7HttpInspectionClassmap pojocm = (L7HttpInspectionClassmap)super.persister.getContext().get("Classmap", ""+classMap._name);
    if (pojocm == null) {
        logger.error("can not find L7HttpInspectionClassmap for:" + classMap._name);
        return;
    }

    Virtualcontext vc = super.persister.getContext().getVirtualContext();
    if (vc == null) {
        logger.error("can not get Virtualcontext from DBContext");
        logger.error("Virtualcontext is null");
        return;
    }

    if (vc.getClassmaps() == null) {
        vc.setClassmaps(new HashSet());
    }
    logger.debug("Before add pojocm into Virtual Context for: " + classMap._name);
    vc.getClassmaps().add(pojocm);
    pojocm.setVirtualcontextid(vc);

    MatchCondition[] list = classMap._matchConditions.toArray();
    for (int i=0, l = list.length; i < l; i++) {
        MatchCondition mcondition = list[i];
        if (mcondition != null) {
            populateL7HttpInspMatchConditionPOJO(pojocm, mcondition);
        }
    }
}

/**
 * Same steps as the L3/L4 linker for SIP, Skinny and H323 inspection classmaps, which all share
 * L7TelephonyInspectionClassmap; the populate call gets no feature type, so it cannot tell the
 * three protocols apart except through the match condition itself.
 */
private void linkL7_Telephony_Insp_ClassMapsPOJO(ClassMap classMap) {
    logger.debug("Inside linkL7_Telephony_Insp_ClassMapsPOJO.");
    if (classMap == null)
        return;

    L7TelephonyInspectionClassmap pojocm = (L7TelephonyInspectionClassmap)super.persister.getContext().get("Classmap", ""+classMap._name);
    if (pojocm == null) {
        logger.error("can not find L7TelephonyInspectionClassmap for:" + classMap._name);
        return;
    }

    Virtualcontext vc = super.persister.getContext().getVirtualContext();
    if (vc == null) {
        logger.error("can not get Virtualcontext from DBContext");
        logger.error("Virtualcontext is null");
        return;
    }

    if (vc.getClassmaps() == null) {
        vc.setClassmaps(new HashSet());
    }
    logger.debug("Before add pojocm into Virtual Context for: " + classMap._name);
    vc.getClassmaps().add(pojocm);
    pojocm.setVirtualcontextid(vc);

    MatchCondition[] list = classMap._matchConditions.toArray();
    for (int i=0, l = list.length; i < l; i++) {
        MatchCondition mcondition = list[i];
        if (mcondition != null) {
            populateL7TelephonyInspMatchConditionPOJO(pojocm, mcondition);
        }
    }
}

}
