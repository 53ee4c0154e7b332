/*
 * Lists sale statuses with one highlighted row, and keeps that row's id in statusId. getSearchView
 * creates the RecyclerView and adapter. refreshStatusAdapterData must come after it, since it
 * dereferences the adapter with !!. Selection starts at row 0 and follows each click.
 */
package details.screen.kotlin

import android.support.v7.widget.LinearLayoutManager
import android.support.v7.widget.RecyclerView
import android.view.LayoutInflater
import android.view.View

import com.model_housing_details.R
import com.umeng.commonsdk.stateless.UMSLEnvelopeBuild

import details.adapter.kotlin.DetailsMoreStatusAdapter
import details.view.kotlin.IDetailsMoreView

import lmy.com.utilslib.bean.kotlin.details.SaleStatus

/**
 * @描述 ${售卖状态}
 */
class DetailsMoreStatusSupply(val mView: IDetailsMoreView) {
    private var detailsMoreStatusAdapter: DetailsMoreStatusAdapter? = null
    private var statusId = 0

    //获得筛选View
    private var recyclerView: RecyclerView? = null
    fun getSearchView(): View {
        val view = LayoutInflater.from(mView.onContext()).inflate(R.layout.recycle_view, null)
        recyclerView = view.findViewById(R.id.recycle_view)
        recyclerView!!.layoutManager = LinearLayoutManager(UMSLEnvelopeBuild.mContext)
        initItemAdapter()
        return view
    }

    private fun initItemAdapter() {
        detailsMoreStatusAdapter = DetailsMoreStatusAdapter(null)
        // Highlights row 0 before any data arrives, so the first status shown after a refresh is
        // already the selected one.
        detailsMoreStatusAdapter!!.initSelectPosition(0)
        recyclerView?.adapter = detailsMoreStatusAdapter
        detailsMoreStatusAdapter?.setOnItemClickListener { adapter, view, position ->
            val floor = this.detailsMoreStatusAdapter!!.data[position]
            detailsMoreStatusAdapter?.initSelectPosition(position)
            this.statusId = floor.id
        }
    }

    fun refreshStatusAdapterData(saleStatus: List<SaleStatus>) {
        // Requires at least one status: statuses with ids 3 and 5 set statusId to 3 before the
        // list is replaced.
        this.statusId = saleStatus[0].id
        detailsMoreStatusAdapter!!.setNewData(saleStatus)
    }
}
