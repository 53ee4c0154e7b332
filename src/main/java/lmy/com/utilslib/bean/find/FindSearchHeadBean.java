/*
 * Section list entry: the two-argument constructor builds a header row with its title, the other
 * builds a content row wrapping one FindSearchHeadChildBean.
 */
package lmy.com.utilslib.bean.find;

import com.chad.library.adapter.base.entity.SectionEntity;

public class FindSearchHeadBean extends SectionEntity<FindSearchHeadChildBean> {

    public FindSearchHeadBean(boolean isHeader, String header) {
        super(isHeader, header);
    }

    public FindSearchHeadBean(FindSearchHeadChildBean t) {
        super(t);
    }
}
