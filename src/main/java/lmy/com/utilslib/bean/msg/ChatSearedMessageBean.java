/*
 * Holds a list of chat messages with a show flag and a group id. Each message implements
 * MultiItemEntity and returns its targetType as its item type, so a multi-type list adapter picks
 * the row layout from that value.
 */
package lmy.com.utilslib.bean.msg;

import com.chad.library.adapter.base.entity.MultiItemEntity;

import java.util.List;

public class ChatSearedMessageBean {
    public List<SecretMessageBean> msnList;
    /**
     * A boxed Boolean initialised to null, so it has a third "not set" state besides true and
     * false.
     */
    public Boolean showMsn = null;
    public int groupId;

    public static class SecretMessageBean implements MultiItemEntity {

        /**
         * id : 0
         * accountId : 0
         * otherAccountId : 0
         * chatId : 0
         * targetType : 0
         * targetId : 0
         * picPath :
         * content :
         * description :
         * createDate : 0
         * showMsn :
         * avatar :
         * userName :
         * houseType : 户型
         * videoPath :
         * saleType : 0
         * times : 年前
         * price : 1~1.2万元/m²
         * totalPrice : 200~300万/套
         */
        public int id;
        public int accountId;
        public int otherAccountId;
        public int chatId;
        public int targetType;
        public int targetId;
        public String picPath;
        public String content;
        public String description;
        public long createDate;
        public String lng;
        public String lat;
        public String showMsn;
        public String avatar;
        public String userName;
        public String houseType;
        public String videoPath;
        public String address;
        public String saleType;
        public String times;
        public String price;
        /**
         * These three start as empty strings, so they can be shown or concatenated without a null
         * check; the other String fields start as null.
         */
        public String name = "";
        public String uini = "";
        public String totalPrice = "";

        @Override
        public int getItemType() {
            return targetType;
        }
    }
}
