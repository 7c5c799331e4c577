/*
 * Login response: a status code, a message, an authorization token and the signed-in user's
 * profile. The token sits at the top level beside the code, not inside the user object. The nested
 * user type holds identifiers for the user, employee, company and department, plus display names,
 * mobile, mail domain and identity number, all read-only through getters.
 */
package com.torravio.model.response;

/**
 * 登录
 */
public class LoginResponse {
    private int code;   //0 成功
    private String msg;
    private String authorization;   //令牌
    private UserBean user;

    public int getCode() {
        return code;
    }

    public String getMsg() {
        return msg;
    }

    public String getAuthorization() {
        return authorization;
    }

    public UserBean getUser() {
        return user;
    }

    /**
     * Profile of the signed-in user. companyType is a plain int code, and the profile includes
     * personal data such as the mobile number and the identity number.
     */
    public static class UserBean {
        private long id;
        private String username;
        private String name;
        private String mobile;
        private String emailDomain;   //邮箱域名
        /**
         * id, employeeId, companyId and departmentId are separate identifiers, so use the one that
         * matches the call being made.
         */
        private long companyId;
        private String companyName;
        private int companyType;
        private long employeeId;
        private long departmentId;
        private String departmentName;
        private String positionName;
        private String identity;   //身份证号

        public long getId() {
            return id;
        }

        public String getUsername() {
            return username;
        }

        public String getName() {
            return name;
        }

        public String getMobile() {
            return mobile;
        }

        public String getEmailDomain() {
            return emailDomain;
        }

        public long getCompanyId() {
            return companyId;
        }

        public String getCompanyName() {
            return companyName;
        }

        public int getCompanyType() {
            return companyType;
        }

        public long getEmployeeId() {
            return employeeId;
        }

        public long getDepartmentId() {
            return departmentId;
        }

        public String getDepartmentName() {
            return departmentName;
        }

        public String getPositionName() {
            return positionName;
        }

        public String getIdentity() {
            return identity;
        }
    }
}
