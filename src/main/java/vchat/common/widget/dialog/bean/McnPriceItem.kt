/*
 * A single price option parsed by Gson. Outside code can only read price and isEnable, while
 * isSelected is a public flag that callers set.
 */
package vchat.common.widget.dialog.bean

import com.google.gson.annotations.SerializedName

class McnPriceItem {

    @SerializedName("price_id")
    private var priceId: Long = 0

    @SerializedName("price")
    var price: Int = 0
        private set

    @SerializedName("is_enable")
    var isEnable: Boolean = false
        private set

    @SerializedName("min_level")
    private var minLevel: Int = 0

    var isSelected: Boolean = false



}
