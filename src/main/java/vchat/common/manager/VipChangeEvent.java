/*
 * Carries VIP info when it changes. The constructor takes the previous info and a boolean but
 * stores only the new info, which getNewVipInfo returns.
 */
package vchat.common.manager;

import javax.annotation.Nonnull;
import javax.annotation.Nullable;

public class VipChangeEvent {
    private final VipManager.VipInfo newVipInfo;

    public VipChangeEvent(@Nullable VipManager.VipInfo oldVipInfo,
                          @Nonnull VipManager.VipInfo newVipInfo,
                          boolean reason
    ) {
        this.newVipInfo = newVipInfo;
    }

    @Nonnull
    public VipManager.VipInfo getNewVipInfo() {
        return newVipInfo;
    }

}
