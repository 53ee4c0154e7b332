package com.example.findmodule.dialog;

import android.app.Dialog;
import android.content.Context;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import com.example.findmodule.R;

/**
 * Missing from the first commit; written from its callers.
 * Bottom sheet of the find tab's publish button with three choices and a cancel; building it shows
 * it at once. The listener set afterwards gets the choice: 1 text post, 2 record a video, 3 post with
 * pictures (the "id" the publish screen reads).
 */
public class DynamicDialog {
    private final Dialog dialog;
    private OnDynamicDialogClick onDynamicDialogClick;

    public DynamicDialog(Context context) {
        dialog = new Dialog(context, R.style.MyDialog);
        View view = LayoutInflater.from(context).inflate(R.layout.find_dynamic_dialog, null);
        dialog.setContentView(view);
        dialog.setCancelable(true);
        dialog.setCanceledOnTouchOutside(true);
        Window window = dialog.getWindow();
        if (window != null) {
            window.setGravity(Gravity.BOTTOM);
            window.setWindowAnimations(R.style.main_menu_animStyle);
            window.setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT);
        }

        TextView textTv = view.findViewById(R.id.find_dynamic_text_tv);
        TextView videoTv = view.findViewById(R.id.find_dynamic_video_tv);
        TextView imageTv = view.findViewById(R.id.find_dynamic_image_tv);
        TextView cancelTv = view.findViewById(R.id.find_dynamic_cancel_tv);
        textTv.setText("写动态");
        videoTv.setText("拍视频");
        imageTv.setText("发图文");
        cancelTv.setText("取消");
        textTv.setOnClickListener(new ChoiceClick(1));
        videoTv.setOnClickListener(new ChoiceClick(2));
        imageTv.setOnClickListener(new ChoiceClick(3));
        cancelTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
        dialog.show();
    }

    public void setOnDynamicDialogClick(OnDynamicDialogClick onDynamicDialogClick) {
        this.onDynamicDialogClick = onDynamicDialogClick;
    }

    /**
     * Closes the sheet and hands its choice to the listener, if one is set.
     */
    private class ChoiceClick implements View.OnClickListener {
        private final int position;

        ChoiceClick(int position) {
            this.position = position;
        }

        @Override
        public void onClick(View v) {
            dialog.dismiss();
            if (onDynamicDialogClick != null) {
                onDynamicDialogClick.onDynamicDialogClick(position);
            }
        }
    }

    public interface OnDynamicDialogClick {
        /**
         * @param position 1 写动态, 2 拍视频, 3 图文
         */
        void onDynamicDialogClick(int position);
    }
}
