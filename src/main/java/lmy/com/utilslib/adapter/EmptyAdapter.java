/*
 * Holds a list of strings but binds nothing, since convert is empty and the constructor passes
 * only the data to BaseQuickAdapter.
 */
package lmy.com.utilslib.adapter;

import android.support.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

/**
 * 空节点数据填充
 */

public class EmptyAdapter extends BaseQuickAdapter<String , BaseViewHolder>{

    public EmptyAdapter(@Nullable List<String> data) {
        super(data);
    }

    @Override
    protected void convert(BaseViewHolder helper, String item) {

    }
}
