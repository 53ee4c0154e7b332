/*
 * Shows a full-screen dimmed popup that lists LevelBean entries in a vertical RecyclerView and
 * remembers the name and id of the last tapped row. On confirm it passes them, along with the
 * caller's itemType, to the listener and then dismisses. The first list entry is the preselected
 * default. The constructor stores its arguments, seeds the defaults, binds the views and shows the
 * popup, and only then attaches the adapter.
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
import com.vallerex.network.child.client.adapter.ClientPersonAdapter;

import java.util.List;

import lmy.com.utilslib.bean.child.LevelBean;

public class PersonTypePopwidow extends PopupWindow {
    private Context context;
    private OnTypeListener onTypeListener;
    @BindView(R.id.btn_identity_rv)
    RecyclerView btnIdentityRv;
    Unbinder unbinder;
    ClientPersonAdapter clientPersonAdapter;
    List<LevelBean> levelBeans;
    /**
     * Passed unchanged to onTypeClick, so one listener can tell which caller opened the popup.
     */
    String itemType;//区分客户类别
    String dentityName;//身份类别名称
    int  nameId;//身份类别Id
    public PersonTypePopwidow(Context context, List<LevelBean> levelBeans, String itemType){
        super(context);
        this.context=context;
        this.levelBeans=levelBeans;
        this.itemType=itemType;
        // For a null or empty list, dentityName stays null and nameId stays 0. Those values are
        // what confirm reports if no row is tapped.
        if (levelBeans!=null && !levelBeans.isEmpty()){
            dentityName=levelBeans.get(0).getName();
            // getId is narrowed to int to match the listener's int parameter.
            nameId=(int)levelBeans.get(0).getId() ;
        }
        View view=View.inflate(context, R.layout.child_identity_pop,null);
        unbinder=ButterKnife.bind(this,view);
        setContentView(view);
        initPopwindow();
        initView();
    }

    private void initView() {
        btnIdentityRv.setNestedScrollingEnabled(false);
        btnIdentityRv.setLayoutManager(new LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false));
        clientPersonAdapter=new ClientPersonAdapter(context,levelBeans);
        btnIdentityRv.setAdapter(clientPersonAdapter);
        // The lambda's parameters shadow the fields, so "this." is needed to store them. setPos
        // receives the tapped position for the adapter's use.
        clientPersonAdapter.setOnItemClickListener(((nameId, dentityName, position) -> {
            this.dentityName=dentityName;
            this.nameId=nameId;
            clientPersonAdapter.setPos(position);
        }));
    }

    private void initPopwindow() {
        setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        setHeight(ViewGroup.LayoutParams.MATCH_PARENT);
        setFocusable(true);
        setOutsideTouchable(true);
        setBackgroundDrawable(new ColorDrawable(0xb0000000));
        // Throws ClassCastException unless the context is an Activity.
        showAtLocation(((Activity) context).getWindow().getDecorView(),Gravity.BOTTOM,0,0);
    }

    @OnClick(R.id.btn_identity_sure)
    void btnSureClick(){
        if (onTypeListener!=null){
            onTypeListener.onTypeClick(dentityName,nameId,itemType);
        }
        dismiss();
    }

    @OnClick(R.id.btn_identity_cancel)
    void btnCancelClick(){
        dismiss();
    }

    public void setTypeListener(OnTypeListener onTypeListener){
        this.onTypeListener=onTypeListener;
    }

    public interface OnTypeListener{
        void onTypeClick(String dentityName,int nameId,String itemType);
    }



}
