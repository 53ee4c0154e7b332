/*
 * Nine Long counters for message and notification totals, each zero until written; every setter is
 * private, so Kotlin code outside the class can only read them.
 */
package lmy.com.utilslib.bean.kotlin.chat

// Filled in by deserialization; read-only from outside.
class MessageNumBean {
    var bookingNum: Long = 0
        private set
    var commendNum: Long = 0
        private set
    var customDynamicNum: Long = 0
        private set
    var dynamicCount: Long = 0
        private set
    var followNum: Long = 0
        private set
    var msnNum: Long = 0
        private set
    var newMsnCount: Long = 0
        private set
    var reportNum: Long = 0
        private set
    var systemNum: Long = 0
        private set
}
