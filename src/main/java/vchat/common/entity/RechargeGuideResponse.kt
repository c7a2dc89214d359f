package vchat.common.entity

/** Whether the recharge entrance shows (isDisplayEntrance 1), the product it offers and the guide picture. */
class RechargeGuideResponse {
    var isDisplayEntrance: Int = 0
    var product: ProductInfo = ProductInfo()
    var guideDialogImage: String? = null
}
