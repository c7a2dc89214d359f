package vchat.common.greendao;

import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.query.WhereCondition;

/**
 * Query conditions greenDAO has no builder for.
 */
public final class DBHelper {

    private DBHelper() {
    }

    /**
     * Rows whose integer column has every bit of flag set, e.g. relation 9 contains flag 8.
     */
    public static WhereCondition containsFlag(Property property, int flag) {
        // greenDAO binds the values as text: cast them so that the bit test compares numbers
        return new WhereCondition.StringCondition("(\"" + property.columnName + "\" & CAST(? AS INTEGER)) = CAST(? AS INTEGER)", flag, flag);
    }
}
