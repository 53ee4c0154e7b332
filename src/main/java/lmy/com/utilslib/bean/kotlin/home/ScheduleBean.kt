package lmy.com.utilslib.bean.kotlin.home

class ScheduleBean {
    /**
     * current : 0
     * name : 完成观看（0/2）
     * total : 2
     */

    var current: Long = 0
    /**
     * The sample name carries its own progress text, which is not rebuilt from current and total.
     */
    var name: String? = null
    var total: Long = 0
}
