/*
 * Shows a bottom-anchored dialog with three toggle rows and a confirm/cancel pair, and returns the
 * three on/off states. The constructor stores the initial flags and builds and shows the dialog.
 * It then paints each row's marker from its flag. Tapping a row flips its flag and repaints it.
 * Confirm hands all three flags to OnResultListener and closes the dialog; Cancel closes it
 * without a callback.
 */
package lmy.com.utilslib.dialog;

import android.app.Dialog;
import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.TextView;

import lmy.com.utilslib.R;

public class BookingDialog implements View.OnClickListener {
    Dialog dialog;
    /**
     * changeState uses drawablen for a false flag and drawablep for a true one.
     */
    Drawable drawablen;
    Drawable drawablep;
    TextView favorableNoticeTv;
    TextView openingNoticeTv;
    TextView bookingNoticeTv;
    TextView bookingCancelTv;
    TextView bookingEnsureTv;
    OnResultListener onResultListener;
    /**
     * Current toggle states, seeded by the constructor and flipped in onClick; these are the
     * values sent on confirm.
     */
    boolean favorable,opening,booking;

    private Context mContext;

    public BookingDialog(Context context,boolean favorable,
                             boolean opening,boolean booking) {
        this.mContext = context;
        this.favorable = favorable;
        this.opening = opening;
        this.booking = booking;
        this.showBottomDialog();
        // Must follow showBottomDialog, because changeState needs the row TextViews that method
        // looks up.
        initData();
    }

    private void showBottomDialog() {
        dialog = new Dialog(mContext, R.style.MyDialog);
        View view = LayoutInflater.from(mContext).inflate(R.layout.dialog_book_layout,
                null);
        favorableNoticeTv = (TextView) view.findViewById(R.id.favorable_notice_tv);
        openingNoticeTv = (TextView) view.findViewById(R.id.opening_notice_tv);
        bookingNoticeTv = (TextView) view.findViewById(R.id.booking_notice_tv);
        bookingCancelTv = (TextView) view.findViewById(R.id.booking_cancel_tv);
        bookingEnsureTv = (TextView) view.findViewById(R.id.booking_ensure_tv);
        bookingCancelTv.setOnClickListener(this);
        bookingEnsureTv.setOnClickListener(this);
        favorableNoticeTv.setOnClickListener(this);
        openingNoticeTv.setOnClickListener(this);
        bookingNoticeTv.setOnClickListener(this);
        dialog.setContentView(view);
        dialog.setCancelable(true);
        dialog.setCanceledOnTouchOutside(true);
        Window window = dialog.getWindow();
        // 设置显示动画
        window.setGravity(Gravity.BOTTOM);
        window.setWindowAnimations(R.style.main_menu_animStyle);
        window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT);
        dialog.show();
    }

    private void initData(){
        drawablen = mContext.getResources().getDrawable(R.drawable.selecte_n);
        drawablep = mContext.getResources().getDrawable(R.drawable.selecte_p);
        // setCompoundDrawables draws with each drawable's own bounds, so the bounds must be set
        // before the rows are painted.
        drawablen.setBounds(0, 0, drawablen.getMinimumWidth(), drawablen.getMinimumHeight());
        drawablep.setBounds(0, 0, drawablen.getMinimumWidth(), drawablen.getMinimumHeight());
        changeState(favorable,favorableNoticeTv);
        changeState(opening,openingNoticeTv);
        changeState(booking,bookingNoticeTv);
    }

    /**
     * Puts the marker on the right of the row and clears any left, top or bottom drawable.
     */
    private void changeState(boolean b,TextView quartersTv){
        if(b){
            quartersTv.setCompoundDrawables(null,null,drawablep,null);
        }else{
            quartersTv.setCompoundDrawables(null,null,drawablen,null);
        }
    }

    @SuppressWarnings("ResourceType")
    @Override
    public void onClick(View v) {
        // Each row tap inverts only its own flag. For example, favorable true becomes false and
        // the row switches to the drawablen marker.
        if(v.getId() == R.id.favorable_notice_tv){
            favorable = !favorable;
            changeState(favorable,favorableNoticeTv);
        }else if(v.getId() == R.id.opening_notice_tv){
            opening = !opening;
            changeState(opening,openingNoticeTv);
        }else if(v.getId() == R.id.booking_notice_tv){
            booking = !booking;
            changeState(booking,bookingNoticeTv);
        }else if(v.getId() == R.id.booking_cancel_tv){
            dialog.dismiss();
        }else if(v.getId() == R.id.booking_ensure_tv){
            // Confirm closes the dialog even when no listener is set.
            if(onResultListener != null){
                onResultListener.onResultData(favorable,opening,booking);
            }
            dialog.dismiss();
        }
    }

    public void setOnResultListener(OnResultListener onResultListener) {
        this.onResultListener = onResultListener;
    }

    /**
     * Receives all three flags in their final state, including rows the user never tapped.
     */
    public interface OnResultListener{
        public void onResultData(boolean favorable, boolean opening,
                                 boolean booking);
    }
}
