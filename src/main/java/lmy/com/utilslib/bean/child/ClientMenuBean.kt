/*
 * Menu entry whose iconName and iconUrl are typed Long and default to 0, with a nullable linkUrl.
 */
package lmy.com.utilslib.bean.child

class ClientMenuBean {

    var iconName: Long = 0
    var iconUrl: Long = 0
    var linkUrl: String? = null
}
