package vchat.common;

/**
 * ButterKnife's annotation constants for vchat.common's own views (BroadCastOnTvActivity). The
 * binding classes look the views up through R.id.
 */
public final class R2 {
    public static final class id {
        public static final int bottom_layer_checkbox1 = 0x7f0b1001;
        public static final int bottom_layer_checkbox2 = 0x7f0b1002;
        public static final int bottom_layer_tv1 = 0x7f0b1003;
        public static final int bottom_layer_tv2 = 0x7f0b1004;
        public static final int broad_cast_on_toolbar = 0x7f0b1005;
        public static final int tv_on_content = 0x7f0b1006;
    }
}
