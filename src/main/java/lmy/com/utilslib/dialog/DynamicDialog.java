/*
 * Builds and immediately shows a bottom sheet with a cancel entry and three action entries. Each
 * action entry reports a fixed type code to the OnDynamicDialogClick listener, if one is set, and
 * then closes the sheet; cancel closes it without any callback.
 */
package lmy.com.utilslib.dialog;

import android.app.Dialog;
import android.content.Context;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import lmy.com.utilslib.R;

public class DynamicDialog {
    Dialog dialog;
    private Context context;

    public DynamicDialog(Context context) {
        this.context = context;
        // The dialog is shown inside the constructor, so callers set the listener afterwards. This
        // still works because the listener is read only when an entry is tapped.
        showBottomDialog();
    }

    private void showBottomDialog() {
        dialog = new Dialog(context, R.style.MyDialog);
        View view = LayoutInflater.from(context).inflate(R.layout.branch_dynamic_dialog, null);
        dialog.setContentView(view);

        dialog.setCancelable(true);
        dialog.setCanceledOnTouchOutside(true);
        Window window = dialog.getWindow();

        // The sheet is anchored at the bottom, full width and as tall as its content, and it uses
        // the main_menu_animStyle window animations.
        window.setGravity(Gravity.BOTTOM);
        window.setWindowAnimations(R.style.main_menu_animStyle);
        window.setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT);
        dialog.show();
        // The entries are found through the dialog, which holds the inflated branch_dynamic_dialog
        // view as its content.
        View cancel = dialog.findViewById(R.id.tv_cancel);

        cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
        View writing = dialog.findViewById(R.id.dynamic_writing_tv);
        writing.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if(onDynamicDialogClick !=null){
                    // The writing entry sends 1, the take-photo entry sends 2 and the photos entry
                    // sends 3, matching the codes listed on the interface.
                    onDynamicDialogClick.onDynamicDialogClick(1);
                }
                dialog.dismiss();
            }
        });
        View takePhoto = dialog.findViewById(R.id.dynamic_take_photo_tv);
        takePhoto.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if(onDynamicDialogClick !=null){
                    onDynamicDialogClick.onDynamicDialogClick(2);
                }
                dialog.dismiss();
            }
        });
        View chooeseAlbum = dialog.findViewById(R.id.dynamic_photos_tv);
        chooeseAlbum.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if(onDynamicDialogClick !=null){
                    onDynamicDialogClick.onDynamicDialogClick(3);
                }
                dialog.dismiss();
            }
        });
    }

    /**
     * Package-visible and null until setOnDynamicDialogClick is called; taps before that only
     * close the sheet.
     */
    OnDynamicDialogClick onDynamicDialogClick;
    public void setOnDynamicDialogClick(OnDynamicDialogClick onDynamicDialogClick){
        this.onDynamicDialogClick = onDynamicDialogClick;
    }
    public interface OnDynamicDialogClick{
        /**
         * type 1 写动态
         * type 2 拍照
         * type 3 相册
         * @param type
         */
        void onDynamicDialogClick(int type);
    }
}
