package vchat.common.entity.response

import java.io.Serializable

/**
 * The choices the profile editor offers: option lists (their first entry is a placeholder the
 * editor drops), choice lists with a default position, and number ranges with a default.
 */
class UserTemplateResponse : Serializable {
    var profession: List<String>? = null
    var figure: List<String>? = null
    var matingType: List<String>? = null
    var selfLabel: List<String>? = null
    var education: Choice? = null
    var maritalStatus: Choice? = null
    var salary: Choice? = null
    var heightTemplate: Range? = null
    var weightTemplate: Range? = null

    class Choice : Serializable {
        var describe: List<String>? = null
        var defaultValue: Int = 0
    }

    class Range : Serializable {
        var minValue: Int = 0
        var maxValue: Int = 0
        var defaultValue: Int = 0
    }
}
