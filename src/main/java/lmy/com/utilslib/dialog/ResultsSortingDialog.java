/*
 * Builds a dialog pinned to the top of the window and pushed down by a given height, holding a
 * year list and a month list taken from a HonourBean. The constructor shows the dialog at once and
 * then fills both lists, starting with the first year's months. Tapping a year records it in cYear
 * and swaps the month list. Tapping a month records cMonth and, after 300 ms, passes cYear and
 * cMonth to the registered OnSortingListener and closes the dialog.
 */
package lmy.com.utilslib.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Handler;
import android.support.v7.widget.RecyclerView;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import com.chad.library.adapter.base.BaseQuickAdapter;

import lmy.com.utilslib.R;
import lmy.com.utilslib.adapter.ResultMonthAdapter;
import lmy.com.utilslib.adapter.ResultYearAdapter;
import lmy.com.utilslib.bean.child.HonourBean;
import lmy.com.utilslib.view.WrapContentLinearLayoutManger;

public class ResultsSortingDialog implements View.OnClickListener {
    private Context context;
    private RecyclerView mRecyclerView;
    private RecyclerView yRecyclerView;
    Dialog dialog;
    ResultYearAdapter resultYearAdapter;
    ResultMonthAdapter resultMonthAdapter;
    int height;
    /**
     * Holds the year currently shown in the month list; it is set in the constructor and on every
     * year tap.
     */
    String cYear;
    /**
     * Stays null until a month is tapped, which is the only path that reports a selection.
     */
    String cMonth;

    public ResultsSortingDialog(Context context, int height,HonourBean bean) {
        this.context = context;
        this.height = height;
        // The bean must hold at least one year entry, because get(0) is read here and again in
        // initData.
        this.cYear = bean.getMonths().get(0).getYear();
        // Must run before initData, which uses the two RecyclerViews this method finds in the
        // inflated layout.
        showBottomDialog();
        initData(bean);
    }

    private void initData(HonourBean bean) {
        resultYearAdapter = new ResultYearAdapter(bean.getMonths());
        // The month list starts with the months of the first year; picking another year changes
        // cYear and reloads this list with that year's months.
        resultMonthAdapter = new ResultMonthAdapter(bean.getMonths().get(0).getMonths());
        yRecyclerView.setAdapter(resultYearAdapter);
        mRecyclerView.setAdapter(resultMonthAdapter);
        resultYearAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // The year entry is read from the adapter's own data, which is the same months
                // list the adapter was built with.
                HonourBean.Months months = (HonourBean.Months) resultYearAdapter.getData().get(position);
                cYear = months.getYear();
                resultMonthAdapter.setNewData(months.getMonths());
                //刷新list
                resultYearAdapter.resetPos(position);
            }
        });

        resultMonthAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Month entries are plain strings, so the tapped value is stored as is.
                cMonth = (String) resultMonthAdapter.getData().get(position);
                //刷新list
                resultMonthAdapter.resetPos(position);
                // 延时300毫秒，收起面板
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        //选中之后刷新当前页面
                        if (onSortingListener != null) {
                            // The listener is read when the delayed task runs, so one set after
                            // construction still receives the result.
                            onSortingListener.sorting(cYear,cMonth);
                        }
                        // 取消面板
                        dialog.dismiss();
                    }
                }, 300);

            }
        });
    }

    /**
     * 弹出式操作面板
     */
    private void showBottomDialog() {
        //1、使用Dialog、设置style
        dialog = new Dialog(context, R.style.MyDialog);
        //2、获得底部面板
        View view = LayoutInflater.from(context).inflate(R.layout.dialog_results_sorting, null);

        yRecyclerView = view.findViewById(R.id.result_sorting_year_recyclerView);
        mRecyclerView = view.findViewById(R.id.result_sorting_month_recyclerView);
        yRecyclerView.setLayoutManager(new WrapContentLinearLayoutManger(context));
        mRecyclerView.setLayoutManager(new WrapContentLinearLayoutManger(context));
        dialog.setContentView(view);
        //3、配置window窗口
        dialog.setCancelable(true);
        dialog.setCanceledOnTouchOutside(true);
        Window window = dialog.getWindow();
        WindowManager.LayoutParams params = window.getAttributes();
        // With TOP gravity, y shifts the window down by height pixels; for example, a height of
        // 200 puts the dialog's top edge 200 px below the top of the window.
        params.y = height;
        window.setAttributes(params);
        window.setGravity(Gravity.TOP);//顶部出现
        window.setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT);
        //4、弹出
        dialog.show();
    }

    /**
     * 判断面板是否显示
     *
     * @return
     */
    public boolean isShow() {
        // The dialog is created by the constructor, so it is not null here.
        if (dialog.isShowing()) {
            return true;
        } else {
            return false;
        }
    }

    /**
     * 隐藏面板
     */
    public void dismiss() {
        if (dialog != null) {
            dialog.dismiss();
        }
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.twitter_complete_tv) {
            dialog.dismiss();
        }
    }

    /**
     * Receives the chosen year and month strings after a month tap.
     */
    public interface OnSortingListener {
        void sorting(String year,String month);
    }

    OnSortingListener onSortingListener;

    public void setSortingListener(OnSortingListener onSortingListener) {
        this.onSortingListener = onSortingListener;
    }
}
