/*
 * Holds shared compile-time constants: the server host and its base URL, string keys, and several
 * groups of small integer codes. Each group is numbered on its own, so the same number appears in
 * different groups. A value therefore only has meaning together with the group its prefix names,
 * and codes from one group should not be compared with another's.
 */
package com.zalmevex.mhealth.util;

public class AppConstants {

    public static final String HOST = "api.staging.example";

    public static final String DOMAIN = "http://api.staging.example/";

    /**
     * A sender and a reader must use the same string, so changing a value here changes both sides
     * at once.
     */
    public static final String EXTRA_TYPE = "type";
    public static final String EXTRA_TOPIC = "topic";
    public static final String EXTRA_SELECTED = "selected";
    public static final String EXTRA_CATID = "catId";


    public static final String OS_ANDROID = "android";

    public static final String SUBCAT = "subcat";

    /**
     * The codes run 1 to 7 and then 9 to 14, with 8 skipped, so they are not a contiguous range
     * and cannot index an array directly.
     */
    public static final int SUBCAT_DIALADOCTOR = 1;
    public static final int SUBCAT_HEALTHT_TIPS = 2;
    public static final int SUBCAT_MOBILE_MIDWIFE = 3;
    public static final int SUBCAT_EMERGENCY_SERVICE = 4;
    public static final int SUBCAT_MNUTRITION = 5;
    public static final int SUBCAT_IMMUNIZATION_ALERT = 6;
    public static final int SUBCAT_MOTHERS_CONNECT = 7;
    public static final int SUBCAT_PHARM_ASSIST = 9;
    public static final int SUBCAT_MEDICAL_PROS = 10;
    public static final int SUBCAT_LOVE_DOCTOR = 11;
    public static final int SUBCAT_SEX_FERTILITY = 12;
    public static final int SUBCAT_AINSURANCE = 13;
    public static final int SUBCAT_ATRYBE = 14;

    /**
     * Codes 1, 2, 4, 5 and 6 are defined, and 3 is not.
     */
    public static final int DIALOG_MSG = 1;
    public static final int DIALOG_DOCTORS = 2;
    public static final int DIALOG_DOCTORS_LOVE = 4;
    public static final int DIALOG_NEW_POST = 5;
    public static final int DIALOG_LOGIN = 6;

    public static final int SUBSCRIPTION_HEALTH_TIPS = 1;
    public static final int SUBSCRIPTION_MNUTRITION = 2;
    public static final int SUBSCRIPTION_SEXFERTILITY = 3;
    public static final int SUBSCRIPTION_LABOR_TIPS = 4;

    public static final int CR_MOTHOERS_CONNECT = 1;
    public static final int CR_MEDICAL_PROS = 2;

    public static final String EXTRA_HI_STATE = "hi_state";

    /**
     * This group starts at 0, unlike the groups above.
     */
    public static final int TYPE_NETWORK_ERROR = 0;
    public static final int TYPE_OK = 1;

    public static final String DEVICE_ID = "YOUR_DEVICE_ID";

    public final static int HOSPITAL_STATE = 1;
    public final static int HOSPITAL_CITY = 2;
    public final static  int HOSPITAL_LOCATION = 3;
}
