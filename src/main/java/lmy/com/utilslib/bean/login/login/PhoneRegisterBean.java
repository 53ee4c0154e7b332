/*
 * Holds the login answer as nested read-only data: top-level flags and the token, then a nested
 * AccountBean with its UsersBean and CompanyBean. Inside this class the simple name AccountBean
 * means the nested class, which shadows the top-level AccountBean of the same package. yyAccount
 * is therefore never of that other type.
 */
package lmy.com.utilslib.bean.login.login;

/**
 * Missing from the first commit; written from its callers.
 * Login answer of loginByPwd, loginByVerifi, register and bindPhoneU: the session token, whether a
 * phone and a password are set, the bound third-party id (null when none) and the account.
 */
public class PhoneRegisterBean {

    /**
     * bindPhone is a primitive boolean, so an omitted value reads as false. pwdSet is a String and
     * has to be compared as text.
     */
    private boolean bindPhone;
    private String pwdSet;
    private String loginToken;
    private String thirdId;
    private AccountBean yyAccount;

    public boolean getBindPhone() {
        return bindPhone;
    }

    public String getPwdSet() {
        return pwdSet;
    }

    public String getLoginToken() {
        return loginToken;
    }

    public String getThirdId() {
        return thirdId;
    }

    public AccountBean getYyAccount() {
        return yyAccount;
    }

    public static class AccountBean {

        private String id;
        /**
         * phone is public with no getter, unlike the fields around it, so callers read the field
         * directly.
         */
        public String phone;
        private String hiddenPhone;
        private String roles;
        private String type;
        private String inviteImg;
        private boolean haveShop;
        private boolean service;
        private UsersBean yyUser;
        private CompanyBean company;

        public String getId() {
            return id;
        }

        public String getHiddenPhone() {
            return hiddenPhone;
        }

        public String getRoles() {
            return roles;
        }

        public String getType() {
            return type;
        }

        public String getInviteImg() {
            return inviteImg;
        }

        public boolean getHaveShop() {
            return haveShop;
        }

        public boolean isService() {
            return service;
        }

        public UsersBean getYyUser() {
            return yyUser;
        }

        public CompanyBean getCompany() {
            return company;
        }

        public static class UsersBean {

            /**
             * The user id is an int here, while the account id above is a String.
             */
            private int id;
            private String userName;
            private String avatar;
            private String authenticationFlag;

            public int getId() {
                return id;
            }

            public String getUserName() {
                return userName;
            }

            public String getAvatar() {
                return avatar;
            }

            public String getAuthenticationFlag() {
                return authenticationFlag;
            }
        }

        /**
         * The company status is a public field with no getter. Like companyname, it may be null.
         */
        public static class CompanyBean {

            private int id;
            private String companyname;
            /**
             * Strategic-cooperation status of the company.
             */
            public String status;

            public int getId() {
                return id;
            }

            public String getCompanyname() {
                return companyname;
            }
        }
    }
}
