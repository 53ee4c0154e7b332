package lmy.com.utilslib.utils;

import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;
import android.provider.ContactsContract;

/**
 * Missing from the first commit; written from its callers.
 * <pre>
 *     desc  : 从通讯录选择联系人
 * </pre>
 * intentContact opens the system picker over phone numbers, so the result Uri names one number
 * row and getPhoneContacts reads that row's name and number.
 */
public class ContactUtil {

    private ContactUtil() {
        throw new UnsupportedOperationException("u can't instantiate me...");
    }

    /**
     * 打开通讯录选择一个号码，结果用 startActivityForResult 接收
     */
    public static Intent intentContact() {
        return new Intent(Intent.ACTION_PICK, ContactsContract.CommonDataKinds.Phone.CONTENT_URI);
    }

    /**
     * 读取选中的联系人
     * @param uri onActivityResult 返回的 data.getData()
     * @return {姓名, 号码}，号码去掉空格和"-"；读不到时对应项为 ""
     */
    public static String[] getPhoneContacts(Uri uri, Context context) {
        String[] contact = new String[]{"", ""};
        if (uri == null) return contact;
        Cursor cursor = context.getContentResolver().query(uri,
                new String[]{ContactsContract.CommonDataKinds.Phone.DISPLAY_NAME,
                        ContactsContract.CommonDataKinds.Phone.NUMBER},
                null, null, null);
        if (cursor == null) return contact;
        try {
            if (cursor.moveToFirst()) {
                String name = cursor.getString(0);
                String number = cursor.getString(1);
                contact[0] = name == null ? "" : name;
                contact[1] = number == null ? "" : number.replace(" ", "").replace("-", "");
            }
        } finally {
            cursor.close();
        }
        return contact;
    }
}
