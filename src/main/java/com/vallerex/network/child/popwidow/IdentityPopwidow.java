/*
 * Full-screen popup that lists PersonBean identities in a RecyclerView. Tapping a row records its
 * name and id and passes the row's position to the adapter. Confirm reports the recorded pair
 * through OnDentityListener and then dismisses. The first person is the default choice, so
 * confirming without a tap returns that person. The popup shows itself from the constructor,
 * before any listener can be set.
 */
package com.vallerex.network.child.popwidow;

import android.app.Activity;
import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.vallerex.network.child.R;
import com.vallerex.network.child.mine.adapter.AddPersonAdapter;

import java.util.List;

import lmy.com.utilslib.bean.home.PersonBean;

/**
 * 选择联系人身份
 */

public class IdentityPopwidow extends PopupWindow {
    private Context context;
    @BindView(R.id.btn_identity_rv)
    RecyclerView btnIdentityRv;
    AddPersonAdapter addPersonAdapter;
    List<PersonBean> personBeans;
    String dentityName;
    int nameId;

    public IdentityPopwidow(Context context, List<PersonBean> personBeanList) {
        super(context);
        this.context = context;
        this.personBeans = personBeanList;
        // A null or empty list leaves the name null and the id 0, and confirm reports exactly that
        // pair.
        if (personBeans != null && !personBeans.isEmpty()) {
            dentityName = personBeans.get(0).getName();
            // The value from getId is cast to int before it is stored.
            nameId = (int) personBeans.get(0).getId();
        }

        View view = View.inflate(context, R.layout.child_identity_pop, null);
        // Binding must come after inflation and before initView, which uses btnIdentityRv.
        unbinder = ButterKnife.bind(this, view);
        setContentView(view);
        initPopwindow();
        initView();

    }

    private void initView() {
        btnIdentityRv.setNestedScrollingEnabled(false);
        btnIdentityRv.setLayoutManager(new LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false));
        // The adapter gets the same list that the default choice above was taken from.
        addPersonAdapter = new AddPersonAdapter(context, personBeans);
        btnIdentityRv.setAdapter(addPersonAdapter);
        addPersonAdapter.setOnItemClickListener(new AddPersonAdapter.OnItemClickListener() {
            @Override
            public void onlinePersonClick(int id, String name, int postion) {
                dentityName = name;
                nameId = id;
                // The chosen name and id are kept in this popup; the adapter only receives the
                // tapped position.
                addPersonAdapter.setPos(postion);
            }
        });
    }

    /**
     * 底部弹窗
     */
    private void initPopwindow() {
        this.setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        this.setHeight(ViewGroup.LayoutParams.MATCH_PARENT);
        this.setFocusable(true);//设置pop可获得焦点
        this.setOutsideTouchable(true);//点击外部隐藏pop
        this.setBackgroundDrawable(new ColorDrawable(0xb0000000));// 设置弹出窗体的背景
        // The context must be an Activity, or this cast throws. The popup is anchored to its decor
        // view at the bottom.
        this.showAtLocation(((Activity) context).getWindow().getDecorView(), Gravity.BOTTOM, 0, 0);
    }

    Unbinder unbinder;


    @OnClick(R.id.btn_identity_sure)
    void btnSureClick() {
        // Without a listener, confirm only closes the popup.
        if (onDentityListener != null) {
            onDentityListener.onDentityClick(dentityName, nameId);
        }
        dismiss();
    }

    @OnClick(R.id.btn_identity_cancel)
    void btnCancelClick() {
        dismiss();
    }


    public void setDentityListener(OnDentityListener onDentityListener) {
        this.onDentityListener = onDentityListener;
    }

    private OnDentityListener onDentityListener;

    public interface OnDentityListener {
        void onDentityClick(String identity, int id);

    }
}
