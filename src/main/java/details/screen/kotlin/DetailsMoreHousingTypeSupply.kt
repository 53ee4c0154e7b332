/*
 * Shows housing types in a one-column list with one highlighted row, and keeps that row's id in
 * housingTypeId. getSearchView inflates the list and builds the adapter, so it must run before
 * refreshFloorAdapterData, whose !! would fail on a null adapter. The refresh selects the first
 * type's id, and each click moves both the highlight and the stored id.
 */
package details.screen.kotlin

import android.support.v7.widget.LinearLayoutManager
import android.support.v7.widget.RecyclerView
import android.view.LayoutInflater
import android.view.View

import com.model_housing_details.R
import com.umeng.commonsdk.stateless.UMSLEnvelopeBuild

import details.adapter.kotlin.DetailsMoreHosingTypeAdapter
import details.view.kotlin.IDetailsMoreView

import lmy.com.utilslib.bean.kotlin.details.BuildingModelTypeMore

/**
 * @描述 ${户型}
 */
class DetailsMoreHousingTypeSupply(val mView: IDetailsMoreView) {
    private var detailsMoreHosingTypeAdapter: DetailsMoreHosingTypeAdapter? = null
    /**
     * Stays 0 until the first refresh or click.
     */
    private var housingTypeId = 0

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
        detailsMoreHosingTypeAdapter = DetailsMoreHosingTypeAdapter(null)
        detailsMoreHosingTypeAdapter!!.initSelectPosition(0)
        recyclerView?.adapter = detailsMoreHosingTypeAdapter
        detailsMoreHosingTypeAdapter?.setOnItemClickListener { adapter, view, position ->
            val floor = this.detailsMoreHosingTypeAdapter!!.data[position]
            detailsMoreHosingTypeAdapter?.initSelectPosition(position)
            this.housingTypeId = floor.id
        }
    }

    fun refreshFloorAdapterData(buildingModelTypeMore: List<BuildingModelTypeMore>) {
        this.housingTypeId = buildingModelTypeMore[0].id
        detailsMoreHosingTypeAdapter!!.setNewData(buildingModelTypeMore)
    }
}
