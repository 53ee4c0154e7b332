package lmy.com.utilslib.web.js.bean;

public class H5ShareBean {

    /**
     * description : 我发现了这么好的房子
     * desc : 分享描述
     * imgUrl : ***
     * showpanel : true
     * link : http://****
     * title : 我发现了这么好的房子 0000
     */

    public String description;

    public String desc;

    public String imgUrl;

    /**
     * Boxed Boolean: an absent showpanel stays null, distinct from false.
     */
    public Boolean showpanel;

    public String link;

    public String title;

}
