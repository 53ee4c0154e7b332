/*
 * Plain bean pairing a type name with its descriptive rate text, exposed through getters and
 * setters with no validation or conversion.
 */
package lmy.com.utilslib.bean.login.login;

public class InviteHelpBean {

    /**
     * typeName : TOP10佣金收益
     * typeRate : 我们将挑选全国10家最成功的地产中介，发行公告欢迎加盟，联盟第一期金额首开商户享受佣金46%以上，第二期收益上涨为40%以上，第三期收益为新规划50%。
     */

    private String typeName;
    private String typeRate;

    public String getTypeName() {
        return typeName;
    }

    public void setTypeName(String typeName) {
        this.typeName = typeName;
    }

    public String getTypeRate() {
        return typeRate;
    }

    public void setTypeRate(String typeRate) {
        this.typeRate = typeRate;
    }
}
