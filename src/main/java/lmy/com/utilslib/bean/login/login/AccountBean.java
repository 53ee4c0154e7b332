/*
 * Holds the profile answer as read-only nested data. Account holds the roles, type, member date,
 * balance, coupon, four notice switches, the user and the company; ThirdInfo holds the WeChat id.
 * Nothing here assigns a field, so any part may be null if the answer omits it.
 */
package lmy.com.utilslib.bean.login.login;

/**
 * Missing from the first commit; written from its callers.
 * Answer of getByAccountId: the account's profile, settings and company, and its bound third-party
 * ids.
 */
public class AccountBean {

    private Account account;
    private ThirdInfo thirdInfo;

    public Account getAccount() {
        return account;
    }

    public ThirdInfo getThirdInfo() {
        return thirdInfo;
    }

    public static class Account {

        private String roles;
        private String type;
        /**
         * memberDate, balance and coupon are Strings. Any arithmetic or date use needs parsing by
         * the caller, and a null must be handled first.
         */
        private String memberDate;
        private String balance;
        private String coupon;
        /**
         * The four switches are boxed Booleans, so an omitted one is null. Unboxing a null into a
         * boolean (for example in an if) throws NullPointerException, so test for null first or
         * compare with Boolean.TRUE.
         */
        private Boolean lookNotice;
        private Boolean showPhone;
        private Boolean quesNotice;
        private Boolean msnNotice;
        /**
         * yyUser and company are separate objects, and either may be null even when the account
         * itself is present.
         */
        private User yyUser;
        private Company company;

        public String getRoles() {
            return roles;
        }

        public String getType() {
            return type;
        }

        public String getMemberDate() {
            return memberDate;
        }

        public String getBalance() {
            return balance;
        }

        public String getCoupon() {
            return coupon;
        }

        public Boolean getLookNotice() {
            return lookNotice;
        }

        public Boolean getShowPhone() {
            return showPhone;
        }

        public Boolean getQuesNotice() {
            return quesNotice;
        }

        public Boolean getMsnNotice() {
            return msnNotice;
        }

        public User getYyUser() {
            return yyUser;
        }

        public Company getCompany() {
            return company;
        }

        public static class User {

            private String avatar;
            private String authenticationFlag;
            /**
             * The personal data screen's fields: gender "1" man, "2" woman; birthday "yyyy-MM-dd";
             * the region's province and city names; the intro (signature); the WeChat QR picture (wxCode).
             */
            private String gender;
            private String birthDay;
            private String provinceName;
            private String cityName;
            private String signature;
            private String wxCode;

            public String getAvatar() {
                return avatar;
            }

            public String getGender() {
                return gender;
            }

            public String getBirthDay() {
                return birthDay;
            }

            public String getProvinceName() {
                return provinceName;
            }

            public String getCityName() {
                return cityName;
            }

            public String getSignature() {
                return signature;
            }

            public String getWxCode() {
                return wxCode;
            }

            public String getAuthenticationFlag() {
                return authenticationFlag;
            }
        }

        /**
         * The company id and status are Strings, so compare them as text, e.g. "1".equals(status),
         * not as numbers.
         */
        public static class Company {

            private String id;
            private String status;

            public String getId() {
                return id;
            }

            public String getStatus() {
                return status;
            }
        }
    }

    /**
     * Only the WeChat id is kept here. thirdInfo itself may be null, so check it before calling
     * getWechatId.
     */
    public static class ThirdInfo {

        private String wechatId;

        public String getWechatId() {
            return wechatId;
        }
    }
}
