/*
 * Entry screen. A deep link carrying buildingGroupId and a numeric accountId jumps straight to the
 * property page and closes the splash. Otherwise, three runtime permissions are requested, and
 * once the third result arrives myHandler opens MainActivity after two seconds and finishes.
 * sHA256 is a standalone helper that formats the app's signing-certificate digest.
 */
package com.vallerex.network.broker.view;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.pm.Signature;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.util.Log;

import com.alibaba.android.arouter.launcher.ARouter;
import com.vallerex.network.broker.MainActivity;
import com.vallerex.network.broker.R;
import com.tbruyelle.rxpermissions2.Permission;
import com.tbruyelle.rxpermissions2.RxPermissions;

import io.reactivex.functions.Consumer;

import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.Locale;

import lmy.com.utilslib.huselist.MyBaseActivity;
import lmy.com.utilslib.utils.FileUtils;
import lmy.com.utilslib.utils.LogUtils;
import lmy.com.utilslib.view.dialog.DialogHint;

public class SplashActivity extends MyBaseActivity {

  private Thread mThread;

  int x;

  /**
   * 获取签名的SHA256值
   */
  public static String sHA256(Context context){
    try {
      //获取包管理器
      PackageManager pm =context.getPackageManager();
      //当前应用的包名
      String packageName =context.getPackageName();
      //返回包括在包中的签名信息
      int flags = PackageManager.GET_SIGNATURES;
      //获得包的所有内容信息类
      PackageInfo packageInfo = pm.getPackageInfo(packageName, flags);
      //签名信息
      Signature[] signatures = packageInfo.signatures;
      // Only the first signing certificate is hashed.
      byte[] cert = signatures[0].toByteArray();
      byte[] publicKey = MessageDigest.getInstance("SHA256").digest(cert);
      StringBuffer hexString = new StringBuffer();
      for (int i = 0; i < publicKey.length; i++) {
        // Masking with 0xFF keeps negative bytes in 0 to 255 before hex conversion; one-digit
        // results get a leading zero, so 0x0A becomes "0A", each pair is followed by a colon, and
        // the string ends with a trailing colon.
        String appendString = Integer.toHexString(0xFF & publicKey[i])
          .toUpperCase(Locale.US);
        if(appendString.length()==1){
          hexString.append("0");
        }
        hexString.append(appendString);
        hexString.append(":");
      }
      return hexString.toString();
    }
    catch (PackageManager.NameNotFoundException e) {
      e.printStackTrace();
    } catch (NoSuchAlgorithmException e) {
      e.printStackTrace();
    }

    // Reached when the package lookup or the digest algorithm fails.
    return null;
  }

  @Override
  public int getLayoutId() {
    return R.layout.activity_splash;
  }

  @Override
  public void intData() {

  }

  /**
   * Message 1 is the only one handled: it opens MainActivity and finishes the splash so it is not
   * left in the back stack.
   */
  Handler myHandler = new Handler() {
    @Override
    public void handleMessage(Message msg) {
      if (msg.what == 1) {
        Intent i = new Intent(SplashActivity.this, MainActivity.class);
        startActivity(i);
        SplashActivity.this.finish();
      }
    }
  };


  @Override
  public void init(Bundle savedInstanceState) {
    Uri uri=getIntent().getData();
    // A deep link that carries buildingGroupId opens the property page directly. accountId must
    // also be present and numeric; otherwise the link is ignored and the app starts as usual.
    if (uri!=null&&uri.getQueryParameter("buildingGroupId")!=null){
      try {
        ARouter.getInstance().build("/details/property").withInt("id",Integer.parseInt(uri.getQueryParameter("buildingGroupId")))
          .withInt("gid",Integer.parseInt(uri.getQueryParameter("accountId"))).withString("housesTitle","").navigation();
        // Finishing and returning skip the permission flow once the link is handled; a non-numeric
        // id drops into the catch and continues to the normal start.
        finish();
        return;
      } catch (NumberFormatException e) {
        e.printStackTrace();
      }
    }

    // requestEach emits one result per requested permission, whether it was granted or denied.
    new RxPermissions(this).requestEach(
      Manifest.permission.WRITE_EXTERNAL_STORAGE,
      Manifest.permission.ACCESS_FINE_LOCATION,
      Manifest.permission.READ_CONTACTS).subscribe(new Consumer<Permission>() {
      @Override
      public void accept(Permission permission) throws Exception {
        // x counts results, and only the third schedules the delayed navigation, so the main
        // screen opens two seconds after all three answers, whatever they were.
        x++;
        if (x>2){
          myHandler.sendEmptyMessageDelayed(1, 2000);
        }

        Log.e("权限","ddddd");
        // Storage setup runs on the storage result whether or not it was granted, since only the
        // name is checked.
        if (permission.name.equals(Manifest.permission.WRITE_EXTERNAL_STORAGE)){
          LogUtils.d("授权存储权限");
          FileUtils.file();

        }
        if (permission.granted) {

        }else if(permission.shouldShowRequestPermissionRationale){
          // Denied permission without ask never again

        } else {

        }
      }
    });


  }

  /**
   * Acts only for the storage permission, building a non-cancelable hint whose OK button schedules
   * the same delayed move to MainActivity.
   */
  public void showDialog(String permissionns) {
    if (permissionns.equals(Manifest.permission.WRITE_EXTERNAL_STORAGE)){
      DialogHint dialogHint = new DialogHint(this);
      dialogHint.setCancelable(false);
      dialogHint.setContent("拒绝权限可能影响您的正常使用")
        .setOk(new DialogHint.OnDialogHitOkListener() {
          @Override
          public void onOk() {
            myHandler.sendEmptyMessageDelayed(1, 2000);
          }
        }).setCancel();
    }

  }


}
