/*
 * A tag with a non-null id that defaults to 0 and a nullable name.
 */
package lmy.com.utilslib.bean.child

class BuildingTagBean{

    var id: Long=0
    var tagName: String? = null
}
