package com.dorrovio.jisuban.hm.fragment.replace;

import java.util.function.ToDoubleFunction;

public final class _$$Lambda$RecyclePackAgePriceInfoActivity$WBymfgbWxQPPtgRuifWcNCB0yRk implements ToDoubleFunction {
    public static final _$$Lambda$RecyclePackAgePriceInfoActivity$WBymfgbWxQPPtgRuifWcNCB0yRk INSTANCE = new _$$Lambda$RecyclePackAgePriceInfoActivity$WBymfgbWxQPPtgRuifWcNCB0yRk();

    private _$$Lambda$RecyclePackAgePriceInfoActivity$WBymfgbWxQPPtgRuifWcNCB0yRk() {
    }

    /**
     * A non-Double argument throws ClassCastException at the cast.
     */
    public final double applyAsDouble(Object obj) {
        return RecyclePackAgePriceInfoActivity._lambda$WBymfgbWxQPPtgRuifWcNCB0yRk((Double) obj);
    }
}
