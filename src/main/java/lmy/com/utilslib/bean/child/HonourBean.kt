/*
 * Groups a per-year months listing, a list of ranked entries and one separate MyHonors entry. Each
 * nested class is Serializable, so the whole tree can go through Java serialization.
 */
package lmy.com.utilslib.bean.child

import java.io.Serializable

class HonourBean : Serializable {


    var months: List<Months>? = null

    var honorsList: List<HonorsList>? = null

    var myHonors: MyHonors? = null

    class Months : Serializable {
        var year: String? = null
        var months: List<String>? = null
    }

    class HonorsList : Serializable {
        var id: Int? = null
        var ranking: String? = null
        var price: String? = null
        var userName: String? = null
        var avatar: String? = null

    }

    /**
     * Has the same five fields as HonorsList but is a separate type, so values cannot be assigned
     * between the two directly.
     */
    class MyHonors : Serializable {
        var id: Int? = null
        var ranking: String? = null
        var price: String? = null
        var userName: String? = null
        var avatar: String? = null
    }
}
