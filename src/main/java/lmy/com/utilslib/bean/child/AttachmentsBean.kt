/*
 * Plain data holder for an attachment record. Every field is nullable and starts null, so readers
 * must null-check. Each record may carry a list of nested BuildingReportLogAttach entries, each
 * with its own id, status and url.
 */
package lmy.com.utilslib.bean.child

class AttachmentsBean {

    var id: Int? = null
    var createBy: Int? = null
    var accountId: Int? = null
    var buildingReportId: Int? = null
    var status: Int? = null
    var buildingModelTypeId: Int? = null
    var buildingModelId: Int? = null
    var createTime: Long? = null
    var attachmentDate: Long? = null
    var content: String? = null
    var price: String? = null
    var buildingModelName: String? = null
    var buildingModelTypeName: String? = null
    var buildingReportLogAttach: List<BuildingReportLogAttach>? = null

    /**
     * Declared as a nested class rather than inner, so it holds no reference to an enclosing
     * AttachmentsBean.
     */
    class BuildingReportLogAttach {
        var id: Int? = null
        var status: Int? = null
        var reportLogId: Int? = null
        var createTime: Long? = null
        var url: String? = null
    }
}
