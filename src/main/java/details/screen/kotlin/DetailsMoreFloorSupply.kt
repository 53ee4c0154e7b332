/*
 * Shows floors as a one-column list with one highlighted row, and keeps the id of that row in
 * floorId. getSearchView inflates the list and creates the adapter, so it must be called before
 * refreshFloorAdapterData, whose !! would otherwise fail on a null adapter. Clicks and refreshes
 * both write floorId.
 */
package details.screen.kotlin

import android.support.v7.widget.LinearLayoutManager
import android.support.v7.widget.RecyclerView
import android.view.LayoutInflater
import android.view.View

import com.model_housing_details.R
import com.umeng.commonsdk.stateless.UMSLEnvelopeBuild

import details.adapter.kotlin.DetailsMoreFloorAdapter
import details.view.kotlin.IDetailsMoreView

import lmy.com.utilslib.bean.kotlin.details.Floor

/**
 * @描述 ${ 楼层}
 */
class DetailsMoreFloorSupply(val mView: IDetailsMoreView) {
    private var detailsMoreFloorAdapter: DetailsMoreFloorAdapter? = null
    private var floorId = 0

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
        detailsMoreFloorAdapter = DetailsMoreFloorAdapter(null)
        // Row 0 is highlighted up front, matching refreshFloorAdapterData, which takes its id from
        // element 0.
        detailsMoreFloorAdapter!!.initSelectPosition(0)
        recyclerView?.adapter = detailsMoreFloorAdapter
        detailsMoreFloorAdapter?.setOnItemClickListener { adapter, view, position ->
            val floor = this.detailsMoreFloorAdapter!!.data[position]
            detailsMoreFloorAdapter?.initSelectPosition(position)
            this.floorId = floor.id
        }
    }

    fun refreshFloorAdapterData(floor: List<Floor>) {
        // Needs a non-empty list: floors with ids 7 and 9 set floorId to 7.
        this.floorId = floor[0].id
        detailsMoreFloorAdapter!!.setNewData(floor)
    }
}
