/*
 * Holds one viewing appointment as read-only nested data: an Inspection with the booking's
 * contact, time and place, the house as an EstateListBean, and a list of LogList entries. Nothing
 * in these classes assigns a field, so each one keeps its Java default (0, false or null) unless
 * it is set from outside by deserialization or reflection. Callers must therefore expect a null
 * inspection, house or log list.
 */
package lmy.com.utilslib.bean;

import java.io.Serializable;
import java.util.List;

/**
 * Missing from the first commit; written from its callers.
 * One house viewing appointment: the appointment itself, the house it is for and its log. Passed
 * between screens as a Serializable extra, so every part is Serializable.
 */
public class ForespeakDetail implements Serializable {

    private Inspection inspection;
    private EstateListBean house;
    private List<LogList> logList;

    public Inspection getInspection() {
        return inspection;
    }

    public EstateListBean getHouse() {
        return house;
    }

    public List<LogList> getLogList() {
        return logList;
    }

    /**
     * A static nested class carries no hidden reference to a ForespeakDetail, so it can be
     * serialized on its own.
     */
    public static class Inspection implements Serializable {

        private int id;
        private int accountId;
        private int status;
        private String userName;
        private String phone;
        /**
         * Milliseconds.
         */
        private long appointmentDate;
        private String appointmentAddress;
        private String appointmentRemark;
        private String doorNum;
        /**
         * An omitted visitor count reads as 0.
         */
        private int visitorNum;

        public int getId() {
            return id;
        }

        public int getAccountId() {
            return accountId;
        }

        public int getStatus() {
            return status;
        }

        public String getUserName() {
            return userName;
        }

        public String getPhone() {
            return phone;
        }

        /**
         * Returns 0 when the answer carried no date. Read as milliseconds, 0 is a real instant
         * (the epoch), so it cannot be told apart from a booking at that exact moment. For
         * example, 3600000 is one hour after the epoch.
         */
        public long getAppointmentDate() {
            return appointmentDate;
        }

        public String getAppointmentAddress() {
            return appointmentAddress;
        }

        public String getAppointmentRemark() {
            return appointmentRemark;
        }

        public String getDoorNum() {
            return doorNum;
        }

        public int getVisitorNum() {
            return visitorNum;
        }
    }

    /**
     * One log entry. Its three picture paths are separate fields rather than a list, so an entry
     * holds at most three pictures, and any of the three may be null.
     */
    public static class LogList implements Serializable {

        private int accountId;
        private int status;
        private String content;
        /**
         * Milliseconds.
         */
        private long createDate;
        private String picPath1;
        private String picPath2;
        private String picPath3;

        public int getAccountId() {
            return accountId;
        }

        public int getStatus() {
            return status;
        }

        public String getContent() {
            return content;
        }

        public long getCreateDate() {
            return createDate;
        }

        public String getPicPath1() {
            return picPath1;
        }

        public String getPicPath2() {
            return picPath2;
        }

        public String getPicPath3() {
            return picPath3;
        }
    }
}
