package vchat.common.entity

import com.google.gson.annotations.SerializedName

/** The diamond packages on sale (getProductList) and the one selected at first. */
class ProductListResponse {
    var products: List<ProductInfo>? = null

    @SerializedName("default_product_id")
    var defaultProductId: Int = 0
}
