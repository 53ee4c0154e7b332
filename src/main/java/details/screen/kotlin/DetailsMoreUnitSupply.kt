/*
 * Lists building units in a one-column list with a single highlighted row, and stores the id of
 * that row in unitId. getSearchUnitView inflates the list and creates the adapter, so
 * refreshUintAdapterData must follow it. If it is called first, its !! fails on a null adapter.
 */
package details.screen.kotlin

import android.support.v7.widget.LinearLayoutManager
import android.support.v7.widget.RecyclerView
import android.view.LayoutInflater
import android.view.View

import com.model_housing_details.R
import com.umeng.commonsdk.stateless.UMSLEnvelopeBuild

import details.adapter.kotlin.DetailsMoreUintAdapter
import details.view.kotlin.IDetailsMoreView

import lmy.com.utilslib.bean.kotlin.details.BuildingUnit

/**
 * @描述 ${单元}
 */
class DetailsMoreUnitSupply(val mView: IDetailsMoreView) {
    private var detailsMoreUintAdapter: DetailsMoreUintAdapter? = null
    private var unitId = 0

    //获得筛选View
    private var recyclerView: RecyclerView? = null
    fun getSearchUnitView(): View {
        val view = LayoutInflater.from(mView.onContext()).inflate(R.layout.recycle_view, null)
        recyclerView = view.findViewById(R.id.recycle_view)
        recyclerView!!.layoutManager = LinearLayoutManager(UMSLEnvelopeBuild.mContext)
        initItemAdapter()
        return view
    }

    private fun initItemAdapter() {
        detailsMoreUintAdapter = DetailsMoreUintAdapter(null)
        detailsMoreUintAdapter!!.initSelectPosition(0)
        recyclerView?.adapter = detailsMoreUintAdapter
        detailsMoreUintAdapter?.setOnItemClickListener { adapter, view, position ->
            val unit = this.detailsMoreUintAdapter!!.data[position]
            // Moving the highlight and storing the id together keeps unitId in step with the row
            // shown as chosen.
            detailsMoreUintAdapter?.initSelectPosition(position)
            this.unitId = unit.id
        }
    }

    fun refreshUintAdapterData(builderUnits: List<BuildingUnit>) {
        // An empty list throws here before the adapter changes. Otherwise element 0 becomes the
        // default unitId.
        this.unitId = builderUnits[0].id
        detailsMoreUintAdapter!!.setNewData(builderUnits)
    }
}
