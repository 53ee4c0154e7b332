package lmy.com.utilslib.bean.kotlin.details

/**
 * 详情更多的Bean
 */
data class DetailsMoreBean(
        val buildingModelType: List<BuildingModelTypeMore>,
        val buildingUnit: List<BuildingUnit>,
        val floor: List<Floor>,
        val saleStatus: List<SaleStatus>//楼盘状态
)
