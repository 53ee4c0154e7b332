/*
 * Edits one text profile field and saves it to the server. The "tag" extra sets the title and
 * decides whether the text is sent as "signature" or as "introduction", and the "content" extra
 * fills the edit box. The confirm button sends a JSON body with the account id and login token
 * from SPUtils through Api.getDefault().updateUser. On success the screen finishes; on error a
 * toast shows the message. A contact-pick result for request code 999 is also read into a name and
 * a number.
 */
package com.vallerex.network.child.mine.activity;

import android.content.ContentResolver;
import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;
import android.os.Bundle;
import android.provider.ContactsContract;
import android.util.Log;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.gyf.barlibrary.ImmersionBar;
import com.vallerex.network.child.R;

import io.reactivex.Observable;

import java.util.HashMap;
import java.util.Map;

import lmy.com.utilslib.base.ui.activity.BaseTitleActivity;
import lmy.com.utilslib.bean.BaseHttpResult;
import lmy.com.utilslib.net.HttpUtil;
import lmy.com.utilslib.net.ProgressSubscriber;
import lmy.com.utilslib.net.api.Api;
import lmy.com.utilslib.utils.SPUtils;
import lmy.com.utilslib.utils.ToastUtils;

import okhttp3.MediaType;
import okhttp3.RequestBody;

public class ChangeIntroActivity extends BaseTitleActivity {

    @BindView(R.id.child_activity_change_intro_edt)
    EditText nickNameEdt;
    @BindView(R.id.child_activity_change_intro_clear)
    ImageView nickNameClear;
    private ImmersionBar immersionBar;
    /**
     * Request code that onActivityResult must match before it reads a picked contact.
     */
    int REQUEST_CODE_FOR_SINGLE_CUNTRACT_ONE = 999;

    @Override
    protected int getContentView() {
        return R.layout.child_activity_change_intro;
    }

    @Override
    protected void init(Bundle savedInstanceState) {
        // Fills the edit box with the text passed in under "content".
        nickNameEdt.setText(getIntents("content"));
    }

    @Override
    protected void initData() {

    }

    @Override
    protected void initTitleBar() {
        setSupportActionBar(toolbar);
        if (getSupportActionBar() != null) {
            getSupportActionBar().setDisplayShowTitleEnabled(false);
            rightTv.setVisibility(View.VISIBLE);
            rightTv.setText("确定");
            rightTv.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    Map<String, String> map = new HashMap<>();
                    map.put("accountId", SPUtils.getAccountId());
                    map.put("loginToken", SPUtils.getLoginToKen());

                    //个人简介
                    if (getIntents("tag").equals("个人简介")) {
                        // The tag must equal this exact string for the text to go out as
                        // "signature". Any other tag sends it as "introduction", so each request
                        // changes only one of the two.
                        map.put("signature", nickNameEdt.getText().toString());
                    } else {
                        map.put("introduction", nickNameEdt.getText().toString());
                    }
                    // Gson writes the map as a flat JSON object, which is sent with a JSON UTF-8
                    // content type.
                    String json = new Gson().toJson(map);
                    RequestBody body = RequestBody.create(MediaType.parse("application/json;charset=utf-8"), json);
                    Observable<BaseHttpResult> observable = Api.getDefault().updateUser(body);
                    // Shows a progress dialog tied to this activity while the request runs. On
                    // success the screen closes without setting a result. On error the message is
                    // shown and the screen stays open so the user can retry.
                    HttpUtil.getInstance().getBuilder().create(observable).
                            showProgress(true, ChangeIntroActivity.this)
                            .subscriber(new ProgressSubscriber() {
                                @Override
                                protected void onLoadSuccess(Object data) {
                                    finish();
                                }

                                @Override
                                protected void onLoadError(String errorMsg) {
                                    ToastUtils.showShortToast(errorMsg);
                                }
                            });
                }
            });
            back.setVisibility(View.VISIBLE);
            back.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    finish();
                }
            });
        }
        setTitleText(getIntents("tag"));
        ImmersionBar.setTitleBar(this, toolbar);
        immersionBar = ImmersionBar.with(this);
        immersionBar.init();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only the contact request code with non-null data is handled. A cancelled pick returns no
        // data and is skipped.
        if (requestCode == REQUEST_CODE_FOR_SINGLE_CUNTRACT_ONE && data != null) {
            Uri uri = data.getData();
            // The helper returns null when the query gives no cursor or no rows.
            String[] numbers = getPhoneContacts(uri);
            if (numbers != null) {
                Log.e("通讯录", numbers.toString() + ".....");
                String strName = numbers[0];
                String strNumber = numbers[1];
            }
        }
    }

    //得到手机通讯录联系人信息
    private String[] getPhoneContacts(Uri uri) {
        // Slot 0 holds the display name and slot 1 the cleaned phone number.
        String[] contact = new String[2];
        //得到ContentResolver对象
        ContentResolver cr = getContentResolver();
        //取得电话本中开始一项的光标
        Cursor cursor = cr.query(uri, null, null, null, null);
        if (cursor != null) {
            // Only the first row of the query is read.
            if (cursor.moveToFirst()) {
                //取得联系人姓名
                int nameColumnIndex = cursor.getColumnIndex(ContactsContract.PhoneLookup.DISPLAY_NAME);
                contact[0] = cursor.getString(nameColumnIndex);
                //取得电话号码
                int numberColumnIndex = cursor.getColumnIndex(ContactsContract.CommonDataKinds.Phone.NUMBER);
                String number = cursor.getString(numberColumnIndex);
                // Removes every "+86" and every space from the number. For example, "+86 123 4567"
                // becomes "1234567".
                number = number.replaceAll("\\+86", "");
                number = number.replaceAll(" ", "");
                contact[1] = number;
                cursor.close();
                return contact;
            }
        }
        // Reached when the cursor is null or has no rows.
        return null;
    }

    @OnClick(R.id.child_activity_change_intro_clear)
    public void clearClick() {
        // The clear icon empties the edit box. Nothing is saved until the confirm button is
        // pressed.
        nickNameEdt.setText("");
    }
}
