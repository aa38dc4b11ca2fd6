/*
 * Holds the result of verifying one software choice for a device: the outcome code, the selected
 * image and flash partition, per-check details and analysis results. toString flattens the details
 * into text.
 */
package com.cisco.nm.xms.xdi.ags.software;

import com.cisco.nm.xms.xdi.ags.flash.FlashPartition;
import com.cisco.nm.xms.xdi.lib.ReturnStatus;

public class VerificationRecord{
                public  VerificationResultType   verificationCode;
                public  FlashPartition                 selectedFlashPartition=null;
                public  SoftwarePackage                selectedImage=null;
                public  ReturnStatus[]                  verificationDetails;
                public  boolean                         isflashOverWrite; //to check if flash will be overwritten
                public  CheckResult[]                   analysis;
                public  SoftwarePackage            selectedRunningImage;
                
                public String toString(){
                    StringBuffer details=new StringBuffer();
                    // Null detail entries are skipped, and each other entry adds its errorDetail
                    // and errorInfo followed by a newline. An empty array yields an empty string;
                    // the fixed text is returned only when the array itself is null.
                    if(verificationDetails !=null){
                        for(int i=0; i< verificationDetails.length;i++){
                            ReturnStatus currentDetail=verificationDetails[i];
                            if(currentDetail!=null){
                                details.append(currentDetail.errorDetail);
                                details.append(currentDetail.errorInfo);
                                details.append("\n");
                            }
                        }
                    }
                    else details.append("No Varification details\n");
                    return details.toString();
                }
               
}
