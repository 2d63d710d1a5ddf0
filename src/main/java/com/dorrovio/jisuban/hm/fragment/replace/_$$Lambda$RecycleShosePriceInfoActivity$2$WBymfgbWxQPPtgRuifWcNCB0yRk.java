package com.dorrovio.jisuban.hm.fragment.replace;

import java.util.function.ToDoubleFunction;

public final class _$$Lambda$RecycleShosePriceInfoActivity$2$WBymfgbWxQPPtgRuifWcNCB0yRk implements ToDoubleFunction {
    public static final _$$Lambda$RecycleShosePriceInfoActivity$2$WBymfgbWxQPPtgRuifWcNCB0yRk INSTANCE = new _$$Lambda$RecycleShosePriceInfoActivity$2$WBymfgbWxQPPtgRuifWcNCB0yRk();

    private _$$Lambda$RecycleShosePriceInfoActivity$2$WBymfgbWxQPPtgRuifWcNCB0yRk() {
    }

    /**
     * A non-Double argument throws ClassCastException before the static method runs.
     */
    public final double applyAsDouble(Object obj) {
        return RecycleShosePriceInfoActivity$2._lambda$WBymfgbWxQPPtgRuifWcNCB0yRk((Double) obj);
    }
}
