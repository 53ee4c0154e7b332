/*
 * Describes one staff member. The ids and typeId default to 0, not null, and typeId codes the job
 * role.
 */
package lmy.com.utilslib.bean.child

class WorkerBean {
    var id: Long = 0
    var companyId: Long = 0
    var buildGroupId: Long = 0

    /**
     * 职位 3经纪人 4置业顾问 5案场经理
     */
    var typeId: Long = 0
    var userName: String? = null
    var phone: String? = null
    var sex: String? = null
    var typeName: String? = null
}
