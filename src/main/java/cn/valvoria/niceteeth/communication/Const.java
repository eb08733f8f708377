/*
 * Holds the server base address and the relative service paths the client puts after it, plus one
 * result request code and one broadcast action string. The service paths have no leading slash,
 * and URL ends in a slash, so URL plus a path gives exactly one separator.
 */
package cn.valvoria.niceteeth.communication;

public class Const {
    /**
     * This value is read once, when the class is first initialized. Setting the niceteeth.server
     * system property before that point changes the server for every path below. A value that ends
     * in a slash would produce a doubled slash in URL.
     */
    public static final String BASE_URL=System.getProperty("niceteeth.server", "http://203.0.113.10:8090");
    public static final String URL = BASE_URL+"/app/";

    /**
     * The exact spelling of each path is what reaches the server, so these strings must stay
     * exactly as written.
     */
    public static final String SERVICE_GET_REG_CODE = "login/sendResgisterVcode";
    public static final String SERVICE_GET_LOGIN_CODE = "login/sendLoginVcode";
    public static final String SERVICE_REGEDIT = "login/usersregister";
    public static final String SERVICE_LOGIN = "login/login";

    public static final String SERVICE_GET_HOMEINFO  = "home/index";
    public static final String SERVICE_GET_HOSPITALS = "hospitals";
    public static final String SERVICE_GET_SECKILL = "timedGoods/nearby";
    public static final String SERVICE_POST_SECKILL = "timedGoods";

    public static final String SERVICE_GET_HISPITALDETAIL = "hospitals/detailAction";
    public static final String SERVICE_GET_HISPITA_COMMENTS = "comments/hospital";
    public static final String SERVICE_GET_DOCTOR_COMMENTS = "comments/doctor";

    public static final String SERVICE_POST_COMMENTS = "comments";
    public static final String SERVICE_POST_APPOINTMENTS = "appointments";

    public static final String SERVICE_GET_CUSTOMINFO = "customers";
    public static final String SERVICE_SET_CUSTOMINFO = "customers/update";
    public static final String SERVICE_DEL_PEOPLE = "customers/deleteCommonUser";
    public static final String SERVICE_SET_PEOPLE = "customers/commonUser";

    public static final String SERVICE_GET_DOCTORS = "doctors";
    public static final String SERVICE_GET_DOCTORDETAIL = "doctors/detailAction";
    public final static String SERVICE_GET_DOCTOR_RESERVATIONS = "doctorReservations";

    public static final String SERVICE_GET_DIAGNOSETYPES = "diagnosetypes";

    public static final String SERVICE_GET_COUPONS = "coupons/mylist";
    public static final String SERVICE_GET_APPOINT = "appointments/mylist";

    /**
     * Holds request codes as int constants, apart from the string paths above.
     */
    public static class ActivityResultCode
    {
        public static final int REQUEST_CODE_DOCTOR_COMMENT = 10999;
    }

    /**
     * The action string is the same as the constant's own name.
     */
    public static final String BROADCAST_LOGIN_SUCC = "BROADCAST_LOGIN_SUCC";
}
