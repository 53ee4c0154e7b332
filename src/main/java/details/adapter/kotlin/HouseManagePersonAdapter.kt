/*
 * Binds one contact per row: its name, a role label, the phone number and an edit icon. It
 * registers the phone and edit icons as child clicks for the host to handle. Whether the edit icon
 * shows depends on the stored roles and on the houstType given at construction.
 */
package details.adapter.kotlin

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.model_housing_details.R

import lmy.com.utilslib.bean.HousetManageDetailBean
import lmy.com.utilslib.utils.SPUtils

/**
 * 房源管理 联系人适配器
 */
class HouseManagePersonAdapter(houseAttributeBeans: List<HousetManageDetailBean.HouseContacts>?, var houstType: Int) : BaseQuickAdapter<HousetManageDetailBean.HouseContacts, BaseViewHolder>(R.layout.de_adapter_house_manage_person_item, houseAttributeBeans) {

    override fun convert(helper: BaseViewHolder?, item: HousetManageDetailBean.HouseContacts?) {
        if (item!!.userName?.isNotEmpty() == true) {
            helper!!.setText(R.id.house_manage_item_person_name_tv, item.userName)
        }

        // Type 1 shows 业主 and any other positive type shows 联系人. A zero or negative type leaves
        // that view untouched, just as an empty or null name does above.
        if (item.type > 0) {
            if (item.type == 1) {
                helper!!.setText(R.id.house_manage_item_person_job_tv, "业主")
            } else {
                helper!!.setText(R.id.house_manage_item_person_job_tv, "联系人")
            }
        }


        // Without a phone number the text is cleared and the phone icon is hidden.
        if (item.phone?.isNotEmpty() == true) {
            helper!!.setText(R.id.house_manage_item_person_phone_tv, "电话：" + item.phone)
            helper.setVisible(R.id.house_manage_item_person_phone_img, true)
        } else {
            helper!!.setText(R.id.house_manage_item_person_phone_tv, "")
            helper.setVisible(R.id.house_manage_item_person_phone_img, false)
        }

        val roles = SPUtils.getRoles()
        // The edit icon is hidden only when houstType is 3 and the roles lack "1"; any other
        // houstType shows it whatever the roles are.
        if (roles.contains("1") || houstType != 3) {
            helper.setVisible(R.id.house_manage_item_person_editor_img, true)
        } else {
            helper.setVisible(R.id.house_manage_item_person_editor_img, false)
        }
        helper.addOnClickListener(R.id.house_manage_item_person_phone_img)
        helper.addOnClickListener(R.id.house_manage_item_person_editor_img)
    }
}
