/*
 * Shows a bottom sheet with confirm and cancel buttons and two option rows, ads and team, whose
 * first indicator images come from the constructor flags. Confirm and the ads row each call the
 * OnResultListener, if one is set, and close the sheet. The team row instead toggles isTeam, saves
 * it through SPUtils under the key isTeam and leaves the sheet open.
 */
package lmy.com.utilslib.dialog;

import android.app.Dialog;
import android.content.Context;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import lmy.com.utilslib.R;
import lmy.com.utilslib.utils.SPUtils;

public class HouseDialog implements View.OnClickListener {
    Dialog dialog;
    TextView ensureTv, cancelTv;
    LinearLayout adsLy, teamLy;
    OnResultListener onResultListener;
    ImageView teamImg, adsImg;
    boolean isAdsShow, isTeam;
    private Context context;

    public HouseDialog(Context context, boolean isAdsShow, boolean isTeam) {
        this.context = context;
        this.isAdsShow = isAdsShow;
        this.isTeam = isTeam;
        showBottomDialog();
    }

    private void showBottomDialog() {
        dialog = new Dialog(context, R.style.MyDialog);
        View view = LayoutInflater.from(context).inflate(R.layout.dialog_house_layout, null);
        ensureTv = view.findViewById(R.id.house_ensure_tv);
        cancelTv = view.findViewById(R.id.house_cancel_tv);
        adsLy = view.findViewById(R.id.house_ads_ly);
        teamLy = view.findViewById(R.id.house_team_ly);
        teamImg = view.findViewById(R.id.house_team_img);
        adsImg = view.findViewById(R.id.house_ads_img);
        // The team row is visible only when SPUtils.getStrategic() returns "2"; otherwise it is
        // gone, and isTeam cannot be changed from this dialog.
        if(SPUtils.getStrategic().equals("2")){
            teamLy.setVisibility(View.VISIBLE);
        }else{
            teamLy.setVisibility(View.GONE);
        }
        // selecte_p marks a flag that is true and selecte_n one that is false, for both rows.
        if (isAdsShow) {
            adsImg.setImageResource(R.drawable.selecte_p);
        } else {
            adsImg.setImageResource(R.drawable.selecte_n);
        }
        if (isTeam) {
            teamImg.setImageResource(R.drawable.selecte_p);
        } else {
            teamImg.setImageResource(R.drawable.selecte_n);
        }
        ensureTv.setOnClickListener(this);
        cancelTv.setOnClickListener(this);
        adsLy.setOnClickListener(this);
        teamLy.setOnClickListener(this);

        dialog.setContentView(view);

        dialog.setCancelable(true);
        dialog.setCanceledOnTouchOutside(true);
        Window window = dialog.getWindow();

        window.setGravity(Gravity.BOTTOM);
        window.setWindowAnimations(R.style.main_menu_animStyle);
        window.setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT);

        dialog.show();
    }

    @Override
    public void onClick(View view) {

        if (view.getId() == R.id.house_cancel_tv) {
            dialog.dismiss();
        } else if (view.getId() == R.id.house_ensure_tv) {
            if (onResultListener != null) {
                onResultListener.onEnsure();
            }
            dialog.dismiss();
        } else if (view.getId() == R.id.house_ads_ly) {
            // The ads row does not flip isAdsShow or change its image; it only reports the tap and
            // closes, leaving any change to the caller.
            if (onResultListener != null) {
                onResultListener.onAds();
            }
            dialog.dismiss();
        } else if (view.getId() == R.id.house_team_ly) {
            // Example: opened with isTeam false, one tap on the row sets it to true, shows
            // selecte_p and stores true, and a second tap stores false again. The new value is
            // only saved and is never passed to the listener.
            isTeam = !isTeam;
            if (isTeam) {
                teamImg.setImageResource(R.drawable.selecte_p);
                SPUtils.putBoolean("isTeam",true);
            } else {
                SPUtils.putBoolean("isTeam",false);
                teamImg.setImageResource(R.drawable.selecte_n);
            }
        }
    }

    public void setOnResultListener(OnResultListener onResultListener) {
        this.onResultListener = onResultListener;
    }

    public interface OnResultListener {
        void onEnsure();

        void onAds();
    }

}
