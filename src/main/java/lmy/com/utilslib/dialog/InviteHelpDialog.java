/*
 * Shows a small dialog near the top-right corner listing InviteHelpBean entries. It reports each
 * tapped entry's typeName and typeRate to the OnInviteHelpListener. Tapping an item does not close
 * the dialog; the caller ends it with close, or the user cancels it with the back key or an
 * outside tap.
 */
package lmy.com.utilslib.dialog;

import android.app.Dialog;
import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;

import com.chad.library.adapter.base.BaseQuickAdapter;

import java.util.List;

import lmy.com.utilslib.R;
import lmy.com.utilslib.adapter.housing.InviteHelpAdapter;
import lmy.com.utilslib.bean.login.login.InviteHelpBean;
import lmy.com.utilslib.utils.Utils;
import lmy.com.utilslib.view.WrapContentLinearLayoutManger;

/**
 * 请求协助
 */
public class InviteHelpDialog {
    Dialog dialog;
    private Context context;
    private RecyclerView recyclerView;
    InviteHelpAdapter inviteHelpAdapter;
    OnInviteHelpListener onInviteHelpListener;
    public InviteHelpDialog(Context context,List<InviteHelpBean>list) {
        this.context = context;
        // showBottomDialog must run first because it assigns recyclerView, which initData then
        // sets up. The dialog is already on screen while its list is being filled.
        showBottomDialog();
        initData(list);
    }

    private void initData(List<InviteHelpBean> list) {
        recyclerView.setLayoutManager(new WrapContentLinearLayoutManger(context));
        inviteHelpAdapter = new InviteHelpAdapter(list);
        recyclerView.setAdapter(inviteHelpAdapter);
        inviteHelpAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // setPositon receives the tapped index before the listener runs, and the bean is
                // then read from the adapter's current data at that same index.
                inviteHelpAdapter.setPositon(position);
                InviteHelpBean inviteHelpBean = (InviteHelpBean)inviteHelpAdapter.getData().get(position);
                 if(onInviteHelpListener!=null){
                     onInviteHelpListener.goInviteHelp(inviteHelpBean.getTypeName(),inviteHelpBean.getTypeRate());
                 }
            }
        });
    }

    public void close(){
        // close can be called more than once, since dismissing a dialog that is no longer showing
        // has no effect.
        if(dialog!=null){
            dialog.dismiss();
        }
    }

    private void showBottomDialog() {
        dialog = new Dialog(context, R.style.MyDialog);
        View view = LayoutInflater.from(context).inflate(R.layout.dialog_invite_help, null);
        recyclerView = view.findViewById(R.id.invite_help_recyclerView);

        dialog.setContentView(view);

        dialog.setCancelable(true);
        dialog.setCanceledOnTouchOutside(true);
        Window window = dialog.getWindow();
        WindowManager.LayoutParams lp = window.getAttributes();
        // Under RIGHT|TOP gravity, y is the offset down from the top edge. Here it is 45 dp
        // converted by Utils.dip2px, so the list sits just below a 45 dp strip at the top.
        lp.y = Utils.dip2px(45); // 新位置Y坐标
        window.setAttributes(lp);
        window.setGravity(Gravity.RIGHT|Gravity.TOP);
        window.setLayout(ViewGroup.LayoutParams.WRAP_CONTENT, WindowManager.LayoutParams.WRAP_CONTENT);

        dialog.show();


    }
    public void setInviteHelpListener(OnInviteHelpListener onInviteHelpListener){
        this.onInviteHelpListener = onInviteHelpListener;
    }
    public interface OnInviteHelpListener{
        void goInviteHelp(String typeName,String typeRate);
    }
}
