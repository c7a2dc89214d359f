package vchat.common.entity

import java.io.Serializable

/** A diamond package on sale: diamonds, price paid, price before discount, and a note. */
class ProductInfo : Serializable {
    var id: Int = 0
    var diamond: Long = 0
    var real_price: Double = 0.0
    var origin_price: Double = 0.0
    var desc: String? = null
}
