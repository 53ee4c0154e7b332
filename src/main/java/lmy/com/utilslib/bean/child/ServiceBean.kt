/*
 * Holds a single group id that defaults to 0 rather than null.
 */
package lmy.com.utilslib.bean.child

class ServiceBean{

    var groupId:Long = 0
}
