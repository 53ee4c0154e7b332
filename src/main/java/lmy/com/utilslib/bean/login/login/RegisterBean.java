/*
 * Holds the third-party login answer. It is shaped like PhoneRegisterBean but differs: the login
 * token sits inside account, the user sits under users, and the flag getter is isBindPhone. Here
 * too, the nested AccountBean shadows the top-level AccountBean of this package.
 */
package lmy.com.utilslib.bean.login.login;

/**
 * Missing from the first commit; written from its callers.
 * Answer of thirdLogin: whether a phone and a password are set, and the account with its session
 * token.
 */
public class RegisterBean {

    /**
     * An omitted bindPhone reads as false. pwdSet is a String.
     */
    private boolean bindPhone;
    private String pwdSet;
    private AccountBean account;

    public boolean isBindPhone() {
        return bindPhone;
    }

    public String getPwdSet() {
        return pwdSet;
    }

    public AccountBean getAccount() {
        return account;
    }

    public static class AccountBean {

        private String id;
        public String phone;
        private String loginToken;
        private String roles;
        private String type;
        private String inviteImg;
        private boolean haveShop;
        private UsersBean users;
        private CompanyBean company;

        public String getId() {
            return id;
        }

        public String getPhone() {
            return phone;
        }

        /**
         * The token lives only inside the account, so callers must check getAccount for null
         * before reading it.
         */
        public String getLoginToken() {
            return loginToken;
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

        /**
         * haveShop is a primitive boolean, so it reads as false when omitted.
         */
        public boolean isHaveShop() {
            return haveShop;
        }

        public UsersBean getUsers() {
            return users;
        }

        public CompanyBean getCompany() {
            return company;
        }

        public static class UsersBean {

            private int id;
            private String userName;
            private String avatar;
            private String authenticationFlag;
            /**
             * This phone is a separate public field beside the account's own phone. The two are
             * independent values, and either may be null.
             */
            public String phone;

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

        public static class CompanyBean {

            private int id;
            private String companyname;

            public int getId() {
                return id;
            }

            public String getCompanyname() {
                return companyname;
            }
        }
    }
}
