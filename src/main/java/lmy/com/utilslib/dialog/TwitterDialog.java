/*
 * Shows a bottom dialog offering four choices, numbered 2 to 5, and reports the chosen one as a
 * percentage label together with its number. type holds the current choice: the constructor's
 * value sets the first highlight, each option tap replaces it and recolors the options, and
 * Complete hands it to OnTwitterListener and closes the dialog. Cancel and outside taps close
 * without reporting.
 */
package lmy.com.utilslib.dialog;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import lmy.com.utilslib.R;

public class TwitterDialog implements View.OnClickListener {
    private Context context;
    Dialog dialog;
    private TextView cancel, complete, two, three, four, five;
    /**
     * The current choice, from 2 to 5. The constructor overwrites the initial 4 before anything
     * reads it.
     */
    int type = 4;
    OnTwitterListener onTwitterListener;

    public TwitterDialog(Context context,int type) {
        this.context = context;
        this.type = type;
        showBottomDialog();
    }

    private void showBottomDialog() {
        dialog = new Dialog(context, R.style.MyDialog);
        View view = LayoutInflater.from(context).inflate(R.layout.dialog_twitter, null);
        cancel = (TextView) view.findViewById(R.id.twitter_cancel_tv);
        complete = (TextView) view.findViewById(R.id.twitter_complete_tv);
        two = (TextView) view.findViewById(R.id.twitter_two_tv);
        three = (TextView) view.findViewById(R.id.twitter_three_tv);
        four = (TextView) view.findViewById(R.id.twitter_four_tv);
        five = (TextView) view.findViewById(R.id.twitter_five_tv);
        // Runs after all four option views are found, since it colors each of them, and before the
        // dialog shows, so the first choice is already highlighted.
        setTvSize();

        cancel.setOnClickListener(this);
        complete.setOnClickListener(this);
        two.setOnClickListener(this);
        three.setOnClickListener(this);
        four.setOnClickListener(this);
        five.setOnClickListener(this);

        dialog.setContentView(view);
        dialog.setCancelable(true);
        dialog.setCanceledOnTouchOutside(true);
        Window window = dialog.getWindow();
        window.setGravity(Gravity.BOTTOM);
        window.setWindowAnimations(R.style.main_menu_animStyle);
        window.setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT);
        dialog.show();
    }

    public boolean isShow() {
        if (dialog.isShowing()) {
            return true;
        }
        return false;
    }

    public void dismiss() {
        if (dialog != null) {
            dialog.dismiss();
        }
    }

    @Override
    public void onClick(View v) {
        // Option taps only change type and the colors; nothing is reported until Complete.
        if (v.getId() == R.id.twitter_complete_tv) {
            // Reports before closing; Complete closes even when no listener is set.
            setonTwitter();
            dialog.dismiss();
        } else if (v.getId() == R.id.twitter_two_tv) {
            type = 2;
            setTvSize();
        } else if (v.getId() == R.id.twitter_three_tv) {
            type = 3;
            setTvSize();
        } else if (v.getId() == R.id.twitter_four_tv) {
            type = 4;
            setTvSize();
        } else if (v.getId() == R.id.twitter_five_tv) {
            type = 5;
            setTvSize();
        } else if (v.getId() ==R.id.twitter_cancel_tv){
            dialog.dismiss();
        }
    }

    private void setTvSize() {
        // The chosen option turns black and the other three turn #BBBBBB. A type outside 2 to 5
        // matches no case and leaves the colors as they are.
        switch (type){
            case 2:
                two.setTextColor(Color.parseColor("#000000"));
                three.setTextColor(Color.parseColor("#BBBBBB"));
                four.setTextColor(Color.parseColor("#BBBBBB"));
                five.setTextColor(Color.parseColor("#BBBBBB"));
                break;
            case 3:
                three.setTextColor(Color.parseColor("#000000"));
                two.setTextColor(Color.parseColor("#BBBBBB"));
                four.setTextColor(Color.parseColor("#BBBBBB"));
                five.setTextColor(Color.parseColor("#BBBBBB"));
                break;
            case 4:
                four.setTextColor(Color.parseColor("#000000"));
                two.setTextColor(Color.parseColor("#BBBBBB"));
                three.setTextColor(Color.parseColor("#BBBBBB"));
                five.setTextColor(Color.parseColor("#BBBBBB"));
                break;
            case 5:
                five.setTextColor(Color.parseColor("#000000"));
                two.setTextColor(Color.parseColor("#BBBBBB"));
                three.setTextColor(Color.parseColor("#BBBBBB"));
                four.setTextColor(Color.parseColor("#BBBBBB"));
                break;
        }
    }

    private void setonTwitter() {
        // The label is the number times ten with a percent sign, e.g. type 3 gives "30%". A type
        // outside 2 to 5 reports nothing.
        switch (type){
            case 2:
                if (onTwitterListener != null){
                    onTwitterListener.twitter("20%",type);
                }
                break;
            case 3:
                if (onTwitterListener != null){
                    onTwitterListener.twitter("30%",type);
                }
                break;
            case 4:
                if (onTwitterListener != null){
                    onTwitterListener.twitter("40%",type);
                }
                break;
            case 5:
                if (onTwitterListener != null){
                    onTwitterListener.twitter("50%",type);
                }
                break;
        }
    }

    public void setTwitterListener(OnTwitterListener onTwitterListener) {
        this.onTwitterListener = onTwitterListener;
    }

    public interface OnTwitterListener {
        void twitter(String tager,int type);
    }
}
