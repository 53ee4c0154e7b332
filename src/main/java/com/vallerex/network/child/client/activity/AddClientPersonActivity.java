/*
 * Builds and submits a customer form, either for a new customer or, when the launching intent
 * carries a non-empty "tag", as an edit of an existing one whose details the presenter fetches
 * first and copies into the fields. Level, industry, positon and buyReason choices are lists the
 * presenter loads and shows in a PersonTypePopwidow. Property and loans lists are built locally.
 * Every such pick comes back through onTypeClick, which sets the visible text and stores the id in
 * a String member. The three address fields share one ChangeDatePopwindow field and one
 * FindCityModel, which load province, city, county and town lists in turn as the popup reports
 * each selection. Submitting reads every field, checks the two required ones, maps labels to codes
 * and sends the map to the presenter as JSON.
 */
package com.vallerex.network.child.client.activity;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.Log;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.google.gson.Gson;
import com.gyf.barlibrary.ImmersionBar;
import com.vallerex.network.child.R;
import com.vallerex.network.child.model.FindCityModel;
import com.vallerex.network.child.popwidow.ChangeDatePopwindow;
import com.vallerex.network.child.popwidow.MaritalPopwidow;
import com.vallerex.network.child.popwidow.PersonTypePopwidow;
import com.vallerex.network.child.popwidow.SexPopwindow;
import com.vallerex.network.child.presenter.AddClientPersonPresenter;
import com.vallerex.network.child.view.IAddClientPersonView;
import com.trello.rxlifecycle2.LifecycleTransformer;
import com.trello.rxlifecycle2.android.ActivityEvent;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import lmy.com.utilslib.base.ui.activity.BaseMvpTitleActivity;
import lmy.com.utilslib.bean.child.CustomerDetailsBean;
import lmy.com.utilslib.bean.child.FindCityMoreBean;
import lmy.com.utilslib.bean.child.FindCountyMoreBean;
import lmy.com.utilslib.bean.child.FindProvinceMoreBean;
import lmy.com.utilslib.bean.child.FindTownMoreBean;
import lmy.com.utilslib.bean.child.LevelBean;
import lmy.com.utilslib.utils.ContactUtil;
import lmy.com.utilslib.utils.KeyboardUtils;
import lmy.com.utilslib.utils.SPUtils;
import lmy.com.utilslib.utils.ToastUtils;
import lmy.com.utilslib.utils.Utils;

/**
 * Desc:  新增客户
 */
@Route(path = "/child/new/client")
public class AddClientPersonActivity extends BaseMvpTitleActivity<IAddClientPersonView,AddClientPersonPresenter<IAddClientPersonView>>
        implements IAddClientPersonView,SexPopwindow.OnSexListener, MaritalPopwidow.OnMaritalListener, PersonTypePopwidow.OnTypeListener, FindCityModel.OnFindCityModelListener, ChangeDatePopwindow.OnFindSearchListener,ChangeDatePopwindow.OnCityListener {

    /**
     * Views bound by id. Going by how submitting and detail-filling use them, mHousesTv holds the
     * customer's main phone and mPhoneTv the backup phone.
     */
    @BindView(2131492943)
    EditText mNameTv;
    @BindView(2131492932)
    EditText mHousesTv;
    @BindView(2131492945)
    EditText mPhoneTv;
    @BindView(2131492931)
    TextView mGradeTv;
    @BindView(2131492950)
    TextView mSexTv;
    @BindView(2131492940)
    TextView mMaritalTv;
    @BindView(2131492934)
    TextView mIndustryTv;
    @BindView(2131492929)
    TextView mCensusTv;
    @BindView(2131492953)
    TextView mTypeTv;
    @BindView(2131492926)
    TextView mAbodeTv;
    @BindView(2131492955)
    TextView mWorkingTv;
    @BindView(2131492942)
    TextView mMotivesTv;
    @BindView(2131492947)
    TextView mPropertyTv;
    @BindView(2131492938)
    TextView mLoansTv;
    @BindView(2131492935)
    EditText mIntentionTv;
    @BindView(2131492936)
    TextView mIntentionNum;
    @BindView(2131492948)
    EditText mReferrerTv;
    @BindView(2131492927)
    EditText mBrokerageTv;


    /**
     * Each picker tap replaces these with a fresh popup, so a field only refers to the one opened
     * most recently.
     */
    SexPopwindow sexPopwindow;
    MaritalPopwidow maritalPopwidow;
    PersonTypePopwidow personTypePopwidow;
    /**
     * Shared by all three address fields; region list callbacks write into whatever popup this
     * field holds when they arrive.
     */
    ChangeDatePopwindow mChangeBirthDialog;

    private ImmersionBar immersionBar;
    private FindCityModel housingModel;

    /**
     * Customer id from the intent; when non-empty the screen loads that customer, adds "id" to the
     * submitted params and calls update instead of add.
     */
    String tag;


    @Override
    protected AddClientPersonPresenter<IAddClientPersonView> createPresent() {
        return new AddClientPersonPresenter<>(this);
    }

    @Override
    protected int getContentView() {
        return R.layout.child_add_client_person_layout;
    }

    @Override
    protected void init(Bundle savedInstanceState) {

        // The activity is passed as the model's listener, so region lists and errors come back
        // through the onLoad... methods and request parameters through findMap.
        housingModel = new FindCityModel(this);

    }

    @Override
    protected void initData() {
        tag = getIntent().getStringExtra("tag");
        if (!TextUtils.isEmpty(tag)){
            // Success arrives in customerDetailsSuc, which fills the form; failure shows a toast
            // in customerDetailsError.
            mPresent.getCustomerDetails(tag);
        }
    }

    @Override
    protected void initOther() {

        mIntentionTv.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable editable) {
                // Counts the trimmed text, so typing "  ab " shows "2/ 100".
                mIntentionNum.setText("" + editable.toString().trim().length() + "/ 100");
            }
        });
    }

    @Override
    protected void initTitleBar() {
        setSupportActionBar(toolbar);
        if (getSupportActionBar() != null) {
            getSupportActionBar().setDisplayShowTitleEnabled(false);
            // Hides the right-hand title button and makes back close the screen without saving.
            rightTv.setVisibility(View.INVISIBLE);
            back.setVisibility(View.VISIBLE);
            back.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                        finish();
                }
            });
        }
        setTitleText("新增客户");
        // Adjusts the toolbar for the immersive status bar before the bar is initialised.
        ImmersionBar.setTitleBar(this, toolbar);
        immersionBar = ImmersionBar.with(this);
        immersionBar.init();
    }

    @Override
    public Context onContext() {
        return mContext;
    }

    @Override
    public LifecycleTransformer bindLifecycle() {
        // Presenter calls piped through this transformer stop emitting once the activity reaches
        // DESTROY.
        return this.bindUntilEvent(ActivityEvent.DESTROY);
    }

    @OnClick(2131492944)
    public void addClientPerson() {
        hideKeyboard();
        Intent intent = ContactUtil.intentContact();
        // Request code 0 is the one onActivityResult reads the picked contact for.
        startActivityForResult(intent, 0);
    }

    private void hideKeyboard() {
        // The keyboard is checked and hidden through mNameTv, which is used as the window anchor
        // for every picker tap.
        if (Utils.isSHowKeyboard(mNameTv)){
            KeyboardUtils.hideKeyboard(mNameTv);
        }
    }

    @OnClick(2131492951)
    public void submitClientPerson() {
        hideKeyboard();
        String name = mNameTv.getText().toString().trim();
        // The main phone comes from mHousesTv and the backup phone from mPhoneTv, matching how
        // customerDetailsSuc fills them.
        String phone = mHousesTv.getText().toString().trim();
        String backphone = mPhoneTv.getText().toString().trim();
        String gender = mSexTv.getText().toString().trim();
        String levelName = mGradeTv.getText().toString().trim();
        String marryedName = mMaritalTv.getText().toString().trim();
        String industryName = mIndustryTv.getText().toString().trim();
        String positonName = mTypeTv.getText().toString().trim();
        String censusAddress = mCensusTv.getText().toString().trim();
        String homeAddress = mAbodeTv.getText().toString().trim();
        String workAddress = mWorkingTv.getText().toString().trim();
        String buyReasonName = mMotivesTv.getText().toString().trim();
        String houseNumName = mPropertyTv.getText().toString().trim();
        String loanNumName = mLoansTv.getText().toString().trim();
        String content = mIntentionTv.getText().toString().trim();
        String commendUser = mReferrerTv.getText().toString().trim();
        String agent = mBrokerageTv.getText().toString().trim();
        // Only name and main phone are required; every other field may be empty and is still sent.
        if (TextUtils.isEmpty(name)) {
            ToastUtils.showShortToast("请输入客户姓名");
            return;
        }
        if (TextUtils.isEmpty(phone)) {
            ToastUtils.showShortToast("请输入客户电话");
            return;
        }

        Map<String,Object> params = new HashMap<>();
        params.put("companyId", SPUtils.getCompanyId());
        params.put("accountId", SPUtils.getAccountId());
        params.put("username",name);
        params.put("phone",phone);
        params.put("backphone",backphone);
        // Any text other than "男", including an empty field, is sent as "2"; the same pattern
        // gives "2" for any marital text other than "已婚".
        params.put("gender",gender.equals("男")?"1":"2");
        // These ids stay null until a picker or loaded details set them; Gson leaves null map
        // values out of the JSON by default, so unchosen ids are omitted.
        params.put("levelId",levelId);
        params.put("marryed",marryedName.equals("已婚")?"1":"2");
        params.put("industryId",industryId);
        params.put("positonId",positonId);
        params.put("censusAddress",censusAddress);
        params.put("homeAddress",homeAddress);
        params.put("workAddress",workAddress);
        params.put("buyReasonId",buyReasonId);
        params.put("houseNum",houseNumId);
        params.put("loanNum",loanNumId);
        params.put("content",content);
        params.put("commendUser",commendUser);
        params.put("agent",agent);
        if (!TextUtils.isEmpty(tag)){
            // The key "id" is present only in edit mode, which is what tells the update apart from
            // a new record in the payload.
            params.put("id",tag);
        }
        Gson gson = new Gson();
        String json = gson.toJson(params);
        Log.e("新增客户",json);
        if (!TextUtils.isEmpty(tag)){
            // Both calls are asynchronous; the screen stays open until the presenter reports
            // success through addCustomerSuc.
            mPresent.updateCustomer(json);
        }else {
            mPresent.addCustomer(json);
        }
    }


    @OnClick(2131492949)
    public void sexClientPerson() {
        hideKeyboard();

        // The choice comes back through onSexClick, which only sets the text; gender is mapped to
        // a code at submit time.
        sexPopwindow = new SexPopwindow(mContext);
        sexPopwindow.setSexListener(this);
    }

    @OnClick(2131492939)
    public void maritalClientPerson() {
        hideKeyboard();

        maritalPopwidow = new MaritalPopwidow(mContext);
        maritalPopwidow.setMaritalListener(this);
    }

    @OnClick(2131492930)
    public void gradeClientPerson() {
        hideKeyboard();
        // The type string picks the list the presenter loads; "level" answers in getTypeLevelSuc,
        // and the next three taps answer in the industry, positon and reason callbacks.
        mPresent.getType("level");

    }


    @OnClick(2131492933)
    public void industryClientPerson() {
        hideKeyboard();
        mPresent.getType("industry");

    }

    @OnClick(2131492952)
    public void typeClientPerson() {
        hideKeyboard();
        mPresent.getType("positon");

    }


    @OnClick(2131492941)
    public void motivesClientPerson() {
        hideKeyboard();
        mPresent.getType("buyReason");
    }

    @OnClick(2131492928)
    public void censusClientPerson() {
        hideKeyboard();

        // The second argument is the key the popup hands back as the type in onAddressClick, which
        // decides which text field gets the address.
        mChangeBirthDialog = new ChangeDatePopwindow(mContext, "censusAddress");
        // The popup is assigned before this request so onLoadMoreData has a target when the
        // province list arrives.
        housingModel.requestProvinceData();
        mChangeBirthDialog.setOnFindSearchListener(this);
        mChangeBirthDialog.setCityListener(this);
    }

    @OnClick(2131492925)
    public void abodeClientPerson() {
        hideKeyboard();

        mChangeBirthDialog = new ChangeDatePopwindow(mContext, "homeAddress");
        housingModel.requestProvinceData();
        mChangeBirthDialog.setOnFindSearchListener(this);
        mChangeBirthDialog.setCityListener(this);
    }

    @OnClick(2131492954)
    public void workingClientPerson() {
        hideKeyboard();

        mChangeBirthDialog = new ChangeDatePopwindow(mContext, "workAddress");
        housingModel.requestProvinceData();
        mChangeBirthDialog.setOnFindSearchListener(this);
        mChangeBirthDialog.setCityListener(this);
    }

    /**
     * Local options for the property picker; each entry's id is its array index.
     */
    List<LevelBean> propertyList = new ArrayList<>();
    LevelBean propertyBean;
    String[] propertyName = {"无", "一套", "二套", "更多"};

    @OnClick(2131492946)
    public void propertyClientPerson() {
        // Cleared first so repeated taps rebuild four entries rather than appending duplicates.
        propertyList.clear();
        hideKeyboard();
        for (int i = 0; i < propertyName.length; i++) {
            propertyBean = new LevelBean();
            propertyBean.setName(propertyName[i]);
            // For example "二套" gets id 2, which onTypeClick stores in houseNumId and submit sends
            // as houseNum "2".
            propertyBean.setId(i);
            propertyList.add(propertyBean);
        }
        personTypePopwidow = new PersonTypePopwidow(mContext, propertyList, "property");
        personTypePopwidow.setTypeListener(this);
    }

    List<LevelBean> loansList = new ArrayList<>();
    LevelBean loansBean;
    /**
     * Loans options follow the same index-as-id rule: "无" 0, "首套" 1, "二套" 2.
     */
    String[] loansName = {"无", "首套", "二套"};

    @OnClick(2131492937)
    public void loansClientPerson() {
        hideKeyboard();
        loansList.clear();
        for (int i = 0; i < loansName.length; i++) {
            loansBean = new LevelBean();
            loansBean.setName(loansName[i]);
            loansBean.setId(i);
            loansList.add(loansBean);
        }
        personTypePopwidow = new PersonTypePopwidow(mContext, loansList, "loans");
        personTypePopwidow.setTypeListener(this);
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Only request code 0, the contact picker, is handled here; other codes go straight to
        // super.
        switch (requestCode) {
            case 0:
                if (data == null) {
                    return;
                } else {
                    Uri uri = data.getData();
                    String[] contacts = ContactUtil.getPhoneContacts(uri, mContext);
                    // Index 0 of the returned array fills the name and index 1 the main phone
                    // field.
                    mNameTv.setText(contacts[0]);
                    mHousesTv.setText(contacts[1]);

                }
                break;
        }
        super.onActivityResult(requestCode, resultCode, data);
    }

    /**
     * Ids chosen in pickers or loaded from details; submit sends them as they are.
     */
    String levelId;
    String positonId;
    String buyReasonId;
    String houseNumId;
    String loanNumId;
    String industryId;

    @Override
    public void onSexClick(String sex) {
        mSexTv.setText(sex);
    }



    @Override
    public void getTypeLevelSuc(List<LevelBean> data) {
        // The "level" tag passed here comes back to onTypeClick with the chosen item, routing it
        // to mGradeTv and levelId.
        personTypePopwidow = new PersonTypePopwidow(mContext, data, "level");
        personTypePopwidow.setTypeListener(this);
    }

    @Override
    public void getTypeIndustrySuc(List<LevelBean> data) {
        personTypePopwidow = new PersonTypePopwidow(mContext, data, "industry");
        personTypePopwidow.setTypeListener(this);
    }


    @Override
    public void getTypePositonSuc(List<LevelBean> data) {
        personTypePopwidow = new PersonTypePopwidow(mContext, data, "positon");
        personTypePopwidow.setTypeListener(this);
    }

    @Override
    public void getTypeReasonSuc(List<LevelBean> data) {
        personTypePopwidow = new PersonTypePopwidow(mContext, data, "buyReason");
        personTypePopwidow.setTypeListener(this);
    }

    @Override
    public void addCustomerSuc() {
        // Broadcasts that action string so other screens listening for it can refresh, then closes
        // the form.
        sendBroadcast(new Intent("fjj.net.dynamic.client"));
        finish();
    }

    @Override
    public void customerDetailsSuc(CustomerDetailsBean data) {
        CustomerDetailsBean.Customer customer = data.getCustomer();
        if (customer!=null) {
            mNameTv.setText(customer.getUsername());
            mHousesTv.setText(customer.getPhone());
            mPhoneTv.setText(customer.getBackphone());
            String gender = customer.getGender();
            // A gender of "1" shows "男"; any other value shows "女", which submit turns back into
            // "2".
            if (gender.equals("1")) {
                mSexTv.setText("男");
            } else {
                mSexTv.setText("女");
            }
            String levelName = customer.getLevelName();
            mGradeTv.setText(levelName);
            // Each id is narrowed to int before being turned into a string, so the stored text
            // holds no decimal part.
            levelId = (int) customer.getLevelId() + "";
            positonId = (int) customer.getPositonId() + "";
            buyReasonId = (int) customer.getBuyReasonId() + "";
            houseNumId = (int) customer.getHouseNum() + "";
            loanNumId = (int) customer.getLoanNum() + "";

            // 1 is "已婚" (as the submit sends it); every other value, including 0, shows "未婚".
            int marryed = (int) customer.getMarryed();
            if (marryed == 1) {
                mMaritalTv.setText("已婚");
            } else {
                mMaritalTv.setText("未婚");
            }
            industryId = (int) customer.getIndustryId() + "";
            String industryName = customer.getIndustryName();
            mIndustryTv.setText(industryName);
            String positonName = customer.getPositonName();
            mTypeTv.setText(positonName);
            String censusAddress = customer.getCensusAddress();
            mCensusTv.setText(censusAddress);
            String homeAddress = customer.getHomeAddress();
            mAbodeTv.setText(homeAddress);
            String workAddress = customer.getWorkAddress();
            mWorkingTv.setText(workAddress);
            String buyReasonName = customer.getBuyReasonName();
            mMotivesTv.setText(buyReasonName);
            // Reverses the property picker's index ids: 0 to 2 map to their labels and any higher
            // count shows "更多".
            switch ((int) customer.getHouseNum()) {
                case 0:
                    mPropertyTv.setText("无");

                    break;
                case 1:
                    mPropertyTv.setText("一套");

                    break;
                case 2:
                    mPropertyTv.setText("二套");

                    break;
                default:
                    mPropertyTv.setText("更多");
                    break;
            }
            // Reverses the loans picker: 0 "无", 1 "首套", and any other value "二套".
            switch ((int) customer.getLoanNum()) {
                case 0:
                    mLoansTv.setText("无");

                    break;
                case 1:
                    mLoansTv.setText("首套");

                    break;
                default:
                    mLoansTv.setText("二套");
                    break;
            }

            String content = customer.getContent();
            mIntentionTv.setText(content);
            String commendUser = customer.getCommendUser();
            mReferrerTv.setText(commendUser);
            String agent = customer.getAgent();
            mBrokerageTv.setText(agent);
        }
    }

    @Override
    public void customerDetailsError() {
        //请求异常后续处理
        ToastUtils.showShortToast("获取数据失败，请稍后再试");
    }

    @Override
    public void getLevelListError(String msg) {

    }

    /**
     * Only the label is kept; submit derives the marital code from this text.
     */
    @Override
    public void OnMaritalListener(String marital) {
        mMaritalTv.setText(marital);
    }

    /**
     * The tag says which popup answered; the label goes to the matching field and the id is stored
     * as a string. A tag that matches no case changes nothing.
     */
    @Override
    public void onTypeClick(String type, int id, String tag) {
        switch (tag) {
            case "level":
                mGradeTv.setText(type);
                levelId = id + "";
                break;
            case "industry":
                mIndustryTv.setText(type);
                industryId = id + "";
                break;
            case "positon":
                mTypeTv.setText(type);
                positonId = id + "";
                break;
            case "buyReason":
                mMotivesTv.setText(type);
                buyReasonId = id + "";
                break;
            case "property":
                mPropertyTv.setText(type);
                houseNumId = id + "";
                break;
            case "loans":
                mLoansTv.setText(type);
                loanNumId = id + "";
                break;
        }
    }

    @Override
    public Map<String, Object> findMap() {
        // Parameters for the first region request; parentId "0" asks for the top level, while the
        // later levels pass the id chosen in the popup.
        Map<String, Object> map = new HashMap<>();
        map.put("key", "YOUR_API_KEY");
        map.put("parentId", "0");
        return map;
    }

    @Override
    public void onLoadMoreData(List<FindProvinceMoreBean> mPData) {
        // Province list goes into whichever address popup is current; the city, county and town
        // methods below do the same for their levels.
        mChangeBirthDialog.setPData(mPData);
    }


    @Override
    public void onLoadCityData(List<FindCityMoreBean> mCData) {

        mChangeBirthDialog.setCData(mCData);
    }

    @Override
    public void onLoadCountyData(List<FindCountyMoreBean> mCountryData) {

        mChangeBirthDialog.setCoutryData(mCountryData);
    }


    @Override
    public void onLoadTownData(List<FindTownMoreBean> mTownData) {

        mChangeBirthDialog.setTownData(mTownData);
    }

    @Override
    public void onLoadMoreErr() {

    }

    @Override
    public void onLoadCityErr() {

    }

    @Override
    public void onLoadCountyErr() {

    }

    @Override
    public void onLoadTownErr() {

    }

    @Override
    public void onLoadError() {

    }

    @Override
    public Context context() {
        return mContext;
    }

    @Override
    public LifecycleTransformer life() {
        // Region model requests are tied to the same DESTROY event as the presenter's.
        return this.bindUntilEvent(ActivityEvent.DESTROY);
    }

    @Override
    public void onLoadData(String id) {
        // Called by the popup when a province is chosen; the province id becomes parentId for the
        // city list, delivered to onLoadCityData.
        Map<String, Object> map = new HashMap<>();
        map.put("key", "YOUR_API_KEY");
        map.put("parentId", id);
        housingModel.requestCityData(map);
    }


    /**
     * A chosen city's id requests its counties, delivered to onLoadCountyData.
     */
    @Override
    public void onCityData(String id) {
        Map<String, Object> map = new HashMap<>();
        map.put("key", "YOUR_API_KEY");
        map.put("parentId", id);
        housingModel.requestCountyData(map);
    }

    /**
     * A chosen county's id requests its towns, delivered to onLoadTownData.
     */
    @Override
    public void onCountryData(String id) {
        Map<String, Object> map = new HashMap<>();
        map.put("key", "YOUR_API_KEY");
        map.put("parentId", id);
        housingModel.requestTownData(map);
    }



    @Override
    public void onAddressClick(String type, String province, String city, String county, String town, String village, String street, String room, String extra) {
        // The census address keeps only province and city, while home and work addresses add the
        // county; town and the later parts are not shown, and an unknown type changes no field.
        switch (type) {
            case "censusAddress":
                mCensusTv.setText(province + " " + city);
                break;
            case "homeAddress":
                mAbodeTv.setText(province + " " + city + " " + county);
                break;
            case "workAddress":
                mWorkingTv.setText(province + " " + city + " " + county);
                break;

        }
    }


}
