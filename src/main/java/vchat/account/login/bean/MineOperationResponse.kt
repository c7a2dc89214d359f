/*
 * Holds two optional lists of MineOperation, parsed by Gson from the JSON keys horizontal and
 * vertical; only the vertical list can be replaced afterwards.
 */
package vchat.account.login.bean

import com.google.gson.annotations.SerializedName

class MineOperationResponse {
	@SerializedName("horizontal")
	private var horizontalList: List<MineOperation>? = null

	@SerializedName("vertical")
	private var verticalList: List<MineOperation>? = null

	fun getHorizontalList(): List<MineOperation>? {
		return horizontalList
	}

	fun getVerticalList(): List<MineOperation>? {
		return verticalList
	}

	fun setVerticalList(list: List<MineOperation>?) {
		this.verticalList = list;
	}
}
