package lmy.com.utilslib.bean.child

/**
 * Login result; every field is nullable, so a missing status must be handled apart from the
 * numbered codes above.
 */
class LoginStatusBean {
    //返回码 1-成功 2-账号不存在 or 不是经纪人 3-密码不正确 4-账号被禁用 5-账号验证未通过
    var status: Int? = null
    var type: Int? = null //0-正式账号 1-临时账号
    var authenticationFlag: String? = null //0-未提交审核 1-待验证 2-通过 3-未通过 4-待修改
    //权限标识
    var roles: String? = null
    //是否是vip 0-不是 1-是
    var isVip: Boolean?=false

    //判断该账号是否可以发佣金 0-都不可以 1-自己有资格（对应企业没有资格）
    // 2-对应企业有资格，子账号没资格 3-都有资格
    var bounsType: Int? = null

    //安卓最新版本号
    var androidVersion: String? = null

    var companyId: String? = null
}
