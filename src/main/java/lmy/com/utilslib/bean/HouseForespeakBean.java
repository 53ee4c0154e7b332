/*
 * Pairs an inspection id with a list of EstateListBean entries. Because the bean is Serializable,
 * every element in the list must also be serializable for the bean to be written out.
 */
package lmy.com.utilslib.bean;

import java.io.Serializable;
import java.util.List;

public class HouseForespeakBean implements Serializable {
    int inspectionId;
    List<EstateListBean> list;


    public int getInspectionId() {
        return inspectionId;
    }

    public void setInspectionId(int inspectionId) {
        this.inspectionId = inspectionId;
    }

    public List<EstateListBean> getList() {
        return list;
    }

    public void setList(List<EstateListBean> list) {
        this.list = list;
    }
}
