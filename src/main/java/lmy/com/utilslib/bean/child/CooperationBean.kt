/*
 * Holds a contract URL, a nullable id and a list of picture entries.
 */
package lmy.com.utilslib.bean.child

class CooperationBean {
    var contractUrl: String? = null//合同
    var id: Int? = null //id
    var list: List<ListItem>? = null

    class ListItem {
        var picPath: String? = null//图片路径
    }
}
