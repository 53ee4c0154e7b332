/*
 * Holds two optional entries, level1 and level2, each of its own class with identical id, name,
 * phone, avatar, ranking and price fields.
 */
package lmy.com.utilslib.bean.child

class LevelHonourBean {

    var level1: Level1? = null
    var level2: Leve2? = null

    class Level1 {
        var id: Int? = null
        var userName: String? = null
        var trueName: String? = null
        var phone: String? = null
        var avatar: String? = null
        var ranking: String? = null
        var price: String? = null
    }

    /**
     * Typed separately from Level1 despite matching fields, so a value of one cannot be assigned
     * to the other.
     */
    class Leve2 {
        var id: Int? = null
        var userName: String? = null
        var trueName: String? = null
        var phone: String? = null
        var avatar: String? = null
        var ranking: String? = null
        var price: String? = null
    }
}
