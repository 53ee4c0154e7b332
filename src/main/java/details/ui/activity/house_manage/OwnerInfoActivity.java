/*
 * Fills a person form from the intent, lets the user pick the owner or contact type, and sends the
 * person to the server inside a house update. init sets up the status bar and title margin and
 * reads houseId, contactId and an optional person. It then applies the type through selectTab, and
 * ownerInfoListener routes taps to the tabs, save or finish. The fields type, contactId and
 * houseId carry state from init and the tabs into save. The view fields are never looked up here,
 * so they must already be set when init runs.
 */
package details.ui.activity.house_manage;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.google.gson.Gson;
import com.gyf.barlibrary.ImmersionBar;
import com.model_housing_details.R;

import io.reactivex.Observable;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import lmy.com.utilslib.base.ui.activity.BaseActivity;
import lmy.com.utilslib.bean.BaseHttpResult;
import lmy.com.utilslib.bean.HousetManageDetailBean;
import lmy.com.utilslib.net.HttpUtil;
import lmy.com.utilslib.net.ProgressSubscriber;
import lmy.com.utilslib.net.api.Api;
import lmy.com.utilslib.utils.SPUtils;
import lmy.com.utilslib.utils.ToastUtils;

import okhttp3.MediaType;
import okhttp3.RequestBody;

/**
 * Missing from the first commit; written from its committed _ViewBinding and its caller
 * (HouseManageDetailActivity, route /details/house_manage/owner_info).
 * Adds an owner or contact person to a managed house ("houseId"), or edits one ("id" and the
 * contact itself as "personInfo", whose fields fill the form). The two tabs choose the person's
 * type: owner (1) or contact (2). Save needs a name and a phone, then sends the person with the
 * house through updateHouseDetail (as a one-entry "houseContacts" list) and closes; the detail
 * screen reloads on resume.
 */
@Route(path = "/details/house_manage/owner_info")
public class OwnerInfoActivity extends BaseActivity {

    /**
     * Type codes sent as "type" and compared with the edited person's type.
     */
    private static final int TYPE_OWNER = 1;
    private static final int TYPE_CONTACT = 2;

    RelativeLayout mRlTitle;
    ImageView mImgBack;
    TextView mTvOwnerTab;
    TextView mTvContactTab;
    EditText mEtName;
    EditText mEtPhone;
    EditText mEtPapers;
    EditText mEtJob;
    TextView mTvSave;

    private ImmersionBar immersionBar;
    /**
     * House the person belongs to; 0 if the extra is missing, and sent unchanged.
     */
    int houseId;
    /**
     * Id of the edited person; 0 when a new one is added.
     */
    int contactId;
    /**
     * Chosen tab; changed only through selectTab and read by save.
     */
    int type = TYPE_OWNER;

    @Override
    protected int getContentView() {
        return R.layout.de_activity_owner_info;
    }

    @Override
    protected void init(Bundle savedInstanceState) {
        immersionBar = ImmersionBar.with(this);
        // With fitsSystemWindows off and a transparent bar, the layout runs under the status bar,
        // so the title row gets a top margin equal to the bar height.
        immersionBar.fitsSystemWindows(false)
                .statusBarColor(R.color.transparent)
                .statusBarDarkFont(true)
                .init();
        ViewGroup.MarginLayoutParams layoutParams = (ViewGroup.MarginLayoutParams) mRlTitle.getLayoutParams();
        layoutParams.setMargins(0, ImmersionBar.getStatusBarHeight(this), 0, 0);
        mRlTitle.setLayoutParams(layoutParams);

        houseId = getIntent().getIntExtra("houseId", 0);
        contactId = getIntent().getIntExtra("id", 0);
        Object person = getIntent().getSerializableExtra("personInfo");
        // A missing or differently typed extra leaves the form blank and the type at owner.
        if (person instanceof HousetManageDetailBean.HouseContacts) {
            HousetManageDetailBean.HouseContacts contacts = (HousetManageDetailBean.HouseContacts) person;
            mEtName.setText(contacts.getUserName());
            mEtPhone.setText(contacts.getPhone());
            mEtPapers.setText(contacts.getIdCard());
            mEtJob.setText(contacts.getPosition());
            // Any type other than 1 maps to contact, e.g. 0 or 3 become 2.
            type = contacts.getType() == TYPE_OWNER ? TYPE_OWNER : TYPE_CONTACT;
        }
        // Runs even without a person so the tab colors match the default type.
        selectTab(type);
    }

    @Override
    protected void initData() {

    }

    /**
     * Back, the two type tabs and save.
     */
    public void ownerInfoListener(View view) {
        // Taps on views with other ids do nothing.
        int id = view.getId();
        if (id == R.id.owner_info_back_img) {
            finish();
        } else if (id == R.id.owner_info_owner_tab) {
            selectTab(TYPE_OWNER);
        } else if (id == R.id.owner_info_contact_tab) {
            selectTab(TYPE_CONTACT);
        } else if (id == R.id.owner_info_save_tv) {
            save();
        }
    }

    private void selectTab(int type) {
        this.type = type;
        // Only the text colors mark the choice: the chosen tab gets the first color, the other the
        // second.
        mTvOwnerTab.setTextColor(type == TYPE_OWNER ? 0xFFE86A16 : 0x99000000);
        mTvContactTab.setTextColor(type == TYPE_CONTACT ? 0xFFE86A16 : 0x99000000);
    }

    private void save() {
        String name = mEtName.getText().toString().trim();
        String phone = mEtPhone.getText().toString().trim();
        // Name and phone are checked after trimming, so spaces alone fail; id card and job may
        // stay empty and are sent as empty strings.
        if (TextUtils.isEmpty(name)) {
            ToastUtils.showShortToast("请输入姓名");
            return;
        }
        if (TextUtils.isEmpty(phone)) {
            ToastUtils.showShortToast("请输入联系电话");
            return;
        }
        Map<String, Object> contact = new HashMap<>();
        // Only an edit sends "id"; a new person's entry has none.
        if (contactId > 0) {
            contact.put("id", contactId);
        }
        contact.put("type", type);
        contact.put("userName", name);
        contact.put("phone", phone);
        contact.put("idCard", mEtPapers.getText().toString().trim());
        contact.put("position", mEtJob.getText().toString().trim());
        List<Map<String, Object>> contacts = new ArrayList<>();
        contacts.add(contact);

        Map<String, Object> map = new HashMap<>();
        // Account id and login token from SPUtils go with the house id and the one-entry contact
        // list.
        map.put("accountId", SPUtils.getAccountId());
        map.put("loginToken", SPUtils.getLoginToKen());
        map.put("houseId", houseId);
        map.put("houseContacts", contacts);
        // The map is sent as a JSON body under a UTF-8 JSON media type.
        RequestBody body = RequestBody.create(MediaType.parse("application/json;charset=utf-8"), new Gson().toJson(map));
        Observable<BaseHttpResult> observable = Api.getDefault().updateHouseDetail(body);
        // Save stays disabled while the request runs, so repeated taps send nothing more; an error
        // enables it again and success closes the screen.
        mTvSave.setEnabled(false);
        HttpUtil.getInstance().getBuilder().create(observable).showProgress(true, this).subscriber(new ProgressSubscriber() {
            @Override
            protected void onLoadSuccess(Object result) {
                ToastUtils.showShortToast("保存成功");
                finish();
            }

            @Override
            protected void onLoadError(String errorInfo) {
                mTvSave.setEnabled(true);
            }
        });
    }
}
