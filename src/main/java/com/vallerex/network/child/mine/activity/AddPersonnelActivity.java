/*
 * Collects a new staff member's identity, name, sex and phone, then passes them to the presenter
 * as one JSON string. Identity choices are loaded through the presenter. The list arrives in
 * personListSuc, which opens a picker that reports back through onDentityClick and stores both the
 * label and the numeric nameId. Sex comes from a popup through onSexClick, and name and phone can
 * also be filled from a contact picked in the system contacts screen. submitClick checks the four
 * fields in order, and insertMemberSuc or insertMemberError then either closes the screen or shows
 * the message.
 */
package com.vallerex.network.child.mine.activity;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.gyf.barlibrary.ImmersionBar;
import com.vallerex.network.child.R;
import com.vallerex.network.child.popwidow.IdentityPopwidow;
import com.vallerex.network.child.popwidow.SexPopwindow;
import com.vallerex.network.child.presenter.AddPersonnelPresenter;
import com.vallerex.network.child.view.IAddPersonnelView;
import com.trello.rxlifecycle2.LifecycleTransformer;
import com.trello.rxlifecycle2.android.ActivityEvent;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import lmy.com.utilslib.base.ui.activity.BaseMvpTitleActivity;
import lmy.com.utilslib.bean.home.PersonBean;
import lmy.com.utilslib.utils.ContactUtil;
import lmy.com.utilslib.utils.SPUtils;
import lmy.com.utilslib.utils.ToastUtils;

public class AddPersonnelActivity extends BaseMvpTitleActivity<IAddPersonnelView, AddPersonnelPresenter<IAddPersonnelView>> implements IAddPersonnelView, SexPopwindow.OnSexListener, IdentityPopwidow.OnDentityListener {
    @BindView(R.id.add_personnel_name_tv)
    EditText addPersonnelNameTv;
    @BindView(R.id.add_personnel_sex_tv)
    TextView addPersonnelSexTv;
    @BindView(R.id.add_personnel_identity_tv)
    TextView addPersonnelIdentityTv;
    @BindView(R.id.add_personnel_phone_edt)
    EditText addPersonnelPhoneEdt;
    SexPopwindow sexPopwindow;
    IdentityPopwidow identityPopwidow;
    /**
     * sexid is recomputed on every submit; nameId keeps the id of the last identity picked and
     * stays 0 until a pick arrives.
     */
    String sexid;
    int nameId;
    private ImmersionBar immersionBar;
    @Override
    protected AddPersonnelPresenter<IAddPersonnelView> createPresent() {
        return new AddPersonnelPresenter<>(this);
    }

    @Override
    protected int getContentView() {
        return R.layout.child_add_personnel;
    }

    @Override
    protected void init(Bundle savedInstanceState) {

    }

    @Override
    protected void initTitleBar() {
        setSupportActionBar(toolbar);
        if (getSupportActionBar() != null) {
            //去掉默认title
            getSupportActionBar().setDisplayShowTitleEnabled(false);
            // INVISIBLE rather than GONE, so the hidden right-hand text still keeps its space in
            // the toolbar layout.
            rightTv.setVisibility(View.INVISIBLE);
            back.setVisibility(View.VISIBLE);
            back.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    finish();
                }
            });
        }
        setTitleText("工作人员");
        //设置titlebar
        ImmersionBar.setTitleBar(this, toolbar);
        //初始化沉浸式
        immersionBar = ImmersionBar.with(this);
        immersionBar.init();
    }

    @Override
    protected void initData() {

    }

    @Override
    public Context onContext() {
        return mContext;
    }

    @Override
    public LifecycleTransformer bindLifecycle() {
        // Streams composed with this transformer complete when the activity reaches DESTROY, so
        // their results do not reach a destroyed screen.
        return bindUntilEvent(ActivityEvent.DESTROY);
    }

    @Override
    public void onLoadError() {

    }

    @OnClick(R.id.add_personnel_sex_ly)
    public void sexClick() {
        // A fresh popup is built on every click and overwrites the field; the chosen label comes
        // back through onSexClick.
        sexPopwindow = new SexPopwindow(mContext);
        sexPopwindow.setSexListener(this);
    }

    @OnClick(R.id.add_personnel_identity_ly)
    public void identityClick() {
        // No popup opens here; the identity picker is built only when the presenter delivers the
        // list to personListSuc.
        mPresent.requestData();
    }

    /**
     * 获取联系人
     */
    @OnClick(R.id.add_personnel_name_btn)
    public void nameClick() {
        // Request code 0 is the one onActivityResult matches to read the chosen contact.
        startActivityForResult(ContactUtil.intentContact(), 0);
    }

    @OnClick(R.id.agree_add_person_tv)
    public void submitClick() {
        String identity = addPersonnelIdentityTv.getText().toString().trim();
        String name = addPersonnelNameTv.getText().toString().trim();
        String sex = addPersonnelSexTv.getText().toString().trim();
        String phone = addPersonnelPhoneEdt.getText().toString().trim();
        // Checks run identity, name, sex, phone, then phone length; the first failure shows its
        // toast and stops the submit.
        if (TextUtils.isEmpty(identity)) {
            ToastUtils.showShortToast("请选择身份信息");
            return;
        }
        if (TextUtils.isEmpty(name)) {
            ToastUtils.showShortToast("请输入姓名");
            return;
        }
        if (TextUtils.isEmpty(sex)) {
            ToastUtils.showShortToast("请选择性别");
            return;
        }
        if (TextUtils.isEmpty(phone)) {
            ToastUtils.showShortToast("请输入联系方式");
            return;
        }
        // Only length is checked: "123456789" (9 chars) is rejected, while any 10 or more
        // characters pass, whether digits or not.
        if (phone.length()<10){
            ToastUtils.showShortToast("请输入正确的联系方式");
            return;
        }

        // Only this exact literal maps to "1"; every other non-empty sex text maps to "2".
        if (sex.equals("男")) {
            sexid = "1";
        } else {
            sexid = "2";
        }
        // Gson serializes the HashMap to one JSON object with string values, e.g. nameId 3 becomes
        // typeId "3"; key order follows the HashMap, not these lines.
        Map<String, String> map = new HashMap<String, String>();
        map.put("accountId", SPUtils.getAccountId());
        map.put("phone", phone);
        map.put("sex", sexid);
        map.put("userName", name);
        // In this class the identity text is set only by onDentityClick, which sets nameId in the
        // same call, so a non-empty identity means nameId came from the picker.
        map.put("typeId", nameId + "");
        Gson gson = new Gson();
        String gsonstr = gson.toJson(map);
        mPresent.insertMember(gsonstr);

    }



    @Override
    public void onSexClick(String sex) {
        addPersonnelSexTv.setText(sex);

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Binds the @BindView fields and @OnClick handlers through
        // AddPersonnelActivity_ViewBinding, after super.onCreate has returned.
        ButterKnife.bind(this);
    }

    @Override
    public void personListSuc(List<PersonBean> iconTypeInfos) {
        // Builds the identity picker from the loaded list and registers this activity for its
        // choice callback.
        identityPopwidow = new IdentityPopwidow(mContext, iconTypeInfos);
        identityPopwidow.setDentityListener(this);
    }

    @Override
    public void personListError(String message) {

    }

    @Override
    public void insertMemberSuc() {
        // Closing the screen is the only success handling; no toast is shown.
        finish();
    }

    @Override
    public void insertMemberError(String message) {
        ToastUtils.showShortToast(message);
    }

    @Override
    public void onDentityClick(String identity, int nameId) {
        this.nameId=nameId;
        addPersonnelIdentityTv.setText(identity);
    }

    /*获取通讯录返回*/
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        switch (requestCode) {
            case 0:
                // A cancelled pick can return no Intent, so nothing is read in that case.
                if (data == null)
                    return;
                //获取选择联系人的URI
                Uri uri = data.getData();
                // Index 0 is used as the name and index 1 as the phone number.
                String[] contact = ContactUtil.getPhoneContacts(uri, mContext);
                addPersonnelNameTv.setText(contact[0]);
                addPersonnelPhoneEdt.setText(contact[1]);
            default:
                break;
        }
        super.onActivityResult(requestCode, resultCode, data);
    }
}
