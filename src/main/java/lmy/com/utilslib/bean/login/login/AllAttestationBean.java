/*
 * Holds both verification applications of an account as read-only data. Either object is null when
 * the answer omits it, and nothing here assigns a field. Status is kept as a String, so it is
 * compared as text such as "2", never as an int.
 */
package lmy.com.utilslib.bean.login.login;

/**
 * Missing from the first commit; written from its callers.
 * Answer of getAll: the account's real-name application and its company application. Status:
 * "1" in review, "2" approved, "3" refused.
 */
public class AllAttestationBean {

    private UserAuthentication userAuthentication;
    private CompanyAuthentication companyAuthentication;

    public UserAuthentication getUserAuthentication() {
        return userAuthentication;
    }

    public CompanyAuthentication getCompanyAuthentication() {
        return companyAuthentication;
    }

    public static class UserAuthentication {

        /**
         * The application id is a primitive int, so an omitted id reads as 0.
         */
        private int id;
        private String status;
        /**
         * failureReason is plain text. Nothing here links it to the status value, so it may be
         * null in any state.
         */
        private String failureReason;
        private String trueName;
        private String idcardNo;
        private String idcard;

        public int getId() {
            return id;
        }

        public String getStatus() {
            return status;
        }

        public String getFailureReason() {
            return failureReason;
        }

        public String getTrueName() {
            return trueName;
        }

        public String getIdcardNo() {
            return idcardNo;
        }

        public String getIdcard() {
            return idcard;
        }
    }

    public static class CompanyAuthentication {

        private int id;
        private String status;
        private String failureReason;
        private String companyName;
        private String fullname;
        private String legalPerson;
        private String mobilePhone;
        /**
         * The region is kept as three id Strings (province, city and district) rather than as
         * names. Showing them as names needs a lookup, which these classes do not do.
         */
        private String provinceId;
        private String cityId;
        private String districtId;
        private String address;
        private String detailAddress;
        /**
         * The three picture fields are text values, one per picture, and any of them may be null.
         */
        private String businessLicense;
        private String bankPic;
        private String chapterPic;

        public int getId() {
            return id;
        }

        public String getStatus() {
            return status;
        }

        public String getFailureReason() {
            return failureReason;
        }

        public String getCompanyName() {
            return companyName;
        }

        public String getFullname() {
            return fullname;
        }

        public String getLegalPerson() {
            return legalPerson;
        }

        public String getMobilePhone() {
            return mobilePhone;
        }

        public String getProvinceId() {
            return provinceId;
        }

        public String getCityId() {
            return cityId;
        }

        public String getDistrictId() {
            return districtId;
        }

        public String getAddress() {
            return address;
        }

        public String getDetailAddress() {
            return detailAddress;
        }

        public String getBusinessLicense() {
            return businessLicense;
        }

        public String getBankPic() {
            return bankPic;
        }

        public String getChapterPic() {
            return chapterPic;
        }
    }
}
