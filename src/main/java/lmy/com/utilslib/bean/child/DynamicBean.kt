/*
 * Holds one response made of lookup lists (build types, districts with their child entries), ad
 * entries and a list of user dynamics, all as plain nested classes with mutable properties. Every
 * property has a default: null for references and zero or false for primitives. So instances need
 * no constructor arguments and can be filled one field at a time, and readers must null-check each
 * list before use.
 */
package lmy.com.utilslib.bean.child

class DynamicBean {


    var buildTypes: List<BuildTypes>? = null

    var adsList: List<AdsList>? = null

    var districts: List<Districts>? = null

    var dynamicList: DynamicList? = null

    class BuildTypes {
        var id: Long = 0
        var name: String? = null
    }

    class AdsList {
        var headline: String? = null
        var linkUrl: String? = null
        var picPath: String? = null
    }

    class Districts {
        var id: Long = 0
        var name: String? = null
        var child: List<Child>? = null

        class Child {
            var id: Long = 0
            var name: String? = null
        }
    }

    class DynamicList {

        var userDynamics: List<UserDynamics>? = null


        class UserDynamics {

            /**
             * Declared without a type, so it is an Int inferred from its 0 initializer.
             */
            var tag = 0

            var id: Long = 0
            var mediaId: Long = 0
            var accountId: Long = 0
            var createTime: Long = 0
            var dynamicType: Long = 0
            var likeNum: Int = 0
            /**
             * Nullable, unlike likeNum, so a missing value stays null rather than reading as 0,
             * and callers must handle null.
             */
            var likeStatus: Int? = null
            var commentNum: Long = 0
            var dynamicVideoLong: Long = 0
            var buildingGroupId: Long = 0
            var userName: String? = null
           var replyUserName: String? = null
            var replyContent: String? = null
            var appType: Int? = null
            var userPhoto: String? = null
            var dynamicVideoUrl: String? = null
            var dynamicVideoCover: String? = null
            var buildingGroupName: String? = null
            var isFull: Boolean = false
            var dynamicContent: String? = null
            var dynamicPhotos: List<DynamicPhotos>? = null

            /**
             * Joins the listed fields into one line. dynamicPhotos prints through each element's
             * toString, which DynamicPhotos does not override, so photos show as class name and
             * hash.
             */
            override fun toString(): String {
                return "UserDynamics(tag=$tag, id=$id, mediaId=$mediaId, accountId=$accountId, createTime=$createTime, dynamicType=$dynamicType, likeNum=$likeNum, likeStatus=$likeStatus, commentNum=$commentNum, dynamicVideoLong=$dynamicVideoLong, buildingGroupId=$buildingGroupId, userName=$userName, userPhoto=$userPhoto, dynamicVideoUrl=$dynamicVideoUrl, dynamicVideoCover=$dynamicVideoCover, buildingGroupName=$buildingGroupName, isFull=$isFull, dynamicContent=$dynamicContent, dynamicPhotos=$dynamicPhotos)"
            }

            class DynamicPhotos {


                var id: Long = 0
                var trendId: Long = 0
                var isShow: Boolean = false
                var isDelete: Boolean = false
                var url: String? = null


            }
        }
    }
}
